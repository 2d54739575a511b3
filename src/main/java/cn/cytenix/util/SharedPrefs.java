package cn.cytenix.util;

public class SharedPrefs {
}
