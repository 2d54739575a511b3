/*
 * Runs the meeting-booking form, binding its layout to the view model and seeding default start
 * and end times 5 and 35 minutes ahead. Event-bus observers keep the view model's participant
 * lists and admin choice in step with selections made on other pages. A second, date-setting layer
 * with its own title bar is opened and closed through changeSetMeetingDataPage, and
 * isShowSetDateLayout records whether it is up. While that flag is true, the back key, the layer's
 * back button and its confirm button all return to the main form instead of leaving the activity.
 */
package com.evberia.module.weiwo.meeting.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.statusBar.StatusBarUtil;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.bean.PersonEntity;
import com.evberia.module.weiwo.meeting.BR;
import com.evberia.module.weiwo.meeting.R;
import com.evberia.module.weiwo.meeting.databinding.WeiwoActivityMeetingSubscribeBinding;
import com.evberia.module.weiwo.meeting.viewModel.WeiWoMeetingSubscribeViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import skin.support.content.res.SkinCompatResources;

public class WeiWoMeetingSubscribeActivity extends WeiWoBaseActivity<WeiwoActivityMeetingSubscribeBinding, WeiWoMeetingSubscribeViewModel> {

    @Override
    public int weiWoInitContentView(Bundle savedInstanceState) {
        return R.layout.weiwo_activity_meeting_subscribe;
    }

