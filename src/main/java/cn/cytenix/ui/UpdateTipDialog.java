package cn.cytenix.ui;

public class UpdateTipDialog {
}
