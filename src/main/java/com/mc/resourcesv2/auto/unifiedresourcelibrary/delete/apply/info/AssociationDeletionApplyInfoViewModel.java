/*
 * Holds the state for reviewing a cascade-delete application and runs its three network flows.
 * onActivityCreated stores the application map and loads the related resources, and that result
 * decides whether an error flag or the action buttons are shown. Approving first performs the
 * cascade delete and marks the application authorized only when that succeeds; rejecting posts a
 * reject request directly. Tips, loading and finish reach the screen as one-shot events, while the
 * data, list and flag LiveData hold plain current values.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.info;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.Event;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import java8.util.Optional;

public class AssociationDeletionApplyInfoViewModel extends ViewModel {
    /**
     * Tips, loading and finish are wrapped in Event so the fragment acts on each value once; the
     * remaining fields hold plain state.
     */
    private final MutableLiveData<Event<String>> mTips = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mLoading = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> mFinish = new MutableLiveData<>();
    private final MutableLiveData<HashMap<String, Object>> mData = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mList = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mShowError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mShowButton = new MutableLiveData<>();

    public AssociationDeletionApplyInfoViewModel() {
    }

    public void onActivityCreated(HashMap<String, Object> data) {
        mData.setValue(data);
        getRelationResources();
    }

    /**
     * Loading is switched on here and switched off in both onNext and onError. The request uses
     * the application's resType and gid together with the global region id and user code name.
     */
    private void getRelationResources() {
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-operation/");
        HashMap<String, Object> bodyValues = new HashMap<>();
        bodyValues.put("regionId", ApplicationValue.regionId);
        bodyValues.put("resType", data().get("resType"));
        bodyValues.put("resId", data().get("gid"));
        bodyValues.put("reqDb", ApplicationValue.getUserCodeName());
        HttpUtils.post(netService.universalPost("resOptLog", "findRelatedRes", GsonUtils.getJsonBody(bodyValues)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                mLoading.setValue(new Event<>(false));
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> data = GsonUtils.objectToList(bean.getData());
                    if (!data.isEmpty()) {
                        for (HashMap<String, Object> map : data) {
                            // An isInRange value of 0 or 2 on any related resource sets the error
                            // flag and stops the scan. For example, values 1, 2, 1 stop at the
                            // second entry.
                            String isInRange = StrUtils.getIntStr(map.get("isInRange"));
                            if ("0".equals(isInRange) || "2".equals(isInRange)) {
                                mShowError.setValue(true);
                                break;
                            }
                        }
                        // The buttons show unless the error flag is true; a null flag counts as no
                        // error.
                        mShowButton.setValue(mShowError.getValue() == null || !mShowError.getValue());
                    } else {
                        // An empty list clears the error flag and shows the buttons.
                        mShowError.setValue(false);
                        mShowButton.setValue(true);
                    }
                    // The list is published even when it is empty; the items binding then shows
                    // its no-data toast.
                    mList.setValue(data);
                } else {
                    // A non-200 code shows the server message and leaves the list and flags
                    // unchanged.
                    mTips.setValue(new Event<>(bean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Approval takes two steps: the cascade delete runs first, and agree(id) runs only if it
     * returns code 200.
     */
    public void agree() {
        delete(StrUtils.getStr(data().get("resType")), StrUtils.getStr(data().get("gid")));
    }

    /**
     * Second step of approval. It does not set loading itself, because delete has already turned
     * it on; it turns loading off when the reply arrives.
     */
    private void agree(String id) {
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-operation/");
        HashMap<String, Object> bodyValues = new HashMap<>();
        bodyValues.put("id", id);
        // Unlike the other requests, this body map is passed directly rather than through
        // GsonUtils.getJsonBody.
        HttpUtils.post(netService.universalPost("resOptLog", "applyAuthorized", bodyValues), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                mLoading.setValue(new Event<>(false));
                if (bean.getCode() == 200) {
                    mTips.setValue(new Event<>("操作成功"));
                    // RESULT_OK goes to the fragment, which sets it as the activity result and
                    // finishes the activity.
                    mFinish.setValue(new Event<>(Activity.RESULT_OK));
                } else {
                    mTips.setValue(new Event<>(bean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void delete(String resType, String gid) {
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-operation/");
        HashMap<String, Object> bodyValues = new HashMap<>();
        bodyValues.put("reqDb", ApplicationValue.getUserCodeName());
        bodyValues.put("resType", resType);
        bodyValues.put("gid", gid);
        HttpUtils.post(netService.universalPost("pub", "cascadeDelete", GsonUtils.getJsonBody(bodyValues)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                // On success loading stays on and the authorization request follows. On failure
                // the tip text comes from the reply's data field rather than its message.
                if (bean.getCode() == 200) {
                    agree(StrUtils.getIntStr(data().get("id")));
                } else {
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(StrUtils.getStr(bean.getData())));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Rejection is a single request carrying the application id.
     */
    public void notAgree() {
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-operation/");
        HashMap<String, Object> bodyValues = new HashMap<>();
        bodyValues.put("id", StrUtils.getIntStr(data().get("id")));
        HttpUtils.post(netService.universalPost("resOptLog", "applyReject", bodyValues), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                // On success loading is left on and the finish event closes the activity; only the
                // failure path turns loading off.
                if (bean.getCode() == 200) {
                    mTips.setValue(new Event<>("操作成功"));
                    mFinish.setValue(new Event<>(Activity.RESULT_OK));
                } else {
                    mLoading.setValue(new Event<>(false));
                    mTips.setValue(new Event<>(bean.getMsg()));
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Never returns null. Before onActivityCreated sets mData, or if it was set to null, an empty
     * map is returned, so lookups such as get("gid") yield null rather than throwing.
     */
    private HashMap<String, Object> data() {
        return Optional.ofNullable(mData.getValue())
                .orElse(new HashMap<>());
    }

    public MutableLiveData<Event<String>> getTips() {
        return mTips;
    }

    public MutableLiveData<Event<Boolean>> getLoading() {
        return mLoading;
    }

    public MutableLiveData<Event<Integer>> getFinish() {
        return mFinish;
    }

    public MutableLiveData<HashMap<String, Object>> getData() {
        return mData;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getList() {
        return mList;
    }

    public MutableLiveData<Boolean> getShowError() {
        return mShowError;
    }

    public MutableLiveData<Boolean> getShowButton() {
        return mShowButton;
    }
}
