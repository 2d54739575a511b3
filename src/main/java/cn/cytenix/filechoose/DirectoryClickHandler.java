package cn.cytenix.filechoose;

/**
 * 目录点击事件处理类
 * <p>
 * 当 FileAdapter 中点击目录时，通过此类进入子目录。
 * </p>
 */
public class DirectoryClickHandler implements
        FileAdapter.OnDirectoryClickListener {

    /**
     * FileAdapter reads this directly to call enterDirectory.
     */
    public final FileChooseView chooser;

    public DirectoryClickHandler(FileChooseView chooser) {
        this.chooser = chooser;
    }

}
