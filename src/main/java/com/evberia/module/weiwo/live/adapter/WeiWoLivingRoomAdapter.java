/*
 * Binds live room entries to list rows and reports taps on the join button through an optional
 * listener. fillData first picks a row background by position. It then styles the row in one of
 * two states, depending on whether getIs_living() equals "1". A live room shows its conference
 * subject in theme colors, with the join button labeled to enter. Any other value shows the room
 * name greyed out, with a grey button. The listener is supplied through setLiveClickListener and
 * may be null, in which case taps do nothing.
 */
package com.evberia.module.weiwo.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.LivingRoomBean;
import com.evberia.module.weiwo.live.R;

import skin.support.content.res.SkinCompatResources;

public class WeiWoLivingRoomAdapter extends BGARecyclerViewAdapter<LivingRoomBean> {

    /**
     * Taken from the RecyclerView in the constructor and used for resource and skin lookups while
     * binding.
     */
    Context context;

    /**
     * Receives the tapped view and the adapter position the row had when it was bound.
     */
    public interface OnEnterLiveClickListener {
        void liveClick(View view, int position);
    }

    private OnEnterLiveClickListener liveClickListener;

    public WeiWoLivingRoomAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        super(recyclerView, defaultItemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, LivingRoomBean model) {
        // Backgrounds rotate over three images: positions 0, 3 and 6 get zhibojian1, positions 1
        // and 4 get zhibojian2, and positions 2 and 5 get zhibojian3.
        int which = position % 3;
        int bgRes;
        switch (which) {
            case 1:
                bgRes = R.mipmap.zhibojian2;
                break;
            case 2:
                bgRes = R.mipmap.zhibojian3;
                break;
            default:
                bgRes = R.mipmap.zhibojian1;
                break;
        }
        helper.getView(R.id.cl_root).setBackgroundResource(bgRes);
        // Rows are recycled, so each branch sets the same views: room name text and color, join
        // button text, color and background, iv_zbz visibility and the status icon. This keeps one
        // state's styling from showing on a row bound in the other state.
        if (model.getIs_living().equals("1")) {
            // 直播进行中
            helper.setText(R.id.tv_room_name, model.getConference_subject());
            // Theme colors and the button drawable come from SkinCompatResources, so they follow
            // the current skin rather than the fixed app resources.
            int room_name_color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
            ((TextView) helper.getView(R.id.tv_room_name)).setTextColor(room_name_color);
            helper.getView(R.id.tv_room_name).setSelected(true);
            Drawable drawable = SkinCompatResources.getDrawable(context, R.drawable.shape_background_mine_indicator);
            helper.getView(R.id.tv_join_live).setBackground(drawable);
            helper.setText(R.id.tv_join_live, "进入直播间");
            int textColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
            helper.setTextColor(R.id.tv_join_live, textColor);
            helper.setVisibility(R.id.iv_zbz, View.VISIBLE);
            helper.setImageResource(R.id.iv_status, R.mipmap.zhibo_jxz);
            model.getConference_start_time();
            // liveClickListener is read at tap time, so a listener set after binding is still
            // used. The position reported is the one captured when the row was bound.
            helper.getView(R.id.tv_join_live).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveClickListener != null) {
                        liveClickListener.liveClick(v, position);
                    }
                }
            });
            helper.getView(R.id.tv_join_live).setClickable(true);
        } else {
            helper.setVisibility(R.id.iv_zbz, View.GONE);
            helper.setText(R.id.tv_room_name, model.getLive_room());
            helper.setText(R.id.tv_join_live, "直播未开始");
            ((TextView) helper.getView(R.id.tv_room_name)).setTextColor(context.getResources().getColor(R.color.gray_d2));
            helper.setImageResource(R.id.iv_status, R.mipmap.zhibo_wks);

            helper.setTextColor(R.id.tv_join_live, context.getResources().getColor(R.color.gray_d2));
            helper.setBackgroundRes(R.id.tv_join_live, R.drawable.shape_meeting_background_gray);
            helper.getView(R.id.tv_join_live).setClickable(false);
            helper.getView(R.id.tv_join_live).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (liveClickListener != null) {
                        liveClickListener.liveClick(v, position);
                    }
                }
            });
        }

    }


    public void setLiveClickListener(OnEnterLiveClickListener liveClickListener) {
        this.liveClickListener = liveClickListener;
    }
}
