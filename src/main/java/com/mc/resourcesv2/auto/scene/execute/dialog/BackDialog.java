/*
 * A dialog for returning a work order with a description and up to two photos. Prefilled server
 * images come from the order's "imageNames" list, and new photos come from the camera. The work
 * order map is passed in through newInstance and unpacked in initData. Photos taken are processed
 * into files through onActivityResult and recorded in photoMap. A confirmation prompt then hands
 * the description and photoMap to the DialogContract listener and closes the dialog.
 */
package com.mc.resourcesv2.auto.scene.execute.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.ImageDialog;
import com.mc.resourcesv2.auto.scene.create.dialog.SelectDialog;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.PermissionUtils;
import com.mc.resourcesv2.values.Urls;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class BackDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Request codes for the two camera launches, matched again in onActivityResult. Slot 1 stores
     * its photo under "image3" and slot 2 under "image4".
     */
    private static final int ACTION_IMAGE1 = 0x000, ACTION_IMAGE2 = 0x001;
    /**
     * Output location given to the camera. It is kept in a field so onActivityResult can fall back
     * to it when the result intent carries no data.
     */
    private Uri photoUri;

    private ImageView photo1Iv, photo2Iv;
    private EditText descriptionEt;

    private HashMap<String, Object> workOrderMap;
    /**
     * Keys "image3" and "image4" hold either a server URL (prefilled) or a local absolute file
     * path (captured). This map is what onBack finally receives.
     */
    private HashMap<String, String> photoMap;

    private DialogContract dialogContract;

    /**
     * Returns this for chaining. With no listener set, confirming only dismisses the dialog.
     */
    public BackDialog setListener(DialogContract dialogContract) {
        this.dialogContract = dialogContract;
        return this;
    }

    @Override
    public void show(FragmentManager manager) {
        show(manager, BackDialog.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.customDialog);
    }

    /**
     * The map travels as a serializable argument under "map", which initData reads back.
     */
    public static BackDialog newInstance(HashMap<String, Object> map) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("map", map);
        BackDialog dialog = new BackDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_execute_marking_back;
    }

    @Override
    public void initView() {
        photo1Iv = baseView.findViewById(R.id.dialog_execute_marking_back_image1);
        photo2Iv = baseView.findViewById(R.id.dialog_execute_marking_back_image2);
        descriptionEt = baseView.findViewById(R.id.dialog_execute_marking_back_description);
    }

    @Override
    public void initData() {
        photoMap = new HashMap<>();
        // Without arguments the map is empty, so getFileName would produce names such as
        // "null_null_3.jpg".
        if (getArguments() != null)
            workOrderMap = GsonUtils.objectToMap(getArguments().getSerializable("map"));
        else
            workOrderMap = new HashMap<>();
    }

    @Override
    public void initListener() {
        baseView.findViewById(R.id.dialog_execute_marking_back_close).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_marking_back_confirm).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_marking_back_image1).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_execute_marking_back_image2).setOnClickListener(this);
    }

    /**
     * Needs initData to have run already, since it reads workOrderMap and photoMap.
     */
    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Object object = workOrderMap.get("imageNames");
        if (object != null) {
            // Only the third and fourth comma-separated names are used. For "a.jpg,b.jpg,c.jpg"
            // only image3 is set, to Urls.main + "upload/c.jpg". Any count other than 3 or 4
            // leaves both slots empty.
            String[] images = object.toString().split(",");
            if (images.length == 3) {
                photoMap.put("image3", Urls.main + "upload/" + images[2]);
            } else if (images.length == 4) {
                photoMap.put("image3", Urls.main + "upload/" + images[2]);
                photoMap.put("image4", Urls.main + "upload/" + images[3]);
            }
        }
        // Disk and memory caches are skipped so a reloaded or replaced image is not served stale.
        if (photoMap.get("image3") != null)
            Glide.with(context).load(photoMap.get("image3")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo1Iv);
        if (photoMap.get("image4") != null)
            Glide.with(context).load(photoMap.get("image4")).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo2Iv);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case ACTION_IMAGE1:
                if (resultCode != Activity.RESULT_CANCELED) {
                    // A camera given EXTRA_OUTPUT may return a null intent or no data URI, so
                    // photoUri is used instead. A cancelled capture leaves the previous photo in
                    // place.
                    File file = ImageUtils.pictureProcessing((intent == null || intent.getData() == null) ? photoUri : intent.getData(), getFileName(3));
                    if (file != null) {
                        photoMap.put("image3", file.getAbsolutePath());
                        Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo1Iv);
                    } else {
                        baseToast("图片保存失败");
                    }
                }
                break;
            case ACTION_IMAGE2:
                if (resultCode != Activity.RESULT_CANCELED) {
                    // Same as slot 1, but the file gets number 4 and is stored under "image4".
                    File file = ImageUtils.pictureProcessing((intent == null || intent.getData() == null) ? photoUri : intent.getData(), getFileName(4));
                    if (file != null) {
                        photoMap.put("image4", file.getAbsolutePath());
                        Glide.with(context).load(file).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo2Iv);
                    } else {
                        baseToast("图片保存失败");
                    }
                }
                break;
        }
    }

    /**
     * Builds the saved photo's name from the order. For resLogicName "pole", workOrderNo "W1" and
     * number 3 it gives "pole_W1_3.jpg". Retaking a photo therefore reuses the same name.
     */
    private String getFileName(int number) {
        return workOrderMap.get("resLogicName") +
                "_" +
                workOrderMap.get("workOrderNo") +
                "_" +
                number +
                ".jpg";
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        // Holder for the camera intent, so the SelectDialog lambdas can set it even though lambdas
        // may only capture effectively final locals.
        AtomicReference<Intent> aIntent = new AtomicReference<>();
        if (id == R.id.dialog_execute_marking_back_close) {
            dismiss();
        } else if (id == R.id.dialog_execute_marking_back_confirm) {
            CommonDialog.newInstance()
                    .setTitle("提示")
                    .setContent("确认回单吗？")
                    .setNegative("取消")
                    .setPositive("确定")
                    .setListener((dialogFragment, i) -> {
                        // Only a listener result of 0 submits. The description and photos are
                        // passed as they are, even if empty.
                        if (i == 0) {
                            if (dialogContract != null) {
                                dialogContract.onBack(descriptionEt.getText().toString(), photoMap);
                            }
                            dismiss();
                        }
                    })
                    .show(getLifecycleActivity().getFragmentManager());
        } else if (id == R.id.dialog_execute_marking_back_image1) {

            // An empty slot goes straight to the camera. Once a photo exists, SelectDialog's
            // choice 1 retakes it and choice 2 shows the current image in ImageDialog.
            if (photoMap.get("image3") == null) {

                if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                    aIntent.set(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                    photoUri = ImageUtils.getUri();
                    aIntent.get().putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(aIntent.get(), ACTION_IMAGE1);
                } else {
                    baseToast("没有相机权限，请在权限管理中开启");
                }

            } else {
                SelectDialog.newInstance()
                        .setListener((i, i1) -> {
                            if (i == 1) {
                                if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                                    aIntent.set(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                                    photoUri = ImageUtils.getUri();
                                    aIntent.get().putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    startActivityForResult(aIntent.get(), ACTION_IMAGE1);
                                } else {
                                    baseToast("没有相机权限，请在权限管理中开启");
                                }
                            } else if (i == 2) {
                                ImageDialog.newInstance(photoMap.get("image3")).show(getChildFragmentManager());
                            }
                        })
                        .show(getChildFragmentManager());
            }

        } else if (id == R.id.dialog_execute_marking_back_image2) {

            // Same flow as slot 1, using "image4" and ACTION_IMAGE2.
            if (photoMap.get("image4") == null) {

                if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                    aIntent.set(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                    photoUri = ImageUtils.getUri();
                    aIntent.get().putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                    startActivityForResult(aIntent.get(), ACTION_IMAGE2);
                } else {
                    baseToast("没有相机权限，请在权限管理中开启");
                }

            } else {
                SelectDialog.newInstance()
                        .setListener((i, i1) -> {
                            if (i == 1) {
                                if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                                    aIntent.set(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
                                    photoUri = ImageUtils.getUri();
                                    aIntent.get().putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                                    startActivityForResult(aIntent.get(), ACTION_IMAGE2);
                                } else {
                                    baseToast("没有相机权限，请在权限管理中开启");
                                }
                            } else if (i == 2) {
                                ImageDialog.newInstance(photoMap.get("image4")).show(getChildFragmentManager());
                            }
                        })
                        .show(getChildFragmentManager());
            }

        }

    }

    /**
     * Receives the entered description and the photoMap, with the "image3"/"image4" entries as
     * URLs or local paths.
     */
    public interface DialogContract {
        void onBack(String description, HashMap<String, String> photoMap);
    }

}
