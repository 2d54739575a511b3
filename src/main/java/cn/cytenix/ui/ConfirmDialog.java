package cn.cytenix.ui;

public class ConfirmDialog {
}
