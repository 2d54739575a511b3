/*
 * Hosts UploadInspectionFragment for a worker order, passing on the intent extras "id" and
 * "which", where "which" defaults to 0. Mode 0 hides the upload button and modes 1 and 2 show it.
 * After recreation the existing fragment is reused, otherwise a new one is added, and a presenter
 * is then built around it. The back and upload views call onBack and onUpload.
 */
package com.mc.resourcesv2.auto.inspection.upload;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAppCompatActivity;

public class UploadInspectionActivity extends BaseAppCompatActivity {
    private UploadInspectionFragment uploadInspectionFragment;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_upload_inspection);
        int which = getIntent().getIntExtra("which",0);
        if(which == 0){
            findViewById(R.id.activity_upload_patrol_upload).setVisibility(View.GONE);
        }else {
            findViewById(R.id.activity_upload_patrol_upload).setVisibility(View.VISIBLE);
        }
       // After recreation the FragmentManager restores the fragment, so it is looked up first to
       // avoid adding a second copy.
       uploadInspectionFragment = (UploadInspectionFragment)
                getSupportFragmentManager().findFragmentById(R.id.activity_upload_patrol);
        if (uploadInspectionFragment == null) {
            uploadInspectionFragment = UploadInspectionFragment.newInstance(getIntent().getStringExtra("id"),which);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activity_upload_patrol, uploadInspectionFragment);
            transaction.commit();
        }

        // A presenter is built on every creation, including when the fragment was restored, and
        // this activity keeps no reference to it.
        new UploadInspectionPresenterImpl(uploadInspectionFragment);

    }


    public void onBack(View view) {
        finish();
    }

    public void onUpload(View view) {
        // The fragment acts only in modes 1 and 2, which are the modes where this button is
        // visible.
        uploadInspectionFragment.upload();
    }
}
