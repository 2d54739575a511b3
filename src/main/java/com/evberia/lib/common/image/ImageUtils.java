/*
 * Loads images into an ImageView with Glide and saves bitmaps to the device gallery; every load
 * variant crops to a circle and skips animation. Each load casts the context to an Activity and
 * returns without loading when isDestroy reports it finishing or destroyed, so the context must be
 * an Activity. Saving asks for camera and storage permissions through AndPermission. It then
 * writes the bitmap on a background thread and reports the outcome with a toast posted back to the
 * UI thread.
 */
package com.evberia.lib.common.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.yanzhenjie.permission.AndPermission;

public class ImageUtils {
    /**
     * width and higth go to override, so Glide decodes to that fixed size before the circle crop;
     * DiskCacheStrategy.ALL keeps both the source and the resized result.
     */
    public static void setImageForImageView(Context context, ImageView imageView, String realImageUrl, int holderId, int errId, int width, int higth) {
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()  // 不要动画
                .placeholder(holderId)  // 占位图
                .error(errId)   // 错误时的显示图
                .override(width,higth)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop();  // 设置圆形
        // Loading into a finishing or destroyed Activity is skipped, and the ImageView keeps
        // whatever it showed before.
        if (ImageUtils.isDestroy((Activity) context))  {
            return;
        }
        Glide.with(context)
                .load(realImageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    public static void setImageForImageView(Context context, ImageView imageView, String realImageUrl, int holderId, int errId) {
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(holderId)
                .error(errId)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop();
        if (ImageUtils.isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context)
                .load(realImageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Skipping the memory cache and using DiskCacheStrategy.NONE makes each call fetch
     * realImageUrl again, so a changed image at an unchanged URL is shown rather than a cached
     * copy.
     */
    public static void setImageForImageViewNoCache(Context context, ImageView imageView, String realImageUrl, int holderId, int errId) {
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .placeholder(holderId)
                .error(errId)
                .skipMemoryCache(true)
                .override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .circleCrop();
        if (isDestroy((Activity) context))  {
            return;
        }
        Glide.with(context)
                .load(realImageUrl)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * No placeholder or error drawable is set, so the view stays as it was until the load
     * succeeds.
     */
    public static void setImageForImageView(Context context, ImageView imageView, String realImageUrl) {
        //缓存全尺寸
        RequestOptions requestOptions = new RequestOptions().dontAnimate().override(Target.SIZE_ORIGINAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop();
        if (isDestroy((Activity) context)) {
            return;
        }
        Glide.with(context).load(realImageUrl).apply(requestOptions).into(imageView);
    }

    /**
     * 保存图片到相册
     * @param context
     * @param photoBitmap
     */
    public static void savePhotoToGallery(final Context context, final Bitmap photoBitmap){
        // Below Android 10 MediaStore takes a picture only with the storage permission: while that is
        // not held, saving a bitmap waits for the request and runs again from its grant. From Android
        // 10 on the save needs no permission (and from 13 on the platform no longer grants it), so it
        // goes ahead at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // awaited is true only when there is a bitmap, the device is below Android 10 and the
            // storage permission is missing; for example, on Android 9 without it the method
            // returns, and the grant callback calls it again with the permission held, so awaited
            // is then false.
            boolean awaited = photoBitmap != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    && !AndPermission.hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE");
            // From Android 6 on, the request starts in every case; when awaited is false no grant
            // action is attached, so the code below runs without waiting for the user's answer.
            AndPermission.with(context)
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(awaited ? permissions -> savePhotoToGallery(context, photoBitmap) : null)
                    .start();
            if (awaited) {
                return;
            }
        }
        // A null bitmap makes awaited false, so on Android 6 and later the user still sees the
        // permission request before this toast.
        if (photoBitmap == null){
            ToastCommon.getCommon().showShort("未获取到图片");
            return;
        }
        // The insert runs off the main thread, and the toasts return to the UI thread through the
        // Activity, so context must be an Activity.
        new Thread(() -> {
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(),
                        photoBitmap, "image", "测试 图集");
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastCommon.getCommon().showShort("图片保存至相册");
                    }
                });
            } catch (Exception e){
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastCommon.getCommon().showShort("图片保存失败");
                    }
                });
                // Only the exception message is logged; the failure toast has already been posted.
                Logger.e("图片保存异常：", e.getMessage());
            }
        }).start();
    }

    /**
     * 判断当前页面是否可用
     * @param mActivity activity页面
     * @return true 不可用，false可用
     */
    public static boolean isDestroy(Activity mActivity) {
        boolean isDestroy = false;
        // isDestroyed exists only from API 17, so on older devices only the null and isFinishing
        // checks decide the result.
        if(mActivity== null||mActivity.isFinishing()||(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            isDestroy = true;
        }
        return isDestroy;
    }
}
