/*
 * Drives the execute screen of a marking work order. It draws the order's area and centre point on
 * the map. From the order state and the configured date and time window it decides whether the
 * sign-in, countdown and receipt controls appear, and it sends the user's actions to the server.
 * All methods read and write one shared map, workOrderData, which the constructor receives: the
 * update methods edit it in place, and a successful updateWorker replaces it with the server's
 * copy. An operation starts in executionOperation, which records operationCode and rewrites the
 * actions entry, then posts the whole map. It then either redraws through executeWorkOrder or
 * uploads the pending receipt images held in imageMap before closing the view.
 */
package com.mc.resourcesv2.auto.scene.execute;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.HistoryDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.MenuDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.TrajectoryDialog;
import com.mc.resourcesv2.auto.scene.execute.dialog.BackDialog;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.AMapUtil;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Retrofit;

/**
 * Every network, dialog and geocoding callback calls straight back into the view it was built
 * with. No request is ever cancelled here, so the Disposable passed to each onSubscribe is
 * ignored.
 */
public class MarkingExecutePresenterImpl implements MarkingExecuteContract.MarkingExecutePresenter {

    private MarkingExecuteContract.MarkingExecuteView view;
    /**
     * Created lazily in updateAddressData the first time a centre point is set.
     */
    private Handler handler;
    /**
     * Polygon vertices parsed in executeWorkOrder from the points entry. onBack and the back
     * operation test the device location against it. It stays null when the order has no points.
     */
    private ArrayList<LatLng> range;//标注范围
    /**
     * Set only through isBack(boolean) and read only through isBack().
     */
    private boolean isBack;//进入页面是否需要回单
    /**
     * Shared state for the whole screen. It is held by reference, so puts made here are visible to
     * whoever passed the map in, until updateWorker swaps in a new map.
     */
    private HashMap<String, Object> workOrderData;
    /**
     * Maps a key to the local file path of a receipt photo returned by BackDialog. putAll merges
     * across dialogs, so a repeated key keeps only its latest path. The map's size is the target
     * the upload counter must reach.
     */
    private HashMap<String, String> imageMap;//图片地址
    /**
     * Counts image paths settled in the current upload round. uploadImage() resets it, and it
     * rises once per successful upload or missing file; reaching imageMap.size() ends the round.
     */
    private int uploadImageSize;

    /**
     * Button tag of the last operation, compared against "implement" and "back". It is read again
     * after the asynchronous update returns, so it decides the follow-up step.
     */
    private String operationCode;//操作

    //转换格式
    private SimpleDateFormat timeFormat;
    /**
     * Parsing text whose pattern has no date part yields that clock time on 1 January 1970 in the
     * default zone. Because of this, work times and the current time can be compared as plain
     * millisecond numbers.
     */
    private SimpleDateFormat dateTimeFormat;
    private SimpleDateFormat dateFormat;
    private SimpleDateFormat currentTimeFormat;

