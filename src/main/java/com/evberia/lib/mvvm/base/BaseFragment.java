package com.evberia.lib.mvvm.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the MVVM fragments. The layout comes from initContentView and is inflated with data
 * binding; once the view exists the view model (second type argument) is created, given the
 * binding and the hosting activity as context, and bound under initVariableId. Then
 * registorUIChangeLiveDataCallBack, initData, initView and initViewObservable run.
 */
public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    protected final String TAG = getClass().getSimpleName();

    protected V binding;

    protected VM viewModel;

    public Context context;

    public Activity activity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = getActivity();
        this.context = this.activity != null ? this.activity : context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, initContentView(inflater, container, savedInstanceState), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewDataBinding();
        registorUIChangeLiveDataCallBack();
        initData();
        initView();
        initViewObservable();
    }

    @SuppressWarnings("unchecked")
    private void initViewDataBinding() {
        viewModel = (VM) new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(BaseActivity.viewModelClass(getClass()));
        viewModel.attach(context, activity instanceof BaseActivity ? (BaseActivity) activity : null, this, binding);
        binding.setVariable(initVariableId(), viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(viewModel);
    }

    /**
     * Carries out the view model's startActivity and finish requests on the hosting activity.
     */
    protected void registorUIChangeLiveDataCallBack() {
        viewModel.getStartActivityEvent().observe(getViewLifecycleOwner(), params -> {
            Intent intent = new Intent(context, (Class<?>) params.get(UIChangeViewModel.CLASS));
            Bundle bundle = (Bundle) params.get(UIChangeViewModel.BUNDLE);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            startActivity(intent);
        });
        viewModel.getFinishEvent().observe(getViewLifecycleOwner(), o -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    public abstract int initVariableId();

    public void initData() {
    }

    public void initView() {
    }

    public void initViewObservable() {
    }

    /**
     * The activity this fragment is attached to, or null when detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Offered the back press by BaseActivity while visible; true when the fragment handled it.
     */
    public boolean onBackPressed() {
        return false;
    }
}
