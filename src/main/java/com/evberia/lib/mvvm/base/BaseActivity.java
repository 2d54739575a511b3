package com.evberia.lib.mvvm.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the MVVM activities. onCreate runs: beforeOnCreate, initStatusBar, the binding
 * (layout from initContentView, view model created from the second type argument and bound
 * under initVariableId), registorUIChangeLiveDataCallBack, initParam, initData, initView and
 * afterInit. The activity is kept in AppManager while it lives, and a back press is first offered
 * to the visible BaseFragments.
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected V binding;

    protected VM viewModel;

    public Context context;

    private final List<OnSoftKeyboardStateChangedListener> softKeyboardListeners = new ArrayList<>();

    private ViewTreeObserver.OnGlobalLayoutListener softKeyboardLayoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeOnCreate();
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.getAppManager().addActivity(this);
        initStatusBar();
        initViewDataBinding(savedInstanceState);
        registorUIChangeLiveDataCallBack();
        initParam();
        initData();
        initView();
        afterInit();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(viewModelClass(getClass()));
        viewModel.attach(this, this, null, binding);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        getLifecycle().addObserver(viewModel);
    }

    /**
     * The view model class is the second type argument given to the first parameterized
     * superclass, e.g. XViewModel in "XActivity extends WeiWoBaseActivity&lt;XBinding, XViewModel&gt;".
     */
    static Class<? extends BaseViewModel> viewModelClass(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && BaseViewModel.class.isAssignableFrom((Class<?>) argument)) {
                        return ((Class<?>) argument).asSubclass(BaseViewModel.class);
                    }
                }
            }
        }
        return BaseViewModel.class;
    }

    /**
     * Carries out the view model's startActivity and finish requests.
     */
    protected void registorUIChangeLiveDataCallBack() {
        viewModel.getStartActivityEvent().observe(this, params -> {
            Intent intent = new Intent(this, (Class<?>) params.get(UIChangeViewModel.CLASS));
            Bundle bundle = (Bundle) params.get(UIChangeViewModel.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        });
        viewModel.getFinishEvent().observe(this, o -> finish());
    }

    /**
     * Runs before super.onCreate, e.g. for window features that must precede the content view.
     */
    protected void beforeOnCreate() {
    }

    public void initStatusBar() {
    }

    public abstract int initContentView(Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initParam() {
    }

    public void initData() {
    }

    public void initView() {
    }

    protected void afterInit() {
    }

    /**
     * Registers the screen's observers; WeiWoBaseActivity calls it once onCreate's setup is done.
     */
    public void initViewObservable() {
    }

    @Override
    public void onBackPressed() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible() && ((BaseFragment<?, ?>) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Reports the soft keyboard being shown or hidden, with its height in pixels, from the
     * visible part of the window.
     */
    public void addSoftKeyboardChangedListener(OnSoftKeyboardStateChangedListener listener) {
        softKeyboardListeners.add(listener);
        if (softKeyboardLayoutListener != null) {
            return;
        }
        final View decorView = getWindow().getDecorView();
        softKeyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decorView.getWindowVisibleDisplayFrame(visible);
                int screenHeight = decorView.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                boolean isShow = keyboardHeight > screenHeight / 4;
                if (isShow != shown) {
                    shown = isShow;
                    for (OnSoftKeyboardStateChangedListener l : new ArrayList<>(softKeyboardListeners)) {
                        l.OnSoftKeyboardStateChanged(isShow, isShow ? keyboardHeight : 0);
                    }
                }
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(softKeyboardLayoutListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (softKeyboardLayoutListener != null) {
            getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(softKeyboardLayoutListener);
        }
        AppManager.getAppManager().removeActivity(this);
    }

    public interface OnSoftKeyboardStateChangedListener {
        void OnSoftKeyboardStateChanged(boolean isKeyBoardShow, int keyboardHeight);
    }
}
