package com.evberia.module.weiwo.base.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的标签栏：每页一个等宽的文字标签，选中的标签下画一条指示线
 */
public class WeTabLayout extends LinearLayout {

    private ViewPager viewPager;
    private WeTabSelectedListener tabSelectedListener;
    private int currentTab = -1;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight;
    private final int indicatorWidth;

    public WeTabLayout(Context context) {
        this(context, null);
    }

    public WeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        indicatorWidth = (int) (20 * density);
        indicatorPaint.setColor(0xFFFDCE00);
    }

    /**
     * 按标题建立标签并与 viewPager 联动
     */
    public void attachToViewPager(ViewPager viewPager, String[] titles) {
        this.viewPager = viewPager;
        removeAllViews();
        currentTab = -1;
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.BLACK);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabSelectedListener(WeTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
        if (currentTab >= 0 && tabSelectedListener != null) {
            tabSelectedListener.onTabSelected(getChildAt(currentTab), currentTab);
        }
    }

    public void setCurrentTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
        selectTab(position);
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    private void selectTab(int position) {
        if (position < 0 || position >= getChildCount() || position == currentTab) {
            return;
        }
        int pre = currentTab;
        currentTab = position;
        if (tabSelectedListener != null) {
            if (pre >= 0) {
                tabSelectedListener.onPreTabSelected(getChildAt(pre), pre);
            }
            tabSelectedListener.onTabSelected(getChildAt(position), position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = currentTab >= 0 ? getChildAt(currentTab) : null;
        if (tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
                center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
}
