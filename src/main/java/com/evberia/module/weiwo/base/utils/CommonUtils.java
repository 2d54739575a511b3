/*
 * Standalone helpers: formatting a millisecond duration as a clock string, turning a color int
 * into "#rrggbb" text, appending text to a file in a directory created when needed, and reading a
 * text file back as one string. The file helpers catch their own exceptions and only log or print
 * them.
 */
package com.evberia.module.weiwo.base.utils;

import android.graphics.Color;

import com.evberia.lib.common.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class CommonUtils {

    private static final String TAG = CommonUtils.class.getSimpleName();

    /**
     * 格式化视频时长
     * @param duration 时长，单位毫秒
     * @return
     */
    public static String formatVideoDuration(long duration) {

        // For example, 3,725,000 ms is 1 h 2 min 5 s and gives "01:02:05", while 65,000 ms has no
        // hours and gives "01:05". Hours are not wrapped at 24.
        int hour = (int) (duration / (60 * 60 * 1000));
        int minute = (int) (duration % (60 * 60 * 1000) / (60 * 1000));
        int second = (int) (duration % (60 * 1000) / 1000);
        if(hour == 0) {
            return String.format("%02d:%02d", minute, second);
        }else {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        }
    }

    /**
     * 将整形颜色值转换成16进制表示
     */

    public static String ColorTo16(int color) {

        //取出16进制值

        String r = String.format("%02x", Color.red(color));

        String g = String.format("%02x", Color.green(color));

        String b = String.format("%02x", Color.blue(color));

        //转换成字符串

        String hexColor = "#" + r + g + b;

        // Alpha is dropped and the digits are lowercase, e.g. 0x80FF0000 becomes "#ff0000".
        return hexColor;

    }


    public static void saveToLocal(String path,String filename,String content){
        File file = new File(path);
        File file_name;
        FileOutputStream fileOutputStream = null;
        try {
            if(!file.exists()){
               boolean isSuccess = file.mkdirs(); //创建目录
            }
            file_name = new File(file,filename); //创建目录下的文件
            // Append mode means repeated calls with the same file name add to the file instead of
            // replacing it.
            fileOutputStream = new FileOutputStream(file_name,true); //true追加写入
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fileOutputStream.write(content.getBytes());
            fileOutputStream.flush();
            fileOutputStream.close();

            Logger.e(TAG,"保存成功 path:"+file_name.getPath());

        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG,"保存失败");
        }

    }

    /**
     * 读取本地json文件
     * @param filePath 文件路径
     * @return
     */
    public static String readJsonFile(String filePath) {
        StringBuilder stringBuilder = new StringBuilder();
        FileInputStream fileInputStream = null;
        InputStreamReader mInputStreamReader = null;
        try {
            fileInputStream = new FileInputStream(filePath);
            mInputStreamReader = new InputStreamReader(fileInputStream, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(mInputStreamReader);
            String tempString;
            // readLine strips line breaks, and the lines are joined with no separator. For
            // example, lines "{" and "\"a\":1}" become "{\"a\":1}"; JSON strings cannot hold raw
            // newlines, so this joining does not break them.
            while ((tempString = reader.readLine()) != null) {
                stringBuilder.append(tempString);
            }
            reader.close();
            mInputStreamReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here as well, so it is released even when reading fails before
            // the readers are closed.
            if(fileInputStream != null){
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // On any failure the text gathered so far is returned, so an empty string can also mean
        // the file could not be opened.
        return stringBuilder.toString();
    }
}
