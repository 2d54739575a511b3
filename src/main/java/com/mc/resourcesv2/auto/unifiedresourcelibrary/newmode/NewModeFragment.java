/*
 * Shows the new-mode layout through data binding, using a view model that the activity injects
 * with setViewModel before the view is created. Once the activity exists, the fragment sets the
 * title bar with a menu callback and asks the view model to load the model. The popup menu sends
 * its two entries to the view model's flip and frame-exchange actions.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obvibex.oss2.databinding.IncreaseFragmentNewModeBinding;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class NewModeFragment extends BaseFragment {

    private NewModeViewModel viewModel;

    public static NewModeFragment newInstance() {
        Bundle args = new Bundle();
        NewModeFragment fragment = new NewModeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final IncreaseFragmentNewModeBinding binding = IncreaseFragmentNewModeBinding.inflate(inflater, container, false);
        // The view model must already be set at this point, or the binding receives null.
        binding.setViewmodel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setSdkTitle("正面", this::onShowMenu);
        // This depends on setViewModel having run; the activity calls it right after it finds or
        // adds this fragment.
        viewModel.getModel();
    }

    public void onShowMenu(View view) {
        ArrayList<HashMap<String, Object>> menu = new ArrayList<>();
        menu.add(getMenu("正面/反面"));
        menu.add(getMenu("子框对调"));
        // Each menu item is a map with its title under the "text" key, which is the form the popup
        // takes.
        new PopupDialog(context, menu).setListener((popupWindow, text) -> {
            popupWindow.dismiss();
            // Tab characters are removed before the text is compared with the titles; text that
            // matches neither title does nothing.
            if ("正面/反面".equals(text.replace("\t", ""))) {
                viewModel.onFlip();
            } else if ("子框对调".equals(text.replace("\t", ""))) {
                viewModel.onExchangeFrame();
            }
        }).showAsDropDown(view);
    }

    private HashMap<String, Object> getMenu(String title) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("text", title);
        return hashMap;
    }

    public void setViewModel(NewModeViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
