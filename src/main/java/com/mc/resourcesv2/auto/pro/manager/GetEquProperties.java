/*
 * Loads screen configuration from Java properties files and keeps copies of those files in the
 * app's internal files directory. A file reaches that directory either by HTTP download, blocking
 * or queued, or by copying it from the APK assets. Most readers first gather the whole file as
 * text, turn non-blank text back into a byte stream with getStringStream, and let Properties parse
 * it as UTF-8. The result is then mapped onto a TestViewInfo or copied into a String map. The
 * files-directory readers see a file only after a download or asset copy has written it. All
 * methods are static and share no state.
 */
package com.mc.resourcesv2.auto.pro.manager;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.mc.resourcesv2.auto.pro.info.TestChViewInfo;
import com.mc.resourcesv2.auto.pro.info.TestViewInfo;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class GetEquProperties {

    /**
     * Reads proPath from the files directory and maps its keys onto a new TestViewInfo. The result
     * is null when the file is missing, blank or unreadable, when any numeric key fails
     * Integer.parseInt, or when the view JSON is malformed, because every such exception reaches
     * the outer catch.
     */
    public static TestViewInfo getTestViewProperties(Context content, String proPath) {
        Properties properties = new Properties();
        TestViewInfo info;
        try {
            // A missing or blank file gives a null stream. Try-with-resources accepts null, so
            // the reader then throws, and the outer catch turns that into a null result.
            try (InputStream inputStream =
                         getStringStream(getInputStream(content, proPath))) {
                // Properties reads one logical line per key, so the view JSON must stay on one
                // line or continue lines with a trailing backslash.
                properties.load(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                info = new TestViewInfo();
                info.name = properties.getProperty("name");
                info.update_name = properties.getProperty("update_name");
                info.insert_name = properties.getProperty("insert_name");
                info.delete_name = properties.getProperty("delete_name");
                info.get_name = properties.getProperty("get_name");

                info.list_sreach_text = properties.getProperty("list_sreach_text");

                info.list_sreach_name = properties.getProperty("list_sreach_name");

                info.list_item_title_name = properties.getProperty("list_item_title_name");
                info.list_item_note_name = properties.getProperty("list_item_note_name");

                // Fixed values that are never read from the file.
                info.lon = "lon";
                info.lat = "lat";
                info.maintenanceAreaName = "retion";

                info.subName = properties.getProperty("subName");

                // Numeric keys are parsed only when present, so an absent key keeps 0. A present
                // but non-numeric value such as "yes" throws NumberFormatException, and the whole
                // result becomes null.
                if (properties.getProperty("btnVi_Delete") != null) {
                    info.btnVi_Delete = Integer.parseInt(properties.getProperty("btnVi_Delete"));
                }
                if (properties.getProperty("btnVi_Save") != null) {
                    info.btnVi_Save = Integer.parseInt(properties.getProperty("btnVi_Save"));
                }
                if (properties.getProperty("btnVi_Photo") != null) {
                    info.btnVi_Photo = Integer.parseInt(properties.getProperty("btnVi_Photo"));
                }

                info.areaName = properties.getProperty("areaName");
                info.areaNo = properties.getProperty("areaNo");

                info.generatorName = properties.getProperty("generatorName");
                info.generatorId = properties.getProperty("generatorId");

                info.list_item_id = properties.getProperty("list_item_id");

                info.get_bean_name_1 = properties.getProperty("get_bean_name_1");
                info.get_bean_name_2 = properties.getProperty("get_bean_name_2");
                info.get_bean_name_3 = properties.getProperty("get_bean_name_3");

                info.get_text_name_1 = properties.getProperty("get_text_name_1");
                info.get_text_name_2 = properties.getProperty("get_text_name_2");
                info.get_text_name_3 = properties.getProperty("get_text_name_3");

                info.get_field_name_1 = properties.getProperty("get_field_name_1");
                info.get_field_name_2 = properties.getProperty("get_field_name_2");
                info.get_field_name_3 = properties.getProperty("get_field_name_3");

                if (properties.getProperty("get_btn_Vi_1") != null) {
                    info.get_btn_Vi_1 = Integer.parseInt(properties.getProperty("get_btn_Vi_1"));
                }
                if (properties.getProperty("get_btn_Vi_2") != null) {
                    info.get_btn_Vi_2 = Integer.parseInt(properties.getProperty("get_btn_Vi_2"));
                }
                if (properties.getProperty("get_btn_Vi_3") != null) {
                    info.get_btn_Vi_3 = Integer.parseInt(properties.getProperty("get_btn_Vi_3"));
                }
                if (properties.getProperty("subNameEditable") != null) {
                    info.subNameEditable = Integer.parseInt(properties.getProperty("subNameEditable"));
                }

                // The view property must hold a JSON array of TestChViewInfo objects, for example
                // [{"type":1,"name1":"a"}]. An absent key hands null to Gson, which gives a null
                // list rather than an error.
                info.view = GsonUtils.getGson().fromJson(
                        properties.getProperty("view"),
                        new TypeToken<List<TestChViewInfo>>() {
                        }.getType());
            }
        } catch (Exception e) {
            // A failure throws away the partly filled object, so callers get either a fully mapped
            // result or null.
            info = null;
        }

        return info;
    }

    /**
     * 下载配置文件（会覆盖本地配置）
     * */
    public static boolean downLoadproperties(Context context, String baseUrl, String pro) {
        //*同步*
        return downLoadPropertiesSyn(context, baseUrl, pro);

    }

    /**
     * 该方法采用同步方式阻塞获取请求内容
     */
    public static boolean downLoadPropertiesSyn(Context context, String baseUrl, String fileName) {
        // fileName is appended directly to baseUrl, so baseUrl must end with "/": ".../cfg/" plus
        // "a.properties" gives ".../cfg/a.properties". The same fileName names the saved file in
        // the files directory, where getTestViewProperties and getMapProperties later look for it.
        String downloadPath = baseUrl + fileName;
        String savePath = context.getFilesDir().getAbsolutePath();
        Request request = new Request.Builder().url(downloadPath).build();
        Response response;
        try {
            // execute() blocks the calling thread until the response arrives or the call fails. On
            // Android's main thread it throws NetworkOnMainThreadException, which is not an
            // IOException and so escapes this catch.
            response = HttpUtils.getCleanOkHttpClient(15).newCall(request).execute();
        } catch (IOException e) {
            Log.d("下载模板", "下载失败: 地址：" + downloadPath);
            return false;
        }
        // A non-2xx status such as 404 falls to the else branch and leaves any existing local copy
        // untouched.
        if (response.isSuccessful() && response.body() != null) {
            //创建存储不存在时创建目录
            File savePathFile = new File(savePath);
            if (!savePathFile.exists()) {
                savePathFile.mkdir();
            }
            // 创建保存的文件
            File image = new File(savePath, fileName);
            // A failed createNewFile is only logged. The FileOutputStream below creates the file
            // itself if needed, and its outcome decides the return value.
            if (!image.exists()) {
                try {
                    boolean isSuc = image.createNewFile();
                    if (!isSuc) {
                        Log.d("下载模板", "创建文件失败");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // 创建保存文件读写的IO流
            try (InputStream is = response.body().byteStream();
                 FileOutputStream fos = new FileOutputStream(image)) {
                int len;
                byte[] buf = new byte[1024];
                // Copies in 1024-byte chunks and writes only len bytes, so a final short chunk
                // adds no leftover bytes from the buffer.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                Log.d("下载模板", "保存成功 地址：" + downloadPath);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("下载模板", "保存失败 地址：" + downloadPath);
                return false;
            }
        } else {
            Log.d("下载模板", "下载失败: 地址：" + downloadPath);
            return false;
        }

    }

    /**
     * 该方法采用异步方式获取请求内容
     */
    public static void downLoadPropertiesAsyn(Context context, String baseUrl, String fileName) {
        // Same download as downLoadPropertiesSyn, but it returns at once. The outcome appears only
        // in the log, so callers cannot tell when, or whether, the file is in place.
        String downloadPath = baseUrl + fileName;
        String savePath = context.getFilesDir().getAbsolutePath();
        Request request = new Request.Builder().url(downloadPath)
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread. The file write may still be
        // running when the caller tries to read the file.
        HttpUtils.getCleanOkHttpClient(30).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace(); // 异常日志
                Log.d("下载模板", "下载失败 地址：" + downloadPath);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx response is dropped here without a log line; only transport failures
                // reach onFailure.
                if (response.isSuccessful() && response.body() != null) {
                    //创建存储不存在时创建目录
                    File savePathFile = new File(savePath);
                    if (!savePathFile.exists()) {
                        savePathFile.mkdir();
                    }
                    // 创建保存的文件
                    File image = new File(savePath, fileName);
                    if (!image.exists()) {
                        try {
                            boolean isSuc = image.createNewFile();
                            if (!isSuc) {
                                Log.d("下载模板", "创建文件失败");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // 创建保存文件读写的IO流
                    try (InputStream is = response.body().byteStream();
                         FileOutputStream fos = new FileOutputStream(image)) {
                        int len;
                        byte[] buf = new byte[1024];
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        Log.d("下载模板", "保存成功：" + downloadPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("下载模板", "保存失败：" + downloadPath);
                    }
                }
            }
        });
    }

    /**
     * 获取本地assets的文件到手机data中
     */
    public static void getAssetsForData(Context context, String proPath) {
        // Copies asset proPath byte for byte into the files directory under the same relative
        // name, so the files-directory readers can load it. The resources open in order, so a
        // missing asset throws before the output file is opened, leaving an existing copy intact.
        // The error is only printed.
        String path = context.getFilesDir().getAbsolutePath();
        File savePathFile = new File(path);
        if (!savePathFile.exists()){// 判断文件目录是否存在
            savePathFile.mkdir();
        }
        // 创建保存的文件
        File image = new File(path, proPath);
        try (InputStream is = context.getResources().getAssets().open(proPath);
             FileOutputStream fos = new FileOutputStream(image)) {
            int len;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) > 0) { // 每次读了多长放到buffer里，读完返回-1，所以该方法停止于此
                fos.write(buf, 0, len); // len代表本次读取到的长度
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads proPath from the files directory into a String map. Unlike getTestViewProperties, it
     * never returns null. A missing, blank or malformed file gives an empty map, because the
     * exception comes before the copy loop runs.
     */
    public static HashMap<String, String> getMapProperties(Context content, String proPath) {
        Properties properties = new Properties();
        HashMap<String, String> map = new HashMap<>();
        try (InputStream inputStream =
                     getStringStream(getInputStream(content, proPath))) {
            properties.load(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            for (Map.Entry<Object, Object> objectObjectEntry : properties.entrySet()) {
                if (objectObjectEntry.getKey() != null && objectObjectEntry.getValue() != null) {
                    map.put(
                            objectObjectEntry.getKey().toString(),
                            objectObjectEntry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Reads straight from the APK assets, not the files directory, so downloaded or copied files
     * are not seen here. A missing asset gives an empty map.
     */
    public static HashMap<String, String> getMapPropertiesInData(Context content, String proPath) {
        Properties properties = new Properties();
        HashMap<String, String> map = new HashMap<>();
        try (InputStream inputStream = content.getResources().getAssets().open(proPath)) {
            properties.load(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            for (Map.Entry<Object, Object> objectObjectEntry : properties.entrySet()) {
                if (objectObjectEntry.getKey() != null && objectObjectEntry.getValue() != null) {
                    map.put(objectObjectEntry.getKey().toString(), objectObjectEntry.getValue().toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Returns null for null or whitespace-only text, which makes the callers' readers throw. Other
     * text is encoded with the platform default charset, which is UTF-8 on Android, matching the
     * UTF-8 decoding in the callers.
     */
    public static InputStream getStringStream(String sInputString) {
        if (sInputString == null || sInputString.trim().equals("")) {
            return null;
        }
        return new ByteArrayInputStream(sInputString.getBytes());
    }

    /**
     * 获取内部手机内部文件中的文件
     */
    public static String getInputStream(Context context, String proPath) {
        // Reads the whole file as text and returns a String, not a stream. readLine drops "\n" and
        // "\r\n" endings, and each line is rejoined with "\n", so the text always ends in a
        // newline. The "//" joiner resolves like a single slash. Any IOException, such as a
        // missing file, gives null.
        String path = context.getFilesDir().getAbsolutePath();
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader reader =
                     new BufferedReader(
                             new InputStreamReader(
                                     new FileInputStream(path + "//" + proPath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return stringBuilder.toString();
    }

    /**
     * 获取本地资产中的配置文件
     * */
    public static TestViewInfo getAssetTestViewProperties(Context content, String proPath) {
        // Same key mapping as getTestViewProperties, but the text comes from the assets. A missing
        // asset makes getAssetInputStream return "", which getStringStream turns into null, so the
        // result is null.
        Properties properties = new Properties();
        TestViewInfo info;
        try {
            try (InputStream inputStream =
                         getStringStream(getAssetInputStream(content, proPath))) {
                properties.load(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                info = new TestViewInfo();
                info.name = properties.getProperty("name");
                info.update_name = properties.getProperty("update_name");
                info.insert_name = properties.getProperty("insert_name");
                info.delete_name = properties.getProperty("delete_name");
                info.get_name = properties.getProperty("get_name");

                info.list_sreach_text = properties.getProperty("list_sreach_text");

                info.list_sreach_name = properties.getProperty("list_sreach_name");

                info.list_item_title_name = properties.getProperty("list_item_title_name");
                info.list_item_note_name = properties.getProperty("list_item_note_name");

                info.lon = "lon";
                info.lat = "lat";
                info.maintenanceAreaName = "retion";

                info.subName = properties.getProperty("subName");

                if (properties.getProperty("btnVi_Delete") != null) {
                    info.btnVi_Delete = Integer.parseInt(properties.getProperty("btnVi_Delete"));
                }
                if (properties.getProperty("btnVi_Save") != null) {
                    info.btnVi_Save = Integer.parseInt(properties.getProperty("btnVi_Save"));
                }
                if (properties.getProperty("btnVi_Photo") != null) {
                    info.btnVi_Photo = Integer.parseInt(properties.getProperty("btnVi_Photo"));
                }

                info.areaName = properties.getProperty("areaName");
                info.areaNo = properties.getProperty("areaNo");

                info.generatorName = properties.getProperty("generatorName");
                info.generatorId = properties.getProperty("generatorId");

                info.list_item_id = properties.getProperty("list_item_id");

                info.get_bean_name_1 = properties.getProperty("get_bean_name_1");
                info.get_bean_name_2 = properties.getProperty("get_bean_name_2");
                info.get_bean_name_3 = properties.getProperty("get_bean_name_3");

                info.get_text_name_1 = properties.getProperty("get_text_name_1");
                info.get_text_name_2 = properties.getProperty("get_text_name_2");
                info.get_text_name_3 = properties.getProperty("get_text_name_3");

                info.get_field_name_1 = properties.getProperty("get_field_name_1");
                info.get_field_name_2 = properties.getProperty("get_field_name_2");
                info.get_field_name_3 = properties.getProperty("get_field_name_3");

                if (properties.getProperty("get_btn_Vi_1") != null) {
                    info.get_btn_Vi_1 = Integer.parseInt(properties.getProperty("get_btn_Vi_1"));
                }
                if (properties.getProperty("get_btn_Vi_2") != null) {
                    info.get_btn_Vi_2 = Integer.parseInt(properties.getProperty("get_btn_Vi_2"));
                }
                if (properties.getProperty("get_btn_Vi_3") != null) {
                    info.get_btn_Vi_3 = Integer.parseInt(properties.getProperty("get_btn_Vi_3"));
                }
                if (properties.getProperty("subNameEditable") != null) {
                    info.subNameEditable = Integer.parseInt(properties.getProperty("subNameEditable"));
                }

                info.view = GsonUtils.getGson().fromJson(
                        properties.getProperty("view"),
                        new TypeToken<List<TestChViewInfo>>() {
                        }.getType());
            }
        } catch (Exception e) {
            info = null;
        }

        return info;
    }

    /**
     * Unlike getInputStream, this returns an empty string rather than null when the asset cannot
     * be opened. After a mid-read error it returns the lines already read.
     */
    public static String getAssetInputStream(Context context, String proPath) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader reader =
                     new BufferedReader(
                             new InputStreamReader(assetManager.open(proPath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

}
