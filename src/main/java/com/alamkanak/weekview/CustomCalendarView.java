/*
 * Lays a draggable time block over a WeekView schedule and keeps the block's start and end times
 * in step with its position. A click on an empty area either places the block at the clicked hour
 * and day column, with a one-hour range starting at that whole hour, or hides the block if it is
 * already shown. During a drag, the block's pixel offset becomes a time offset scaled by the hour
 * height. On release those times become the base for the next drag. init, run by every
 * constructor, links the two child views to each other and to this view.
 */
package com.alamkanak.weekview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomCalendarView extends RelativeLayout {
    Context context;
    /**
     * 点击空白处显示出的一个时间段
     */
    DragScaleView dragScaleView;
    /**
     * 日程表
     */
    WeekView mWeekView;
    /**
     * Y of the schedule's first hour line: header height, twice the header row padding, the scroll
     * origin, the header's bottom margin and the time text height. It is taken once in init, so
     * later scrolling does not change it.
     */
    float topBorder;
    /**
     * Screen position of the current press, reset on each ACTION_DOWN; showTimeBlock also stores
     * the block's margins here.
     */
    float startX;
    float startY;
    /**
     * Hour of day of the last empty-area click, or -1 before the first click.
     */
    int startHour = -1;
    Long newTime;
    /**
     * Start and end currently shown for the block; they are rewritten as the block moves and
     * copied to lastBeginDate and lastFinishDate on release.
     */
    Date newdate = null;
    Date finishDate = null;
    Calendar startCalendar;
    Date starDateHour;
    DragScaleView.TimeBlockClickListener timeBlockClickListener;

    /**
     * Also passes the listener to the block, which calls it on a single tap.
     */
    public void setTimeBlockClickListener(DragScaleView.TimeBlockClickListener timeBlockClickListener) {
        this.timeBlockClickListener = timeBlockClickListener;
        dragScaleView.setTimeBlockClickListener(timeBlockClickListener);
    }

    /**
     * DragScaleView拖动监听
     * 记录上次偏移的时间段开始时间、结束时间
     * 记录下本次按下的时间段开始时间、结束时间
     * 本次松手是记下本次时间段开始时间、结束时间
     */
    Date lastBeginDate = null;
    Date lastFinishDate = null;
    /**
     * Base times a drag is measured from; a press reloads them from the last released times once a
     * drag has happened since the block was shown.
     */
    Date startBeginDate = null;
    Date startFinisDate = null;
    DragScaleView.DragTouchListener dragTouchListener = new DragScaleView.DragTouchListener() {
        @Override
        public void dragOnTouch(View v, MotionEvent event, int moving) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //默认初始按下点是显示的时间轴上的位置
                startX = event.getRawX();
                startY = event.getRawY();
                //上次有偏移存在时，按上次偏移后的时间段进行偏移
                if (lastBeginDate != null) {
                    startBeginDate = lastBeginDate;
                    startFinisDate = lastFinishDate;
                }
            } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
                float currentX = event.getRawX();
                float currentY = event.getRawY();
                //记录下本次滑动的偏移距离
                float offsetX = currentX - startX;
                float offsetY = currentY - startY;
                //根据偏移距离对Date进行偏移、并显示
                moveTimeRect(moving, topBorder, offsetY);
            } else if (MotionEvent.ACTION_UP == event.getAction()) {
                //现在显示的是偏移后的，那么现在显示的应该是上次偏移的
                lastBeginDate = newdate;
                lastFinishDate = finishDate;
            }
        }
    };
    /**
     * 空白处点击时调用，点击到具体几号，以及点击的点是向上移动还是向下移动，并刷新dragScaleView位置
     */
    WeekView.EmptyViewClickListener emptyViewClickListener = new WeekView.EmptyViewClickListener() {
        @Override
        public void onEmptyViewClicked(Calendar time, float x, float y) {
            for (int i = 0; i < getWeekView().getmTimeLineYMap().size(); i++) {
            }
            startHour = time.get(Calendar.HOUR_OF_DAY);
            startCalendar = time;
            if (View.GONE == dragScaleView.getVisibility()) {
                showTimeBlock(x);
                showIndexTime(time);
                // Seeds the shown times with the new base, so a release without any move commits
                // the clicked range rather than values from an earlier drag.
                newdate = startBeginDate;
                finishDate = startFinisDate;

                //设置按我的位置计算，而不是我点击的位置
                dragScaleView.setBorderBtoom(getHeight());

            } else {
                // Clearing the last released start makes the next press drag from the freshly
                // clicked times instead of an earlier drag's result.
                lastBeginDate = null;
                if (View.VISIBLE == dragScaleView.getVisibility()) {
                    setDragScaleViewVisibility(View.GONE);
                    mWeekView.clearIndexTime();
                }
            }
        }
    };

    /**
     * Sets the visibility only when it actually changes.
     */
    private void setDragScaleViewVisibility(int nVisibility) {
        if (nVisibility == dragScaleView.getVisibility()) {
            return;
        }
        dragScaleView.setVisibility(nVisibility);
    }

    private void showIndexTime(Calendar time) {
        SimpleDateFormat c = new SimpleDateFormat("yyyy-MM-dd HH");
        // Cuts the clicked time to its whole hour by formatting without minutes and parsing back,
        // e.g. 14:37 becomes 14:00. If parsing fails, starDateHour keeps the full clicked time,
        // because the assignment inside format ran first.
        String format = c.format(starDateHour = startCalendar.getTime());
        try {
            starDateHour = c.parse(format);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //显示开始时间
        mWeekView.showStartIndexTime(time);
        startBeginDate = starDateHour;

        //结束时间为选中时间的下一个整点
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so hour 23 + 1 rolls over to 00:00 of the next day.
        calendar.set(startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH)
                , startCalendar.get(Calendar.DATE), startCalendar.get(Calendar.HOUR_OF_DAY) + 1, 0);
        Date finishDateHour = calendar.getTime();
        //记录下此时的日期，点移动时，按照这个时间进行偏移
        startFinisDate = finishDateHour;
        mWeekView.showEndIndexTime(calendar);
    }

    /**
     * Positions the block through its RelativeLayout margins. Vertically it sits at the clicked
     * hour below the header and the current scroll origin, plus 12 px. Horizontally it sits at the
     * start of the clicked day column.
     */
    private void showTimeBlock(float x) {
        //设置大小：默认为是初始位置，无需设置

        RelativeLayout.LayoutParams layoutParams =
                (RelativeLayout.LayoutParams) dragScaleView.getLayoutParams();

        //设置初始位置,起止时间
        //x:计算出点击的列，默认头部时一号
        layoutParams.topMargin = mWeekView.getHourHeight() * startHour +
                (int) mWeekView.mCurrentOrigin.y +
                (int) mWeekView.mHeaderHeight +
                mWeekView.mHeaderRowPadding * 2 +
                (int) mWeekView.mHeaderMarginBottom
                + 12;
        // Width left for day columns; dividing it by the visible day count gives one column's
        // width. E.g. width 1080, header column 120 and 3 visible days give 960 and 320, so x =
        // 500 falls in the second branch and leftMargin becomes 440.
        int weekData = (int) (mWeekView.getWidth() - mWeekView.mHeaderColumnWidth);

        // Only the first three columns are matched; an x anywhere else, or exactly on a column
        // edge, leaves leftMargin as it was.
        if (x > mWeekView.mHeaderColumnWidth &&
                x < mWeekView.mHeaderColumnWidth + weekData / mWeekView.getNumberOfVisibleDays()) {
            layoutParams.leftMargin = (int) mWeekView.mHeaderColumnWidth;
        } else if (x > mWeekView.mHeaderColumnWidth + weekData / mWeekView.getNumberOfVisibleDays() &&
                x < mWeekView.mHeaderColumnWidth + weekData * 2 / mWeekView.getNumberOfVisibleDays()) {
            layoutParams.leftMargin = (int) mWeekView.mHeaderColumnWidth + weekData / mWeekView.getNumberOfVisibleDays();
        } else if (x > mWeekView.mHeaderColumnWidth + weekData * 2 / mWeekView.getNumberOfVisibleDays() &&
                x < mWeekView.mHeaderColumnWidth + weekData * 3 / mWeekView.getNumberOfVisibleDays()) {
            layoutParams.leftMargin = (int) mWeekView.mHeaderColumnWidth + weekData * 2 / mWeekView.getNumberOfVisibleDays();
        }
        //显示之前记录下初始位置
        startY = layoutParams.topMargin;
        startX = layoutParams.leftMargin;

        // Sets the minimum used by the block's resize checks to half the hour height.
        dragScaleView.setMimHeight(mWeekView.getHourHeight() / 2);
        setDragScaleViewVisibility(View.VISIBLE);
    }

    //向上或向下移动事件
    private void moveTimeRect(int moving, float topBorder, float offsetY) {

        // moving is the zone DragScaleView picked on press. CENTER shifts both ends by offsetY
        // from the pressed start. BOTTOM keeps the start and sets the end to the block's height in
        // time. TOP keeps the end and sets the start that far before it, but only while the block
        // is still below topBorder, which here is the parameter rather than the field.
        if (DragScaleView.CENTER == moving) {
            //按照偏移距离计算开始时间和结束时间
            newdate = getDateByDy(startBeginDate, offsetY, DragScaleView.BOTTOM);
            finishDate = getDateByDy(startBeginDate, offsetY + dragScaleView.getHeight(), DragScaleView.BOTTOM);
            //显示开始时间，结束时间
            mWeekView.showStartIndexTime();
            mWeekView.showEndIndexTime();
        } else if (DragScaleView.BOTTOM == moving) {
            //计算结束时间
            finishDate = getDateByDy(startBeginDate, dragScaleView.getHeight(), DragScaleView.BOTTOM);
            //显示开始时间，结束时间
            mWeekView.showStartIndexTime();
            mWeekView.showEndIndexTime();
        } else if (DragScaleView.TOP == moving) {
            //向上拖动且未超出上边界时，计算开始时间
            if (dragScaleView.getY() > topBorder) {
                newdate = getDateByDy(startFinisDate, dragScaleView.getHeight(), DragScaleView.TOP);
                //显示开始时间，结束时间
                mWeekView.showStartIndexTime();
                mWeekView.showEndIndexTime();
            }
        }
    }

    /**
     * Shifts beginDate by dy pixels read as time, one hour height per hour: forward for BOTTOM and
     * CENTER, backward for TOP. E.g. hour height 120 and dy 60 give 1,800,000 ms, which is half an
     * hour. A null beginDate returns the current time instead.
     */
    public Date getDateByDy(Date beginDate, float dy, int moving) {
        Long adjustTime;
        Date newDate = new Date();
        if (null != beginDate) {
            int myTimeMilison = (int) (60 * 60 * 1000 * dy / mWeekView.getHourHeight());
            switch (moving) {
                case DragScaleView.BOTTOM:
                case DragScaleView.CENTER:
                    adjustTime = beginDate.getTime() + myTimeMilison;
                    break;
                case DragScaleView.TOP:
                    adjustTime = beginDate.getTime() - myTimeMilison;
                    break;
                default:
                    adjustTime = null;
                    break;
            }
            newDate = new Date(adjustTime);
        }
        return newDate;
    }

    public CustomCalendarView(Context context) {
        super(context);
        init(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The calendar_view layout must contain a WeekView with id weekView and a DragScaleView with
     * id dragScaleView, since both are cast and used right away. The block's top border uses the
     * WeekView's sizes as they are at this moment.
     */
    private void init(final Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View custonView = inflater.inflate(R.layout.calendar_view, this, true);

        mWeekView = (WeekView) custonView.findViewById(R.id.weekView);
        //初始化以两个View
        dragScaleView = (DragScaleView) custonView.findViewById(R.id.dragScaleView);
        //设置背景颜色
        dragScaleView.setColor(getResources().getColor(R.color.weiwo_gray_f7887fc));
        // Resolves to DragScaleView's int overload, which sets the paint alpha on a 0–255 scale
        // rather than the view's float alpha.
        dragScaleView.setAlpha(180);
        //设置控件高度
        dragScaleView.setmHeigt(mWeekView.getHourHeight() / 4);

        dragScaleView.setmWeekView(mWeekView);

        topBorder = mWeekView.mHeaderHeight +
                mWeekView.mHeaderRowPadding * 2 +
                mWeekView.mCurrentOrigin.y +
                mWeekView.mHeaderMarginBottom +
                mWeekView.mTimeTextHeight;
        //设置上边界
        dragScaleView.setBorderTop(topBorder);
        //设置拖动监听
        dragScaleView.setDragTouchListener(dragTouchListener);
        //将本类引用传过去
        mWeekView.setDragScaleView(dragScaleView);
        mWeekView.setEmptyViewClickListener(emptyViewClickListener);
        dragScaleView.setCalendarView(this);
    }

    public WeekView getWeekView() {
        return mWeekView;
    }

    public DragScaleView getDragScaleView() {
        return dragScaleView;
    }

    /**
     * Writes new layout params only when width or height differs, so an unchanged size does not
     * trigger a new layout request.
     */
    public static void setViewLayoutParams(View v, int nWidth, int nHeight) {
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams.height == nHeight
                && layoutParams.width == nWidth) {
            return;
        }

        layoutParams.width = nWidth;
        layoutParams.height = nHeight;
        v.setLayoutParams(layoutParams);
    }

}
