/*
 * Drives a screen that filters to-do items by keyword, date range and three drop-down filters, and
 * shows the matches in a list. getPendingScreenList loads the drop-down options, which fill the
 * spinners and set up their selection listeners. The selections are kept as keys until screenTodo
 * sends them with the search text and dates to getScreenTodoList. A slide-up date picker fills the
 * start and end fields. While the picker is open, the list's bottom margin is enlarged so the
 * picker does not cover it. initRecyclerView must run before any result arrives, because
 * handleTodoResultData feeds the adapter it creates.
 */
package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.screen.DisplayCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.lib.common.weiget.codeinputview.SoftInputUtils;
import com.evberia.lib.mvvm.base.BaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestGetPendingScreenList;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.utils.Device;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.TodoBeanStartUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.wheel.DatePickerFragment;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoToDoWaitItemAdapter;
import com.evberia.module.weiwo.calendar.databinding.WeiwoActivityScreenTodoBinding;
import com.evberia.module.weiwo.calendar.model.WeiWoScreenTodoModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 待办筛选
 *
 */
public class WeiWoScreenTodoViewModel extends WeiWoBaseViewModel<WeiwoActivityScreenTodoBinding, WeiWoScreenTodoModel> {

    /**
     * Length in milliseconds of the picker slide animation. It is also the delay used before the
     * list margin is adjusted while the picker is closed.
     */
    private static final int MAX_ANIMATION_DURATION = 500;
    /**
     * Delay in milliseconds used for the margin adjustment once the picker is open.
     */
    private static final int MIN_ANIMATION_DURATION = 1;
    /**
     * Gap in dp kept under the list, converted to pixels before use.
     */
    private static final int MARGIN_DP_VALUE = 16;

    /**
     * UP and DOWN are the only direction codes animationShow acts on.
     */
    public static final int UP = 10001;
    public static final int DOWN = 10002;
    /**
     * True between the first showDatePicker and closeDatePicker. It decides whether the fragment
     * is attached and which bottom margin the list gets.
     */
    public boolean datePickerisShow = false;
    /**
     * The delay is read when a margin change is posted, so each call waits for the value left by
     * the previous run. The first call waits 500 ms; after a run with the picker open, the next
     * waits 1 ms.
     */
    long delayMillis = MAX_ANIMATION_DURATION;

    public String startDataStr;
    public String endDataStr;
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;

    DatePickerFragment datePickerFragment = new DatePickerFragment();
    Handler handler = new Handler();
    public WeiWoToDoWaitItemAdapter weiWoCalendarWaitActionItemAdapter;
    //用户工号
    String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();
    //用户身份
    String userAccount = WeiWoUserUtils.getAccount();

    public WeiWoScreenTodoViewModel(Application application) {
        super(application);
        model = new WeiWoScreenTodoModel();
    }

    /**
     * Lets the picker's own start and end buttons act as a tap on the matching date field, so that
     * field's click handler runs again.
     */
    View.OnClickListener clickListener = view -> {
        if (view.getId() == R.id.tv_start_time_btn) {
            binding.etStartDate.callOnClick();
        }else if (view.getId() == R.id.tv_end_time_btn) {
            binding.etEndDate.callOnClick();
        }
    };

    /**
     * 时间选择
     */
    public void setScreenStartTime(View view) {
        // The final flag picks the start tag; the chosen date is written into the start field.
        showDatePicker(startYear, startMonth, startDay, binding.etStartDate, true);
        // Assumes context is an Activity; the cast fails otherwise.
        SoftInputUtils.hideSoftInput((Activity) context);
    }

    public void setScreenEndTime(View view) {
        showDatePicker(endYear,endMonth,endDay,binding.etEndDate,false);
        String[] dataArr = endDataStr.split("-");
        SoftInputUtils.hideSoftInput((Activity) context);
    }

    public void showDatePicker(int year, int month, int day, TextView tv, boolean startOrEnd) {
        // The pick listener is replaced on every call, so picks always go to the field passed
        // last.
        datePickerFragment.setDatePickListener((year1, month1, day1, dayText) ->
                setDateByPick(year, month, day, year1, month1, day1, tv));
        // Only the first opening attaches the fragment and slides the panel up. Later calls while
        // it is open only switch the start/end tag.
        if (!datePickerisShow) {
            datePickerFragment.setStartClickListener(clickListener);
            datePickerFragment.setEndClickListener(clickListener);
            replaceFragment(datePickerFragment);
            datePickerisShow = true;
            animationShow(binding.rlWheelContextLayout, UP);
        }
        pickerSetStartOrEndtype(startOrEnd);
    }

