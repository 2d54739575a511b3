/*
 * Backs a calendar-settings screen that edits a CalendarSettingBean for the current account.
 * Visibility, color and description are held in plain fields while the user works and are copied
 * into the bean only when saving. The save either updates the stored row for that account or
 * inserts a new one, then closes the screen. Other handlers animate a collapsible section, open
 * the scope and color chooser activities, and swap the main layout for a description editor and
 * back.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.CalendarSettingBean;
import com.evberia.module.weiwo.base.greendao.daoutils.CalendarSettingBeanDaoUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleChooseColorsActivity;
import com.evberia.module.weiwo.calendar.activity.WeiWoScheduleScopeDisclosureActivity;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityCalendarSettingBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoCalendarSettingModel;

public class WeiWoCalendarSettingViewModel extends WeiWoBaseViewModel<WeiwoActivityCalendarSettingBinding, WeiWoCalendarSettingModel>  {

    /**
     * Created in the constructor with the current account. That account is the lookup key when
     * saving.
     */
    public CalendarSettingBean calendarSettingBean;
    public boolean moreItemLayoutIsShow = false;
    public Integer scopeDisclosure = 0;
    public String colorStr="#ffffff";
    /**
     * Kept as a string and converted with Integer.valueOf at save time: "1" becomes 1 (public) and
     * "0" becomes 0.
     */
    public String isPublic="1";
    /**
     * True while the description sub-layout is showing in place of the main layout.
     */
    public boolean isDescribeLayoutshow = false;
    public String describe;

    public WeiWoCalendarSettingViewModel(Application application) {
        super(application);
        model = new WeiWoCalendarSettingModel();
        calendarSettingBean = new CalendarSettingBean();
        calendarSettingBean.setAccount(WeiWoUserUtils.getAccount());
    }

    public void openMoreItem(View view){
        openOrCloseMore();
    }
    public void openOrCloseMore(){
        // The flag is flipped before animating, so both the height change and the arrow target the
        // new state.
        moreItemLayoutIsShow = !moreItemLayoutIsShow;
        AnimationCommon.getCommom().animHeightToView((WeiWoBaseActivity)context, binding.rlMoreLayout,moreItemLayoutIsShow,500);
        if (moreItemLayoutIsShow){
            // The arrow turns from 0 to 90 degrees when opening and back when closing, over the
            // same 500 ms as the height animation.
            AnimationCommon.getCommom().startRotateAnimation(binding.iconRightUseritem, 0, 90, 500, 0);
        }else {
            AnimationCommon.getCommom().startRotateAnimation(binding.iconRightUseritem, 90, 0, 500, 0);
        }
    }

    public void insertCalendarSettingBean(){
        // Copies the on-screen note name and the pending field values into the bean. describe may
        // still be null if it was never set.
        calendarSettingBean.setNoteName(binding.tvCalendarNoteName.getText().toString());
        calendarSettingBean.setIsPublic(Integer.valueOf(isPublic));
        calendarSettingBean.setColor(colorStr);
        calendarSettingBean.setDescribe(describe);
        if (calendarSettingBean != null) {
            boolean isSucc;/*判断数据库中用户账号是否存在*/
            // Checks whether any row exists for this account: if so it updates, otherwise it
            // inserts, keeping one stored setting per account.
            if (CalendarSettingBeanDaoUtils.getInstance(context).queryCalendarSettingBeanByQueryBuilder(calendarSettingBean.getAccount()).size()>0){
                isSucc = CalendarSettingBeanDaoUtils.getInstance(context).updateCalendarSettingBean(calendarSettingBean);
            }else {
                isSucc = CalendarSettingBeanDaoUtils.getInstance(context).insertCalendarSettingBean(calendarSettingBean);
            }
            if (isSucc){
                ToastCommon.getCommon().showShort(R.string.weiwo_save_successful);
            }else {
                ToastCommon.getCommon().showShort(R.string.weiwo_save_failed);
            }
            // The screen closes after the toast whether or not the save succeeded.
            finish();
        }
    }

    public void setIsPublic(View view){
        Bundle bundle = new Bundle();
        // The scope chooser is opened with code 110004 under its own key. setColor sends the same
        // code to the color chooser.
        bundle.putInt("swich_set_scope_disclosure_key",110004);
        startActivity(WeiWoScheduleScopeDisclosureActivity.class,bundle);
    }

    public void initIsPublic(Integer mScopeDisclosure){
        scopeDisclosure=mScopeDisclosure;
        // 110001 maps to public and 110002 to secret. Any other code still updates scopeDisclosure
        // and refreshes the label, but leaves isPublic unchanged.
        if (110001 == scopeDisclosure){
            isPublic = "1";
        }else if(110002 == scopeDisclosure){
            isPublic = "0";
        }
        showPublic();
    }

    public void showPublic(){
        if ("1".equals(isPublic)){
            // "1" shows the public label and "0" the secret label. Any other value leaves the text
            // as it was.
            binding.tvIsPublic.setText("公开");
        }else if ("0".equals(isPublic)){
            binding.tvIsPublic.setText("秘密");
        }
    }

    public void setColor(View view){
        Bundle bundle = new Bundle();
        bundle.putInt("swich_set_colors_key",110004);
        startActivity(WeiWoScheduleChooseColorsActivity.class,bundle);
    }

    public void setDescribe(View view){
        // The main layout is hidden and the title bar switches to the describe title and a finish
        // button. finishDescribeLayout reverses each of these changes.
        binding.rlDescribeLayout.setVisibility(View.VISIBLE);
        binding.rlMultipleLayout.setVisibility(View.GONE);
        binding.titleBar.setWeiwoTitleText(context.getString(R.string.weiwo_describe));
        binding.titleBar.setRightText(context.getString(R.string.weiwo_finish));
        isDescribeLayoutshow=true;
    }

    public void finishDescribeLayout(){
        binding.rlMultipleLayout.setVisibility(View.VISIBLE);
        binding.rlDescribeLayout.setVisibility(View.GONE);
        binding.titleBar.setWeiwoTitleText(context.getString(R.string.weiwo_calendar_setting));
        binding.titleBar.setRightText(context.getString(R.string.save));
        isDescribeLayoutshow=false;
        // No method here assigns describe, so it must be set before this call for the label to
        // show new text.
        binding.tvDescribe.setText(describe);
    }

}
