/*
 * Hosts the worker order history screen. It puts a WorkerOrderHistoryFragment into the layout
 * container, reusing one the fragment manager already holds, then builds a
 * WorkerOrderHistoryPresenterImpl around that fragment and the intent's "type" extra.
 */
package com.mc.resourcesv2.auto.search.worker.history;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;

public class WorkerOrderHistoryActivity extends BaseAppCompatActivity {

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_worker_order_history);

        // After recreation the fragment manager restores the fragment on its own, so looking it up
        // first keeps a second copy from being added to the same container.
        WorkerOrderHistoryFragment workerOrderHistoryFragment = (WorkerOrderHistoryFragment) getSupportFragmentManager().findFragmentById(R.id.activity_worker_order_history);
        if (workerOrderHistoryFragment == null) {
            workerOrderHistoryFragment = WorkerOrderHistoryFragment.newInstance();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_worker_order_history, workerOrderHistoryFragment);
            transaction.commit();
        }

        // This is null when the launching intent carries no "type" extra.
        final String type = getIntent().getStringExtra("type");

        new WorkerOrderHistoryPresenterImpl(workerOrderHistoryFragment, type);
    }
}
