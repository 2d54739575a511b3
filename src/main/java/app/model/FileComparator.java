/*
 * Orders FileItem entries by the key held in sortOrder: name, size, type (extension) or
 * modification time, each ascending or descending. compare casts both arguments and switches on
 * the key. The two name orders are written inline, and every other key goes to its own compareBy
 * method. Every order puts directories before files whatever the direction, and only the key
 * within each group is reversed. An unknown key, or an exception inside the switch, yields 0, so
 * the pair is treated as equal.
 */
package app.model;

import app.core.AppLogger;

import java.util.Comparator;

/**
 * 文件排序比较器，用于对文件列表进行排序
 * */
public class FileComparator implements Comparator {
    /**
     * Must match one of the case labels in compare exactly. Any other text makes every pair
     * compare as equal.
     */
    public String sortOrder = "名称升序";// 排序类型，默认名称升序
    
    public FileComparator(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // The casts sit outside the try block, so a non-FileItem argument throws
        // ClassCastException to the caller instead of being logged.
        FileItem f1 = (FileItem) o1;
        FileItem f2 = (FileItem) o2;

        int res = 0;

        try {
            // A null sortOrder makes the switch throw NullPointerException, which the catch below
            // logs before returning 0.
            switch (sortOrder) {
                case "名称升序":
                    // 按照文件名首字母排序，文件夹在前，文件在后
                    if ((f1.isDirectory() && f2.isDirectory()) ||
                            (f1.isFile() && f2.isFile())) {
                        // The case-insensitive result is reduced to -1, 0 or 1. For example,
                        // "b.txt" against "A.txt" gives a positive value, so res is 1 and b.txt
                        // sorts after A.txt.
                        if (f1.getFileName().compareToIgnoreCase(f2.getFileName()) < 0) {
                            res = -1;
                        } else if (f1.getFileName().compareToIgnoreCase(f2.getFileName()) > 0) {
                            res = 1;
                        }
                    } else if (f1.isDirectory() && f2.isFile()) {
                        res = -1;
                    } else if (f1.isFile() && f2.isDirectory()) {
                        res = 1;
                    }
                    // An item that is neither a file nor a directory, such as a path that no
                    // longer exists, matches no branch, so res stays 0.
                    return res;

                // Only the name comparison is reversed here. Directories still come before files,
                // as in the ascending case.
                case "名称降序":
                    if ((f1.isDirectory() && f2.isDirectory()) ||
                            (f1.isFile() && f2.isFile())) {
                        if (f1.getFileName().compareToIgnoreCase(f2.getFileName()) < 0) {
                            res = 1;
                        } else if (f1.getFileName().compareToIgnoreCase(f2.getFileName()) > 0) {
                            res = -1;
                        }
                    } else if (f1.isDirectory() && f2.isFile()) {
                        res = -1;
                    } else if (f1.isFile() && f2.isDirectory()) {
                        res = 1;
                    }
                    return res;

                case "大小升序":
                    return compareBySizeAsc(f1, f2);
                case "大小降序":
                    return compareBySizeDesc(f1, f2);
                case "类型升序":
                    return compareByTypeAsc(f1, f2);
                case "类型降序":
                    return compareByTypeDesc(f1, f2);
                case "时间升序":
                    return compareByTimeAsc(f1, f2);
                case "时间降序":
                    return compareByTimeDesc(f1, f2);
                default:
                    return 0;
            }
        } catch (Exception e) {
            // Exceptions from reading names, sizes or times are logged, and the pair then compares
            // as 0.
            AppLogger.exception(FileComparator.class.toString(), "", e);
        }
        return 0;
    }

    /**
     * 按大小升序比较
     */
    public final int compareBySizeAsc(FileItem f1, FileItem f2) {
        if ((f1.isDirectory() && f2.isDirectory()) ||
                (f1.isFile() && f2.isFile())) {
            // Sizes are compared as longs with explicit -1/1 results, so a large difference in
            // bytes cannot overflow an int. Two directories are ordered by whatever File.length()
            // reports for them, not by their contents.
            return f1.getFile().length() < f2.getFile().length() ? -1 :
                    f1.getFile().length() > f2.getFile().length() ? 1 : 0;
        } else if (f1.isDirectory() && f2.isFile()) {
            return -1;
        } else if (f1.isFile() && f2.isDirectory()) {
            return 1;
        }
        return 0;
    }

