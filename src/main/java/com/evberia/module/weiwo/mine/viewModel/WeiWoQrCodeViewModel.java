package com.evberia.module.weiwo.mine.viewModel;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.mine.databinding.WeiwoActivityQrCodeBinding;
import com.evberia.module.weiwo.mine.model.WeiWoQrCodeModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 下载二维码页：分享当前页面（二维码）的图片
 */
public class WeiWoQrCodeViewModel extends WeiWoBaseViewModel<WeiwoActivityQrCodeBinding, WeiWoQrCodeModel> {

    public WeiWoQrCodeViewModel(Application application) {
        super(application);
        model = new WeiWoQrCodeModel();
    }

    /**
     * 分享二维码：把页面画成图片存入应用下载目录，交给系统分享
     */
    public void shareQR() {
        View root = binding.getRoot();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "weiwo_qr_code.png");
        try {
            file.getParentFile().mkdirs();
            FileOutputStream outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "分享二维码"));
    }
}
