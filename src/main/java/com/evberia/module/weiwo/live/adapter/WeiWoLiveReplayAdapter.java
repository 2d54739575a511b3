/*
 * Binds replay records to list rows. The constructor reads the liveReplayBg resource array once
 * into a list of background ids. fillData then fills each row with the record's name, start and
 * end time, a 1-based number and one of those backgrounds, and registers the replay button as a
 * child click target.
 */
package com.evberia.module.weiwo.live.adapter;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.LiveReplayBean;
import com.evberia.module.weiwo.live.R;

import java.util.ArrayList;

public class WeiWoLiveReplayAdapter extends BGARecyclerViewAdapter<LiveReplayBean.VideotapeListBean> {
    private ArrayList<Integer> iconBg;//图标背景资源

    public WeiWoLiveReplayAdapter(RecyclerView recyclerView, int defaultItemLayoutId, Context context) {
        super(recyclerView, defaultItemLayoutId);
        iconBg = new ArrayList<>();
        // An entry that doesn't resolve to a resource falls back to live_replay_bg_1. recycle
        // releases the TypedArray once the ids are copied.
        TypedArray iconBgArray = context.getResources().obtainTypedArray(R.array.liveReplayBg);
        for (int i = 0; i < iconBgArray.length(); i++) {
            iconBg.add(iconBgArray.getResourceId(i, R.color.live_replay_bg_1));
        }
        iconBgArray.recycle();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LiveReplayBean.VideotapeListBean model) {
        helper.setText(R.id.tv_replay_title, model.getName());
        helper.setText(R.id.iv_replay_icon, String.valueOf(position + 1));
        helper.setText(R.id.tv_replay_start_time, "开始时间：" + model.getStartTime());
        helper.setText(R.id.tv_replay_end_time, "结束时间：" + model.getEndTime());
        // The index is position % 6, so rows 0 to 5 take entries 0 to 5, and row 6 takes entry 0
        // again.
        helper.getView(R.id.iv_replay_icon).setBackgroundResource(iconBg.get(position % 6));
        helper.setItemChildClickListener(R.id.bt_live_replay);
    }
}
