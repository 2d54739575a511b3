/*
 * Returns the shared RecyclerviewUtil singleton typed as RecyclerviewInterface.
 */
package com.evberia.lib.common.recyclerviewUtil;

/**
 * @Title: RecyclerviewCommon
 */
public class RecyclerviewCommon {
    public static RecyclerviewInterface getCommon(){
        return RecyclerviewUtil.getInstance();
    }
}
