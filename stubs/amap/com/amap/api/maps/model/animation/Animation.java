// Stand-in for the AMap SDK: a marker animation. Its timing is kept in glAnimation (an Android
// animation the code may cancel); nothing draws it.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    public android.view.animation.Animation glAnimation;

    public void setDuration(long duration) {
        glAnimation.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        glAnimation.setInterpolator(interpolator);
    }

    public void setRepeatCount(int count) {
        glAnimation.setRepeatCount(count);
    }

    public void setRepeatMode(int mode) {
        glAnimation.setRepeatMode(mode);
    }
}
