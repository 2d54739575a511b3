/*
 * Holds the state and actions behind the calendar main screen. At construction it fixes a Calendar
 * instant and derives a year-month string from it, which findUserTask sends, along with the
 * current account, to the model's task request. On a successful reply with ret "0", the reply is
 * parsed into a FindUserTaskRequestBean and stamped with the year and month. The day and three-day
 * schedule fragments are then built through ARouter and handed the bean. Separate handlers open a
 * top-right dropdown menu and post two LiveEventBus messages that close the calendar.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseFragment;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.FindUserTaskRequestBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarMainBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoCalendarMainModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WeiWoCalendarMainViewModel extends WeiWoBaseViewModel<WeiwoFragmentCalendarMainBinding, WeiWoCalendarMainModel> {

    /**
     * scheduleForDayFragment and scheduleForThreeDayFragment are assigned in findUserTask's
     * success callback, so they stay null until a request succeeds.
     */
    public WeiWoBaseFragment scheduleForListFragment;
    public WeiWoBaseFragment scheduleForDayFragment;
    public WeiWoBaseFragment waitActionFragment;
    public WeiWoBaseFragment scheduleForThreeDayFragment;
    public WeiWoBaseFragment weiWoScheduleShowForMonthFragment;

    public FindUserTaskRequestBean findUserTaskRequestBean;
    Calendar calendar = Calendar.getInstance();
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
    /**
     * Field initializers run in textual order, so calendar and formatter above must be declared
     * first. The pattern yields a four-digit year, a hyphen and a two-digit month, so month 3
     * gives "-03".
     */
    public String currentMonthDataStr = formatter.format(calendar.getTime());
    public TopRightMenu mTopRightMenu;

    public WeiWoCalendarMainViewModel(Application application) {
        super(application);
        model = new WeiWoCalendarMainModel();
    }

    public void showTopMean(View view){
        // A new menu is built on every call and replaces the earlier reference. The cast throws
        // ClassCastException if context is not a WeiWoBaseActivity.
        mTopRightMenu = TopMeanUtils.getMainTopMean((WeiWoBaseActivity) context);
        // Shifts the dropdown 285 units to the left of the anchor view, with no vertical offset.
        mTopRightMenu.showAsDropDown(view,-285,0);
    }

    public void goToback(View view){
        // Receivers subscribe by these exact key strings. The main pager is re-enabled first, then
        // the calendar fragment is asked to close.
        LiveEventBus.get("livedatabus_weiwo_main_activity_viewpager_enabled").post(true);
        LiveEventBus.get("livedatabus_weiwo_clos_calendar_fragment").post(true);
    }

    public void findUserTask(){
        String account = WeiWoUserUtils.getAccount();
        model.findUserTask(context, account, currentMonthDataStr, "4583e7d51af04e058103c90f3d0d23e8", new CallbackSucOrFail(this) {
            @Override
            public void success(String resultString) {
                try {
                    // The reply is parsed twice: first as a generic object to check ret, then into
                    // the bean. Any ret other than "0" leaves every field unchanged.
                    if ("0".equals(JSON.parseObject(resultString).getString("ret"))) {
                        findUserTaskRequestBean = JSON.parseObject(resultString, FindUserTaskRequestBean.class);
                        // These loops only log each day entry. If a list is absent, the
                        // NullPointerException is caught below and no fragments are created.
                        for (FindUserTaskRequestBean.CalTUserTasksBean calTUserTasksBean : findUserTaskRequestBean.getCalTUserTasks()) {
                            for (FindUserTaskRequestBean.CalTUserTasksBean.UserTaskDayBean userTaskDayBean : calTUserTasksBean.getUserTaskDay()) {
                                Logger.e("findUserTask","userTaskDayBean:" + userTaskDayBean.toString());
                            }
                        }
                        findUserTaskRequestBean.setYear(calendar.get(Calendar.YEAR));
                        // Calendar.MONTH is zero-based, so March is stored as 2.
                        findUserTaskRequestBean.setMonth(calendar.get(Calendar.MONTH));

                        scheduleForThreeDayFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/calendar/WeiWoScheduleShowForThreeDayFragment").navigation();
                        scheduleForDayFragment = (WeiWoBaseFragment) ARouter.getInstance().build("/calendar/WeiWoScheduleShowForDayFragment").navigation();
                        // One Bundle is shared by both fragments, so both receive the same bean
                        // object under the key "findUserTaskRequestBean".
                        Bundle threebundle = new Bundle();
                        threebundle.putSerializable("findUserTaskRequestBean",findUserTaskRequestBean);
                        scheduleForDayFragment.setArguments(threebundle);
                        scheduleForThreeDayFragment.setArguments(threebundle);
                    }

                } catch (Exception e) {
                    // Parse or navigation failures are only printed, and the fragment fields keep
                    // their previous values.
                    e.printStackTrace();
                }
            }
            @Override
            public void error(String resultString) {
            }
        });
    }

}
