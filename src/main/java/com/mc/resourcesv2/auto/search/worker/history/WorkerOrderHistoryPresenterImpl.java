/*
 * Presents a paged list of history work orders for one order type fixed at construction, and
 * drives a view through loading, results and errors. The constructor registers itself with the
 * view and picks a title, and onCreate pushes that title to the view. onLoad sends either a paged
 * request to the universal interface or, for "comMarkOrder", a separate getData request. Both
 * paths fill the shared listData and hand that same list back to the view. getMarkingView binds
 * one row into an item holder and hides each part whose data is absent, and startActivityForType
 * opens a screen for a tapped row; paging offsets come from listData's size, so it must match what
 * the view shows.
 */
package com.mc.resourcesv2.auto.search.worker.history;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.scene.create.CreateMonitorActivity;
import com.mc.resourcesv2.auto.scene.execute.MarkingExecuteActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 历史工单列表 p层实现
 */
public class WorkerOrderHistoryPresenterImpl implements WorkerOrderHistoryContract.WorkerOrderHistoryPresenter {

    /**
     * Set once in the constructor; every network callback below reports to it, including the
     * dismissal of the loading dialog.
     */
    private WorkerOrderHistoryContract.WorkerOrderHistoryView view;
    private String type;//工单类型
    /**
     * Fixed to "1" here and never changed; getRequestMap sends it only for "comReport".
     */
    private String listType;//工单状态
    /**
     * Fixed to "1" here; getRequestMap sends it only for "comInspectionForm".
     */
    private String isTempPlan;//是否临时计划 （主要用于作业计划表）
    /**
     * The same list instance is passed to view.loadMoreFinish on every load, so the view always
     * receives the accumulated rows, and its size sets the next page's start.
     */
    private ArrayList<HashMap<String, Object>> listData;//列表数据
    /**
     * Stays null when the type matches no case in the constructor's switch, and onCreate passes it
     * on unchanged.
     */
    private String titleText;

    /**
     * The view gets this presenter before the fields below are assigned, so a view that calls back
     * during setPresenter would find them still unset.
     */
    WorkerOrderHistoryPresenterImpl(WorkerOrderHistoryContract.WorkerOrderHistoryView view, String type) {
        view.setPresenter(this);
        this.view = view;
        this.type = type;
        this.listType = "1";
        this.isTempPlan = "1";
        this.listData = new ArrayList<>();//列表项数据
        // A switch on a null String throws NullPointerException, so type must be non-null here; an
        // unknown type only leaves titleText null.
        switch (this.type){
            case "AutoInsCycle":
                titleText = "自主巡检历史工单";
                break;
            case "comInspectionForm"://作业计划表
                titleText = "作业计划历史工单";
                break;
            case "comProjectRepair":// 工程抢修表
                titleText = "工程抢修历史工单";
                break;
            case "comEqupApplication"://设备租赁申请单
                titleText = "租赁历史工单";
                break;
            case "comMarkOrder":// 盯防工单
                titleText = "盯防历史工单";
                break;
            case "comElectricityForm": //发电工单
                titleText = "发电历史工单";
                break;
            case "comTechRepair"://技术维修
                titleText = "技术维修历史工单";
                break;
            case "comFailure": //故障工单
                titleText = "故障历史工单";
                break;
            case "comReport"://隐患工单
                titleText = "隐患历史工单";
                break;
            case "comReportExecute"://隐患执行工单
                titleText = "隐患处理历史工单";
                break;
        }
    }

    /**
     * Intentionally empty; data loading starts from onLoad, not here.
     */
    @Override
    public void start() {

    }

    /**
     * 初始化标题
     */
    @Override
    public void onCreate() {
        // Expected to be called after construction, since titleText is only chosen in the
        // constructor.
        view.setTitle(titleText);
    }

