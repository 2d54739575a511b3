package cn.cytenix.mtnetrecordlib.utils;

public class VoiceUtils {
}
