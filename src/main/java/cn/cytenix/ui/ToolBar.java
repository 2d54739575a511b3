package cn.cytenix.ui;

public class ToolBar {
}
