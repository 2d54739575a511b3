/*
 * Shows the optical cable section passed in the "data" extra and merges it with a second section
 * picked from a list, in one of two modes. On start, getPairNumber checks the section's fiber
 * count against the pair list from the server and forces the screen closed on a mismatch. The tab
 * handlers onHorizontal and onVertical store the mode in orientation, restyle the two tabs and
 * call getCableList, whose endpoint name getUrl derives from orientation. Tapping a listed section
 * opens the dialog for that mode, whose callback posts the merge. Success returns RESULT_OK and
 * closes the screen, and failure only shows a toast.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseActivityCableMergeBinding;
import com.obvibex.oss2.databinding.IncreaseItemCableMergeBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge.dialog.HorizontalMergeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.cable.merge.dialog.VerticalMergeView;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.base.BaseBindingAdapter;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class CableMergeActivity extends BaseAppCompatActivity {

    private IncreaseActivityCableMergeBinding mBinding;
    private BaseBindingAdapter<HashMap<String, Object>> mAdapter;
    /**
     * Null until a tab is picked. While it is null, row taps match neither branch and do nothing.
     */
    private String orientation;
    /**
     * The section being merged. Its GID, cableStart_Id, cableEnd_Id and capacity feed every
     * request on this screen.
     */
    private HashMap<String, Object> cableMap;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_activity_cable_merge);
        // The extra is converted to a map, so every field below is read by key.
        cableMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("data"));
        mBinding.routeName.setText(StrUtils.getStr(cableMap.get("route")));
        mBinding.cableName.setText(StrUtils.getStr(cableMap.get("cableName")));
        mBinding.cableStartName.setText(StrUtils.getStr(cableMap.get("cableStart")));
        mBinding.cableEndName.setText(StrUtils.getStr(cableMap.get("cableEnd")));
        // Capacity is shown as an integer string, the same form later used for the capacity
        // comparisons.
        mBinding.pairNumber.setText(StrUtils.getIntStr(cableMap.get("capacity")));
        mAdapter = new BaseBindingAdapter<HashMap<String, Object>>(this) {
            @Override
            protected ViewDataBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
                return IncreaseItemCableMergeBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void onBindItem(HashMap<String, Object> data, ViewDataBinding mBinding_, ViewHolder holder) {
                // Makes the row clickable so the item click listener below receives taps.
                holder.setClick();
                IncreaseItemCableMergeBinding mBinding = (IncreaseItemCableMergeBinding) mBinding_;
                mBinding.routeName.setText(StrUtils.getStr(data.get("optName")));
                // For example, capacity 24 and resName X show as [24芯]X.
                mBinding.cableName.setText(String.format("[%s芯]%s", StrUtils.getIntStr(data.get("capacity")), data.get("resName")));
                mBinding.cableStartName.setText(StrUtils.getStr(data.get("sname")));
                mBinding.cableEndName.setText(StrUtils.getStr(data.get("ename")));
                mBinding.setLifecycleOwner(CableMergeActivity.this);
                mBinding.executePendingBindings();
            }

            @Override
            protected Mode getMode() {
                // The list is filled in one request by getCableList, and nothing here pages
                // further.
                return Mode.not_load;
            }
        };
        mAdapter.setOnItemClickListener((v, position) -> {
            HashMap<String, Object> map = mAdapter.getItem(position);
            // A vertical merge has no capacity check. Its dialog returns a name and two integers
            // that are sent as type1 and type2.
            if ("vertical".equals(orientation)) {
                VerticalMergeView.newInstance(cableMap, map).setListener((name, startType, endType) ->
                                onVerticalMerge(StrUtils.getStr(cableMap.get("GID")), StrUtils.getStr(map.get("resId")),
                                        name, startType, endType))
                        .show(getSupportFragmentManager());
            } else if ("horizontal".equals(orientation)) {
                // A horizontal merge is only offered when both sections have the same fiber count,
                // compared as integer strings. For example, 24 against 24 opens the dialog, while
                // 24 against 12 shows a toast.
                if (Objects.equals(StrUtils.getIntStr(cableMap.get("capacity")), StrUtils.getIntStr(map.get("capacity")))) {
                // Sends both sections' ids with their begin and end ids. The dialog's second value
                // arrives in onHorizontalMerge's length parameter.
                HorizontalMergeDialog.newInstance(cableMap, map).setListener((name, remark) ->
                                onHorizontalMerge(StrUtils.getStr(cableMap.get("GID")), StrUtils.getStr(cableMap.get("cableStart_Id")),
                                        StrUtils.getStr(cableMap.get("cableEnd_Id")), StrUtils.getStr(map.get("resId")),
                                        StrUtils.getStr(map.get("beginId")), StrUtils.getStr(map.get("endId")), name, remark))
                        .show(getSupportFragmentManager());
                }else {
                    baseToast("光缆段纤芯数量不匹配");
                }
            }
        });
        mBinding.list.setAdapter(mAdapter);
        setSdkTitle("合并光缆段");
        // Runs once on creation, before any mode is picked, so the check does not depend on
        // orientation.
        getPairNumber();
    }

    /**
     * Fetches the pairs recorded for this section. The section's capacity must equal the number of
     * pairs before merging makes sense.
     */
    private void getPairNumber() {
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", cableMap.get("GID"));
        HttpUtils.post(netService.universalPost("optRes", "selectPairBySectId",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    // A pair count that differs from capacity, for example capacity 24 with 22
                    // pairs returned, shows a dialog with no cancel option. Its confirm closes the
                    // screen.
                    if (!Objects.equals(StrUtils.getIntStr(cableMap.get("capacity")), String.valueOf(list.size())))
                        CommonAppDialog.newInstance().setTitle("提示").setShowCancel(false).setCanCancel(false)
                                .setContent("纤芯数量与实际不一致，请重新初始化后再试").setListener((dialog, status) -> {
                            if (status == 0) finish();
                        }).show(getSupportFragmentManager());
                } else {
                    baseToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                // A network failure leaves the screen open without the capacity check having
                // passed.
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The A arguments describe the current section and the B arguments describe the section picked
     * from the list.
     */
    private void onHorizontalMerge(String optSectIdA, String beginIdA, String endIdA, String optSectIdB,
                                   String beginIdB, String endIdB, String newSectName, String length) {
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-operation/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("optSectIdA", optSectIdA);
        map.put("beginIdA", beginIdA);
        map.put("endIdA", endIdA);
        map.put("optSectIdB", optSectIdB);
        map.put("beginIdB", beginIdB);
        map.put("endIdB", endIdB);
        map.put("newSectName", newSectName);
        map.put("length", length);
        HttpUtils.post(netService.universalPost("eqpApi", "updateOptSectMergeTra",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    baseToast("合并成功");
                    // The result carries no data, so the caller only learns that the merge
                    // succeeded.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    baseToast(bean.getMsg());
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

    public void onHorizontal(View view) {
        // Tapping the active tab again returns early, so the list is not fetched twice.
        if ("horizontal".equals(orientation)) return;
        orientation = "horizontal";
        // The active tab gets the red stroke, selected icon and red text. The other tab is reset
        // to a white background and dark text.
        mBinding.horizontalLayout.setBackgroundResource(R.drawable.bg_stroke_red_ff);
        mBinding.verticalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.horizontalImage.setBackgroundResource(R.mipmap.ic_cable_merge_horizontal_select);
        mBinding.verticalImage.setBackgroundResource(R.mipmap.ic_cable_merge_vertical);
        mBinding.horizontalText.setTextColor(Color.parseColor("#FF7D7D"));
        mBinding.verticalText.setTextColor(Color.parseColor("#333333"));
        getCableList();
    }

    /**
     * optSectIdA is the current section's GID and optSectIdB is the picked row's resId.
     */
    private void onVerticalMerge(String optSectIdA, String optSectIdB, String optSectName, int type1, int type2) {
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-operation/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("optSectIdA", optSectIdA);
        map.put("optSectIdB", optSectIdB);
        map.put("optSectName", optSectName);
        map.put("type1", type1);
        map.put("type2", type2);
        HttpUtils.post(netService.universalPost("eqpApi", "updateOptSectMergeVer",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    baseToast("合并成功");
                    // Same success handling as the horizontal merge: the caller gets RESULT_OK
                    // with no data.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    baseToast(bean.getMsg());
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

    public void onVertical(View view) {
        if ("vertical".equals(orientation)) return;
        orientation = "vertical";
        // Mirrors onHorizontal with the two tabs swapped.
        mBinding.verticalLayout.setBackgroundResource(R.drawable.bg_stroke_red_ff);
        mBinding.horizontalLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        mBinding.verticalImage.setBackgroundResource(R.mipmap.ic_cable_merge_vertical_select);
        mBinding.horizontalImage.setBackgroundResource(R.mipmap.ic_cable_merge_horizontal);
        mBinding.verticalText.setTextColor(Color.parseColor("#FF7D7D"));
        mBinding.horizontalText.setTextColor(Color.parseColor("#333333"));
        getCableList();
    }

    /**
     * getUrl reads orientation, so orientation must be set before this runs. Only the two tab
     * handlers call it, and both set orientation first.
     */
    private void getCableList() {
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("beginId", cableMap.get("cableStart_Id"));
        map.put("endId", cableMap.get("cableEnd_Id"));
        map.put("sectIdOld", cableMap.get("GID"));
        // The search uses the current section's begin and end ids, and passes its GID as
        // sectIdOld.
        HttpUtils.post(netService.universalPost("optRes", getUrl(), GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        dismissDialog();
                        if (bean.getCode() == 200) {
                            ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                            // Replaces the whole list, so switching tabs discards the other mode's
                            // results.
                            mAdapter.notifyAdapter(list);
                        } else {
                            baseToast(bean.getMsg());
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
     * Maps orientation to the search endpoint name. The empty string is returned only while no tab
     * has been chosen.
     */
    private String getUrl() {
        if ("vertical".equals(orientation)) return "findOptSectByBeginAndEnd";
        else if ("horizontal".equals(orientation)) return "findOptSectByBeginAndEndDif";
        return "";
    }

    /**
     * Closes without setting a result, so the caller sees no merge.
     */
    public void onBack(View view) {
        finish();
    }
}
