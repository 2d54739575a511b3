/*
 * Stand-in for Android-SpinKit: makes the animated drawable for a Style.
 */
package com.github.ybq.android.spinkit;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpriteFactory {
    public static Sprite create(Style style) {
        return new Sprite(style);
    }
}
