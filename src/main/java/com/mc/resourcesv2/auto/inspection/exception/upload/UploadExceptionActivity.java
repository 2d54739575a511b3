/*
 * Shows a form for reporting, handling, ignoring or editing a hazard record kept in mapData, and
 * acts as the view side of a presenter contract. onCreate reads the type and state extras from the
 * intent. It then seeds mapData from a resource map, from scratch or from a passed record, and
 * initWork fills the fields, level buttons, address and photo strip from that record. Camera
 * photos are saved under per-slot file names and their paths are queued in newPhotoPathList. On
 * submit, the online path uploads the queued photos one at a time through the presenter and then
 * calls saveWork, while the offline path writes the record to the local database. Fields such as
 * type, state, isHandle and photoPos are shared across the callbacks, and setPhotoList must run
 * before any photo is added.
 */
package com.mc.resourcesv2.auto.inspection.exception.upload;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.inspection.db.InspectionDBManager;
import com.mc.resourcesv2.auto.inspection.dialog.ImageDialog;
import com.mc.resourcesv2.auto.inspection.dialog.SelectDialog;
import com.mc.resourcesv2.auto.inspection.exception.upload.item.LookExceptionItemActivity;
import com.mc.resourcesv2.auto.inspection.exception.upload.search.SearchExceptionResActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.PermissionUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/*------------------------------------------------
 * 上报隐患
 *
 * 基础页面
 * ------------------------------------------------*/
