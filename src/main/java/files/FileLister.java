package files;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files below a folder, at any depth.
 */
public class FileLister {
    /**
     * Paths of every file below dir that the filter accepts (all when it is null), each with
     * prefix removed from its start, e.g. dir "/x/h" and prefix "/x/h/" give "js/a.js".
     */
    public static List<String> listFiles(File dir, FileFilter filter, String prefix) {
        List<String> result = new ArrayList<>();
        addFiles(dir, filter, prefix == null ? "" : prefix, result);
        return result;
    }

    private static void addFiles(File dir, FileFilter filter, String prefix, List<String> result) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                addFiles(child, filter, prefix, result);
            } else if (filter == null || filter.accept(child)) {
                String path = child.getAbsolutePath();
                result.add(path.startsWith(prefix) ? path.substring(prefix.length()) : path);
            }
        }
    }
}
