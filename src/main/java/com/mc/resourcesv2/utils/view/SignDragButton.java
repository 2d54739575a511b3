/*
 * A DragButton used as a sign-in countdown: grey with an mm:ss time while waiting, yellow with
 * "签到" while it can be tapped. start() sets the state and begins a one-second tick on the Handler.
 * Each tick lowers time, and when time drops below zero it switches to clickable and reloads
 * limitTime. sign() uses up the clickable state. The tick reposts itself forever, so stop() must
 * be called to end the loop.
 */
package com.mc.resourcesv2.utils.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.obvibex.oss2.R;

import java.util.Locale;

/**
 * @Title:SignDragButton
 */
public class SignDragButton extends DragButton {

    private boolean clickable;
    private int time;
    private int limitTime;
    private final Handler handler = new Handler();
    private final Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            // The counter keeps running while clickable too, reloading each time it passes zero.
            // As a result, sign() shows whatever is left of that cycle rather than a fresh
            // limitTime.
            time -= 1;
            if (time < 0) {
                setText("签到");
                clickable = true;
                setBackgroundResource(R.drawable.bg_round_yellow);
                time = limitTime;//重置倒计时
            }
            if (!clickable) {
                setText(getTimeText());
            }
            // Reposts every second whatever the state is.
            handler.postDelayed(this, 1000);
        }
    };

    public SignDragButton(Context context) {
        super(context);
        init();
    }

    public SignDragButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SignDragButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 30 * 20 = 600 seconds, which getTimeText shows as "10:00".
        setLimitTime(30 * 20);
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public boolean sign() {
        if (clickable) {
            clickable = false;
            setText(getTimeText());
            setBackgroundResource(R.drawable.bg_round_gray);
            return true;
        }
        return false;
    }

    /**
     * second is the countdown in seconds.
     */
    public void start(int second, boolean clickable) {
        this.clickable = clickable;
        this.time = second;
        if (this.clickable) {
            setText("签到");
            setBackgroundResource(R.drawable.bg_round_yellow);
        } else {
            setText(getTimeText());
            setBackgroundResource(R.drawable.bg_round_gray);
        }
        // Removing first keeps repeated start() calls from running two loops. Posting at the front
        // of the queue makes the first tick run at once; for example, start(90, false) shows
        // 01:30, which then drops to 01:29 immediately.
        handler.removeCallbacks(timeRunnable);
        handler.postAtFrontOfQueue(timeRunnable);
    }

    public void stop() {
        handler.removeCallbacks(timeRunnable);
    }

    private String getTimeText() {
        // For example, 125 gives "02:05". Minutes are not capped, so 6000 gives "100:00".
        return String.format(Locale.getDefault(), "%02d", time / 60) + ":" + String.format(Locale.getDefault(), "%02d", time % 60);
    }
}
