/*
 * Generic ListView adapter over a list of items and one row layout. It inflates each row once
 * through ViewHolder, reuses recycled rows through their tag, and leaves filling the row to the
 * subclass's bindView.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 简易通用 ListView 适配器基类：
 * 1. 省去重复的 getCount/getItem/getView 实现
 * 2. 子类只需 bindView(holder, position)
 * 3. 通过 ViewHolder 复用条目视图并缓存子 view
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> items;
    public int layoutId;

    public BaseListAdapter(Context context, List<T> items, int layoutId) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carries its ViewHolder as its tag, set in the ViewHolder constructor, so
        // it is reused without inflating.
        ViewHolder holder = convertView == null ? new ViewHolder(context, layoutId) : (ViewHolder) convertView.getTag();
        // This runs for recycled rows too, so each bind must reset every child it changes.
        bindView(holder, position);
        return holder.itemView;
    }

    /**
     * 将数据绑定到视图。
     */
    public abstract void bindView(ViewHolder holder, int position);
}
