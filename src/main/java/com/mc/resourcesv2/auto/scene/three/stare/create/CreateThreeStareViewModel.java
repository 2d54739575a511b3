/*
 * Submits a request to create a work order and reports the outcome to observers through LiveData
 * events. createWorkOrder raises the inherited loading flag, merges the caller's parameters over a
 * province code and posts the body. The response callback clears loading, then shows a tip. A code
 * 200 reply also fires the result event. Any other reply, or a request failure, shows the server
 * message or the network error.
 */
package com.mc.resourcesv2.auto.scene.three.stare.create;

import androidx.lifecycle.MutableLiveData;

import com.mc.resourcesv2.base.BaseViewModel;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.Event;
import com.mc.resourcesv2.utils.HttpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class CreateThreeStareViewModel extends BaseViewModel {
    /**
     * Set only when the server answers code 200. The payload is an empty Object, so the event
     * itself is the signal.
     */
    private final MutableLiveData<Event<Object>> mResult = new MutableLiveData<>();

    public void createWorkOrder(HashMap<String, Object> param) {
        mLoading.setValue(new Event<>(true));
        HashMap<String,Object> body=new HashMap<>();
        body.put("provinceCode", ApplicationValue.getUserCodeName());
        // Applied after provinceCode, so a provinceCode key in param replaces the user's value.
        body.putAll(param);
        HttpUtils.post(
                "http://203.0.113.12:8951/increase-passive-res-manage/", "markOrderApp/appCreateMarkOrder",
                body, new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean universalBean) {
                        mLoading.setValue(new Event<>(false));
                        // Any code other than 200 shows the server's message and leaves mResult
                        // untouched.
                        if (universalBean.getCode() == 200) {
                            mTips.setValue(new Event<>("创建成功"));
                            mResult.setValue(new Event<>(new Object()));
                        } else {
                            mTips.setValue(new Event<>(universalBean.getMsg()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoading.setValue(new Event<>(false));
                        // Failures also clear loading, so the indicator never stays on after an
                        // error.
                        mTips.setValue(new Event<>(getNetworkError(e)));
                    }

                    @Override
                    public void onComplete() {

                    }
                }
        );
    }

    public MutableLiveData<Event<Object>> getResult() {
        return mResult;
    }
}
