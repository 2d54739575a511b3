package cn.com.elromex.pickerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evberia.module.weiwo.main.R;
import com.evberia.module.weiwo.main.activity.WeiWoActionListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.Backend;
import cn.com.torralix.view.WheelView;

/** The month picker of the to-do list: the month turned to on its wheels is the one the list moves to. */
@RunWith(RobolectricTestRunner.class)
public class TimePickerTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void pickedMonthMovesTheMonthStrip() {
        Activity screen = Robolectric.buildActivity(WeiWoActionListActivity.class).setup().get();
        RecyclerView strip = screen.findViewById(R.id.date_recyclerView);
        int year = Calendar.getInstance().get(Calendar.YEAR) - 8;
        assertFalse(shown(strip).contains(year + "-03"));
        strip.getChildAt(0).findViewById(R.id.date_text).performClick();

        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(year - 1990);
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(2);
        picker.findViewById(R.id.tv_finish).performClick();

        assertFalse(picker.isShowing());
        assertTrue(shown(strip).contains(year + "-03"));
    }

    @Test
    public void monthWheelDraggedPastTheEndSettlesOnDecember() {
        Activity screen = Robolectric.buildActivity(WeiWoActionListActivity.class).setup().get();
        RecyclerView strip = screen.findViewById(R.id.date_recyclerView);
        int year = Calendar.getInstance().get(Calendar.YEAR) - 7;
        shown(strip);
        strip.getChildAt(0).findViewById(R.id.date_text).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.year)).setCurrentItem(year - 1990);
        WheelView month = picker.findViewById(R.id.month);
        month.setCurrentItem(9);

        // a slow upward drag of five rows: too slow for a fling, the wheel settles when let go
        float rows = 5 * month.getItemHeight();
        long down = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 50, 300, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(down, down + 10000, MotionEvent.ACTION_MOVE, 50, 300 - rows / 2, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(down, down + 20000, MotionEvent.ACTION_MOVE, 50, 300 - rows, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(down, down + 20010, MotionEvent.ACTION_UP, 50, 300 - rows, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(11, month.getCurrentItem());

        picker.findViewById(R.id.tv_finish).performClick();
        assertTrue(shown(strip).contains(year + "-12"));
    }

    /** The months that the strip shows. */
    private static List<String> shown(RecyclerView strip) {
        shadowOf(Looper.getMainLooper()).idle();
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 120);
        List<String> months = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            months.add(((TextView) strip.getChildAt(i).findViewById(R.id.date_text)).getText().toString());
        }
        return months;
    }
}
