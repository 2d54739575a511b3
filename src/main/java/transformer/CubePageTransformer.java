package transformer;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Turns the pages like the faces of a cube: each page rotates about its edge shared with the
 * neighbour, up to 90 degrees at the end of the swipe.
 */
public class CubePageTransformer extends BasePageTransformer {

    @Override
    public void handleInvisiblePage(View view, float position) {
        ViewCompat.setRotationY(view, 0);
    }

    @Override
    public void handleLeftPage(View view, float position) {
        // Position -0.5 turns the page 45 degrees about its right edge.
        ViewCompat.setPivotX(view, view.getMeasuredWidth());
        ViewCompat.setPivotY(view, view.getMeasuredHeight() * 0.5f);
        ViewCompat.setRotationY(view, 90 * position);
    }

    @Override
    public void handleRightPage(View view, float position) {
        ViewCompat.setPivotX(view, 0);
        ViewCompat.setPivotY(view, view.getMeasuredHeight() * 0.5f);
        ViewCompat.setRotationY(view, 90 * position);
    }
}
