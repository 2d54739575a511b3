/*
 * Binds ContactBean rows that show an avatar made from the name, the full name, and a checkbox
 * whose state comes from the shared contactBeans selection list. A contact whose id matches a
 * user_id in inMeetingPeople gets a disabled checkbox and no click handler. Any other contact
 * toggles its membership in contactBeans when tapped. Each add posts ADD_GROUP, and the removal
 * that empties the selection posts REMOVE_GROUP, through the event passed to
 * setSelectRecentContactLiveEvent. inMeetingPeople is read when a row binds, and the event is read
 * when a checkbox is clicked.
 */
package com.evberia.module.weiwo.contacts.adapter;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.ContactBean;
import com.evberia.module.weiwo.base.bean.People;
import com.evberia.module.weiwo.contacts.R;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;

import skin.support.content.res.SkinCompatResources;

public class WeiWoRecentContactsAdapter extends BGARecyclerViewAdapter<ContactBean> {
    private static final String TAG = WeiWoRecentContactsAdapter.class.getSimpleName();
    /**
     * Values posted to the selection event: ADD_GROUP after every add, and REMOVE_GROUP only when
     * a removal leaves the selection empty.
     */
    public static final int ADD_GROUP = 108;
    public static final int REMOVE_GROUP = 109;

    /**
     * Selection shared by all rows and readable from outside; contains and remove compare by
     * ContactBean equality, so an equal bean from a reloaded list still counts as selected.
     */
    public List<ContactBean> contactBeans = new ArrayList<>();
    /**
     * May stay null, in which case clicks still change the selection but nothing is posted.
     */
    private SingleLiveEvent selectRecentContactLiveEvent;
    /**
     * Null means no contact is treated as already in the meeting.
     */
    private List<People> inMeetingPeople;

    public WeiWoRecentContactsAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /**
     * Set only by the three-argument constructor; the two-argument one leaves it false, which
     * hides rl_right_icon_layout on every row.
     */
    private boolean isMeetingSelectPeople;

    public WeiWoRecentContactsAdapter(RecyclerView recyclerView, int itemLayoutId, boolean isMeetingSelectPeople) {
        super(recyclerView, itemLayoutId);
        this.isMeetingSelectPeople = isMeetingSelectPeople;
    }

    /**
     * Every view state and listener is reassigned on each bind, because recycled holders would
     * otherwise keep a previous contact's checkbox image or click handler.
     */
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, ContactBean model) {
        // Avatar text is the last two characters of the name, e.g. a four-character name shows its
        // final two. A one-character name is shown whole.
        String name = model.getName().substring(Math.max(0, model.getName().length() - 2));
        ColorStateList color = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        helper.setText(R.id.tv_person_avartar, name);
        helper.getView(R.id.tv_person_avartar).setBackgroundTintList(color);
        helper.setText(R.id.tv_person_name, model.getName());
        helper.setText(R.id.tv_person_phone_number, model.getPhone());
        helper.setVisibility(R.id.tv_person_detail, View.GONE);
        helper.setVisibility(R.id.tv_person_phone_number, View.GONE);
        helper.setVisibility(R.id.v_line, View.VISIBLE);

        helper.setVisibility(R.id.rl_right_icon_layout, isMeetingSelectPeople ? View.VISIBLE : View.GONE);
        helper.setVisibility(R.id.iv_chat_right, View.GONE);
        //该联系人是否已经在会议中，如果在则显示不可选的checkbox
        boolean isInMeeting = false;
        // Linear scan that stops at the first person whose user_id equals this contact's id; with
        // a null list the contact is treated as selectable.
        if (inMeetingPeople != null) {
            for (int i = 0; i < inMeetingPeople.size(); i++) {
                if (inMeetingPeople.get(i).getUser_id().equals(model.getId())) {
                    isInMeeting = true;
                    Logger.e(TAG, "当前用户已经在会议中：" + model.getAccount());
                    break;
                }
            }
        }
        helper.getView(R.id.iv_chat_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveEventBus.get("livedatabus_sk_processing_chat_send_msg").post(model.getAccount());
            }
        });
        // Selection takes precedence over meeting membership: a contact already in contactBeans is
        // drawn checked even if it is also in the meeting.
        if (contactBeans.contains(model)) {
            helper.setImageResource(R.id.checkbox, R.drawable.ic_svg_checkbox_checked);
        } else if (isInMeeting) {
            helper.setImageResource(R.id.checkbox, R.mipmap.ic_check_disable);
        } else {
            helper.setImageResource(R.id.checkbox, R.drawable.ic_svg_checkbox_normal);
        }
        // In-meeting rows have their listener cleared explicitly, since the recycled checkbox view
        // may still hold a selectable row's listener.
        if (!isInMeeting) {
            helper.getView(R.id.checkbox).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (contactBeans.contains(model)) {
                        contactBeans.remove(model);
                        helper.setImageResource(R.id.checkbox, R.drawable.ic_svg_checkbox_normal);
                        // Example: selecting A then B posts ADD_GROUP twice; unchecking A posts
                        // nothing (size 1), and unchecking B posts REMOVE_GROUP (size 0).
                        if (selectRecentContactLiveEvent != null && contactBeans.size() == 0) {
                            selectRecentContactLiveEvent.postValue(REMOVE_GROUP);
                        }
                    } else {
                        // The image is updated in place through the captured helper instead of
                        // rebinding the row.
                        contactBeans.add(model);
                        helper.setImageResource(R.id.checkbox, R.drawable.ic_svg_checkbox_checked);
                        if (selectRecentContactLiveEvent != null) {
                            selectRecentContactLiveEvent.postValue(ADD_GROUP);
                        }
                    }
                }
            });
        } else {
            helper.getView(R.id.checkbox).setOnClickListener(null);
        }
    }

    public void setSelectRecentContactLiveEvent(SingleLiveEvent selectRecentContactLiveEvent) {
        this.selectRecentContactLiveEvent = selectRecentContactLiveEvent;
    }

    /**
     * Stores the reference without copying or refreshing; rows pick up the new list only when they
     * next bind.
     */
    public void setInMeetingPeople(List<People> inMeetingPeople) {
        this.inMeetingPeople = inMeetingPeople;
    }
}
