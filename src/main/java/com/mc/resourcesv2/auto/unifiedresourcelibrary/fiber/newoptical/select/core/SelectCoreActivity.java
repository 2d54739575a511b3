/*
 * Lets the user pick one fiber core, or two when a double link is being built, from a cable
 * segment and hands the choice back to the calling activity as a result. onCreate reads the cable
 * and mode from the intent, builds the list adapter and calls getCore. If the server has no cores
 * for the segment, the user can ask initCore to create them, and it then reloads. Item clicks fill
 * the "first" or "second" slot of selectCoreMap, chosen by isSelectDouble, and redraw the list.
 * Saving checks the slots; add mode returns at once, while replace mode first asks the server what
 * the first core is linked to.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSelectCoreActBinding;
import com.obvibex.oss2.databinding.IncreaseSelectCoreItemBinding;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.FiberCoreBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Retrofit;

public class SelectCoreActivity extends BaseAppCompatActivity implements BaseBindingAdapter.OnItemClickListener {

    private IncreaseSelectCoreActBinding mBinding;

    /**
     * Each row is a map from the server; pairNo is shown, pairId identifies the core, and
     * connectList counts its existing connections.
     */
    private BaseBindingAdapter<HashMap<String, Object>> adapter;

    private String cableName;
    private String cableId;
    /**
     * Sent unchanged as the capacity field when initCore asks the server to create cores.
     */
    private String coreNumber;
    /**是否创建双链路*/
    private boolean isDouble;
    /**选择双链路时，是否选择第二条*/
    private boolean isSelectDouble = false;
    /**
     * Only the keys "first" and "second" are ever put here; the values are row maps taken from the
     * adapter, and onBindItem compares rows against them to draw the selection border.
     */
    private final HashMap<String, HashMap<String, Object>> selectCoreMap = new HashMap<>();

    /**操作类型 add: 新增*/
    public static final int TYPE_ADD = 0;
    /**操作类型 replace: 替换*/
    public static final int TYPE_REPLACE = 1;

    /**
     * Source retention keeps this only for compile-time checks, so selectType is a plain int at
     * run time.
     */
    @IntDef({TYPE_ADD, TYPE_REPLACE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {}

    /**操作类型*/
    @SelectType
    private int selectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_select_core_act);
        setStateBarTitle(mBinding.stateBar);
        cableName = getIntent().getStringExtra("cableName");
        cableId = getIntent().getStringExtra("cableId");
        coreNumber = getIntent().getStringExtra("coreNumber");
        adapter = new BaseBindingAdapter<HashMap<String,Object>>(this) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseSelectCoreItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> data, ViewDataBinding dataBinding, ViewHolder viewHolder) {
                viewHolder.setClick();
                IncreaseSelectCoreItemBinding binding = (IncreaseSelectCoreItemBinding) dataBinding;
                // Map equality compares entries, so any row whose content matches either chosen
                // core gets the red border, and all other rows get gray.
                if (data.equals(selectCoreMap.get("first")) || data.equals(selectCoreMap.get("second"))) {
                    binding.bg.setBackgroundResource(R.drawable.bg_rectangle_stroke_red);
                } else {
                    binding.bg.setBackgroundResource(R.drawable.bg_rectangle_stroke_gray);
                }
                binding.text.setText(StrUtils.getStr(data.get("pairNo")));
                // A core with two or more connections counts as fully spliced: green with white
                // text. onItemClick applies the same threshold to refuse these cores in add mode.
                if (GsonUtils.objectToCleanList(data.get("connectList")).size() >= 2) {
                    binding.main.setBackgroundResource(R.color.colorGreen89);
                    binding.text.setTextColor(ContextCompat.getColor(App.getIns(), R.color.colorWhite));
                } else {
                    binding.main.setBackgroundResource(R.color.colorGrayF7);
                    binding.text.setTextColor(ContextCompat.getColor(App.getIns(), R.color.colorBlack));
                }
                binding.setLifecycleOwner(SelectCoreActivity.this);
                binding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                return Mode.not_load;
            }
        };
        mBinding.list.setAdapter(adapter);
        mBinding.cableName.setText(cableName);
        // Defaults to add mode when the caller sends no type.
        selectType = getIntent().getIntExtra("selectType", TYPE_ADD);
        isDouble = getIntent().getBooleanExtra("isDouble", false);
        // With a single link the second selector is hidden, so isSelectDouble stays false and
        // clicks only ever fill the "first" slot.
        if (!isDouble) {
            mBinding.linkSecond.setVisibility(View.GONE);
        }
        // The title menu's finish item goes through the same confirmation as the save button;
        // onSave never reads its view, so passing null is fine.
        setSdkTitle("纤芯", view -> showPopupDialog(view, "完成", view1 -> onSave(null)));
        getCore();
    }

    /**
     * 获取纤芯
     */
    private void getCore() {
        showDialog();
        // The core lookup goes to a different base URL than initCore, which uses Urls.main, and
        // the two services report success differently.
        Retrofit retrofit = HttpUtils.getNoServiceRetrofit("http://203.0.113.12:8951/res-search/");
        NetService service = retrofit.create(NetService.class);
        Observable<FiberCoreBean> observable = service.fiberCorePost("selectOptPairByOptSectId", ApplicationValue.getUserCodeName(), cableId);
        new HttpUtils<>().connect(observable, new Observer<FiberCoreBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(FiberCoreBean fiberCoreBean) {
                dismissDialog();
                // This service signals success with code 200; any other code shows the server's
                // message, and the list is left as it was.
                if (fiberCoreBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(fiberCoreBean.getData());
                    // An empty segment prompts to create its cores; only the button reported as 0
                    // starts initCore, and otherwise the list simply stays empty.
                    if (list.isEmpty()) {
                        CommonAppDialog.newInstance().setTitle("提示")
                                .setContent("当前光缆段暂无纤芯信息，是否立即初始化？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dialog, which) -> {
                                    if (which == 0) {
                                        initCore();
                                    }
                                })
                                .show(getSupportFragmentManager());
                    } else {
                        // Loads the rows into the adapter.
                        initCore(list);
                    }
                } else {
                    baseToast(fiberCoreBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 初始化纤芯
     */
    private void initCore() {
        showDialog();
        NetService netService = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class);
       // Field names here are the ones the create-cores request sends, with the segment's id, name
       // and core count taken from the intent.
       HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("resLogicName", "optPair");
        hashMap.put("cableSeg_Id", cableId);
        hashMap.put("cableSeg", cableName);
        hashMap.put("capacity", coreNumber);
        Observable<BaseBean> observable = netService.universalPost("rm!createOptPair.interface", GsonUtils.getGson().toJson(hashMap), ApplicationValue.UID);
        new HttpUtils<>().connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                // This service reports success as the string "0". On success the cores are fetched
                // again, so if the server still returns none the user is asked to initialize once
                // more.
                if ("0".equals(baseBean.getResult())) {
                    getCore();
                } else {
                    baseToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Replaces the adapter's rows with the fetched list; the empty case is handled before this is
     * reached.
     */
    private void initCore(ArrayList<HashMap<String, Object>> list) {
        adapter.notifyAdapter(list);
    }

    /**
     * Makes the next list click fill the first link's slot, and moves the red highlight to that
     * selector.
     */
    public void onLinkFirst(View view) {
        isSelectDouble = false;
        mBinding.linkFirst.setBackgroundResource(R.drawable.bg_stroke_red_aa);
        mBinding.linkSecond.setBackgroundResource(R.drawable.bg_stroke_gray);
    }

    /**
     * Makes the next list click fill the second link's slot; onItemClick also calls this
     * automatically after a first pick in double mode.
     */
    public void onLinkSecond(View view) {
        isSelectDouble = true;
        mBinding.linkFirst.setBackgroundResource(R.drawable.bg_stroke_gray);
        mBinding.linkSecond.setBackgroundResource(R.drawable.bg_stroke_red_aa);
    }

    /**
     * Asks for confirmation and saves only when the listener reports button 0.
     */
    public void onSave(View view) {
        CommonDialog.newInstance().setTitle("提示")
                .setContent("确认保存吗？")
                .setNegative("取消")
                .setPositive("确认")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        save();
                    }
                })
                .show(getFragmentManager());
    }

    /**
     * 保存纤芯
     */
    private void save() {
        HashMap<String, Object> first = selectCoreMap.get("first");
        HashMap<String, Object> second = selectCoreMap.get("second");
        // The first core is always required; the second is required only for a double link, so a
        // single link saves with one pick.
        if (first == null) {
            baseToast("链路不能为空");
            return;
        }
        if (isDouble && second == null) {
            baseToast("链路不能为空");
            return;
        }
        // In replace mode only the first core's pairId is checked for existing relations before
        // the result is returned.
        if (selectType == TYPE_REPLACE) {
            checkRelation(first.get("pairId"));
        } else if (selectType == TYPE_ADD) {
            complete();
        }
    }

    /**
     * 纤芯是否有关联
     * @param id 纤芯id
     */
    public void checkRelation(Object id) {
        // The request sends the user's database code, the core id and type "702"; the same "702"
        // is used as the core typeId in returned results.
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/res-search/");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reqDb", ApplicationValue.getUserCodeName());
        hashMap.put("id", id);
        hashMap.put("type", "702");
        Observable<UniversalBean> observable = netService.universalPost("optRes", "selectRelationByTermId"
                , GsonUtils.getJsonBody(hashMap, true));
        HttpUtils.post(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // On code 200 the data map's linkType decides the outcome; a linkType matching
                // none of the four handled values leaves the activity open with no message.
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> dataMap = GsonUtils.objectToMap(universalBean.getData());
                    // A core on an optical link or a logical office fiber cannot be replaced here:
                    // the user is sent to NewOpticalFiberActivity in onlyDelete mode with type "2"
                    // or "1" to remove the link, and this activity stays open.
                    if ("optLink".equals(dataMap.get("linkType"))) {
                        baseToast("当前纤芯已关联光链路，请手动解除");
                        Intent intent = new Intent(SelectCoreActivity.this, NewOpticalFiberActivity.class);
                        intent.putExtra("id", (String) dataMap.get("linkId"));
                        intent.putExtra("type", "2");
                        intent.putExtra("state", "onlyDelete");
                        startActivity(intent);
                    } else if ("logicOptPair".equals(dataMap.get("linkType"))) {
                        baseToast("当前纤芯已关联局向光纤，请手动解除");
                        Intent intent = new Intent(SelectCoreActivity.this, NewOpticalFiberActivity.class);
                        intent.putExtra("id", (String) dataMap.get("linkId"));
                        intent.putExtra("type", "1");
                        intent.putExtra("state", "onlyDelete");
                        startActivity(intent);
                    } else if ("conjunction".equals(dataMap.get("linkType"))) {
                        // A termination relation may be forced: on confirmation the result carries
                        // only id and typeId under "data", not the "first" and "second" maps that
                        // complete builds.
                        CommonAppDialog.newInstance().setTitle("提示")
                                .setContent("当前纤芯有成端关系，是否强制解除？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dialog, which) -> {
                                    if (which == 0) {
                                        Intent intent = new Intent();
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("id", id);
                                        map.put("typeId", "702");
                                        intent.putExtra("data", map);
                                        setResult(Activity.RESULT_OK, intent);
                                        finish();
                                    }
                                })
                                .show(getSupportFragmentManager());
                    } else if ("none".equals(dataMap.get("linkType"))) {
                        // With no relation the same "data" result is returned immediately, without
                        // a prompt.
                        Intent intent = new Intent();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("typeId", "702");
                        intent.putExtra("data", map);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 完成
     */
    private void complete() {
        // Builds one map per chosen core for the caller. For example, picking pairNo 3 on cable
        // "A" gives id equal to that row's pairId, name 3, typeId "702", superTypeId "701",
        // superId set to cableId, and superName "A".
        Intent intent;
        if (isDouble) {
            HashMap<String, Object> first = selectCoreMap.get("first");
            HashMap<String, Object> second = selectCoreMap.get("second");
            // save already checked these slots, so this check only matters if complete is reached
            // some other way.
            if (first == null || second == null) {
                baseToast("纤芯信息为空");
                return;
            }
            intent = new Intent();
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", first.get("pairId"));
            map.put("name", first.get("pairNo"));
            map.put("typeId", "702");
            map.put("superTypeId", "701");
            map.put("superId", cableId);
            map.put("superName", cableName);
            intent.putExtra("first", map);
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("id", second.get("pairId"));
            map1.put("name", second.get("pairNo"));
            map1.put("typeId", "702");
            map1.put("superTypeId", "701");
            map1.put("superId", cableId);
            map1.put("superName", cableName);
            intent.putExtra("second", map1);
        } else {
            HashMap<String, Object> first = selectCoreMap.get("first");
            if (first == null) {
                baseToast("纤芯信息为空");
                return;
            }
            intent = new Intent();
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", first.get("pairId"));
            map.put("name", first.get("pairNo"));
            map.put("typeId", "702");
            map.put("superTypeId", "701");
            map.put("superId", cableId);
            map.put("superName", cableName);
            intent.putExtra("first", map);
        }
        // The result goes to whichever activity started this one for a result; finish closes the
        // screen right after.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only add mode refuses fully spliced cores; replace mode lets any core be picked.
        if (selectType == TYPE_ADD) {
            if (GsonUtils.objectToCleanList(adapter.getItem(position).get("connectList")).size() >= 2) {
                baseToast("该纤芯已全部熔纤，请选择其它纤芯");
                return;
            }
        }
        // One core cannot fill both slots: each slot rejects a row whose pairId equals the other
        // slot's core. In double mode, tapping core A fills first and switches to second; tapping
        // A again is refused, and tapping B fills second.
        if (isSelectDouble) {
            HashMap<String, Object> first = selectCoreMap.get("first");
            if (first != null && Objects.equals(first.get("pairId"), adapter.getItem(position).get("pairId"))) {
                baseToast("该纤芯已被选择");
                return;
            } else {
                selectCoreMap.put("second", adapter.getItem(position));
                mBinding.coreSecond.setText(String.valueOf(adapter.getItem(position).get("pairNo")));
            }
        } else {
            HashMap<String, Object> second = selectCoreMap.get("second");
            if (second != null && Objects.equals(second.get("pairId"), adapter.getItem(position).get("pairId"))) {
                baseToast("该纤芯已被选择");
                return;
            } else {
                selectCoreMap.put("first", adapter.getItem(position));
                mBinding.coreFirst.setText(String.valueOf(adapter.getItem(position).get("pairNo")));
                // After a first pick in double mode, selection moves straight to the second slot,
                // so the next tap chooses the partner core without pressing the second selector.
                if (isDouble) {
                    onLinkSecond(view);
                }
            }
        }
        // Redraws all rows so the red border moves to the newly chosen cores.
        adapter.notifyAdapter();
    }
}
