/*
 * Draws a rounded, labelled block that the user resizes from its top or bottom edge or moves by
 * its middle. A press records the view's bounds and picks a zone with getDirection. Each move
 * adjusts those bounds, lays the view out again and reports the zone to the DragTouchListener,
 * which turns it into times. Near the top or bottom border the view asks the WeekView to scroll. A
 * single tap reports the WeekView's start and end calendars to the TimeBlockClickListener.
 * setmWeekView and setCalendarView must be called before layout, drawing or touch, since
 * onMeasure, onDraw and onTouch use those views.
 */
package com.alamkanak.weekview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evberia.lib.common.screen.displayUtils.DisplayUtils;

import java.util.Calendar;

/**
 * 可自由拉伸缩放的矩形控件
 */
public class DragScaleView extends View implements View.OnTouchListener {

    /**
     * 编辑状态中代表左上角收缩的变量
     */
    public final static int LEFT_TOP = 17;
    /**
     * 编辑状态中代表右上角收缩的变量
     */
    public final static int RIGHT_TOP = 18;
    /**
     * 编辑状态中代表左下角收缩的变量
     */
    public final static int LEFT_BOTTOM = 19;
    /**
     * 编辑状态中代表右下角收缩的变量
     */
    public final static int RIGHT_BOTTOM = 20;
    /**
     * 编辑状态中代表向上收缩的变量
     */
    public final static int TOP = 21;
    /**
     * 编辑状态中代表向左收缩的变量
     */
    public final static int LEFT = 22;
    /**
     * 编辑状态中代表向下收缩的变量
     */
    public final static int BOTTOM = 23;
    /**
     * 编辑状态中代表向右收缩的变量
     */
    public final static int RIGHT = 24;
    /**
     * 编辑状态中代表拖动中心区域
     */
    public final static int CENTER = 25;
    /**
     * Raw screen coordinates of the last handled touch, updated after each move so that offsets
     * are per event.
     */
    protected int lastX;
    protected int lastY;
    /**
     * Slack in pixels the view may extend past the screen edges; the size checks also subtract it
     * from both sides.
     */
    private int offset = 40;
    /**
     * Bounds captured on press; top and bottom edit them, and delDrag lays the view out with them.
     */
    private int oriLeft;
    private int oriRight;
    private int oriTop;
    private int oriBottom;
    /**
     * 上边界
     */
    private float borderTop = 0;
    /**
     * 整体区域的下边界
     */
    private float borderBtoom = 0;
    protected Paint paint = new Paint();
    protected int screenWidth;
    protected int screenHeight;
    int color = Color.RED;
    int alpha = 0xff;
    int mimWidth = 100;
    /**
     * Minimum height for resizing, compared against the height minus 2 * offset.
     */
    int mimHeight = 100;
    /**
     * Zone chosen on press (one of the constants above), or 0 after release.
     */
    private int dragDirection;
    DragTouchListener dragTouchListener;
    Context mContext;
    WeekView mWeekView;
    CustomCalendarView calendarView;
    TimeBlockClickListener timeBlockClickListener;
    /**
     * When false, centre drags move the view only vertically.
     */
    boolean leftOrRightScolling = false;
    int mHeigt = 0;
    int mWidth = 0;

    public DragScaleView(Context context) {
        super(context);
        initView(context);
    }

    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected void initScreenW_H() {
        // Screen height less 40 px is the bottom limit for moves and resizes.
        screenHeight = this.getResources().getDisplayMetrics().heightPixels - 40;
        screenWidth = this.getResources().getDisplayMetrics().widthPixels;// 屏幕宽度
    }

