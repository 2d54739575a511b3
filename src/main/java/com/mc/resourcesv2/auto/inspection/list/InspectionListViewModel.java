/*
 * Backs a list screen of inspection work orders in one of several modes: online, offline, merge,
 * history or total. It exposes results to the view through LiveData fields and event-style fields.
 * onActivityCreated must run first, because it stores the mode, order type and optional protection
 * id, fetches the database manager every other method uses, and triggers the first load. Lists
 * come either from a paged server query or from the local database, and each row is given the date
 * its resources were last downloaded. checkInspectionRes and onMerge compare that date with the
 * planned start and queue missing or stale order ids. downloadRes then drains that queue one
 * request at a time and emits a navigation event, while downloadInspection stores an order's full
 * data locally before navigating.
 */
package com.mc.resourcesv2.auto.inspection.list;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.TimeUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class InspectionListViewModel extends ViewModel {

    /**
     * The title starts empty and is filled in by onActivityCreated, where the order type can
     * override the title that the mode chose.
     */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> date = new MutableLiveData<>(TimeUtils.getTodayDate());
    /**
     * Holds one of four period labels for the history query; getInspectionList maps them to the
     * server codes 4, 3, 2 and 1, and any other label sends no dateType.
     */
    public final MutableLiveData<String> dateType = new MutableLiveData<>("本日");
    public final MutableLiveData<Boolean> showMerge = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showMenu = new MutableLiveData<>();

    /**
     * Orders picked for a merged inspection. Nothing in this class adds to it; onMerge checks its
     * size and resources, and downloadRes navigates with it in merge mode.
     */
    public final ArrayList<HashMap<String, Object>> mergeListData = new ArrayList<>();
    /**
     * Rows accumulated across pages. The same list instance is posted to inspectionList each time,
     * so observers always receive this one object.
     */
    private final ArrayList<HashMap<String, Object>> inspectionListData = new ArrayList<>();

    public final MutableLiveData<ArrayList<HashMap<String, Object>>> inspectionList = new MutableLiveData<>();
    public final MutableLiveData<String> tips = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> refresh = new MutableLiveData<>();

    /**
     * Carries a prompt message and the first queued order id whose resources must be loaded before
     * the order can be opened.
     */
    public final MutableLiveData<Pair<String, String>> downloadResEvent = new MutableLiveData<>();
    /**
     * Carries the mode the detail screen should open in, together with the order rows to show.
     */
    public final MutableLiveData<Pair<String, ArrayList<HashMap<String, Object>>>> skipInspectionInfoEvent = new MutableLiveData<>();
    /**
     * Fired with the single current order when it still has resources or warnings waiting to be
     * uploaded.
     */
    public final MutableLiveData<ArrayList<HashMap<String, Object>>> uploadResEvent = new MutableLiveData<>();

    // 当前正在执行的责任单
    private final HashMap<String, Object> inspectionData = new HashMap<>();
    // 需要下载资源的工单ID列表
    private final ArrayList<String> inspectionIds = new ArrayList<>();

    private String inspectionState;
    private String protectionId;
    private String inspectionType;

    /**
     * The next 1-based page to request. It is reset to 1 on a clearing load and advanced only
     * after a non-empty page.
     */
    private int pageNumber = 1;

    /**
     * Assigned only in onActivityCreated, so every database-using method depends on that call
     * having happened first.
     */
    private InspectionDBManager dbManager;

    /**
     * Each mode branch sets the title, the menu and merge flags, and the first load. History mode
     * loads nothing here, so its list stays empty until onSearch runs. The two checks after the
     * branches run last, so a room-type order or a protection id wins over whatever the mode
     * branch set.
     */
    public void onActivityCreated(String inspectionState, String protectionId, String inspectionType){
        this.inspectionState = inspectionState;
        this.protectionId = protectionId;
        this.inspectionType = inspectionType;
        dbManager = InspectionDBManager.getInstance();
        if ("online".equals(inspectionState)) {
            title.setValue("我的巡检工单");
            showMenu.setValue(true);
            showMerge.setValue(false);
            getInspectionList(true, true);
        } else if ("offline".equals(inspectionState)){
            title.setValue("离线上传");
            showMenu.setValue(false);
            showMerge.setValue(false);
            getOfflineInspectionList();
        } else if ("merge".equals(inspectionState)){
            title.setValue("合并巡检");
            showMenu.setValue(false);
            showMerge.setValue(true);
            getInspectionList(true, true);
        } else if ("history".equals(inspectionState)){
            title.setValue("历史工单");
            showMenu.setValue(false);
            showMerge.setValue(false);
        } else if ("total".equals(inspectionState)){
            title.setValue("全部工单");
            showMenu.setValue(false);
            showMerge.setValue(false);
            getInspectionList(true, true);
        }
        if ("room".equals(inspectionType)){
            title.setValue("机房巡检工单");
        }
        if (protectionId != null){
            showMenu.setValue(false);
        }
    }

    /**
     * Restarts from page 1 and replaces the current rows, for example after the history date or
     * period changes.
     */
    public void onSearch(){
        getInspectionList(true, true);
    }

    /**
     * Reads the rows saved locally instead of calling the server, and turns the refresh indicator
     * off because nothing is pending.
     */
    public void getOfflineInspectionList() {
        refresh.setValue(false);
        ArrayList<HashMap<String, Object>> list = dbManager.getInspectionList();
        inspectionListData.clear();
        inspectionListData.addAll(list);
        for (int i = 0; i < inspectionListData.size(); i++) {
            HashMap<String, Object> item = inspectionListData.get(i);
            // The download date is stored under the order id in whole-number form, so getIntStr
            // turns a Gson double such as 1234.0 into "1234" before the lookup.
            item.put("downloadTime", dbManager.getDate(getIntStr(item.get("insOrderId")), "downloadDate"));
        }
        inspectionList.postValue(inspectionListData);
    }

    /**
     * With isClear true the query restarts at page 1 and the old rows are dropped once the reply
     * arrives. With isClear false the next page is appended. The old rows therefore stay visible
     * while the request is in flight.
     */
    public void getInspectionList(boolean showLoading, boolean isClear){
        if (showLoading){
            refresh.setValue(true);
        }
        if (isClear){
            pageNumber = 1;
        }
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-inspection/");
        final HashMap<String, Object> param = new HashMap<>();
        // Room inspections are filtered on the server by type "1"; other types send no type
        // filter.
        if ("room".equals(inspectionType)){
            param.put("insResType", "1");
        }
        // Only history mode sends the date and period filters; the other modes ask for current
        // orders.
        if ("history".equals(inspectionState)) {
            param.put("isHistory", "1");
            param.put("date", date.getValue());
            if ("本日".equals(dateType.getValue())){
                param.put("dateType", "4");
            } else if ("本周".equals(dateType.getValue())){
                param.put("dateType", "3");
            } else if ("本月".equals(dateType.getValue())){
                param.put("dateType", "2");
            } else if ("本年".equals(dateType.getValue())){
                param.put("dateType", "1");
            }
        }
        if (protectionId != null){
            param.put("protectionId", protectionId);
        }
        // Each request asks for 15 rows. Example: the first clearing call sends pageNum 1, and if
        // rows come back pageNumber becomes 2 for the next appending call.
        param.put("pageSize", 15);
        param.put("pageNum", pageNumber);
        param.put("provinceCode", ApplicationValue.getUserCodeName());
        String appFunction;
        // The total mode calls the endpoint that lists every order, while the other modes call the
        // endpoint for the user's own orders.
        if ("total".equals(inspectionState)){
            appFunction = "appFindAllInsOrderPage";
        } else {
            appFunction = "appFindInsOrderPage";
        }
        HttpUtils.post(netService.universalPost("insOrder",
                appFunction, GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // LiveData.setValue must run on the main thread, so this callback has to be
                // delivered there.
                refresh.setValue(false);
                // Clearing happens here rather than before the request, so a failed clearing load
                // still empties the list. See onError.
                if (isClear){
                    inspectionListData.clear();
                }
                if (universalBean.getCode() == 200){
                    Object object = universalBean.getData();
                    // 解析工单数据
                    HashMap<String, Object> orders = GsonUtils.objectToMap(object);
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(orders.get("content"));
                    inspectionListData.addAll(list);
                    // The loop re-annotates every accumulated row, not just the new page, so
                    // download dates changed since the earlier pages are refreshed too.
                    for (int i = 0; i < inspectionListData.size(); i++) {
                        HashMap<String, Object> item = inspectionListData.get(i);
                        item.put("downloadTime", dbManager.getDate(getIntStr(item.get("insOrderId")), "downloadDate"));
                    }
                    inspectionList.postValue(inspectionListData);
                    // An empty page leaves pageNumber unchanged, so scrolling on at the end asks
                    // for the same page again instead of skipping past it.
                    if (!list.isEmpty()){
                        pageNumber++;
                    }
                } else {
                    // Posting null tells the observer the load failed. inspectionListData keeps
                    // its rows when isClear was false, so the next successful post restores them.
                    inspectionList.postValue(null);
                    tips.setValue(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                refresh.setValue(false);
                if (isClear){
                    inspectionListData.clear();
                }
                inspectionList.postValue(null);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * @param id 工单ID
     */
    public void downloadInspection(final String id, final boolean isUploadOffline){
        // With isUploadOffline false, an order already cached locally opens in offline mode at
        // once with no network call. With true, the order is always fetched again and then opened
        // in online mode.
        if (id == null){
            tips.setValue("巡检工单id为空");
            return;
        }
        if (!isUploadOffline) {
            // 读取本地缓存的工单信息
            HashMap<String, Object> cacheData = dbManager.getInspection(id);
            if (cacheData != null) {
                ArrayList<HashMap<String, Object>> data = new ArrayList<>();
                data.add(cacheData);
                skipInspectionInfo(data, "offline");
                return;
            }
        }
        loading.setValue(true);
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-inspection/");
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", id);
        param.put("isLoadRes", "1");
        HttpUtils.post(netService.universalPost("insOrder",
                "findOrderInfoByOrderId", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // postValue is used here, so these updates are safe from any thread, unlike the
                // setValue calls in the other callbacks.
                loading.postValue(false);
                if (universalBean.getCode() == 200){
                    HashMap<String, Object> data = GsonUtils.objectToMap(universalBean.getData());
                    final ArrayList<HashMap<String, Object>> insResList = GsonUtils.objectToList(data.get("insResList"));
                    final ArrayList<HashMap<String, Object>> warningReportList = GsonUtils.objectToList(data.get("warningReportList"));
                    final ArrayList<HashMap<String, Object>> insItemList = GsonUtils.objectToList(data.get("insItemList"));

                    // Resources are handled only when the server returns some. An empty list
                    // leaves the earlier resources, the download date and the row annotations as
                    // they were.
                    if (!insResList.isEmpty()) {
                        // 如果下载时，已经有下载过的资源，更新下载时间
                        if (dbManager.getDate(id) != null){
                            HashMap<String, Object> updateData = new HashMap<>();
                            updateData.put("downloadDate", TimeUtils.getStringDataDay());
                            dbManager.updateDate(id, updateData);
                        }
                        // 如果下载时，还没有下载过的资源
                        else {
                            HashMap<String, Object> date = new HashMap<>();
                            date.put("workerOrderId", id);
                            date.put("downloadDate", TimeUtils.getStringDataDay());
                            dbManager.insertDate(date);
                        }

                        // Old resource rows are deleted before the insert, so downloading again
                        // replaces them instead of duplicating them.
                        dbManager.deleteRes(id);
                        for (HashMap<String, Object> item : insResList) {
                            GsonUtils.cleanMap(item);
                            // Only photos hosted on the image server are copied locally. The local
                            // path is written into the item before the insert, so the database
                            // records the path even though the file arrives asynchronously.
                            if (GsonUtils.getSrt(item.get("firstPhotoUrl")).contains("http://203.0.113.12:8951/fastdfs/")) {
                                String name = getResPhotoName(item, 1);
                                String path = getPath(name);
                                item.put("firstPhotoPath", path);
                                downloadResPhoto(GsonUtils.getSrt(item.get("firstPhotoUrl")), path);
                            }
                            if (GsonUtils.getSrt(item.get("secondPhotoUrl")).contains("http://203.0.113.12:8951/fastdfs/")) {
                                String name = getResPhotoName(item, 2);
                                String path = getPath(name);
                                item.put("secondPhotoPath", path);
                                downloadResPhoto(GsonUtils.getSrt(item.get("secondPhotoUrl")), path);
                            }
                        }
                        dbManager.insertRes(insResList);

                        // 更新下载时间
                        for (int i = 0; i < inspectionListData.size(); i++) {
                            HashMap<String, Object> item = inspectionListData.get(i);
                            if (id.equals(getIntStr(item.get("insOrderId")))) {
                                item.put("downloadTime", TimeUtils.getStringDataDay());
                            }
                        }
                        inspectionList.postValue(inspectionListData);
                    }
                    // Warning reports are replaced in the same way as resources. Their photo names
                    // come from orderId and resId, which keeps them apart from resource photos.
                    if (!warningReportList.isEmpty()) {
                       dbManager.deleteException(id);
                        for (HashMap<String, Object> item : warningReportList) {
                            GsonUtils.cleanMap(item);
                            if (GsonUtils.getSrt(item.get("firstPhotoUrl")).contains("http://203.0.113.12:8951/fastdfs/")) {
                                String name = getExceptionPhotoName(item, 1);
                                String path = getPath(name);
                                item.put("firstPhotoPath", path);
                                downloadResPhoto(GsonUtils.getSrt(item.get("firstPhotoUrl")), path);
                            }
                            if (GsonUtils.getSrt(item.get("secondPhotoUrl")).contains("http://203.0.113.12:8951/fastdfs/")) {
                                String name = getExceptionPhotoName(item, 2);
                                String path = getPath(name);
                                item.put("secondPhotoPath", path);
                                downloadResPhoto(GsonUtils.getSrt(item.get("secondPhotoUrl")),path);
                            }
                        }
                        dbManager.insertException(warningReportList);
                    }

                    // An empty item list leaves the previously stored item results untouched.
                    if (!insItemList.isEmpty()) {
                        // 先删除本地之前下载过的项目结果
                        dbManager.deleteInspectionItem(id);
                        // 再下载项目结果
                        dbManager.insertInspectionItem(insItemList, id);
                    }

                    // 删除从服务器获取的资源和异常列表
                    data.remove("insResList");
                    // With the three lists stored in their own tables and two unused lists
                    // dropped, only the order's own fields go into the inspection record.
                    data.remove("warningReportList");
                    data.remove("insItemList");
                    // 删除不会再用到的项目
                    data.remove("routeDataList");
                    data.remove("insItemResultList");

                    // 再更新执行数据
                    dbManager.deleteInspection(GsonUtils.getSrt(data.get("insOrderId")));
                    dbManager.insertInspection(data);

                    ArrayList<HashMap<String, Object>> tempList = new ArrayList<>();
                    tempList.add(data);
                    if (isUploadOffline) {
                        skipInspectionInfo(tempList, "online");
                    } else {
                        skipInspectionInfo(tempList, "offline");
                    }

                } else {
                    tips.postValue(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.postValue(false);
                tips.postValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * After the local delete the list is reloaded from the database, so the screen shows the
     * removal at once.
     */
    public void deleteOfflineInspection(String insOrderId){
        dbManager.deleteInspection(insOrderId);
        getOfflineInspectionList();
    }

    private String getPath(String name){
        // Photos go into a subfolder named after the current user code, so different users' files
        // stay apart.
        return ImageUtils.getPath(ApplicationValue.userCode + "/" + name);
    }
    /**
     * Produces names like "inspection_<insOrderId>_<id>_1.jpg"; index 1 or 2 separates the first
     * and second photo of a resource.
     */
    private String getResPhotoName(HashMap<String, Object> item, int index){
        return "inspection_" + item.get("insOrderId")
                + "_" + item.get("id")
                + "_" + index + ".jpg";
    }

    /**
     * Built from orderId and resId with a "warning_" prefix, so exception photos cannot collide
     * with resource photos.
     */
    private String getExceptionPhotoName(HashMap<String, Object> item, int index){
        return "warning_" + item.get("orderId")
                + "_" + item.get("resId")
                + "_" + index + ".jpg";
    }

    /**
     * Runs as a separate request per photo through HttpUtils.postThread. A failed download is only
     * printed, so the stored local path can point to a file that was never saved.
     */
    private void downloadResPhoto(String url, final String path){
        HttpUtils.postThread(HttpUtils.getRetrofit("http://203.0.113.12:8951/fastdfs/").create(NetService.class)
                .downloadImage(url), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {
                // Writes the response stream to the given path; the path is fixed before this
                // request starts.
                ImageUtils.savePhoto(path, body.byteStream());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Decides what opening an order needs. If nothing was downloaded, or the download is stale, it
     * asks for a download and stores the order for downloadRes. If pending uploads exist it asks
     * for an upload. Otherwise it navigates.
     */
    public void checkInspectionRes(String insOrderId, String planStartInsTime, HashMap<String, Object> data){

        if (insOrderId == null){
            tips.setValue("巡检工单id为空");
            return;
        }

        String downloadDate = dbManager.getDate(insOrderId, "downloadDate");

        // 如果从未下载过当前责任单，先下载
        if (downloadDate == null){
            // The order's fields are copied into inspectionData, so downloadRes can open this
            // order once its queue, here just this id, runs empty.
            inspectionData.clear();
            inspectionData.putAll(data);
            inspectionIds.clear();
            inspectionIds.add(insOrderId);
            downloadResEvent.setValue(new Pair<>("请先加载巡检资源", inspectionIds.get(0)));
            return;
        }

        // Without a planned start time there is nothing to expire against, so any earlier download
        // counts as current.
        if (planStartInsTime != null) {
            // Only the day part of the planned start is compared, because download dates are
            // stored as days.
            String startPlanTime = TimeUtils.format(planStartInsTime, "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
            // 比较当前责任单下载时间与计划开始时间
            if (TimeUtils.compare_date(downloadDate, startPlanTime)) {
                // 当前责任单已经下载过资源, 且资源未过期
                checkNeedUpload(data);
            } else {
                // 当前责任单已经下载过资源, 且资源过期
                inspectionData.clear();
                inspectionData.putAll(data);
                inspectionIds.clear();
                inspectionIds.add(insOrderId);
                downloadResEvent.setValue(new Pair<>("巡检资源已过期，请重新加载", inspectionIds.get(0)));
                return;
            }
        } else {
            // 当前责任单已经下载过资源
            checkNeedUpload(data);
        }
    }

    /**
     * 检测当前工单是否有未上传的资源
     * @param data 当前工单数据
     */
    private void checkNeedUpload(HashMap<String, Object> data){
        // Resources waiting for upload are checked before warnings; either one blocks navigation
        // with a single uploadResEvent.
        Object insOrderId = data.get("insOrderId");
        // 检测当前工单是否有未上传的资源
        ArrayList<HashMap<String, Object>> resList = dbManager.getNeedUploadResList(insOrderId);
        if (!resList.isEmpty()){
            ArrayList<HashMap<String, Object>> data_list = new ArrayList<>();
            data_list.add(data);
            uploadResEvent.setValue(data_list);
            return;
        }

        // 检测当前工单是否有未上传的异常
        ArrayList<HashMap<String, Object>> warningList = dbManager.getNeedUploadExceptionList(insOrderId);
        if (!warningList.isEmpty()){
            ArrayList<HashMap<String, Object>> data_list = new ArrayList<>();
            data_list.add(data);
            uploadResEvent.setValue(data_list);
            return;
        }

        // 如果没有未上传的资源，跳转到详情页面
        ArrayList<HashMap<String, Object>> data_list = new ArrayList<>();
        data_list.add(data);
        skipInspectionInfo(data_list);
    }

    /**
     * Uses the screen's own mode as the mode for the detail screen.
     */
    private void skipInspectionInfo(ArrayList<HashMap<String, Object>> data_list){
        skipInspectionInfo(data_list, inspectionState);
    }

    private void skipInspectionInfo(ArrayList<HashMap<String, Object>> data_list, String state){
        // 跳转到详情页面
        if (null == data_list || data_list.isEmpty()){
            return;
        }

        // In total mode only the first order's realName is checked. It is split on "、", and if the
        // logged-in user's name is among the parts the detail opens in online mode, otherwise in
        // total mode. Example: "A、B" with user "B" gives online. A missing realName becomes the
        // text "null" and never matches a real name.
        if ("total".equals(state)){
            String[] realNames = String.valueOf(data_list.get(0).get("realName")).split("、");
            if (realNames != null && Arrays.asList(realNames).contains(ApplicationValue.mRealName)){
                skipInspectionInfoEvent.setValue(new Pair<>("online", data_list));
            } else {
                skipInspectionInfoEvent.setValue(new Pair<>(state, data_list));
            }
        } else {
            skipInspectionInfoEvent.setValue(new Pair<>(state, data_list));
        }
    }

    /**
     * Handles one queued order per call. On success it stores the resources, removes the id and
     * calls itself for the next id, so the downloads run one after another. A server error, a
     * network error or an empty resource list stops the chain and leaves the id queued.
     */
    public void downloadRes(final String insOrderId){
        loading.setValue(true);
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-inspection/");
        HashMap<String, Object> param = new HashMap<>();
        param.put("orderId", insOrderId);
        param.put("isLoadRes", "1");
        HttpUtils.post(netService.universalPost("insOrder",
                "findOrderInfoByOrderId", GsonUtils.getJsonBody(param)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // Only resources are stored here. Warnings, item results and photos are left to
                // downloadInspection.
                loading.setValue(false);
                if (universalBean.getCode() == 200){
                    HashMap<String, Object> data = GsonUtils.objectToMap(universalBean.getData());
                    ArrayList<HashMap<String, Object>> items = GsonUtils.objectToList(data.get("insResList"));

                    // An empty resource list writes no download date, so the order still counts as
                    // not downloaded the next time it is checked.
                    if (items.isEmpty()) {
                        // 资源获取成功，但列表为空
                        tips.setValue("巡检资源信息为空");
                    } else {
                        // 清理从服务器读取的数据
                        GsonUtils.cleanList(items);

                        // 如果下载时，已经有下载过的资源，更新下载时间
                        if (dbManager.getDate(insOrderId) != null){
                            HashMap<String, Object> updateData = new HashMap<>();
                            updateData.put("downloadDate", TimeUtils.getStringDataDay());
                            dbManager.updateDate(insOrderId, updateData);
                        }
                        // 如果下载时，还没有下载过的资源
                        else {
                            HashMap<String, Object> date = new HashMap<>();
                            date.put("workerOrderId", insOrderId);
                            date.put("downloadDate", TimeUtils.getStringDataDay());
                            dbManager.insertDate(date);
                        }

                        // 更新下载时间
                        for (int i = 0; i < inspectionListData.size(); i++) {
                            HashMap<String, Object> item = inspectionListData.get(i);
                            if (insOrderId.equals(getIntStr(item.get("insOrderId")))) {
                                item.put("downloadTime", TimeUtils.getStringDataDay());
                            }
                        }
                        inspectionList.setValue(inspectionListData);

                        // Existing resources are deleted before the insert, so repeated downloads
                        // replace rows instead of adding them.
                        dbManager.deleteRes(insOrderId);
                        dbManager.insertRes(items);

                        // 移除已处理的责任单ID
                        inspectionIds.remove(insOrderId);

                        // 如果全部下载完成跳转到工单详情页面
                        if (inspectionIds.isEmpty()){
                            // Merge mode opens every selected order together, while other modes
                            // open the single order saved in inspectionData by checkInspectionRes.
                            if ("merge".equals(inspectionState)){
                                skipInspectionInfo(mergeListData);
                            }else {
                                ArrayList<HashMap<String, Object>> data_list = new ArrayList<>();
                                data_list.add(inspectionData);
                                skipInspectionInfo(data_list);
                            }
                        } else {
                            // 否则继续下载列表中的下一个责任单
                            downloadRes(inspectionIds.get(0));
                        }
                    }
                } else {
                    tips.setValue(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                loading.setValue(false);
                tips.setValue("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Needs at least two selected orders. It rebuilds the download queue from those whose
     * resources are missing or stale, and opens them together only when none need loading.
     */
    public void onMerge() {

        if (mergeListData.size() < 2) {
            tips.setValue("请选择至少两张工单！");
            return;
        }

        inspectionIds.clear();
        for (HashMap<String, Object> item : mergeListData) {

            Object insOrderId = item.get("insOrderId");
            // The planned start is read from startInsTime here. A selected order with a download
            // date but no start time counts as current.
            Object planStartInsTime = item.get("startInsTime");
            String downloadDate = dbManager.getDate(insOrderId, "downloadDate");

            if (downloadDate == null) {
                // Queued in whole-number string form from getIntSrt, the same form downloadRes
                // later removes.
                inspectionIds.add(GsonUtils.getIntSrt(item.get("insOrderId")));

            } else if (planStartInsTime != null){
                // 比较当前责任单下载时间与计划开始时间
                String startPlanTime = TimeUtils.format(planStartInsTime, "yyyy-MM-dd HH:mm:ss","yyyy-MM-dd");
                // The same expiry test as in checkInspectionRes: anything other than a true
                // compare_date result queues the order again.
                if (!TimeUtils.compare_date(downloadDate, startPlanTime)) {
                    // 当前责任单已经下载过资源, 且资源过期
                    inspectionIds.add(GsonUtils.getIntSrt(item.get("insOrderId")));
                }
            }
        }

        // Example: of three selected orders, one never downloaded and one stale queues two ids,
        // and the prompt carries the first of them.
        if (inspectionIds.isEmpty()){
            // 如果没有需要下载资源的责任单，跳转到详情页面
            skipInspectionInfo(mergeListData);
        } else {
            // 提示加载未加载或已过期的资源
            downloadResEvent.setValue(new Pair<>("当前有未加载或已过期资源，是否进行加载？", inspectionIds.get(0)));
        }

    }

    /**
     * Gson reads JSON numbers into maps as Double, so an id of 1234 arrives as 1234.0. Converting
     * it to long gives "1234", the form compared against order ids and used as the local date key.
     * Null gives "", which matches no id.
     */
    private String getIntStr(Object num){
        if (num == null){
            return "";
        }
        // Values other than Double, such as a String "1234", are returned through toString
        // unchanged.
        if (num instanceof Double) {
            num = ((Double) num).longValue();
        }
        return num.toString();
    }
}
