/*
 * Backs a searchable, paged list screen whose data source, search field and filters are all chosen
 * by the type string given to the constructor. The constructor maps that type to a request field
 * and hint text, and onCreate configures the view. search, setType1 and setType2 all reload
 * through loadData(true). loadData sends the two mark-order types to their own endpoints and
 * builds every other request with getRequestMap, sending it as JSON to the universal interface.
 * Rows accumulate in listData, which the callbacks fill and getRequestMap reads to work out the
 * next page offset; getMarkingView and startActivityForType then bind rows and open detail
 * screens.
 */
package com.mc.resourcesv2.auto.search.worker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.google.gson.Gson;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.scene.create.CreateMonitorActivity;
import com.mc.resourcesv2.auto.scene.execute.MarkingExecuteActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One presenter per screen; all filter and paging state lives in the fields below and is changed
 * both by view calls and by network callbacks.
 */
public class WorkerOrderSearchPresenterImpl implements WorkerOrderSearchContract.WorkerOrderSearchPresenter {
    /**
     * Assigned only after the presenter has registered itself with this view in the constructor.
     */
    private WorkerOrderSearchContract.WorkerOrderSearchView view;

    /**
     * The constructor switches on this value, so a null type throws NullPointerException there;
     * the null check in getType never sees a null from this constructor.
     */
    private String type;
    /**
     * Either "1" or "2"; getRequestMap sends it only for the comReport type.
     */
    private String listType;
    /**
     * Either "1" or "2"; getRequestMap sends it only for comInspectionForm, and getTempOrPlan
     * exposes it to the view.
     */
    private String isTempPlan;

    /**
     * Rows shown so far. Its size gives the 1-based start of the next page, so it must hold
     * exactly the rows already loaded.
     */
    private ArrayList<HashMap<String, Object>> listData;

    /**
     * Stays null for any type the constructor switch does not list, so onCreate would then pass a
     * null hint.
     */
    private String searchTips;
    /**
     * Name of the request field that carries the view's search text; it differs per type.
     */
    private String searchKey;

    /**
     * Set only for comReport; while null, the type filter is never added to a request.
     */
    private String type1Key;
    /**
     * Null means no filter; it is null until a position is chosen and again when the placeholder
     * entry is chosen.
     */
    private String type1Value;

    private String type2Key;
    private String type2Value;

    /**
     * Built lazily by the getters; setType1Value and setType2Value read them by position.
     */
    private ArrayList<HashMap<String, Object>> type1List;
    private ArrayList<HashMap<String, Object>> type2List;

    /**
     * Lazily filled lookup table that getHiddenType indexes by numeric code.
     */
    private ArrayList<String> hiddenList;

