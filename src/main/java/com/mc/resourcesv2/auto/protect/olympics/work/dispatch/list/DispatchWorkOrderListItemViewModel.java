/*
 * Turns one dispatch work order map into display values for a list row. The description, creation
 * time, resource address and required completion time are read as strings. The status is fixed to
 * the pending text with an orange color and a yellow rounded background. The dispatchType code
 * picks an inspection description. All values are set once in the constructor, and the getters
 * only expose them for data binding.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class DispatchWorkOrderListItemViewModel extends ViewModel {

    // 类型
    private final MutableLiveData<String> mType = new MutableLiveData<>();
    // 创建时间
    private final MutableLiveData<String> mCreateTime = new MutableLiveData<>();
    // 名称
    private final MutableLiveData<String> mName = new MutableLiveData<>();
    // 地址
    private final MutableLiveData<String> mAddress = new MutableLiveData<>();
    // 结束时间
    private final MutableLiveData<String> mEndTime = new MutableLiveData<>();
    // 状态
    private final MutableLiveData<String> mStateText = new MutableLiveData<>();

    /**
     * Status text color as the packed ARGB int from Color.parseColor.
     */
    private final MutableLiveData<Integer> mStateTextColor = new MutableLiveData<>();
    private final MutableLiveData<Drawable> mStateBg = new MutableLiveData<>();

    public DispatchWorkOrderListItemViewModel(HashMap<String, Object> item) {
        mName.setValue(StrUtils.getStr(item.get("dispatchDescribe")));
        mCreateTime.setValue(StrUtils.getStr(item.get("createTime")));
        mAddress.setValue(StrUtils.getStr(item.get("resourceAddr")));
        mEndTime.setValue(StrUtils.getStr(item.get("requiredCompletionTime")));
        // Every row shows as pending (待执行) with the same color and background, whatever the item's
        // data holds.
        mStateText.setValue("待执行");
        mStateTextColor.setValue(Color.parseColor("#F68516"));
        mStateBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_yellow_ff));
        // The type is matched as a string; for example "4" yields 检查井内是否水位过高.
        final String type = StrUtils.getIntStr(item.get("dispatchType"));
        // Several codes share a text: 1 and 5, 2 and 6, 7 and 9, 8 and 10.
        switch (type) {
            case "1":
                mType.setValue("检查周围是否有易燃物");
                break;
            case "2":
                mType.setValue("检查是否倒伏");
                break;
            case "3":
                mType.setValue("检查井盖是否丢失");
                break;
            case "4":
                mType.setValue("检查井内是否水位过高");
                break;
            case "5":
                mType.setValue("检查周围是否有易燃物");
                break;
            case "6":
                mType.setValue("检查是否倒伏");
                break;
            case "7":
                mType.setValue("检查是否上锁");
                break;
            case "8":
                mType.setValue("检查是否有人施工");
                break;
            case "9":
                mType.setValue("检查是否上锁");
                break;
            case "10":
                mType.setValue("检查是否有人施工");
                break;
            case "11":
                mType.setValue("检查是否存在安全隐患");
                break;
            case "12":
                mType.setValue("其他");
                break;
            // Any other code leaves mType with no value set, so the row's type stays empty.
            default:
                break;
        }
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
}
