package com.evberia.lib.mvvm.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evberia.lib.common.bus.event.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * The UI events a view model raises and its screen carries out: start an activity, finish, show
 * or dismiss the loading dialog, show (with its text) or dismiss the message dialog.
 * <p>
 * This class has no type parameters on purpose: the screens hold their view model through a
 * raw-typed bound ("VM extends WeiWoBaseViewModel"), and only members declared in a non-generic
 * class keep their value types there (e.g. the String of the message event).
 */
public class UIChangeViewModel extends AndroidViewModel {

    public static final String CLASS = "CLASS";
    public static final String BUNDLE = "BUNDLE";

    private final SingleLiveEvent<Map<String, Object>> startActivityEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> showProgressLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> dismissProgressLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> showMeaaageDialogLiveEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<Boolean> dismissMeaaageDialogLiveEvent = new SingleLiveEvent<>();

    public UIChangeViewModel(@NonNull Application application) {
        super(application);
    }

    public SingleLiveEvent<Map<String, Object>> getStartActivityEvent() {
        return startActivityEvent;
    }

    public SingleLiveEvent<Void> getFinishEvent() {
        return finishEvent;
    }

    /**
     * 显示加载进度框
     */
    public SingleLiveEvent<Boolean> getShowProgressLiveEvent() {
        return showProgressLiveEvent;
    }

    /**
     * 取消加载进度框
     */
    public SingleLiveEvent<Boolean> getDismissProgressLiveEvent() {
        return dismissProgressLiveEvent;
    }

    /**
     * 显示消息提示框，值为提示内容
     */
    public SingleLiveEvent<String> getShowMeaaageDialogLiveEvent() {
        return showMeaaageDialogLiveEvent;
    }

    /**
     * 取消消息提示框
     */
    public SingleLiveEvent<Boolean> getDismissMeaaageDialogLiveEvent() {
        return dismissMeaaageDialogLiveEvent;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Map<String, Object> params = new HashMap<>();
        params.put(CLASS, clz);
        if (bundle != null) {
            params.put(BUNDLE, bundle);
        }
        post(startActivityEvent, params);
    }

    public void finish() {
        post(finishEvent, null);
    }

    /**
     * Network callbacks may run off the main thread, so events are posted there.
     */
    private static <T> void post(SingleLiveEvent<T> event, T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }
}
