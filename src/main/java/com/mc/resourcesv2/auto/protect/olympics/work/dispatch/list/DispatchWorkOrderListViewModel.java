/*
 * Loads the dispatch work orders for the current protection id from ProtectRepository and
 * publishes the result and its status as LiveData. Loading and refresh status and error tips go
 * out wrapped in Event objects. The list itself is published as a plain value.
 */
package com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.auto.protect.data.ProtectDataSource;
import com.mc.resourcesv2.auto.protect.data.ProtectRepository;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.Event;

import java.util.ArrayList;
import java.util.HashMap;

public class DispatchWorkOrderListViewModel extends ViewModel {

    private final ProtectRepository mRepository;

    private final MutableLiveData<Event<String>> mTips = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mLoading = new MutableLiveData<>();
    private final MutableLiveData<Event<Boolean>> mRefresh = new MutableLiveData<>();

    private final MutableLiveData<ArrayList<HashMap<String, Object>>> mDispatchList = new MutableLiveData<>();

    public DispatchWorkOrderListViewModel(ProtectRepository repository) {
        this.mRepository = repository;
    }

    /**
     * isLoading picks the status channel. True raises the loading-dialog event now and clears it
     * with false when the reply arrives. False, used for pull-to-refresh, only emits a false
     * refresh event at the end, since the user's swipe started the spinner.
     */
    public void getDispatchListData(boolean isLoading) {
        if (isLoading) {
            mLoading.setValue(new Event<>(true));
        }
        // The callbacks use setValue, which LiveData only allows on the main thread, so the
        // repository must call back there.
        mRepository.getDispatchList(ApplicationValue.getProtectionId(), new ProtectDataSource.LoadCallback() {
            @Override
            public void onLoaded(ArrayList<HashMap<String, Object>> list) {
                // The indicator is cleared before the list or tip is published, so each reply,
                // success or failure, ends the dialog or spinner it started.
                if (isLoading) {
                    mLoading.setValue(new Event<>(false));
                } else {
                    mRefresh.setValue(new Event<>(false));
                }
                // Only a successful load replaces the list; on error the previous list stays in
                // place.
                mDispatchList.setValue(list);
            }

            @Override
            public void onError(String tip) {
                if (isLoading) {
                    mLoading.setValue(new Event<>(false));
                } else {
                    mRefresh.setValue(new Event<>(false));
                }
                mTips.setValue(new Event<>(tip));
            }
        });
    }

    public MutableLiveData<Event<String>> getTips() {
        return mTips;
    }

    public MutableLiveData<Event<Boolean>> getLoading() {
        return mLoading;
    }

    public MutableLiveData<ArrayList<HashMap<String, Object>>> getDispatchList() {
        return mDispatchList;
    }

    public MutableLiveData<Event<Boolean>> getRefresh() {
        return mRefresh;
    }
}