    /**
     * 刷新内容
     */
    @Override
    public void onLoad(boolean isFirst, String queryCondition, String date) {
        // The "comMarkOrder" path ignores isFirst and always replaces the whole list, because
        // loadComMarkOrder sends no paging fields.
        if ("comMarkOrder".equals(type)) {
            //盯防历史工单
            loadComMarkOrder(queryCondition, date);
        } else {
            //其他
            view.showLoadingDialog();
            // For a type with no case in getRequestMap, such as "AutoInsCycle", the map is empty
            // and the request body is just "{}".
            HashMap<String, Object> mapData = getRequestMap(isFirst, queryCondition, date);

            String json = GsonUtils.getGson().toJson(mapData);
            // The serialised map travels as a single string argument, together with the interface
            // name and the user's UID.
            Observable<BaseBean> observableInfo = HttpUtils.getRetrofit(Urls.main).create(NetService.class)
                    .Universal_interface(ApplicationValue.URL_Get_Universal_interface, json, ApplicationValue.UID);
            HttpUtils<BaseBean> httpUtilsInfo = new HttpUtils<>();
            httpUtilsInfo.connect(observableInfo, new Observer<BaseBean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // Dismissed before the result is checked, so both the success and the failure
                    // branch close the dialog.
                    view.dismissLoadingDialog();
                    String result = baseBean.getResult();
                    String info = baseBean.getInfo();
                    // A result of "0" means success, and info then holds a JSON array of rows; any
                    // other result treats info as a message for the user.
                    if ("0".equals(result)) {
                        // A first-page load replaces the rows, while a load-more appends to them;
                        // clearing here also resets the size that getRequestMap uses for the next
                        // offset.
                        if (isFirst) {
                            listData.clear();
                        }
                        int size;
                        ArrayList<HashMap<String, Object>> infoList = GsonUtils.jsonToList(info);
                        size = infoList.size();
                        listData.addAll(infoList);
                        // The flag is true only when this page returned no rows. For example, if a
                        // load-more yields 0 rows, the view is told there is nothing further to
                        // load.
                        view.loadMoreFinish(listData, size == 0);
                    } else {
                        // On failure listData is left untouched, so the rows already shown and the
                        // next paging offset stay valid.
                        view.loadMoreError();
                        view.showTips(info);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A transport error only ends the loading state and shows no tip, unlike the
                    // failed-result branch.
                    view.dismissLoadingDialog();
                    view.loadMoreError();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    @Override
    public String getType() {
        // Returns "" instead of null, so callers can compare the result without a null check.
        return type == null ? "" : type;
    }

    /**
     * 工单 - 盯防 通用接口
     */
    private void loadComMarkOrder(String displayType, String searchDate) {
        // Builds a two-level request: an inner map of query fields serialised to a JSON string,
        // carried as one field of the outer form map.
        view.showLoadingDialog();
        // Uses its own fixed base address through getNoServiceRetrofit instead of Urls.main,
        // unlike the other requests here.
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.12:8951/DB2/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> json = new HashMap<>();
        json.put("resLogicName", "comMarkOrder");
        json.put("queryCondition", "HISTORY_ORDER");
        json.put("myUsername", ApplicationValue.userInfo.get("username"));
        // The cycle type is upper-cased before sending; a null displayType throws
        // NullPointerException here, before any request is made.
        json.put("queryCycleType", displayType.toUpperCase());
        json.put("queryDate", searchDate);

        // domain and jsonRequest are the only two outer fields, and the query itself is nested
        // inside jsonRequest as a string.
        map.put("domain", ApplicationValue.userCode);
        map.put("jsonRequest", GsonUtils.toJson(json));

        Observable<UniversalBean> observableInfo = service.universalPost("getData", map);
        HttpUtils.post(observableInfo, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                view.dismissLoadingDialog();
                // Success is signalled by code 200, not by the "0" result string the universal
                // interface uses.
                if (baseBean.getCode() == 200) {
                    Object info = baseBean.getData();
                    HashMap<String, Object> info_map = GsonUtils.objectToMap(info);
                    // The rows sit under "content" inside the data object, so the data is
                    // converted to a map first and the list is read from that key.
                    ArrayList<HashMap<String, Object>> infoList = GsonUtils.objectToList(info_map.get("content"));
                    int size;
                    // Always cleared, because this endpoint is not paged here and each load
                    // returns the full result set.
                    listData.clear();
                    size = infoList.size();
                    listData.addAll(infoList);
                    view.loadMoreFinish(listData, size == 0);
                } else {
                    view.loadMoreError();
                    // The server's msg is shown, and the existing rows are kept.
                    view.showTips(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.loadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取请求URL上的参数集合
     *
     * @param isFirst        第一页为true 加载更多为false
     * @param queryCondition 筛选选项
     * @param date           日期
     * @return 参数集合
     */
    private HashMap<String, Object> getRequestMap(boolean isFirst, String queryCondition, String date) {
        // Every case computes paging the same way. On a first page, start is 1 and limit is 15;
        // with 15 rows already loaded, the next call sends start 16 and limit 30. So limit is the
        // current size plus 15, not a fixed page size.
        HashMap<String, Object> map = new HashMap<>();
        // Types without a case here, such as "AutoInsCycle", fall through with an empty map.
        switch (type) {
            case "comFailure"://故障工单
            case "comElectricityForm"://发电工单
            case "comEqupApplication"://设备申请工单
            case "comProjectRepair"://工程抢修
            case "comTechRepair"://技术维修
            case "comReportExecute"://隐患执行
                map.put("resLogicName", type);
                if (isFirst) {
                    map.put("start", 1);
                    map.put("limit", 15);
                } else {
                    map.put("start", listData.size() + 1);
                    map.put("limit", listData.size() + 15);
                }
                map.put("queryCondition", queryCondition);
                map.put("date", date);
                break;
            // Same as the group above, plus the listType field.
            case "comReport"://隐患工单
                map.put("resLogicName", type);
                if (isFirst) {
                    map.put("start", 1);
                    map.put("limit", 15);
                } else {
                    map.put("start", listData.size() + 1);
                    map.put("limit", listData.size() + 15);
                }
                map.put("listType", listType);
                map.put("queryCondition", queryCondition);
                map.put("date", date);
                break;
            // Adds a fixed listType of "1" and an isFromPhone flag of "true" to the shared paging
            // fields.
            case "comMarkOrder"://盯防工单
                map.put("resLogicName", type);
                if (isFirst) {
                    map.put("start", 1);
                    map.put("limit", 15);
                } else {
                    map.put("start", listData.size() + 1);
                    map.put("limit", listData.size() + 15);
                }
                map.put("listType", "1");
                map.put("isFromPhone", "true");
                map.put("queryCondition", queryCondition);
                map.put("date", date);
                break;
            // Adds isTempPlan to the shared paging fields.
            case "comInspectionForm":
                map.put("resLogicName", type);
                if (isFirst) {
                    map.put("start", 1);
                    map.put("limit", 15);
                } else {
                    map.put("start", listData.size() + 1);
                    map.put("limit", listData.size() + 15);
                }
                map.put("isTempPlan", isTempPlan);
                map.put("queryCondition", queryCondition);
                map.put("date", date);
                break;
        }
        return map;
    }


    /**
     * Binds one history row into the holder, and every optional part is shown or hidden
     * explicitly, so a recycled holder never keeps values from an earlier row.
     */
    @Override
    public void getMarkingView(BaseAdapter.ViewHolder holder, HashMap<String, Object> item) {
        //条目点击跳转
        holder.setClick();
        //状态
        if (item.get("comMarkOrderState") != null) {
            // States "0" to "4" map to a label and show the state container; any other value hides
            // it, as does a missing state.
            String state = item.get("comMarkOrderState").toString();
            switch (state) {
                case "0":
                    holder.setText(R.id.item_job_marking_state, "已创建");
                    holder.setVisibility(R.id.item_job_marking_state_ll, View.VISIBLE);
                    break;
                case "1":
                    holder.setText(R.id.item_job_marking_state, "待审核");
                    holder.setVisibility(R.id.item_job_marking_state_ll, View.VISIBLE);
                    break;
                case "2":
                    holder.setText(R.id.item_job_marking_state, "待执行");
                    holder.setVisibility(R.id.item_job_marking_state_ll, View.VISIBLE);
                    break;
                case "3":
                    holder.setText(R.id.item_job_marking_state, "正在执行");
                    holder.setVisibility(R.id.item_job_marking_state_ll, View.VISIBLE);
                    break;
                case "4":
                    holder.setText(R.id.item_job_marking_state, "已结束");
                    holder.setVisibility(R.id.item_job_marking_state_ll, View.VISIBLE);
                    break;
                default:
                    holder.setVisibility(R.id.item_job_marking_state_ll, View.GONE);
                    break;
            }
        } else {
            holder.setVisibility(R.id.item_job_marking_state_ll, View.GONE);
        }
        //工单号
        holder.setText(R.id.item_job_marking_number, item.get("workOrderNo"));
        //内容
        if (item.get("description") != null) {
            // Description, name and unit each show only when their key is present, and name and
            // state toggle their container while description and unit toggle the text view itself.
            holder.setText(R.id.item_job_marking_content, item.get("description"));
            holder.setVisibility(R.id.item_job_marking_content, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_content, View.GONE);
        }
        //名称
        if (item.get("workOrderName") != null) {
            holder.setText(R.id.item_job_marking_name, item.get("workOrderName"));
            holder.setVisibility(R.id.item_job_marking_name_ll, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_name_ll, View.GONE);
        }
        //班组
        if (item.get("unit") != null) {
            holder.setText(R.id.item_job_marking_unit, item.get("unit"));
            holder.setVisibility(R.id.item_job_marking_unit, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_unit, View.GONE);
        }


        /**
         * 开始时间与结束时间
         */
        if (item.get("startDate") != null && item.get("endDate") != null) {
            // Reduces a "yyyy-MM-dd HH:mm:ss" value to "yyyy-MM-dd". An empty result is taken to
            // mean the parse failed, and the raw value is shown instead.
            String start_date = TimeUtils.format(item.get("startDate").toString(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if ("".equals(start_date)) {
                holder.setText(R.id.item_job_marking_start_date, item.get("startDate"));
            } else {
                holder.setText(R.id.item_job_marking_start_date, start_date);
            }
            String end_date = TimeUtils.format(item.get("endDate").toString(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
            if ("".equals(end_date)) {
                holder.setText(R.id.item_job_marking_end_date, item.get("endDate"));
            } else {
                holder.setText(R.id.item_job_marking_end_date, end_date);
            }
            // Start, end and the separator between them are shown together, and if either date is
            // missing all three are hidden, so a half range never appears.
            holder.setVisibility(R.id.item_job_marking_start_date, View.VISIBLE);
            holder.setVisibility(R.id.item_job_marking_end_date, View.VISIBLE);
            holder.setVisibility(R.id.item_job_marking_date_wave, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_start_date, View.GONE);
            holder.setVisibility(R.id.item_job_marking_end_date, View.GONE);
            holder.setVisibility(R.id.item_job_marking_date_wave, View.GONE);
        }

        /**
         * 日期开始时间与结束时间
         */
        if (item.get("workStartTime") != null && item.get("workEndTime") != null) {
            // Cuts "HH:mm:ss" down to "HH:mm", so "08:30:00" becomes "08:30"; as with the dates,
            // an empty result falls back to the raw value.
            String start_date = TimeUtils.format(item.get("workStartTime").toString(), "HH:mm:ss", "HH:mm");
            if ("".equals(start_date)) {
                holder.setText(R.id.item_job_marking_start_time, item.get("workStartTime"));
            } else {
                holder.setText(R.id.item_job_marking_start_time, start_date);
            }
            String end_date = TimeUtils.format(item.get("workEndTime").toString(), "HH:mm:ss", "HH:mm");
            if ("".equals(end_date)) {
                holder.setText(R.id.item_job_marking_end_time, item.get("workEndTime"));
            } else {
                holder.setText(R.id.item_job_marking_end_time, end_date);
            }
            // Same all-or-nothing rule as the date range, here for the work time range and its
            // separator.
            holder.setVisibility(R.id.item_job_marking_start_time, View.VISIBLE);
            holder.setVisibility(R.id.item_job_marking_end_time, View.VISIBLE);
            holder.setVisibility(R.id.item_job_marking_time_wave, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_start_time, View.GONE);
            holder.setVisibility(R.id.item_job_marking_end_time, View.GONE);
            holder.setVisibility(R.id.item_job_marking_time_wave, View.GONE);
        }

    }


    @Override
    public void startActivityForType(Context context, HashMap<String, Object> item) {
        // A null row or a row without resLogicName stops here with a tip, so the toString calls
        // below never see null.
        if (item == null) {
            view.showTips("工单数据为空");
            return;
        }
        if (item.get("resLogicName") == null) {
            view.showTips("无效的工单类型");
            return;
        }
        if ("comMarkOrder".equals(item.get("resLogicName").toString())) {
            // Opens the marking execute screen directly with the whole row, and passes the
            // presenter's type along as well.
            Intent intent = new Intent(context, MarkingExecuteActivity.class);
            intent.putExtra("mapData", item);
            intent.putExtra("type", type);
            view.startActivityForType(intent);
        } else {
            if ("comMarkOrder".equals(item.get("resLogicName").toString())) {
                String name = item.get("resLogicName").toString();
                queryWorkOrder(context, name, item);
            }
        }
    }

    /**
     * 查询工单模块类型  再次跳转
     *
     * @param item 单条数据
     */
    private void queryWorkOrder(Context context, String name, HashMap<String, Object> item) {
        // Fetches the full record by the key formed from the logical name plus "Id"; for example,
        // name "comMarkOrder" reads and sends "comMarkOrderId".
        view.showLoadingDialog();
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", name);
        map.put(name + "Id", item.get(name + "Id"));
        String json = new Gson().toJson(map);
        Observable<BaseBean> observableInfo = HttpUtils.getRetrofit(Urls.main).create(NetService.class)
                .Universal_interface(ApplicationValue.URL_Get_Universal_interface, json, ApplicationValue.UID);

        HttpUtils<BaseBean> httpUtilsInfo = new HttpUtils<>();
        httpUtilsInfo.connect(observableInfo, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                String info = baseBean.getInfo();
                if ("0".equals(baseBean.getResult())) {
                    // Only the first returned row is used, and an empty list does nothing apart
                    // from dismissing the dialog.
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(info);
                    if (list.size() > 0) {
                        HashMap<String, Object> item = list.get(0);
                        if ("comMarkOrder".equals(name)) {
                            // The module's uiType picks the screen: "B" opens
                            // CreateMonitorActivity, "C" to "H" open MarkingExecuteActivity, and
                            // any other value, or a missing module, opens nothing.
                            HashMap<String, Object> module = GsonUtils.objectToMap(item.get("module"));
                            if (module != null && module.get("uiType") != null) {
                                switch (module.get("uiType").toString()) {
                                    case "B":
                                        Intent report_intent = new Intent(context, CreateMonitorActivity.class);
                                        report_intent.putExtra("mapData", item);
                                        view.startActivityForType(report_intent);
                                        break;
                                    case "C":
                                    case "D":
                                    case "E":
                                    case "F":
                                    case "G":
                                    case "H":
                                        Intent intent = new Intent(context, MarkingExecuteActivity.class);
                                        intent.putExtra("mapData", item);
                                        view.startActivityForType(intent);
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    view.showTips(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                // RxJava delivers either onError or onComplete, never both, so the dialog is
                // dismissed exactly once on either path.
                view.showTips("网络异常");
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                // On success the dialog closes here rather than in onNext, after the screen has
                // been started.
                view.dismissLoadingDialog();
            }
        });
    }
}
