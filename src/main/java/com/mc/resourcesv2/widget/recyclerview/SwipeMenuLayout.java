package com.mc.resourcesv2.widget.recyclerview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A SwipeRecyclerView row: the adapter's own item view (getItemView) fills the row, the right
 * menu lies beyond its right edge and the left menu beyond its left edge, and scrolling the row
 * sideways shows one of them.
 */
public class SwipeMenuLayout extends ViewGroup {

    interface OnMenuItemClick {
        void onClick(SwipeMenuLayout layout, SwipeMenuItem item);
    }

    private final View itemView;
    private final LinearLayout leftMenuView;
    private final LinearLayout rightMenuView;

    public SwipeMenuLayout(Context context, View itemView) {
        super(context);
        this.itemView = itemView;
        leftMenuView = new LinearLayout(context);
        rightMenuView = new LinearLayout(context);
        // The item keeps its own height; the row is as wide as the list and as tall as the item.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, params == null ? LayoutParams.WRAP_CONTENT : params.height));
        addView(leftMenuView);
        addView(rightMenuView);
        setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The adapter's view of this row. */
    public View getItemView() {
        return itemView;
    }

    void setMenus(SwipeMenu left, SwipeMenu right, OnMenuItemClick listener) {
        fill(leftMenuView, left.getMenuItems(), listener);
        fill(rightMenuView, right.getMenuItems(), listener);
        scrollTo(0, 0);
    }

    private void fill(LinearLayout menuView, List<SwipeMenuItem> items, OnMenuItemClick listener) {
        menuView.removeAllViews();
        for (SwipeMenuItem item : items) {
            LinearLayout button = new LinearLayout(getContext());
            button.setOrientation(LinearLayout.VERTICAL);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(item.getBackgroundColor());
            button.setPadding(item.getPadding(), item.getPadding(), item.getPadding(), item.getPadding());
            if (item.getImage() != null) {
                ImageView image = new ImageView(getContext());
                image.setImageDrawable(item.getImage());
                button.addView(image);
            }
            if (item.getText() != null) {
                TextView text = new TextView(getContext());
                text.setText(item.getText());
                text.setTextColor(item.getTextColor());
                text.setGravity(Gravity.CENTER);
                button.addView(text);
            }
            button.setOnClickListener(v -> listener.onClick(this, item));
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
    }

    int getLeftMenuWidth() {
        return leftMenuView.getMeasuredWidth();
    }

    int getRightMenuWidth() {
        return rightMenuView.getMeasuredWidth();
    }

    /** Scrolls within the menus: from -left menu width (left menu open) to right menu width. */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(Math.max(-getLeftMenuWidth(), Math.min(x, getRightMenuWidth())), 0);
    }

    public void closeMenu() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(itemView, widthMeasureSpec, heightMeasureSpec);
        int height = itemView.getMeasuredHeight();
        int menuHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        leftMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
        rightMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeight);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = itemView.getMeasuredHeight();
        itemView.layout(0, 0, width, height);
        leftMenuView.layout(-leftMenuView.getMeasuredWidth(), 0, 0, height);
        rightMenuView.layout(width, 0, width + rightMenuView.getMeasuredWidth(), height);
    }
}
