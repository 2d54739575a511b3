package cn.cytenix.ui;

public class FileUtils {
}
