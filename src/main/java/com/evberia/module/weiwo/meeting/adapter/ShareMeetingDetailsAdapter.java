/*
 * Binds a conference's invited members into ListView rows, one row per entry of
 * getConference().getInvitedMembers(). getView inflates item_share_meeting_member_layout only when
 * no recycled view is passed, and keeps the three TextViews in a ViewHolder stored as the view's
 * tag. Each row then gets a two-character avatar on the skin's theme color, the full user name and
 * the account in parentheses. A caller may register an OnAdapterItemClickListener, and onClick
 * forwards clicks to it.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evberia.module.weiwo.base.bean.ConferenceInfoBean;
import com.evberia.module.weiwo.meeting.R;

import skin.support.content.res.SkinCompatResources;

public class ShareMeetingDetailsAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private ConferenceInfoBean conferenceInfoBean;
    public ShareMeetingDetailsAdapter(Context context,ConferenceInfoBean conferenceInfoBean){
        this.context = context;
        this.conferenceInfoBean = conferenceInfoBean;
    }

    @Override
    public int getCount() {
        // The count is read from the bean on each call, so the bean, its conference and the member
        // list must be non-null whenever the list asks for it.
        return conferenceInfoBean.getConference().getInvitedMembers().size();
    }

    @Override
    public Object getItem(int position) {
        // No item objects are exposed: getItem gives null and getItemId gives 0 for every
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_meeting_member_layout, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row already carries the ViewHolder set when it was first inflated, so
            // findViewById is not repeated for it.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ConferenceInfoBean.ConferenceBean.InvitedMembersBean conferenceBean = conferenceInfoBean.getConference().getInvitedMembers().get(position);
        String userName = conferenceBean.getUserName();
        // Avatar text is the last two characters of the name, for example "abcd" gives "cd"; names
        // of two or fewer characters are shown whole, and the name must be non-null.
        String nameText = userName.length() > 2 ? userName.substring(userName.length()-2) : userName;

        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        viewHolder.head.setText(nameText);
        viewHolder.head.setBackgroundTintList(colorStateList);
        viewHolder.tv_name.setText(conferenceBean.getUserName());
        viewHolder.tvUserAccount.setText("("+conferenceBean.getUserAccount()+")");

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag must hold an Integer position; with no listener registered the
        // click does nothing.
        if (listener != null) {
            listener.onAdapterClick(v, (Integer) v.getTag());
        }
    }

    /**
     * 列表条目控件
     */
    class ViewHolder {
        private TextView tv_name;
        private TextView head ;
        private TextView tvUserAccount;

        ViewHolder(View view) {
            this.tv_name = (TextView) view.findViewById(R.id.name);
            this.head = (TextView) view.findViewById(R.id.head);
            this.tvUserAccount = view.findViewById(R.id.tv_user_account);
        }
    }

    /**
     * 列表条目点击事件回调
     */
    public interface OnAdapterItemClickListener {
        /**
         * @param position 点击的第几个条目
         */
        void onAdapterClick(View view, int position);
    }

    private ShareMeetingDetailsAdapter.OnAdapterItemClickListener listener;
    public void setOnAdapterItemClickListener(ShareMeetingDetailsAdapter.OnAdapterItemClickListener listener) {
        this.listener = listener;
    }
}