    private void initView(Context context) {
        this.mContext = context;
        this.setOnTouchListener(this);
        initScreenW_H();
        mWidth = getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 改变背景颜色
        paint.setColor(color);
        // 透明度
        paint.setAlpha(alpha);
        // 设置画笔样式:填充
        paint.setStyle(Paint.Style.FILL);
        // 使长度固定
        mHeigt = getHeight();
        // Block width is the WeekView width minus the header height and both header row paddings,
        // split by the visible days, minus 20 dp. Its height follows the current view height.
        float headerWidth = mWeekView.getWidth() - (mWeekView.mHeaderHeight
                + mWeekView.mHeaderRowPadding * 2);
        float blockWidth = headerWidth / mWeekView.getNumberOfVisibleDays() -
                DisplayUtils.getInstance().dip2px(getContext(), 20);
        RectF rectF = new RectF(0, 0, blockWidth, mHeigt);
        canvas.drawRoundRect(rectF, 20, 20, paint);
        Paint textPaint = new Paint();
        textPaint.setTextSize(DisplayUtils.getInstance().sp2px(getContext(), 14));
        textPaint.setColor(Color.WHITE);
        canvas.drawText("添加日程", 30, 50, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the same split as in onDraw, but minus 10 px instead of 20 dp.
        int measureWidth = (int) ((mWeekView.getWidth() - (mWeekView.mHeaderHeight
                + mWeekView.mHeaderRowPadding * 2))
                / mWeekView.getNumberOfVisibleDays() - 10);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth, heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Offsets use raw screen coordinates, which the view's own movement does not shift, while
        // the zone test uses coordinates local to the view.
        int ea = event.getAction();
        // 获取相对屏幕的坐标，即以屏幕左上角为原点
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (ea) {
            case MotionEvent.ACTION_DOWN:
                // 获取相对View的坐标，即以此View左上角为原点
                oriLeft = v.getLeft();
                oriRight = v.getRight();
                oriTop = v.getTop();
                oriBottom = v.getBottom();

                lastY = y;
                lastX = x;

                dragDirection = getDirection(v, (int) event.getX(), (int) event.getY());

                break;
            case MotionEvent.ACTION_MOVE:
                // 偏移量
                int offsetX = x - lastX;
                int offsetY = y - lastY;
                // Once the block is taller than the calendar, the zone is replaced by the drag
                // direction: dragging down picks TOP and dragging up picks BOTTOM.
                if (getHeight() > calendarView.getHeight()) {
                    if (offsetY > 0) {
                        dragDirection = TOP;
                    } else {
                        dragDirection = BOTTOM;
                    }
                }
                delDrag(v, event, offsetX, offsetY);

                // After the move, the WeekView scrolls if the block is at or above borderTop and
                // moving up, or reaches borderBtoom and is moving down. Any position strictly
                // between the two borders stops the scroll.
                int bottom = (int) getY() + getHeight();
                if (getY() < borderTop ||
                        getY() == borderTop) {
                    // 到达上边界时向上滚动
                    if (offsetY < 0) {
                        mWeekView.startVerticaltAnimation(1002);
                    }
                } else if (borderBtoom < bottom ||
                        borderBtoom == bottom) {
                    // 到达下边界时向下滚动
                    if (offsetY > 0) {
                        mWeekView.startVerticaltAnimation(1001);
                    }
                } else {
                    mWeekView.stopVerticaltAnimation();
                }

                break;
            case MotionEvent.ACTION_UP:
                // Cleared before the listener call, so the listener receives 0 for the release.
                dragDirection = 0;
                mWeekView.stopVerticaltAnimation();
                break;
            default:
                break;
        }
        // 回调父类的拖拽监听的onTouch方法
        if (null != dragTouchListener) {
            dragTouchListener.dragOnTouch(v, event, dragDirection);
        }
        // The detector sees every event; its onDown returns true so it keeps tracking the gesture
        // and can report a tap.
        return mGestureDetector.onTouchEvent(event);
    }
    GestureDetector mGestureDetector = new GestureDetector(mContext, new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
        @Override
        public void onShowPress(MotionEvent e) {
        }
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            e.getX();
            // Called without a null check, so a TimeBlockClickListener must be set before the
            // first tap.
            timeBlockClickListener.timeBlockClick(mWeekView.getmStartCalendar(), mWeekView.getmEndCalendar());
            return false;
        }
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }
        @Override
        public void onLongPress(MotionEvent e) {
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });

    /**
     * 执行拖动或者缩放
     *
     * @param v
     * @param event
     * @param offsetX 较上次移动X偏移量
     * @param offsetY 较上次移动Y偏移量
     */
    protected void delDrag(View v, MotionEvent event, int offsetX, int offsetY) {

        // Only BOTTOM, TOP and CENTER change anything; the corner zones, LEFT, RIGHT and 0 fall
        // through.
        if (dragDirection == LEFT ||
                dragDirection == RIGHT) {
            // 不做处理
        } else if (dragDirection == BOTTOM) {
            bottom(offsetY);
        } else if (dragDirection == TOP) {
            top(offsetY);
        } else if (dragDirection == CENTER) {
            center(v, offsetX, offsetY);
        }
        // Resizes edit the pressed bounds, so those are applied here, while center has already
        // laid the view out itself. For the other zones this re-applies the bounds from the press.
        if (dragDirection != CENTER) {
            v.layout(oriLeft, oriTop, oriRight, oriBottom);
        }
        invalidate();

        // Resets the reference point so the next move's offset is measured from this event.
        lastX = (int) event.getRawX();
        lastY = (int) event.getRawY();
    }

    /**
     * 居中移动
     *
     * @param v
     * @param offsetX 偏移值
     * @param offsetY 偏移值
     */
    private void center(View v, int offsetX, int offsetY) {
        // Moves the view by the offsets while keeping its size. A side pushed past -offset, or
        // past screen size + offset, is pinned there, and the opposite side is set from the view's
        // width or height. E.g. with offset 40, a top of -60 becomes -40.
        int left = v.getLeft();
        int right = v.getRight();
        int top = v.getTop();
        int bottom = v.getBottom();
        top += offsetY;
        bottom += offsetY;
        if (leftOrRightScolling) {
            left += offsetX;
            right += offsetX;
            if (left < -offset) {
                left = -offset;
                right = left + v.getWidth();
            }
            if (right > screenWidth + offset) {
                right = screenWidth + offset;
                left = right - v.getWidth();
            }
        }
        if (top < -offset) {
            top = -offset;
            bottom = top + v.getHeight();
        }
        if (bottom > screenHeight + offset) {
            bottom = screenHeight + offset;
            top = bottom - v.getHeight();
        }
        v.layout(left, top, right, bottom);
    }

    /**
     * 向上缩放
     *
     * @param offsetY
     */
    public void top(int offsetY) {
        // Moves the top edge, no higher than -offset, and keeps the height minus 2 * offset at
        // least mimHeight. E.g. mimHeight 60, bottom 500 and a new top of 400 give 20, so the top
        // becomes 500 - 80 - 60 = 360.
        oriTop += offsetY;
        if (oriTop < -offset) {
            oriTop = -offset;
        }
        if (oriBottom - oriTop - 2 * offset < mimHeight) {
            oriTop = oriBottom - 2 * offset - mimHeight;
        }
    }

    /**
     * 向下缩放
     *
     * @param offsetY
     */
    public void bottom(int offsetY) {
        // Same rule for the bottom edge, which stops at screenHeight + offset; if the two limits
        // conflict, the minimum-height rule wins because it runs last.
        oriBottom += offsetY;
        if (oriBottom > screenHeight + offset) {
            oriBottom = screenHeight + offset;
        }
        if (oriBottom - oriTop - 2 * offset < mimHeight) {
            oriBottom = oriTop + 2 * offset + mimHeight;
        }
    }

    /**
     * 向右缩放
     *
     * @param offsetX
     */
    private void right(int offsetX) {
        oriRight += offsetX;
        if (oriRight > screenWidth + offset) {
            oriRight = screenWidth + offset;
        }
        if (oriRight - oriLeft - 2 * offset < mimWidth) {
            oriRight = oriLeft + 2 * offset + mimWidth;
        }
    }

    /**
     * 向左缩放
     *
     * @param offsetX
     */
    private void left(int offsetX) {
        oriLeft += offsetX;
        if (oriLeft < -offset) {
            oriLeft = -offset;
        }
        if (oriRight - oriLeft - 2 * offset < mimWidth) {
            oriLeft = oriRight - 2 * offset - mimWidth;
        }
    }


    /**
     * 判断点击button的不同区域，判断用户想要图片的移动方式 <br>
     * 1、左上角 －> 向左上角方向缩放 <br>
     * 2、右上角 -> 向右上角方向缩放 <br>
     * 3、左下角 -> 向左下角方向缩放 <br>
     * 4、右下角 -> 向右下角方向缩放 <br>
     * 5、左边界 -> 向左缩放 <br>
     * 6、上边界 -> 向上缩放 <br>
     * 7、右边界 -> 向右缩放 <br>
     * 8、下边界 -> 向下缩放 <br>
     * 9、中间区域 -> 移动 <br>
     *
     * @param v
     * @param x
     * @param y
     * @return
     */
    public int getDirection(View v, int x, int y) {
        // x and y are local to the view; each zone is an 80 px band along an edge, and corners are
        // tested before edges. E.g. in a 300 x 200 view, (150, 190) lies 10 px from the bottom and
        // gives BOTTOM, while (150, 100) gives CENTER. A view shorter or narrower than 160 px has
        // no CENTER band, since every point lies within 80 px of one of the two opposite edges.
        int left = v.getLeft();
        int right = v.getRight();
        int bottom = v.getBottom();
        int top = v.getTop();
        if (x < 80 && y < 80) {
            return LEFT_TOP;
        }
        if (y < 80 && (right - left - x) < 80) {
            return RIGHT_TOP;
        }
        if (x < 80 && (bottom - top - y) < 80) {
            return LEFT_BOTTOM;
        }
        if ((right - left - x) < 80 && (bottom - top - y) < 80) {
            return RIGHT_BOTTOM;
        }
        if (x < 80) {
            return LEFT;
        }
        if (y < 80) {
            return TOP;
        }
        if ((right - left - x) < 80) {
            return RIGHT;
        }
        if ((bottom - top - y) < 80) {
            return BOTTOM;
        }

        return CENTER;
    }

    public int getCutWidth() {
        // Size left after removing offset on both sides, e.g. a width of 300 gives 220.
        return this.getWidth() - 2 * offset;
    }

    public int getCutHeight() {
        return this.getHeight() - 2 * offset;
    }

    /**
     * 设置缩放的最小宽度
     */
    public void setMimWidth(int mimWidth) {
        this.mimWidth = mimWidth;
    }

    /**
     * 设置缩放的最小高度
     *
     * @param mimHeight
     */
    public void setMimHeight(int mimHeight) {
        this.mimHeight = mimHeight;
    }

    /**
     * 设置改变的颜色
     */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /**
     * 设置透明度
     *
     * @param alpha
     */
    public void setAlpha(int alpha) {
        // Stores the paint's 0–255 alpha used by onDraw; as an int overload it leaves View's float
        // alpha untouched.
        this.alpha = alpha;
        invalidate();
    }

    /**
     * 是否要左右移动
     *
     * @param leftOrRightScolling
     */
    public void setLeftOrRightScolling(boolean leftOrRightScolling) {
        this.leftOrRightScolling = leftOrRightScolling;
        invalidate();
    }

    public void setDragTouchListener(DragTouchListener dragTouchListener) {
        this.dragTouchListener = dragTouchListener;
    }

    /**
     * 获取最后一次的x值
     */
    public int getLastX() {
        return lastX;
    }

    /**
     * 获取最后一次的Y值
     */
    public int getLastY() {
        return lastY;
    }

    /**
     * 设置控件高度
     *
     * @param mHeigt
     */
    public void setmHeigt(int mHeigt) {
        this.mHeigt = mHeigt;
        invalidate();
    }

    /**
     * 设置上边界
     */
    public void setBorderTop(float borderTop) {
        this.borderTop = borderTop;
    }

    /**
     * 设置下边界
     */
    public void setBorderBtoom(float borderBtoom) {
        this.borderBtoom = borderBtoom;
    }

    public float getBorderBtoom() {
        return borderBtoom;
    }

    /**
     * 设置关联的WeekView
     *
     * @param mWeekView
     */
    public void setmWeekView(WeekView mWeekView) {
        this.mWeekView = mWeekView;
        invalidate();
    }

    public void setCalendarView(CustomCalendarView calendarView) {
        this.calendarView = calendarView;
    }

    /**
     * 监听view拖动的OnTouch
     *
     */
    public interface DragTouchListener {
        /**
         * moving is the zone in use: one of the constants above, or 0 on release.
         */
        void dragOnTouch(View view, MotionEvent event, int moving);
    }

    public interface TimeBlockClickListener {
        /**
         * Receives the WeekView's current start and end calendars when the block is tapped.
         */
        void timeBlockClick(Calendar startCalendar, Calendar endCalendar);
    }

    public void setTimeBlockClickListener(TimeBlockClickListener timeBlockClickListener) {
        this.timeBlockClickListener = timeBlockClickListener;
    }
}
