package cn.cytenix.filechoose;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择的辅助方法
 */
public class FileChooseUtil {

    /**
     * 目录下的全部文件和子目录(逐层深入), 先列出本层再列出子目录中的内容; 不可读的目录视为空
     */
    public static List<File> listFiles(File dir) {
        List<File> result = new ArrayList<>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return result;
        }
        for (File file : files) {
            result.add(file);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                result.addAll(listFiles(file));
            }
        }
        return result;
    }
}
