/*
 * Fills finished-meeting rows in a RecyclerView from MeetingBean models. Each row shows the
 * subject, creator, real start and end times, meeting kind and maximum member count, each
 * formatted into a string resource. A details button routes to the meeting details screen with the
 * model serialized as JSON and a finished flag. A restart button is shown only when the current
 * account, captured once in the constructor, equals the row's creator account.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.meeting.R;

public class WeiWoFinishMeetingAdapter extends BGARecyclerViewAdapter<MeetingBean> {

    Context context;
    String localAccount;
    public WeiWoFinishMeetingAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();
        // Read only here, so an account change after the adapter is built is not seen by later
        // binds.
        localAccount = WeiWoUserUtils.getAccount();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MeetingBean model) {
        helper.setText(R.id.tv_meeting_type_title, model.getSubject());

        //创建人
        String creatMeetingUser = String.format(context.getResources().getString(R.string.weiwo_meeting_creat_user),model.getCreatorUser_name());
        helper.setText(R.id.tv_creat_meeting_user,creatMeetingUser);

        //开始时间
        String startTime = String.format(context.getResources().getString(R.string.weiwo_meeting_start_time),model.getReal_start_time());
        helper.setText(R.id.tv_start_time,startTime);

        //结束时间
        String endTime = String.format(context.getResources().getString(R.string.weiwo_meeting_end_time),model.getReal_end_time());
        helper.setText(R.id.tv_end_time,endTime);

        String styleStr;
        int type = model.getType();
        // Type 1 and type 2 select their own labels; any other value falls back to the
        // unknown-meeting label, and all three go into the same style format string.
        if (1 == type){   //预约
            styleStr = String.format(context.getResources().getString(R.string.weiwo_meeting_style),context.getResources().getString(R.string.weiwo_subscribe_meeting));
        }else if (2 == type){  //即时
            styleStr = String.format(context.getResources().getString(R.string.weiwo_meeting_style),context.getResources().getString(R.string.weiwo_meeting_now));
        }else {
            styleStr = String.format(context.getResources().getString(R.string.weiwo_meeting_style),context.getResources().getString(R.string.weiwo_unknown_meeting));
        }
        helper.setText(R.id.tv_meeting_stype,styleStr);

        //人数
        String userCount = String.format(context.getResources().getString(R.string.weiwo_meeting_user_count),String.valueOf(model.getMax_members()));
        helper.setText(R.id.tv_meeting_count,userCount);

        helper.getView(R.id.btn_meeting_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model travels as a JSON string under the extra key shown, together with a
                // true finished flag, for the details activity to read.
                ARouter.getInstance().build("/meeting/WeiWoMeetingDetailsActivity")
                        .withString("WeiWoPersonBookListActivityParam_meeting_bean",JSON.toJSONString(model))
                        .withBoolean("WeiWoPersonBookListActivityParam_is_finish_meeting",true)
                        .navigation();
            }
        });

        boolean isCreateMeeting = localAccount.equals(model.getCreatorUser_account());


        // Visibility is set on every bind, not only when true, so a recycled row from the
        // creator's meeting does not keep the button visible for someone else's meeting.
        helper.setVisibility(R.id.btn_restart_meeting,isCreateMeeting? View.VISIBLE:View.GONE);
        helper.getView(R.id.btn_restart_meeting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a short toast carrying the position captured when this row was bound.
                ToastCommon.getCommon().showShort("重新发起："+position);
            }
        });
    }
}
