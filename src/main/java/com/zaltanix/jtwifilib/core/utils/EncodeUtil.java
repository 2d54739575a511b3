package com.zaltanix.jtwifilib.core.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.zip.ZipFile;

/**
 * Finds the charset of a zip file's entry names: UTF-8 when they all read as UTF-8, else GBK
 * (archives made on Chinese Windows).
 */
public class EncodeUtil {

    public static String getEncode(String zipPath, boolean isZip) {
        if (!isZip) {
            return "UTF-8";
        }
        try (ZipFile zipFile = new ZipFile(new File(zipPath), StandardCharsets.UTF_8)) {
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                entries.nextElement();
            }
            return "UTF-8";
        } catch (Exception e) {
            return "GBK";
        }
    }
}
