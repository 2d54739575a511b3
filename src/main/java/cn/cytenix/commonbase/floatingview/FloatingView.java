/*
 * A draggable overlay view placed through a WindowManager. Before attach() the caller must assign
 * windowManager, layoutParams, handler, the screen size and touchSlop, because they are used
 * without null checks. attach() registers for EventBus events, restores a saved position and shows
 * the tip. Touches move the window by rewriting layoutParams, can snap it to the left or right
 * edge on release, save the position to FloatingViewConfig and schedule dimRunnable to fade the
 * window. A blink event starts an endless alpha animation and records its start in static fields;
 * FlickAnimationListener stops it when time is up, and show() resumes it while time remains.
 */
package cn.cytenix.commonbase.floatingview;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cytenix.dubhe.R;

import app.devmode.RunnableStub;

import floatingview.FloatingViewConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloatingView extends RelativeLayout
{
    /**
     * Static, so one blink request covers every FloatingView instance; the start-blink event sets
     * it and FlickAnimationListener clears it.
     */
    public static boolean shouldStartFlick;
    /**
     * SystemClock.elapsedRealtime() value taken when blinking began; isFlickTimeUp() treats zero
     * or less as already expired.
     */
    public static long startFlickTime = 1;

    /**
     * True when the start time is not positive, when the configured duration is zero or negative,
     * or when the elapsed time reaches the duration; e.g. start 10000 and duration 5000 give false
     * at 14999 and true at 15000.
     */
    public static boolean isFlickTimeUp()
    {
        if (startFlickTime <= 0 || FloatingViewConfig.getInstance().getFloatingViewFlickTime() <= 0 ||
                SystemClock.elapsedRealtime() - startFlickTime >= FloatingViewConfig.getInstance().getFloatingViewFlickTime())
            return true;
        return false;
    }

    public static long getStartFlickTime()
    {
        return startFlickTime;
    }

    public static void setShouldStartFlick(boolean shouldStartFlick)
    {
        FloatingView.shouldStartFlick = shouldStartFlick;
    }

    public static void setStartFlickTime(long startFlickTime)
    {
        FloatingView.startFlickTime = startFlickTime;
    }

    public View content;
    public TextView tipsView;
    public WindowManager windowManager;
    /**
     * Holds the window position and alpha; each change takes effect only through
     * windowManager.updateViewLayout.
     */
    public WindowManager.LayoutParams layoutParams;
    public int screenWidth;
    public int screenHeight;

    public float rawX;
    public float rawY;
    public float downX;
    public float downY;
    /**
     * Pixels a finger must travel from the down point before a move counts as a drag; stays 0
     * unless assigned.
     */
    public int touchSlop;
    public boolean dragging = false;
    /**
     * Window alpha that dimRunnable applies after idling, read once from FloatingViewConfig when
     * the view is built.
     */
    public float alphaStart = FloatingViewConfig.getInstance().getAlphaStart();
    /**
     * Alpha restored on every touch down.
     */
    public float alphaNormal = 1.0F;
    public boolean appearRight = false;
    public Activity activity;
    public OnClickListener clickListener;
    public Handler handler;

    public FloatingView(Context context)
    {
        super(context);
        initView();
    }

    public FloatingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView();
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Stops any running blink but leaves shouldStartFlick set, so a later show() can resume it
     * while time remains.
     */
    public void hide()
    {
        setVisibility(View.GONE);
        content.clearAnimation();
    }

    /**
     * content is the child that blinks and whose size sets the right and bottom snap positions;
     * tipsView shows the configured tip text.
     */
    public void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.mt_commonbase_floating_view, this);
        content = findViewById(R.id.rlContent);
        ImageView imageView = findViewById(R.id.ivFloatingView);
        tipsView = findViewById(R.id.tvTips);
    }

    /**
     * A saved position is pushed with updateViewLayout, so the view must already be added to
     * windowManager; the isRegistered check keeps repeated calls from registering twice.
     */
    public void attach()
    {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        if (FloatingViewConfig.getInstance().isRecordPosition())
        {
            layoutParams.x = FloatingViewConfig.getInstance().getFloatingViewX();
            layoutParams.y = FloatingViewConfig.getInstance().getFloatingViewY();
            windowManager.updateViewLayout(this, layoutParams);
        }
        refreshTips();
    }

    /**
     * Unregistering here stops event delivery to a view that left its window; attach() registers
     * again.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * The isShown() check keeps an already visible view from queueing a second blink; the blink
     * starts 200 ms after the view is made visible.
     */
    public void show()
    {
        if (isShown()) return;
        if (shouldStartFlick && !isFlickTimeUp())
            postDelayed(this::startFlick, 200);
        setVisibility(View.VISIBLE);
    }

    /**
     * Fades content from opaque to clear over 500 ms and back without end; FlickAnimationListener
     * or hide() stops it.
     */
    public void startFlick()
    {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new FlickAnimationListener(this));
        content.startAnimation(animation);
    }

    /**
     * INVISIBLE rather than GONE keeps the tip's space, so the view's size does not change when
     * tips are toggled.
     */
    public void refreshTips()
    {
        if (FloatingViewConfig.getInstance().isShowTips())
        {
            tipsView.setVisibility(VISIBLE);
            setTips(FloatingViewConfig.getInstance().getTips());
        } else
            tipsView.setVisibility(INVISIBLE);
    }

    /**
     * Keeps the point touched at ACTION_DOWN under the finger: raw screen coordinate minus the
     * offset inside the view, e.g. rawX 400 and downX 30 give x 370.
     */
    public final void updatePosition()
    {
        layoutParams.x = (int) (rawX - downX);
        layoutParams.y = (int) (rawY - downY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Posted 3 s after each release and removed on each touch down, so the window dims only once
     * touching stops; isAttachedToWindow needs KitKat, hence the version check.
     */
    public Runnable dimRunnable = new RunnableStub()
    {
        @Override
        public void run()
        {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
            if (layoutParams == null || !isAttachedToWindow())
                return;
            layoutParams.alpha = alphaStart;
            windowManager.updateViewLayout(FloatingView.this, layoutParams);
        }
    };

    /**
     * Keeps the top within 0 to screenHeight - getHeight(); e.g. screen 1920 and height 200 move y
     * 1800 to 1720.
     */
    public void clampY()
    {
        if (layoutParams.y < 0)
        {
            layoutParams.y = 0;
        }
        if (layoutParams.y > screenHeight - getHeight())
        {
            layoutParams.y = screenHeight - getHeight();
        }
    }

    // 0:左边 1:右边 3:顶部 4:底部
    public final void snapToEdge(int edge)
    {
        // Left and right also clamp y; top and bottom leave x alone. Any other value changes
        // nothing but still pushes layoutParams to the window.
        switch (edge)
        {
            case 0:
                layoutParams.x = 0;
                clampY();
                break;
            case 1:
                layoutParams.x = screenWidth - content.getWidth();
                clampY();
                break;
            case 3:
                layoutParams.y = 0;
                break;
            case 4:
                layoutParams.y = screenHeight - content.getHeight();
                break;
        }
        windowManager.updateViewLayout(this, layoutParams);
    }

    /**
     * Display needs both the global setting read through the context and the instance setting;
     * tips are refreshed after show() so text changes apply without reattaching.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatingViewChangeEvent(FloatingViewChangeEvent event)
    {
        if (FloatingViewConfig.isShowFloatingViewGlobal(getContext()) && FloatingViewConfig.getInstance().isShowFloatingView())
        {
            show();
            refreshTips();
        } else
            hide();
    }

    /**
     * Stores the start time in the shared static fields before animating, so a later show() and
     * every listener measure the same blink period.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFloatingViewStartFlickEvent(FloatingViewStartFlickEvent event)
    {
        setShouldStartFlick(true);
        setStartFlickTime(SystemClock.elapsedRealtime());
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setAnimationListener(new FlickAnimationListener(this));
        content.startAnimation(animation);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Raw coordinates are kept for every action because updatePosition() reads them on each
        // move.
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch (event.getAction())
        {
            // Restores full opacity and cancels any pending dim; downX and downY keep the touch
            // offset inside the view.
            case MotionEvent.ACTION_DOWN:
                if (layoutParams != null)
                {
                    layoutParams.alpha = alphaNormal;
                    windowManager.updateViewLayout(FloatingView.this, layoutParams);
                }
                downX = event.getX();
                downY = event.getY();
                handler.removeCallbacks(dimRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a move passes touchSlop on either axis the rest of the touch is a drag;
                // smaller moves leave the window still, so the touch can still end as a click.
                if (dragging)
                {
                    updatePosition();
                } else if (Math.abs(downX - event.getX()) > touchSlop || Math.abs(downY - event.getY()) > touchSlop)
                {
                    updatePosition();
                } else
                {
                    break;
                }
                dragging = true;
                break;
            case MotionEvent.ACTION_UP:
                if (dragging)
                {
                    // Snaps to the left if the view's left edge is at or before screenWidth/2 -
                    // width/2, i.e. its centre lies in the left half; e.g. screen 1080 and width
                    // 100 snap left at 490 and right at 491.
                    if (FloatingViewConfig.getInstance().isAutoMarginEdage())
                    {
                        int[] autoMarginLocation = new int[2];
                        getLocationOnScreen(autoMarginLocation);
                        if (autoMarginLocation[0] <= screenWidth / 2 - getWidth() / 2)
                        {
                            snapToEdge(0);
                        } else
                        {
                            snapToEdge(1);
                        }
                    }
                } else
                {
                    // A release without a drag counts as a click, delivered to the listener stored
                    // by the setOnClickListener override.
                    if (clickListener != null)
                    {
                        clickListener.onClick(this);
                    }
                }
                dragging = false;
                handler.postDelayed(dimRunnable, 1000 * 3);
                downY = downX = 0;
                // Runs after taps as well as drags; a window at (0, 0) is not saved, since neither
                // coordinate is positive.
                if (layoutParams.x > 0 || layoutParams.y > 0)
                {
                    FloatingViewConfig.getInstance().setFloatingViewX(layoutParams.x);
                    FloatingViewConfig.getInstance().setFloatingViewY(layoutParams.y);
                    FloatingViewConfig.getInstance().setRecordPosition(true);
                }
                break;
            default:
        }

        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    public void setAlphaStart(float alphaStart)
    {
        this.alphaStart = alphaStart;
    }

    public void setAppearRight(boolean appearRight)
    {
        this.appearRight = appearRight;
    }


    /**
     * Stores the listener for onTouchEvent() instead of passing it to the framework, so clicks are
     * judged by the drag logic above.
     */
    @Override
    public void setOnClickListener(OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void setTips(String string)
    {
        tipsView.setText(string);
    }
}
