/*
 * Fills meeting-detail member cells in a RecyclerView. Two placeholder rows, marked by
 * MeetingBean.ADD_PEOPLE_TAG or SUB_PEOPLE_TAG in the user id, show an add or remove image and
 * hide the name, avatar text and remove button. Other rows show a themed two-character avatar, the
 * name and the account in parentheses. setEdit toggles edit mode and rebinds every row. In edit
 * mode a remove button appears on each member except the one whose account equals ownUserAccount,
 * and taps on it go through the base adapter's item child click listener.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.module.weiwo.base.bean.MeetingBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.meeting.R;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMeetingDetailsJoinUserAdapter extends BGARecyclerViewAdapter<People> {

    private boolean isEdit;
    private Context context;
    private String ownUserAccount ;
    //是否是管理员
    private boolean isAdmin;

    public WeiWoMeetingDetailsJoinUserAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();
    }

    /**
     * With the two-argument constructor ownUserAccount stays null, so no account equals it and, in
     * edit mode, every member row shows the remove button.
     */
    public WeiWoMeetingDetailsJoinUserAdapter(RecyclerView recyclerView, int itemLayoutId, String ownUserAccount) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();
        this.ownUserAccount = ownUserAccount;
    }

    public WeiWoMeetingDetailsJoinUserAdapter(RecyclerView recyclerView, int itemLayoutId, String ownUserAccount, boolean isAdmin) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();
        this.ownUserAccount = ownUserAccount;
        this.isAdmin = isAdmin;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, People model) {

        if (MeetingBean.ADD_PEOPLE_TAG.equals(model.getUser_id())){
            helper.setVisibility(R.id.iv_people_icon,View.VISIBLE);
            helper.setVisibility(R.id.rl_people_icon,View.GONE);
            helper.setImageResource(R.id.iv_people_icon,R.drawable.ic_svg_people_add);
            helper.setVisibility(R.id.ll_people_name,View.GONE);
            helper.setVisibility(R.id.iv_remove_icon,View.GONE);
        }else if (MeetingBean.SUB_PEOPLE_TAG.equals(model.getUser_id())){
            helper.setVisibility(R.id.iv_people_icon,View.VISIBLE);
            helper.setVisibility(R.id.rl_people_icon,View.GONE);
            helper.setImageResource(R.id.iv_people_icon,R.drawable.ic_svg_people_sub);
            helper.setVisibility(R.id.ll_people_name,View.GONE);
            helper.setVisibility(R.id.iv_remove_icon,View.GONE);
        }else {
            helper.setVisibility(R.id.ll_people_name,View.VISIBLE);
            helper.setVisibility(R.id.rl_people_icon,View.VISIBLE);
            helper.setVisibility(R.id.iv_people_icon,View.GONE);
            //指定去除按钮能点击
            helper.setVisibility(R.id.iv_remove_icon,isEdit&&!model.getUser_account().equals(this.ownUserAccount)? View.VISIBLE:View.GONE);
            helper.setItemChildClickListener(R.id.iv_remove_icon);
            String userName = model.getUser_name();
            // Last two characters of the name, for example "abcd" gives "cd"; shorter names are
            // shown whole, and the name must be non-null.
            String imageText = userName.length() > 2 ? userName.substring(userName.length()-2) : userName;

            ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
            helper.setText(R.id.tv_people_icon,imageText);
            helper.getView(R.id.tv_people_icon).setBackgroundTintList(colorStateList);
            helper.setText(R.id.tv_people_name,model.getUser_name());
            helper.setText(R.id.tv_people_account,"("+model.getUser_account()+")");
        }
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds every row so that the remove buttons appear or disappear together.
        notifyDataSetChanged();
    }
}
