/*
 * Loads the cascade-deletion apply records in one request and splits them into pending and history
 * lists. mList exposes whichever list the mShowComplete flag selects. Tips and loading are wrapped
 * in Event objects so the fragment handles each value through getContentIfNotHandled.
 * getWorkerOrderList refreshes both lists. onNormal and onHistory only switch the flag and re-emit
 * from the lists already held, with no network call.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.Event;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *
 * 级联删除申请列表 主逻辑
 *
 */
public class AssociationDeletionApplyListViewModel extends ViewModel {
    private final MutableLiveData<Event<String>> mTips = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mLoading = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<HashMap<String,Object>>> mList = new MutableLiveData<>();
    /**
     * Starts false, so the pending list is shown first.
     */
    private final MutableLiveData<Boolean> mShowComplete = new MutableLiveData<>(false);

    /**
     * Both lists are filled by getWorkerOrderList and handed to mList as they are; the binding
     * adapter copies them before display.
     */
    private final ArrayList<HashMap<String,Object>> normalList = new ArrayList<>();
    private final ArrayList<HashMap<String,Object>> completeList = new ArrayList<>();

    /**
     * 这里用初始化
     */
    public void onActivityCreated() {
        getWorkerOrderList();
    }

    /**
     * 获取待办列表
     */
    public void getWorkerOrderList() {
        // Loading is switched off again in both onNext and onError.
        mLoading.setValue(new Event<>(true));
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-operation/");
        HashMap<String,Object> params = new HashMap<>();
        params.put("pageNum",-1); // 当前页
        params.put("pageSize",-1); // 每页的数量
        // The reqDb parameter carries the user code name from ApplicationValue.
        params.put("reqDb", ApplicationValue.getUserCodeName());
        HttpUtils.post(netService.universalPost("resOptLog", "selectResDelApply", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onNext(UniversalBean response) {
                mLoading.setValue(new Event<>(false));
                if(response.getCode() == 200) {
                    HashMap<String, Object> data = GsonUtils.objectToMap(response.getData());
                    ArrayList<HashMap<String, Object>> content = GsonUtils.objectToList(data.get("content"));
                    // Clearing first makes each load replace the lists rather than append to them.
                    // A non-200 reply skips this and leaves the old lists in place.
                    normalList.clear();
                    completeList.clear();
                    for(HashMap<String,Object> item : content) {
                        // 已通过或已驳回的归入历史记录
                        if("1".equals(StrUtils.getIntStr(item.get("authorized")))||"1".equals(StrUtils.getIntStr(item.get("reject")))) {
                            completeList.add(item);
                        } else {
                            normalList.add(item);
                        }
                    }
                    // Re-emits the list for the current flag, so a reload keeps the tab the user
                    // is on.
                    setList();
                } else {
                    mTips.setValue(new Event<>(response.getMsg()));
                }
            }

            @Override public void onError(Throwable e) {
                mLoading.setValue(new Event<>(false));
                // A transport failure shows a fixed network-error tip and keeps the old lists.
                mTips.setValue(new Event<>("网络异常"));
            }

            @Override public void onComplete() { }
        });
    }

    public void onNormal() {
        mShowComplete.setValue(false);
        setList();
    }
    public void onHistory() {
        mShowComplete.setValue(true);
        setList();
    }

    /**
     * A null flag is treated as false, so the pending list is chosen.
     */
    private void setList() {
        if(mShowComplete.getValue() != null && mShowComplete.getValue()){
            mList.setValue(completeList);
        }else {
            mList.setValue(normalList);
        }
    }

    public MutableLiveData<Event<String>> getTips() {
        return mTips;
    }

    public MutableLiveData<Event<Boolean>> getLoading() {
        return mLoading;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getList() {
        return mList;
    }

    public MutableLiveData<Boolean> getShowComplete() {
        return mShowComplete;
    }
}
