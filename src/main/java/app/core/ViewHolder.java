/*
 * Inflates one row layout and caches its child views by id. It stores itself as the row's tag so
 * an adapter can recover it from a recycled row.
 */
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 简单的 ViewHolder：
 * - 缓存子 view 查询结果，减少 findViewById 次数
 * - 在 ListView/Adapter 中配合使用，提升滚动性能
 */
public class ViewHolder {
    public View itemView;
    public SparseArray<View> views = new SparseArray<>();

    public ViewHolder(Context context, int layoutId) {
        // A null parent means the root's layout parameters from XML are not applied.
        this.itemView = LayoutInflater.from(context).inflate(layoutId, null);
        this.itemView.setTag(this);
    }

    /**
     * 按资源 id 获取子 view，内部带缓存。
     */
    @SuppressWarnings("unchecked")
    public<T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id stores null, which the next call treats as not cached.
            views.put(viewId, view);
        }
        return (T) view;
    }
}
