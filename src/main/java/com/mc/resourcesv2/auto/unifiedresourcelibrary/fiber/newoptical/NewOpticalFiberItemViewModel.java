/*
 * Turns one raw fiber-path item map into ready-to-display LiveData values for a list row: sequence
 * number, parent name, parent type label with its color and badge, item name and type label, and
 * two margins. All the work happens once in the constructor. First, opticalFiberType and the
 * item's keys decide which map fields to read. Then the parent type id and the item's type id are
 * mapped to labels and styles. The getters only hand out the LiveData objects, which the row's
 * view observes or binds to.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.utils.GsonUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 核心功能：光纤子项ViewModel
 */
public class NewOpticalFiberItemViewModel extends ViewModel {
    /**
     * Parent-object display values, all derived in the constructor from the parent type id.
     */
    private final MutableLiveData<String> mSuperName = new MutableLiveData<>();
    private final MutableLiveData<String> mSuperType = new MutableLiveData<>();
    private final MutableLiveData<Integer> mSuperNameColor = new MutableLiveData<>();
    private final MutableLiveData<Drawable> mSuperTypeBg = new MutableLiveData<>();

    private final MutableLiveData<String> mNumber = new MutableLiveData<>();
    private final MutableLiveData<String> mName = new MutableLiveData<>();
    private final MutableLiveData<String> mType = new MutableLiveData<>();

    /**
     * mShowSub is false only in the route branch; the two margins hold pixel values from a
     * dimension resource; mIsVirtual is set only for matched type "2" items.
     */
    private final MutableLiveData<Boolean> mShowSub = new MutableLiveData<>();
    private final MutableLiveData<Integer> mMargin = new MutableLiveData<>();
    private final MutableLiveData<Integer> mItemMargin = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsVirtual = new MutableLiveData<>();

