package cn.cytenix.util;

public class ScreenUtil2 {
}
