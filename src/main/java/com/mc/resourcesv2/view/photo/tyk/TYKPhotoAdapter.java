/*
 * GridView adapter over the photo strings, where position 0 is the capture cell and the rest are
 * photo URLs. Each cell's binding gets a new TYKPhotoItemViewModel, and taps become view model
 * events. Position 0 posts shotEvent with a temp Uri, other positions post lookEvent, and long
 * presses on them post deleteEvent. notifyAdapter swaps in a new list and redraws.
 */
package com.mc.resourcesv2.view.photo.tyk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obvibex.oss2.databinding.IncreaseItemTykPhotoBinding;
import com.mc.resourcesv2.utils.FileUtil;

import java.util.ArrayList;

/**
 * @Describe 照片适配器
 */
public class TYKPhotoAdapter extends BaseAdapter {

    private ArrayList<String> list;
    private LifecycleOwner mLifecycleOwner;
    private TYKPhotoViewModel viewModel;

    public TYKPhotoAdapter(ArrayList<String> list, LifecycleOwner lifecycleOwner, TYKPhotoViewModel viewModel) {
        this.list = list;
        this.mLifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewDataBinding bind;
        // A recycled view already carries its binding, which DataBindingUtil recovers instead of
        // inflating again.
        if (view == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            bind = IncreaseItemTykPhotoBinding.inflate(layoutInflater, viewGroup, false);
        } else {
            bind = DataBindingUtil.getBinding(view);
        }
        // Listeners below are set again on every call so a recycled cell acts on its current
        // position, not the one it was first built for.
        String photo = list.get(i);
        ((IncreaseItemTykPhotoBinding) bind).setViewmodel(new TYKPhotoItemViewModel(photo));
        ((IncreaseItemTykPhotoBinding) bind).photo.setOnClickListener(view1 -> {
            if (i == 0) {
                viewModel.shotEvent.setValue(FileUtil.getTempPicturesUri());
            } else {
                viewModel.lookEvent.setValue(list.get(i));
            }
        });
        ((IncreaseItemTykPhotoBinding) bind).photo.setOnLongClickListener(v -> {
            if (i != 0) {
                viewModel.deleteEvent.setValue(list.get(i));
                return true;
            }
            // Returning false leaves a long press on the capture cell unconsumed.
            return false;
        });
        bind.setLifecycleOwner(mLifecycleOwner);
        // Applies the new item view model now, so a recycled cell doesn't briefly show its
        // previous photo.
        bind.executePendingBindings();
        return bind.getRoot();
    }

    public void notifyAdapter(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
