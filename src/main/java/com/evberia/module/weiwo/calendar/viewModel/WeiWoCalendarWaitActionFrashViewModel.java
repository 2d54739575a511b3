package com.evberia.module.weiwo.calendar.viewModel;

import android.app.Application;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.animation.AnimationCommon;
import com.evberia.lib.common.file.FileCommon;
import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseActivity;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.RequestGetPendingScreenList;
import com.evberia.module.weiwo.base.bean.RequestGetTaskCountInMonthBean;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.ClickRepeatUtils;
import com.evberia.module.weiwo.base.utils.LocalConstants;
import com.evberia.module.weiwo.base.utils.TodoBeanStartUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.base.widget.TopMeanUtils;
import com.evberia.module.weiwo.calendar.R;
import com.evberia.module.weiwo.calendar.adapter.WeiWoLabelFlowAdapter;
import com.evberia.module.weiwo.calendar.adapter.WeiWoWaitOrDoneFrashAdapter;
import com.evberia.module.weiwo.calendar.databinding.WeiwoFragmentCalendarWaitActionFrashBinding;
import com.evberia.module.weiwo.calendar.fragment.WeiWoCalendarMainFragment;
import com.evberia.module.weiwo.calendar.model.WeiWoCalendarWaitActionModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zaaach.toprightmenu.TopRightMenu;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

import skin.support.content.res.SkinCompatResources;

/**
 * 待办页
 */
public class WeiWoCalendarWaitActionFrashViewModel extends WeiWoBaseViewModel<WeiwoFragmentCalendarWaitActionFrashBinding, WeiWoCalendarWaitActionModel> {
    /**
     * Filled by initLabelList from the assets file and overwritten by getPendingScreenList from
     * the network; only initLabelList reads its sysType list, so a network overwrite does not
     * rebuild the labels.
     */
    public RequestGetPendingScreenList requestGetPendingScreenList;
    public WeiWoCalendarMainFragment weiWoCalendarMainFragment;
    /**
     * Every bean of the latest successful response, in response order; status "0" counts as to-do
     * and any other status as done.
     */
    List<TodoBean> waitTodoBeans = new ArrayList<>();
    private WeiWoWaitOrDoneFrashAdapter weiWoWaitOrDoneAdapter;
    public TopRightMenu mTopRightMenu;
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read once at construction; getTodoList re-reads it before each request, while
     * getScreenTodoList sends whatever value is stored here.
     */
    public String userAccount = WeiWoUserUtils.getAccount();//账号
    public String userId = LocalConstants.getInstance().getWeiWoLoginInfo().getUser_id();//用户id
    public int year = 2020;
    public int month = 11;
    public int day = 20;
    public int selectYear = 0;
    public int selectMonth = 0;
    public int selectDay = 0;
    public WeiWoLabelFlowAdapter flowAdapter;
    public List<RequestGetTaskCountInMonthBean.TaskCountInMonthBean> taskCountInMonthBeans;
    /**
     * Index i here matches label position i + 1, because position 0 of labelList is "全部".
     */
    public List<RequestGetPendingScreenList.ListBean.SysTypeBean> sysTypeBeans = new ArrayList<>();
    public List<String> labelList = new ArrayList<>();
    /**
     * Keys are the sysIds from the label config; a response bean lands in a list only if its sysId
     * is one of these keys.
     */
    Map<String, List<TodoBean>> todoBeanListMap = new HashMap<>();
    /**
     * An empty string means no label filter, so all of waitTodoBeans is used.
     */
    String selectSysId = "";
    public boolean isSelectTodo = false;//true表示，选择的是待办，false表示完成
    public String city;
    public String weather;
    public String temperature;

    public WeiWoCalendarWaitActionFrashViewModel(Application application) {
        super(application);
        model = new WeiWoCalendarWaitActionModel();
    }

    /**
     * 发送event切换到我的页面
     */
    public void showMine(View view) {
        LiveEventBus.get("livedatabus_weiwo_show_mine").post(true);
    }

