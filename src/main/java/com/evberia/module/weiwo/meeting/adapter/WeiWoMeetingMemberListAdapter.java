/*
 * Binds in-meeting participants to rows with a themed two-character avatar, the name, a microphone
 * icon and a multi-purpose action icon. fillData parses the display name, applies colorType tints
 * and the isGuest visibility defaults. It then takes an own-row path or an other-row path, chosen
 * by comparing the display name with ownUserName, and each path splits again on whether
 * getIsJoin() is "1". Joined rows show controls only when isAdmin is set, and route action-icon
 * taps to a MoreMenuClick. Rows that have not joined turn that icon into a call button that opens
 * the person's info page. setOwnUserName takes effect on the next bind, while setGuest rebinds
 * every row itself.
 */
package com.evberia.module.weiwo.meeting.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.InMeetingPeopleBean;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.meeting.R;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMeetingMemberListAdapter extends BGARecyclerViewAdapter<InMeetingPeopleBean> {

    private static final String TAG = "WeiWoMeetingMemberListAdapter";
    MoreMenuClick moreMeanClick;
    String ownUserAccount, ownUserName;
    /**
     * isAdmin is fixed by the constructor, while isGuest changes through setGuest.
     */
    boolean isGuest = false, isAdmin = false;
    Context context;
    /**
     * Left at 0 by the first two constructors, which matches neither 10003 nor 10004, so only the
     * black icon tint applies.
     */
    private int colorType;

    public WeiWoMeetingMemberListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();

    }

    public WeiWoMeetingMemberListAdapter(RecyclerView recyclerView, int itemLayoutId, boolean isAdmin) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();
        this.isAdmin = isAdmin;
    }

    public WeiWoMeetingMemberListAdapter(RecyclerView recyclerView, int itemLayoutId, boolean isAdmin, int colorType) {
        super(recyclerView, itemLayoutId);

        context = recyclerView.getContext();
        this.isAdmin = isAdmin;
        this.colorType = colorType;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InMeetingPeopleBean model) {

        Logger.e(TAG, "fillData.position = " + position);

        ColorStateList colorStateList = SkinCompatResources.getInstance().getColorStateList(R.color.weiwo_theme_color);
        helper.getView(R.id.tv_member_icon).setBackgroundTintList(colorStateList);

        // The name is the text before the first "(", or the whole display name without one. For
        // example "abcd(u1)" gives the name "abcd" and the avatar "cd".
        int index = model.getDisplay_name().indexOf("(");
        String name = index < 0 ? model.getDisplay_name() : model.getDisplay_name().substring(0, index);

        String iconName = name;
        // Names of two or fewer characters are used whole as the avatar.
        if (2 < iconName.length()) {
            iconName = iconName.substring(iconName.length() - 2);
        }

        // Registers both icons with the base adapter's item child click handling; some state
        // methods below then call setOnClickListener on iv_more_mean, which replaces whatever
        // listener that view held, since a View keeps only one.
        helper.setItemChildClickListener(R.id.iv_voice);
        helper.setItemChildClickListener(R.id.iv_more_mean);

        // The image follows isAudio(), and the tint chosen next is applied on top of either image.
        helper.setImageResource(R.id.iv_voice, model.isAudio() ? R.mipmap.icon_vioce_icon : R.mipmap.ic_person_micro_off);

        //----调色的代码，colorType 为 10004 时显示白色图标----
        ColorStateList imageColor;
        if (colorType == 10004) {
            imageColor = SkinCompatResources.getInstance().getColorStateList(R.color.white);
        } else {
            imageColor = SkinCompatResources.getInstance().getColorStateList(R.color.black);
        }
        ((ImageView) helper.getView(R.id.iv_voice)).setImageTintList(imageColor);
        //----end

        if (isGuest) {
            // These are only defaults from isGuest; the own-row or other-row path runs afterwards
            // and may change them, for example a not-joined row makes the action icon visible
            // again even for a guest.
            helper.setVisibility(R.id.iv_voice, View.GONE);
            helper.setVisibility(R.id.iv_more_mean, View.GONE);
        } else {
            helper.setVisibility(R.id.iv_voice, View.VISIBLE);
            helper.setVisibility(R.id.iv_more_mean, View.VISIBLE);
        }

        //处理本人状态
        if (ownUserName != null && model.getDisplay_name() != null && ownUserName.equals(model.getDisplay_name())) {
            // The own row is found by exact display-name equality with ownUserName, not by
            // account; while ownUserName is unset every row takes the other-row path.
            setOwnState(helper, model, imageColor);
        } else {//客人状态
            setGuestState(helper, model, imageColor);
        }

        // Under 10004 the avatar text, name and microphone background turn white; under 10003 the
        // avatar text takes the theme text color, and the name color and microphone background are
        // set inside that same branch; any other value, 0 included, changes none of them.
        if (10004 == colorType) {
            ((TextView)helper.getView(R.id.tv_member_icon)).setTextColor(ContextCompat.getColorStateList(mContext, R.color.white));
            ((TextView)helper.getView(R.id.tv_member_name)).setTextColor(ContextCompat.getColorStateList(mContext, R.color.white));
            ((ImageView)helper.getView(R.id.iv_voice)).setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.white));
        }else if (10003 == colorType){
            int textColor = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_text_color);
            ((TextView)helper.getView(R.id.tv_member_icon)).setTextColor(textColor);

        ((TextView)helper.getView(R.id.tv_member_name)).setTextColor(ContextCompat.getColorStateList(mContext, R.color.black_222222));
        ((ImageView)helper.getView(R.id.iv_voice)).setBackgroundTintList(ContextCompat.getColorStateList(mContext, R.color.black));
        }

        helper.setText(R.id.tv_member_icon, iconName);
        helper.setText(R.id.tv_member_name, name);
    }

    /**
     * 客人状态
     *
     * @param helper     ViewHolderHelper
     * @param model      对象
     * @param colorState 颜色
     */
    private void setGuestState(BGAViewHolderHelper helper, InMeetingPeopleBean model, ColorStateList colorState) {
        // Only the exact string "1" counts as joined; null or any other value takes the not-joined
        // path.
        if ("1".equals(model.getIsJoin())) {//参会状态
            setGuestIsJoinState(helper, model, colorState);
        } else {
            setALLNoJionState(helper, model);
        }
        // Other rows always hide tv_anchor_name and setOwnState always shows it, so a recycled row
        // never carries the other kind's label.
        helper.setVisibility(R.id.tv_anchor_name, View.GONE);
    }

    /**
     * 本人状态
     *
     * @param helper     ViewHolderHelper
     * @param model      对象
     * @param colorState 颜色
     */
    private void setOwnState(BGAViewHolderHelper helper, InMeetingPeopleBean model, ColorStateList colorState) {

        if ("1".equals(model.getIsJoin())) {
            setOwnIsJoinState(helper, model, colorState);
        } else {
            helper.setVisibility(R.id.iv_voice, View.GONE);
            setALLNoJionState(helper, model);
        }
        helper.setVisibility(R.id.tv_anchor_name, View.VISIBLE);
    }

    private void setOwnIsJoinState(BGAViewHolderHelper helper, InMeetingPeopleBean model, ColorStateList colorState) {

        // For an admin's own joined row the action icon becomes a camera image that follows
        // isVideo(); its visibility is left as fillData set it from isGuest.
        if (isAdmin) {
            helper.setVisibility(R.id.iv_voice, View.VISIBLE);

            helper.setImageResource(R.id.iv_more_mean, model.isVideo() ? R.drawable.ic_svg_meeting_creator_camera : R.mipmap.ic_person_camera_off);
            ((ImageView) helper.getView(R.id.iv_more_mean)).setImageTintList(colorState);
            // moreMeanClick is read at click time, so a listener set after binding still receives
            // the tap; with none set the tap is ignored.
            helper.getView(R.id.iv_more_mean).setOnClickListener(view -> {
                if (moreMeanClick != null) {
                    moreMeanClick.moreClick(model);
                }
            });
        } else {
            helper.setVisibility(R.id.iv_voice, View.GONE);
            helper.setVisibility(R.id.iv_more_mean, View.GONE);
        }
    }

    private void setGuestIsJoinState(BGAViewHolderHelper helper, InMeetingPeopleBean model, ColorStateList colorState) {

        // An admin sees the microphone and a three-dot menu on every other joined participant; a
        // non-admin sees neither.
        if (isAdmin) {//管理员
            helper.setVisibility(R.id.iv_voice, View.VISIBLE);
            helper.setVisibility(R.id.iv_more_mean, View.VISIBLE);
            ((ImageView) helper.getView(R.id.iv_more_mean)).setImageTintList(colorState);
            helper.setImageResource(R.id.iv_more_mean, R.drawable.ic_svg_mean_three_dot);
            helper.getView(R.id.iv_more_mean).setOnClickListener(view -> {
                if (moreMeanClick != null) {
                    moreMeanClick.moreClick(model);
                }
            });
        } else {
            helper.setVisibility(R.id.iv_more_mean, View.GONE);
            helper.setVisibility(R.id.iv_voice, View.GONE);
        }
    }

    private void setALLNoJionState(BGAViewHolderHelper helper, InMeetingPeopleBean model) {
        helper.setVisibility(R.id.iv_voice, View.GONE);
        // Shown whatever isGuest or isAdmin is; the tint is cleared with null so the call image
        // keeps its own colors, and the icon's earlier click listener is replaced below.
        helper.setVisibility(R.id.iv_more_mean, View.VISIBLE);
        helper.setImageResource(R.id.iv_more_mean, R.mipmap.icon_call_phone);
        ((ImageView) helper.getView(R.id.iv_more_mean)).setImageTintList(null);

        // 点击后从显示名括号中取出账号，打开个人信息页
        helper.getView(R.id.iv_more_mean).setOnClickListener(view -> {
            String email = "";
            if (model.getDisplay_name().contains("(")) {
                // Takes the text between the first "(" and the next ")", for example "abcd(u1)"
                // gives "u1"; without "(" the account stays empty and the tap does nothing.
                email = model.getDisplay_name().split("\\(")[1].split("\\)")[0];
            }
            if (!email.isEmpty()) {
                PersonEntity person = new PersonEntity();
                person.setAccount(email);
                // The account is wrapped in a new PersonEntity and passed as a Serializable extra
                // to the contacts person info route.
                ARouter.getInstance().build("/contacts/WeiWoPersonInfoActivity")
                        .withSerializable("WeiWoPersonInfoActivityParam_meeting_person", person).navigation();
            }
        });
    }

    /**
     * 更多操作
     */
    public interface MoreMenuClick {
        void moreClick(InMeetingPeopleBean model);
    }

    public void setMoreMeanClick(MoreMenuClick moreMeanClick) {
        this.moreMeanClick = moreMeanClick;
    }

    public void setOwnUserAccount(String ownUserAccount) {
        Logger.e(TAG, "ownUserAccount = " + ownUserAccount);
        this.ownUserAccount = ownUserAccount;
    }

    public void setOwnUserName(String ownUserName) {
        // No rebind follows, so rows already on screen keep their own-row or other-row state until
        // the next notify.
        this.ownUserName = ownUserName;
    }

    private String getInMeetingPeopleAccont(String account) {
        if (account != null) {
            account = account.substring(0, account.indexOf("("));
        }
        return account;
    }

    public void setGuest(boolean guest) {
        isGuest = guest;
        // Rebinds every row so the new isGuest defaults apply at once.
        notifyDataSetChanged();
    }
}
