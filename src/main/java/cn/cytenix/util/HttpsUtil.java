package cn.cytenix.util;

public class HttpsUtil {
}
