/*
 * Holds the state of one dispatch work order screen and runs its arrive-then-complete flow.
 * onActivityCreated stores the order map and fills the LiveData fields the layout binds to; it
 * must run before onArrive, onComplete or getData, which all read that map. onArrive switches the
 * button from arrive to complete once the device is within 100 metres of the order's coordinates.
 * A later tap sends the completion through ProtectRepository.saveDispatch. Tips, loading and
 * result are wrapped in Event, so the fragment takes each one through getContentIfNotHandled.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch;

import static android.app.Activity.RESULT_OK;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.protect.data.ProtectDataSource;
import com.mc.resourcesv2.auto.protect.data.ProtectRepository;
import com.mc.resourcesv2.utils.Event;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class DispatchWorkOrderViewModel extends ViewModel {

    /**
     * The order as passed in from the intent; null until onActivityCreated runs.
     */
    private HashMap<String, Object> data;

    private final ProtectRepository mRepository;

    private final MutableLiveData<Event<String>> mTips = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mLoading = new MutableLiveData<>();
    private final MutableLiveData<Event<Integer>> mResult = new MutableLiveData<>();
    private final MutableLiveData<String> mType = new MutableLiveData<>();
    private final MutableLiveData<String> mCreateTime = new MutableLiveData<>();
    private final MutableLiveData<String> mName = new MutableLiveData<>();
    private final MutableLiveData<String> mAddress = new MutableLiveData<>();
    private final MutableLiveData<String> mEndTime = new MutableLiveData<>();
    private final MutableLiveData<String> mStateText = new MutableLiveData<>();
    private final MutableLiveData<Integer> mStateTextColor = new MutableLiveData<>();
    private final MutableLiveData<Drawable> mStateBg = new MutableLiveData<>();
    /**
     * Starts as the arrive label. onArrive compares it against the complete label to decide which
     * step a tap performs, so changing either text changes the flow.
     */
    private final MutableLiveData<String> mButtonText = new MutableLiveData<>("到达");

    public DispatchWorkOrderViewModel(ProtectRepository repository) {

        mRepository = repository;
    }

    public void onActivityCreated(HashMap<String,Object> data) {

        this.data = data;
        mName.setValue(StrUtils.getStr(data.get("dispatchDescribe")));
        mCreateTime.setValue(StrUtils.getStr(data.get("createTime")));
        mAddress.setValue(StrUtils.getStr(data.get("resourceAddr")));
        mEndTime.setValue(StrUtils.getStr(data.get("requiredCompletionTime")));

        // Every order opens as pending, with orange text and a yellow background; nothing in this
        // class changes these three values later.
        mStateText.setValue("待执行");
        mStateTextColor.setValue(Color.parseColor("#F68516"));
        mStateBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_yellow_ff));

        // Maps the numeric dispatch type to the check the worker must perform; several codes share
        // one description, for example 1 and 5. A code outside 1 to 12 matches no case and leaves
        // mType unchanged, which is null on first load.
        String type = StrUtils.getIntStr(data.get("dispatchType"));
        switch (type) {
            case "1":
            case "5":
                mType.setValue("检查周围是否有易燃物");
                break;
            case "2":
            case "6":
                mType.setValue("检查是否倒伏");
                break;
            case "3":
                mType.setValue("检查井盖是否丢失");
                break;
            case "4":
                mType.setValue("检查井内是否水位过高");
                break;
            case "7":
            case "9":
                mType.setValue("检查是否上锁");
                break;
            case "8":
            case "10":
                mType.setValue("检查是否有人施工");
                break;
            case "11":
                mType.setValue("检查是否存在安全隐患");
                break;
            case "12":
                mType.setValue("其他");
                break;
        }
    }

    public void onArrive() {

        // A tap after arrival has set the label to complete submits the order instead of measuring
        // the distance again.
        if ("完成".equals(mButtonText.getValue())) {

            onComplete();
            return;
        }

        // Missing or empty coordinates make the tap do nothing and show no tip.
        if (data.get("lat") == null || data.get("lon") == null
                || TextUtils.isEmpty(StrUtils.getStr(data.get("lat")))
                || TextUtils.isEmpty(StrUtils.getStr(data.get("lon")))) {
            return;
        }

        double longitude = Double.parseDouble(StrUtils.getStr(data.get("lon")));
        double latitude = Double.parseDouble(StrUtils.getStr(data.get("lat")));
        LatLng latLng = new LatLng(latitude, longitude);
        // Distance in metres from the order's point to App.getLocation(). For example, 150 m shows
        // the not-arrived tip and keeps the label, while 80 m posts the arrived tip and switches
        // the label so the next tap completes.
        float distance = AMapUtils.calculateLineDistance(latLng, App.getLocation());
        // 距离目标超过 100 米视为未到达
        if (distance > 100.0F) {

            mTips.setValue(new Event<>("您未到达指定地点，请到达后再操作"));
            return;
        }

        mTips.setValue(new Event<>("已到达"));
        mButtonText.setValue("完成");
    }

    public void onComplete() {

        String id = StrUtils.getIntStr(data.get("id"));
        // Sends the order id with the fixed status "1". Both outcomes hide the loading dialog. On
        // success the screen shows a tip and posts RESULT_OK, which the fragment turns into
        // setResult and finish. On failure only the error text is shown and the screen stays open.
        mRepository.saveDispatch(id, "1", new ProtectDataSource.UpdateCallback() {

            @Override
            public void onSuccess(HashMap<String, Object> data) {

                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>("已完成"));
                mResult.setValue(new Event<>(RESULT_OK));
            }

            @Override
            public void onError(String error) {

                mLoading.setValue(new Event<>(false));
                mTips.setValue(new Event<>(error));
            }
        });
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public MutableLiveData<String> getType() {
        return mType;
    }

    public MutableLiveData<String> getCreateTime() {
        return mCreateTime;
    }

    public MutableLiveData<String> getName() {
        return mName;
    }

    public MutableLiveData<String> getAddress() {
        return mAddress;
    }

    public MutableLiveData<String> getEndTime() {
        return mEndTime;
    }

    public MutableLiveData<String> getStateText() {
        return mStateText;
    }

    public MutableLiveData<Integer> getStateTextColor() {
        return mStateTextColor;
    }

    public MutableLiveData<Drawable> getStateBg() {
        return mStateBg;
    }

    public MutableLiveData<Event<String>> getTips() {
        return mTips;
    }

    public MutableLiveData<Event<Boolean>> getLoading() {
        return mLoading;
    }

    public MutableLiveData<String> getButtonText() {
        return mButtonText;
    }

    public MutableLiveData<Event<Integer>> getResult() {
        return mResult;
    }
}
