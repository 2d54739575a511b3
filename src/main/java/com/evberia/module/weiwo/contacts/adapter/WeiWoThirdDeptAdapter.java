/*
 * Shows departments below the second level, and a row's nested list is filled with another
 * instance of this same adapter, so the tree can go as deep as the data does. Tapping a collapsed
 * parent row posts it on the select bus key, rotates the arrow, shows the nested view and fetches
 * children. Tapping an expanded row posts it on the delete bus key and hides the nested view.
 * Nothing is cached: every expand triggers a new request. Expansion state lives in each instance,
 * so it is lost whenever a parent rebuilds its nested adapter.
 */
package com.evberia.module.weiwo.contacts.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.evberia.lib.common.log.Logger;
import com.evberia.lib.common.toast.ToastCommon;
import com.evberia.module.weiwo.base.bean.DeptEntity;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;
import com.evberia.module.weiwo.base.utils.catchException.CrashHandler;
import com.evberia.module.weiwo.contacts.R;
import com.evberia.module.weiwo.contacts.model.WeiWoContactsCountryModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeiWoThirdDeptAdapter extends BGARecyclerViewAdapter<DeptEntity> {

    /**
     * Expansion flag per department id for this level only; a missing entry or false means
     * collapsed.
     */
    Map<String, Boolean> positionClickStateMap = new HashMap<>();
    Map<String, ArrayList> clickDeptListMap = new HashMap<>();


    /**
     * Holds only the most recent animator; each startAnimator call overwrites it.
     */
    ObjectAnimator objectAnimator;

    Context context;

    public WeiWoThirdDeptAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeptEntity model) {
        // On bind only the nested view's visibility is restored from the map; the arrow's rotation
        // is set only by clicks.
        helper.setText(R.id.tv_dept_title, model.getName());
        //当条目是展开状态时，即id对应的点击状态不为null并且为true
        if (positionClickStateMap.get(model.getId()) != null && true == positionClickStateMap.get(model.getId())) {
            helper.getView(R.id.item_sub_recyclerview).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_sub_recyclerview).setVisibility(View.GONE);
        }

        helper.getView(R.id.rl_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当点击item的时候，该条目是展开状态
                if (positionClickStateMap.get(model.getId()) != null && true == positionClickStateMap.get(model.getId())) {
                    LiveEventBus.get("livedatabus_weiwo_chat_delete_dept").post(model);
                    startAnimator(helper.getView(R.id.iv_right), 0f);
                    positionClickStateMap.put(model.getId(), false);
                    helper.getView(R.id.item_sub_recyclerview).setVisibility(View.GONE);
                } else if (model.isParent()) {
                    LiveEventBus.get("livedatabus_weiwo_chat_select_dept").post(model);
                    startAnimator(helper.getView(R.id.iv_right), 90f);
                    positionClickStateMap.put(model.getId(), true);
                    helper.getView(R.id.item_sub_recyclerview).setVisibility(View.VISIBLE);
                    // A fresh request is made on every expand, because this level keeps no child
                    // cache.
                    getSubDept(model.getId(), helper.getView(R.id.item_sub_recyclerview), position);
                }

            }
        });
    }

    /**
     * Animates from the current rotation to an absolute angle over 50 ms.
     */
    private void startAnimator(View view, Float degree) {
        objectAnimator = ObjectAnimator.ofFloat(view, "rotation", degree);
        objectAnimator.setDuration(50);
        objectAnimator.start();
    }

    /**
     * Outcomes of the callback: ret 0 with a non-empty org_list puts a new adapter of this class
     * into the nested view; ret 0 with a missing or empty list changes nothing; any other ret
     * shows msg as a toast and writes the response to the network error file. Parse failures are
     * only printed.
     */
    public void getSubDept(String org_id, RecyclerView subRecyclerView, int position) {
        new WeiWoContactsCountryModel().getSubDept(context, org_id, new CallbackSucOrFail() {
            @Override
            public void success(String success) {
                try {
                    JSONObject jsonObject = new JSONObject(success);
                    //ret为0时解析子部门列表
                    if (jsonObject.optInt("ret") == 0) {
                        JSONArray org_list = jsonObject.optJSONArray("org_list");
                        if (org_list != null && org_list.length() > 0) {
                            List<DeptEntity> deptEntityList = new ArrayList<>();
                            for (int i = 0; i < org_list.length(); i++) {
                                JSONObject org_list_json = org_list.optJSONObject(i);
                                DeptEntity deptEntity = new DeptEntity(org_list_json);
                                deptEntityList.add(deptEntity);
                                Logger.e("deptEntity", "deptEntity:" + deptEntity.toString());
                            }

                            // A new layout manager and adapter replace whatever the nested view
                            // held, so any expansion state in the deeper levels starts over.
                            subRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            WeiWoThirdDeptAdapter weiWoPartmentAdapter = new WeiWoThirdDeptAdapter(subRecyclerView, R.layout.weiwo_item_second_dept);
                            subRecyclerView.setAdapter(weiWoPartmentAdapter);
                            weiWoPartmentAdapter.setData(deptEntityList);
                        }
                    } else {
                        ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                        CrashHandler.writeNetErrorFile("获取部门列表接口->address/get_sub_org:" + jsonObject.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String error) {
                // Falls back to a fixed message when the error text is null or empty.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(error) ? "网络信号不好，请稍后重试（101）" : error);
            }
        });
    }

}
