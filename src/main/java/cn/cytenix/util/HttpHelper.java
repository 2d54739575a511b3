package cn.cytenix.util;

public class HttpHelper {
}