public class UploadExceptionActivity extends BaseAppCompatActivity implements UploadExceptionContract.UploadExceptionView,
        View.OnClickListener, BaseAdapter.OnItemClickListener, SelectDialog.DialogContract {

    /**
     * Set only through setPresenter. onCreate reads it right after creating the presenter
     * implementation, so it must already be set by then.
     */
    private UploadExceptionContract.UploadExceptionPresenter presenter;

    /**
     * Request codes passed to startActivityForResult and told apart in onActivityResult.
     */
    private static final int ACTION_IMAGE = 0;  //照片
    private static final int ACTION_RES = 1;    //选择资源
    private static final int ACTION_CODE = 2;   //搜索资源
    private static final int ACTION_SELECT_RES = 3; //选择资源

    private TextView resNameTv;                 //资源名称
    private ImageView addPhotoIv;               //添加图片
    private Button generalBt, seriousBt, majorBt, saveBt, //一般，严重，重大，保存
            handleBt, ignoreBt; //处理隐患，忽略隐患
    private EditText descriptionEt;             //描述
    private Spinner hiddenSp;                   //隐患类型
    private TextView addressTv; //地址

    //照片
    private RecyclerView photoRv;
    private BaseAdapter<HashMap<String, String>> photoAdapter;

    /**
     * Holds upload, upload_no_res, handle or revise. It chooses the buttons in onCreate and the
     * submit behaviour in onClick.
     */
    private String type;    //执行类型

    /**
     * Level string: 1 is general, 2 serious and 3 major, matching the three buttons. It is written
     * to the level key on submit.
     */
    private String exceptionState = "1";    //隐患等级
    /**
     * Output target handed to the camera, used when the result intent carries no uri.
     */
    private Uri photoUri;   //拍照uri
    /**
     * Backing list of the photo strip; each entry's path key is what gets displayed. It stays null
     * until setPhotoList runs.
     */
    private ArrayList<HashMap<String, String>> photoList;   //照片列表

    /**
     * One-based slot the next captured photo fills. It is the list size plus one to append, or the
     * tapped position plus one to retake. For example, retaking the first tile sets 1, so
     * updatePhotoList replaces index 0.
     */
    private int photoPos;

    /**
     * Failed inspection items read from noPassInsItemList and listed from the title menu.
     */
    private ArrayList<HashMap<String, Object>> itemList;

    /**
     * The record this screen edits. Every button reads and writes it, and it is what the presenter
     * or the database receives.
     */
    private HashMap<String, Object> mapData;    //隐患数据

    /**
     * Paths of photos taken in this session, in the order taken and without duplicates. Online
     * submission consumes it from the head.
     */
    private ArrayList<String> newPhotoPathList;

    /**
     * When present, photo names switch to the protection variant, the title menu offers the
     * resource search, and new records carry this id.
     */
    private String protectionId;
    /**
     * Lets the title menu open the resource search. Only the upload_no_res branch sets it.
     */
    private boolean selectRes = false;
    /**
     * 0 means online and 1 offline, taken from the state extra. It decides between presenter calls
     * and local database writes.
     */
    private int state = 0;
    /**
     * True when warningState is anything other than 0, including when the key is missing. It
     * limits the photo strip to viewing.
     */
    private boolean isHandle;

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_upload_exception);
        protectionId = getIntent().getStringExtra("protectionId");
        // Two title menus. With a protection id, the only entry opens the resource search. Without
        // one, the only entry lists the failed inspection items.
        if (protectionId != null) {
            setSdkTitle("隐患", v -> {
                // selectRes is read when the menu is tapped, so the type branch below has already
                // set it by then.
                if (!selectRes) return;

                ArrayList<HashMap<String, Object>> menuData = new ArrayList<>();
                HashMap<String, Object> map = new HashMap<>();
                map.put("text", "获取资源");
                menuData.add(map);

                PopupDialog popupDialog = new PopupDialog(context, menuData);
                popupDialog.setListener((window, itemStr) -> {
                    window.dismiss();
                    if ("获取资源".equals(itemStr)) {
                        Intent intent1 = new Intent(this, SearchExceptionResActivity.class);
                        intent1.putExtra("protectionId", protectionId);
                        // The result returns under ACTION_SELECT_RES and overwrites the resource
                        // fields of mapData.
                        startActivityForResult(intent1, ACTION_SELECT_RES);
                    }
                });
                popupDialog.showAsDropDown(v);
            });
        } else {
            setSdkTitle("隐患", v -> {
                ArrayList<HashMap<String, Object>> menuData = new ArrayList<>();
                HashMap<String, Object> map = new HashMap<>();
                map.put("text", "巡检项");
                menuData.add(map);

                PopupDialog popupDialog = new PopupDialog(context, menuData);
                popupDialog.setListener((window, itemStr) -> {
                    window.dismiss();
                    if ("巡检项".equals(itemStr)) {
                        // itemList is filled by setInspectionItem at the end of initWork.
                        if (itemList == null || itemList.isEmpty()) {
                            showTips("暂无巡检项");
                        } else {
                            Intent intent = new Intent(UploadExceptionActivity.this, LookExceptionItemActivity.class);
                            intent.putExtra("itemList", itemList);
                            startActivity(intent);
                        }
                    }
                });
                popupDialog.showAsDropDown(v);
            });
        }

        boolean isNoResType = "upload_no_res".equals(getIntent().getStringExtra("type"));
        // isNoResType tells the presenter whether the record starts without a resource.
        new UploadExceptionPresenterImpl(this, protectionId, isNoResType);
        resNameTv = findViewById(R.id.ac_upload_exception_res_name);
        addressTv = findViewById(R.id.ac_upload_exception_address);
        descriptionEt = findViewById(R.id.ac_upload_exception_description);
        photoRv = findViewById(R.id.ac_upload_exception_rv);
        generalBt = findViewById(R.id.ac_upload_exception_general);
        generalBt.setOnClickListener(this);
        seriousBt = findViewById(R.id.ac_upload_exception_serious);
        seriousBt.setOnClickListener(this);
        majorBt = findViewById(R.id.ac_upload_exception_major);
        majorBt.setOnClickListener(this);
        saveBt = findViewById(R.id.ac_upload_exception_save);
        saveBt.setOnClickListener(this);
        handleBt = findViewById(R.id.ac_upload_exception_handle);
        handleBt.setOnClickListener(this);
        ignoreBt = findViewById(R.id.ac_upload_exception_ignore);
        ignoreBt.setOnClickListener(this);
        addPhotoIv = findViewById(R.id.ac_upload_exception_photo_add);
        addPhotoIv.setOnClickListener(this);
        hiddenSp = findViewById(R.id.ac_upload_exception_hidden_type_sp);
        // The spinner entries come from the presenter. Entry 0 counts as no selection in the
        // submit checks, and the selected index is what gets stored as warningType.
        ArrayAdapter hiddenAdapter = new ArrayAdapter<>(this, R.layout.increase_item_obstacle_create_sp, presenter.getHiddenType());
        hiddenSp.setAdapter(hiddenAdapter);

        Intent intent = getIntent();
        // Any state value other than offline is treated as online.
        if ("offline".equals(intent.getStringExtra("state"))) {
            state = 1;
        } else {
            state = 0;
        }
        type = intent.getStringExtra("type");
        // Only these four types set up mapData and call initWork.
        if ("upload".equals(type)) {    //上报
            handleBt.setVisibility(View.VISIBLE);
            saveBt.setText("上报");
            HashMap resMap = GsonUtils.objectToMap(intent.getSerializableExtra("resMap"));
            mapData = new HashMap<>();
            // warningState 0 marks an open hazard, which initWork turns into isHandle false so
            // photos stay editable.
            mapData.put("warningState", "0");
            // Keys are renamed from the resource map: its resId becomes unionResId and its id
            // becomes resId. Likewise insOrderId becomes orderId and insOrderNo becomes orderNo.
            mapData.put("unionResId", resMap.get("resId"));
            mapData.put("resId", resMap.get("id"));
            mapData.put("resType", resMap.get("resType"));
            mapData.put("lon", resMap.get("lon"));
            mapData.put("lat", resMap.get("lat"));
            mapData.put("orderId", resMap.get("insOrderId"));
            mapData.put("addr", resMap.get("addr"));
            mapData.put("resName", resMap.get("resName"));
            mapData.put("orderNo", resMap.get("insOrderNo"));
            mapData.put("orderType", "1");
            if (protectionId != null) {
                mapData.put("protectionId", protectionId);
            }
            initWork();
        } else if ("upload_no_res".equals(type)) {  //无资源上报

            // No resource is known yet, so unionResId stays empty and the submit check asks the
            // user to pick one.
            selectRes = true;
            handleBt.setVisibility(View.VISIBLE);
            saveBt.setText("上报");
            mapData = new HashMap<>();
            mapData.put("warningState", "0");
            mapData.put("orderType", "1");
            if (protectionId != null) {
                mapData.put("protectionId", protectionId);
            }
            initWork();
        } else if ("handle".equals(type)) { //处理隐患
            // Handle mode shows Ignore instead of Handle, and Save submits the record as handled.
            handleBt.setVisibility(View.GONE);
            ignoreBt.setVisibility(View.VISIBLE);
            saveBt.setText("处理隐患");
            // The passed record is used as it is, and initWork restores the form from it.
            mapData = GsonUtils.objectToMap(intent.getSerializableExtra("mapData"));
            initWork();
        } else if ("revise".equals(type)) { //修改
            handleBt.setVisibility(View.GONE);
            saveBt.setText("保存");
            mapData = GsonUtils.objectToMap(intent.getSerializableExtra("mapData"));
            initWork();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTION_IMAGE) {
            // On a cancelled capture the pending photoUri is left unused.
            if (resultCode == RESULT_CANCELED) return;
            Uri uri = null;
            if (data != null) {
                uri = data.getData();
            }
            // The camera may return the image in the result intent or only write it to photoUri.
            // The processed file is named after slot photoPos, so a retake reuses the same name.
            File cropFile = ImageUtils.pictureProcessing((uri == null) ? photoUri : uri, getPhotoName(photoPos));
            if (cropFile != null) {
                // Placing the new entry relies on photoPos still holding the slot chosen before
                // the capture.
                presenter.addPhoto(cropFile);
            } else {
                baseToast("图片保存失败");
            }
        } else if (requestCode == ACTION_RES) { //选择资源
            if (resultCode == RESULT_OK && data != null) {
                HashMap<String, Object> objectMap = GsonUtils.objectToMap(data.getSerializableExtra("data"));
                // The picked resource map goes to the presenter as it is.
                presenter.insertWork(objectMap);
            }
        } else if (requestCode == ACTION_CODE) { //搜索资源
            if (data == null || data.getExtras() == null) return;
            // The scanned code arrives in the note extra and is looked up by the presenter.
            String qCode = data.getStringExtra("note");
            presenter.getResources(qCode);
        } else if (requestCode == ACTION_SELECT_RES) { //搜索资源
            if (data != null && data.getExtras() != null) {
                // Only the resource fields are replaced. The level, description and photos already
                // entered stay in mapData.
                HashMap<String, Object> dataMap = GsonUtils.objectToMap(data.getSerializableExtra("data"));
                mapData.put("unionResId", dataMap.get("resId"));
                mapData.put("resType", dataMap.get("resType"));
                mapData.put("lon", dataMap.get("lon"));
                mapData.put("lat", dataMap.get("lat"));
                mapData.put("resName", dataMap.get("resName"));
                if (mapData.get("resName") != null) {
                    resNameTv.setText(mapData.get("resName").toString());
                } else {
                    resNameTv.setText("");
                }
                // The picked resource's addr is used. Only when it has none is it looked up
                // from the new coordinates.
                mapData.put("addr", dataMap.get("addr"));
                if (mapData.get("addr") != null) {
                    addressTv.setText(mapData.get("addr").toString());
                } else if (mapData.get("lat") != null && mapData.get("lon") != null) {
                    // lat and lon may be stored as strings or as numbers, so both are converted
                    // with toString before parsing.
                    final LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(mapData.get("lat").toString()),
                            Double.parseDouble(mapData.get("lon").toString()));
                    // Reverse-geocodes around a point given in the AMap coordinate system with a
                    // radius of 100. The answer arrives later in the listener.
                    RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
                    GeocodeSearch regeocodeSearch = new GeocodeSearch(context);
                    regeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            // Only result code 1000 is taken as a found address; any other code
                            // blanks the field.
                            if (i == 1000) {
                                String addr = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                mapData.put("addr", addr);
                                addressTv.setText(addr);
                            } else {
                                addressTv.setText("");
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                    regeocodeSearch.getFromLocationAsyn(regeocodeQuery);
                } else {
                    addressTv.setText("");
                }
            }
        }
    }

    @Override
    public boolean isActive() {
        // Lets the presenter skip view updates once the screen is finishing.
        return !isFinishing();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ac_upload_exception_general) {
            // Each level button sets the level string and then redraws all three buttons.
            exceptionState = "1";
            setExceptionState();
        } else if (id == R.id.ac_upload_exception_serious) {
            exceptionState = "2";
            setExceptionState();
        } else if (id == R.id.ac_upload_exception_major) {
            exceptionState = "3";
            setExceptionState();
        } else if (id == R.id.ac_upload_exception_photo_add) {    //添加图片
            if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                // photoList must already be set by setPhotoList. With one photo shown this gives
                // slot 2, which updatePhotoList appends.
                photoPos = photoList.size() + 1;
                Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // A fresh uri is taken for each capture; onActivityResult falls back to it when
                // the camera returns no data uri.
                photoUri = ImageUtils.getUri();
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(photoIntent, ACTION_IMAGE);
            } else {
                baseToast("没有相机权限，请在权限管理中开启");
            }
        } else if (id == R.id.ac_upload_exception_save) { //保存
            // In handle mode, Save skips validation and sends the record as handled (warningState
            // 1).
            if ("handle".equals(type)) {    //处理隐患
                mapData.put("warningState", "1");
                presenter.handleException(mapData);
            } else {
                // Other modes require a resource, a spinner choice other than entry 0 and a
                // non-empty description. These are checked in that order, and only the first
                // failure is shown.
                if (mapData.get("unionResId") == null || "".equals(mapData.get("unionResId"))) {
                    showTips("请选择资源");
                    return;
                }
                if ("0".equals(hiddenSp.getSelectedItemPosition() + "")) {
                    showTips("请选择隐患类型");
                    return;
                }
                if ("".equals(descriptionEt.getText().toString())) {
                    showTips("请填写隐患描述");
                    return;
                }

                // The record stays open (warningState 0). The level, description and spinner index
                // are copied in just before sending, so for example the third spinner entry is
                // stored as "2".
                mapData.put("warningState", "0");
                mapData.put("level", exceptionState);
                mapData.put("warningDesc", descriptionEt.getText().toString());
                mapData.put("warningType", hiddenSp.getSelectedItemPosition() + "");

                // Online: queued photos are sent first, one per call, starting from the head.
                // uploadPhotosSuccess continues the chain and calls saveWork after the last
                // upload. With no new photos the record is saved at once.
                if (state == 0) {//在线
                    if (newPhotoPathList == null || newPhotoPathList.isEmpty()) {
                        presenter.saveWork(mapData);
                    } else {
                        File file = new File(newPhotoPathList.get(0));
                        presenter.uploadPhoto(file);
                    }
                } else if (state == 1) {//离线
                    // Offline: each path is matched to slot 1 or 2 through the file name from
                    // getPhotoName and stored in both the photo path key and the offline path key
                    // of that slot.
                    if (newPhotoPathList != null && !newPhotoPathList.isEmpty()) {
                        for (String path : newPhotoPathList) {
                            if (path.contains(getPhotoName(1))) {
                                mapData.put("firstPhotoPath", path);
                                mapData.put("firstOfflinePhotoPath", path);
                            } else if (path.contains(getPhotoName(2))) {
                                mapData.put("secondPhotoPath", path);
                                mapData.put("secondOfflinePhotoPath", path);
                            }
                        }
                    }
                    // needUpload 1 marks the stored record for a later upload.
                    mapData.put("needUpload", "1");
                    // Offline records are written only for "upload", "upload_no_res" and
                    // "revise". For any other type nothing is stored, yet the screen still
                    // finishes with RESULT_OK.
                    if ("upload".equals(type) || "upload_no_res".equals(type)) {
                        InspectionDBManager.getInstance().insertException(mapData);
                    } else if ("revise".equals(type)) {
                        // Revise updates the existing row addressed by the record's offlineId.
                        InspectionDBManager.getInstance().updateException(mapData.get("offlineId"), mapData);
                    }
                    setResult(RESULT_OK);
                    finish();
                }
            }
        } else if (id == R.id.ac_upload_exception_handle) {   //处理隐患
            // The Handle button runs the same checks as submit but creates the record already
            // handled (warningState 1). After that it follows the same online and offline routes.
            if (mapData.get("unionResId") == null || "".equals(mapData.get("unionResId"))) {
                showTips("请选择资源");
                return;
            }
            if ("0".equals(hiddenSp.getSelectedItemPosition() + "")) {
                showTips("请选择隐患类型");
                return;
            }
            if ("".equals(descriptionEt.getText().toString())) {
                showTips("请填写隐患描述");
                return;
            }

            mapData.put("warningState", "1");
            mapData.put("level", exceptionState);
            mapData.put("warningDesc", descriptionEt.getText().toString());
            mapData.put("warningType", hiddenSp.getSelectedItemPosition() + "");

            // Online: photos are uploaded first, then saveWork runs, exactly as on Save.
            if (state == 0) {//在线
                if (newPhotoPathList == null || newPhotoPathList.isEmpty()) {
                    presenter.saveWork(mapData);
                } else {
                    File file = new File(newPhotoPathList.get(0));
                    presenter.uploadPhoto(file);
                }
            } else if (state == 1) {//离线
                if (newPhotoPathList != null && !newPhotoPathList.isEmpty()) {
                    for (String path : newPhotoPathList) {
                        if (path.contains(getPhotoName(1))) {
                            mapData.put("firstPhotoPath", path);
                            mapData.put("firstOfflinePhotoPath", path);
                        } else if (path.contains(getPhotoName(2))) {
                            mapData.put("secondPhotoPath", path);
                            mapData.put("secondOfflinePhotoPath", path);
                        }
                    }
                }
                mapData.put("needUpload", "1");
                if ("upload".equals(type) || "upload_no_res".equals(type)) {
                    InspectionDBManager.getInstance().insertException(mapData);
                } else if ("revise".equals(type)) {
                    InspectionDBManager.getInstance().updateException(mapData.get("offlineId"), mapData);
                }
                setResult(RESULT_OK);
                finish();
            }
        } else if (id == R.id.ac_upload_exception_ignore) {   //忽略隐患
            // Ignore sends warningState 4 without validation; setExceptionWorkerOrderState labels
            // state 4 as ignored.
            mapData.put("warningState", "4");
            presenter.handleException(mapData);
        } else if (id == R.id.ac_upload_exception_select_res) {   //选择资源
            // Opens the same resource search as the title menu, and the result is handled under
            // ACTION_SELECT_RES.
            Intent intent = new Intent(this, SearchExceptionResActivity.class);
            intent.putExtra("protectionId", protectionId);
            startActivityForResult(intent, ACTION_SELECT_RES);
        }
    }

    @Override
    public void setPresenter(UploadExceptionContract.UploadExceptionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initWork(HashMap<String, Object> mapData) {
        // Replaces the whole record with the one the presenter supplies and redraws the form from
        // it.
        this.mapData = mapData;
        initWork();
    }

    /**
     * 根据mapData初始化页面
     */
    public void initWork() {
        // Runs first so numbers held as Double become strings. The string comparisons below, such
        // as warningState against "0", depend on this.
        cleanMap(mapData);
        isHandle = !"0".equals(mapData.get("warningState"));
        if (state == 0) {
            // Which presenter call builds the photo list depends on the online or offline flag.
            presenter.initPhotoList(mapData);
        } else if (state == 1) {
            presenter.initOfflinePhotoList(mapData);
        }

        if (mapData.get("warningType") != null) {
            // The presenter maps the stored warningType back to a spinner position.
            hiddenSp.setSelection(presenter.getHiddenType(mapData.get("warningType")));
        }
        if (mapData.get("warningDesc") != null) {
            descriptionEt.setText(mapData.get("warningDesc").toString());
        } else {
            descriptionEt.setText("");
        }
        if (mapData.get("level") != null) {
            // A stored level restores the selected button; a missing level falls back to general.
            exceptionState = mapData.get("level").toString();
        } else {
            exceptionState = "1";
        }
        if (mapData.get("resName") != null) {
            resNameTv.setText(mapData.get("resName").toString());
        } else {
            resNameTv.setText("");
        }
        // An empty addr string also triggers the lookup here, unlike after a resource pick.
        if (mapData.get("addr") != null && !"".equals(mapData.get("addr"))) {
            addressTv.setText(mapData.get("addr").toString());
        } else if (mapData.get("lat") != null && mapData.get("lon") != null) {
            final LatLonPoint latLonPoint = new LatLonPoint(Double.parseDouble(mapData.get("lat").toString()),
                    Double.parseDouble(mapData.get("lon").toString()));
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 100, GeocodeSearch.AMAP);
            GeocodeSearch regeocodeSearch = new GeocodeSearch(context);
            regeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i == 1000) {
                        String addr = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                        mapData.put("addr", addr);
                        addressTv.setText(addr);
                    } else {
                        addressTv.setText("");
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
            regeocodeSearch.getFromLocationAsyn(regeocodeQuery);
        } else {
            addressTv.setText("");
        }
        // setExceptionWorkerOrderState may lock Save for closed records, setExceptionState redraws
        // the level buttons from exceptionState, and setInspectionItem refreshes itemList.
        setExceptionWorkerOrderState();
        setExceptionState();
        setInspectionItem();
    }

    @Override
    public void setPhotoList(ArrayList<HashMap<String, String>> photoList) {
        // Keeps the presenter's list itself, so updatePhotoList edits the same list the adapter
        // shows.
        this.photoList = photoList;
        // The add button hides at two photos, in handle mode, or for a record that is not open.
        // Nothing in this class shows it again.
        if (photoList.size() >= 2 || "handle".equals(type)) {
            addPhotoIv.setVisibility(View.GONE);
        }
        if (isHandle) {
            addPhotoIv.setVisibility(View.GONE);
        }
        // Builds a new adapter on every call, so the strip is rebuilt whenever the presenter
        // supplies a list.
        photoAdapter = new BaseAdapter<HashMap<String, String>>(context, this.photoList, R.layout.increase_item_upload_exception) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, String> map, int position) {
                //点击由onItemClick处理
                holder.setClick();
                // Caching is off so that a retake saved under the same slot file name is not shown
                // from an older cached copy.
                Glide.with(context).load(map.get("path"))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .dontAnimate()
                        .into((ImageView) holder.getView(R.id.item_upload_exception_image));
            }
        };
        // Photos are laid out in a single horizontal row.
        photoRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter.setOnItemClickListener(this);
        photoRv.setAdapter(photoAdapter);
    }

    @Override
    public void updatePhotoList(HashMap<String, String> map) {
        // Each path is queued once. A retake of the same slot produces the same name, so it is not
        // uploaded twice.
        if (newPhotoPathList == null) newPhotoPathList = new ArrayList<>();
        if (!newPhotoPathList.contains(map.get("path"))) {
            newPhotoPathList.add(map.get("path"));
        }
        // For example, photoPos 1 with one photo replaces index 0, while photoPos 2 with one photo
        // appends.
        if (photoList.size() >= photoPos) {
            photoList.set(photoPos - 1, map);
        } else {
            photoList.add(map);
        }
        if (photoList.size() >= 2 || "handle".equals(type)) {
            addPhotoIv.setVisibility(View.GONE);
        }
        if (isHandle) {
            addPhotoIv.setVisibility(View.GONE);
        }
        // Refreshes the strip after the add button's visibility has been updated.
        photoAdapter.notifyAdapter(photoList);
    }

    @Override
    public void onSuccessful() {
        // Called by the presenter after a successful save or handle. The caller gets RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void uploadPhotosSuccess(String url, Object tag) {
        // The tag is matched as a substring of each slot's file name to decide which URL key to
        // fill. A tag that matches neither leaves both keys unchanged, but the queue still
        // advances.
        if (tag != null && getPhotoName(1).contains(tag.toString())) {
            mapData.put("firstPhotoUrl", url);
        } else if (tag != null && getPhotoName(2).contains(tag.toString())) {
            mapData.put("secondPhotoUrl", url);
        }
        // The finished upload is always the queue head, because uploads start from index 0 and run
        // one at a time.
        newPhotoPathList.remove(0);
        if (newPhotoPathList.isEmpty()) {
            // An empty queue means every photo URL is now in mapData, so the record itself is
            // saved.
            presenter.saveWork(mapData);
        } else {
            final File file = new File(newPhotoPathList.get(0));
            presenter.uploadPhoto(file);
        }
    }

    @Override
    public void showLoadingDialog() {
        showDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void showTips(String msg) {
        baseToast(msg);
    }

    /**
     * Closes with RESULT_CANCELED so the caller knows nothing was saved.
     */
    public void onBack(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onItemClick(View item, int position) {
        // Read-only records only open the full image. Editable ones open SelectDialog, whose
        // choice comes back through onSelect.
        if ("handle".equals(type) || isHandle) {   //看大图
            ImageDialog.newInstance(photoList.get(position).get("path")).show(getSupportFragmentManager());
        } else {
            SelectDialog.newInstance(position).show(getSupportFragmentManager());
        }
    }

    @Override
    public void onSelect(int action, int position) {
        // Action 1 retakes the photo at position, which becomes slot position plus one so
        // updatePhotoList replaces it. Action 2 opens it full size.
        if (action == 1) {
            if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                photoPos = position + 1;
                Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoUri = ImageUtils.getUri();
                photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(photoIntent, ACTION_IMAGE);
            } else {
                baseToast("没有相机权限，请在权限管理中开启");
            }
        } else if (action == 2) {
            ImageDialog.newInstance(photoList.get(position).get("path")).show(getSupportFragmentManager());
        }
    }

    //隐患处理状态
    private void setExceptionWorkerOrderState() {
        // States 1 to 6 are closed outcomes: each hides Handle and Ignore, relabels Save and makes
        // it unclickable with a gray background. State 0 or any other value leaves the buttons as
        // onCreate set them.
        if ("1".equals(mapData.get("warningState"))) {  //已处理
            handleBt.setVisibility(View.GONE);
            ignoreBt.setVisibility(View.GONE);
            saveBt.setText("已处理");
            saveBt.setClickable(false);
            saveBt.setBackgroundResource(R.drawable.bg_corners_gray_b2);
        } else if ("2".equals(mapData.get("warningState"))) {   //已转资源
            handleBt.setVisibility(View.GONE);
            ignoreBt.setVisibility(View.GONE);
            saveBt.setText("已转资源");
            saveBt.setClickable(false);
            saveBt.setBackgroundResource(R.drawable.bg_corners_gray_b2);
        } else if ("3".equals(mapData.get("warningState"))) {   //已转盯防
            handleBt.setVisibility(View.GONE);
            ignoreBt.setVisibility(View.GONE);
            saveBt.setText("已转盯防");
            saveBt.setClickable(false);
            saveBt.setBackgroundResource(R.drawable.bg_corners_gray_b2);
        } else if ("4".equals(mapData.get("warningState"))) {   //已忽略
            handleBt.setVisibility(View.GONE);
            ignoreBt.setVisibility(View.GONE);
            saveBt.setText("已忽略");
            saveBt.setClickable(false);
            saveBt.setBackgroundResource(R.drawable.bg_corners_gray_b2);
        } else if ("5".equals(mapData.get("warningState"))) {   //已转巡检计划
            handleBt.setVisibility(View.GONE);
            ignoreBt.setVisibility(View.GONE);
            saveBt.setText("已转巡检计划");
            saveBt.setClickable(false);
            saveBt.setBackgroundResource(R.drawable.bg_corners_gray_b2);
        } else if ("6".equals(mapData.get("warningState"))) {   //已转大修计划
            handleBt.setVisibility(View.GONE);
            ignoreBt.setVisibility(View.GONE);
            saveBt.setText("已转大修计划");
            saveBt.setClickable(false);
            saveBt.setBackgroundResource(R.drawable.bg_corners_gray_b2);
        }
    }

    //隐患等级状态
    private void setExceptionState() {
        // 0 is drawn like 1 (general). A value outside 0 to 3 leaves the three buttons unchanged.
        switch (exceptionState) {
            case "1":
            case "0":
                generalBt.setBackgroundResource(R.drawable.ic_execute_state_general);
                generalBt.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                seriousBt.setBackgroundResource(R.drawable.ic_execute_state_normal);
                seriousBt.setTextColor(ContextCompat.getColor(context, R.color.colorGray9C));
                majorBt.setBackgroundResource(R.drawable.ic_execute_state_normal);
                majorBt.setTextColor(ContextCompat.getColor(context, R.color.colorGray9C));
                break;
            case "2":
                generalBt.setBackgroundResource(R.drawable.ic_execute_state_normal);
                generalBt.setTextColor(ContextCompat.getColor(context, R.color.colorGray9C));
                seriousBt.setBackgroundResource(R.drawable.ic_execute_state_serious);
                seriousBt.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                majorBt.setBackgroundResource(R.drawable.ic_execute_state_normal);
                majorBt.setTextColor(ContextCompat.getColor(context, R.color.colorGray9C));
                break;
            case "3":
                generalBt.setBackgroundResource(R.drawable.ic_execute_state_normal);
                generalBt.setTextColor(ContextCompat.getColor(context, R.color.colorGray9C));
                seriousBt.setBackgroundResource(R.drawable.ic_execute_state_normal);
                seriousBt.setTextColor(ContextCompat.getColor(context, R.color.colorGray9C));
                majorBt.setBackgroundResource(R.drawable.ic_execute_state_major);
                majorBt.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                break;
        }
    }

    //巡检项
    private void setInspectionItem() {
        // Converts the raw noPassInsItemList value into the item list opened from the title menu.
        itemList = GsonUtils.objectToList(mapData.get("noPassInsItemList"));
    }

    private String getPhotoName(int pos) {
        // Protection records use one name per slot for each user. Other records include orderId
        // and resId, so orderId 12, resId 7 and slot 2 give userCode/warning_12_7_2.jpg. The same
        // name drives file saving, offline slot matching and upload tag matching.
        if (protectionId != null) {
            return ApplicationValue.userCode + "/warning/winter_olympics_" + pos + ".jpg";
        }
        return ApplicationValue.userCode + "/warning_" + mapData.get("orderId") + "_"
                + mapData.get("resId") + "_" + pos + ".jpg";
    }

    public void cleanMap(HashMap<String, Object> map) {
        // Replacing the value of an existing key is not a structural change to a HashMap, so the
        // iteration survives the put calls.
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object object = map.get(key);
            if (object instanceof Double) {
                // For example, 12.0 becomes "12" while 2.5 keeps its fraction as "2.5". Values
                // that are not Double are left unchanged.
                long value1 = Double.valueOf(object.toString()).longValue();
                double value2 = Double.parseDouble(object.toString());
                // Whole numbers become integer strings, also past the int range: 3.0E9 gives
                // "3000000000".
                if (value1 == value2) {
                    map.put(key, value1 + "");
                } else {
                    map.put(key, value2 + "");
                }
            }
        }
    }

}
