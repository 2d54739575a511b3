/*
 * Reads text assets and, when the static encryptEnabled switch is on, decrypts the ones whose
 * names appear in a comma-separated list kept in a config asset. readAssetText is the entry point:
 * it loads that list once into configCache, reads the requested file through readAssetFile,
 * removes a fixed marker prefix if one is present, and passes the rest to decryptIfEnabled.
 * encryptEnabled must be set before the first call, because that call decides whether the config
 * is ever read.
 */
package asset;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import cn.cytenix.mtnative.encrypt.CryptUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;

public class AssetCrypt {
    public static boolean encryptEnabled = false;
    public static String configCache = null;

    /**
     * When decryption is enabled, returns CryptUtil's result, or the input unchanged if CryptUtil
     * returns null; a null input gives null.
     */
    public static String decryptIfEnabled(String content) {
        if (!encryptEnabled) {
            return content;
        }
        if (content != null) {
            String decrypted = CryptUtil.decrypt(content, "0", "0");
            return (decrypted != null) ? decrypted : content;
        }
        return null;
    }

    public static String readAssetText(Context context, String filename) {
        if(TextUtils.isEmpty(filename)){
            return "";
        }

        boolean isEncrypted = false;
        if (encryptEnabled) {
            // Cached on first use; an empty read result is not null, so a missing config is read
            // only once.
            if (configCache == null) {
                configCache = readAssetFile(context, "mt_crypt_plugin_config_record.txt");
            }
            if(!TextUtils.isEmpty(configCache)){
                // Names must match exactly, so a config of "a.json, b.json" yields the item "
                // b.json", which does not match "b.json".
                String[] split = configCache.split(",");
                for(String item: split){
                    if(filename.equals(item)){
                        isEncrypted = true;
                        break;
                    }
                }
            }
        }
        String content = readAssetFile(context, filename);

        if (isEncrypted) {
            // content is never null here, because readAssetFile always returns a string, possibly
            // empty.
            if (content.startsWith("{Mt_asset_file_crypt_plugin_token:ASWEWQACZAQWER123er}")) {
                content = content.substring("{Mt_asset_file_crypt_plugin_token:ASWEWQACZAQWER123er}".length());
            }
            content = decryptIfEnabled(content);
        }
        return content;
    }

    public static String readAssetFile(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager assets = context.getAssets();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(assets.open(fileName), "UTF-8"));
            // readLine drops line terminators, so a file containing "a\nb" comes back as "ab".
            for (; ; ) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
            }
        } catch (Exception ex) {
            // 读取失败时返回已读到的内容
        } finally {
            // Runs on both success and failure; a read error still returns whatever lines were
            // read before it.
            closeQuietly(bufferedReader);
        }
        return sb.toString();
    }

    public static void closeQuietly(Reader reader) {
        try {
            if (reader != null) {
                reader.close();
            }
        } catch (Exception ignored) {
        }
    }
}
