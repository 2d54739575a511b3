/*
 * Wraps a java.io.File together with a selection flag for a file list, and derives display values
 * from it on demand: name, size in bytes or with a unit, child count, formatted modification time
 * and absolute path. The getters tolerate a null file by returning an empty string, zero or false.
 * File-system errors are logged and replaced by the same defaults. Identity is the absolute path,
 * so equals and hashCode ignore the selection flag.
 */
package app.model;

import android.text.TextUtils;

import app.core.AppLogger;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 文件对象封装的实体类
 */
public class FileItem implements Serializable {
    /**
     * Stays null until setFile is called, and the getters check for that before use.
     */
    private File file;// 文件类
    private boolean isSelected;// 记录该文件是否被选择 true 选择；false 没有选择

    /**
     * 获取文件名（不包含路径）
     *
     * @return 文件名
     */
    public String getFileName() {
        if (file != null) {
            return file.getName();
        }
        return "";
    }

    /**
     * 获取文件大小（带单位）
     *
     * @return 文件大小字符串（自动转换为B、KB、MB或GB）
     */
    public String getFileSizeWithUnit() {
        String fileSize = "";

        try {
            if (file != null && isFile()) {
                long size = file.length();
                // Thresholds step by powers of 1024. For example, 1023 bytes stays "1023B", and
                // 1536 bytes gives 1536/1024 = "1.50KB".
                if (size < 1024) {
                    fileSize = size + "B";
                } else if (size < 1024 * 1024) {
                    float sizeKb = (float) size / 1024;
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    fileSize = String.format("%.2f", sizeKb) + "KB";
                } else if (size < 1024 * 1024 * 1024) {
                    float sizeMb = (float) size / 1024 / 1024;
                    fileSize = String.format("%.2f", sizeMb) + "MB";
                } else {
                    float sizeGb = (float) size / 1024 / 1024 / 1024;
                    fileSize = String.format("%.2f", sizeGb) + "GB";
                }
            }
        } catch (Exception e) {
            AppLogger.exception(FileItem.class.toString(), "", e);
        }
        // A directory, a null file or a failed read leaves fileSize empty and falls back to the
        // unknown-size text. A zero-byte file still returns "0B".
        if (TextUtils.isEmpty(fileSize)) {
            return "未知大小";
        }
        return fileSize;
    }

    /**
     * 获取文件大小
     *
     * @return 文件大小字节数
     */
    public long getFileSize() {
        try {
            // Directories report 0 here rather than their File.length().
            if (file != null && isFile()) {
                return file.length();
            }
        } catch (Exception e) {
            AppLogger.exception(FileItem.class.toString(), "", e);
        }
        return 0;
    }


    /**
     * 获取文件夹下的子文件数量
     *
     * @return 子文件数量
     */
    public int getDirectoryChildCount() {
        try {
            if (file != null && isDirectory()) {
                // listFiles returns null when the directory cannot be read, and that case is
                // reported as 0. Only direct children are counted, hidden entries included.
                File[] files = file.listFiles();
                if (files != null) {
                    return files.length;
                }
            }
        } catch (Exception e) {
            AppLogger.exception(FileItem.class.toString(), "", e);
        }
        return 0;
    }

    /**
     * 判定该文件是否是文件夹
     *
     * @return 是true；否false
     */
    public boolean isDirectory() {
        return file != null ? file.isDirectory() : false;
    }

    /**
     * 判断这个对象是否为文件
     *
     * @return true 是文件；否则 false
     */
    public boolean isFile() {
        return file != null ? file.isFile() : false;
    }

    /**
     * 获取文件的修改时间
     *
     * @return 时间字符串
     */
    public String getLastModified() {
        String timeStr = "";
        if (file != null) {
            try {
                long fileTime = file.lastModified();
                Date date = new Date(fileTime);
                // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe,
                // local to this method.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                timeStr = sdf.format(date);
            } catch (Exception e) {
                AppLogger.exception(FileItem.class.toString(), "", e);
            }
        }
        return timeStr;
    }

    /**
     * 获取文件的绝对路径
     *
     * @return 文件的绝对路径字符串，如 "/sdcard/DCIM"
     */
    public String getAbsolutePath() {
        return file != null ? file.getAbsolutePath() : "";
    }

    /**
     * 判断该文件是否被选择
     *
     * @return true 选择；false 没有选择 默认false
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * 设置该文件是否选择
     *
     * @param selected true 选择；false 没有选择
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * @return the file
     */
    public File getFile() {
        return file;
    }

    /**
     * @param mFile 要设置的数据
     */
    public void setFile(File mFile) {
        file = mFile;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        Class<?> clazz = obj.getClass();
        // The class must match exactly, so a subclass instance never equals a FileItem even when
        // the paths match.
        if (FileItem.class != clazz) {
            return false;
        }

        final FileItem impl = (FileItem) obj;

        // Two items whose files are null both have an empty path and therefore compare equal.
        return getAbsolutePath().equals(impl.getAbsolutePath());
    }

    /**
     * 与 equals 保持一致，按绝对路径计算哈希值
     */
    @Override
    public int hashCode() {
        return getAbsolutePath().hashCode();
    }
}
