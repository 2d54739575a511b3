/*
 * Turns one inspection work-order record, a string-keyed map, into LiveData fields that a list row
 * can bind to. The constructor does all the work once. It reads the map's keys, picks labels,
 * icons and flags through switch and if chains on code values, and stores the map and state for
 * the getters below. Those getters only read the stored map back, returning null (or true for
 * cantMerge) when it or the key is absent. Only the constructor computes the derived fields, so
 * setting inspectionData later does not refresh them.
 */
package com.mc.resourcesv2.auto.inspection.list;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.HashMap;

public class InspectionListItemViewModel extends ViewModel {
    /**
     * Only the online and offline states set this label, so for merge or any other state it stays
     * null.
     */
    public final MutableLiveData<String> scrollName;
    /**
     * Created in the field initializer, then filled at the end of the constructor; the getters
     * below still guard against a null value.
     */
    public final MutableLiveData<HashMap<String, Object>> inspectionData = new MutableLiveData<>();
    public final MutableLiveData<String> inspectionListModeText;
    // 是否显示可以合并图标
    public final MutableLiveData<Boolean> isMerge = new MutableLiveData<>();
    // 是否显示统计信息
    public final MutableLiveData<Boolean> showStats = new MutableLiveData<>();
    // 状态
    public final MutableLiveData<String> inspectionState = new MutableLiveData<>();
    // 主题颜色
    public final MutableLiveData<Integer> inspectionThemeColor;
    // 巡检模式图标
    public final MutableLiveData<Drawable> inspectionListModeDrawable;
    // 是否显示关键点
    public final MutableLiveData<Boolean> showKeyPoint;
    // 是否显示巡检模式
    public final MutableLiveData<Boolean> showModel;
    // 普通点和关键点是否启用停留签到
    public final MutableLiveData<Boolean> normalPointHasSign = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyPointHasSign = new MutableLiveData<>();
    /**
     * Field initializers run before the constructor body, so these icons are loaded through
     * App.getIns() before any record data is read; that context must already be available.
     */
    public final MutableLiveData<Drawable> hasSignDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_sign));
    public final MutableLiveData<Drawable> hasSignKeyDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_sign_key));
    public final MutableLiveData<Drawable> noSignDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_sign_gray));
    // 普通点和关键点是否启用巡检项
    public final MutableLiveData<Boolean> normalPointHasItem = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyPointHasItem = new MutableLiveData<>();
    public final MutableLiveData<Drawable> hasItemDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_item));
    public final MutableLiveData<Drawable> hasItemKeyDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_item_key));
    public final MutableLiveData<Drawable> noItemDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_item_gray));
    // 普通点和关键点是否启用拍照
    public final MutableLiveData<Boolean> normalPointHasPhotograph = new MutableLiveData<>();
    public final MutableLiveData<Boolean> keyPointHasPhotograph = new MutableLiveData<>();
    public final MutableLiveData<Drawable> hasPhotographDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_photo));
    public final MutableLiveData<Drawable> hasPhotographKeyDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_photo_key));
    public final MutableLiveData<Drawable> noPhotographDrawable = new MutableLiveData<>(getDrawable(R.mipmap.icon_inspection_photo_gray));
    //普通点数量
    public final MutableLiveData<String> normalPointNumber = new MutableLiveData<>();
    //关键点数量
    public final MutableLiveData<String> keyPointNumber = new MutableLiveData<>();
    //工单名
    public final MutableLiveData<String> workerOrderName = new MutableLiveData<>();
    //工单号
    public final MutableLiveData<String> workerOrderNo;
    //巡检人
    public final MutableLiveData<String> inspectionPeople;
    //巡检周期
    public final MutableLiveData<String> workerOrderCycle;
    //下载资源时间
    public final MutableLiveData<String> downloadResTime;
    //下载资源状态的图片
    public final MutableLiveData<Drawable> downloadResStateImage;
    //下载资源状态的文字
    public final MutableLiveData<String> downloadResStateText;
    //完成进度
    public final MutableLiveData<Integer> resProgress;
    //完成进度文字
    public final MutableLiveData<String> resProgressText;

    /**
     * inspectionData must not be null, since its get calls would throw NullPointerException. mode
     * is only tested against "room". inspectionState is only tested against "online", "offline"
     * and "merge".
     */
    public InspectionListItemViewModel(HashMap<String, Object> inspectionData, String inspectionState, String mode) {
        // 是否显示关键点
        showKeyPoint = new MutableLiveData<>();
        // 是否显示巡检模式
        showModel = new MutableLiveData<>();
        // 巡检模式图标
        inspectionListModeDrawable = new MutableLiveData<>();
        // 巡检模式文字
        inspectionListModeText = new MutableLiveData<>();
        // 设置主题颜色
        inspectionThemeColor = new MutableLiveData<>();
        scrollName = new MutableLiveData<>();
        // 巡检人
        inspectionPeople = new MutableLiveData<>();
        // 巡检周期
        workerOrderCycle = new MutableLiveData<>();
        // 工单号
        workerOrderNo = new MutableLiveData<>();
        // 下载资源时间
        downloadResTime = new MutableLiveData<>();
        // 下载资源状态文字
        downloadResStateText = new MutableLiveData<>();
        // 下载资源状态图片
        downloadResStateImage = new MutableLiveData<>();
        // 完成进度文字
        resProgressText = new MutableLiveData<>();
        // 完成进度
        resProgress = new MutableLiveData<>();

        // Calling equals on the literal handles a null mode. Only "room" hides key points; null or
        // any other mode shows them.
        showKeyPoint.setValue("room".equals(mode) ? false : true);

        isMerge.setValue("merge".equals(inspectionState));

        // States other than the three listed leave showStats null and scrollName unset.
        if ("online".equals(inspectionState)) {
            showStats.setValue(true);
            scrollName.setValue("离线模式");
        } else if ("offline".equals(inspectionState)) {
            showStats.setValue(false);
            scrollName.setValue("删除");
        } else if ("merge".equals(inspectionState)) {
            showStats.setValue(false);
        }
        workerOrderNo.setValue(StrUtils.getStr(inspectionData.get("insOrderNo")));
        // Codes "1" to "4" put a bracketed category before the plan name, e.g. code "2" with plan
        // name X gives 【重保】X. Any other code gives the bare plan name.
        switch (this.getIntStr(inspectionData.get("planNatureType"))) {
            case "1":
                workerOrderName.setValue(String.format("【日常】%s", this.getStr(inspectionData.get("insPlanName"))));
                break;
            case "2":
                workerOrderName.setValue(String.format("【重保】%s", this.getStr(inspectionData.get("insPlanName"))));
                break;
            case "3":
                workerOrderName.setValue(String.format("【工程】%s", this.getStr(inspectionData.get("insPlanName"))));
                break;
            case "4":
                workerOrderName.setValue(String.format("【其它】%s", this.getStr(inspectionData.get("insPlanName"))));
                break;
            default:
                workerOrderName.setValue(this.getStr(inspectionData.get("insPlanName")));
                break;
        }
        this.inspectionData.setValue(inspectionData);
        this.inspectionState.setValue(inspectionState);
        // Codes "1" to "3" set both the mode text and the icon. Any other code only hides the
        // mode, leaving inspectionListModeText and inspectionListModeDrawable null.
        switch (this.getIntStr(inspectionData.get("insType"))) {
            case "1":
                inspectionListModeText.setValue("车巡");
                inspectionListModeDrawable.setValue(getDrawable(R.mipmap.icon_inspection_car));
                showModel.setValue(true);
                break;
            case "2":
                inspectionListModeText.setValue("步巡");
                inspectionListModeDrawable.setValue(getDrawable(R.mipmap.icon_inspection_foot));
                showModel.setValue(true);
                break;
            case "3":
                inspectionListModeText.setValue("无人机巡");
                inspectionListModeDrawable.setValue(getDrawable(R.mipmap.icon_inspection_drone));
                showModel.setValue(true);
                break;
            default:
                showModel.setValue(false);
                break;
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a
        // malformed themeColor fails the whole constructor.
        inspectionThemeColor.setValue(Color.parseColor(StrUtils.getStr(inspectionData.get("themeColor"), "#000000")));
        // Each flag is true only when getStr yields exactly "1". Any other text, such as "0" or
        // "1.0", gives false.
        normalPointHasSign.setValue("1".equals(this.getStr(inspectionData.get("normalPointUseStay"))));
        keyPointHasSign.setValue("1".equals(this.getStr(inspectionData.get("keyPointUseStay"))));
        normalPointHasItem.setValue("1".equals(this.getStr(inspectionData.get("normalPointUseInsItem"))));
        keyPointHasItem.setValue("1".equals(this.getStr(inspectionData.get("keyPointUseInsItem"))));
        normalPointHasPhotograph.setValue("1".equals(this.getStr(inspectionData.get("normalPointUsePhoto"))));
        keyPointHasPhotograph.setValue("1".equals(this.getStr(inspectionData.get("keyPointUsePhoto"))));
        // The counts get short prefixes, e.g. normalPointCount 12 becomes "普:12".
        normalPointNumber.setValue(String.format("普:%s", StrUtils.getStr(inspectionData.get("normalPointCount"), "0")));
        keyPointNumber.setValue(String.format("关:%s", StrUtils.getStr(inspectionData.get("keyPointCount"), "0")));
        inspectionPeople.setValue(StrUtils.getStr(inspectionData.get("realName")));
        String s = "";
        // cycleType is compared as the raw map value, not through getStr. Only the String "1" to
        // "4" matches, so an Integer 1 or Double 1.0 leaves the prefix empty.
        if ("1".equals(inspectionData.get("cycleType"))) {
            s = "每年";
        } else if ("2".equals(inspectionData.get("cycleType"))) {
            s = "每月";
        } else if ("3".equals(inspectionData.get("cycleType"))) {
            s = "每周";
        } else if ("4".equals(inspectionData.get("cycleType"))) {
            s = "每日";
        }
        // The result is the cycle prefix followed by the start and end dates, reformatted to month
        // and day and shown as "(MM月dd日-MM月dd日)".
        workerOrderCycle.setValue(s + "(" +
                TimeUtils.format(inspectionData.get("startInsTime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日") + "-" +
                TimeUtils.format(inspectionData.get("endInsTime"), "yyyy-MM-dd HH:mm:ss", "MM月dd日") + ")");

        // Only the start date is kept. An empty result skips the expiry check below.
        String preDate = TimeUtils.format(inspectionData.get("startInsTime"), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd");
        Object downloadTime = inspectionData.get("downloadTime");
        // There are three outcomes. With no downloadTime, the row reads not-downloaded with an
        // empty time. With a downloadTime but no usable start date, it reads downloaded. With
        // both, compare_date picks downloaded when true and expired when false. The raw
        // downloadTime is shown in parentheses without reformatting.
        if (downloadTime != null) {
            downloadResTime.setValue("(" + inspectionData.get("downloadTime") + ")");
            if (!"".equals(preDate)) {
                if (TimeUtils.compare_date(downloadTime.toString(), preDate)) {
                    downloadResStateText.setValue("已下载");
                    downloadResStateImage.setValue(getDrawable(R.mipmap.ic_patrol_plan_download_finish));
                } else {
                    downloadResStateText.setValue("已过期");
                    downloadResStateImage.setValue(getDrawable(R.mipmap.icon_yiguoqi));

                }
            } else {
                downloadResStateText.setValue("已下载");
                downloadResStateImage.setValue(getDrawable(R.mipmap.ic_patrol_plan_download_finish));
            }
        } else {
            downloadResTime.setValue("");
            downloadResStateText.setValue("未下载");
            downloadResStateImage.setValue(getDrawable(R.mipmap.ic_patrol_plan_download));
        }

        // doneRate is read as a fraction and scaled to a percentage. Float.parseFloat throws
        // NumberFormatException for non-numeric text. Example: "0.8765" gives about 87.65.
        float temp = Float.parseFloat(StrUtils.getStr(inspectionData.get("doneRate"), "0")) * 100;
        // new BigDecimal(float) takes the float's exact binary value, so a stored 87.6500015
        // rounds HALF_UP to 87.65.
        BigDecimal res = new BigDecimal(temp).setScale(2, RoundingMode.HALF_UP);
        // NumberFormat.getInstance follows the default locale, so the decimal separator and
        // grouping vary by device, e.g. "87.65%".
        resProgressText.setValue(NumberFormat.getInstance().format(res.floatValue()) + "%");
        // The cast truncates rather than rounds, so 87.65 gives a bar value of 87.
        resProgress.setValue((int) temp);
    }

    /**
     * Uses the application context rather than a view context. ContextCompat.getDrawable throws
     * Resources.NotFoundException for an unknown id.
     */
    private Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(App.getIns(), id);
    }

    private String getStr(Object o) {
        return StrUtils.getStr(o);
    }

    private String getIntStr(Object o) {
        return StrUtils.getIntStr(o);
    }

    public HashMap<String, Object> getInspectionData() {
        if (inspectionData.getValue() == null) return null;
        return inspectionData.getValue();
    }

    /**
     * Merging is allowed only when isAllowMerge is the String "1". A missing map, a missing key,
     * or a number 1 all report that the item cannot merge.
     */
    public boolean cantMerge() {
        if (inspectionData.getValue() == null) return true;
        Object isAllowMerge = inspectionData.getValue().get("isAllowMerge");
        if (isAllowMerge == null) return true;
        return !"1".equals(isAllowMerge);
    }

    public String getInspectionId() {
        if (inspectionData.getValue() == null) return null;
        Object insOrderId = inspectionData.getValue().get("insOrderId");
        if (insOrderId == null) return null;
        // The id is parsed as a double and truncated to a long, so "123.0" or Double 123.0 both
        // become "123". Non-numeric text throws NumberFormatException, and ids above 2^53 lose
        // precision through the double.
        return "" + Double.valueOf(insOrderId.toString()).longValue();
    }

    public String getInspectionStartTime() {
        if (inspectionData.getValue() == null) return null;
        Object start_ins_time = inspectionData.getValue().get("startInsTime");
        if (start_ins_time == null) return null;
        // Returns the stored start time as-is, unlike the constructor, which reformats it for
        // display.
        return start_ins_time.toString();
    }

}
