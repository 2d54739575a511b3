/*
 * Stand-in for BGABaseAdapter: its data-binding adapter. onNoDoubleClick sets a click listener
 * that lets a tap through only if the previous one on that view was at least a second earlier.
 */
package cn.bingoogolapple.baseadapter;

import android.os.SystemClock;
import android.view.View;

public class BGAViewBindingAdapter {
    private static final long MIN_CLICK_INTERVAL_MS = 1000;

    public static void onNoDoubleClick(View view, final View.OnClickListener listener) {
        if (listener == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -MIN_CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick >= MIN_CLICK_INTERVAL_MS) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
