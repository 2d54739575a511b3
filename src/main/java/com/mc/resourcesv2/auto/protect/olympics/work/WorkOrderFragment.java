/*
 * Shows a menu of four buttons, each opening another activity: the dispatch work order list, the
 * inspection list, the worker order search and the exception view. The binding is inflated in
 * onCreateView and the click listeners are attached in onActivityCreated, so the buttons respond
 * only after both have run. The inspection and exception screens receive the current protection id
 * from ApplicationValue. The search screen receives a fixed string in its "type" extra.
 */
package com.mc.resourcesv2.auto.protect.olympics.work;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obvibex.oss2.databinding.IncreaseWinterOlympicsWorkOrderFragBinding;
import com.mc.resourcesv2.auto.inspection.exception.look.LookExceptionActivity;
import com.mc.resourcesv2.auto.inspection.list.InspectionListActivity;
import com.mc.resourcesv2.auto.protect.olympics.work.dispatch.list.DispatchWorkOrderListActivity;
import com.mc.resourcesv2.auto.search.worker.WorkerOrderSearchActivity;
import com.mc.resourcesv2.base.BaseAppFragment;
import com.mc.resourcesv2.utils.ApplicationValue;

public class WorkOrderFragment extends BaseAppFragment {

    private IncreaseWinterOlympicsWorkOrderFragBinding mBinding;

    public static WorkOrderFragment newInstance() {

        return new WorkOrderFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        mBinding = IncreaseWinterOlympicsWorkOrderFragBinding.inflate(inflater, container, false);
        // Ties LiveData in the layout to the hosting activity's lifecycle rather than to the
        // fragment's view.
        mBinding.setLifecycleOwner(getLifecycleActivity());
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        mBinding.dispatch.setOnClickListener(v ->
            startActivity(new Intent(context, DispatchWorkOrderListActivity.class))
        );

        mBinding.inspection.setOnClickListener(v ->{
            Intent intent = new Intent(context, InspectionListActivity.class);
            // The id is read when the button is tapped, not when the listener is set, so a later
            // change in ApplicationValue is picked up.
            intent.putExtra("protectionId", ApplicationValue.getProtectionId());
            startActivity(intent);
        });

        mBinding.marking.setOnClickListener(v ->{
            Intent intent = new Intent(context,WorkerOrderSearchActivity.class);
            intent.putExtra("type", "comMarkOrderWinterOlympics");
            startActivity(intent);
        });

        mBinding.hidden.setOnClickListener(v ->{
            Intent intent = new Intent(context, LookExceptionActivity.class);
            intent.putExtra("protectionId", ApplicationValue.getProtectionId());
            startActivity(intent);
        });
    }
}
