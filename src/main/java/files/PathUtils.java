package files;

import java.io.File;

/**
 * Joins path parts with one separator between them.
 */
public class PathUtils {
    /**
     * "a" and "b", "a/" and "b", "a" and "/b" all give "a/b"; an empty part gives the other one.
     */
    public static String joinPath(String parent, String child) {
        if (parent == null || parent.isEmpty()) {
            return child == null ? "" : child;
        }
        if (child == null || child.isEmpty()) {
            return parent;
        }
        boolean parentEnds = parent.endsWith(File.separator);
        boolean childStarts = child.startsWith(File.separator);
        if (parentEnds && childStarts) {
            return parent + child.substring(1);
        }
        if (parentEnds || childStarts) {
            return parent + child;
        }
        return parent + File.separator + child;
    }
}
