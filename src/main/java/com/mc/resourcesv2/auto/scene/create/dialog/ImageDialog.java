/*
 * Shows one image, loaded by Glide from the path in the "imagePath" argument, in a borderless
 * dialog. initData reads that path once and loads it straight into the ImageView found in
 * initView. A missing or empty path leaves the view blank.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialogFragment;

public class ImageDialog extends BaseDialogFragment {

    private ImageView imageView;

    /**
     * The path is stored as a string argument so it comes back when the fragment is recreated.
     */
    public static ImageDialog newInstance(String imagePath) {
        Bundle args = new Bundle();
        args.putString("imagePath", imagePath);
        ImageDialog fragment = new ImageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.customDialog1);
    }


    @Override
    public int getLayout() {
        return R.layout.increase_dialog_execute_obstacle_image;
    }

    @Override
    public void initView() {
        imageView = (ImageView) baseView.findViewById(R.id.dialog_execute_obstacle_image);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Checks the raw bundle value so that both a missing key and an empty path stop before
            // Glide is called.
            if (bundle.get("imagePath") == null || "".equals(bundle.get("imagePath"))) {
                return;
            }
            String imagePath = getArguments().getString("imagePath");
            // Disk and memory caching are both off, so every opening reloads the image from the
            // path.
            Glide.with(context).load(imagePath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageView);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void show(FragmentManager manager) {
        // Uses the runtime class name as the tag, so a subclass is shown under its own tag.
        show(manager, getClass().getName());
    }

    /**
     * Replaces the whole argument bundle. initData reads the path, so this only has an effect if
     * it is called before the dialog is shown.
     */
    public void setArguments(String imagePath) {
        Bundle args = new Bundle();
        args.putString("imagePath", imagePath);
        this.setArguments(args);
    }
}