    /**
     * Registers with the view first, then stores state; listType and isTempPlan both start at "1",
     * matching the first tab.
     */
    WorkerOrderSearchPresenterImpl(WorkerOrderSearchContract.WorkerOrderSearchView view, String type) {
        view.setPresenter(this);
        this.view = view;

        this.type = type;
        this.listType = "1";
        this.isTempPlan = "1";

        listData = new ArrayList<>();
        // comProjectRepair and comTechRepair have no break and run on into comReportExecute, which
        // assigns the same values, so all three end with workOrderName as the search field.
        switch (type) {
            case "comFailure":
                searchKey = "failureReason";
                searchTips = "请输入障碍描述";
                break;
            case "comElectricityForm":
                searchKey = "marks";
                searchTips = "请输入备注信息";
                break;
            case "comEqupApplication":
                searchKey = "failureWorkNo";
                searchTips = "请输入故障工单编号";
                break;
            case "comProjectRepair":
                searchKey = "workOrderName";
                searchTips = "请输入工单名称";
            case "comTechRepair":
                searchKey = "workOrderName";
                searchTips = "请输入工单名称";
            case "comReportExecute":
                searchKey = "workOrderName";
                searchTips = "请输入工单名称";
                break;
            case "comMarkOrderWinterOlympics":
            case "comMarkOrder":
                searchKey = "workOrderName";
                searchTips = "请输入工单名称";
                break;
            // The only case that sets type1Key and type2Key, which turns on the resource-type and
            // warning-level filters in getRequestMap.
            case "comReport":
                searchKey = "tempName";
                searchTips = "请输入资源名称";
                type1Key = "tempType";
                type2Key = "warningLevel";
                break;
            case "comInspectionForm":
                searchKey = "note";
                searchTips = "请输入备注信息";
                break;
            case "AutoInsCycle":
                searchKey = "AutonomyName";
                searchTips = "请输入巡检周期名称";
                break;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void search() {
        // Shows the refresh indicator, then reloads from the first page with the current search
        // text and filters.
        view.setRefresh(true);
        loadData(true);
    }

    @Override
    public void onCreate() {
        // Sets the hint first so it is visible whatever type-specific table is shown next.
        view.setHint(searchTips);

        if ("comInspectionForm".equals(type)) {
            view.showTempOrPlanTable();
        } else if ("comReport".equals(type)) {
            view.showHiddenDangerTable();
            // Index 0 is the placeholder entry whose value is null, so the labels start on the
            // no-filter captions. Calling the getters here also builds both lists before
            // setType1Value or setType2Value read them.
            view.setType1Text(getType1List().get(0).get("text").toString());
            view.setType2Text(getType2List().get(0).get("text").toString());
            view.showHiddenDangerType();
        }
    }

    @Override
    public String getType() {
        // Returns an empty string instead of null so callers can compare the result safely.
        return null == type ? "" : type;
    }

    @Override
    public void setType1() {
        // The first option means a different field per type: the temp/plan flag for inspection
        // forms, listType for all others.
        if ("comInspectionForm".equals(type)) {
            isTempPlan = "1";
        } else {
            listType = "1";
        }
        // Changing the tab reloads from page one so rows from the old tab are cleared.
        view.setRefresh(true);
        loadData(true);
    }

    @Override
    public void setType2() {
        // Mirrors setType1 with the value "2".
        if ("comInspectionForm".equals(type)) {
            isTempPlan = "2";
        } else {
            listType = "2";
        }
        view.setRefresh(true);
        loadData(true);
    }

    @Override
    public ArrayList<HashMap<String, Object>> getType1List() {
        // Built once; entry order matters because setType1Value picks entries by list position.
        if (null == type1List) {
            type1List = new ArrayList<>();
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("text", "类型");
            // A null value marks the "all types" entry; getRequestMap skips a null value, so
            // choosing it removes the filter.
            map1.put("value", null);
            type1List.add(map1);
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("text", "电杆");
            map2.put("value", "pole");
            type1List.add(map2);
            HashMap<String, Object> map3 = new HashMap<>();
            map3.put("text", "井");
            map3.put("value", "well");
            type1List.add(map3);
            HashMap<String, Object> map4 = new HashMap<>();
            map4.put("text", "标石");
            map4.put("value", "markStone");
            type1List.add(map4);
            HashMap<String, Object> map5 = new HashMap<>();
            map5.put("text", "OCC");
            map5.put("value", "OCC_Equt");
            type1List.add(map5);
            HashMap<String, Object> map6 = new HashMap<>();
            map6.put("text", "放置点");
            map6.put("value", "EquipmentPoint");
            type1List.add(map6);
            HashMap<String, Object> map7 = new HashMap<>();
            map7.put("text", "机房");
            map7.put("value", "generator");
            type1List.add(map7);
            HashMap<String, Object> map8 = new HashMap<>();
            map8.put("text", "ODB");
            map8.put("value", "ODB_Equt");
            type1List.add(map8);
            HashMap<String, Object> map9 = new HashMap<>();
            map9.put("text", "撑点");
            map9.put("value", "supportingPoints");
            type1List.add(map9);
            HashMap<String, Object> map10 = new HashMap<>();
            map10.put("text", "ODF");
            map10.put("value", "ODF_Equt");
            type1List.add(map10);
            HashMap<String, Object> map11 = new HashMap<>();
            map11.put("text", "引上点");
            map11.put("value", "ledUp");
            type1List.add(map11);
        }
        return type1List;
    }

    @Override
    public ArrayList<HashMap<String, Object>> getType2List() {
        // Same lazy pattern as getType1List; positions 1 to 3 carry the level codes "1" to "3".
        if (null == type2List) {
            type2List = new ArrayList<>();
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("text", "等级");
            map1.put("value", null);
            type2List.add(map1);
            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("text", "一般");
            map2.put("value", "1");
            type2List.add(map2);
            HashMap<String, Object> map3 = new HashMap<>();
            map3.put("text", "严重");
            map3.put("value", "2");
            type2List.add(map3);
            HashMap<String, Object> map4 = new HashMap<>();
            map4.put("text", "重大");
            map4.put("value", "3");
            type2List.add(map4);
        }
        return type2List;
    }

    @Override
    public void setType1Value(int position) {
        // Position must be within the list, otherwise get throws IndexOutOfBoundsException. For
        // example, position 2 gives value "well" and updates the label. This does not reload; the
        // new value is used on the next loadData call.
        if (null != this.type1List) {
            Object value = this.type1List.get(position).get("value");
            this.type1Value = null == value ? null : value.toString();
            view.setType1Text(this.type1List.get(position).get("text").toString());
        } else {
            // With no list built yet, the filter is simply cleared and the label is left
            // unchanged.
            this.type1Value = null;
        }
    }

    @Override
    public void setType2Value(int position) {
        // Works like setType1Value; position 3 gives value "3".
        if (null != this.type2List) {
            Object value = this.type2List.get(position).get("value");
            this.type2Value = null == value ? null : value.toString();
            view.setType2Text(this.type2List.get(position).get("text").toString());
        } else {
            this.type2Value = null;
        }
    }

    @Override
    public String getTempOrPlan() {
        // Holds "1" or "2" as last set by setType1 or setType2.
        return isTempPlan;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Both mark-order types use their own endpoints and ignore isRefresh; each call replaces
        // the whole list.
        if ("comMarkOrder".equals(this.type)) {
            loadComMarkOrder();
            return;
        }else if ("comMarkOrderWinterOlympics".equals(this.type)) {
            loadWinterOlympicsComMarkOrder();
            return;
        }
        // Built before the call because it reads listData's size, which the callbacks change
        // later.
        final HashMap<String, Object> requestMap = getRequestMap(isRefresh);

        // The whole request map is sent as a single JSON string together with the user id.
        String resLogicName = GsonUtils.getGson().toJson(requestMap);
        Observable<BaseBean> login = HttpUtils.getRetrofit(Urls.main)
                .create(NetService.class)
                .Universal_interface(ApplicationValue.URL_Get_Universal_interface, resLogicName, ApplicationValue.UID);
        HttpUtils http = new HttpUtils();
        http.connect(login, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                String result = bean.getResult();
                String info = bean.getInfo();
                // A result of "0" means success; info then holds a JSON array of rows.
                if ("0".equals(result)) {
                    // A refresh drops the old rows before appending; a load-more appends to them,
                    // which keeps the start offset in getRequestMap correct.
                    if (isRefresh) {
                        listData.clear();
                    }
                    ArrayList<HashMap<String, Object>> newData = GsonUtils.jsonToList(info);
                    listData.addAll(newData);
                    // The second argument is true when this page came back empty, telling the view
                    // there is nothing more to load.
                    view.loadMoreFinish(listData, newData.size() == 0);
                } else {
                    // Any other result code ends the load and shows the server's info text as the
                    // message.
                    view.loadMoreError();
                    view.showTips(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.loadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取comMarkOrder工单列表
     */
    private void loadComMarkOrder() {
        // Uses a fixed base address and a differently built Retrofit client from loadData's
        // general path.
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.12:8951/DB2/").create(NetService.class);

        HashMap<String, Object> filters = new HashMap<>();
        // The query is serialized into a JSON string and sent as one form field next to the
        // domain.
        HashMap<String, Object> jsonRequest = new HashMap<>();
        jsonRequest.put("resLogicName", "comMarkOrder");
        jsonRequest.put("queryCondition", "MY_ORDER");
        jsonRequest.put("myUsername", ApplicationValue.userInfo.get("username"));
        // The search text is matched against the work-order name on this endpoint.
        jsonRequest.put("workOrderName", view.getSearchValue());

        filters.put("domain", ApplicationValue.userCode);
        filters.put("jsonRequest", GsonUtils.toJson(jsonRequest));

        HttpUtils.post(service.universalPost("getData", filters), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                // The loading dialog is closed here only when a response arrives.
                view.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    // On code 200, data is an object whose "content" entry holds the row list.
                    HashMap<String, Object> resultMap = GsonUtils.objectToMap(bean.getData());

                    ArrayList<HashMap<String, Object>> newData = GsonUtils.objectToList(resultMap.get("content"));
                    // The whole result arrives in one call, so the list is always replaced rather
                    // than appended to.
                    listData.clear();
                    listData.addAll(newData);
                    view.loadMoreFinish(listData, newData.size() == 0);
                } else {
                    view.loadMoreError();
                    view.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.loadMoreError();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取冬奥保障的comMarkOrder工单列表
     */
    private void loadWinterOlympicsComMarkOrder() {
        // Posts a JSON body rather than form fields, and scopes the query with the protection id
        // and the user's database name.
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-winterguarantee/").create(NetService.class);

        HashMap<String, Object> filters = new HashMap<>();
        HashMap<String, Object> jsonRequest = new HashMap<>();
        jsonRequest.put("resLogicName", "comMarkOrder");
        jsonRequest.put("queryCondition", "MY_ORDER");
        jsonRequest.put("myUsername", ApplicationValue.userInfo.get("username"));

        // Unlike loadComMarkOrder, no search text is sent, so the search box does not narrow this
        // list.
        filters.put("orderId", ApplicationValue.getProtectionId());
        filters.put("domain", ApplicationValue.userCode);
        filters.put("jsonRequest", GsonUtils.toJson(jsonRequest));
        filters.put("reqDb", ApplicationValue.getUserCodeName());
        HttpUtils.post(service.universalPost("mark", "selectMarkAllList", GsonUtils.getJsonBody(filters)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                if (bean.getCode() == 200) {
                    // Here data itself is the row list, with no "content" wrapper.
                    ArrayList<HashMap<String, Object>> newData = GsonUtils.objectToList(bean.getData());
                    listData.clear();
                    listData.addAll(newData);
                    view.loadMoreFinish(listData, newData.size() == 0);
                } else {
                    view.loadMoreError();
                    view.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.loadMoreError();
                // A network failure also shows a fixed network-error message, which the other
                // loaders do not.
                view.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds the request for the universal interface. Start is 1-based: with 30 rows already
     * loaded, a load-more sends start 31 and limit 15, while a refresh always sends start 1. Types
     * with no case here, such as AutoInsCycle, get no resLogicName or paging fields, only the
     * search field.
     */
    private HashMap<String, Object> getRequestMap(final boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        switch (this.type) {
            case "comFailure":
            case "comElectricityForm":
            case "comEqupApplication":
            case "comProjectRepair":
            case "comTechRepair":
            case "comReportExecute":
                map.put("resLogicName", this.type);
                if (isRefresh) {
                    map.put("start", 1);
                } else {
                    map.put("start", listData.size() + 1);
                }
                map.put("limit", 15);
                break;
            case "comMarkOrder":
                map.put("resLogicName", this.type);
                if (isRefresh) {
                    map.put("start", 1);
                } else {
                    map.put("start", listData.size() + 1);
                }
                // Asks for up to 1000 rows at once and marks the request as coming from the phone.
                map.put("limit", 1000);
                map.put("listType", "0");
                map.put("isFromPhone", "true");
                break;
            case "comReport":
                map.put("resLogicName", this.type);
                if (isRefresh) {
                    map.put("start", 1);
                } else {
                    map.put("start", listData.size() + 1);
                }
                map.put("limit", 15);
                map.put("listType", this.listType);
                break;
            case "comInspectionForm":
                map.put("resLogicName", this.type);
                if (isRefresh) {
                    map.put("start", 1);
                } else {
                    map.put("start", listData.size() + 1);
                }
                map.put("limit", 15);
                map.put("isTempPlan", this.isTempPlan);
                break;
        }
        // A filter is added only when its key exists, which is only for comReport, and a
        // non-placeholder entry is chosen.
        if (null != this.type1Key && null != this.type1Value) {
            map.put(type1Key, this.type1Value);
        }
        if (null != this.type2Key && null != this.type2Value) {
            map.put(type2Key, this.type2Value);
        }
        // The search text is always sent, even when empty, under the field name chosen in the
        // constructor.
        map.put(this.searchKey, view.getSearchValue());
        return map;
    }

    /**
     * Binds one mark-order row. Every optional field sets visibility in both branches, so what a
     * row shows depends only on this itemData.
     */
    @Override
    public void getMarkingView(BaseAdapter.ViewHolder holder, HashMap<String, Object> itemData) {
        holder.setClick();

        //获取列表的状态
        if (itemData.get("comMarkOrderState") != null) {
            String stat = itemData.get("comMarkOrderState").toString();
            // State codes "0" to "4" map to status labels; any other code, or a missing state,
            // hides the whole status block.
            switch (stat) {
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
        //工单编号
        holder.setText(R.id.item_job_marking_number, itemData.get("workOrderNo"));
        //工单内容
        if (itemData.get("description") != null) {
            holder.setText(R.id.item_job_marking_content, itemData.get("description"));
            holder.setVisibility(R.id.item_job_marking_content, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_content, View.GONE);
        }
        //工单名称
        if (itemData.get("workOrderName") != null) {
            holder.setText(R.id.item_job_marking_name, itemData.get("workOrderName"));
            holder.setVisibility(R.id.item_job_marking_name_ll, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_name_ll, View.GONE);
        }
        //单位
        if (itemData.get("unit") != null) {
            holder.setText(R.id.item_job_marking_unit, itemData.get("unit"));
            holder.setVisibility(R.id.item_job_marking_unit, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_unit, View.GONE);
        }
        // The date range, with its separator, is shown only when both ends exist; one date alone
        // hides all three views.
        if ((itemData.get("startDate") != null) && (itemData.get("endDate") != null)) {
            holder.setText(R.id.item_job_marking_start_date, itemData.get("startDate"));
            holder.setText(R.id.item_job_marking_end_date, itemData.get("endDate"));
            holder.setVisibility(R.id.item_job_marking_start_date, View.VISIBLE);
            holder.setVisibility(R.id.item_job_marking_end_date, View.VISIBLE);
            holder.setVisibility(R.id.item_job_marking_date_wave, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.item_job_marking_start_date, View.GONE);
            holder.setVisibility(R.id.item_job_marking_end_date, View.GONE);
            holder.setVisibility(R.id.item_job_marking_date_wave, View.GONE);
        }
        //施工时间
        if ((itemData.get("workStartTime") != null) && (itemData.get("workEndTime") != null)) {
            holder.setText(R.id.item_job_marking_start_time, itemData.get("workStartTime"));
            holder.setText(R.id.item_job_marking_end_time, itemData.get("workEndTime"));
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
    public void startActivityForType(Context context, HashMap<String, Object> mapData) {
        // A null row or a row without resLogicName shows a message instead of opening a screen.
        if (null == mapData) {
            view.showTips("工单数据为空");
            return;
        }
        if (null == mapData.get("resLogicName")) {
            view.showTips("无效的工单类型");
            return;
        }
        // A comMarkOrder row opens the execution screen directly, passing the row and this
        // screen's type.
        if ("comMarkOrder".equals(mapData.get("resLogicName").toString())) {
            Intent intent = new Intent(context, MarkingExecuteActivity.class);
            intent.putExtra("mapData", mapData);
            intent.putExtra("type", this.type);
            view.startActivityForType(intent);
            return;
        }
        // Rows with any other resLogicName reach this point and open no screen.
        if ("comMarkOrder".equals(mapData.get("resLogicName").toString())) {
            queryWorkOrder(context, mapData.get("resLogicName").toString(), mapData);
        }
    }

    /**
     * 查询工单
     */
    private void queryWorkOrder(final Context context, final String resLogicName, HashMap<String, Object> mapData) {
        // Shows a loading dialog; onError and onComplete both close it.
        view.showLoadingDialog();
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("resLogicName", resLogicName);
        // The id field name is derived from the type: "comMarkOrder" gives "comMarkOrderId".
        requestMap.put(resLogicName + "Id", mapData.get(resLogicName + "Id"));

        String resLogicNameJson = new Gson().toJson(requestMap);
        Observable<BaseBean> login = HttpUtils.getRetrofit(Urls.main)
                .create(NetService.class)
                .Universal_interface(ApplicationValue.URL_Get_Universal_interface, resLogicNameJson, ApplicationValue.UID);
        HttpUtils http = new HttpUtils();
        http.connect(login, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean bean) {
                String info = bean.getInfo();
                if ("0".equals(bean.getResult())) {
                    ArrayList<HashMap<String, Object>> newData = GsonUtils.jsonToList(info);
                    // Only the first returned row is used; an empty result opens nothing and shows
                    // no message.
                    if (newData.size() > 0) {
                        HashMap<String, Object> map = newData.get(0);
                        if ("comMarkOrder".equals(resLogicName)) {//标示计划
                            HashMap<String, Object> moduleMap = GsonUtils.objectToMap(map.get("module"));
                            // Without a module uiType the method returns silently and opens no
                            // screen.
                            if ((null == moduleMap) || (null == moduleMap.get("uiType"))) {
                                return;//未获取到ui类型
                            }
                            String moduleUI = moduleMap.get("uiType").toString();
                            Intent intent;
                            // uiType "B" opens the create-monitor screen; "C" to "H" open the
                            // execution screen; any other value opens nothing.
                            switch (moduleUI) {
                                case "B":
                                    intent = new Intent(context, CreateMonitorActivity.class);
                                    intent.putExtra("mapData", map);
                                    view.startActivityForType(intent);
                                    break;
                                case "C":
                                case "D":
                                case "E":
                                case "F":
                                case "G":
                                case "H":
                                    intent = new Intent(context, MarkingExecuteActivity.class);
                                    intent.putExtra("mapData", map);
                                    view.startActivityForType(intent);
                                    break;
                            }
                        }
                    }
                } else {
                    view.showTips(info);
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showTips("网络异常");
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                view.dismissLoadingDialog();
            }
        });
    }

    /**
     * Maps a numeric code to a hidden-danger label, with index 0 as the empty label, so code "1"
     * gives the second entry. A null code gives "". A non-numeric code throws
     * NumberFormatException, and a code above 14 throws IndexOutOfBoundsException.
     */
    private String getHiddenType(Object o) {
        if (null == hiddenList) {
            hiddenList = new ArrayList<>();
            hiddenList.add("");
            hiddenList.add("火烧");
            hiddenList.add("施工");
            hiddenList.add("刮断");
            hiddenList.add("盗割");
            hiddenList.add("光纤单断");
            hiddenList.add("损耗大");
            hiddenList.add("尾纤");
            hiddenList.add("自然灾害");
            hiddenList.add("人为破坏");
            hiddenList.add("鸟啄");
            hiddenList.add("鼠害");
            hiddenList.add("工程割接");
            hiddenList.add("光缆障碍");
            hiddenList.add("接头盒浸水");
        }
        if (null != o) {
            return hiddenList.get(Integer.valueOf(o.toString()));
        }
        return "";
    }

    /**
     * Codes "1" to "4" map to cycle labels and any other code gives ""; a null cycle throws
     * NullPointerException from the switch.
     */
    private String getCycleText(String cycle) {
        switch (cycle) {
            case "1":
                return "每季度";
            case "2":
                return "每月";
            case "3":
                return "每十天";
            case "4":
                return "每周";
        }
        return "";
    }

    /**
     * Fills a bar-sized bitmap with bgColor, rounds its corners, then crops a strip from the
     * bottom. The strip is 40% of the height and progress times the width. For a 334×10 pixel
     * bitmap and progress 0.5, it is 167 wide and 4 high, starting at y = 6.
     */
    private Bitmap getProgressBitmap(int bgColor, float progress) {
        // getDimension converts the dp resources to pixels for the current screen density, and the
        // cast truncates any fraction.
        Bitmap bitmap = Bitmap.createBitmap((int) App.getIns().getResources().getDimension(R.dimen.inc_dp_334),
                (int) App.getIns().getResources().getDimension(R.dimen.inc_dp_10), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(App.getIns().getResources(), bitmap);
        drawable.setAntiAlias(true);
        drawable.setCornerRadius(App.getIns().getResources().getDimension(R.dimen.inc_dp_5));
        // The rounded drawable is drawn back into a bitmap so the corners are part of the pixels
        // before cropping.
        bitmap = ImageUtils.drawableToBitmap(drawable);

        // Progress must make width at least 1 and at most the bitmap width. 0 gives width 0 and
        // createBitmap throws IllegalArgumentException, and a value above 1 goes past the source
        // edge and also throws.
        int width = (int) (bitmap.getWidth() * progress);
        int height = (int) (bitmap.getHeight() * 0.4f);

        return Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - height, width, height);
    }
}
