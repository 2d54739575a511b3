/*
 * Drives the exception-report screen by loading a work order from the server or the local
 * inspection database, or by building a new one from the current user and the caller's map, and
 * then handing it to the view through initWork. Photos are listed from stored keys, added locally,
 * or uploaded as multipart form data, and the resulting URL is returned to the view. Saving and
 * handling both post to a warning service, and a non-null protectionId sends both to separate
 * endpoints, with isNoRes also choosing the save endpoint. Every network call shows the loading
 * dialog first and dismisses it in onNext or onError. Work orders and photos reach the caller only
 * through view callbacks.
 */
package com.mc.resourcesv2.auto.inspection.exception.upload;

import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadExceptionPresenterImpl implements UploadExceptionContract.UploadExceptionPresenter {

    /**
     * The screen that receives every result and every dialog call; it is fixed for the presenter's
     * life.
     */
    private final UploadExceptionContract.UploadExceptionView view;
    /**
     * When non-null, saveWork and handleException use the private helpers' endpoints instead of
     * the plain warning endpoints.
     */
    private final String protectionId;
    /**
     * Read only when protectionId is non-null: true selects saveWinnerWarningAuto and false
     * selects saveWinnerWarning.
     */
    private final boolean isNoRes;

    /**
     * Labels for the exception type picker, where the first entry is the "please select" prompt;
     * getHiddenType(Object) returns 0 for a missing value, which is that first entry's index.
     */
    private final ArrayList<String> hiddenList;

    /**
     * Package-private, so instances are created only within this package. It calls setPresenter
     * before hiddenList is filled, so the view must not call getHiddenType() from inside
     * setPresenter.
     */
    UploadExceptionPresenterImpl(UploadExceptionContract.UploadExceptionView view, String protectionId, boolean isNoRes) {
        this.protectionId = protectionId;
        this.isNoRes = isNoRes;
        this.view = view;
        this.view.setPresenter(this);

        // The add order fixes each label's index, so inserting or reordering entries shifts the
        // index of every later entry.
        hiddenList = new ArrayList<>();
        hiddenList.add("请选择");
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

    @Override
    public void start() {
    }

    @Override
    public void requestWork(HashMap<String, Object> map) {
        // The dialog is shown before the asynchronous post and dismissed in onNext or onError;
        // onComplete does nothing, so it must not be relied on to close it.
        view.showLoadingDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-inspection/");

        // The request map is sent as a JSON body to warning/findWarningReportByCondition. A code
        // of 200 means success, and any other code only shows the server's msg.
        HttpUtils.post(
                netService.universalPost("warning", "findWarningReportByCondition", GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        view.dismissLoadingDialog();
                        if (bean.getCode() == 200) {
                            // The response data is converted to a map, so the view receives the
                            // same shape as it does from the offline path and from insertWork.
                            view.initWork(GsonUtils.objectToMap(bean.getData()));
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

    @Override
    public void requestOfflineWork(String idName, String firstRes) {
        // A synchronous database read, so no dialog is used; the arguments are passed as firstRes
        // then idName, the reverse of this method's parameter order.
        HashMap<String, Object> work = InspectionDBManager.getInstance().getException(firstRes, idName);
        if (work == null) {
            view.showTips("获取异常工单失败");
            // initWork is still called, with null, after the tip, so the view must handle a null
            // work order.
            view.initWork(null);
        } else {
            view.initWork(work);
        }
    }

    @Override
    public void insertWork(HashMap<String, Object> map) {
        // Builds a new, unsaved work order locally with no network call. Sender fields come from
        // the logged-in user's info, and template and location fields are copied from the caller's
        // map.
        HashMap<String, Object> workMap = new HashMap<>();
        // This resLogicName is fixed for the new order and is separate from the caller's
        // resLogicName, which only selects the id key below.
        workMap.put("resLogicName", "comReport");
        workMap.put("senderName", ApplicationValue.userInfo.get("realname"));
        workMap.put("senderUsername", ApplicationValue.userInfo.get("username"));
        workMap.put("senderPhoneNum", ApplicationValue.userInfo.get("phoneNumber"));
        workMap.put("tempType", map.get("tempType"));
        // The key is derived: with resLogicName "pole", the value under "poleId" is read. If
        // resLogicName is missing, the key becomes "nullId", so tempId is null unless that key
        // exists.
        workMap.put("tempId", map.get(map.get("resLogicName") + "Id"));
        workMap.put("tempName", map.get("tempName"));
        workMap.put("lon", map.get("lon"));
        workMap.put("lat", map.get("lat"));
        workMap.put("addr", map.get("addr"));

        view.initWork(workMap);
    }

    @Override
    public void initPhotoList(HashMap<String, Object> map) {
        // Yields zero, one or two entries, with the first photo before the second; a missing first
        // URL with a present second gives a one-entry list holding the second.
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        if (map.get("firstPhotoUrl") != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("path", map.get("firstPhotoUrl").toString());
            list.add(hashMap);
        }
        if (map.get("secondPhotoUrl") != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("path", map.get("secondPhotoUrl").toString());
            list.add(hashMap);
        }
        view.setPhotoList(list);
    }

    @Override
    public void initOfflinePhotoList(HashMap<String, Object> map) {
        // Same as initPhotoList, but it reads the locally stored path keys used by offline orders.
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        if (map.get("firstPhotoPath") != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("path", map.get("firstPhotoPath").toString());
            list.add(hashMap);
        }
        if (map.get("secondPhotoPath") != null) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("path", map.get("secondPhotoPath").toString());
            list.add(hashMap);
        }
        view.setPhotoList(list);
    }

    @Override
    public void getResources(String rid) {

    }

    @Override
    public ArrayList<String> getHiddenType() {
        return hiddenList;
    }

    @Override
    public int getHiddenType(Object o) {
        // A null value gives 0, and "3" gives 3. A non-numeric value such as "abc" makes
        // Integer.parseInt throw NumberFormatException, and nothing here checks that the result
        // lies within hiddenList's range.
        if (o != null) {
            return Integer.parseInt(o.toString());
        } else {
            return 0;
        }
    }

    @Override
    public void addPhoto(File file) {
        // Adds one local file to the view's list without uploading it; unlike the list loaders,
        // this also sets "name".
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("path", file.getAbsolutePath());
        hashMap.put("name", file.getName());
        view.updatePhotoList(hashMap);
    }

    @Override
    public void uploadPhoto(File file) {
        // Uploads a single file. On a 200 code, the view receives the built URL and the server's
        // originName, which is passed on as an Object and may be null.
        view.showLoadingDialog();

        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/file/").create(NetService.class);
        final RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // The form carries the file under the part name "file", plus the uploading user and fixed
        // sysName and serviceId fields.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "inspectionSys")
                .addFormDataPart("serviceId", "warning")
                .build();

        HttpUtils.post(netService.TYKUploadImage("upload", body.parts()), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(TYKPhotoBean tykPhotoBean) {
                view.dismissLoadingDialog();
                if (tykPhotoBean.getCode() == 200) {
                    HashMap map = GsonUtils.objectToMap(tykPhotoBean.getData());
                    // The URL is a fixed file-server base plus the returned filePath; a missing
                    // filePath would produce a URL ending in "null".
                    String photoUrl = "http://203.0.113.10:8951/fastdfs/" + map.get("filePath");
                    view.uploadPhotosSuccess(photoUrl, map.get("originName"));
                } else {
                    view.showTips(tykPhotoBean.getMsg());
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
    public void saveWork(HashMap<String, Object> parameters) {
        // Protection reports go to one of the two private helpers, and the return keeps the plain
        // warning save below from also running.
        if (protectionId != null) { //重保上报
            if (isNoRes) {
                saveAutoWinterOlympicsWorker(parameters);
            } else {
                saveWinterOlympicsWorker(parameters);
            }
            return;
        }

        view.showLoadingDialog();
        //异常上报
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-inspection/");
        // Mutates the caller's map: reqDb and provinceCode are both set to the user's code name
        // before serialising, overwriting any earlier values.
        parameters.put("reqDb", ApplicationValue.getUserCodeName());
        parameters.put("provinceCode", ApplicationValue.getUserCodeName());

        HttpUtils.post(
                netService.universalPost("warning", "saveWarning", GsonUtils.getJsonBody(parameters)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        view.dismissLoadingDialog();
                        // A 200 code shows the success tip and then calls onSuccessful; any other
                        // code only shows the server's msg, without onSuccessful.
                        if (bean.getCode() == 200) {
                            view.showTips("上报成功");
                            view.onSuccessful();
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
                }
        );
    }

    /**
     * Same request preparation and callbacks as the plain save path, but it posts to
     * saveWinnerWarning; it is used when protectionId is set and isNoRes is false.
     */
    private void saveWinterOlympicsWorker(HashMap<String, Object> parameters) {
        view.showLoadingDialog();
        //异常上报
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-inspection/");
        parameters.put("reqDb", ApplicationValue.getUserCodeName());
        parameters.put("provinceCode", ApplicationValue.getUserCodeName());

        HttpUtils.post(
                netService.universalPost("warning", "saveWinnerWarning", GsonUtils.getJsonBody(parameters)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        view.dismissLoadingDialog();
                        if (bean.getCode() == 200) {
                            view.showTips("上报成功");
                            view.onSuccessful();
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
                }
        );
    }

    /**
     * Identical to saveWinterOlympicsWorker except for the saveWinnerWarningAuto method name; it
     * is chosen when isNoRes is true.
     */
    private void saveAutoWinterOlympicsWorker(HashMap<String, Object> parameters) {
        view.showLoadingDialog();
        //异常上报
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-inspection/");
        parameters.put("reqDb", ApplicationValue.getUserCodeName());
        parameters.put("provinceCode", ApplicationValue.getUserCodeName());

        HttpUtils.post(
                netService.universalPost("warning", "saveWinnerWarningAuto", GsonUtils.getJsonBody(parameters)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        view.dismissLoadingDialog();
                        if (bean.getCode() == 200) {
                            view.showTips("上报成功");
                            view.onSuccessful();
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
                }
        );
    }

    @Override
    public void handleException(HashMap<String, Object> parameters) {
        // Protection reports are resolved by handWinterOlympicsWorker, and the return keeps the
        // plain handleWarning call from also being sent.
        if (protectionId != null) {
            handWinterOlympicsWorker(parameters);
            return;
        }

        view.showLoadingDialog();

        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-inspection/");
        // A fresh map is built, so the caller's map is not changed and only these four keys are
        // sent; it is passed as is rather than through GsonUtils.getJsonBody.
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("reqDb", ApplicationValue.getUserCodeName());
        map1.put("provinceCode", ApplicationValue.getUserCodeName());
        // The id goes through GsonUtils.getIntSrt here, whereas the protection path sends it
        // unchanged.
        map1.put("warningId", GsonUtils.getIntSrt(parameters.get("id")));
        map1.put("warningState", parameters.get("warningState"));

        HttpUtils.post(
                netService.universalPost("warning", "handleWarning", map1),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        view.dismissLoadingDialog();
                        if (bean.getCode() == 200) {
                            // Comparison is against the strings "1" and "4", so a numeric
                            // warningState such as Integer 1 matches neither. Any other state
                            // shows no tip, yet onSuccessful is still called.
                            if ("1".equals(parameters.get("warningState"))) {
                                view.showTips("已处理");
                            } else if ("4".equals(parameters.get("warningState"))) {
                                view.showTips("已忽略");
                            }
                            view.onSuccessful();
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
                }
        );
    }

    /**
     * Same flow as handleException, but it posts to handleWinnerWarning and sends parameters' id
     * as it is.
     */
    private void handWinterOlympicsWorker(HashMap<String, Object> parameters) {
        view.showLoadingDialog();

        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-inspection/");
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("reqDb", ApplicationValue.getUserCodeName());
        map1.put("provinceCode", ApplicationValue.getUserCodeName());
        map1.put("warningId", parameters.get("id"));
        map1.put("warningState", parameters.get("warningState"));

        HttpUtils.post(
                netService.universalPost("warning", "handleWinnerWarning", map1),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        view.dismissLoadingDialog();
                        if (bean.getCode() == 200) {
                            // As in handleException, a tip appears only when warningState is the
                            // string "1" or "4", while onSuccessful follows any 200 code.
                            if ("1".equals(parameters.get("warningState"))) {
                                view.showTips("已处理");
                            } else if ("4".equals(parameters.get("warningState"))) {
                                view.showTips("已忽略");
                            }
                            view.onSuccessful();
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
                }
        );

    }


}
