/*
 * Squeezes pages horizontally like an accordion: a left page scales about its right edge and a
 * right page about its left edge, each narrowing as position moves away from zero.
 */
package transformer;

import android.view.View;

import androidx.core.view.ViewCompat;

public class AccordionPageTransformer extends BasePageTransformer {

    @Override
    public void handleLeftPage(View view, float position) {
        ViewCompat.setPivotX(view,view.getWidth());
        ViewCompat.setScaleX(view,1+position);
    }

    @Override
    public void handleRightPage(View view, float position) {
        ViewCompat.setPivotX(view,0);
        ViewCompat.setScaleX(view,1-position);
        ViewCompat.setAlpha(view,1);
    }

    @Override
    public void handleInvisiblePage(View view, float position) {

    }
}