    /**
     * 展示筛选
     */
    public void showTopRightMenu(View view) {
        // Requires context to be a WeiWoBaseActivity, otherwise the cast throws
        // ClassCastException; a new menu is built on every call and kept in mTopRightMenu.
        WeiWoBaseActivity baseActivity = (WeiWoBaseActivity) context;
        mTopRightMenu = TopMeanUtils.getMainTopMean(baseActivity);
        mTopRightMenu.showAsDropDown(view, -285, 0);
    }

    /**
     * 待办点击事件
     */
    public void selectTodoAction(View view) {
        isSelectTodo = true;
        // The colour comes from the skin resources, so it follows the active skin.
        int color = SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color);
        setTodoOrDoneStatue(context.getResources().getColor(R.color.black_222222), color, View.GONE, View.VISIBLE);
        binding.tvTodoTitle.setTextColor(context.getResources().getColor(R.color.weiwo_theme_color_other));
        binding.tvDoneTitle.setTextColor(context.getResources().getColor(R.color.black_222222));
    }

    /**
     * 已办点击事件
     */
    public void selectDoneAction(View view) {
        isSelectTodo = false;
        // The arguments are the inverse of selectTodoAction: the done indicator becomes visible
        // and the to-do indicator is hidden.
        setTodoOrDoneStatue(SkinCompatResources.getInstance().getColor(R.color.weiwo_theme_color), context.getResources().getColor(R.color.black_222222), View.VISIBLE, View.GONE);
        binding.tvDoneTitle.setTextColor(context.getResources().getColor(R.color.weiwo_theme_color_other));
        binding.tvTodoTitle.setTextColor(context.getResources().getColor(R.color.black_222222));

    }


    /**
     * The last two parameters receive View visibility constants, not colours. The adapter is
     * refilled from isSelectTodo and selectSysId, so callers must set isSelectTodo before calling
     * this.
     */
    private void setTodoOrDoneStatue(int selectDoneColor, int selectTodoColor, int doneColor, int todoColor) {
        binding.tvDoneTitle.setTextColor(selectDoneColor);//已完成字体颜色
        binding.tvTodoTitle.setTextColor(selectTodoColor);//待办字体颜色
        binding.viewIndicatorDone.setVisibility(doneColor);
        binding.viewIndicatorTodo.setVisibility(todoColor);

        List<TodoBean> configTodoBean = WaitOrDoneAdapterSetData(selectSysId);
        weiWoWaitOrDoneAdapter.setData(configTodoBean);
    }

    /**
     * 跳转列表
     */
    public void jumpTodoList(View view) {
        // The overlay is opened only when isFastClick returns true.
        if (ClickRepeatUtils.isFastClick()) {
            // Posts false while the full to-do overlay is visible.
            LiveEventBus.get("livedatabus_weiwo_main_activity_viewpager_enabled").post(false);
            //显示待办全部页面
            binding.weiwoCalendarMainFragment.setVisibility(View.VISIBLE);
        }
    }

    public void initLabelRecycler() {
        // Labels are laid out in a grid of four columns.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        binding.labelRecyclerView.setLayoutManager(layoutManager);
        flowAdapter = new WeiWoLabelFlowAdapter(binding.labelRecyclerView, R.layout.weiwo_item_flow_layout);
        binding.labelRecyclerView.setAdapter(flowAdapter);
        flowAdapter.setOnRVItemClickListener((group, child, position) -> {
            flowAdapter.setSelectPosition(position);
            String sysId = "";
            // Position 0 is "全部" and keeps sysId empty; any other position n maps to
            // sysTypeBeans.get(n - 1), so position 2 selects the second system type.
            if (position > 0) {
                sysId = sysTypeBeans.get(position - 1).getSysId();
            }
            selectSysId = sysId;
            List<TodoBean> configTodoBean = WaitOrDoneAdapterSetData(sysId);
            weiWoWaitOrDoneAdapter.setData(configTodoBean);
        });
        // labelList must already be filled by initLabelList, otherwise the grid stays empty.
        flowAdapter.setData(labelList);
        flowAdapter.setSelectPosition(0);
    }

    //根据是待办还是已办显示不同的数据
    private List<TodoBean> WaitOrDoneAdapterSetData(String sysId) {
        List<TodoBean> mtoDoList = new ArrayList<>();
        List<TodoBean> mdoneList = new ArrayList<>();
        if (!TextUtils.isEmpty(sysId)) {
            List<TodoBean> todoOrDoneBeans = todoBeanListMap.get(sysId);
            if (todoOrDoneBeans != null) {
                // The result is sorted by localId, and localIds are response indices, so the
                // original response order is kept.
                List<TodoBean> removeTodoOrDoneBeans = removeDupliById(todoOrDoneBeans);
                for (int i = 0; i < removeTodoOrDoneBeans.size(); i++) {
                    if ("0".equals(removeTodoOrDoneBeans.get(i).getStatus())) {
                        mtoDoList.add(removeTodoOrDoneBeans.get(i));
                    } else {
                        mdoneList.add(removeTodoOrDoneBeans.get(i));
                    }
                }
            }
        } else {
            for (int i = 0; i < waitTodoBeans.size(); i++) {
                if ("0".equals(waitTodoBeans.get(i).getStatus())) {
                    mtoDoList.add(waitTodoBeans.get(i));
                } else {
                    mdoneList.add(waitTodoBeans.get(i));
                }
            }
        }

        List<TodoBean> listTodoOrDone;
        if (isSelectTodo) {//待办
            listTodoOrDone = mtoDoList;
        } else {//已办
            listTodoOrDone = mdoneList;
        }

        return getThreeTodoBeans(listTodoOrDone);
    }

    private List<TodoBean> getThreeTodoBeans(List<TodoBean> resulrTodoBeans) {
        List<TodoBean> mResultTodoBeans = new ArrayList<>();
        // The comparison is strict: five items give the first three, and exactly three items are
        // copied whole.
        int MAX_TODO = 3;
        if (MAX_TODO < resulrTodoBeans.size()) {
            for (int i = 0; i < MAX_TODO; i++) {
                mResultTodoBeans.add(resulrTodoBeans.get(i));
            }
        } else {
            mResultTodoBeans.addAll(resulrTodoBeans);
        }
        return mResultTodoBeans;
    }

    //待办已办是根据id区分
    public static List<TodoBean> removeDupliById(List<TodoBean> list) {
        // Beans with equal localId count as one, and the first one added is kept; the list comes
        // back in ascending localId order.
        Set<TodoBean> set = new TreeSet<>(Comparator.comparing(e -> e.getLocalId()));
        set.addAll(list);
        return new ArrayList<>(set);
    }

    public void initTodoListRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.todoRecyclerView.setLayoutManager(layoutManager);
        weiWoWaitOrDoneAdapter = new WeiWoWaitOrDoneFrashAdapter(binding.todoRecyclerView);
        binding.todoRecyclerView.setAdapter(weiWoWaitOrDoneAdapter);
        // Before any response arrives the adapter starts with waitTodoBeans untrimmed, because
        // getThreeTodoBeans only runs on later refreshes.
        weiWoWaitOrDoneAdapter.setData(waitTodoBeans);

        weiWoWaitOrDoneAdapter.setTodoItemClickInterface((position, todoBean) -> {
            if (weiWoWaitOrDoneAdapter.getData() != null) {
                // Ignores a position outside the current data, which can happen when the list was
                // replaced between binding and the click.
                if (position >= weiWoWaitOrDoneAdapter.getData().size()) {
                    return;
                }
                TodoBean todoBean1 = weiWoWaitOrDoneAdapter.getData().get(position);
                TodoBeanStartUtils.startTodoBean(context, todoBean1);
            }

        });
        // Loads today's items as soon as the adapter exists, so handleTodoResultData finds it
        // non-null.
        getScreenTodoList();

    }

    public void initLabelList() {
        // The label config is read from a bundled asset, not the network.
        String jsonFromAssets = FileCommon.getCommom().getJsonFromAssets(context, "getPendingScreenList.json");
        requestGetPendingScreenList = JSON.parseObject(jsonFromAssets, RequestGetPendingScreenList.class);

        sysTypeBeans = requestGetPendingScreenList.getList().getSysType();
        if (null != labelList) {
            labelList.clear();
            todoBeanListMap.clear();
            for (int i = 0; i < sysTypeBeans.size(); i++) {
                // Each configured sysId gets a fresh empty list. A duplicate sysId replaces the
                // earlier list but still adds its name to labelList a second time.
                todoBeanListMap.put(sysTypeBeans.get(i).getSysId(), new ArrayList<>());
                labelList.add(sysTypeBeans.get(i).getSysName());
            }
            // "全部" is inserted at index 0 after the loop, so config entries A and B give ["全部", A,
            // B].
            labelList.add(0, "全部");
        }
    }

    public void getTodoList(int nowYear, int nowMonth, int nowDay) {
        // For example, (2020, 3, 5) asks for "2020-1-1" to "2020-03-31": from January 1 of the
        // year to the last day of the given month. sDay does not take part in the range.
        String sMonth = nowMonth > 9 ? String.valueOf(nowMonth) : "0" + nowMonth;
        String sDay = nowDay > 9 ? String.valueOf(nowDay) : "0" + nowDay;
        String startDate = nowYear + "-" + 1 + "-" + 1;
        // GregorianCalendar months are zero-based, hence nowMonth - 1; getActualMaximum gives the
        // month length, so (2024, 2, x) ends on "2024-02-29".
        String endDate = nowYear + "-" + sMonth + "-" + new GregorianCalendar(nowYear, nowMonth - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);

        userAccount = WeiWoUserUtils.getAccount();
        // Without an account no request is sent, so the rotation animation stopped in onFinish is
        // not stopped from here.
        if (TextUtils.isEmpty(userAccount)) {
            return;
        }

        model.getScreenTodoList(context, null, startDate, endDate, null, null, null, userAccount, 1000, 0,
                new CallbackSucOrFail(this) {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Clears the label filter before handling the response, so the adapter
                            // is refilled from all beans.
                            selectSysId = "";
                            handleTodoResultData(jsonObject);
                            // After a reload the label selection and selectSysId both go back
                            // to "全部".
                            flowAdapter.setSelectPosition(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String errorString) {
                        // Falls back to a fixed message when the error text is empty.
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "网络信号不好，请稍后重试（101）" : errorString);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Stops the refresh rotation once the request has finished.
                        AnimationCommon.getCommom().stopRotateAnimation();
                    }
                });
    }

    private void handleTodoResultData(JSONObject jsonObject) throws Exception {
        //设置待办的进度条颜色
        binding.progressBar.setSelectColor(Color.parseColor("#7AADFB"));
        binding.progressBar.setDaultColor(Color.parseColor("#E7EFFE"));

        // A ret of 0 counts as success; anything else leaves all lists untouched and only writes
        // the response to the error file.
        if (jsonObject != null && jsonObject.optInt("ret") == 0) {
            waitTodoBeans.clear();
            // The map lists are emptied in place, so the keys built by initLabelList stay.
            for (List<TodoBean> sysTodoBeans : todoBeanListMap.values()) {
                sysTodoBeans.clear();
            }
            JSONArray pendingListJson = jsonObject.optJSONArray("pending_list");
            // An empty or missing pending_list shows 100% and clears the adapter data and counts.
            if (pendingListJson != null && pendingListJson.length() > 0) {
                for (int j = 0; j < pendingListJson.length(); j++) {
                    JSONObject pendingItemJson = pendingListJson.optJSONObject(j);
                    TodoBean todoBean = new TodoBean(pendingItemJson);
                    // localId is the index in this response, and it is the key that
                    // removeDupliById de-duplicates on.
                    todoBean.setLocalId(j);
                    waitTodoBeans.add(todoBean);
                    // Per-system lists are cleared at the start of each load, so they only hold
                    // beans of this response. Beans whose sysId is not
                    // in the label config have no list and only appear under "全部".
                    List<TodoBean> todoBeanList = todoBeanListMap.get(todoBean.getSysId());
                    if (todoBeanList != null && !todoBeanList.contains(todoBean)) {
                        todoBeanList.add(todoBean);
                    }
                }
                // Counts and the percentage always cover every bean, whatever label is selected.
                getTodoOrDoneCount(waitTodoBeans);
                // The adapter gets the first three items of the selected tab and label.
                List<TodoBean> todoBeans1 = WaitOrDoneAdapterSetData(selectSysId);
                weiWoWaitOrDoneAdapter.setData(todoBeans1);
            } else {
                //当数据为0时
                getTodoOrDoneCount(waitTodoBeans);
                weiWoWaitOrDoneAdapter.setData(new ArrayList<>());
                binding.tvPercentage.setText("100%");
                binding.progressBar.startView(100);
            }

            // The empty-data background appears only when the response held no beans.
            binding.tvNoTodoDataBg.setVisibility(waitTodoBeans != null && waitTodoBeans.size() > 0 ? View.GONE : View.VISIBLE);
        } else {
            // The whole response is written, so the cause of a non-zero ret can be read back
            // later.
            CrashHandler.writeNetErrorFile("待办列表接口->pending/list:" + jsonObject.toString());
        }
    }

    public void getTodoOrDoneCount(List<TodoBean> todoBeans) {

        int todoNum = 0;
        int doneNum = 0;
        for (int i = 0; i < todoBeans.size(); i++) {
            if ("0".equals(todoBeans.get(i).getStatus())) {
                todoNum++;
            } else {
                doneNum++;
            }
        }

        binding.tvTodoWaitCount.setText(String.valueOf(todoNum));
        binding.tvTodoDoneCount.setText(String.valueOf(doneNum));

        // Having no items at all counts as fully done, which also avoids dividing by zero in
        // getPercentage.
        if (todoNum == 0 && doneNum == 0) {
            binding.tvPercentage.setText("100%");
            binding.progressBar.startView(100);
        } else {
            // The formatted string is parsed back and truncated. Two done out of three gives
            // "66.7", which becomes 66; one done out of three gives 33.
            int percent = (int) Float.valueOf(getPercentage(doneNum, (todoNum + doneNum))).floatValue();
            binding.tvPercentage.setText(percent + "%");
            binding.progressBar.startView(percent);
        }

    }

    /**
     * 获取百分比
     *
     * @param num1 分子
     * @param num2 分母
     */
    public String getPercentage(int num1, int num2) {
        NumberFormat format = NumberFormat.getInstance();
        //如果不需要四舍五入，可以使用RoundingMode.DOWN
        format.setRoundingMode(RoundingMode.HALF_UP);
        format.setMaximumFractionDigits(1);
        // Casting before dividing avoids integer division, where 1 / 3 would be 0. num2 must not
        // be zero, and getTodoOrDoneCount checks that before calling.
        float percentage = (float) num1 / num2 * 100;
        return format.format(percentage);
    }

    public void getPendingScreenList() {
        model.getPendingScreenList(context,
                new CallbackEntity<String>(String.class) {
                    @Override
                    public void success(String response) {
                        Logger.e("getPendingScreenList", "response:" + response);
                        if (!TextUtils.isEmpty(response)) {
                            requestGetPendingScreenList = JSON.parseObject(response, RequestGetPendingScreenList.class);
                        }
                    }

                    @Override
                    public void error(String errorString) {
                    }
                });
    }

    public void getScreenTodoList() {
        // Start and end are both today, so this load covers only today's items, unlike
        // getTodoList's range from the start of the year.
        String startDate = DateTimeCommon.getCommom().formatDateTime(new Date(), "yyyy-MM-dd");
        String endDate = DateTimeCommon.getCommom().formatDateTime(new Date(), "yyyy-MM-dd");
        model.getScreenTodoList(context, null, startDate, endDate, null, null, null, userAccount, 1000, 0,
                new CallbackEntity<String>(String.class) {
                    @Override
                    public void success(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            handleTodoResultData(jsonObject);
                            // Runs the to-do title's click listener after the data is set, so the
                            // view refreshes through that listener.
                            binding.tvTodoTitle.callOnClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void error(String errorString) {
                        // Falls back to a fixed message when the error text is empty.
                        ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorString) ? "请求待办数据失败" : errorString);
                    }
                });
    }

    public void jumpScreenTodo(View view) {
        // Opens the screening activity by its ARouter path, with no extras passed.
        ARouter.getInstance().build("/calendar/WeiWoScreenTodoActivity")
                .navigation();

    }
}