    //关闭时间选择器
    public void closeDatePicker(){
        if (datePickerisShow) {
            datePickerisShow = false;
            animationShow(binding.rlWheelContextLayout, DOWN);
            listLayoutExtensionOrShrink();
        }
    }

    /**
     * The year, month and day arguments are ignored; only the picked strings are used.
     * Integer.valueOf throws if a picked part is not numeric.
     */
    private void setDateByPick(int year, int month, int day, String year1, String month1, String day1, TextView tv) {
        int y = Integer.valueOf(year1);
        int m = Integer.valueOf(month1);
        int d = Integer.valueOf(day1);
        // Month and day are padded to two digits. For example, month "3" and day "12" produce the
        // suffix "-03-12".
        tv.setText(y+"-"+(m > 9?String.valueOf(m):"0"+m)+"-"+(d > 9?String.valueOf(d):"0"+d));
    }

    private void pickerSetStartOrEndtype(boolean startOrEnd) {
        // The start field uses tag 3001 and the end field uses 3002.
        if (startOrEnd) datePickerFragment.setCurrentTag(3001);
        else datePickerFragment.setCurrentTag(3002);
    }

    public void replaceFragment(Fragment fragment) {
        // Requires context to be a BaseActivity, because the support fragment manager is taken
        // from it.
        FragmentManager fm = ((BaseActivity) context).getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Replacing, not adding, keeps a single picker in the wheel container however often it is
        // attached.
        ft.replace(R.id.rl_wheel_context_layout, fragment);
        ft.commit();
    }

    /**
     * 动画显示时间选择器
     *
     * @param view
     * @param type
     */
    public void animationShow(View view, int type) {
        Animation animation = null;
        if (UP == type) {
            view.setVisibility(View.VISIBLE);
            // RELATIVE_TO_SELF values are fractions of the view's own height. 1 to 0 slides the
            // view up from one full height below to its place.
            animation = initTranslateAnimation(1, 0);
        } else if (DOWN == type) {
            animation = initTranslateAnimation(0, 1);
            // The view is hidden before the downward slide starts.
            view.setVisibility(View.GONE);
        }
        // An unrecognised type leaves animation null, so only UP or DOWN may be passed.
        animation.setDuration(MAX_ANIMATION_DURATION);
        animation.setInterpolator(AnimationUtils.loadInterpolator(context,
                android.R.anim.accelerate_decelerate_interpolator));   //加速器
        view.startAnimation(animation);
        // The margin change is posted after a delay rather than applied at once.
        listLayoutExtensionOrShrink();
    }

    public void finish(View view) {
        finish();
    }

