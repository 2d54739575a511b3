/*
 * Returns the ReflectionUtils instance typed as ReflectionInterface for callers.
 */
package com.evberia.lib.common.reflection;

/**
 * @Title: ReflectionCommon
 */
public class ReflectionCommon {
    public static ReflectionInterface getCommom(){
        return ReflectionUtils.getInstance();
    }
}
