/*
 * Shows the two inspection photos of one record and lets the user replace either one with a camera
 * capture or view it full size. newInstance packs the record and an online/offline flag into
 * arguments, initData turns them into detailsMap and state, and onActivityCreated loads each slot
 * with Glide, noting in photoMap whether the load worked. Tapping an empty or failed slot opens
 * the camera, while tapping a loaded slot opens SelectDialog, whose onSelect reply either retakes
 * the photo or opens ImageDialog. onActivityResult processes the capture and then either uploads
 * it (online) or keeps its local path (offline), storing the result in photoUrl. onDismiss hands
 * photoUrl to the DialogContract.
 */
package com.mc.resourcesv2.auto.inspection.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.bean.TYKPhotoBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.PermissionUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PhotoDialog extends BaseDialogFragment implements View.OnClickListener, SelectDialog.DialogContract {
    /**
     * Request codes for the camera intent; onActivityResult uses them to tell which slot (first or
     * second) the capture belongs to.
     */
    private static final int ACTION_IMAGE1 = 0;
    private static final int ACTION_IMAGE2 = 1;
    /**
     * Set from the host activity or parent fragment in onAttach, or by setListener; onDismiss
     * reports photoUrl to it.
     */
    private DialogContract dialogContract;

    private ImageView photo1Iv;
    private ImageView photo2Iv;
    /**
     * Results for the caller: "firstPhotoUrl"/"secondPhotoUrl" map to the uploaded URL when online
     * or the absolute file path when offline. Only slots replaced in this session get an entry.
     */
    private final HashMap<String, String> photoUrl = new HashMap<>();
    /**
     * Per-slot display state: "photo1"/"photo2" hold the current image source.
     * "hasPhoto1"/"hasPhoto2" are "1" once loaded and "0" after a failed load, and stay absent
     * while Glide is still loading.
     */
    private HashMap<String, String> photoMap;
    /**
     * The record given to newInstance, as a map, after cleanMap has turned its Double values into
     * strings.
     */
    private HashMap<String, Object> detailsMap;
    //当前拍摄图片操作位置
    private int pos;
    //状态 ： 0 在线  ，1 离线
    private int state;
    //图片路径
    private Uri photoUri;

    /**
     * The activity is checked before the parent fragment. A listener set earlier through
     * setListener is replaced only when one of them implements the contract.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof DialogContract) {
            dialogContract = (DialogContract) context;
        } else if (getParentFragment() instanceof DialogContract) {
            dialogContract = (DialogContract) getParentFragment();
        }
    }

    /**
     * Restores the camera output URI, because the fragment may be recreated while the camera app
     * is open and onActivityResult falls back to this URI.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
    }

    /**
     * Keeps photoUri across recreation so a capture started before it can still be found.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("photoUri", photoUri);
    }

    /**
     * Returns this so it can be chained after newInstance. An activity or parent fragment that
     * implements the contract overrides it at attach time.
     */
    public PhotoDialog setListener(DialogContract listener) {
        this.dialogContract = listener;
        return this;
    }

    /**
     * initData treats exactly "online" (or a null state) as online and any other string as
     * offline.
     */
    public static PhotoDialog newInstance(Serializable detailsInfo, String state) {
        Bundle args = new Bundle();
        args.putSerializable("details", detailsInfo);
        args.putString("state", state);
        PhotoDialog patrolPhotoDialog = new PhotoDialog();
        patrolPhotoDialog.setArguments(args);
        return patrolPhotoDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_patrol_photo;
    }

    @Override
    public void initView() {
        photo1Iv = baseView.findViewById(R.id.dialog_patrol_photo_photo1);
        photo2Iv = baseView.findViewById(R.id.dialog_patrol_photo_photo2);
    }

    /**
     * With no arguments the record stays empty and the state stays online.
     */
    @Override
    public void initData() {
        photoMap = new HashMap<>();
        detailsMap = new HashMap<>();
        state = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Numeric Double values are turned into strings by cleanMap, so getFileName prints an
            // id of 42.0 as "42".
            detailsMap = GsonUtils.objectToMap(bundle.getSerializable("details"));
            cleanMap(detailsMap);
            // For example, "online" gives 0 and "offline" gives 1.
            state = bundle.getString("state", "online").equals("online") ? 0 : 1;
        }
    }

    @Override
    public void initListener() {
        baseView.findViewById(R.id.dialog_patrol_photo_close).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_patrol_photo_apply).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_patrol_photo_photo1).setOnClickListener(this);
        baseView.findViewById(R.id.dialog_patrol_photo_photo2).setOnClickListener(this);
    }

    /**
     * Fills both slots once the dialog exists. Online mode reads the URL keys and offline mode
     * reads the local path keys; a missing key becomes an empty source. Caching is switched off so
     * a file rewritten at the same path is read fresh, and the error drawable is the add-photo
     * icon, so a slot that failed to load shows as an add button.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //去除背景
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        //添加图片
        if (state == 0) {
            photoMap.put("photo1", detailsMap.get("firstPhotoUrl") == null ? "" : detailsMap.get("firstPhotoUrl").toString());
            photoMap.put("photo2", detailsMap.get("secondPhotoUrl") == null ? "" : detailsMap.get("secondPhotoUrl").toString());
        } else if (state == 1) {
            photoMap.put("photo1", detailsMap.get("firstPhotoPath") == null ? "" : detailsMap.get("firstPhotoPath").toString());
            photoMap.put("photo2", detailsMap.get("secondPhotoPath") == null ? "" : detailsMap.get("secondPhotoPath").toString());
        }
        Glide.with(context)
                .load(photoMap.get("photo1"))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves Glide to show the error drawable. The "0" flag
                        // makes the next tap on this slot open the camera.
                        photoMap.put("hasPhoto1", "0");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The "1" flag makes the next tap open the retake/view menu instead of the
                        // camera.
                        photoMap.put("hasPhoto1", "1");
                        return false;
                    }
                })
                .error(ContextCompat.getDrawable(context, R.mipmap.ic_photo_add_max))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(photo1Iv);
        Glide.with(context)
                .load(photoMap.get("photo2"))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        photoMap.put("hasPhoto2", "0");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        photoMap.put("hasPhoto2", "1");
                        return false;
                    }
                })
                .error(ContextCompat.getDrawable(context, R.mipmap.ic_photo_add_max))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(photo2Iv);
    }

    /**
     * Any result except a cancel is processed. The image comes from the intent's data URI when one
     * is present, and otherwise from photoUri, which was passed as EXTRA_OUTPUT. pictureProcessing
     * writes it under getFileName(n). pos is set only when a file comes back, and it then selects
     * the slot for setPhoto and photoUrl.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTION_IMAGE1:
                // A cancelled capture changes nothing.
                if (resultCode != Activity.RESULT_CANCELED) {
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                    }
                    File file = ImageUtils.pictureProcessing(uri == null ? photoUri : uri, getFileName(1), false);
                    if (file != null) {
                        pos = 1;
                        if (state == 0)
                            uploadPhoto(file);
                        else if (state == 1)
                            uploadOfflinePhoto(file);
                    } else {
                        baseToast("图片保存失败");
                    }
                }
                break;
            case ACTION_IMAGE2:
                if (resultCode != Activity.RESULT_CANCELED) {
                    Uri uri = null;
                    if (data != null) {
                        uri = data.getData();
                    }
                    File file = ImageUtils.pictureProcessing(uri == null ? photoUri : uri, getFileName(2), false);
                    if (file != null) {
                        pos = 2;
                        if (state == 0)
                            uploadPhoto(file);
                        else if (state == 1)
                            uploadOfflinePhoto(file);
                    } else {
                        baseToast("图片保存失败");
                    }
                }
                break;
        }
    }

    /**
     * Close and apply both only dismiss, because reporting happens in onDismiss.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_patrol_photo_close:
            case R.id.dialog_patrol_photo_apply: {
                dismiss();
                break;
            }
            case R.id.dialog_patrol_photo_photo1: {
                // "0" means the load failed, so the camera opens directly. "1" opens the menu. An
                // absent flag means Glide has not finished, so the user is asked to wait.
                if (Objects.equals("0", photoMap.get("hasPhoto1"))) {
                    if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A new output URI for each launch, kept in photoUri for onActivityResult
                        // and for saved state.
                        photoUri = ImageUtils.getUri();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, ACTION_IMAGE1);
                    } else {
                        baseToast("没有相机权限，请在权限管理中开启");
                    }
                } else if (Objects.equals("1", photoMap.get("hasPhoto1"))) {
                    SelectDialog.newInstance(1).show(getChildFragmentManager(), "selectDialog");
                } else {
                    baseToast("正在加载图片，请稍候");
                }
                break;
            }
            case R.id.dialog_patrol_photo_photo2: {
                if (Objects.equals("0", photoMap.get("hasPhoto2"))) {
                    if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        photoUri = ImageUtils.getUri();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, ACTION_IMAGE2);
                    } else {
                        baseToast("没有相机权限，请在权限管理中开启");
                    }
                } else if (Objects.equals("1", photoMap.get("hasPhoto2"))) {
                    SelectDialog.newInstance(2).show(getChildFragmentManager(), "selectDialog");
                } else {
                    baseToast("正在加载图片，请稍候");
                }
                break;
            }
        }
    }

    /**
     * action 1 retakes the photo for slot type and action 2 shows the slot's current source in
     * ImageDialog. That source is the loaded URL, or the local path after a capture. Other values
     * of action or type do nothing.
     */
    @Override
    public void onSelect(int action, int type) {
        switch (action) {
            case 1: {
                if (type == 1) {
                    if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        photoUri = ImageUtils.getUri();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, ACTION_IMAGE1);
                    } else {
                        baseToast("没有相机权限，请在权限管理中开启");
                    }
                } else if (type == 2) {
                    if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        photoUri = ImageUtils.getUri();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                        startActivityForResult(intent, ACTION_IMAGE2);
                    } else {
                        baseToast("没有相机权限，请在权限管理中开启");
                    }
                }
                break;
            }
            case 2: {
                if (type == 1) {
                    ImageDialog.newInstance(photoMap.get("photo1")).show(getChildFragmentManager());
                } else if (type == 2) {
                    ImageDialog.newInstance(photoMap.get("photo2")).show(getChildFragmentManager());
                }
                break;
            }
        }
    }

    //离线图片上传
    private void uploadOfflinePhoto(File file) {
        setPhoto(file);
        //存储图片
        if (pos == 1) {
            photoUrl.put("firstPhotoUrl", file.getAbsolutePath());
        } else if (pos == 2) {
            photoUrl.put("secondPhotoUrl", file.getAbsolutePath());
        }
    }

    //上传拍照照片
    private void uploadPhoto(final File file) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/file/").create(NetService.class);
        RequestBody requestFileAppName = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", file.getName(), requestFileAppName)
                .addFormDataPart("userName", ApplicationValue.mUser)
                .addFormDataPart("sysName", "inspectionSys")
                .addFormDataPart("serviceId", "inspection")
                .build();
        HttpUtils.post(netService.TYKUploadImage("upload", body.parts()), new Observer<TYKPhotoBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull TYKPhotoBean tykPhotoBean) {
                dismissDialog();
                if (tykPhotoBean.getCode() == 200) {
                    // The slot is shown from the local file, so the server's copy is not
                    // downloaded again.
                    setPhoto(file);
                    String url = "http://203.0.113.10:8951/fastdfs/" + GsonUtils.objectToMap(tykPhotoBean.getData()).get("filePath");
                    //存储图片
                    if (pos == 1) {
                        photoUrl.put("firstPhotoUrl", url);
                    } else if (pos == 2) {
                        photoUrl.put("secondPhotoUrl", url);
                    }
                } else {
                    baseToast(tykPhotoBean.getMsg());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * pos picks the slot. The source is updated and the slot is marked loaded, so a later tap
     * opens the menu rather than the camera. Any other pos does nothing.
     */
    public void setPhoto(File file) {
        if (pos == 1) {
            photoMap.put("photo1", file.getAbsolutePath());
            photoMap.put("hasPhoto1", "1");
            Glide.with(context)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(photo1Iv);
        } else if (pos == 2) {
            //存储图片
            photoMap.put("photo2", file.getAbsolutePath());
            photoMap.put("hasPhoto2", "1");
            Glide.with(context)
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(photo2Iv);
        }
    }

    /**
     * For example, userCode "u1", insOrderId "7", id "42" and index 2 give
     * "u1/inspection_7_42_2.jpg". A missing record key prints as "null".
     */
    private String getFileName(int index) {
        return ApplicationValue.userCode + "/inspection_" + detailsMap.get("insOrderId") + "_" + detailsMap.get("id") + "_" + index + ".jpg";
    }


    /**
     * Receives photoUrl when the dialog is dismissed.
     */
    public interface DialogContract {
        void onPhoto(HashMap<String, String> photoUrl);
    }

    /**
     * Each Double with no fraction becomes a whole-number string, for example 42.0 gives "42",
     * while 3.5 gives "3.5". Only existing keys are overwritten, so the key set is never changed
     * during the loop. A value beyond the long range, such as 1e20, clamps to Long.MAX_VALUE,
     * which is not equal to it, so the value is stored as "1.0E20".
     */
    public void cleanMap(HashMap<String, Object> map) {
        for (String key : map.keySet()) {
            if (map.get(key) instanceof Double) {
                Object value = map.get(key);
                long intValue = Double.valueOf(value.toString()).longValue();
                double doubleValue = Double.parseDouble(value.toString());
                if (intValue == doubleValue) {
                    map.put(key, intValue + "");
                } else {
                    map.put(key, doubleValue + "");
                }
            }
        }
    }

    /**
     * Runs for every kind of dismissal and passes the map even when it is empty.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogContract != null) {
            dialogContract.onPhoto(photoUrl);
        }
    }
}
