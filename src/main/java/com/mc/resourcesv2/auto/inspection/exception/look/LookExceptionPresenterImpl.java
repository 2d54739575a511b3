/*
 * Loads hazard records for the list screen from one of two remote endpoints or from the local
 * inspection database, and passes each result to the view's updateHiddenDangerList. Each network
 * load shows the loading dialog first and closes it in onNext or onError. A code of 200 delivers
 * the parsed data, any other code shows the server message, and a failure shows a network-error
 * tip. The label table and the two state lists are built once in the constructor.
 */
package com.mc.resourcesv2.auto.inspection.exception.look;

import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 隐患列表
 */
public class LookExceptionPresenterImpl implements LookExceptionContract.LookExceptionPresenter {

    private final LookExceptionContract.LookExceptionView view;
    private final ArrayList<String> hiddenList;
    private final ArrayList<HashMap<String, Object>> processingList;
    private final ArrayList<HashMap<String, Object>> unprocessedList;

    @Override
    public void start() {
    }

    /**
     * Registers with the view first, so the view's presenter field is set before this constructor
     * returns.
     */
    LookExceptionPresenterImpl(LookExceptionContract.LookExceptionView view) {
        this.view = view;
        view.setPresenter(this);
        hiddenList = new ArrayList<>();
        // A list position is a warningType code: getHiddenType(2) returns the third entry added
        // here.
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

        //已处理
        processingList = new ArrayList<>();
        //未处理
        unprocessedList = new ArrayList<>();
    }

    @Override
    public String getHiddenType(Object warningType) {
        if (warningType != null) {
            // The code's text is parsed as an int, so text that is not numeric throws
            // NumberFormatException, and a code beyond the last entry throws
            // IndexOutOfBoundsException.
            return hiddenList.get(Integer.parseInt(warningType.toString()));
        } else {
            return "";
        }
    }

    @Override
    public void getHiddenDangerListData() {

    }

    @Override
    public ArrayList<HashMap<String, Object>> getHiddenDangerListData(String state) {
        // "1" maps to unprocessedList and "2" to processingList, the same pairing that setType
        // uses.
        if ("1".equals(state)) {
            return unprocessedList;
        } else if ("2".equals(state)) {
            return processingList;
        }
        return null;
    }

    @Override
    public void setType(String state) {
        if ("1".equals(state)) {
            // Any code other than "1" or "2" pushes nothing to the view.
            view.updateHiddenDangerList(unprocessedList);
        } else if ("2".equals(state)) {
            view.updateHiddenDangerList(processingList);
        }
    }

    @Override
    public void loadData(boolean isFirstPage) {
    }


    @Override
    public void initList(ArrayList<HashMap<String, Object>> workOrderList, boolean onlyShowHandle) {
        view.showLoadingDialog();
        // This base path serves the inspection endpoints; initWinterOlympicsList uses a different
        // one.
        NetService IService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-inspection/");
        ArrayList<String> strings = new ArrayList<>();
        // Collects one insOrderId per work order as text; the ids are sent as a JSON array body.
        for (HashMap<String, Object> map : workOrderList) {
            strings.add(GsonUtils.getSrt(map.get("insOrderId")));
        }
        HttpUtils.post(IService.universalPost("warning", "findWarningList", GsonUtils.getJsonBody(strings)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                // The dialog is closed before the code is checked, so both server success and
                // server rejection close it.
                view.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    if (onlyShowHandle) {
                        ArrayList<HashMap<String, Object>> newList = new ArrayList<>();
                        for (int i = 0; i < list.size(); i++) {
                            // warningState is compared in integer-text form; for example, rows
                            // with states 0, 1 and 0 leave two rows in newList.
                            if ("0".equals(GsonUtils.getIntSrt(list.get(i).get("warningState")))) {
                                newList.add(list.get(i));
                            }
                        }
                        view.updateHiddenDangerList(newList);
                    } else {
                        view.updateHiddenDangerList(list);
                    }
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
    public void initWinterOlympicsList(String protectionId) {
        view.showLoadingDialog();
        NetService IService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-winterguarantee/");
        HashMap<String, Object> map = new HashMap<>();
        // reqDb and provinceCode both take the user code name, and warningState is fixed to "0" in
        // the request body.
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("provinceCode", ApplicationValue.getUserCodeName());
        map.put("userName", ApplicationValue.mUser);
        map.put("warningState", "0");
        map.put("protectionId", protectionId);

        HttpUtils.post(IService.universalPost("hiddenDanger", "getHiddenDangerNoHandleTel", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                view.dismissLoadingDialog();
                if (bean.getCode() == 200) {
                    // Unlike initList, the server's list is shown without client-side filtering.
                    ArrayList<HashMap<String, Object>> finalList = GsonUtils.objectToList(bean.getData());
                    view.updateHiddenDangerList(finalList);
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
    public void initOfflineList(Object mslcode) {
        // Reads the local database synchronously on the calling thread and shows no loading
        // dialog.
        ArrayList<HashMap<String, Object>> exceptionList = view.getDBManager().getExceptionList(mslcode);
        view.updateHiddenDangerList(exceptionList);
    }
}
