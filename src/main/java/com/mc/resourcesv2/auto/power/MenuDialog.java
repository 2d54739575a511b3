package com.mc.resourcesv2.auto.power;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseDialogPowerManagementBinding;
import com.mc.resourcesv2.utils.ApplicationValue;

/**
 * The section menu of the power management screen: one check box per section (type1..type4 of
 * the view model), preset from what is on screen; confirm shows the checked sections
 * (PowerManagementViewModel.onMenuSave), cancel leaves them as they were.
 */
public class MenuDialog extends DialogFragment {

    private IncreaseDialogPowerManagementBinding binding;
    private PowerManagementViewModel viewModel;
    /** The screen that opened the menu. */
    private PowerManagementNavigator navigator;

    /**
     * setViewModel must be called before the dialog is shown.
     */
    public static MenuDialog newInstance() {
        MenuDialog fragment = new MenuDialog();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public MenuDialog setViewModel(PowerManagementViewModel viewModel) {
        this.viewModel = viewModel;
        return this;
    }

    public MenuDialog setNavigator(PowerManagementNavigator navigator) {
        this.navigator = navigator;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, ApplicationValue.isOperation ? R.style.ModelBlueDialog : R.style.ModelRedDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IncreaseDialogPowerManagementBinding.inflate(inflater, container, false);
        binding.setViewmodel(viewModel);
        binding.type1.setChecked(viewModel.type1Checked.get());
        binding.type2.setChecked(viewModel.type2Checked.get());
        binding.type3.setChecked(viewModel.type3Checked.get());
        binding.type4.setChecked(viewModel.type4Checked.get());
        final boolean was1 = viewModel.type1Checked.get();
        final boolean was2 = viewModel.type2Checked.get();
        final boolean was3 = viewModel.type3Checked.get();
        final boolean was4 = viewModel.type4Checked.get();
        binding.type1.setOnCheckedChangeListener((v, checked) -> viewModel.type1Checked.set(checked));
        binding.type2.setOnCheckedChangeListener((v, checked) -> viewModel.type2Checked.set(checked));
        binding.type3.setOnCheckedChangeListener((v, checked) -> viewModel.type3Checked.set(checked));
        binding.type4.setOnCheckedChangeListener((v, checked) -> viewModel.type4Checked.set(checked));
        binding.cancel.setOnClickListener(v -> {
            viewModel.type1Checked.set(was1);
            viewModel.type2Checked.set(was2);
            viewModel.type3Checked.set(was3);
            viewModel.type4Checked.set(was4);
            dismiss();
        });
        binding.confirm.setOnClickListener(v -> {
            viewModel.onMenuSave();
            dismiss();
        });
        return binding.getRoot();
    }

    /**
     * Uses the class name as the fragment tag.
     */
    public void show(FragmentManager manager) {
        show(manager, MenuDialog.class.getName());
    }
}
