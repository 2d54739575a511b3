package cn.cytenix.ui;

public class SelectImageView {
}
