/*
 * Pins neighbouring pages in place by translating them against their offset and scales them about
 * their centre. The left page shrinks as position falls, while the right page grows as position
 * rises, and each is hidden near the end of its range.
 */
package transformer;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * 堆栈缩放类型
 */
public class ZoomStackPageTransformer extends BasePageTransformer {

    @Override
    public void handleLeftPage(View view, float position) {
        // At position -0.5 on a 300 px page the page shifts by +150 px and is drawn at half size.
        ViewCompat.setTranslationX(view, -view.getWidth() * position);
        ViewCompat.setPivotX(view, view.getWidth() * 0.5f);
        ViewCompat.setPivotY(view, view.getHeight() * 0.5f);
        ViewCompat.setScaleX(view, 1 + position);
        ViewCompat.setScaleY(view, 1 + position);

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
        // The scale is 1 + position, as on the left side, so at 0.5 the right page is drawn at 1.5
        // times its size.
        ViewCompat.setScaleX(view, 1 + position);
        ViewCompat.setScaleY(view, 1 + position);

        // Past 0.95 the page is hidden instead of being drawn nearly twice its size.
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
