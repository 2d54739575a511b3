/*
 * Binds each MakeComplaintsBean to a list row that shows the nickname, expandable content, time
 * and like count, and passes like and delete taps to listeners set by the host. The delete button
 * is shown only on rows whose msg_account equals the current account. The like icon follows
 * is_give. Each tap reports the row's position, bean and view helper, so the host can update that
 * row directly.
 */
package com.evberia.module.weiwo.debunk.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.MakeComplaintsBean;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.widget.ExpandTextView.ExpandableTextView;
import com.evberia.module.weiwo.debunk.R;

import java.util.HashMap;
import java.util.Map;

public class WeiWoComplaintAdapter extends BGARecyclerViewAdapter<MakeComplaintsBean> {

    Map<Integer,Boolean> isExpandableMap = new HashMap<>();
    /**
     * 初始化
     *
     * @param refreshableView     内容
     * @param mItemLayoutId     子条目布局
     */
    public WeiWoComplaintAdapter(RecyclerView refreshableView, int mItemLayoutId) {
        super(refreshableView, mItemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, MakeComplaintsBean model) {
        helper.setText(R.id.tv_username,model.getMsg_nickname());
        ExpandableTextView etvTest = ( ExpandableTextView)helper.getView(R.id.etv_content);
        etvTest.setText(model.getMsg_content());
        helper.setText(R.id.tv_date,model.getMsg_time());

        // The current account is the receiver of equals, so a null msg_account hides the button
        // rather than throwing.
        if(WeiWoUserUtils.getAccount().equals(model.getMsg_account())){
            helper.setVisibility(R.id.btn_delete,View.VISIBLE);
        }else{
            helper.setVisibility(R.id.btn_delete,View.GONE);
        }
        // An is_give value of 1 selects dz_off, and any other value, including 0, selects
        // icon_thumbs_up.
        if(model.getIs_give()==1){
            ((ImageView)helper.getView(R.id.iv_thumbs_up_icon)).setImageResource(R.mipmap.dz_off);
        }else{
            ((ImageView)helper.getView(R.id.iv_thumbs_up_icon)).setImageResource(R.mipmap.icon_thumbs_up);
        }

        // The listener closes over this bind's position and model, and those are the values the
        // host receives when the icon is tapped.
        helper.getView(R.id.iv_thumbs_up_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This field stays null until setOnThumbsUpClickListener is called, so taps made
                // before then do nothing; the delete listener below works the same way.
                if(onThumbsUpClickListener!=null){
                    onThumbsUpClickListener.OnThumbsUpClick(position,model,helper);
                }
            }
        });
        helper.getView(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onDeleteClickListener!=null){
                    onDeleteClickListener.OnDeleteClick(position,model,helper);
                }
            }
        });
        helper.setText(R.id.tv_thumbs_up_number,model.getLove_count());
    }

    /**
     * Each setter replaces the stored listener, and all rows read whichever listener is set at the
     * time of the tap.
     */
    OnThumbsUpClickListener onThumbsUpClickListener;
    OnDeleteClickListener onDeleteClickListener;

    public interface OnThumbsUpClickListener {
        void OnThumbsUpClick(int position,MakeComplaintsBean model,BGAViewHolderHelper helper);
    }
    public interface OnDeleteClickListener {
        void OnDeleteClick(int position,MakeComplaintsBean model,BGAViewHolderHelper helper);
    }

    public void setOnThumbsUpClickListener(
            OnThumbsUpClickListener onThumbsUpClickListener) {
        this.onThumbsUpClickListener = onThumbsUpClickListener;
    }
    public void setOnDeleteClickListener(
            OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

}
