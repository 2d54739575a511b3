package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The schedule grid of the calendar's day and three-day views, the project's own modified week
 * view. It draws on a Canvas a header row with a date per visible day, a time column with the 24
 * hours, hour lines and each day's diaries; it scrolls through the hours vertically and from day
 * to day horizontally (coming to rest on whole days), loads the diaries a month at a time
 * through a MonthLoader, and reports taps and long presses on diaries and on empty time. For the
 * time block of CustomCalendarView (a DragScaleView lying over it) it marks the block's start and
 * end on the time column, moves the block along when the hours are scrolled by hand, and scrolls
 * the hours while the block is dragged against an edge.
 */
public class WeekView extends View {

    /**
     * startVerticaltAnimation directions: 1001 shows later hours, 1002 earlier ones.
     */
    private static final int SCROLL_TO_LATER = 1001;
    private static final int SCROLL_TO_EARLIER = 1002;
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Geometry shared with CustomCalendarView and DragScaleView. mCurrentOrigin.x is the scroll
     * from today's column (0 or less shows later days), mCurrentOrigin.y the scroll of the hours
     * (0 shows midnight at the top).
     */
    PointF mCurrentOrigin = new PointF(0f, 0f);
    float mHeaderHeight;
    int mHeaderRowPadding;
    float mHeaderMarginBottom;
    float mHeaderColumnWidth;
    float mTimeTextHeight;

    private int mHourHeight;
    private int mNumberOfVisibleDays = 3;
    private int mColumnGap;
    private int mHeaderColumnPadding;
    private int mDiaryPadding;

    private final Paint mHeaderTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTimeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mIndexTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mDiaryTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();

    private int mHeaderTextColor = 0xFF333333;
    private int mTodayTextColor = 0xFF2D7CF6;
    private int mTodayBackgroundColor = 0xFFF2F7FF;
    private int mDefaultDiaryColor = 0xFF3A8EE6;

    private DateTimeInterpreter mDateTimeInterpreter;
    private MonthLoader mMonthLoader;
    private DiaryClickListener mDiaryClickListener;
    private DiaryLongPressListener mDiaryLongPressListener;
    private EmptyViewClickListener mEmptyViewClickListener;
    private EmptyViewLongPressListener mEmptyViewLongPressListener;
    private ScrollListener mScrollListener;

    private DragScaleView mDragScaleView;
    private float mDragScaleViewShift;
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;
    private final Map<Integer, Float> mTimeLineYMap = new HashMap<>();

    private final List<DiaryRect> mDiaryRects = new ArrayList<>();
    private Calendar mFirstVisibleDay;
    private Calendar mScrollToDay;

    private final OverScroller mScroller;
    private boolean mScrollerHorizontal;
    private final GestureDetector mGestureDetector;
    private boolean mScrollingHorizontally;
    private boolean mScrollingVertically;

    private int mVerticalAnimation;
    private final Runnable mVerticalAnimationStep = new Runnable() {
        @Override
        public void run() {
            float before = mCurrentOrigin.y;
            scrollHours(mVerticalAnimation == SCROLL_TO_LATER ? -mHourHeight / 12f : mHourHeight / 12f, false);
            if (mCurrentOrigin.y != before) {
                showStartIndexTime();
                showEndIndexTime();
                postDelayed(this, 16);
            }
        }
    };

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHourHeight = dp(50);
        mColumnGap = dp(2);
        mHeaderRowPadding = dp(8);
        mHeaderColumnPadding = dp(6);
        mDiaryPadding = dp(4);
        mLinePaint.setColor(0xFFE5E5E5);
        mLinePaint.setStrokeWidth(1);
        mTimeTextPaint.setColor(0xFF999999);
        mTimeTextPaint.setTextAlign(Paint.Align.RIGHT);
        mIndexTimePaint.setColor(mTodayTextColor);
        mIndexTimePaint.setTextAlign(Paint.Align.RIGHT);
        mIndexTimePaint.setFakeBoldText(true);
        mHeaderTextPaint.setTextAlign(Paint.Align.CENTER);
        mDiaryTextPaint.setColor(Color.WHITE);
        mDiaryTextPaint.setTextSize(sp(12));
        setTextSize((int) sp(12));
        mScroller = new OverScroller(context);
        mGestureDetector = new GestureDetector(context, mGestureListener);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /*------------------------------------ geometry ------------------------------------*/

