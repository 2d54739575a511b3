package cn.cytenix.ui;

public class MtDialogHelper {
}
