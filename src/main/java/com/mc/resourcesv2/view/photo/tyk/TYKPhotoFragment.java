/*
 * Photo grid fragment that binds its layout to TYKPhotoViewModel and colors its main view and
 * title blue or red from ApplicationValue.isOperation. It installs an empty TYKPhotoAdapter and
 * asks the view model for the photos of the record id it was created with. Its title menu opens a
 * popup whose choice asks the view model for a gallery pick.
 */
package com.mc.resourcesv2.view.photo.tyk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseFragmentTykPhotoBinding;
import com.mc.resourcesv2.base.BaseFragment;
import com.mc.resourcesv2.utils.ApplicationValue;

import java.util.ArrayList;

/**
 * @Describe 照片页面
 */
public class TYKPhotoFragment extends BaseFragment {

    private IncreaseFragmentTykPhotoBinding binding;
    private TYKPhotoViewModel viewModel;

    /**
     * The id travels in the arguments bundle, so it survives the fragment being recreated.
     */
    public static TYKPhotoFragment newInstance(String id) {
        TYKPhotoFragment fragment = new TYKPhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = IncreaseFragmentTykPhotoBinding.inflate(inflater, container, false);
        viewModel = ViewModelProviders.of(getLifecycleActivity()).get(TYKPhotoViewModel.class);
        binding.setViewmodel(viewModel);
        // A lifecycle owner is needed for the layout's LiveData expressions to update when their
        // values change.
        binding.setLifecycleOwner(getLifecycleActivity());
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ApplicationValue.isOperation) {
            binding.main.setBackgroundResource(R.color.back_color_blue);
            binding.title.setBackgroundResource(R.color.back_color_blue);
            binding.titleMenu.setTextColor(ContextCompat.getColor(context, R.color.back_color_blue));
        } else {
            binding.main.setBackgroundResource(R.color.back_color_red);
            binding.title.setBackgroundResource(R.color.back_color_red);
            binding.titleMenu.setTextColor(ContextCompat.getColor(context, R.color.back_color_red));
        }
        // Starts empty; TYKPhotoBindings.setItemPhoto refills it whenever the bound photo list
        // changes.
        binding.grid.setAdapter(new TYKPhotoAdapter(new ArrayList<>(0),
                getLifecycleActivity(), viewModel));

        setSdkTitle("照片", v -> showPopupDialog(v, "选择照片", v1 -> viewModel.onAlbum()));

        // Reads the id stored by newInstance; the reply is appended after the "拍照" entry already
        // in the list.
        viewModel.getPhotoList(getArguments().getString("id"));
    }
}
