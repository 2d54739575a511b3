package com.evberia.lib.mvvm.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Base view model of the MVVM screens. BaseActivity and BaseFragment create it, hand it the
 * screen's binding and context (the hosting activity) before initData/initView run, and register
 * it as a lifecycle observer, so subclasses can override onCreate()..onDestroy(). The UI events it
 * can raise come from UIChangeViewModel.
 */
public class BaseViewModel<V extends ViewDataBinding, M extends BaseModel> extends UIChangeViewModel implements LifecycleEventObserver {

    public V binding;

    public M model;

    public Context context;

    /**
     * The screen showing this view model: the activity, and the fragment when it is shown in one.
     */
    public BaseActivity baseActivity;

    public BaseFragment baseFragment;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public BaseViewModel(@NonNull Application application, M model) {
        super(application);
        this.model = model;
    }

    public M getModel() {
        return model;
    }

    /**
     * Called by the hosting screen once its binding exists; context is the hosting activity.
     */
    void attach(Context context, BaseActivity activity, BaseFragment fragment, V binding) {
        this.context = context;
        this.baseActivity = activity;
        this.baseFragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                onCreate();
                break;
            case ON_START:
                onStart();
                break;
            case ON_RESUME:
                onResume();
                break;
            case ON_PAUSE:
                onPause();
                break;
            case ON_STOP:
                onStop();
                break;
            case ON_DESTROY:
                onDestroy();
                break;
            default:
                break;
        }
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
