/*
 * A dialog that shows one image, given as a URL string or a File, sized to most of the screen and
 * closed by its own button. onCreate picks the source set by the constructor and loads it with
 * Glide into the layout's MyImageView with both caches off. It then wires the close button to
 * dismiss.
 */
package com.mc.resourcesv2.view.photo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvibex.oss2.R;

import java.io.File;

/**
 * 展示图片的对话框
 */
public class ShowPhoto extends Dialog {

    private MyImageView image = null;

    private Button close_btn = null;

    Context mContext;
    /**
     * The String and File constructors each set one of these; onCreate tries urlStr first and
     * otherwise loads urlfile.
     */
    String urlStr = null;
    File urlfile = null;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public ShowPhoto(Context context, Bitmap bmp, int theme) {
        super(context, theme);
        mContext = context;
    }

    public ShowPhoto(@NonNull Context context, File file) {
        super(context);
        mContext = context;
        urlfile = file;
    }

    public ShowPhoto(@NonNull Context context, String urlStr) {
        super(context);
        mContext = context;
        this.urlStr = urlStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since window features can't be requested once content
        // has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.increase_show_photo);

        Display display = getWindow().getWindowManager().getDefaultDisplay();

        // The int casts truncate: a 1080x1920 display gives a height of 1536 and a width of 972.
        WindowManager.LayoutParams wrLayoutParams = getWindow().getAttributes();
        //  设置窗体高度和宽度
        wrLayoutParams.height = (int) (display.getHeight() * 0.8);
        wrLayoutParams.width = (int) (display.getWidth() * 0.9);

        image = (MyImageView) findViewById(R.id.image);
        // Skipping the disk and memory caches makes each opening fetch the image anew; wait shows
        // while loading and error1 if the load fails.
        if (urlStr != null) {

            Glide.with(mContext)
                    .load(urlStr).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.error1)
                    .placeholder(R.drawable.wait)
                    .into(image);

        } else {
            Glide.with(mContext)
                    .load(urlfile).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.error1)
                    .placeholder(R.drawable.wait)
                    .into(image);
        }
        close_btn = (Button) findViewById(R.id.close_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