    private float headerBottom() {
        return mHeaderHeight + mHeaderRowPadding * 2;
    }

    /**
     * Where midnight lies before vertical scrolling.
     */
    private float gridTop() {
        return headerBottom() + mHeaderMarginBottom;
    }

    private float widthPerDay() {
        return (getWidth() - mHeaderColumnWidth - mColumnGap * (mNumberOfVisibleDays - 1)) / mNumberOfVisibleDays;
    }

    private float dayWidth() {
        return widthPerDay() + mColumnGap;
    }

    private static Calendar today() {
        return dayStart(Calendar.getInstance());
    }

    private static Calendar dayStart(Calendar time) {
        Calendar day = (Calendar) time.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private static int daysFromToday(Calendar date) {
        return (int) Math.round((dayStart(date).getTimeInMillis() - today().getTimeInMillis()) / (double) DAY_MILLIS);
    }

    private static Calendar dayAt(int daysFromToday) {
        Calendar day = today();
        day.add(Calendar.DATE, daysFromToday);
        return day;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * The time of a day at a height of the view, in quarter hours.
     */
    private Calendar timeAtY(Calendar day, float y) {
        int minutes = Math.round((y - gridTop() - mCurrentOrigin.y) / mHourHeight * 4) * 15;
        Calendar time = dayStart(day);
        time.add(Calendar.MINUTE, Math.max(0, Math.min(24 * 60, minutes)));
        return time;
    }

    /**
     * The day and time under a point of the grid, or null over the header or the time column.
     */
    private Calendar timeAtPoint(float x, float y) {
        if (x <= mHeaderColumnWidth || y <= headerBottom() || getWidth() == 0) {
            return null;
        }
        int day = (int) Math.floor((x - mHeaderColumnWidth - mCurrentOrigin.x) / dayWidth());
        float hours = (y - gridTop() - mCurrentOrigin.y) / mHourHeight;
        Calendar time = dayAt(day);
        int minutes = Math.max(0, Math.min(24 * 60 - 1, (int) (hours * 60)));
        time.add(Calendar.MINUTE, minutes);
        return time;
    }

    /*------------------------------------ drawing ------------------------------------*/

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0) {
            return;
        }
        if (mScrollToDay != null) {
            mCurrentOrigin.x = -daysFromToday(mScrollToDay) * dayWidth();
            mScrollToDay = null;
        }
        mCurrentOrigin.y = clampY(mCurrentOrigin.y);

        int firstDay = (int) Math.floor(-mCurrentOrigin.x / dayWidth());
        Calendar firstVisibleDay = dayAt(firstDay);
        if (mFirstVisibleDay == null || !isSameDay(firstVisibleDay, mFirstVisibleDay)) {
            Calendar old = mFirstVisibleDay;
            mFirstVisibleDay = firstVisibleDay;
            if (mScrollListener != null) {
                mScrollListener.onFirstVisibleDayChanged(firstVisibleDay, old);
            }
        }

        Calendar today = today();
        float top = headerBottom();
        float gridTop = gridTop() + mCurrentOrigin.y;

        // Day columns with their hour lines and diaries, under the header.
        canvas.save();
        canvas.clipRect(mHeaderColumnWidth, top, getWidth(), getHeight());
        mDiaryRects.clear();
        for (int d = firstDay; d <= firstDay + mNumberOfVisibleDays; d++) {
            float left = mHeaderColumnWidth + mCurrentOrigin.x + d * dayWidth();
            float right = left + widthPerDay();
            Calendar day = dayAt(d);
            if (isSameDay(day, today)) {
                mFillPaint.setColor(mTodayBackgroundColor);
                canvas.drawRect(left, top, right, getHeight(), mFillPaint);
            }
            for (int hour = 0; hour <= 24; hour++) {
                float y = gridTop + hour * mHourHeight;
                canvas.drawLine(left, y, right, y, mLinePaint);
            }
            drawDiaries(canvas, day, left, right, gridTop);
        }
        canvas.restore();

        // Hour labels and the time block's start and end.
        canvas.save();
        canvas.clipRect(0, top, mHeaderColumnWidth, getHeight());
        float labelX = mHeaderColumnWidth - mHeaderColumnPadding;
        for (int hour = 0; hour < 24; hour++) {
            float y = gridTop + hour * mHourHeight;
            mTimeLineYMap.put(hour, y);
            canvas.drawText(interpreter().interpretTime(hour), labelX, y + mTimeTextHeight / 2, mTimeTextPaint);
        }
        drawIndexTime(canvas, mStartCalendar, labelX, gridTop);
        drawIndexTime(canvas, mEndCalendar, labelX, gridTop);
        canvas.restore();

        // Header row of dates over everything that scrolled under it.
        mFillPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), top, mFillPaint);
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.save();
        canvas.clipRect(mHeaderColumnWidth, 0, getWidth(), top);
        float baseline = mHeaderRowPadding - mHeaderTextPaint.ascent();
        for (int d = firstDay; d <= firstDay + mNumberOfVisibleDays; d++) {
            float left = mHeaderColumnWidth + mCurrentOrigin.x + d * dayWidth();
            Calendar day = dayAt(d);
            mHeaderTextPaint.setColor(isSameDay(day, today) ? mTodayTextColor : mHeaderTextColor);
            canvas.drawText(interpreter().interpretDate(day), left + widthPerDay() / 2, baseline, mHeaderTextPaint);
        }
        canvas.restore();
    }

    /**
     * Draws the diaries that start on a day. Diaries that overlap share the column side by side.
     */
    private void drawDiaries(Canvas canvas, Calendar day, float left, float right, float gridTop) {
        if (mMonthLoader == null) {
            return;
        }
        List<WeekViewDiary> diaries = new ArrayList<>();
        for (WeekViewDiary diary : mMonthLoader.getDiaries(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1)) {
            if (diary.getStartTime() != null && diary.getEndTime() != null && isSameDay(diary.getStartTime(), day)) {
                diaries.add(diary);
            }
        }
        // In order of start, each diary takes the first lane free at its start.
        Collections.sort(diaries, (a, b) -> Long.compare(a.getStartTime().getTimeInMillis(), b.getStartTime().getTimeInMillis()));
        List<Long> laneEnds = new ArrayList<>();
        int[] lanes = new int[diaries.size()];
        for (int i = 0; i < diaries.size(); i++) {
            long start = diaries.get(i).getStartTime().getTimeInMillis();
            int lane = 0;
            while (lane < laneEnds.size() && laneEnds.get(lane) > start) {
                lane++;
            }
            long end = Math.max(start + 1, diaries.get(i).getEndTime().getTimeInMillis());
            if (lane == laneEnds.size()) {
                laneEnds.add(end);
            } else {
                laneEnds.set(lane, end);
            }
            lanes[i] = lane;
        }
        float laneWidth = (right - left) / Math.max(1, laneEnds.size());
        long dayStart = day.getTimeInMillis();
        for (int i = 0; i < diaries.size(); i++) {
            WeekViewDiary diary = diaries.get(i);
            float startHours = (diary.getStartTime().getTimeInMillis() - dayStart) / 3600000f;
            float endHours = Math.min(24f, (diary.getEndTime().getTimeInMillis() - dayStart) / 3600000f);
            float rectTop = gridTop + startHours * mHourHeight;
            float rectBottom = Math.max(rectTop + mHourHeight / 4f, gridTop + endHours * mHourHeight);
            RectF rect = new RectF(left + lanes[i] * laneWidth + 1, rectTop + 1, left + (lanes[i] + 1) * laneWidth - 1, rectBottom - 1);
            mFillPaint.setColor(diary.getColor() != 0 ? diary.getColor() : mDefaultDiaryColor);
            canvas.drawRect(rect, mFillPaint);
            if (diary.getName() != null && rect.width() > mDiaryPadding * 2) {
                CharSequence name = TextUtils.ellipsize(diary.getName(), mDiaryTextPaint, rect.width() - mDiaryPadding * 2, TextUtils.TruncateAt.END);
                canvas.save();
                canvas.clipRect(rect);
                canvas.drawText(name, 0, name.length(), rect.left + mDiaryPadding, rect.top + mDiaryPadding - mDiaryTextPaint.ascent(), mDiaryTextPaint);
                canvas.restore();
            }
            mDiaryRects.add(new DiaryRect(diary, rect));
        }
    }

    /**
     * Marks a time of the block's day on the time column; its end may be the next midnight.
     */
    private void drawIndexTime(Canvas canvas, Calendar time, float x, float gridTop) {
        if (time == null || mStartCalendar == null) {
            return;
        }
        float hours = Math.min(24f, (time.getTimeInMillis() - dayStart(mStartCalendar).getTimeInMillis()) / 3600000f);
        float y = gridTop + hours * mHourHeight;
        String text = hours >= 24 ? "24:00"
                : String.format(Locale.getDefault(), "%02d:%02d", time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        mFillPaint.setColor(Color.WHITE);
        canvas.drawRect(0, y - mTimeTextHeight, mHeaderColumnWidth, y + mTimeTextHeight, mFillPaint);
        canvas.drawText(text, x, y + mTimeTextHeight / 2, mIndexTimePaint);
    }

    private DateTimeInterpreter interpreter() {
        if (mDateTimeInterpreter == null) {
            mDateTimeInterpreter = new DateTimeInterpreter() {
                @Override
                public String interpretDate(Calendar date) {
                    return (date.get(Calendar.MONTH) + 1) + "/" + date.get(Calendar.DAY_OF_MONTH);
                }

                @Override
                public String interpretTime(int hour) {
                    return String.format(Locale.getDefault(), "%02d:00", hour);
                }
            };
        }
        return mDateTimeInterpreter;
    }

    /**
     * Sizes the header and the time column from the text size and the hour labels.
     */
    private void measureTexts() {
        Rect bounds = new Rect();
        mTimeTextPaint.getTextBounds("00:00", 0, 5, bounds);
        mTimeTextHeight = bounds.height();
        float timeTextWidth = 0;
        for (int hour = 0; hour < 24; hour++) {
            timeTextWidth = Math.max(timeTextWidth, mTimeTextPaint.measureText(interpreter().interpretTime(hour)));
        }
        mHeaderColumnWidth = timeTextWidth + mHeaderColumnPadding * 2;
        mHeaderHeight = mHeaderTextPaint.descent() - mHeaderTextPaint.ascent();
        mHeaderMarginBottom = mTimeTextHeight / 2;
    }

    /*------------------------------------ scrolling and touch ------------------------------------*/

    private float clampY(float y) {
        float min = Math.min(0, getHeight() - (gridTop() + 24 * mHourHeight + mHeaderMarginBottom));
        return Math.max(min, Math.min(0, y));
    }

    /**
     * Scrolls the hours by dy; moveBlock carries the time block along so that it keeps its time.
     */
    private void scrollHours(float dy, boolean moveBlock) {
        float y = clampY(mCurrentOrigin.y + dy);
        float moved = y - mCurrentOrigin.y;
        mCurrentOrigin.y = y;
        if (moveBlock && mDragScaleView != null && mDragScaleView.getVisibility() == View.VISIBLE) {
            mDragScaleViewShift += moved;
            int whole = (int) mDragScaleViewShift;
            mDragScaleView.offsetTopAndBottom(whole);
            mDragScaleViewShift -= whole;
        }
        invalidate();
    }

    private void scrollToDayOrigin(float target) {
        mScroller.forceFinished(true);
        mScrollerHorizontal = true;
        mScroller.startScroll((int) mCurrentOrigin.x, 0, (int) (target - mCurrentOrigin.x), 0, 250);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            if (mScrollerHorizontal) {
                mCurrentOrigin.x = mScroller.getCurrX();
                invalidate();
            } else {
                scrollHours(mScroller.getCurrY() - mCurrentOrigin.y, true);
            }
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (mScrollingHorizontally && mScroller.isFinished()) {
                scrollToDayOrigin(Math.round(mCurrentOrigin.x / dayWidth()) * dayWidth());
            }
            mScrollingHorizontally = false;
            mScrollingVertically = false;
        }
        return handled;
    }

    private final GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            mScroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mScrollingHorizontally && !mScrollingVertically) {
                mScrollingHorizontally = Math.abs(distanceX) > Math.abs(distanceY);
                mScrollingVertically = !mScrollingHorizontally;
            }
            if (mScrollingHorizontally) {
                mCurrentOrigin.x -= distanceX;
                invalidate();
            } else {
                scrollHours(-distanceY, true);
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (mScrollingHorizontally) {
                double days = mCurrentOrigin.x / dayWidth();
                scrollToDayOrigin((float) (velocityX > 0 ? Math.ceil(days) : Math.floor(days)) * dayWidth());
            } else {
                mScroller.forceFinished(true);
                mScrollerHorizontal = false;
                int min = (int) clampY(-Float.MAX_VALUE);
                mScroller.fling(0, (int) mCurrentOrigin.y, 0, (int) velocityY, 0, 0, min, 0);
                postInvalidateOnAnimation();
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            DiaryRect hit = diaryAt(e.getX(), e.getY());
            if (hit != null) {
                if (mDiaryClickListener != null) {
                    mDiaryClickListener.onDiaryClick(hit.diary, hit.rect);
                }
                return true;
            }
            Calendar time = timeAtPoint(e.getX(), e.getY());
            if (time != null && mEmptyViewClickListener != null) {
                mEmptyViewClickListener.onEmptyViewClicked(time, e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            DiaryRect hit = diaryAt(e.getX(), e.getY());
            if (hit != null) {
                if (mDiaryLongPressListener != null) {
                    mDiaryLongPressListener.onDiaryLongPress(hit.diary, hit.rect);
                }
                return;
            }
            Calendar time = timeAtPoint(e.getX(), e.getY());
            if (time != null && mEmptyViewLongPressListener != null) {
                mEmptyViewLongPressListener.onEmptyViewLongPress(time);
            }
        }
    };

    private DiaryRect diaryAt(float x, float y) {
        if (y <= headerBottom()) {
            return null;
        }
        for (DiaryRect diaryRect : mDiaryRects) {
            if (diaryRect.rect.contains(x, y)) {
                return diaryRect;
            }
        }
        return null;
    }

    /**
     * Scrolls the hours on (1001 later, 1002 earlier) until stopVerticaltAnimation or the end of
     * the day, updating the time block's start and end as it goes.
     */
    public void startVerticaltAnimation(int direction) {
        if (mVerticalAnimation == direction) {
            return;
        }
        stopVerticaltAnimation();
        mVerticalAnimation = direction;
        post(mVerticalAnimationStep);
    }

    public void stopVerticaltAnimation() {
        mVerticalAnimation = 0;
        removeCallbacks(mVerticalAnimationStep);
    }

    /*------------------------------------ time block ------------------------------------*/

    public void setDragScaleView(DragScaleView dragScaleView) {
        this.mDragScaleView = dragScaleView;
    }

    /**
     * Marks a tapped time's whole hour as the block's start.
     */
    public void showStartIndexTime(Calendar time) {
        mStartCalendar = dayStart(time);
        mStartCalendar.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        invalidate();
    }

    public void showEndIndexTime(Calendar time) {
        mEndCalendar = (Calendar) time.clone();
        invalidate();
    }

    /**
     * Takes the block's start from the top of the dragged block, on the day it was shown for.
     */
    public void showStartIndexTime() {
        if (mDragScaleView != null && mStartCalendar != null) {
            mStartCalendar = timeAtY(mStartCalendar, mDragScaleView.getY());
            invalidate();
        }
    }

    /**
     * Takes the block's end from the bottom of the dragged block.
     */
    public void showEndIndexTime() {
        if (mDragScaleView != null && mStartCalendar != null) {
            mEndCalendar = timeAtY(mStartCalendar, mDragScaleView.getY() + mDragScaleView.getHeight());
            invalidate();
        }
    }

    public void clearIndexTime() {
        mStartCalendar = null;
        mEndCalendar = null;
        invalidate();
    }

    public Calendar getmStartCalendar() {
        return mStartCalendar;
    }

    public Calendar getmEndCalendar() {
        return mEndCalendar;
    }

    /**
     * The height of each hour line (hour of the day to y) as last drawn.
     */
    public Map<Integer, Float> getmTimeLineYMap() {
        return mTimeLineYMap;
    }

    /*------------------------------------ settings ------------------------------------*/

    public int getHourHeight() {
        return mHourHeight;
    }

    public int getNumberOfVisibleDays() {
        return mNumberOfVisibleDays;
    }

    /**
     * Keeps the first visible day where it is.
     */
    public void setNumberOfVisibleDays(int numberOfVisibleDays) {
        int firstDay = getWidth() == 0 ? 0 : (int) Math.floor(-mCurrentOrigin.x / dayWidth());
        this.mNumberOfVisibleDays = numberOfVisibleDays;
        if (getWidth() != 0) {
            mCurrentOrigin.x = -firstDay * dayWidth();
        }
        invalidate();
    }

    public void setColumnGap(int columnGap) {
        this.mColumnGap = columnGap;
        invalidate();
    }

    public void setTextSize(int textSize) {
        mHeaderTextPaint.setTextSize(textSize);
        mTimeTextPaint.setTextSize(textSize);
        mIndexTimePaint.setTextSize(textSize);
        measureTexts();
        invalidate();
    }

    public void setDiaryTextSize(int diaryTextSize) {
        mDiaryTextPaint.setTextSize(diaryTextSize);
        invalidate();
    }

    public void setDateTimeInterpreter(DateTimeInterpreter dateTimeInterpreter) {
        this.mDateTimeInterpreter = dateTimeInterpreter;
        measureTexts();
        invalidate();
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener monthChangeListener) {
        this.mMonthLoader = new MonthLoader(monthChangeListener);
        invalidate();
    }

    /**
     * Drops the loaded months, so the next drawing asks the listener again.
     */
    public void notifyDatasetChanged() {
        if (mMonthLoader != null) {
            mMonthLoader.clear();
        }
        invalidate();
    }

    /**
     * Shows a date as the first visible day; before the view has a size this waits for the first
     * drawing.
     */
    public void goToDate(Calendar date) {
        mScroller.forceFinished(true);
        if (getWidth() == 0) {
            mScrollToDay = date;
        } else {
            mCurrentOrigin.x = -daysFromToday(date) * dayWidth();
        }
        invalidate();
    }

    public void setOnDiaryClickListener(DiaryClickListener listener) {
        this.mDiaryClickListener = listener;
    }

    public void setDiaryLongPressListener(DiaryLongPressListener listener) {
        this.mDiaryLongPressListener = listener;
    }

    public void setEmptyViewClickListener(EmptyViewClickListener listener) {
        this.mEmptyViewClickListener = listener;
    }

    public void setEmptyViewLongPressListener(EmptyViewLongPressListener listener) {
        this.mEmptyViewLongPressListener = listener;
    }

    public void setScrollListener(ScrollListener listener) {
        this.mScrollListener = listener;
    }

    private static class DiaryRect {
        final WeekViewDiary diary;
        final RectF rect;

        DiaryRect(WeekViewDiary diary, RectF rect) {
            this.diary = diary;
            this.rect = rect;
        }
    }

    public interface DiaryClickListener {
        void onDiaryClick(WeekViewDiary event, RectF eventRect);
    }

    public interface DiaryLongPressListener {
        void onDiaryLongPress(WeekViewDiary event, RectF eventRect);
    }

    /**
     * time is the day and time under the tap; x and y are where it was, in the view.
     */
    public interface EmptyViewClickListener {
        void onEmptyViewClicked(Calendar time, float x, float y);
    }

    public interface EmptyViewLongPressListener {
        void onEmptyViewLongPress(Calendar time);
    }

    public interface ScrollListener {
        /**
         * @param oldFirstVisibleDay null on the first drawing
         */
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
    }
}
