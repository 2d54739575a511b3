/*
 * Shares or saves the QR code image shown on the app detail screen. Both actions read the bitmap
 * straight from the ivQrcode view, so that view must already show a bitmap-backed drawable.
 * Sharing writes the bitmap to a file in the app's external downloads folder and passes a content
 * or file Uri to the system chooser. Saving hands the bitmap to ImageUtils.
 */
package com.evberia.module.weiwo.appshop.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evberia.lib.common.image.ImageUtils;
import com.evberia.module.weiwo.appshop.databinding.WeiwoActivityAppDetailsQrBinding;
import com.evberia.module.weiwo.appshop.model.WeiWoAppDetailsQrModel;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.AppDetailBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WeiWoAppDetailsQrViewModel extends WeiWoBaseViewModel<WeiwoActivityAppDetailsQrBinding, WeiWoAppDetailsQrModel> {

    public AppDetailBean appDetailBean;

    public WeiWoAppDetailsQrViewModel(Application application) {
        super(application);
    }

    /**
     * 分享二维码
     */
    public void shareQrCode(View v){
        // If saveBitmap fails it returns null, and the share intent then carries no usable stream.
        Bitmap bitmap = getImageBitmap();
        Uri uri = saveBitmap(bitmap, "img");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);//Action为发送
        intent.setType("image/*");//Type为图片，匹配手机上所有的可以分享图片的app
        intent.putExtra(Intent.EXTRA_STREAM, uri);//图片的Uri
        Intent pIntent = Intent.createChooser(intent, "分享二维码");
        context.startActivity(pIntent);
    }

    /**
     * 保存到相册
     */
    public void savaLoacl(View v){
        Bitmap bitmap = getImageBitmap();
        ImageUtils.savePhotoToGallery(context,bitmap);
    }

    /**
     * 获取二维码图片
     */
    public Bitmap getImageBitmap(){
        // The cast throws if the view holds any drawable other than a BitmapDrawable.
        BitmapDrawable drawable = (BitmapDrawable)binding.ivQrcode.getDrawable();
        return drawable.getBitmap();
    }

    /**
     * 将图片存入手机本地存储
     */
    public Uri saveBitmap(Bitmap bitmap, String bitName) {
        try {
            //存入手机本地（注意：需要配置FileProvider路径）
            String fname = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + bitName + ".jpg";
            File file = new File(fname);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            //判断是不是Android7.0以上
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file)
                    : Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
            // Any IO failure returns null after printing the trace.
            return null;
        }
    }
}
