/*
 * Returns the shared animation helper singleton, typed as its interface.
 */
package com.evberia.lib.common.animation;

public class AnimationCommon {
    /**
     * 获取动画对象
     */
    public static AnimationInterface getCommom() {
        return AnimationUtil.getInstance();
    }
}
