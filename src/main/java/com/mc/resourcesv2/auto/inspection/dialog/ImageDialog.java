/*
 * Shows one image, named by a path kept in the arguments bundle, in a title-less dialog that
 * closes on an outside touch. newInstance or the setArguments overload stores the path, and
 * initData hands it to Glide after initView has found the image view.
 */
package com.mc.resourcesv2.auto.inspection.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialog;

public class ImageDialog extends BaseDialog {
    private ImageView imageView;

    public static ImageDialog newInstance(String imagePath) {
        Bundle args = new Bundle();
        args.putString("imagePath", imagePath);
        ImageDialog dialog = new ImageDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_execute_obstacle_image;
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(true);
        imageView = baseView.findViewById(R.id.dialog_execute_obstacle_image);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        // Nothing loads when there are no arguments or the path is missing or empty, so the image
        // view stays as the layout made it.
        if ((getArguments() != null) && (getArguments().get("imagePath") != null) && (!"".equals(getArguments().get("imagePath")))) {
            String imagePath = getArguments().getString("imagePath");
            // Both the disk and memory caches are skipped, so each opening fetches the image
            // afresh and shows a file rewritten at the same path with its new content.
            Glide
                    .with(context)
                    .load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .dontAnimate()
                    .into(imageView);
        }
    }


    /**
     * Replaces the whole arguments bundle under the key newInstance uses, so it has to run before
     * initData reads it.
     */
    public void setArguments(String imagePath) {
        Bundle args = new Bundle();
        args.putString("imagePath", imagePath);
        setArguments(args);
    }
}
