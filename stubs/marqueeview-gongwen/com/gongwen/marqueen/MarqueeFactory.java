/*
 * Stand-in for MarqueeView by gongwen (com.gongwen.marqueen): turns each data item into the view
 * that the marquee shows for it.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    private final List<T> mViews = new ArrayList<>();
    private List<E> mData = new ArrayList<>();
    private MarqueeView<T, E> mMarqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** The view that shows one data item. */
    public abstract T generateMarqueeItemView(E data);

    /** Replaces the data; a marquee showing this factory's views shows the new ones. */
    public void setData(List<E> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        mViews.clear();
        for (E item : mData) {
            mViews.add(generateMarqueeItemView(item));
        }
        if (mMarqueeView != null) mMarqueeView.reload();
    }

    public List<E> getData() {
        return mData;
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    void attach(MarqueeView<T, E> marqueeView) {
        mMarqueeView = marqueeView;
    }
}