    @Override
    public int weiWoInitVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initViewObservable() {
        //选择会议成员，匹配逻辑：将之前所选的会议成员进行过滤
        LiveEventBus.get("livedatabus_weiwo_meeting_subscribe_select_person_finish"
                , Object.class).observe(this, o -> {
            // The incoming list is changed in place so that it keeps only persons whose id is not
            // yet in allPersonEntityList. For example, with existing ids [1,2] and incoming [2,3],
            // id 2 is removed and only 3 is kept.
            ArrayList<PersonEntity> dataList = (ArrayList<PersonEntity>) o;
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < viewModel.allPersonEntityList.size(); j++) {
                    if (dataList.get(i).getId().equals(viewModel.allPersonEntityList.get(j).getId())) {
                        dataList.remove(i);
                        // Removing index i shifts the next element into slot i, so the index is
                        // stepped back. Without this, the element after each duplicate would never
                        // be checked.
                        i--;
                        break;
                    }
                }
            }
            // Only the filtered new persons are appended and handed to initShowJoinMeetingUser, so
            // people already shown are not added twice.
            viewModel.allPersonEntityList.addAll(dataList);
            viewModel.initShowJoinMeetingUser(dataList);
        });

        //删除与会人员
        LiveEventBus.get("livedatabus_weiwo_user_join_meeting_delete"
                , PersonEntity.class).observe(this, personEntity -> {
                    // allPersonEntityList is pruned through PersonEntity equality, while
                    // MeetingBeanPeopleList is matched by id against user_id. Only the first match
                    // there is removed.
                    viewModel.allPersonEntityList.remove(personEntity);
                    for (int i = 0; i < viewModel.MeetingBeanPeopleList.size(); i++) {
                        if (personEntity.getId().equals(viewModel.MeetingBeanPeopleList.get(i).getUser_id())) {
                            viewModel.MeetingBeanPeopleList.remove(i);
                            break;
                        }
                    }
                    // The adapter is refreshed once, after both lists have been pruned.
                    viewModel.weiWoJionUserMeetingAdapter.notifyDataSetChanged();
        });

        //设置会议管理员
        LiveEventBus.get("livedatabus_weiwo_set_meeting_own",
                PersonEntity.class).observe(this, personEntity -> {
                    // Matching is by account, not id. Every entry with the chosen account is
                    // flagged as owner, and all others are cleared, so a previous admin loses the
                    // flag.
                    viewModel.ownPersonEntity = personEntity;
                    binding.tvAdminName.setText(viewModel.ownPersonEntity.getName());
                    for (int i = 0; i < viewModel.allPersonEntityList.size(); i++) {
                        if (personEntity.getAccount().equals(viewModel.allPersonEntityList.get(i).getAccount())) {
                            viewModel.allPersonEntityList.get(i).setMeetingOwn(true);
                        } else {
                            viewModel.allPersonEntityList.get(i).setMeetingOwn(false);
                        }
                    }
        });

        //订阅皮肤切换指令
        LiveEventBus.get("livedatabus_weiwo_activity_change_theme_color", boolean.class)
                .observe(this, aBoolean -> changeThemeColor());
    }


    @Override
    protected void beforeOnCreate() {
        // ADJUST_PAN pans the window when the soft keyboard opens rather than resizing the layout.
        super.beforeOnCreate();
        //软键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView() {
        super.initView();
        // titleBar2 heads the date-setting layer, so both bars need the status-bar margin.
        StatusBarUtil.setMargin(context, binding.titleBar);
        StatusBarUtil.setMargin(context, binding.titleBar2);
        //标题栏返回按钮
        binding.titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //初始化会议人员RecyclerView
        viewModel.initJoinMeetingUserRecyclerView();
        // ownPersonEntity must already be set on the view model here, because its name is read
        // directly.
        binding.tvAdminName.setText(viewModel.ownPersonEntity.getName());
        //初始化开始时间：当前时间5分钟后
        long startMillis = System.currentTimeMillis();
        // 300000 ms is 5 minutes. From the getDateArray result, index 0 is the year, 1 the month,
        // 2 the day, 4 the hour and 5 the minute, with index 3 shown after the day. The same text
        // fills both the form and the date-layer labels.
        Date startDate = new Date(startMillis + 300000L);
        viewModel.startDate = startDate;
        String[] startArray = viewModel.getModel().getDateArray(startDate);
        binding.tvMeetingStartDate.setText(startArray[1] + "月" + startArray[2] + "日" + "   " + startArray[3]);
        binding.tvMeetingStartTime.setText(startArray[4] + ":" + startArray[5]);
        binding.tvStartDate.setText(startArray[1] + "月" + startArray[2] + "日" + "   " + startArray[3]);
        binding.tvStartTime.setText(startArray[4] + ":" + startArray[5]);
        // Year, month and day are stored as ints, while hour and minute are kept as strings.
        viewModel.startYear = Integer.valueOf(startArray[0]);
        viewModel.startMonth = Integer.valueOf(startArray[1]);
        viewModel.startDay = Integer.valueOf(startArray[2]);
        viewModel.startHour = startArray[4];
        viewModel.startMinute = startArray[5];
        //初始化结束时间：当前时间35分钟后
        long endMillis = System.currentTimeMillis();
        // 2100000 ms is 35 minutes, so the default meeting lasts about 30 minutes. The two clock
        // reads can differ by a few milliseconds.
        Date endDate = new Date(endMillis + 2100000L);
        viewModel.endDate = endDate;
        String[] endArray = viewModel.getModel().getDateArray(endDate);
        binding.tvMeetingEndDate.setText(endArray[1] + "月" + endArray[2] + "日" + "   " + endArray[3]);
        binding.tvMeetingEndTime.setText(endArray[4] + ":" + endArray[5]);
        binding.tvEndDate.setText(endArray[1] + "月" + endArray[2] + "日" + "   " + endArray[3]);
        binding.tvEndTime.setText(endArray[4] + ":" + endArray[5]);
        viewModel.endYear = Integer.valueOf(endArray[0]);
        viewModel.endMonth = Integer.valueOf(endArray[1]);
        viewModel.endDay = Integer.valueOf(endArray[2]);
        viewModel.endHour = endArray[4];
        viewModel.endMinute = endArray[5];
        //返回按钮点击
        binding.titleBar2.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the layer keeps whatever startDate and endDate the view model already
                // holds. Nothing is reset.
                viewModel.changeSetMeetingDataPage();
                viewModel.isShowSetDateLayout = false;
            }
        });

        //确定按钮监听
        binding.titleBar2.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button does the same as back, except that it first logs both chosen
                // times in this pattern.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                Logger.e("WeiWoMeetingSubscribeActivity", "开始时间：" + simpleDateFormat.format(viewModel.startDate));
                Logger.e("WeiWoMeetingSubscribeActivity", "结束时间：" + simpleDateFormat.format(viewModel.endDate));
                viewModel.changeSetMeetingDataPage();
                viewModel.isShowSetDateLayout = false;
            }
        });

        //自定义密码开关开启
        binding.switchMeetingPasswrod.setOnCheckedChangeListener((buttonView, isChecked) ->
                viewModel.openSetPasswordField.set(isChecked));

        //直播开关开启
        binding.switchMeetingLive.setOnCheckedChangeListener((buttonView, isChecked) -> {
            viewModel.openSetLiveField.set(isChecked);
            // Turning live off hides the live-password row. Turning it on does not show the row
            // from here.
            if (!isChecked) {
                if (binding.rlLivePasswordLayout.getVisibility() == View.VISIBLE) {
                    binding.rlLivePasswordLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void changeThemeColor() {
        super.changeThemeColor();
        Drawable backDrawable = SkinCompatResources.getInstance().getDrawable(R.drawable.switch_back_drawable);
        // binding may still be null when this runs, so the skin drawables are applied only once it
        // exists.
        if (binding != null) {
            binding.switchMeetingPasswrod.setBackDrawable(backDrawable);
            binding.switchMeetingLive.setBackDrawable(backDrawable);
        }
    }

    @Override
    public void onBackPressed() {
        // An open date layer is closed first; only a back press with no layer open leaves the
        // activity.
        if (viewModel.isShowSetDateLayout) {
            viewModel.changeSetMeetingDataPage();
            viewModel.isShowSetDateLayout = false;
        } else {
            super.onBackPressed();
        }
    }
}
