/*
 * Stand-in for BGABaseAdapter: told when a row of a BGARecyclerViewAdapter is tapped.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
