/*
 * Shows one level of departments, and each row can expand into a nested list of its child
 * departments. Expansion state is kept per department id in positionClickStateMap. Children
 * fetched for an id are cached in clickDeptListMap, so a rebind rebuilds the nested list from the
 * cache instead of a new request. Tapping a collapsed parent row posts it on the select bus key,
 * rotates the arrow to 90 degrees, shows the nested list and fetches its children through
 * getSubDept. Tapping an expanded row posts it on the delete bus key and collapses it. The nested
 * lists use WeiWoThirdDeptAdapter.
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

public class WeiWoSecondDeptAdapter extends BGARecyclerViewAdapter<DeptEntity> {

    /**
     * Expansion flag per department id; a missing entry or false means collapsed.
     */
    Map<String, Boolean> positionClickStateMap = new HashMap<>();
    /**
     * Child departments per id, written only when getSubDept receives a non-empty org_list;
     * entries are never removed, even on collapse.
     */
    Map<String, List> clickDeptListMap = new HashMap<>();

    ArrayList<DeptEntity> clickDeptList = new ArrayList<>();

    /**
     * Holds only the most recent animator; each startAnimator call overwrites it.
     */
    ObjectAnimator objectAnimator;

    Context context;

    public WeiWoSecondDeptAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
        // Kept for the nested layout managers and for the sub-department request.
        context = recyclerView.getContext();
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, DeptEntity model) {
        helper.setText(R.id.tv_dept_title, model.getName());
        //当条目是展开状态时，即id对应的点击状态不为null并且为true，箭头转90度
        if (positionClickStateMap.get(model.getId()) != null && true == positionClickStateMap.get(model.getId())) {
            startAnimator(helper.getView(R.id.iv_right), 90f);
            helper.getView(R.id.item_sub_recyclerview).setVisibility(View.VISIBLE);
        } else {
            startAnimator(helper.getView(R.id.iv_right), 0f);
            helper.getView(R.id.item_sub_recyclerview).setVisibility(View.GONE);
        }
        //当本地拥有这个公司或部门的子公司或部门列表的时候
        if (clickDeptListMap.get(model.getId()) != null && clickDeptListMap.get(model.getId()).size() > 0) {
            List subList = clickDeptListMap.get(model.getId());
            // An expanded id with no cached children falls to the else branch below and is drawn
            // collapsed, while its map entry stays true, so the next tap takes the collapse
            // branch.
            initThirdDeptRecyclerView(helper.getView(R.id.item_sub_recyclerview), subList);
        } else {
            startAnimator(helper.getView(R.id.iv_right), 0f);
            helper.getView(R.id.item_sub_recyclerview).setVisibility(View.GONE);
        }

        helper.getView(R.id.rl_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //当点击item的时候，该条目是展开状态
                if (positionClickStateMap.get(model.getId()) != null && true == positionClickStateMap.get(model.getId())) {
                    // Collapse keeps the cached children, so re-expanding shows them immediately
                    // on rebind while getSubDept fetches again.
                    LiveEventBus.get("livedatabus_weiwo_chat_delete_dept").post(model);
                    startAnimator(helper.getView(R.id.iv_right), 0f);
                    positionClickStateMap.put(model.getId(), false);
                    helper.getView(R.id.item_sub_recyclerview).setVisibility(View.GONE);
                } else if (model.isParent()) {
                    LiveEventBus.get("livedatabus_weiwo_chat_select_dept").post(model);
                    startAnimator(helper.getView(R.id.iv_right), 90f);
                    positionClickStateMap.put(model.getId(), true);
                    helper.getView(R.id.item_sub_recyclerview).setVisibility(View.VISIBLE);
                    // The request runs on every expand, even when children are already cached for
                    // this id.
                    getSubDept(model.getId(), helper.getView(R.id.item_sub_recyclerview), position);
                }
            }
        });
    }

    /**
     * Creates a fresh layout manager and WeiWoThirdDeptAdapter on each call, so any expansion
     * state held by the previous nested adapter is discarded on every rebind.
     */
    private void initThirdDeptRecyclerView(RecyclerView recyclerView, List<DeptEntity> entityList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        WeiWoThirdDeptAdapter weiWoPartmentAdapter = new WeiWoThirdDeptAdapter(recyclerView, R.layout.weiwo_item_second_dept);
        recyclerView.setAdapter(weiWoPartmentAdapter);
        weiWoPartmentAdapter.setData(entityList);
    }

    /**
     * Animates from the current rotation to an absolute angle over 50 ms, so a repeated call with
     * the same angle leaves the arrow where it is.
     */
    private void startAnimator(View view, Float degree) {
        objectAnimator = ObjectAnimator.ofFloat(view, "rotation", degree);
        objectAnimator.setDuration(50);
        objectAnimator.start();
    }

    /**
     * Outcomes of the callback: ret 0 with a non-empty org_list caches the list and fills the
     * nested view; ret 0 with a missing or empty org_list changes nothing, which leaves the nested
     * view visible but unfilled; any other ret shows msg as a toast and writes the response to the
     * network error file. Parse failures are only printed.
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
                            // The list is cached before it is displayed, so a later rebind of this
                            // row rebuilds the nested list from the cache.
                            clickDeptListMap.put(org_id, deptEntityList);
                            initThirdDeptRecyclerView(subRecyclerView, deptEntityList);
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
