/*
 * Binds meeting cards with subject, organiser, member count and formatted start time, and cycles a
 * background image by position. Taps on the details button go to an optional listener together
 * with the button id, the position and the item.
 */
package com.evberia.module.weiwo.main.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.main.R;
import com.shehuan.niv.NiceImageView;

public class WeiWoMainMeetingAdapter extends BGARecyclerViewAdapter<MeetingBean> {

    Context context;
    /**
     * Period of the background cycle used in fillData.
     */
    private static int ITEN_BG_COUNT = 4;
    public WeiWoMainMeetingAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        context = recyclerView.getContext();
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MeetingBean model) {
        helper.setText(R.id.tv_meeting_title, model.getSubject());
        helper.setText(R.id.tv_promoter_user_text, "发起人：" + model.getCreatorUser_name());
        helper.setText(R.id.tv_meeting_join_count_text, "开会人数："+ model.getMax_members() + " 人");
        // The start time is substituted into a format string resource.
        String startTime = String.format(context.getResources().getString(R.string.weiwo_meeting_start_time), model.getExpect_start_time());
        helper.setText(R.id.tv_time_text, startTime);
        // Positions 0, 1 and 2 give index 1, 2 and 3 and the matching background. Position 3 gives
        // 0, which matches no branch, so every fourth card keeps whatever image its view already
        // shows.
        int index = (position + 1) % ITEN_BG_COUNT;
        if (1 == index) {
            ((NiceImageView)helper.getView(R.id.nice_iv1)).setImageResource(R.mipmap.bg_item_wait_meeting_1);
        } else if (2 == index) {
            ((NiceImageView)helper.getView(R.id.nice_iv1)).setImageResource(R.mipmap.bg_item_wait_meeting_2);
        } else if (3 == index) {
            ((NiceImageView)helper.getView(R.id.nice_iv1)).setImageResource(R.mipmap.bg_item_wait_meeting_3);
        }
        setViewClick(helper, R.id.btn_meeting_details, position, model);
    }

    /**
     * The listener is looked up at tap time, not at bind time, so one set after binding still
     * receives clicks; when none is set the tap is ignored.
     */
    void setViewClick(BGAViewHolderHelper helper, int viewid, int position, MeetingBean model) {
        helper.getView(viewid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemChildClickListener) {
                    itemChildClickListener.itemChildClick(viewid, position, model);
                }
            }
        });
    }
    private ItemChildClickListener itemChildClickListener;

    public interface ItemChildClickListener {
        void itemChildClick(int viewid, int position, MeetingBean model);
    }

    public void setItemChildClickListener(ItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }
}
