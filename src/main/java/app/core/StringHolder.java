/*
 * Holds one mutable process-wide string, empty at start, that any class can read or replace.
 */
package app.core;

/**
 * 进程内全局字符串。
 */
public class StringHolder {
    public static String text = "";
}
