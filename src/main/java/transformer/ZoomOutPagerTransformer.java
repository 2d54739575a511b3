/*
 * Shrinks pages by their distance from the current page. Pages more than one page away sit at
 * MIN_SCALE, and pages within that range scale linearly by 0.3 per unit of position.
 */
package transformer;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 缩放式的翻页动画效果
 *
 *
 */
public class ZoomOutPagerTransformer implements ViewPager.PageTransformer {

    private float MIN_SCALE = 0.7f;

    public ZoomOutPagerTransformer() {

    }

    /**
     * The value given here is used only for pages outside -1 to 1.
     */
    public ZoomOutPagerTransformer(float mInMinScale) {
        this.MIN_SCALE = mInMinScale;
    }

    @Override
    public void transformPage(View page, float position) {
        // position 超出 -1 到 1 时使用最小缩放
        if (position < -1 || position > 1) {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) {
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            if (position < 0) {
                // The fixed 0.3 slope gives 0.85 at -0.5 and 0.7 at -1, whatever MIN_SCALE is set
                // to.
                float scaleX = (1.0f + 0.3f * position);
                Log.d("google_sample_fb", "transformPage: scaleX:" + scaleX);
                page.setScaleX(scaleX);
                page.setScaleY(scaleX);
            } else {
                float scaleX = (1.0f - 0.3f * position);
                page.setScaleX(scaleX);
                page.setScaleY(scaleX);
            }
        }

    }
}
