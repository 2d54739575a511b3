/*
 * Screen for uploading photos tied to the record whose id arrives as the intent extra "id". It
 * hosts TYKPhotoFragment and turns the TYKPhotoViewModel's LiveData events into UI work: a loading
 * dialog, toasts, the gallery picker, the camera, a full-size photo dialog and a delete
 * confirmation. Picker and camera results come back through onActivityResult, which hands them
 * with the id to the view model for compression and upload. Permissions are only checked here;
 * when one is missing the user is told to enable it in the app's permission settings.
 */
package com.mc.resourcesv2.view.photo.tyk;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ActivityUtils;
import com.mc.resourcesv2.utils.PermissionUtils;
import com.mc.resourcesv2.view.photo.ShowPhoto;

/**
 * @Describe 上传照片页面
 */
public class TYKPhotoActivity extends BaseAppCompatActivity {

    /**
     * Request codes that handleActivityResult switches on to tell a camera capture from a gallery
     * pick.
     */
    public final static int ACTION_IMAGE = 0;
    public final static int ACTION_SELECT_IMAGE = 1;

    private TYKPhotoViewModel viewModel;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_tyk_photo);
        setupViewFragment();

        // Activity scope keeps the instance across configuration changes and shares it with
        // anything else that fetches it from this activity.
        viewModel = ViewModelProviders.of(this).get(TYKPhotoViewModel.class);
        viewModel.showLoadingEvent.observe(this, isShow -> {
            if (isShow == null) {
                return;
            }
            if (isShow) {
                showDialog();
            } else {
                dismissDialog();
            }
        });
        viewModel.showTipsEvent.observe(this, this::baseToast);
        viewModel.albumEvent.observe(this, value -> {
            if (value == null) {
                return;
            }
            // The event's Uri goes in as EXTRA_OUTPUT; if the picker returns no data Uri,
            // handleActivityResult falls back to this same Uri.
            if (PermissionUtils.verificationPermission(READ_EXTERNAL_STORAGE)) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, value);
                startActivityForResult(intent, ACTION_SELECT_IMAGE);
            } else {
                baseToast("没有读写手机存储权限，请在应用权限管理中开启");
            }
        });
        viewModel.shotEvent.observe(this, value -> {
            if (value == null) {
                return;
            }
            // The camera writes into the event's Uri, the grant flag letting the receiving app
            // write there; the result path then reads FileUtil.getTempPicturesFile.
            if (PermissionUtils.verificationPermission(CAMERA)) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, value);
                startActivityForResult(intent, ACTION_IMAGE);
            } else {
                baseToast("没有相机权限，请在应用权限管理中开启");
            }
        });
        viewModel.lookEvent.observe(this, value -> {
            if (value == null) {
                return;
            }
            new ShowPhoto(this, value).show();
        });
        viewModel.deleteEvent.observe(this, value -> {
            if (value == null) {
                return;
            }
            CommonDialog.newInstance().setTitle("提示").setContent("确认删除该图片吗？")
                    .setNegative("取消").setPositive("确定").setListener((dialog, which) -> {
                // Only a which value of 0 from the confirm dialog sends the delete request.
                if (which == 0) {
                    viewModel.deletePhoto(value);
                }
            }).show(getFragmentManager());
        });
    }

    private void setupViewFragment() {
        TYKPhotoFragment fragment =
                (TYKPhotoFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.activity_tyk_photo);
        // An existing fragment in the container, as after recreation, is reused so a second copy
        // isn't added.
        if (fragment == null) {
            fragment = TYKPhotoFragment.newInstance(getIntent().getStringExtra("id"));
            ActivityUtils.replaceFragmentInActivity(
                    getSupportFragmentManager(), fragment, R.id.activity_tyk_photo);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, cancelled ones included, is forwarded; the view model filters by request
        // code and RESULT_CANCELED.
        viewModel.handleActivityResult(requestCode, resultCode, data, getIntent().getStringExtra("id"));
    }

    /**
     * 返回
     *
     * @param view
     */
    public void onBack(View view) {
        finish();
    }
}
