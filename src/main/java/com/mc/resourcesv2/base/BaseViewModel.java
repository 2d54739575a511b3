/*
 * Holds three public LiveData channels that wrap their values in Event, for plain tips, dialog
 * tips and a loading flag, plus helpers that format error text and turn values into strings.
 */
package com.mc.resourcesv2.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mc.resourcesv2.utils.Event;

public class BaseViewModel extends ViewModel {

    public final MutableLiveData<Event<String>> mDialogTips = new MutableLiveData<>();
    public final MutableLiveData<Event<String>> mTips = new MutableLiveData<>();
    public final MutableLiveData<Event<Boolean>> mLoading = new MutableLiveData<>();

    /**
     * Puts the throwable's message after a Chinese network-error label; a null message shows as
     * the text null.
     */
    public String getNetworkError(Throwable throwable) {
        return String.format("网络异常：%s", throwable.getMessage());
    }

    public String getStr(Object s) {
        return String.valueOf(s);
    }

    public MutableLiveData<Event<String>> getTips() {
        return mTips;
    }

    public MutableLiveData<Event<Boolean>> getLoading() {
        return mLoading;
    }

    public MutableLiveData<Event<String>> getDialogTips() {
        return mDialogTips;
    }

}
