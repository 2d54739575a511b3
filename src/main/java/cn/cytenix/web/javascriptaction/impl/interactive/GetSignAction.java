/*
 * Collects a handwritten signature. run opens SignActivity with request code 10000.
 * onActivityResult decodes the returned image file through BitmapUtil.decodeSampled with a 720 by
 * 720 target, recompresses it as JPEG at quality 40, and sends it to the page as a base64 string.
 */
package cn.cytenix.web.javascriptaction.impl.interactive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import cn.cytenix.web.SignActivity;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.BitmapUtil;
import app.core.ValueConverter;
import app.files.FileUtilsHelper;
import web.hybrid.HybridResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 获取签名
 */
public class GetSignAction extends MtJavaScriptAction {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code from run with RESULT_OK is handled, so a cancelled signature sends
        // nothing.
        if (requestCode == 10000 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String signPicSrc = null;
                //SignActivity 返回的图片路径
                String path = data.getStringExtra("path");
                Bitmap signBitMap = BitmapUtil.decodeSampled(path, 720, 720);
                if (signBitMap != null) {
                    try (ByteArrayOutputStream signB = new ByteArrayOutputStream()) {
                        // 输出流转二进制
                        // Bitmap.CompressFormat.JPEG->图片压缩格式，我们这里设置为JPEG格式
                        signBitMap.compress(Bitmap.CompressFormat.JPEG, 40, signB);
                        byte[] jpgDt = signB.toByteArray();

                        // NO_WRAP keeps the encoding on one line so it can be appended to a data
                        // URI header.
                        signPicSrc = Base64.encodeToString(jpgDt, Base64.NO_WRAP);
                    } catch (IOException e) {
                        FileUtilsHelper.logError(e);
                    }
                }
                // The reply is sent whether or not the bitmap decoded.
                HybridResponse message = buildWebResponseMessageForH5();
                message.putData("signPicSrc", "data:image/png;base64," + signPicSrc);
                callMtJavaScriptOnUiThread(message);
            }
        }
    }

    @Override
    public void run() {
        Intent signIntent = new Intent(getContext(), SignActivity.class);
        signIntent.putExtra("image_size", 40);
        JSONObject eventParams = getRequestParam().eventParams;
        // A null eventParams passes null through toStringSafe instead of throwing.
        signIntent.putExtra("sign_title", ValueConverter.toStringSafe(eventParams != null ? eventParams.optString("signTitle") : null));
        signIntent.putExtra("isSaveBackground", false);
        startActivityForResult(signIntent, 10000);
    }


    @Override
    public String getMethodName() {
        return "GetHandwrittenSignature";
    }
}
