/*
 * Uploads pending offline inspection data. The query methods read lists from the shared
 * InspectionDBManager and pass them to the view only while it is active. For resources, the head
 * of resList goes through four steps in order: item results, first photo, second photo, then a
 * state post. Each step is started from the previous step's success callback, and only after the
 * last step is the head removed and the next one begun. Routes are posted once beside that chain,
 * and nothing waits for their result. Exceptions follow a similar photo-then-save chain over
 * exceptionList; any failed step dismisses the dialog, shows a tip and stops the chain, leaving
 * the rest of the records in the list.
 */
package com.mc.resourcesv2.auto.inspection.upload;

import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadInspectionPresenterImpl implements UploadInspectionContract.UploadPatrolPresenter{
    private final UploadInspectionContract.UploadPatrolView view;
    private final InspectionDBManager dbManager;
    /**
     * Working lists handed in by uploadRes and uploadException. The chains read and remove index 0
     * of resList and exceptionList, and uploadItem removes entries from itemList, so these lists
     * change in place while an upload runs; replacing them mid-run would make pending callbacks
     * act on the new list.
     */
    private ArrayList<HashMap<String,Object>> resList,routeList,exceptionList,itemList;

    /**
     * Registers itself with the view before taking the DB singleton, so the view holds its
     * presenter from construction on.
     */
    UploadInspectionPresenterImpl(UploadInspectionContract.UploadPatrolView view) {
        this.view = view;
        view.setPresenter(this);
        dbManager = InspectionDBManager.getInstance();
    }

    @Override
    public void start() {

    }

    /**
     * Reads the resources still marked for upload for the task; the result is dropped if the view
     * is no longer active.
     */
    @Override
    public void getResList(Object taskId) {
        ArrayList<HashMap<String,Object>> resList = dbManager.getNeedUploadResList(taskId);
        if(view.isActive()){
            view.setResList(resList);
        }
    }

    @Override
    public void getExceptionList(Object taskId) {
        ArrayList<HashMap<String,Object>> exceptionList = dbManager.getNeedUploadExceptionList(taskId);
        if(view.isActive()){
            view.setExceptionList(exceptionList);
        }
    }

    /**
     * Reads the task's routes, which uploadRes later expects as its routeList argument.
     */
    @Override
    public void getRouteList(Object taskId) {
        ArrayList<HashMap<String,Object>> list = dbManager.getInspectionRouteList(taskId);
        if(view.isActive()){
            view.setRouteList(list);
        }
    }

    /**
     * Keyed by the inspection order id, unlike the task-keyed queries above.
     */
    @Override
    public void getItemList(Object insOrderId) {
        ArrayList<HashMap<String,Object>> list = dbManager.getInspectionItemResultList(insOrderId);
        if(view.isActive()){
            view.setItemList(list);
        }
    }

    /**
     * Stores the three lists for the chain and fires the route post, which runs on its own. It
     * then shows the loading dialog and starts with the first resource. The dialog is dismissed
     * only when the list runs empty or a step fails, never by the route post.
     */
    @Override
    public void uploadRes(Object taskId, ArrayList<HashMap<String, Object>> resList, ArrayList<HashMap<String, Object>> routeList, ArrayList<HashMap<String, Object>> itemList) {
        this.resList = resList;
        this.routeList = routeList;
        this.itemList = itemList;
        uploadRoute(taskId);
        view.showLoadingDialog();
        uploadRes();
    }

    //上传资源---------------------------------------------------------
    private void uploadRes(){
        // An empty list is the only success exit of the resource chain, so with no resources at
        // all the user sees the success tip at once.
        if(resList.isEmpty()){
            view.dismissLoadingDialog();
            view.showTips("上传成功");
            return;
        }
        // Only the head is processed; once its state post succeeds, or is skipped, it is removed
        // and this method runs again, so the list shrinks by one record per round.
        uploadItem(resList.get(0));
    }

    /**
     * First step per resource: collects the item results whose resId matches the resource's id and
     * posts them as one batch.
     */
    private void uploadItem(final HashMap<String, Object> resMap){
        final ArrayList<HashMap<String,Object>> requestList = new ArrayList<>();
        for(HashMap<String,Object> map : itemList){
            // Objects.equals lets two nulls match, so a resource without an id would pick up items
            // without a resId.
            if(Objects.equals(resMap.get("id"),map.get("resId"))){
                requestList.add(map);
            }
        }
        // No matching items means nothing to send, so the chain goes straight to the photos.
        if(requestList.isEmpty()){
            uploadResFirstPhoto(resMap);
            return;
        }
        // Sent as a JSON body to the uploadItemResult action of the generic insOrder endpoint.
        HttpUtils.post(HttpUtils.getNetService("http://203.0.113.1:8951/increase-res-inspection/").universalPost("insOrder","uploadItemResult", GsonUtils.getJsonBody(requestList)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    // On a 200 code the stored item results for this order and resource are
                    // deleted, and equal maps are removed from itemList, so a retry of this
                    // resource does not resend them.
                    InspectionDBManager.getInstance().deleteInspectionItemResult(resMap.get("insOrderId"),resMap.get("id"));
                    itemList.removeAll(requestList);
                    uploadResFirstPhoto(resMap);
                } else {
                    // Any other code stops the whole chain; the resource stays at the head of
                    // resList and its items stay in the database.
                    view.dismissLoadingDialog();
                    view.showTips(universalBean.getMsg());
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
     * Uploads the file named by firstOfflinePhotoPath and stores the returned URL in resMap for
     * the state post; with no path it passes straight to the second photo.
     */
    private void uploadResFirstPhoto(final HashMap<String,Object> resMap){
        Object path = resMap.get("firstOfflinePhotoPath");
        // Both null and an empty string count as no photo; uploadRes(HashMap) repeats this test
        // when deciding whether to add a firstPhotoUrl state.
        if(null == path || "".equals(path)){
            uploadResSecondPhoto(resMap);
            return;
        }

        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/file/").create(NetService.class);
        File file = new File(path.toString());
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form carries the file part plus the current user and fixed system and service names;
        // parts() hands the built parts to the service call.
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",file.getName(),fileBody)
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "inspectionSys")
                .addFormDataPart("serviceId", "inspection")
                .build()
                .parts();
        HttpUtils.post(netService.TYKUploadImage("upload",parts), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                if (bean.getCode() == 200) {
                    // Appends the filePath field of the response data to the file server base, so
                    // a filePath of a/b.jpg gives a URL ending in /fastdfs/a/b.jpg.
                    String url = "http://203.0.113.1:8951/fastdfs/"+GsonUtils.objectToMap(bean.getData()).get("filePath"); //获取第一张照片的网络地址
                    resMap.put("firstPhotoUrl",url);
                    uploadResSecondPhoto(resMap);
                } else {
                    // A non-200 reply ends the chain with the server's message and leaves resMap
                    // without firstPhotoUrl.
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

    /**
     * Same as the first-photo step but for secondOfflinePhotoPath, storing secondPhotoUrl and then
     * moving on to the state post.
     */
    private void uploadResSecondPhoto(final HashMap<String,Object> resMap){
        Object path = resMap.get("secondOfflinePhotoPath");
        if(null == path || "".equals(path)){
            uploadRes(resMap);
            return;
        }


        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/file/").create(NetService.class);
        File file = new File(path.toString());
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",file.getName(),fileBody)
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "inspectionSys")
                .addFormDataPart("serviceId", "inspection")
                .build()
                .parts();
        HttpUtils.post(netService.TYKUploadImage("upload",parts), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                if (bean.getCode() == 200) {
                    String url = "http://203.0.113.1:8951/fastdfs/"+ GsonUtils.objectToMap(bean.getData()).get("filePath"); //获取第二张照片的网络地址
                    resMap.put("secondPhotoUrl",url);
                    uploadRes(resMap);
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

    /**
     * Last step per resource: turns its flags into state entries, each holding stateType,
     * stateValue and resId, wrapped in one order entry keyed by insOrderId.
     */
    private void uploadRes(final HashMap<String,Object> resMap){
        ArrayList<HashMap<String,Object>> list = new ArrayList<>();
        final HashMap<String,Object> map = new HashMap<>();
        map.put("orderId",resMap.get("insOrderId"));

        ArrayList<HashMap<String,Object>> resState = new ArrayList<>();
        // isArrive, isSign and isWarning are sent only when equal to the string "1"; any other
        // value, including an Integer 1, is left out.
        if("1".equals(resMap.get("isArrive"))){
            HashMap<String,Object> state = new HashMap<>();
            state.put("stateType","isArrive");
            state.put("stateValue","1");
            state.put("resId",resMap.get("id"));
            resState.add(state);
        }
        if("1".equals(resMap.get("isSign"))){
            HashMap<String,Object> state = new HashMap<>();
            state.put("stateType","isSign");
            state.put("stateValue","1");
            state.put("resId",resMap.get("id"));
            resState.add(state);
        }
        // isInsItemFail is the only flag sent for both "0" and "1", carrying its stored value; any
        // other value omits it.
        if("0".equals(resMap.get("isInsItemFail")) || "1".equals(resMap.get("isInsItemFail"))){ //判断是否为0和1
            HashMap<String,Object> state = new HashMap<>();
            state.put("stateType","isInsItemFail");
            state.put("stateValue", resMap.get("isInsItemFail"));
            state.put("resId",resMap.get("id"));
            resState.add(state);
        }
        // A photo state is added whenever an offline path was set, and its value is the URL stored
        // by the photo step. A failed photo upload stops the chain, so by this point that URL has
        // been put into the map.
        if(null != resMap.get("firstOfflinePhotoPath") && !"".equals(resMap.get("firstOfflinePhotoPath"))){
            HashMap<String,Object> state = new HashMap<>();
            state.put("stateType","firstPhotoUrl");
            state.put("stateValue",resMap.get("firstPhotoUrl"));
            state.put("resId",resMap.get("id"));
            resState.add(state);
        }
        if(null != resMap.get("secondOfflinePhotoPath") && !"".equals(resMap.get("secondOfflinePhotoPath"))){
            HashMap<String,Object> state = new HashMap<>();
            state.put("stateType","secondPhotoUrl");
            state.put("stateValue",resMap.get("secondPhotoUrl"));
            state.put("resId",resMap.get("id"));
            resState.add(state);
        }
        if("1".equals(resMap.get("isWarning"))){
            HashMap<String,Object> state = new HashMap<>();
            state.put("stateType","isWarning");
            state.put("stateValue","1");
            state.put("resId",resMap.get("id"));
            resState.add(state);
        }

        // The order entry is sent only when it holds at least one state.
        if(!resState.isEmpty()){
            map.put("resStateList",resState);
            list.add(map);
        }

        // With no states, the resource is deleted locally without any request and removed from the
        // head of resList. The view then gets a copy of the remainder, and the next resource
        // starts.
        if(list.isEmpty()){
            InspectionDBManager.getInstance().deleteRes(resMap.get("insOrderId"),resMap.get("id"));
            resList.remove(0);
            view.updateResList(new ArrayList<>(resList));
            //上传下一条资源
            uploadRes();
            return;
        }

        // Posts the one-element order list to updateInsResState.
        HttpUtils.post(HttpUtils.getNetService("http://203.0.113.1:8951/increase-res-inspection/").universalPost("insOrder","updateInsResState", GsonUtils.getJsonBody(list)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    //修改本地数据库的数据显示为已上传
                    //更新本地数据库为已上传以及把离线照片的地址清空
                    resMap.put("needUpload","0");
                    // The map is marked uploaded and both offline paths are cleared before it is
                    // written back through updateRes, keyed by its offlineId.
                    resMap.put("firstOfflinePhotoPath","");
                    resMap.put("secondOfflinePhotoPath","");
                    dbManager.updateRes(GsonUtils.getIntSrt(resMap.get("offlineId")),resMap);

                    //移除list中的对象防止重复上传
                    resList.remove(0);
                    // The view gets a fresh copy, so its list is not the same object this
                    // presenter keeps shrinking.
                    view.updateResList(new ArrayList<>(resList));
                    //上传下一条资源
                    uploadRes();
                } else {
                    view.dismissLoadingDialog();
                    view.showTips(universalBean.getMsg());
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
     * Posts every route in one batch. It starts before the resource chain, and neither its outcome
     * nor a network error reaches the view.
     */
    private void uploadRoute(final Object finalTaskId){
        // A null or empty routeList sends nothing.
        if(null == routeList || routeList.isEmpty())
            return;

        NetService netService = HttpUtils.getNetService("http://203.0.113.1:8951/increase-res-inspection/");
        ArrayList<HashMap<String,Object>> arrayList = new ArrayList<>();
        Iterator iterator = routeList.iterator();

        while(iterator.hasNext()) {
            // Each entry is copied before offlineId is removed, so routeList itself keeps that
            // key.
            HashMap<String,Object> map = (HashMap)iterator.next();
            HashMap<String,Object> hasMap = new HashMap(map);
            hasMap.remove("offlineId");
            arrayList.add(hasMap);
        }

        Observable<UniversalBean> resultOne = netService.universalPost("router", "upload", GsonUtils.getJsonBody(arrayList));
        HttpUtils.postThread(resultOne, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                // Only an accepted batch is removed. After a failure or another code the routes
                // stay in the local table and in routeList.
                if (bean.getCode() == 200) {
                    // The delete is keyed by the task id passed in, not by the entries that were
                    // posted.
                    dbManager.deleteInspectionRoute(finalTaskId);
                    routeList.clear();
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

    //上传突发事件-------------------------------------------------
    @Override
    public void uploadException(ArrayList<HashMap<String, Object>> exceptionList) {
        // Stores the list and starts the exception chain under the loading dialog; unlike the
        // resource upload, no item or route step runs.
        this.exceptionList = exceptionList;
        view.showLoadingDialog();
        uploadException();
    }

    public void uploadException(){
        // An empty list is the only success exit of this chain.
        if(exceptionList.isEmpty()){
            view.dismissLoadingDialog();
            view.showTips("上传成功");
            return;
        }
        // Each exception goes through the first photo, then the second photo, then saveWarning;
        // only a successful save removes it from the head.
        uploadExceptionFirstPhoto(exceptionList.get(0));
    }

    /**
     * Same upload as the resource photo step, but tagged with the warning service id.
     */
    public void uploadExceptionFirstPhoto(final HashMap<String,Object> exceptionMap){
        Object path = exceptionMap.get("firstOfflinePhotoPath");
        // With no first photo the chain goes on to the second, and with neither it reaches
        // saveWarning directly.
        if(null == path || "".equals(path)){
            uploadExceptionSecondPhoto(exceptionMap);
            return;
        }

        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/file/").create(NetService.class);
        File file = new File(path.toString());
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",file.getName(),fileBody)
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "inspectionSys")
                .addFormDataPart("serviceId", "warning")
                .build()
                .parts();
        HttpUtils.post(netService.TYKUploadImage("upload",parts), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                view.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    String url = "http://203.0.113.1:8951/fastdfs/"+GsonUtils.objectToMap(bean.getData()).get("filePath"); //获取第一张照片的网络地址
                    exceptionMap.put("firstPhotoUrl",url);

                    uploadExceptionSecondPhoto(exceptionMap);
                } else {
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

    /**
     * Stores secondPhotoUrl on success and then hands the map to the save step.
     */
    public void uploadExceptionSecondPhoto(final HashMap<String,Object> exceptionMap){
        Object path = exceptionMap.get("secondOfflinePhotoPath");
        if(null == path || "".equals(path)){
            uploadException(exceptionMap);
            return;
        }


        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/file/").create(NetService.class);
        File file = new File(path.toString());
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file",file.getName(),fileBody)
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "inspectionSys")
                .addFormDataPart("serviceId", "warning")
                .build()
                .parts();
        HttpUtils.post(netService.TYKUploadImage("upload",parts), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TYKPhotoBean bean) {
                view.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    String url = "http://203.0.113.1:8951/fastdfs/"+ GsonUtils.objectToMap(bean.getData()).get("filePath"); //获取第二张照片的网络地址
                    exceptionMap.put("secondPhotoUrl",url);

                    uploadException(exceptionMap);
                } else {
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

    /**
     * Sends a copy of the exception map without its local-only keys: offlineId, needUpload and the
     * four photo path keys. The firstPhotoUrl and secondPhotoUrl set by the photo steps go along
     * with the other fields.
     */
    public void uploadException(final HashMap<String,Object> exceptionMap){
        NetService netService = HttpUtils.getNetService("http://203.0.113.1:8951/increase-res-inspection/");
        // Copying keeps those keys in exceptionMap, which is written back to the database after
        // the save.
        HashMap<String,Object> map = new HashMap<>(exceptionMap);
        map.remove("offlineId");
        map.remove("needUpload");
        map.remove("firstPhotoPath");
        map.remove("secondPhotoPath");
        map.remove("firstOfflinePhotoPath");
        map.remove("secondOfflinePhotoPath");

        HttpUtils.post(netService.universalPost("warning","saveWarning", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    exceptionMap.put("needUpload","0");
                    exceptionMap.put("firstOfflinePhotoPath","");
                    exceptionMap.put("secondOfflinePhotoPath","");
                    // A record without an id takes the id from the response data, so the stored
                    // row carries the server's id.
                    if(null == exceptionMap.get("id") || "".equals(exceptionMap.get("id"))){
                        HashMap<String,Object> returnObj = GsonUtils.objectToMap(universalBean.getData());
                        exceptionMap.put("id",GsonUtils.getIntSrt(returnObj.get("id")));
                    }
                    // Written back under offlineId with needUpload set to "0" and the offline
                    // paths cleared, like a finished resource.
                    dbManager.updateException(GsonUtils.getIntSrt(exceptionMap.get("offlineId")),exceptionMap);

                    //移除list中的对象防止重复上传
                    exceptionList.remove(0);
                    // A copy goes to the view for the same reason as in the resource chain.
                    view.updateExceptionList(new ArrayList<>(exceptionList));
                    //上传下一条突发事件
                    uploadException();
                } else {
                    // On a non-200 code the exception stays at the head of exceptionList and the
                    // chain stops.
                    view.dismissLoadingDialog();
                    view.showTips(universalBean.getMsg());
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
