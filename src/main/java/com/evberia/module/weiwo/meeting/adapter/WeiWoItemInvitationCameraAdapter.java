/*
 * Shows camera entries by name in a RecyclerView and reports taps on each row's invitation button,
 * by position, to an optional InvitationClickListener.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.CameraListBean;
import com.evberia.module.weiwo.meeting.R;

public class WeiWoItemInvitationCameraAdapter extends BGARecyclerViewAdapter<CameraListBean.DataBean> {
    InvitationClickListener invitationClickListener;
    public WeiWoItemInvitationCameraAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, CameraListBean.DataBean model) {

        helper.setText(R.id.tv_name,model.getName());
        helper.getView(R.id.btn_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when the row was bound; with no listener set
                // the tap is ignored.
                if (invitationClickListener != null){
                    invitationClickListener.invitationClick(position);
                }
            }
        });
    }

    public interface InvitationClickListener{
        void invitationClick(int pos);
    }

    /**
     * Can be set or replaced at any time, since each click reads the field when it happens rather
     * than when the row was bound.
     */
    public void setInvitationClickListener(InvitationClickListener invitationClickListener) {
        this.invitationClickListener = invitationClickListener;
    }
}