    /**
     * 按大小降序比较
     */
    public final int compareBySizeDesc(FileItem f1, FileItem f2) {
        if ((f1.isDirectory() && f2.isDirectory()) ||
                (f1.isFile() && f2.isFile())) {
            return f1.getFile().length() > f2.getFile().length() ? -1 :
                    f1.getFile().length() < f2.getFile().length() ? 1 : 0;
        } else if (f1.isDirectory() && f2.isFile()) {
            return -1;
        } else if (f1.isFile() && f2.isDirectory()) {
            return 1;
        }
        return 0;
    }

    /**
     * 按类型升序比较
     */
    public final int compareByTypeAsc(FileItem f1, FileItem f2) {
        // Two directories have no extension to compare, so type order falls back to their names.
        if (f1.isDirectory() && f2.isDirectory()) {
            return f1.getFileName().compareToIgnoreCase(f2.getFileName()) > 0 ? 1 :
                    f1.getFileName().compareToIgnoreCase(f2.getFileName()) < 0 ? -1 : 0;
        } else if (f1.isDirectory() && f2.isFile()) {
            return -1;
        } else if (f1.isFile() && f2.isDirectory()) {
            return 1;
        } else {
            // 按文件扩展名比较
            String ext1 = getExtension(f1.getFileName());
            String ext2 = getExtension(f2.getFileName());
            // Equal extensions return 0 with no tiebreak on the name, so a.txt and b.TXT compare
            // equal. A file without a dot has an empty extension, which sorts before any non-empty
            // one.
            int extCompare = ext1.compareToIgnoreCase(ext2);
            if (extCompare < 0) {
                return -1;
            } else if (extCompare > 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 按类型降序比较
     */
    public final int compareByTypeDesc(FileItem f1, FileItem f2) {
        // Both the directory name order and the extension order are inverted here, while
        // directories stay ahead of files.
        if (f1.isDirectory() && f2.isDirectory()) {
            return f1.getFileName().compareToIgnoreCase(f2.getFileName()) > 0 ? -1 :
                    f1.getFileName().compareToIgnoreCase(f2.getFileName()) < 0 ? 1 : 0;
        } else if (f1.isDirectory() && f2.isFile()) {
            return -1;
        } else if (f1.isFile() && f2.isDirectory()) {
            return 1;
        } else {
            // 按文件扩展名比较
            String ext1 = getExtension(f1.getFileName());
            String ext2 = getExtension(f2.getFileName());
            int extCompare = ext1.compareToIgnoreCase(ext2);
            if (extCompare < 0) {
                return 1;
            } else if (extCompare > 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * 获取文件扩展名
     */
    public final String getExtension(String fileName) {
        // Takes the text after the last dot. "archive.tar.gz" gives "gz", ".bashrc" gives
        // "bashrc", and "README" or "file." gives an empty string.
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex != -1) {
            return fileName.substring(dotIndex + 1, fileName.length());
        }
        return "";
    }

    /**
     * 按时间升序比较
     */
    public final int compareByTimeAsc(FileItem f1, FileItem f2) {
        if ((f1.isDirectory() && f2.isDirectory()) ||
                (f1.isFile() && f2.isFile())) {
            // Uses the same three-way pattern as the size orders, applied to lastModified in
            // milliseconds.
            return f1.getFile().lastModified() < f2.getFile().lastModified() ? -1 :
                    f1.getFile().lastModified() > f2.getFile().lastModified() ? 1 : 0;
        } else if (f1.isDirectory() && f2.isFile()) {
            return -1;
        } else if (f1.isFile() && f2.isDirectory()) {
            return 1;
        }
        // Reached when at least one item is neither a file nor a directory.
        return 0;
    }

    /**
     * 按时间降序比较
     */
    public final int compareByTimeDesc(FileItem f1, FileItem f2) {
        if ((f1.isDirectory() && f2.isDirectory()) ||
                (f1.isFile() && f2.isFile())) {
            return f1.getFile().lastModified() > f2.getFile().lastModified() ?
                    -1 : f1.getFile().lastModified() < f2.getFile().lastModified() ? 1 : 0;
        } else if (f1.isDirectory() && f2.isFile()) {
            return -1;
        } else if (f1.isFile() && f2.isDirectory()) {
            return 1;
        }
        return 0;
    }
}
