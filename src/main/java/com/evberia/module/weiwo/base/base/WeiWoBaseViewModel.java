package com.evberia.module.weiwo.base.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evberia.lib.common.bus.event.SingleLiveEvent;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.lib.mvvm.base.BaseViewModel;

/**
 * View model base of this module's screens. Besides the binding, model and context that the lib
 * base hands in, it carries the events that WeiWoBaseActivity and WeiWoBaseFragment turn into the
 * loading dialog and the message dialog.
 */
public class WeiWoBaseViewModel<V extends ViewDataBinding, M extends BaseModel> extends BaseViewModel<V, M> {

    protected String TAG = getClass().getSimpleName();

    private SingleLiveEvent<Boolean> showProgressLiveEvent;
    private SingleLiveEvent<Boolean> dismissProgressLiveEvent;
    private MessageLiveEvent showMeaaageDialogLiveEvent;
    private SingleLiveEvent<Boolean> dismissMeaaageDialogLiveEvent;

    public WeiWoBaseViewModel(@NonNull Application application) {
        super(application);
    }

    public WeiWoBaseViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    /**
     * 显示加载进度框
     */
    public SingleLiveEvent<Boolean> getShowProgressLiveEvent() {
        return showProgressLiveEvent = createLiveData(showProgressLiveEvent);
    }

    /**
     * 取消加载进度框
     */
    public SingleLiveEvent<Boolean> getDismissProgressLiveEvent() {
        return dismissProgressLiveEvent = createLiveData(dismissProgressLiveEvent);
    }

    /**
     * 显示消息提示框，值为提示内容
     */
    public MessageLiveEvent getShowMeaaageDialogLiveEvent() {
        if (showMeaaageDialogLiveEvent == null) {
            showMeaaageDialogLiveEvent = new MessageLiveEvent();
        }
        return showMeaaageDialogLiveEvent;
    }

    /**
     * 取消消息提示框
     */
    public SingleLiveEvent<Boolean> getDismissMeaaageDialogLiveEvent() {
        return dismissMeaaageDialogLiveEvent = createLiveData(dismissMeaaageDialogLiveEvent);
    }

    private <T> SingleLiveEvent<T> createLiveData(SingleLiveEvent<T> liveData) {
        if (liveData == null) {
            liveData = new SingleLiveEvent<>();
        }
        return liveData;
    }

    /**
     * The message event has its own class, so the screens that hold this view model as a raw type
     * still observe String values.
     */
    public static class MessageLiveEvent extends SingleLiveEvent<String> {
    }
}