    /**
     * Only the vertical offset moves; the horizontal start and end stay at 0.
     */
    public TranslateAnimation initTranslateAnimation(float startY, float endY) {
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                0,
                Animation.RELATIVE_TO_SELF,
                startY,
                Animation.RELATIVE_TO_SELF,
                endY);
    }

    /**
     * recycler layout extension or shrink
     */
    public void listLayoutExtensionOrShrink() {
        if (handler != null) {
            handler.postDelayed(() -> {
                // Assumes the recycler container sits inside a LinearLayout, because of the cast.
                LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) binding.rlRecyclerLayout.getLayoutParams();
                int margin_dp = DisplayCommon.getCommom().dip2px(context, MARGIN_DP_VALUE);
                if (datePickerisShow) {
                    // Reserves the picker's height plus the 16 dp gap, so the list ends above the
                    // open picker.
                    layoutparams.bottomMargin = datePickerFragment.getViewHeight() + margin_dp;
                    // After the first open, further margin changes happen almost at once.
                    delayMillis = MIN_ANIMATION_DURATION;
                } else {
                    layoutparams.bottomMargin = margin_dp;
                    delayMillis = MAX_ANIMATION_DURATION;
                }
                binding.rlRecyclerLayout.setLayoutParams(layoutparams);
            }, delayMillis);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the handler cleared, listLayoutExtensionOrShrink posts nothing after destroy.
        handler = null;
    }

    /**
     * ------------------------------- spinner ---------------------------------------
     */
    public RequestGetPendingScreenList requestGetPendingScreenList;
    /**
     * Each name list holds the display text of the matching bean list at the same index. A spinner
     * position therefore indexes both.
     */
    public List<String> systemNameList;
    public List<RequestGetPendingScreenList.ListBean.SysTypeBean> systemList;
    public List<String> workTypeNameList;
    public List<RequestGetPendingScreenList.ListBean.AppTypeBean> workTypeList;
    public List<String> workStatusNameList;
    public List<RequestGetPendingScreenList.ListBean.StateBean> workStatusList;

    /**
     * 获取 系统 、 工单类型 、 工单状态
     */
    public void getPendingScreenList() {
        // Posts the dismiss-progress event before the request is sent.
        getDismissProgressLiveEvent().postValue(true);
        model.getPendingScreenList(context, new CallbackEntity<String>(String.class) {
            @Override
            public void success(String response) {
                getDismissProgressLiveEvent().postValue(true);
                Logger.e("getPendingScreenList", "response:" + response);
                if (!TextUtils.isEmpty(response)) {
                    // fastjson maps the raw response onto the bean. An empty response leaves the
                    // spinners unchanged.
                    requestGetPendingScreenList = JSON.parseObject(response, RequestGetPendingScreenList.class);
                    spinnerSetData();
                    spinnerSetOnItemSelected();
                }
            }

            @Override
            public void error(String errorString) {
                getDismissProgressLiveEvent().postValue(true);
            }
        });
    }

    private void spinnerSetData() {
        // Spinners are filled only when the result code is 0.
        if (requestGetPendingScreenList != null && requestGetPendingScreenList.getResultCode() == 0) {
            initSystemList();
            initWorkTypeList();
            initWorkStatusList();
            // The system spinner shows the work-type names and the work-type spinner shows the
            // system names. The listeners index the same lists, so positions match what is shown.
            binding.systemSpinner.setItems(workTypeNameList);
            binding.workTypeSpinner.setItems(systemNameList);
            binding.workStatusSpinner.setItems(workStatusNameList);
        }
    }

    private void initSystemList() {
        systemList = requestGetPendingScreenList.getList().getSysType();
        // The "全部" row uses key "-1", which getScreenTodoList later turns into null.
        RequestGetPendingScreenList.ListBean.SysTypeBean sysTypeBean = new RequestGetPendingScreenList.ListBean.SysTypeBean("-1", "全部");
        // Adds to the parsed list itself, so it stays at index 0 to match the name list built
        // next.
        systemList.add(0, sysTypeBean);
        systemNameList = new ArrayList<>();
        if (systemList != null) {
            for (int i = 0; i < systemList.size(); i++) {
                systemNameList.add(systemList.get(i).getSysName());
            }
        }
    }

    /**
     * Builds the work-type list the same way as initSystemList, with "全部" first.
     */
    private void initWorkTypeList() {
        workTypeList = requestGetPendingScreenList.getList().getAppType();
        RequestGetPendingScreenList.ListBean.AppTypeBean appTypeBean = new RequestGetPendingScreenList.ListBean.AppTypeBean("-1", "全部") ;
        workTypeList.add(0, appTypeBean);
        workTypeNameList = new ArrayList<>();
        if (workTypeList != null) {
            for (int i = 0; i < workTypeList.size(); i++) {
                workTypeNameList.add(workTypeList.get(i).getAppName());
            }
        }
    }

    private void initWorkStatusList() {
        workStatusList = requestGetPendingScreenList.getList().getState();
        RequestGetPendingScreenList.ListBean.StateBean stateBean = new RequestGetPendingScreenList.ListBean.StateBean("-1", "全部");
        // The "全部" row is prepended only when the first entry is not already "-1", so it never
        // appears twice; an empty list gets only the "全部" row.
        if (workStatusList.isEmpty() || !"-1".equals(workStatusList.get(0).getTodoKey())) {
            workStatusList.add(0, stateBean);
        }
        workStatusNameList = new ArrayList<>();
        if (workStatusList != null) {
            for (int i = 0; i < workStatusList.size(); i++) {
                // Uses getTodoValue as the label, while the listener reads getTodoKey at the same
                // index.
                workStatusNameList.add(workStatusList.get(i).getTodoValue());
            }
        }
    }

    private void spinnerSetOnItemSelected() {
        binding.systemSpinner.setText("系统来源");
        // The keys stay null until the user picks something. Null keys are sent unchanged.
        binding.systemSpinner.setOnItemSelectedListener((view, position, id, item) -> selectLocalSystemKey = workTypeList.get(position).getAppId());

        binding.workTypeSpinner.setText("工单类型");
        binding.workTypeSpinner.setOnItemSelectedListener((view, position, id, item) -> selectWorkTypeKey = systemList.get(position).getSysId());

        binding.workStatusSpinner.setText("工单状态");
        binding.workStatusSpinner.setOnItemSelectedListener((view, position, id, item) -> selectWorkStatusKey = workStatusList.get(position).getTodoKey());
    }

    /**
     * These three fields hold the keys chosen in the spinners and are sent as filters.
     */
    private String selectLocalSystemKey;
    private String selectWorkTypeKey;
    private String selectWorkStatusKey;

    /**
     * 筛选完成
     *
     * @param view
     */
    public void screenTodo(View view) {
        // Closes the picker first so the list gets back its normal margin before the results
        // arrive.
        if (datePickerisShow) closeDatePicker();
        getScreenTodoList();
    }

    /**
     * One list instance is shared with the adapter. handleTodoResultData clears and refills it
     * instead of replacing it.
     */
    List<TodoBean> waitTodoBeans = new ArrayList<>();

    public void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        weiWoCalendarWaitActionItemAdapter = new WeiWoToDoWaitItemAdapter(binding.recyclerView);
        weiWoCalendarWaitActionItemAdapter.setTodoItemClickInterface((view, data) -> {
            // The network is checked before a tapped item is opened. Without a connection only a
            // toast is shown.
            Device.initialize(context);
            if (Device.isNetworkAvailable()) TodoBeanStartUtils.startTodoBean(context, data);
            else ToastCommon.getCommon().showShort("当前网络不可用，请稍后再试！");
        });
        binding.recyclerView.setAdapter(weiWoCalendarWaitActionItemAdapter);
        weiWoCalendarWaitActionItemAdapter.setData(waitTodoBeans);
    }

    public void getScreenTodoList() {
        String searchStr = binding.searchView.getSearchText();
        // A blank keyword stops the search with a toast, even when dates or spinners are set.
        if (!TextUtils.isEmpty(searchStr)) {
            // Dates are sent exactly as shown in the fields, in the yyyy-MM-dd form setDateByPick
            // writes, or empty if none was picked.
            String startTimeStr = binding.etStartDate.getText().toString();
            String endTimeStr = binding.etEndDate.getText().toString();

            // A "-1" key becomes null so the filter is left out. The field itself is overwritten,
            // so later searches also see null.
            selectLocalSystemKey = "-1".equals(selectLocalSystemKey) ? null : selectLocalSystemKey;
            selectWorkTypeKey = "-1".equals(selectWorkTypeKey) ? null : selectWorkTypeKey;
            selectWorkStatusKey = "-1".equals(selectWorkStatusKey) ? null : selectWorkStatusKey;

            getShowProgressLiveEvent().postValue(true);
            model.getScreenTodoList(context, selectWorkTypeKey, startTimeStr, endTimeStr, searchStr, selectLocalSystemKey, selectWorkStatusKey,
                    userAccount, 1000, 0,new CallbackEntity<String>(String.class) {
                        @Override
                        public void success(String response) {
                            //处理获取的到数据
                            try {
                                // A response that is not a JSON object throws and is only printed.
                                // The progress indicator is still dismissed.
                                JSONObject jsonObject = new JSONObject(response);
                                handleTodoResultData(jsonObject);
                                getDismissProgressLiveEvent().postValue(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                                getDismissProgressLiveEvent().postValue(true);
                            }
                        }

                        @Override
                        public void error(String errorString) {
                            getDismissProgressLiveEvent().postValue(true);
                            ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "请求待办数据失败" : errorString);
                        }
                    });
        } else {
            ToastCommon.getCommon().showShort("请输入关键词");
        }
    }

    private void handleTodoResultData(JSONObject object) throws Exception {
        // Only ret 0 replaces the list. Any other value keeps the old results and records the
        // response through CrashHandler.
        if (null != object && object.optInt("ret") == 0) {
            //清空现有数据，进行下一步的加工和处理
            waitTodoBeans.clear();
            //待办列表
            JSONArray waitTodoArray = object.optJSONArray("pending_list");
            // A missing or empty pending_list leaves the list empty, so the no-data layout is
            // shown.
            if (null != waitTodoArray && waitTodoArray.length() > 0) {
                int todoLen = waitTodoArray.length();
                for (int i = 0; i < todoLen; i++) {
                    TodoBean waitTodoBean;
                    JSONObject pendingObject = waitTodoArray.optJSONObject(i);
                    waitTodoBean = new TodoBean(pendingObject);
                    waitTodoBeans.add(waitTodoBean);
                }
            }
            // The empty-state layout is visible only when no items matched.
            binding.rlNoDataLayout.setVisibility(waitTodoBeans.size() > 0 ? View.GONE : View.VISIBLE);
            if (null == waitTodoBeans || waitTodoBeans.size() == 0) {
                binding.tvNoDataTitle.setText("没有搜到匹配任务");
            }
            // Passes the refilled shared list to the adapter so the display updates.
            weiWoCalendarWaitActionItemAdapter.setData(waitTodoBeans);
        } else {
            CrashHandler.writeNetErrorFile("待办列表接口->pending/list:" + object.toString());
        }
    }
}
