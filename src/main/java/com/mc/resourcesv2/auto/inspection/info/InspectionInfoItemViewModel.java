/*
 * Prepares the label, colour, background and texts shown in one exception list row from its
 * record. The warningState value, converted by StrUtils.getIntStr, picks the status label, text
 * colour and background drawable. The resource name and warning description fill the other two
 * fields.
 */
package com.mc.resourcesv2.auto.inspection.info;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class InspectionInfoItemViewModel extends ViewModel {
    public final MutableLiveData<String> handleText = new MutableLiveData<>();
    public final MutableLiveData<Integer> handleTextColor = new MutableLiveData<>();
    public final MutableLiveData<Drawable> handleImage = new MutableLiveData<>();
    public final MutableLiveData<String> resAddress = new MutableLiveData<>();
    public final MutableLiveData<String> hiddenDescribe = new MutableLiveData<>();

    /**
     * Every field is set once here from the record, so later changes to the map are not reflected.
     */
    public InspectionInfoItemViewModel(HashMap<String, Object> data) {
        // States "0" and "1" each have their own drawable and colour, while "2" through "6" share
        // one drawable and colour and differ only in label. Any other value leaves the label,
        // colour and background unset.
        switch (StrUtils.getIntStr(data.get("warningState"))) {
            case "0":
                handleText.setValue("未处理");
                handleImage.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_pink_ffe6));
                handleTextColor.setValue(Color.parseColor("#FF8080"));
                break;
            case "1":
                handleText.setValue("已处理");
                handleImage.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_green_d7));
                handleTextColor.setValue(Color.parseColor("#36A533"));
                break;
            case "2":
                handleText.setValue("已转资源");
                handleImage.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_yellow_ffea));
                handleTextColor.setValue(Color.parseColor("#ff9829"));
                break;
            case "3":
                handleText.setValue("已转盯防");
                handleImage.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_yellow_ffea));
                handleTextColor.setValue(Color.parseColor("#ff9829"));
                break;
            case "4":
                handleText.setValue("已忽略");
                handleImage.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_yellow_ffea));
                handleTextColor.setValue(Color.parseColor("#ff9829"));
                break;
            case "5":
                handleText.setValue("已转巡检计划");
                handleImage.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_yellow_ffea));
                handleTextColor.setValue(Color.parseColor("#ff9829"));
                break;
            case "6":
                handleText.setValue("已转大修计划");
                handleImage.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_corners_yellow_ffea));
                handleTextColor.setValue(Color.parseColor("#ff9829"));
                break;
        }
        resAddress.setValue(StrUtils.getStr(data.get("resName")));
        hiddenDescribe.setValue(StrUtils.getStr(data.get("warningDesc")));
    }
}