    /**
     * 构造函数
     *
     * @param item 子项
     */
    public NewOpticalFiberItemViewModel(HashMap<String, Object> item, String opticalFiberType) {
        // Mutable holders that the branches fill and that are read once after them; each starts as
        // "", which is what stays when no branch matches.
        final AtomicReference<String> number = new AtomicReference<>("");
        final AtomicReference<String> superName = new AtomicReference<>("");
        final AtomicReference<String> superTypeId = new AtomicReference<>("");
        final AtomicReference<String> name = new AtomicReference<>("");
        final AtomicReference<String> typeId = new AtomicReference<>("");
        // Type "1" reads the root/node keys and indents the whole item, not the parent row.
        if ("1".equals(opticalFiberType)) {

            number.set(GsonUtils.getSrt(item.get("sequence")));
            superName.set(GsonUtils.getSrt(item.get("rootName")));
            superTypeId.set(GsonUtils.getSrt(item.get("rootTypeId")));
            typeId.set(GsonUtils.getSrt(item.get("nodeTypeId")));
            name.set(GsonUtils.getSrt(item.get("nodeName")));

            mMargin.setValue(0);
            mItemMargin.setValue((int) App.getIns().getResources().getDimension(R.dimen.inc_dp_10));

        } else if ("2".equals(opticalFiberType)) {
            // Type "2" checks the virtual, waiting, linkId and pairId cases in that order, and the
            // first match wins; "1".equals only matches when the map holds the String "1", not a
            // number.
            if ("1".equals(item.get("isVirtualItem"))) {//虚拟光纤项
                number.set(GsonUtils.getSrt(item.get("virtualSequence")));
                // A virtual item has no real parent, so fixed text is shown and the parent type is
                // forced to "731". That selects the route branch below, which hides the sub info.
                superName.set("点击生成局向光纤后操作");
                superTypeId.set("731");

                mMargin.setValue(0);
                mItemMargin.setValue(0);
                mIsVirtual.setValue(true);
            } else if ("1".equals(item.get("isWaitItem"))) {
                // Waiting items share the virtual sequence key with virtual items but read the
                // related-resource and ept keys, and indent the parent row instead of the item.
                number.set(GsonUtils.getSrt(item.get("virtualSequence")));
                superName.set(GsonUtils.getSrt(item.get("relateResName")));
                superTypeId.set(GsonUtils.getSrt(item.get("relateResTypeId")));
                typeId.set(GsonUtils.getSrt(item.get("eptTypeId")));
                name.set(GsonUtils.getSrt(item.get("eptName")));

                mMargin.setValue((int) App.getIns().getResources().getDimension(R.dimen.inc_dp_10));
                mItemMargin.setValue(0);
                mIsVirtual.setValue(false);
            } else if (item.get("linkId") != null) {

                // A linkId item uses the same keys as a waiting item, but with the real sequence
                // and the margin on the whole item.
                number.set(GsonUtils.getSrt(item.get("sequence")));
                superName.set(GsonUtils.getSrt(item.get("relateResName")));
                superTypeId.set(GsonUtils.getSrt(item.get("relateResTypeId")));
                typeId.set(GsonUtils.getSrt(item.get("eptTypeId")));
                name.set(GsonUtils.getSrt(item.get("eptName")));

                mMargin.setValue(0);
                mItemMargin.setValue((int) App.getIns().getResources().getDimension(R.dimen.inc_dp_10));
                mIsVirtual.setValue(false);
            } else if (item.get("pairId") != null) {
                // A pairId item is read like a type "1" item, but with the parent-row margin.
                number.set(GsonUtils.getSrt(item.get("sequence")));
                superName.set(GsonUtils.getSrt(item.get("rootName")));
                superTypeId.set(GsonUtils.getSrt(item.get("rootTypeId")));
                typeId.set(GsonUtils.getSrt(item.get("nodeTypeId")));
                name.set(GsonUtils.getSrt(item.get("nodeName")));

                mMargin.setValue((int) App.getIns().getResources().getDimension(R.dimen.inc_dp_10));
                mItemMargin.setValue(0);
                mIsVirtual.setValue(false);
            }


        }
        // setValue is called here in the constructor, so the ViewModel must be built on the main
        // thread.
        mNumber.setValue(number.get());
        // An empty parent name, including the unmatched-branch case, is shown as "无".
        mSuperName.setValue("".equals(superName.get()) ? "无" : superName.get());
        // Only the parent type id is checked for "704", "703", "302" and "701", and those checks
        // run before the route check, so a matching parent id wins over an item typeId of "731".
        if ("704".equals(superTypeId.get())) {
            mSuperType.setValue("光分纤箱");
            mSuperTypeBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_red_corners_stroke_red));
            mSuperNameColor.setValue(Color.parseColor("#E36361"));
            mShowSub.setValue(true);
        } else if ("703".equals(superTypeId.get())) {
            mSuperType.setValue("光交接箱");
            mSuperTypeBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_red_corners_stroke_red));
            mSuperNameColor.setValue(Color.parseColor("#E36361"));
            mShowSub.setValue(true);
        } else if ("302".equals(superTypeId.get())) {
            mSuperType.setValue("ODF");
            mSuperTypeBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_red_corners_stroke_red));
            mSuperNameColor.setValue(Color.parseColor("#E36361"));
            mShowSub.setValue(true);
        } else if ("701".equals(superTypeId.get())) {
            mSuperType.setValue("光缆段");
            mSuperTypeBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_yellow_corners_stroke_yellow));
            mSuperNameColor.setValue(Color.parseColor("#F68616"));
            mShowSub.setValue(true);
        } else if ("731".equals(superTypeId.get()) || "731".equals(typeId.get())) {//路由
            mSuperType.setValue("局向光纤");
            mSuperTypeBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_red_corners_stroke_red));
            mSuperNameColor.setValue(Color.parseColor("#E36361"));
            mShowSub.setValue(false);
        } else {
            mSuperType.setValue("设备");
            mSuperTypeBg.setValue(ContextCompat.getDrawable(App.getIns(), R.drawable.bg_red_corners_stroke_red));
            mSuperNameColor.setValue(Color.parseColor("#E36361"));
            mShowSub.setValue(true);
        }

        // The item label comes only from typeId; unmatched ids, including "", give "未知" and the
        // raw name.
        if ("702".equals(typeId.get())) {
            mType.setValue("纤芯");
            AtomicReference<String> tempName = new AtomicReference<>(name.get());
            // For "702", only the text after the last "/" is kept: "A/B/12" gives "/12", then
            // "12", shown as 纤芯编号:【12芯】; a trailing "/" leaves an empty core number.
            if (tempName.get().contains("/")) {
                tempName.set(tempName.get().substring(tempName.get().lastIndexOf("/")).replace("/", ""));
                mName.setValue(String.format("纤芯编号:【%s芯】", tempName.get()));
            } else {
                mName.setValue(name.get());
            }

        } else if ("317".equals(typeId.get())) {
            mType.setValue("端子");
            mName.setValue(name.get());
        } else if ("731".equals(typeId.get())) {
            mType.setValue("路由");
            mName.setValue(name.get());
        } else {
            mType.setValue("未知");
            mName.setValue(name.get());
        }
    }

    /**
     * 父对象名称颜色getter
     *
     * @return 父对象名称颜色
     */
    public MutableLiveData<Integer> getSuperNameColor() {
        return mSuperNameColor;
    }

    /**
     * 父对象类型背景getter
     *
     * @return 父对象类型背景
     */
    public MutableLiveData<Drawable> getSuperTypeBg() {
        return mSuperTypeBg;
    }

    /**
     * 父对象名称getter
     *
     * @return 父对象名称
     */
    public MutableLiveData<String> getSuperName() {
        return mSuperName;
    }

    /**
     * 父对象类型getter
     *
     * @return 父对象类型
     */
    public MutableLiveData<String> getSuperType() {
        return mSuperType;
    }

    /**
     * 序号getter
     *
     * @return 序号
     */
    public MutableLiveData<String> getNumber() {
        return mNumber;
    }

    /**
     * 名称getter
     *
     * @return 名称
     */
    public MutableLiveData<String> getName() {
        return mName;
    }

    /**
     * 类型getter
     *
     * @return 类型
     */
    public MutableLiveData<String> getType() {
        return mType;
    }

    /**
     * 是否展示父对象信息getter
     *
     * @return 是否展示父对象信息
     */
    public MutableLiveData<Boolean> getShowSub() {
        return mShowSub;
    }

    /**
     * margin值getter
     *
     * @return margin值
     */
    public MutableLiveData<Integer> getMargin() {
        // Stays null when opticalFiberType is neither "1" nor a matched type "2" case.
        return mMargin;
    }


    /**
     * item的margin值getter
     *
     * @return item的margin值
     */
    public MutableLiveData<Integer> getItemMargin() {
        return mItemMargin;
    }

    /**
     * 是否是虚拟的光纤
     *
     * @return 是否是虚拟的光纤
     */
    public MutableLiveData<Boolean> getIsVirtual() {
        // Null for type "1" items and for type "2" items that match no branch; true only for
        // virtual placeholder items.
        return mIsVirtual;
    }

}
