/*
 * Stand-in for BGABaseAdapter: told when a child view of a row, registered through
 * BGAViewHolderHelper#setItemChildClickListener, is tapped.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnItemChildClickListener {
    void onItemChildClick(ViewGroup parent, View childView, int position);
}
