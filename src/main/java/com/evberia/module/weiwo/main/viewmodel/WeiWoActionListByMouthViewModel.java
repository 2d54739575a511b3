/*
 * Loads a user's to-do items one calendar month at a time, walking back from the current month
 * into one flat list with header rows between months. getTodoList requests the selected month's
 * date range and appends the results to allTodoBeans. When a page comes back short, the selection
 * steps back one month and a header for that month is appended. The first three calls chain
 * themselves, so a single start loads three months; after that, each call loads one more page or
 * month. initCurrentMouthData and initRecyclerView must run before results arrive, because the
 * callbacks use the selected month, the adapter and the layout manager.
 */
package com.evberia.module.weiwo.main.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evberia.lib.common.http.callBack.CallbackEntity;
import com.evberia.lib.common.time.DateTimeCommon;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.base.WeiWoBaseViewModel;
import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.utils.Device;
import com.evberia.module.weiwo.base.utils.TodoBeanStartUtils;
import com.evberia.module.weiwo.base.utils.WeiWoUserUtils;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.main.adapter.WeiWoWaitOrDoneFrashByMouthAdapter;
import com.evberia.module.weiwo.main.databinding.WeiwoFragmentActionListByMouthBinding;
import com.evberia.module.weiwo.main.model.WeiWoActionListByMouthModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoActionListByMouthViewModel extends WeiWoBaseViewModel<WeiwoFragmentActionListByMouthBinding, WeiWoActionListByMouthModel> {

    /**
     * Used for the month's first day; for example, 2022 and month 3 give "2022-03-01".
     */
    public SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public String status;
    /**
     * Counts getTodoList calls; nothing in this class resets it, so the three-month chain runs
     * only once.
     */
    public int getTodoListTimes = 0;

    /**
     * selectMouth is 1-based (1 to 12); both defaults are replaced by initCurrentMouthData.
     */
    public int selectYear = 2022;
    public int selectMouth = -1;

    private Calendar currentCalendar;

    private WeiWoWaitOrDoneFrashByMouthAdapter weiWoWaitOrDoneAdapter;

    private LinearLayoutManager layoutManager;

    /**
     * Page within the selected month; it advances only after a full page and returns to 0 when the
     * month changes.
     */
    private int page = 0;
    private int pageSize = 100;

    private String beginDateStr = null;
    private String endDateStr = null;

    /**
     * Rows from every loaded month, including header rows; the adapter is handed this same list.
     */
    public List<TodoBean> allTodoBeans = new ArrayList<>();
    /**
     * Holds only the latest response's items.
     */
    public List<TodoBean> todoBeans = new ArrayList<>();

    /**
     * Index in allTodoBeans of the most recently appended month header.
     */
    int lastEmptyPosition = 0;

    public WeiWoActionListByMouthViewModel(Application application) {
        super(application);

        model = new WeiWoActionListByMouthModel();
    }

    public void initRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        binding.actionRecyclerView.setLayoutManager(layoutManager);

        weiWoWaitOrDoneAdapter = new WeiWoWaitOrDoneFrashByMouthAdapter(binding.actionRecyclerView);
        weiWoWaitOrDoneAdapter.setStatus(status);
        weiWoWaitOrDoneAdapter.setTodoItemClickInterface((position, todoBean) -> {
            // Header rows are detected by looking the position up in allTodoBeans, so adapter
            // positions must line up with that list.
            if (!allTodoBeans.get(position).isMouthTitle()) {
                Device.initialize(context);
                if (Device.isNetworkAvailable()) {
                    TodoBeanStartUtils.startTodoBean(context, todoBean);
                } else {
                    ToastCommon.getCommon().showShort("当前网络不可用，请稍后再试！");

                }
            }

        });

        binding.actionRecyclerView.setAdapter(weiWoWaitOrDoneAdapter);
        weiWoWaitOrDoneAdapter.setData(allTodoBeans);

        binding.rlNoDataLayout.setVisibility(allTodoBeans.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void initCurrentMouthData() {
        currentCalendar = Calendar.getInstance();
        selectYear = currentCalendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1; March gives 3.
        selectMouth = currentCalendar.get(Calendar.MONTH) + 1;

        setSearchDateStr();
    }

    public void setSearchDateStr() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, selectYear);//设置年
        // Converts back to Calendar's 0-based month, and day 1 gives the month's first date.
        c.set(Calendar.MONTH, selectMouth - 1);
        c.set(Calendar.DATE, 1);

        beginDateStr = simpleDateFormat.format(c.getTime());
        endDateStr = DateTimeCommon.getCommom().getLastDayOfMonth(selectYear, selectMouth);
    }

    public void getTodoList() {
        // Incremented before the request, so the third call's response sees 3.
        getTodoListTimes++;
        String account = WeiWoUserUtils.getAccount();
        // Dates are recomputed on every call, so a month step made by the previous response is
        // picked up.
        setSearchDateStr();
        model.getPaddingList(context, account, status, page, pageSize, beginDateStr, endDateStr, new CallbackEntity<String>(String.class) {

            @Override
            public void success(String resultString) {
                try {
                    if (resultString != null) {
                        JSONObject jsonObject = new JSONObject(resultString);
                        todoBeans.clear();
                        if (jsonObject.optInt("ret") == 0) {
                            buildJsonAddToList(jsonObject);
                            setParamsAndNotifyAdapter();

                            // Order matters here: setParamsAndNotifyAdapter has already stepped
                            // the month back, so this header carries the next month's label and
                            // sits above that month's items.
                            if (pageSize > todoBeans.size()) {
                                addMouthTitleBean();
                            }

                            binding.rlNoDataLayout.setVisibility(allTodoBeans.size() > 0 ? View.GONE : View.VISIBLE);
                        } else {
                            // A non-zero ret leaves the list and paging untouched and records the
                            // raw response through CrashHandler.
                            CrashHandler.writeNetErrorFile("待办列表接口->pending/list:" + jsonObject.toString());
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void error(String resultString) {
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(resultString) ? "网络信号不好，请稍后重试（101）" : resultString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends both the refresh and the load-more indicators, whichever one was running.
                setNoDatastate();
            }
        });
    }

    private void buildJsonAddToList(JSONObject jso) {
        JSONArray jsonArr = jso.optJSONArray("pending_list");
        // A missing or empty pending_list adds nothing, which later counts as a finished, empty
        // month.
        if (jsonArr != null && jsonArr.length() > 0) {
            for (int i = 0; i < jsonArr.length(); i++) {
                JSONObject jsonObject = jsonArr.optJSONObject(i);
                todoBeans.add(new TodoBean(jsonObject));
            }

            if (todoBeans != null && todoBeans.size() > 0) {
                allTodoBeans.addAll(todoBeans);
            }
        }

    }

    public void addMouthTitleBean() {
        // Zero-pads the month; for example, 2021 and 9 give "2021-09".
        String sTitle = selectYear + "-" + (selectMouth > 9 ? String.valueOf(selectMouth) : ("0" + selectMouth));
        TodoBean bean = new TodoBean(true, sTitle);

        // Taken before the add, so it is the header's own index.
        lastEmptyPosition = allTodoBeans.size();
        allTodoBeans.add(bean);
    }

    private void setParamsAndNotifyAdapter() {
        if (pageSize > todoBeans.size()) {
            setLoadYearAndMouthDate();
            setNoTodoMouthTitle();

            // Chains the next request while fewer than three calls have been made. For example,
            // starting in March 2022, calls 1 to 3 load March, February and January, leaving the
            // selection at December 2021.
            if (getTodoListTimes < 3) {
                getTodoList();
            } else {
                weiWoWaitOrDoneAdapter.setData(allTodoBeans);
                getLastMouthPosition();
            }

        } else {
            // A full page keeps the same month, so the next call asks for its following page.
            page++;
            weiWoWaitOrDoneAdapter.setData(allTodoBeans);
        }

    }

    private void getLastMouthPosition() {
        // Acts only from the fourth call on. lastEmptyPosition still points at the header of the
        // month just loaded, so the list scrolls to that header if the month was empty and to its
        // first item otherwise.
        if (3 < getTodoListTimes) {
            if (allTodoBeans.get(lastEmptyPosition).isMouthTodoIsEmpty()) {
                layoutManager.scrollToPosition(lastEmptyPosition);
            } else {
                layoutManager.scrollToPosition(lastEmptyPosition + 1);
            }
        }

    }

    private void setNoTodoMouthTitle() {
        // Applies only when this response had no items; a header in the last row then belongs to
        // the month just queried.
        if (todoBeans.size() == 0) {
            if (allTodoBeans != null && allTodoBeans.size() > 0) {
                TodoBean bean = allTodoBeans.get(allTodoBeans.size() - 1);
                if (bean.isMouthTitle()) {
                    bean.setMouthTodoIsEmpty(true);
                }
            }
        }
    }

    private void setLoadYearAndMouthDate() {
        // January wraps to December of the previous year.
        if (1 == selectMouth) {
            selectYear--;
            selectMouth = 12;

        } else {
            selectMouth--;
        }
        page = 0;
    }

    public void setNoDatastate() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }


}
