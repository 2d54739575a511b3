/*
 * Lists top-level departments and can fetch a department's children over the network to show them
 * in a nested list. fillData only sets the title and passes row taps to the registered listener.
 * getSubDept takes a department code, the RecyclerView that should show the children and a row
 * position. On a good response it parses the children and stores them in clickDeptListMap under
 * that code. It then installs a new WeiWoSecondDeptAdapter on that RecyclerView and scrolls this
 * list to the position.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//第一集部门适配器

public class WeiWoFirstDeptAdapter extends BGARecyclerViewAdapter<DeptEntity> {
    Context context;
    RecyclerView firstRecyclerView;

    /**
     * Holds the animator most recently started by startAnimator. Each call replaces it.
     */
    ObjectAnimator objectAnimator;//角标动画
    public WeiWoFirstDeptAdapter(RecyclerView recyclerView, int layoutResId) {
        super(recyclerView, layoutResId);
        context=recyclerView.getContext();
        firstRecyclerView=recyclerView;
    }

    //点击状态
    Map<String,Boolean> positionClickStateMap=new HashMap<>();
    //点击item对应的分支数据
    Map<String,List> clickDeptListMap=new HashMap<>();


    ItemOnClickListener itemOnClickListener;

    @Override
    protected void fillData(BGAViewHolderHelper holder, int position, DeptEntity model) {
        holder.setText(R.id.tv_dept_title, model.getName());
        holder.getView(R.id.rl_root_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still applies. With
                // none set, a tap does nothing.
                if (itemOnClickListener != null) {
                    itemOnClickListener.itemOnClick(position, model);
                }
            }
        });
    }

    //加载第二部门层级
    private void initSecondDeptRecyclerView(RecyclerView recyclerView,List<DeptEntity> list){
        // Each call builds a fresh vertical layout manager and a new WeiWoSecondDeptAdapter. A
        // second fetch for the same RecyclerView therefore replaces its adapter rather than
        // updating the old one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        WeiWoSecondDeptAdapter weiWoSecondDeptAdapter=new WeiWoSecondDeptAdapter(recyclerView,R.layout.weiwo_item_second_dept);
        recyclerView.setAdapter(weiWoSecondDeptAdapter);
        weiWoSecondDeptAdapter.setData(list);
    }


    //角标动画
    private void startAnimator(View view,Float endValue){
        // Rotation is an absolute angle, so endValue is the final angle in degrees, not an amount
        // to add. Passing the same value twice leaves the view where it is.
        objectAnimator = ObjectAnimator.ofFloat(view, "rotation",endValue);
        objectAnimator.setDuration(50);
        objectAnimator.start();
    }

    //获取部门

    public void getSubDept(String deptCode,RecyclerView recyclerView,int position){
        new WeiWoContactsCountryModel().getSubDept(context,deptCode, new CallbackSucOrFail() {
            @Override
            public void success(String result) {
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // A ret of 0 means success. Any other value shows the response's msg as a
                    // toast and writes the whole response to the network error file.
                    if(jsonObject.optInt("ret")==0){
                        //获取list转化
                        JSONArray jsonArray=jsonObject.optJSONArray("org_list");
                        // A missing or empty org_list ends handling here. There is no toast, no
                        // cache entry and no change to the nested list.
                        if(jsonArray!=null&&jsonArray.length()>0){
                            List<DeptEntity> deptListList = new ArrayList<>();
                            for (int i = 0; i <jsonArray.length() ; i++) {
                                JSONObject jsonObjectItem=jsonArray.optJSONObject(i);
                                DeptEntity deptEntity=new DeptEntity(jsonObjectItem);
                                deptListList.add(deptEntity);
                                Logger.e("deptEntity","deptEntity:"+deptEntity.toString());
                            }
                            clickDeptListMap.put(deptCode,deptListList);
                            //加载二级菜单
                            initSecondDeptRecyclerView(recyclerView,deptListList);
                            // Brings the row at the given position into view once the nested list
                            // is filled.
                            firstRecyclerView.scrollToPosition(position);
                        }
                    }else{
                        ToastCommon.getCommon().showShort(jsonObject.optString("msg"));
                        CrashHandler.writeNetErrorFile("获取部门列表接口->address/get_sub_org:"+jsonObject.toString());
                    }

                } catch (Exception e) {
                    // A JSON parse failure, or any exception thrown while the list is built, is
                    // only printed. The user sees nothing.
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String errorStr) {
                // A null or empty error string falls back to a fixed network-failure message.
                ToastCommon.getCommon().showShort(TextUtils.isEmpty(errorStr)?"网络信号不好，请稍后重试（101）":errorStr);
            }
        });

    }



    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    public interface ItemOnClickListener {
        public void itemOnClick(int position,DeptEntity deptEntity);
    }
}
