/*
 * Pins neighbouring pages in place by translating them against their offset and scales them about
 * their centre, so a page shrinks in the middle of the screen instead of sliding off.
 */
package transformer;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 缩放并且平移，两个同时进行
 *
 *
 */
public class ZoomCenterPageTransformer extends BasePageTransformer {

    @Override
    public void handleLeftPage(View view, float position) {
        // Translation of minus width times position cancels the page's offset: at position -0.5 on
        // a 400 px page it shifts by +200 px, and the scale becomes 0.5.
        ViewCompat.setTranslationX(view, -view.getWidth() * position);
        ViewCompat.setPivotX(view, view.getWidth() * 0.5f);
        ViewCompat.setPivotY(view, view.getHeight() * 0.5f);
        ViewCompat.setScaleX(view, 1 + position);
        ViewCompat.setScaleY(view, 1 + position);

        // Near the end of the range the page is hidden outright rather than drawn at almost zero
        // size.
        if (position < -0.95f) {
            // 快速伸缩到透明
            ViewCompat.setAlpha(view, 0);
        } else {
            ViewCompat.setAlpha(view, 1);
        }
    }

    @Override
    public void handleRightPage(View view, float position) {

        ViewCompat.setTranslationX(view, -view.getWidth() * position);
        ViewCompat.setPivotX(view, view.getWidth() * 0.5f);
        ViewCompat.setPivotY(view, view.getHeight() * 0.5f);
        ViewCompat.setScaleX(view, 1 - position);
        ViewCompat.setScaleY(view, 1 - position);

        if (position > 0.95f) {
            ViewCompat.setAlpha(view, 0);
        } else {
            ViewCompat.setAlpha(view, 1);
        }
    }

    @Override
    public void handleInvisiblePage(View view, float position) {

    }
}
