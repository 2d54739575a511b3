/*
 * Adapter for the list of meetings waiting to be joined. For each MeetingBean it finds the
 * logged-in user's invitation status, decides whether that user owns the meeting, and styles the
 * join and cancel buttons from the meeting status, enabling join only while status is 3. It also
 * fills in the title, creator, type and start time, and picks a background image from the row
 * position. Button clicks are registered with the BGA helper's child-click mechanism. setViewClick
 * offers a separate path that forwards to this class's ItemChildClickListener.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.widget.MeetingCancelOrJionButton;
import com.evberia.module.weiwo.meeting.R;
import com.shehuan.niv.NiceImageView;

import java.util.Iterator;

import skin.support.content.res.SkinCompatResources;

public class WeiWoWaitMeetingAdapter extends BGARecyclerViewAdapter<MeetingBean> {
    private static final String TAG = "WeiWoWaitMeetingAdapter";

    private ItemChildClickListener itemChildClickListener;

    /**
     * Number of positions in the background image cycle, used as the modulus for the row position.
     */
    private static int ITEN_BG_COUNT = 4;
    /**
     * Taken from the RecyclerView so that fillData can resolve colors and strings.
     */
    Context context;

    public WeiWoWaitMeetingAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MeetingBean model) {
        // Stays 0 when the logged-in user is not among the invited members. The loop stops at the
        // first matching user id.
        int invited_status = 0;
        Iterator<People> it = model.getInvited_members().iterator();
        while (it.hasNext()) {
            People p = it.next();
            if (p.getUser_id().equals(LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id())) {
                invited_status = p.getStatus();
                break;
            }
        }
        ((MeetingCancelOrJionButton) helper.getView(R.id.btn_jion_meeting)).setButtonBackground(R.drawable.shape_meeting_background_yellow);
        int status = model.getStatus();
        // The user owns the meeting when the login user id equals the meeting's owner id. This
        // decides the cancel label and whether the share button shows.
        boolean isOwn = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id().equals(model.getOwnaUser_id());
        // Status 3 is the in-meeting state, and getStatusString gives it the matching label.
        if (3 == status) {
            //状态为会议中
            helper.setImageResource(R.id.iv_top_right_icon, R.drawable.icon_play_btn);
            ((ImageView) helper.getView(R.id.iv_top_right_icon)).setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
            helper.setTextColor(R.id.tv_top_right_title, context.getResources().getColor(R.color.black_222222));
            helper.setBackgroundRes(R.id.rl_top_right_layout, R.drawable.badge_meeting_item_left_top);

            ColorStateList themeColor = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            ((MeetingCancelOrJionButton) helper.getView(R.id.btn_jion_meeting)).setButtonBackgroundTint(themeColor);
            ((MeetingCancelOrJionButton) helper.getView(R.id.btn_jion_meeting)).setButtonTitleIcon(R.mipmap.icon_jion_meeting_button_white);
            ((MeetingCancelOrJionButton) helper.getView(R.id.btn_jion_meeting)).setButtonTitleTextColor(SkinCompatResources.getInstance().getColor(com.evberia.module.weiwo.base.R.color.weiwo_theme_text_color));
            // Join is enabled only in status 3; the other branch disables it.
            helper.getView(R.id.btn_jion_meeting).setEnabled(true);

            // An owner gets the end-meeting label. For other users, an invitation status of 3
            // shows the already-refused label, and any other value shows the refuse label.
            if (isOwn) {
                ((MeetingCancelOrJionButton) helper.getView(R.id.btn_cancel_meeting)).setButtonTitleText("结束会议");
            } else if(invited_status == 3){
                ((MeetingCancelOrJionButton) helper.getView(R.id.btn_cancel_meeting)).setButtonTitleText("已拒绝");
            } else {
                ((MeetingCancelOrJionButton) helper.getView(R.id.btn_cancel_meeting)).setButtonTitleText("拒绝会议");
            }
        } else {
            //状态不为会议中
            helper.setTextColor(R.id.tv_top_right_title, Color.WHITE);
            // For every status except 3, the badge switches to the not-started icon and the blue
            // background.
            helper.setImageResource(R.id.iv_top_right_icon, R.drawable.ic_icon_unstart_btn);
            ((ImageView) helper.getView(R.id.iv_top_right_icon)).setImageTintList(ColorStateList.valueOf(Color.WHITE));
            helper.setBackgroundRes(R.id.rl_top_right_layout, R.drawable.badge_meeting_item_left_top_blue);

            ColorStateList notStartColor = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_gray_E5E5E5);
            ((MeetingCancelOrJionButton) helper.getView(R.id.btn_jion_meeting)).setButtonBackgroundTint(notStartColor);
            ((MeetingCancelOrJionButton) helper.getView(R.id.btn_jion_meeting)).setButtonTitleIcon(R.mipmap.icon_jion_meeting_button_white);
            ((MeetingCancelOrJionButton) helper.getView(R.id.btn_jion_meeting)).setButtonTitleTextColor(SkinCompatResources.getInstance().getColor(com.evberia.module.weiwo.base.R.color.weiwo_theme_text_color));
            // The same gray-tinted button is disabled, so a meeting that is not running cannot be
            // joined from the list.
            helper.getView(R.id.btn_jion_meeting).setEnabled(false);

            // An owner gets the cancel-meeting label here instead of end-meeting. Non-owners get
            // the same labels as in the in-meeting branch.
            if (isOwn) {
                ((MeetingCancelOrJionButton) helper.getView(R.id.btn_cancel_meeting)).setButtonTitleText("取消会议");
            } else if(invited_status == 3){
                ((MeetingCancelOrJionButton) helper.getView(R.id.btn_cancel_meeting)).setButtonTitleText("已拒绝");
            } else {
                ((MeetingCancelOrJionButton) helper.getView(R.id.btn_cancel_meeting)).setButtonTitleText("拒绝会议");
            }
        }
        // Only the owner can see the share button.
        helper.setVisibility(R.id.share_btn, isOwn ? View.VISIBLE : View.GONE);
        helper.setText(R.id.tv_meeting_title, model.getSubject());

        // Replaces the badge text. The text color was already set in the status branch above.
        helper.setText(R.id.tv_top_right_title, getStatusString(model));
        helper.setText(R.id.tv_promoter_user_text, "发起人：" + model.getCreatorUser_name());
        // Type 1 shows the scheduled-meeting text, and any other value shows the instant-meeting
        // text.
        helper.setText(R.id.tv_meeting_join_count_text, "会议性质：" + (1 == model.getType() ? "预约会议" : "立即会议"));
        // Puts the expected start time into the weiwo_meeting_start_time format string.
        String time = String.format(context.getResources().getString(R.string.weiwo_meeting_start_time), model.getExpect_start_time());
        helper.setText(R.id.tv_time_text, time);
        getStatusString(model);
        // Positions 0, 1 and 2 give 1, 2 and 3 and pick images 1 to 3. Position 3 gives 0, so no
        // branch runs and nice_iv1 is left as it is.
        int num = (position + 1) % ITEN_BG_COUNT;
        if (1 == num) {
            ((NiceImageView) helper.getView(R.id.nice_iv1)).setImageResource(R.mipmap.bg_item_wait_meeting_1);
        } else if (2 == num) {
            ((NiceImageView) helper.getView(R.id.nice_iv1)).setImageResource(R.mipmap.bg_item_wait_meeting_2);
        } else if (3 == num) {
            ((NiceImageView) helper.getView(R.id.nice_iv1)).setImageResource(R.mipmap.bg_item_wait_meeting_3);
        }
        // These four views are registered with BGA's own child-click dispatch, which is separate
        // from ItemChildClickListener.
        helper.setItemChildClickListener(R.id.btn_jion_meeting);
        helper.setItemChildClickListener(R.id.btn_cancel_meeting);
        helper.setItemChildClickListener(R.id.share_btn);
        helper.setItemChildClickListener(R.id.btn_meeting_details);
    }

    /**
     * 会议状态对应的显示文字，未知状态返回空串
     *
     * @param model
     * @return
     */
    private String getStatusString(MeetingBean model) {
        // Status 0 and any status not listed keep the empty string.
        String ret = "";
        switch (model.getStatus()) {
            case 0:
                break;
            // Statuses 1 and 2 both map to the same not-started label.
            case 1:
                ret = "未开始";
                break;
            case 2:
                ret = "未开始";
                break;
            case 3:
                ret = "会议中";
                break;
            case 4:
                ret = "已结束";
                break;
            case 5:
                ret = "已取消";
                break;

        }
        return ret;
    }

    /**
     * The click handler captures the position and model at bind time. When no listener is set, the
     * click is ignored.
     */
    void setViewClick(BGAViewHolderHelper helper, int viewID, int position, MeetingBean model) {
        helper.getView(viewID).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemChildClickListener != null) {
                    itemChildClickListener.itemChildClick(viewID, position, model);
                }
            }
        });
    }

    /**
     * This listener is called only from setViewClick.
     */
    public void setItemChildClickListener(ItemChildClickListener itemChildClickListener) {
        this.itemChildClickListener = itemChildClickListener;
    }

    /**
     * Receives the clicked view id together with the row position and meeting that were bound to
     * it.
     */
    public interface ItemChildClickListener {
        void itemChildClick(int viewID, int position, MeetingBean model);
    }
}
