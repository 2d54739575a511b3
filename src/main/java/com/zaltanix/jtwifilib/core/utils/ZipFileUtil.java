/*
 * Extracts a ZIP archive into a directory and lets another thread cancel it partway through.
 * upZipFile resets a shared stop flag and opens the archive with a charset named by EncodeUtil. It
 * rejects any entry whose path has a ".." segment and creates directory entries directly. File
 * entries go through getRealFileName, which builds any missing parent folders, and are then copied
 * in 1 KB chunks. stopUnzip sets the flag, and the copy loop checks it, closes its streams and
 * throws.
 */
package com.zaltanix.jtwifilib.core.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileUtil {
    /**
     * Shared cancel flag, written by stopUnzip and read by the running copy loop.
     */
    private static boolean isStop = false;

    /**
     * @return 返回值为0：成功
     * @Title: upZipFile
     * @Description: 用java自带的ZipFile解压ZIP文件，用户主动取消时抛出异常
     * @param: @param zipPath
     * @param: @param descDir
     * @param: @throws Exception
     */
    public static synchronized int upZipFile(String zipPath, String descDir) throws Exception {
        // Cleared first so that a stopUnzip call from an earlier run does not abort this one.
        isStop = false;
        JtL.e("开始解压");
        String format = EncodeUtil.getEncode(zipPath, true);
        Charset charset = Charset.forName(format);
        ZipFile zipFile = new ZipFile(new File(zipPath), charset);
        Enumeration<?> emu = zipFile.entries();
        ZipEntry entry;
        byte[] buffer = new byte[1024];
        while (emu.hasMoreElements()) {
            entry = (ZipEntry) emu.nextElement();
            // Checked before anything is written, so a name like "a/../../x" cannot land outside
            // descDir.
            if (hasParentSegment(entry.getName())) {
                zipFile.close();
                throw new Exception("非法的压缩文件条目: " + entry.getName());
            }
            if (entry.isDirectory()) {
                // descDir is joined to the name without a separator, so it must end with "/".
                String files = new String((descDir + entry.getName()).getBytes("8859_1"), "GB2312");
                // Re-checked because re-decoding can change the name; Math.min prevents an
                // out-of-range substring.
                if (hasParentSegment(files.substring(Math.min(descDir.length(), files.length())))) {
                    zipFile.close();
                    throw new Exception("非法的压缩文件条目: " + entry.getName());
                }
                new File(files).mkdir();
                continue;
            }
            OutputStream os = new BufferedOutputStream(new FileOutputStream(getRealFileName(descDir, entry.getName())));
            InputStream is = new BufferedInputStream(zipFile.getInputStream(entry));
            int readLen = 0;
            while ((readLen = is.read(buffer, 0, 1024)) != -1) {
                os.write(buffer, 0, readLen);
                JtL.e("解压.....");
                if (isStop) {
                    is.close();
                    os.close();
                    zipFile.close();
                    throw new Exception("用户主动取消");
                }
            }
            // Catches a stop during an empty entry, whose read loop never runs.
            if (isStop) {
                is.close();
                os.close();
                zipFile.close();
                throw new Exception("用户主动取消");
            }
            is.close();
            os.close();
        }
        JtL.e("解压完成.....");
        zipFile.close();

        // Failures are thrown rather than returned, so success is the only result.
        return 0;
    }

    /**
     * Splits on both "/" and "\\", so Windows-style separators are checked too.
     */
    private static boolean hasParentSegment(String name) {
        for (String part : name.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return true;
            }
        }
        return false;
    }

    public static void stopUnzip() {
        JtL.e("调用解压停止.....");
        isStop = true;
    }

    /**
     * For "/out/" and "a/b/c.txt" this creates "/out/a/" and "/out/a/b/", then returns c.txt
     * inside the latter. A name with no "/" creates no folders.
     */
    public static File getRealFileName(String baseDir, String absFileName) {

        String[] dirs = absFileName.split("/");
        File ret = null;
        if (dirs.length > 1) {
            // 逐级创建父目录
            for (int i = 0; i < dirs.length - 1; i++) {
                baseDir = baseDir + dirs[i] + "/";
                ret = new File(baseDir);
                if (!ret.exists()) {
                    ret.mkdirs();

                }
            }
            ret = new File(baseDir, dirs[dirs.length - 1]);
            return ret;
        } else {
            ret = new File(baseDir, absFileName);
            return ret;
        }

    }
}