    /**
     * The presenter registers itself with the view first, so the view can call back at once.
     */
    MarkingExecutePresenterImpl(MarkingExecuteContract.MarkingExecuteView view, HashMap<String, Object> workOrderData) {
        this.view = view;
        this.view.setPresenter(this);
        isBack = false;
        imageMap = new HashMap<>();
        this.workOrderData = workOrderData;

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        currentTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    @Override
    public void start() {

    }

    /**
     * Rebuilds the screen from workOrderData. It runs on entry and again after a successful
     * "implement" update, so it clears the map first to avoid duplicate overlays.
     */
    @Override
    public void executeWorkOrder() {
        if ("1".equals(workOrderData.get("markOrderResource")) && workOrderData.get("resourceOrderNo") != null) {//走资源工单跳转显示标题
            view.showHiddenTitle(workOrderData.get("resourceOrderNo").toString());
        }

        view.getAMap().clear(true);
        // 控制缩放级别
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The bounds always start with the device location, so the camera keeps the user in view
        // along with the area and the centre point.
        builder.include(new LatLng(App.lat, App.lon));

        if (workOrderData.get("points") != null) {//标注区域
            range = new ArrayList<>();
            // points holds "lon|lat" pairs separated by commas, the format updateAddressData
            // writes. For "116.3|39.9,116.4|39.8" two vertices are added, each built as
            // LatLng(lat, lon). A pair without exactly one '|' is skipped, and a non-numeric part
            // throws NumberFormatException.
            String[] points = workOrderData.get("points").toString().split(",");
            for (String point : points) {
                String[] split = point.split("\\|");
                if (split.length == 2) {
                    LatLng location = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                    range.add(location);
                    builder.include(location);
                }
            }

            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(range);
            polygonOptions.strokeWidth(4).strokeColor(Color.parseColor("#FF8dd595")).fillColor(Color.parseColor("#508dd595"));
            view.getAMap().addPolygon(polygonOptions);
        }

        if (workOrderData.get("lat") != null && workOrderData.get("lon") != null) {//中心点
            LatLng location = new LatLng(Double.parseDouble(workOrderData.get("lat").toString()), Double.parseDouble(workOrderData.get("lon").toString()));
            view.getAMap().addMarker(view.getPointMarkerOptions().position(location));

            if (workOrderData.get("addr") != null) {
                view.getAMap().addText(view.getTextOptions(workOrderData.get("addr").toString()).position(location));
            }
            builder.include(location);
        }

        // The padding of 100 is left around the combined bounds of the location, polygon and
        // centre point.
        view.getAMap().moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

        view.setCodeState(workOrderData.get("rfid") == null ? "未扫描" : "已关联");

        // intervalMin is in minutes and the view receives seconds, so 30 becomes 1800.
        int intValue = Integer.parseInt(StrUtils.getIntStr(workOrderData.get("intervalMin")));
        view.initSignTime(intValue * 60);

        view.updateView(workOrderData);

        // The state string chooses the controls. "2" hides sign-in. "3" enables sign-in only
        // inside the date and time window. "4" shows the receipt photos and note. Any other value
        // sets only the bottom buttons.
        if ("2".equals(workOrderData.get("comMarkOrderState"))) {
            view.hideSignButton();
        } else if ("3".equals(workOrderData.get("comMarkOrderState"))) {
            if (canSignIn()) {//可以签到,画轨迹
                view.recordTrajectory();//记录轨迹

                // The countdown and sign-in state are computed before the button is shown.
                // showSign relies on canSignIn having passed, so the elapsed time since the start
                // is never negative.
                showSurplus();//显示剩余时间
                showSign();//显示签到按钮
                view.showSignButton();
            } else {
                view.hideSignButton();
            }

        } else if ("4".equals(workOrderData.get("comMarkOrderState"))) {
            view.showBackPhoto();//加载回单照片
            view.hideSignButton();
            view.showNote();
        }

        view.showOperationButton(StrUtils.getStr(workOrderData.get("comMarkOrderState")));//底部按钮
    }

    /**
     * 加载签到照片
     */
    @Override
    public void getPhotoList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", "-1");
        map.put("pageNum", "-1");
        map.put("sysName", "OSS2.0");
        // A serviceId ending in _1 is used here, while receipt lookups and uploads use _2. The
        // suffix keeps sign-in photos and receipt photos apart on the file service.
        map.put("serviceId", ApplicationValue.getUserCodeName() + "_" + workOrderData.get("workOrderNo") + "_1");

        Retrofit retrofit = HttpUtils.getRetrofit("http://203.0.113.1:8951/file/");
        Observable<TYKPhotoBean> observable = retrofit.create(NetService.class).TYKPhotoPost("getList", map);

        HttpUtils.post(observable, new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                // Only the first two entries of content are displayed. An empty list or a non-200
                // code leaves the images unchanged, and errors are ignored.
                if (bean.getCode() == 200) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(bean.getData());
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(map.get("content"));

                    if (list.size() == 1) {
                        view.updateImage1("http://203.0.113.1:8951/fastdfs/" + list.get(0).get("filePath"));
                    } else if (list.size() >= 2) {
                        view.updateImage1("http://203.0.113.1:8951/fastdfs/" + list.get(0).get("filePath"));
                        view.updateImage2("http://203.0.113.1:8951/fastdfs/" + list.get(1).get("filePath"));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getBackPhotoList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageSize", "-1");
        map.put("pageNum", "-1");
        map.put("sysName", "OSS2.0");
        // The same query as getPhotoList with the _2 suffix. It finds the receipt photos uploaded
        // by uploadImage and fills image slots 3 and 4.
        map.put("serviceId", ApplicationValue.getUserCodeName() + "_" + workOrderData.get("workOrderNo") + "_2");

        Retrofit retrofit = HttpUtils.getRetrofit("http://203.0.113.1:8951/file/");
        Observable<TYKPhotoBean> observable = retrofit.create(NetService.class).TYKPhotoPost("getList", map);

        HttpUtils.post(observable, new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                if (bean.getCode() == 200) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(bean.getData());
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(map.get("content"));

                    if (list.size() == 1) {
                        view.updateImage3("http://203.0.113.1:8951/fastdfs/" + list.get(0).get("filePath"));
                    } else if (list.size() >= 2) {
                        view.updateImage3("http://203.0.113.1:8951/fastdfs/" + list.get(0).get("filePath"));
                        view.updateImage4("http://203.0.113.1:8951/fastdfs/" + list.get(1).get("filePath"));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void isBack(boolean isBack) {
        this.isBack = isBack;
    }

    @Override
    public boolean isBack() {
        return isBack;
    }

    @Override
    public void onBack() {
        // The device must be inside the polygon range before the receipt dialog opens. The
        // dialog's note and photo map then feed back().
        if (!AMapUtil.isPolygonContainsPoint(range, App.getLocation())) {
            view.showTips("请进入盯防范围内后，再进行回单操作！");
            return;
        }

        BackDialog.newInstance(workOrderData).setListener((text, map) -> {
            imageMap.putAll(map);
            back(text);
        }).show(view.getViewFragmentManager());
    }

    /**
     * Submits state "4" with the note through updateData. If no images are pending it finishes at
     * once; otherwise it leaves the loading dialog open for uploadImage to close.
     */
    public void back(String note) {
        view.showLoadingDialog();
        Retrofit retrofit = HttpUtils.getNoServiceRetrofit("http://203.0.113.1:8951/DB2/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("domain", ApplicationValue.userCode);
        map.put("jsonRequest", getData(note));
        Observable<UniversalBean> observable = retrofit.create(NetService.class).universalPost("updateData", map);

        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                if (bean.getCode() == 200) {
                    if (imageMap.size() == 0) {
                        view.dismissLoadingDialog();
                        view.showTips("已回单");
                        view.finish();
                    } else {//上传图片
                        uploadImage();
                    }
                } else {
                    view.dismissLoadingDialog();
                    view.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void updateTimeData(HashMap<String, String> map) {
        // The picker's startTime and endTime are stored as workStartTime and workEndTime, the keys
        // the time getters read. Nothing is sent to the server here.
        workOrderData.put("startDate", map.get("startDate"));
        workOrderData.put("endDate", map.get("endDate"));
        workOrderData.put("workStartTime", map.get("startTime"));
        workOrderData.put("workEndTime", map.get("endTime"));
        view.updateView(workOrderData);
    }

    @Override
    public void updateMessageData(HashMap<String, String> map) {
        // Copies the edited text fields into the shared map and redraws the details; no request is
        // made.
        workOrderData.put("description", map.get("description"));
        workOrderData.put("unit", map.get("unit"));
        workOrderData.put("workerName", map.get("workerName"));
        workOrderData.put("workerPhoneNum", map.get("workerPhoneNum"));
        view.updateView(workOrderData);
    }

    @Override
    public void updateAddressData(LatLng latLng, ArrayList<LatLng> range, float zoom) {
        view.getAMap().clear(true);
        if (range != null) {
            StringBuilder sb = new StringBuilder();
            ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
            for (int i = 0; i < range.size(); i++) {
                LatLng location = range.get(i);
                // Writes longitude first, the inverse of the parsing in executeWorkOrder. Two
                // vertices give "lon1|lat1,lon2|lat2", with the comma skipped after the last one.
                sb.append(location.longitude).append("|").append(location.latitude);
                if (i != range.size() - 1) {
                    sb.append(",");
                }

                // Vertex markers are labelled from 1, in the order of the list.
                markerOptions.add(view.getRangeMarkerOptions(String.valueOf(i + 1)).position(location));
            }

            workOrderData.put("points", sb.toString());

            view.getAMap().addMarkers(markerOptions, true);

            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(range);
            polygonOptions.strokeWidth(4).strokeColor(Color.parseColor("#FF8dd595")).fillColor(Color.parseColor("#508dd595"));
            view.getAMap().addPolygon(polygonOptions);
        } else {
            // With no range, points becomes an empty string, which executeWorkOrder parses into an
            // empty polygon.
            workOrderData.put("points", "");
        }

        if (latLng != null) {
            workOrderData.put("lat", latLng.latitude);
            workOrderData.put("lon", latLng.longitude);
            view.getAMap().addMarker(view.getPointMarkerOptions().position(latLng));

            if (handler == null) {
                handler = new Handler();
            }

            // The reverse geocode runs asynchronously with a 200 metre radius. The label and addr
            // are filled in only when the callback arrives, after updateView below has already
            // run.
            GeocodeSearch geocoderSearch = new GeocodeSearch(App.getIns().getApplicationContext());
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    if (result != null && result.getRegeocodeAddress() != null) {
                        String address = result.getRegeocodeAddress().getFormatAddress();
                        // Only the label drawn on the map drops province, city and district.
                        // workOrderData keeps the full formatted address.
                        if (address.contains(result.getRegeocodeAddress().getProvince())) {
                            address = address.replace(result.getRegeocodeAddress().getProvince(), "");
                        }
                        if (address.contains(result.getRegeocodeAddress().getCity())) {
                            address = address.replace(result.getRegeocodeAddress().getCity(), "");
                        }
                        if (address.contains(result.getRegeocodeAddress().getDistrict())) {
                            address = address.replace(result.getRegeocodeAddress().getDistrict(), "");
                        }

                        workOrderData.put("addr", result.getRegeocodeAddress().getFormatAddress());
                        view.getAMap().addText(view.getTextOptions(address).position(latLng));
                    } else {
                        workOrderData.put("addr", "");
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                }
            });
            //位置信息在返回结果中回调
            geocoderSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 200, "autonavi"));
            view.getAMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        } else {
            // Without a centre point, addr, lat and lon are all reset to empty strings.
            workOrderData.put("addr", "");
            workOrderData.put("lat", "");
            workOrderData.put("lon", "");
        }

        view.updateView(workOrderData);
    }

    @Override
    public void executionOperation(View view) {
        operationCode = (String) view.getTag(R.id.btn_type);
        HashMap<String, Object> hashMap = GsonUtils.objectToMap(view.getTag());

        if ("implement".equals(operationCode)) {//执行
            CommonDialog.newInstance().setTitle("提示")
                    .setContent("确认执行当前工单吗？")
                    .setNegative("取消")
                    .setPositive("确定").setListener((dialog, which) -> {
                        // Only a listener value of 0 proceeds. Actions are rewritten before
                        // updateWorker so the posted JSON carries this single action.
                        if (which == 0) {
                            dealWithActions(hashMap);
                            updateWorker(workOrderData);
                        }
                    }).show(this.view.getManager());
        } else if ("back".equals(operationCode)) {//回单
            if (!AMapUtil.isPolygonContainsPoint(range, App.getLocation())) {
                this.view.showTips("请进入盯防范围内后，再进行回单操作！");
                return;
            }

            BackDialog.newInstance(workOrderData).setListener((text, map) -> {
                dealWithActions(hashMap);

                // The note goes into the shared map so it travels in updateWorker's JSON. The
                // photos wait in imageMap until the update succeeds.
                workOrderData.put("note", text);
                imageMap.putAll(map);
                updateWorker(workOrderData);
            }).show(this.view.getViewFragmentManager());
        }
    }

    private void updateWorker(HashMap<String, Object> hashMap) {
        view.showLoadingDialog();

        // The entire shared map is posted as JSON, including any edits made through the update
        // methods.
        String json = new Gson().toJson(hashMap);
        Retrofit retrofit = HttpUtils.getNoServiceRetrofit(Urls.main);
        Observable<BaseBean> observable = retrofit.create(NetService.class).Universal_interface(ApplicationValue.URL_Update_Universal_interface, json, ApplicationValue.UID);

        HttpUtils<BaseBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                String info = baseBean.getInfo();
                // On result "0", the first element of the returned list becomes the new
                // workOrderData, so later reads and a redraw use the server's copy.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(info);
                    workOrderData = list.get(0);

                    if ("implement".equals(operationCode)) {
                        updateWorkerComplete();
                    } else if ("back".equals(operationCode)) {
                        // A back operation finishes only after every pending image is settled. An
                        // implement operation goes straight to the redraw.
                        if (imageMap.size() == 0) {
                            updateWorkerComplete();
                        } else {//上传图片
                            uploadImage();
                        }
                    }
                } else {
                    view.showTips(info);
                    view.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                view.showTips("网络异常");
                view.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void uploadImage() {
        // Resets the counter, then starts one upload per stored path. Completion is detected by
        // the counter reaching imageMap.size(), not by the order in which the responses arrive.
        uploadImageSize = 0;

        for (String key : imageMap.keySet()) {
            uploadImage(imageMap.get(key));
        }
    }

    private void uploadImage(String imagePath) {
        File file = new File(imagePath);
        // A path whose file is gone counts as settled, so the round can still finish. With three
        // paths, one missing one and two successful uploads bring the count to 3 and close the
        // view.
        if (!file.exists()) {
            uploadImageSize++;
            if (uploadImageSize == imageMap.size()) {
                view.dismissLoadingDialog();
                view.showTips("已回单");
                view.finish();
            }
            return;
        }

        Retrofit retrofit = HttpUtils.getRetrofit("http://203.0.113.1:8951/file/");
        Observable<TYKPhotoBean> observable = retrofit.create(NetService.class).TYKUploadImage("upload", new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "OSS2.0")
                .addFormDataPart("serviceId", ApplicationValue.getUserCodeName() + "_" + workOrderData.get("workOrderNo") + "_2")
                .build().parts());

        HttpUtils.post(observable, new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                if (bean.getCode() == 200) {
                    uploadImageSize++;
                    if (uploadImageSize == imageMap.size()) {//上传完成
                        view.dismissLoadingDialog();
                        view.showTips("已回单");
                        view.finish();
                    }
                } else {
                    view.dismissLoadingDialog();
                    view.showTips(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void updateWorkerComplete() {
        view.dismissLoadingDialog();
        // After "implement" the screen is rebuilt from the refreshed map; after "back" the view
        // closes.
        if ("implement".equals(operationCode)) {
            executeWorkOrder();
        } else if ("back".equals(operationCode)) {
            view.finish();
        }
    }

    //重置actions字段
    private void dealWithActions(HashMap<String, Object> hashMap) {
        workOrderData.remove("actions");

        Object actionIdObj = hashMap.get("actionId");
        if (actionIdObj != null) {
            double actionIdDouble = Double.parseDouble(actionIdObj.toString());
            int actionId = (int) actionIdDouble;

            hashMap.put("actionId", actionId);
        }

        ArrayList<HashMap<String, Object>> actions = new ArrayList<>();
        actions.add(hashMap);

        workOrderData.put("actions", actions);
    }

    //显示剩余时间
    private void showSurplus() {
        int startTime = (int) (getStartTime() / 1000);
        int endTime = (int) (getEndTime() / 1000);
        int currentTime = (int) (getCurrentTime() / 1000);

        if (currentTime < startTime) {//还未开始
            view.updateSurplusTime((endTime - startTime) / 60 + "Min\n剩余");
        } else if (currentTime > startTime && currentTime < endTime) {//开始时间与结束时间之内
            view.updateSurplusTime((endTime - currentTime) / 60 + "Min\n剩余");
        } else {//已经结束
            view.updateSurplusTime("0Min\n剩余");
        }
    }

    //显示签到
    private void showSign() {
        int second = Integer.parseInt(StrUtils.getIntStr(workOrderData.get("intervalMin"))) * 60;
        int currentTime = (int) (getCurrentTime() / 1000 - getStartTime() / 1000);

        // intervalMin must be positive, because 0 makes the modulo throw ArithmeticException.
        int counterSecond = second - currentTime % second;//倒计时时间

        int startTime = (int) (getCurrentTime() / 1000) - (second - counterSecond);
        int endTime = (int) (getCurrentTime() / 1000) + counterSecond;

        String lastSignInTime = null;
        if (workOrderData.get("lastSignInTime") != null) {//上次签到时间
            try {
                lastSignInTime = workOrderData.get("lastSignInTime").toString();
                Date date = dateTimeFormat.parse(lastSignInTime);

                // Reformatting through dateFormat drops the clock part, giving midnight of the
                // sign-in day to compare with getCurrentDate.
                long datePart = dateFormat.parse(dateFormat.format(date)).getTime();

                // Reformatting through timeFormat keeps only hours and minutes on the reference
                // day, which makes it comparable with startTime and endTime. The seconds of the
                // sign-in are dropped.
                int timePart = (int) (timeFormat.parse(timeFormat.format(date)).getTime() / 1000);

                // A sign-in on today's date within the current period sends false with the
                // countdown. Any other case, including a parse failure caught below, falls through
                // to true.
                if (datePart == getCurrentDate() && timePart >= startTime && timePart <= endTime) {//同一天且在当前签到周期内
                    view.updateSignTime(counterSecond, false);
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        view.updateSignTime(counterSecond, true);
    }

    /**
     * Returns workStartTime in milliseconds on the reference day. A missing value or another
     * format is logged and yields 0, the reference midnight.
     */
    private long getStartTime() {
        try {
            Date date = timeFormat.parse(workOrderData.get("workStartTime").toString());
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns workEndTime on the same reference day, with the same fallback to 0.
     */
    private long getEndTime() {
        try {
            Date date = timeFormat.parse(workOrderData.get("workEndTime").toString());
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Formatting the time now through HH:mm:ss and parsing it back moves the current clock time
     * onto the same reference day as the work times, keeping its seconds.
     */
    private long getCurrentTime() {
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();

            String time = currentTimeFormat.format(date);
            return currentTimeFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns startDate as midnight of that day in milliseconds, or 0 when it is missing or cannot
     * be parsed.
     */
    private long getStartDate() {
        try {
            Date date = dateFormat.parse(workOrderData.get("startDate").toString());
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    private long getEndDate() {
        try {
            Date date = dateFormat.parse(workOrderData.get("endDate").toString());
            return date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Formatting today through yyyy-MM-dd and parsing it back gives today's midnight, matching how
     * the start and end dates are parsed.
     */
    private long getCurrentDate() {
        try {
            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();

            String time = dateFormat.format(date);
            return dateFormat.parse(time).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Builds the updateData payload for back(): state "4" and the note, keyed by comMarkOrderId.
     */
    private String getData(String note) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("resLogicName", "comMarkOrder");
        hashMap.put("comMarkOrderId", workOrderData.get("comMarkOrderId"));
        hashMap.put("note", note);
        hashMap.put("comMarkOrderState", "4");

        return GsonUtils.toJson(hashMap);
    }

    @Override
    public HashMap<String, Object> getRequestMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "comReport");
        // The resource order id is sent under comReportId.
        map.put("comReportId", workOrderData.get("resourceOrderId"));
        return map;
    }

    @Override
    public HashMap<String, Object> getWorkOrderData() {
        return workOrderData;
    }

    @Override
    public String getPhoneNumber() {
        return workOrderData.get("workerPhoneNum") == null ? null : workOrderData.get("workerPhoneNum").toString();
    }

    @Override
    public boolean canSignIn() {
        // All four bounds are inclusive, and date and time are tested separately. With dates from
        // the 1st to the 5th and times from 08:00 to 12:00, sign-in is allowed only between those
        // hours on each of those days. A missing field makes its bound 0.
        return getCurrentDate() >= getStartDate() && getCurrentDate() <= getEndDate() && getCurrentTime() >= getStartTime() && getCurrentTime() <= getEndTime();
    }

    @Override
    public void signIn() {
        view.showLoadingDialog();
        Retrofit retrofit = HttpUtils.getNoServiceRetrofit("http://203.0.113.1:8951/DB2/");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("domain", ApplicationValue.userCode);

        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "comMarkOrder");
        map.put("comMarkOrderId", workOrderData.get("comMarkOrderId"));
        // Only the id and the current time are sent. On success the same string is stored locally,
        // so the next showSign can check it against the current period.
        map.put("lastSignInTime", TimeUtils.getTodayNowTime());
        hashMap.put("jsonRequest", GsonUtils.toJson(map));
        Observable<UniversalBean> observable = retrofit.create(NetService.class).universalPost("updateData", hashMap);

        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                view.dismissLoadingDialog();
                if (baseBean.getCode() == 200) {
                    workOrderData.put("lastSignInTime", map.get("lastSignInTime"));
                    view.showTips("签到成功");
                } else {
                    view.showTips(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onMenu() {
        MenuDialog.newInstance("marking").setListener(tag -> {
            // "map" opens the trajectory dialog and "history" opens the history dialog, both with
            // the order data. Any other tag does nothing.
            switch (tag) {
                case "map":
                    TrajectoryDialog.newInstance(workOrderData).show(view.getViewFragmentManager());
                    break;
                case "history":
                    HistoryDialog.newInstance(workOrderData).show(view.getViewFragmentManager());
                    break;

            }
        }).show(view.getViewFragmentManager());
    }

    /**
     * 获取最新轨迹数据
     */
    @Override
    public void getLocation() {
        view.showLoadingDialog();

        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "comFailureRoute");
        map.put("tempType", workOrderData.get("resLogicName"));
        // The id key is built from resLogicName plus "Id": for resLogicName "comMarkOrder" the key
        // is comMarkOrderId.
        map.put("tempId", workOrderData.get(workOrderData.get("resLogicName") + "Id"));

        Retrofit retrofit = HttpUtils.getNoServiceRetrofit(Urls.main);
        Observable<BaseBean> observable = retrofit.create(NetService.class).Universal_interface(ApplicationValue.URL_Get_Universal_interface, GsonUtils.jsonRequest(map), ApplicationValue.UID);
        HttpUtils<BaseBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.dismissLoadingDialog();
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list == null || list.isEmpty()) {
                        view.showTips("暂无轨迹信息");
                    } else {
                        //将数据保存到缓存中
                        ApplicationValue.setTag(list);
                        view.showTrajectory();
                    }
                } else {
                    view.showTips(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取处理日志
     */
    @Override
    public void getHistory() {
        view.showLoadingDialog();

        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", workOrderData.get("resLogicName"));
        map.put(workOrderData.get("resLogicName") + "Id", workOrderData.get(workOrderData.get("resLogicName") + "Id"));
        // Uses the same resLogicName-plus-Id key as getLocation, with getWFLog set to "1".
        map.put("getWFLog", "1");

        Retrofit retrofit = HttpUtils.getNoServiceRetrofit(Urls.main);
        Observable<BaseBean> observable = retrofit.create(NetService.class).Universal_interface(ApplicationValue.URL_Get_Universal_interface, GsonUtils.jsonRequest(map), ApplicationValue.UID);
        HttpUtils<BaseBean> httpUtils = new HttpUtils<>();
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                view.dismissLoadingDialog();
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list == null || list.isEmpty()) {
                        view.showTips("暂无信息");
                    } else {
                        //将数据保存到缓存中
                        ApplicationValue.setTag(list);
                        HistoryDialog.newInstance().show(view.getViewFragmentManager());
                    }
                } else {
                    view.showTips(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                view.dismissLoadingDialog();
                view.showTips("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
