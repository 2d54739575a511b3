package cn.cytenix.filechoose;

/**
 * 文件点击事件处理类
 * <p>
 * 当 FileAdapter 中点击文件时，通过此类处理选中/取消选中等交互。
 * </p>
 */
public class FileClickHandler implements FileAdapter.OnFileClickListener {

    /**
     * FileAdapter reads this directly to update the selection and buttons.
     */
    public final FileChooseView chooser;

    public FileClickHandler(FileChooseView chooser) {
        this.chooser = chooser;
    }

}
