/*
 * Shows and edits the logged-in user's calendar settings: note name, color, public or private
 * scope and description. initData loads the user's stored setting into the view model, and
 * initView copies its fields onto the page when one exists. The title-bar buttons either leave the
 * description editor or exit and save. Event-bus observers take the scope level and color chosen
 * on other screens and apply them to the view model and the color icon.
 */
package com.evberia.module.weiwo.calendar.activity;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;

import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.WeiWoLoginInfo;
import com.evberia.module.weiwo.base.bean.dataBaseEntity.CalendarSettingBean;
import com.evberia.module.weiwo.base.greendao.daoutils.CalendarSettingBeanDaoUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.calendar.BR;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityCalendarSettingBinding;
import com.evberia.module.weiwo.calendar.viewModel.WeiWoCalendarSettingViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * 管理日历页面
 *
 */
public class WeiWoCalendarSettingActivity extends WeiWoBaseActivity<WeiwoActivityCalendarSettingBinding, WeiWoCalendarSettingViewModel> {

    public static final String SCHEDULE_PUBLIC = "1";
    public static final String SCHEDULE_SECRET = "0";

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_calendar_setting;
    }

    @Override
    public void initView() {
        super.initView();
        StatusBarUtil.setMargin(this, binding.titleBar);
        //日历公开or私密
        viewModel.openOrCloseMore();
        //日历拥有者
        WeiWoLoginInfo weiWoLoginInfo = LocalConstants.getInstance().getWeiWoLoginInfo();
        binding.tvUserName.setText(weiWoLoginInfo.getName());
        // Back closes the description editor without keeping its text; otherwise it exits the
        // page.
        binding.titleBar.setLeftOnClickListener(v -> {
            //true - 显示描述编辑页面／false - 显示普通页面
            if (viewModel.isDescribeLayoutshow) {
                viewModel.finishDescribeLayout();
            } else {
                finish();
            }
        });
        // In editor mode the typed description is committed before closing; otherwise the whole
        // setting is written via insertCalendarSettingBean.
        binding.titleBar.setRightOnClickListener(v -> {
            //true - 显示描述编辑页面／false - 显示普通页面
            if (viewModel.isDescribeLayoutshow) {
                viewModel.describe = binding.etDescribe.getText().toString();
                viewModel.finishDescribeLayout();
            } else {
                viewModel.insertCalendarSettingBean();
            }
        });
        if (viewModel.calendarSettingBean != null) {
            binding.tvCalendarNoteName.setText(viewModel.calendarSettingBean.getNoteName());
            // A null or empty stored color leaves colorStr and the icon tint at their current
            // values.
            if (viewModel.calendarSettingBean.getColor() != null && !"".equals(viewModel.calendarSettingBean.getColor())) {
                viewModel.colorStr = viewModel.calendarSettingBean.getColor();
                binding.ivIconCalendarColors.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(viewModel.colorStr)));
            }
            // The stored level is turned into text with String.valueOf before showPublic redraws
            // the scope.
            viewModel.isPublic = String.valueOf(viewModel.calendarSettingBean.getIsPublic());
            viewModel.showPublic();
            binding.tvDescribe.setText(viewModel.calendarSettingBean.getDescribe());
            // Read back from the TextView, so a null description becomes an empty string.
            viewModel.describe = binding.tvDescribe.getText().toString();
        }
    }

    @Override
    public void initData() {
        super.initData();
        //获取当前用户的日历设置数据
        String userAccount = WeiWoUserUtils.getAccount();
        List<CalendarSettingBean> calendarSettingBeanList = CalendarSettingBeanDaoUtils.getInstance(context).queryCalendarSettingBeanByQueryBuilder(userAccount);
        // Only the first record for the account is used; with none, calendarSettingBean is left
        // unset and initView skips filling the fields.
        if (calendarSettingBeanList.size() > 0) {
            viewModel.calendarSettingBean = calendarSettingBeanList.get(0);
        }
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        //管理日历 日程公开等级
        LiveEventBus.get("livedatabus_weiwo_calendar_setting_activity_scope_disclosure", int.class)
                .observe(this, integer -> viewModel.initIsPublic(integer));
        //颜色选择
        LiveEventBus.get("livedatabus_weiwo_calendar_choose_colors_activity_select_color", String.class)
                .observe(this, s -> {
                    // The chosen color is stored and applied to the icon at once.
                    viewModel.colorStr = s;
                    binding.ivIconCalendarColors.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(s)));
                });
    }
}
