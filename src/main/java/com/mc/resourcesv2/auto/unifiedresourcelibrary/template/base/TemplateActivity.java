/*
 * Builds a resource entry form at runtime from a JSON template asset named by the launching
 * intent, then creates, updates, deletes or tags that resource through one shared POST call.
 * onCreate reads the intent extras into mapData, then the init steps build the menu and buttons
 * and inflate one row per template view, registering each input in editMap, editDateMap or
 * spinnerMap under its template key. Picker screens, the NFC tag reader and the bluetooth receiver
 * write their results back into those maps and fields. On save, field values are copied into
 * mapData, wrapped with request metadata and posted, and the result goes back to the caller
 * through setResult.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.obvibex.oss2.R;
import com.obvibex.oss2.SubActivity;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.journal.JournalLogActivity;
import com.mc.resourcesv2.auto.map.LocationActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.AssociationDeletionDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.RegionSelectActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.RelationSelectActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.ResSelectActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestSelectResultActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.utils.picker.CustomDatePicker;
import com.mc.resourcesv2.utils.view.PopupDialog;
import com.mc.resourcesv2.view.photo.tyk.TYKPhotoActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import java8.util.Optional;

public class TemplateActivity extends BaseAppActivity {

    /**
     * Asset file stem: onCreate loads template/<name>.json and compares it with the fileName
     * entries of the shared config. initPermission also uses it as the lookup key, and the
     * relation picker receives it as template_type.
     */
    protected String templateName;
    /**
     * Filled from the template's code entry; save() adds it to the request only when it is
     * non-null and non-empty.
     */
    private String code;
    /**
     * Template resource type. It is sent as resType on save and delete, as resTypeId when binding
     * a code label, and to the log screen as type.
     */
    private String type;
    /**
     * Each URL is a module/method pair split on '/'. For "res/add" the post goes to module "res"
     * and method "add". A missing template entry becomes the text null through String.valueOf.
     */
    public String url_insert;
    public String url_update;
    public String url_delete;

    /**
     * Set from the isUpdate extra. It selects the update URL, limits delete permission to existing
     * records and relaxes the update check for new ones.
     */
    public boolean isUpdate;
    public boolean isCopy;
    public Button detailBt;
    public LinearLayout mainLayout;
    public LinearLayout mustLayout;
    public LinearLayout buttonLayout;
    public LinearLayout otherLayout;
    protected PopupDialog popupDialog;
    /**
     * Working record for the form. It starts from the intent's data (update or copy) or from a
     * copy of selectMap, is filled from the fields by saveMapData, gains gid after a successful
     * save, and is the record onDelete sends.
     */
    public HashMap<String, Object> mapData;
    public String selectId;
    public String selectTypeId;
    /**
     * Caller-supplied context values. They seed mapData for a new record, and save() copies them
     * into the top level of every request.
     */
    public HashMap<String, Object> selectMap;

    /**
     * Text inputs keyed by template key, in template order. Picker results and the NFC and
     * bluetooth readers find their target field here by key, and checkRequired walks it in
     * insertion order, so the first empty required field is the one reported.
     */
    public final LinkedHashMap<Object, EditText> editMap = new LinkedHashMap<>();
    /**
     * Date and date-time fields, kept apart from editMap so that key lookups by picker results
     * never reach them; initViewData, checkRequired and saveMapData walk this map as well.
     */
    private final LinkedHashMap<Object, EditText> editDateMap = new LinkedHashMap<>();
    /**
     * Spinners keyed by template key, or by tag_select for type 11 rows. saveMapData writes the
     * selected enum value only for spinners that carry a tag_enums list.
     */
    public final LinkedHashMap<Object, Spinner> spinnerMap = new LinkedHashMap<>();

    /**
     * Request codes for startActivityForResult; onActivityResult switches on them to decide which
     * fields and keys a returned result updates.
     */
    private static final int REQUEST_CODE = 5;
    private static final int REQUEST_LOCATION = 1;
    private static final int REQUEST_RES = 2;
    private static final int REQUEST_REGION = 3;
    private static final int REQUEST_RELATION = 4;

    public boolean updatePermissions = false;
    public boolean deletePermissions = false;
    public boolean hasPhoto = false;
    /**
     * Tracks whether initBroadcast registered mReceiver, so onDestroy unregisters it only once and
     * only if it was registered.
     */
    private boolean receiverRegistered = false;

    /**
     * When true at save time, saveSuccess follows a successful resource save with a code-label
     * save; the code field's text watcher recomputes it on every edit.
     */
    private boolean saveCode = false;
    /**
     * Set only while inflating a type 52 code field. It gates the NFC and bluetooth writes into
     * digCode and decides whether the separate label-save button is added.
     */
    private boolean hasCode = false;
    //判断数字编码是否能修改,是否有数字编码（修改初始有）
    public boolean isUpdateCode = false;

    /**
     * nfc
     */
    public NfcAdapter mNfcAdapter;
    /**
     * Built in initNFC and handed to enableForegroundDispatch in onResume; onResume skips dispatch
     * when no NFC adapter exists.
     */
    public PendingIntent mPendingIntent;
    /**
     * One single-entry array per technology, so a tag matching any one of these technologies
     * qualifies for foreground dispatch.
     */
    public final String[][] techLists = new String[][]{new String[]{IsoDep.class.getName()}, new String[]{NfcV.class.getName()},
            new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcA.class.getName()},
            new String[]{NdefFormatable.class.getName()}, new String[]{MifareClassic.class.getName()},
            new String[]{MifareUltralight.class.getName()}, new String[]{Ndef.class.getName()}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up the container layouts and the detail
        // button.
        setContentView(R.layout.increase_activity_template);
        templateName = getTemplateName();
        String jsonViews = GsonUtils.getJsonForAsset(this, "template/" + templateName + ".json");
        HashMap<String, Object> mapView = GsonUtils.jsonToMap(jsonViews);
        // Without a parsable template there are no fields to build, so the screen closes right
        // away and skips all later setup.
        if (mapView == null || mapView.isEmpty()) {
            Toast.makeText(this, "未找到模板信息", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        String jsonTypes = GsonUtils.getJsonForAsset(this, "template/config/config.json");
        ArrayList<HashMap<String, Object>> objectList = GsonUtils.objectToList(GsonUtils.jsonToMap(jsonTypes).get("config"));
        // Every config entry is scanned and each one whose fileName equals the template name
        // overwrites hasPhoto, so the last match decides whether the photo button appears.
        for (HashMap<String, Object> map : objectList) {
            if (Objects.equals(map.get("fileName"), templateName)) {
                hasPhoto = "1".equals(GsonUtils.objectToMap(map.get("config")).get("isPhoto"));
            }
        }

        selectMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("selectMap"));
        selectId = getIntent().getStringExtra("selectId");
        selectTypeId = getIntent().getStringExtra("selectTypeId");
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        isCopy = getIntent().getBooleanExtra("isCopy", false);
        // For update or copy the record arrives in the data extra. isUpdateCode is true when that
        // record already has a digCode, which makes the later label save use the update URL and
        // send digCodeId as gid.
        if (isUpdate || isCopy) {
            mapData = GsonUtils.objectToMap(getIntent().getSerializableExtra("data"));
            isUpdateCode = mapData.get("digCode") != null;
        } else {
            // A new record starts as a copy of selectMap, so its pre-filled values show in the
            // form without changing selectMap itself.
            if (selectMap != null && !selectMap.isEmpty()) {
                mapData = new HashMap<>(selectMap);
            } else {
                mapData = new HashMap<>();
            }
        }

        // Order matters: permissions must be known before initView adds menus and buttons,
        // initView must find the layouts before initTemplate fills them, hasCode is set inside
        // initTemplate before initOtherView reads it, and numbers are normalized to strings before
        // initViewData shows them and matches spinner enums.
        initBroadcast();
        initNFC();
        initPermission();
        initView();
        initTemplate(mapView);
        initOtherView();
        initDataCompatible();
        initViewData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_LOCATION:
                if (resultCode == LocationActivity.RESULT_OK) {
                    if (data != null) {
                        // The lat and lon fields are updated together and only when both keys
                        // resolve to registered fields.
                        EditText latEditText = editMap.get(data.getStringExtra("lat_key"));
                        EditText lonEditText = editMap.get(data.getStringExtra("lon_key"));
                        if (latEditText != null && lonEditText != null) {
                            latEditText.setText(data.getStringExtra("latstr2"));
                            lonEditText.setText(data.getStringExtra("lonstr2"));
                        }
                        // When an address field is registered, the new coordinates are reverse
                        // geocoded and the address text is filled asynchronously; the progress
                        // dialog is dismissed in the callback.
                        EditText addressEditText = editMap.get(data.getStringExtra("address_key"));
                        if (addressEditText != null) {
                            showDialog();
                            GeocodeSearch search = new GeocodeSearch(this);
                            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                @Override
                                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                    dismissDialog();
                                    if (i == 1000) {
                                        String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                        // Everything up to and including the first 市 is dropped,
                                        // so "X省Y市Z路" becomes "Z路". With no 市, indexOf gives -1,
                                        // the start is 0 and the whole address is kept. Only
                                        // callback code 1000 updates the field.
                                        String address2 = address.substring(address.indexOf("市") + 1);
                                        addressEditText.setText(address2);
                                    }
                                }

                                @Override
                                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                                }
                            });
                            // The query uses the returned latstr2 and lonstr2 values with radius
                            // 200; a non-numeric value makes parseDouble throw here.
                            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(Double.parseDouble(data.getStringExtra("latstr2")), Double.parseDouble(data.getStringExtra("lonstr2"))), 200, GeocodeSearch.AMAP);
                            search.getFromLocationAsyn(query);
                        }
                    }
                }
                break;
            case REQUEST_RES:
                // The field under res_key shows the picked record's value for search_name, and its
                // GID is stored under res_id_key.
                if (data != null) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                    EditText editText = editMap.get(data.getStringExtra("res_key"));
                    if (editText != null) {
                        editText.setText(String.valueOf(map.get(data.getStringExtra("search_name"))));
                    }
                    if (data.getStringExtra("res_id_key") != null) {
                        mapData.put(data.getStringExtra("res_id_key"), map.get("GID"));
                    }
                    // Fields that depend on the parent choice (sub_key and sub_id_key) are cleared
                    // in both the field and mapData, so a stale child selection is not saved
                    // against a new parent.
                    EditText subEt = editMap.get(data.getStringExtra("sub_key"));
                    if (subEt != null) {
                        subEt.setText("");
                    }
                    if (data.getStringExtra("sub_key") != null) {
                        mapData.remove(data.getStringExtra("sub_key"));
                    }
                    if (data.getStringExtra("sub_id_key") != null) {
                        mapData.remove(data.getStringExtra("sub_id_key"));
                    }
                }
                break;
            case REQUEST_REGION:
                if (data != null) {
                    // Shows regionName and stores regionId under res_id_key.
                    HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("data"));
                    EditText editText = editMap.get(data.getStringExtra("res_key"));
                    if (editText != null) {
                        editText.setText(String.valueOf(map.get("regionName")));
                    }
                    if (data.getStringExtra("res_id_key") != null) {
                        mapData.put(data.getStringExtra("res_id_key"), map.get("regionId"));
                    }
                }
                break;
            case REQUEST_RELATION:
                if (data != null) {
                    // Shows name and stores gid under res_id_key, then clears the dependent sub
                    // fields the same way as the resource picker does.
                    HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("data"));
                    EditText editText = editMap.get(data.getStringExtra("res_key"));
                    if (editText != null) {
                        editText.setText(String.valueOf(map.get("name")));
                    }
                    if (data.getStringExtra("res_id_key") != null) {
                        mapData.put(data.getStringExtra("res_id_key"), map.get("gid"));
                    }
                    EditText subEt = editMap.get(data.getStringExtra("sub_key"));
                    if (subEt != null) {
                        subEt.setText("");
                    }
                    if (data.getStringExtra("sub_key") != null) {
                        mapData.remove(data.getStringExtra("sub_key"));
                    }
                    if (data.getStringExtra("sub_id_key") != null) {
                        mapData.remove(data.getStringExtra("sub_id_key"));
                    }
                }
                break;
            case REQUEST_CODE:
                // Sets saveCode and then writes the scanned note. If the target is the type 52
                // code field, its text watcher runs during setText and recomputes saveCode against
                // mapData's digCode, so the watcher's result is the one that remains.
                if (data != null) {
                    saveCode = true;
                    String note = data.getStringExtra("note");
                    String resKey = data.getStringExtra("res_key");
                    EditText editText = editMap.get(resKey);
                    if (editText != null) {
                        editText.setText(note);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Foreground dispatch is enabled for NDEF, tag and tech discovery while the screen is
        // resumed and released in onPause.
        if (mNfcAdapter != null) {
            IntentFilter[] mFilters = new IntentFilter[]{
                    new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
            };
            mNfcAdapter.enableForegroundDispatch(this, mPendingIntent, mFilters, techLists);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            // Dispatch is turned off before the activity leaves the foreground, as the platform
            // requires.
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field maps are cleared and the receiver is unregistered only if initBroadcast
        // registered it.
        editMap.clear();
        editDateMap.clear();
        spinnerMap.clear();
        if (receiverRegistered) {
            unregisterReceiver(mReceiver);
            receiverRegistered = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so that getIntent returns the tag intent here.
        setIntent(intent);
        final Tag tag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
        if (tag != null) {
            byte[] myNFCID = tag.getId();
            // 将标签id转成大写十六进制串
            StringBuilder tagId = new StringBuilder();
            // Each byte is masked to 0 to 255 and written as two upper-case hex digits. For bytes
            // 5 and -6 that gives 5 → "5" padded to "05" and 250 → "fa" → "FA", so the id is
            // "05FA".
            if (myNFCID != null && myNFCID.length > 0) {
                int i = 0;
                for (byte TagId : myNFCID) {
                    i = TagId & 0xFF;
                    String str = Integer.toHexString(i);
                    if (str.length() < 2) {
                        tagId.append(0);
                    }
                    tagId.append(str.toUpperCase());
                }
                EditText editText = editMap.get("digCode");
                // The id goes into the digCode field only when the template has a code field.
                if (hasCode && editText != null) {
                    editText.setText(tagId.toString());
                }
            }
        }
    }

    /**
     * Default template name from the name extra; subclasses can override it to fix the template.
     */
    protected String getTemplateName() {
        return getIntent().getStringExtra("name");
    }

    /**
     * Finds the containers and adds the menu entries and buttons allowed by the flags
     * initPermission set. addButton inserts at index 0, so adding save and then photo leaves photo
     * first and save second.
     */
    public void initView() {
        mainLayout = findViewById(R.id.main_layout);
        mustLayout = findViewById(R.id.must_layout);
        otherLayout = findViewById(R.id.other_layout);
        buttonLayout = findViewById(R.id.button_layout);
        detailBt = findViewById(R.id.detail);
        if (deletePermissions) {
            addMenu("删除", -1, this::onDelete);
        }
        if (updatePermissions) {
            addButton("保存", this::onSave);
        }
        if (hasPhoto) {
            addButton("拍照", this::onPhoto);
        }
        addMenu("日志", -1, this::onLog);
    }

    /**
     * When editing is not allowed but the template has a code field, a label-only save button is
     * appended at the end, so the code can still be bound.
     */
    private void initOtherView() {
        if (!updatePermissions && hasCode) {
            addButtonEnd("保存标签", this::onSaveCode);
        }
    }

    /**
     * Numeric values of type Double become strings so fields and spinner enums compare against
     * text. 12.0 becomes "12" (the long and double values are equal) and 3.5 stays "3.5". Only
     * existing keys are overwritten, so the map's structure does not change during iteration.
     */
    public void initDataCompatible() {
        for (String key : mapData.keySet()) {
            Object value = mapData.get(key);
            if (value instanceof Double) {
                long intValue = ((Double) value).longValue();
                double doubleValue = Double.parseDouble(value.toString());
                if (intValue == doubleValue) {
                    mapData.put(key, intValue + "");
                } else {
                    mapData.put(key, doubleValue + "");
                }
            }
        }
    }

    /**
     * Copies every non-null mapData value into the field registered under the same key. Date
     * fields get the raw text, and spinners select the option whose enum text equals the value.
     */
    public void initViewData() {
        for (String key : mapData.keySet()) {
            if (mapData.get(key) == null) {
                continue;
            }
            for (Object tag : editMap.keySet()) {
                if (Objects.equals(key, tag)) {
                    EditText editText = editMap.get(tag);
                    if (editText != null) {
                        editText.setText(String.valueOf(mapData.get(key)));
                    }
                }
            }
            for (Object tag : editDateMap.keySet()) {
                if (Objects.equals(key, tag)) {
                    EditText editText = editDateMap.get(tag);
                    if (editText != null) {
                        editText.setText(String.valueOf(mapData.get(key)));
                    }
                }
            }
            for (Object tag : spinnerMap.keySet()) {
                if (Objects.equals(key, tag)) {
                    Spinner spinner = spinnerMap.get(tag);
                    if (spinner != null && spinner.getAdapter() != null) {
                        // The enum list stored in tag_enums gives the value for each position.
                        // With enums ["0","1","2"] and value "2" the index is 2. A missing value,
                        // or an index at or past the adapter count, falls back to position 0.
                        ArrayList<Object> objects = (ArrayList<Object>) spinner.getTag(R.id.tag_enums);
                        ArrayList<String> strings = new ArrayList<>();
                        for (Object o : objects) {
                            strings.add(String.valueOf(o));
                        }
                        int index = strings.indexOf(String.valueOf(mapData.get(key)));
                        if (spinner.getAdapter().getCount() <= index || index == -1) {
                            index = 0;
                        }
                        spinner.setSelection(index);
                    }
                }
            }
        }
    }


    /**
     * 蓝牙数据广播接收器
     */
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Bluetooth data broadcasts write their payload into the digCode field, but only when
            // the template has a code field and that field is registered.
            final String action = intent.getAction();
            if ("com.example.bluetooth.ACTION_DATA_AVAILABLE".equals(action)) {
                EditText editText = editMap.get("digCode");
                if (hasCode && editText != null) {
                    editText.setText(intent.getStringExtra("com.example.bluetooth.EXTRA_DATA"));
                }
            }
        }
    };

    public void initBroadcast() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.bluetooth.ACTION_DATA_AVAILABLE");
        // From Android 13 a receiver must declare whether it is exported; this one is registered
        // as not exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, intentFilter);
        }
        // The flag is set after registration so that onDestroy can unregister the receiver.
        receiverRegistered = true;
    }

    public void initNFC() {
        // getDefaultAdapter returns null on devices without NFC; onResume and onPause check for
        // that.
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        Intent nfcIntent = new Intent(this, SubActivity.class);
        nfcIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_MUTABLE lets the system fill in the tag extras when it sends this pending intent.
        mPendingIntent = PendingIntent.getActivity(this, 0, nfcIntent, PendingIntent.FLAG_MUTABLE);
    }

    public void initPermission() {
        initPermission(templateName);
    }

    // 权限串：第2位为删除权限，第3位为修改权限，无配置时默认可修改
    public final void initPermission(String templateName) {

        // The permission string comes from tyk_qx_map by template name; a missing map or entry
        // gives "-1".
        String permission = Optional.ofNullable(ApplicationValue.tyk_qx_map)
                .map(map -> map.get(templateName))
                .map(Object::toString)
                .orElse("-1");

        // With "-1", updates are allowed and delete is not. Otherwise index 1 gives delete and
        // index 2 gives update. For "010" on an existing record, delete is true and update false.
        // A new record can always be saved and never deleted.
        if ("-1".equals(permission)) {
            deletePermissions = false;
            updatePermissions = true;
        } else {
            deletePermissions = isUpdate && permission.startsWith("1", 1);
            updatePermissions = !isUpdate || permission.startsWith("1", 2);
        }
    }

    //    type 1（编辑框），2（时间获取），3（spinner）
    public void initTemplate(HashMap<String, Object> mapView) {
        // Reads the template header (code, type, URLs and title), then turns each entry of views
        // into a row. Each row is registered under its key, and its required flag decides whether
        // it goes into mustLayout or otherLayout.
        code = Optional.ofNullable(mapView.get("code"))
                .map(Object::toString)
                .orElse(null);
        type = Optional.ofNullable(mapView.get("type"))
                .map(Object::toString)
                .orElse(null);
        url_insert = String.valueOf(mapView.get("url_insert"));
        url_update = String.valueOf(mapView.get("url_update"));
        url_delete = String.valueOf(mapView.get("url_delete"));
        // Tapping the title opens the popup menu, but only if addMenu created it; in copy mode
        // addMenu returns early and the tap does nothing.
        setSdkTitle(String.format("%s信息", mapView.get("title")), v -> {
            if (popupDialog != null) {
                popupDialog.showAsDropDown(v);
            }
        });
        ArrayList<HashMap<String, Object>> views = GsonUtils.objectToList(mapView.get("views"));
        for (int i = 0; i < views.size(); i++) {
            HashMap<String, Object> viewData = views.get(i);
            LinearLayout layout = new LinearLayout(this);
            layout.setPadding((int) getResources().getDimension(R.dimen.inc_dp_10), 0, (int) getResources().getDimension(R.dimen.inc_dp_10), 0);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Type 11 rows have two titles of their own inside the equipment layout, so the shared
            // title row is skipped for them.
            if (!"11".equals(viewData.get("type"))) {
                View title = getView(R.layout.increase_template_title);
                TextView titleTextView = title.findViewById(R.id.title);
                // Required values 1 and 2 both get a red asterisk and go to mustLayout, but only 1
                // sets test_must_type, so only those fields are enforced by checkRequired.
                if ("1".equals(viewData.get("required")) || "2".equals(viewData.get("required"))) {
                    titleTextView.setText(String.format("*%s", viewData.get("title")));
                    titleTextView.setTextColor(Color.parseColor("#ff2d51"));
                } else {
                    titleTextView.setText((String) viewData.get("title"));
                    titleTextView.setTextColor(Color.parseColor("#000000"));
                }
                layout.addView(title);
            }
            // Plain text field. The template key goes in the view's default tag, which saveMapData
            // later uses as the mapData key.
            if ("1".equals(viewData.get("type"))) {
                View item = getView(R.layout.increase_template_edit);
                EditText editText = item.findViewById(R.id.edit);
                editText.setTag(viewData.get("key"));
                editText.setTag(R.id.tag_type, viewData.get("type"));
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                // number allows signed decimal input.
                if ("number".equals(viewData.get("keyBoardType"))) {
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                }
                // The field is editable only when the template's edit is "1"; any other value or a
                // missing entry disables it.
                editText.setEnabled("1".equals(viewData.get("edit")));
                // The hint is skipped both when missing and when it is the literal text "null",
                // which some template values carry.
                if (viewData.get("hint") != null && !Objects.equals(viewData.get("hint"), "null")) {
                    editText.setHint(String.valueOf(viewData.get("hint")));
                }
                layout.addView(item);
                editMap.put(viewData.get("key"), editText);
            } else if ("2".equals(viewData.get("type"))) {
                View item = getView(R.layout.increase_template_date);
                EditText editText = item.findViewById(R.id.date);
                editText.setTag(viewData.get("key"));
                editText.setEnabled(false);
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                if (viewData.get("hint") != null && !Objects.equals(viewData.get("hint"), "null")) {
                    editText.setHint((String) viewData.get("hint"));
                }
                editDateMap.put(viewData.get("key"), editText);

                TextView textView = item.findViewById(R.id.get);
                textView.setText("获取");
                textView.setOnClickListener(v -> {
                    // The picker opens at the current date when the field is empty, or else at the
                    // date parsed from the field with the same pattern it writes.
                    CustomDatePicker customDatePicker = new CustomDatePicker(TemplateActivity.this, date -> editText.setText(TimeUtils.getStringDate(date, "yyyy-MM-dd")));
                    customDatePicker.setCanShowPreciseTime(false);
                    String textStr = editText.getText().toString();
                    if ("".equals(textStr)) {
                        customDatePicker.show(TimeUtils.getCurrentData());
                    } else {
                        customDatePicker.show(TimeUtils.getDate(textStr, "yyyy-MM-dd").getTime());
                    }
                });
                layout.addView(item);
            } else if ("3".equals(viewData.get("type"))) {
                View item = getView(R.layout.increase_template_spinner);
                Spinner spinner = item.findViewById(R.id.spinner);
                ArrayList<Object> options = (ArrayList<Object>) viewData.get("optionsArr");
                ArrayList<String> nameArrays = new ArrayList<>();
                if (options != null) {
                    for (Object o : options) {
                        nameArrays.add(String.valueOf(o));
                    }
                }
                ArrayList<Object> enumOptions = (ArrayList<Object>) viewData.get("optionsEnumArr");
                ArrayList<String> enumArrays = new ArrayList<>();
                if (enumOptions != null) {
                    for (Object o : enumOptions) {
                        enumArrays.add(String.valueOf(o));
                    }
                }
                String subResId = String.valueOf(viewData.get("subResId"));
                String subResName = String.valueOf(viewData.get("subResName"));
                spinner.setAdapter(new ArrayAdapter<>(this, R.layout.increase_template_spinner_item, nameArrays));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Selecting the value that is already stored does nothing. The selection
                        // set by initViewData arrives here too, so a loaded record does not clear
                        // its dependent fields.
                        if (Objects.equals(mapData.get(String.valueOf(viewData.get("key"))), enumArrays.get(i))) {
                            return;
                        }
                        mapData.put(String.valueOf(viewData.get("key")), enumArrays.get(i));
                        // subResId names a dependent value. Changing this spinner clears the
                        // dependent field or spinner under subResName and drops subResId from
                        // mapData, so an option chosen for the old parent is not kept.
                        if (!"".equals(subResId) && !"null".equals(subResId)) {
                            EditText editText = editMap.get(subResName);
                            if (editText != null) {
                                editText.setText("");
                            }
                            Spinner spinner1 = spinnerMap.get(subResName);
                            if (spinner1 != null) {
                                spinner1.setSelection(0);
                            }
                            mapData.remove(subResId);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                spinner.setTag(viewData.get("key"));
                // The enum list is kept on the view so initViewData and saveMapData can map
                // between positions and stored values.
                spinner.setTag(R.id.tag_enums, viewData.get("optionsEnumArr"));
                if ("1".equals(viewData.get("required"))) {
                    spinner.setTag(R.id.test_must_type, "1");
                    spinner.setTag(R.id.test_must_note, viewData.get("title"));
                }
                layout.addView(item);
                spinnerMap.put(viewData.get("key"), spinner);
            } else if ("4".equals(viewData.get("type")) && "x|y".equals(viewData.get("key"))) {
                View item = getView(R.layout.increase_template_location);
                EditText lonEditText = item.findViewById(R.id.lon);
                lonEditText.setTag(String.valueOf(viewData.get("key")).split("\\|")[0]);
                if ("1".equals(viewData.get("required"))) {
                    lonEditText.setTag(R.id.test_must_type, "1");
                    lonEditText.setTag(R.id.test_must_note, viewData.get("lon"));
                }
                lonEditText.setEnabled(false);
                editMap.put(String.valueOf(viewData.get("key")).split("\\|")[0], lonEditText);

                EditText latEditText = item.findViewById(R.id.lat);
                latEditText.setTag(String.valueOf(viewData.get("key")).split("\\|")[1]);
                if ("1".equals(viewData.get("required"))) {
                    latEditText.setTag(R.id.test_must_type, "1");
                    latEditText.setTag(R.id.test_must_note, viewData.get("lat"));
                }
                latEditText.setEnabled(false);
                editMap.put(String.valueOf(viewData.get("key")).split("\\|")[1], latEditText);


                TextView textView = item.findViewById(R.id.get);
                textView.setText("获取");
                textView.setOnClickListener(v -> {
                    Intent intent = new Intent(TemplateActivity.this, LocationActivity.class);
                    intent.putExtra("lat_key", String.valueOf(viewData.get("key")).split("\\|")[1]);
                    intent.putExtra("lon_key", String.valueOf(viewData.get("key")).split("\\|")[0]);
                    // subResId names the address field that onActivityResult fills by reverse
                    // geocoding after the location pick.
                    intent.putExtra("address_key", String.valueOf(viewData.get("subResId")));
                    intent.putExtra("lat", latEditText.getText().toString());
                    intent.putExtra("lon", lonEditText.getText().toString());
                    startActivityForResult(intent, REQUEST_LOCATION);
                });
                layout.addView(item);
            } else if ("4".equals(viewData.get("type")) && ("address".equals(viewData.get("key")) || "location".equals(viewData.get("key")))) {
                View item = getView(R.layout.increase_template_address);
                EditText editText = item.findViewById(R.id.address);
                editText.setTag(viewData.get("key"));
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                editText.setEnabled(true);
                if (viewData.get("hint") != null && !"null".equals(viewData.get("hint"))) {
                    editText.setHint((String) viewData.get("hint"));
                }
                editMap.put(viewData.get("key"), editText);
                TextView textView = item.findViewById(R.id.get);
                textView.setText("获取");
                textView.setOnClickListener(v -> {
                    // A checkId without '|' makes the [1] index throw here, so the template has to
                    // give both names.
                    EditText latEt = editMap.get(String.valueOf(viewData.get("checkId")).split("\\|")[1]);
                    String latstr = latEt == null ? "" : latEt.getText().toString();
                    EditText lonEt = editMap.get(String.valueOf(viewData.get("checkId")).split("\\|")[0]);
                    String lonstr = lonEt == null ? "" : lonEt.getText().toString();
                    if (latstr.equals("") || lonstr.equals("")) {
                        Toast.makeText(TemplateActivity.this, "请先获取经纬度", Toast.LENGTH_SHORT).show();
                    } else {
                        // The holder stays null when either coordinate fails to parse, which shows
                        // the error toast and skips the query.
                        AtomicReference<LatLonPoint> latLng = new AtomicReference<>(null);
                        try {
                            latLng.set(new LatLonPoint(Double.parseDouble(latstr), Double.parseDouble(lonstr)));
                        } catch (Exception e) {
                        }
                        if (latLng.get() == null) {
                            Toast.makeText(TemplateActivity.this, "经纬度信息错误", Toast.LENGTH_SHORT).show();
                        } else {
                            EditText editText1 = editMap.get(viewData.get("key"));
                            if (editText1 != null) {
                                showDialog();
                                GeocodeSearch search = new GeocodeSearch(this);
                                search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                                    @Override
                                    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                                        dismissDialog();
                                        if (i == 1000) {
                                            String address = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                            String address2 = address.substring(address.indexOf("市") + 1);
                                            editText1.setText(address2);
                                        }
                                    }

                                    @Override
                                    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                                    }
                                });
                                RegeocodeQuery query = new RegeocodeQuery(latLng.get(), 200, GeocodeSearch.AMAP);
                                search.getFromLocationAsyn(query);
                            }
                        }
                    }
                });
                layout.addView(item);
            } else if ("6".equals(viewData.get("type"))) {
                View item = getView(R.layout.increase_template_resources);
                EditText editText = item.findViewById(R.id.resources);
                editText.setTag(viewData.get("key"));
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                editText.setEnabled(false);
                if (viewData.get("hint") != null && !Objects.equals(viewData.get("hint"), "null")) {
                    editText.setHint((String) viewData.get("hint"));
                }
                editMap.put(viewData.get("key"), editText);
                TextView textView = item.findViewById(R.id.get);
                textView.setText("获取");
                textView.setOnClickListener(v -> {
                    if (viewData.get("checkId") != null) {
                        if (mapData.get(String.valueOf(viewData.get("checkId"))) == null) {
                            baseLongToast(String.format("请先选择%s", viewData.get("checkTitle")));
                        } else {
                            Intent intent = new Intent(TemplateActivity.this, ResSelectActivity.class);
                            intent.putExtra("res_key", String.valueOf(viewData.get("targetResName")));
                            intent.putExtra("res_id_key", String.valueOf(viewData.get("targetResId")));
                            intent.putExtra("id", String.valueOf(mapData.get(String.valueOf(viewData.get("checkId")))));
                            intent.putExtra("name", String.valueOf(viewData.get("targetResLogicName")));
                            startActivityForResult(intent, REQUEST_RES);
                        }
                    } else {
                        Intent intent = new Intent(TemplateActivity.this, TestSelectResultActivity.class);
                        intent.putExtra("res_key", String.valueOf(viewData.get("targetResName")));
                        intent.putExtra("res_id_key", String.valueOf(viewData.get("targetResId")));
                        // Sub keys are sent only when both are present, so onActivityResult clears
                        // dependents only for rows that declare them.
                        if (viewData.get("subResName") != null && viewData.get("subResId") != null) {
                            intent.putExtra("sub_key", String.valueOf(viewData.get("subResName")));
                            intent.putExtra("sub_id_key", String.valueOf(viewData.get("subResId")));
                        }
                        intent.putExtra("name", String.valueOf(viewData.get("targetResLogicName")));
                        startActivityForResult(intent, REQUEST_RES);
                    }


                });
                layout.addView(item);
            } else if ("8".equals(viewData.get("type"))) {
                View item = getView(R.layout.increase_template_region);
                EditText editText = item.findViewById(R.id.region);
                editText.setTag(viewData.get("key"));
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                editText.setEnabled(false);
                if (viewData.get("hint") != null && !Objects.equals(viewData.get("hint"), "null")) {
                    editText.setHint((String) viewData.get("hint"));
                }
                editMap.put(viewData.get("key"), editText);
                TextView textView = item.findViewById(R.id.get);
                textView.setText("获取");
                textView.setOnClickListener(v -> {
                    Intent intent = new Intent(TemplateActivity.this, RegionSelectActivity.class);
                    intent.putExtra("res_key", String.valueOf(viewData.get("targetResName")));
                    intent.putExtra("res_id_key", String.valueOf(viewData.get("targetResId")));
                    startActivityForResult(intent, REQUEST_REGION);
                });
                layout.addView(item);
            } else if ("9".equals(viewData.get("type"))) {
                //关联资源选择类型
                View item = getView(R.layout.increase_template_region);
                EditText editText = item.findViewById(R.id.region);
                editText.setTag(viewData.get("key"));
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                editText.setEnabled(false);
                if (viewData.get("hint") != null && !Objects.equals(viewData.get("hint"), "null")) {
                    editText.setHint((String) viewData.get("hint"));
                }
                editMap.put(viewData.get("key"), editText);
                TextView textView = item.findViewById(R.id.get);
                textView.setText(String.valueOf(viewData.get("btnTitle")));
                textView.setOnClickListener(v -> {
                    // checkId is required unless checkUsed is "0" or checkId is absent. If it is
                    // required and the parent value is missing or "-1", the toast is shown and the
                    // picker is not opened.
                    String checkId = String.valueOf(viewData.get("checkId"));
                    String checkIdValue = String.valueOf(mapData.get(checkId));
                    boolean isCheck = !"0".equals(viewData.get("checkUsed")) && !"null".equals(checkId);
                    if (isCheck && ("null".equals(checkIdValue) || "-1".equals(checkIdValue))) {
                        baseLongToast(String.format("请先选择%s", viewData.get("checkTitle")));
                    } else {
                        String subResId = String.valueOf(viewData.get("subResId"));
                        String subResName = String.valueOf(viewData.get("subResName"));
                        // Dependent keys go to the picker only when both subResId and subResName
                        // are set; the relation result later clears them.
                        boolean isSub = !"null".equals(subResId) && !"null".equals(subResName);
                        Intent intent = new Intent(TemplateActivity.this, RelationSelectActivity.class);
                        intent.putExtra("res_key", String.valueOf(viewData.get("targetResName")));
                        intent.putExtra("res_id_key", String.valueOf(viewData.get("targetResId")));
                        intent.putExtra("type", String.valueOf(viewData.get("targetResLogicName")));
                        intent.putExtra("template_type", templateName);
                        if (isCheck) {
                            intent.putExtra("key", checkId);
                            intent.putExtra("value", checkIdValue);
                        }
                        if (isSub) {
                            intent.putExtra("sub_key", subResName);
                            intent.putExtra("sub_id_key", subResId);
                        }
                        startActivityForResult(intent, REQUEST_RELATION);
                    }
                });
                layout.addView(item);
            } else if ("10".equals(viewData.get("type"))) {
                View item = getView(R.layout.increase_template_date);
                EditText editText = item.findViewById(R.id.date);
                editText.setTag(viewData.get("key"));
                editText.setEnabled(false);
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                if (viewData.get("hint") != null && !Objects.equals(viewData.get("hint"), "null")) {
                    editText.setHint((String) viewData.get("hint"));
                }
                editDateMap.put(viewData.get("key"), editText);

                TextView textView = item.findViewById(R.id.get);
                textView.setText("获取");
                textView.setOnClickListener(v -> {
                    CustomDatePicker customDatePicker = new CustomDatePicker(this, date -> editText.setText(TimeUtils.getStringDate(date, "yyyy-MM-dd HH:mm:ss")));
                    customDatePicker.setCanShowPreciseTime(true);
                    String localDateTimeStr = editText.getText().toString();
                    if ("".equals(localDateTimeStr)) {
                        customDatePicker.show(TimeUtils.getCurrentData());
                    } else {
                        customDatePicker.show(TimeUtils.getDate(localDateTimeStr, "yyyy-MM-dd HH:mm:ss").getTime());
                    }
                });
                layout.addView(item);
            } else if ("11".equals(viewData.get("type"))) {
                View item = getView(R.layout.increase_template_equipment);
                View selectView = item.findViewById(R.id.type_title);
                TextView selectTitle = selectView.findViewById(R.id.title);
                if ("1".equals(viewData.get("required"))) {
                    selectTitle.setText(String.format("*%s", viewData.get("select_text")));
                    selectTitle.setTextColor(Color.parseColor("#ff2d51"));
                } else {
                    selectTitle.setText((String) viewData.get("select_text"));
                    selectTitle.setTextColor(Color.parseColor("#000000"));
                }
                Spinner spinner = item.findViewById(R.id.type).findViewById(R.id.spinner);
                ArrayList<Object> options = (ArrayList<Object>) viewData.get("optionsArr");
                ArrayList<String> nameArrays = new ArrayList<>();
                if (options != null) {
                    for (Object o : options) {
                        nameArrays.add(String.valueOf(o));
                    }
                }
                // No tag_enums is set, so saveMapData only removes this spinner's key at position
                // 0 and never stores a value for it.
                spinner.setTag(viewData.get("tag_select"));
                if ("1".equals(viewData.get("required"))) {
                    spinner.setTag(R.id.test_must_type, "1");
                    spinner.setTag(R.id.test_must_note, viewData.get("select_text"));
                }
                spinner.setAdapter(new ArrayAdapter<>(this, R.layout.increase_template_spinner_item, nameArrays));
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Changing the resource type empties the chosen resource, since it
                        // belonged to the old type.
                        EditText editText1 = editMap.get(viewData.get("key"));
                        if (editText1 != null) {
                            editText1.setText("");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
                spinnerMap.put(viewData.get("tag_select"), spinner);
                View editView = item.findViewById(R.id.equipment_title);
                TextView editTitle = editView.findViewById(R.id.title);
                if ("1".equals(viewData.get("required"))) {
                    editTitle.setText(String.format("*%s", viewData.get("title")));
                    editTitle.setTextColor(Color.parseColor("#ff2d51"));
                } else {
                    editTitle.setText((String) viewData.get("title"));
                    editTitle.setTextColor(Color.parseColor("#000000"));
                }
                View equipment = item.findViewById(R.id.equipment);
                EditText editText = equipment.findViewById(R.id.resources);
                editText.setTag(viewData.get("key"));
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                editText.setEnabled(false);
                editMap.put(viewData.get("key"), editText);
                TextView textView = equipment.findViewById(R.id.get);
                textView.setText("获取");
                textView.setOnClickListener(v -> {
                    // Position 0 counts as no choice. Otherwise the name comes from name_arrays by
                    // position: for "a,b,c" and position 2 the picker opens with "c".
                    if (spinner.getSelectedItemPosition() == 0) {
                        Toast.makeText(TemplateActivity.this, "请先选择获取资源类型", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(TemplateActivity.this, TestSelectResultActivity.class);
                        intent.putExtra("res_key", String.valueOf(viewData.get("key")));
                        intent.putExtra("name", String.valueOf(viewData.get("name_arrays")).split(",")[spinner.getSelectedItemPosition()]);
                        startActivityForResult(intent, REQUEST_RES);
                    }
                });
                layout.addView(item);
            } else if ("52".equals(viewData.get("type"))) {
                hasCode = true;
                View item = getView(R.layout.increase_template_code_only);
                EditText editText = item.findViewById(R.id.code);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // saveCode becomes true whenever the text differs from the stored digCode.
                        // Text put back by initViewData equals that value, so a loaded code alone
                        // does not start a label save.
                        saveCode = !Objects.equals(mapData.get("digCode"), s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                editText.setTag(viewData.get("key"));
                editText.setTag(R.id.tag_type, viewData.get("type"));
                if ("1".equals(viewData.get("required"))) {
                    editText.setTag(R.id.test_must_type, "1");
                    editText.setTag(R.id.test_must_note, viewData.get("title"));
                }
                editText.setEnabled("1".equals(viewData.get("edit")));
                if (viewData.get("hint") != null && !Objects.equals(viewData.get("hint"), "null")) {
                    editText.setHint(String.valueOf(viewData.get("hint")));
                }
                layout.addView(item);
                TextView textView = item.findViewById(R.id.get);
                textView.setText("二维码");
                textView.setOnClickListener(v -> {
                    Intent intent = new Intent(TemplateActivity.this, CaptureNewActivity.class);
                    intent.putExtra("res_key", String.valueOf(viewData.get("key")));
                    startActivityForResult(intent, REQUEST_CODE);
                });
                editMap.put(viewData.get("key"), editText);
            }
            // Rows marked required go into the always-visible block; the others go into
            // otherLayout, which onDetail shows and hides.
            if ("1".equals(viewData.get("required")) || "2".equals(viewData.get("required"))) {
                mustLayout.addView(layout);
            } else {
                otherLayout.addView(layout);
            }
        }
    }


    /**
     * Inflating against a temporary FrameLayout without attaching lets the item's layout
     * parameters from XML be resolved, while the caller decides where to add it.
     */
    public View getView(int id) {
        return LayoutInflater.from(this).inflate(id, new FrameLayout(this), false);
    }

    /**
     * Equal-width params: zero width, weight 1, full height and a small end margin.
     */
    public LinearLayout.LayoutParams getLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.inc_dp_5));
        return layoutParams;
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Stops at the first empty required field, otherwise collects the fields and posts.
     */
    public void onSave(View v) {
        if (checkRequired()) {
            return;
        }
        saveData();
    }

    /**
     * Returns true and shows a toast for the first required field that is empty, checking text
     * fields, then date fields, then spinners at position 0. Required value 2 is not checked.
     */
    private boolean checkRequired() {
        for (Object tag : editMap.keySet()) {
            EditText editText = editMap.get(tag);
            if (editText != null) {
                if ("1".equals(editText.getTag(R.id.test_must_type))) {
                    if ("".equals(editText.getText().toString())) {
                        baseLongToast(String.format("%s为必填内容，请填写后再保存",
                                editText.getTag(R.id.test_must_note) != null ? editText.getTag(R.id.test_must_note).toString() : ""));
                        return true;
                    }
                }
            }
        }
        for (Object tag : editDateMap.keySet()) {
            EditText editText = editDateMap.get(tag);
            if (editText != null) {
                if ("1".equals(editText.getTag(R.id.test_must_type))) {
                    if ("".equals(editText.getText().toString())) {
                        baseLongToast(String.format("%s为必填内容，请填写后再保存",
                                editText.getTag(R.id.test_must_note) != null ? editText.getTag(R.id.test_must_note).toString() : ""));
                        return true;
                    }
                }
            }
        }
        for (Object tag : spinnerMap.keySet()) {
            Spinner spinner = spinnerMap.get(tag);
            if (spinner != null) {
                if ("1".equals(spinner.getTag(R.id.test_must_type))) {
                    // Position 0 is treated as no choice, for both type 3 and type 11 spinners.
                    if (spinner.getSelectedItemPosition() == 0) {
                        baseLongToast(String.format("%s为必填内容，请填写后再保存", spinner.getTag(R.id.test_must_note) != null ? spinner.getTag(R.id.test_must_note).toString() : ""));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void saveData() {
        saveMapData();
        save();
    }

    /**
     * Copies field values into mapData under each view's tag. Empty text leaves any older value in
     * place, except digCode, which is always written so a cleared code is sent as empty.
     */
    public void saveMapData() {
        for (Object tag : editMap.keySet()) {
            EditText editText = editMap.get(tag);
            if (editText != null) {
                if ("digCode".equals(tag) || !"".equals(editText.getText().toString())) {
                    mapData.put(String.valueOf(editText.getTag()), editText.getText().toString());
                }
            }
        }

        for (Object tag : editDateMap.keySet()) {
            EditText editText = editDateMap.get(tag);
            if (editText != null) {
                if (!"".equals(editText.getText().toString())) {
                    mapData.put(String.valueOf(editText.getTag()), editText.getText().toString());
                }
            }
        }

        for (Object tag : spinnerMap.keySet()) {
            Spinner spinner = spinnerMap.get(tag);
            if (spinner != null) {
                // Position 0 removes the key. Other positions store the enum text at that
                // position, so for enums ["0","1","2"] position 1 stores "1".
                if (spinner.getSelectedItemPosition() == 0) {
                    mapData.remove(String.valueOf(spinner.getTag()));
                } else if (spinner.getTag(R.id.tag_enums) != null) {
                    ArrayList<Object> objects = (ArrayList<Object>) spinner.getTag(R.id.tag_enums);
                    ArrayList<String> strings = new ArrayList<>();
                    for (Object o : objects) {
                        strings.add(String.valueOf(o));
                    }
                    mapData.put(String.valueOf(spinner.getTag()), strings.get(spinner.getSelectedItemPosition()));
                }
            }
        }
    }

    /**
     * Builds the request: selectMap entries plus reqDb, resType and optional code at the top
     * level, and mapData as the only element of datas.
     */
    public void save() {
        HashMap<String, Object> firstMap = new HashMap<>(selectMap);
        firstMap.put("reqDb", ApplicationValue.getUserCodeName());
        firstMap.put("resType", type);
        if (code != null && !"".equals(code)) {
            firstMap.put("code", code);
        }
        ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
        HashMap<String, Object> secondMap = new HashMap<>(mapData);
        // The position ids are sent only when both were supplied in the intent.
        if (selectId != null && selectTypeId != null) {
            firstMap.put("positId", selectId);
            firstMap.put("positTypeId", selectTypeId);
        }
        maps.add(secondMap);
        firstMap.put("datas", maps);
        save(firstMap);
    }

    public void save(HashMap<String, Object> map) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        String url;
        // An existing gid also selects the update URL, so after one successful insert further
        // saves on this screen update the same record.
        if (isUpdate || mapData.get("gid") != null) {
            url = url_update;
        } else {
            url = url_insert;
        }
        // The URL's first two '/' parts become module and method, and the map is sent as the JSON
        // body.
        HttpUtils.post(netService.universalPost(url.split("/")[0], url.split("/")[1], GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                HashMap<String, Object> data = GsonUtils.objectToMap(universalBean.getData());
                // On code 200 the returned GID is kept in mapData, then the gid and name are
                // passed on to saveSuccess.
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> temp = new HashMap<>();
                    mapData.put("gid", data.get("GID"));
                    temp.put("gid", data.get("GID"));
                    temp.put("name", mapData.get("name"));
                    saveSuccess(temp);
                } else {
                    baseLongToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseLongToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * The label-only path used when editing is not allowed: fields are collected and only the code
     * label is posted, with no resource save.
     */
    public void onSaveCode(View v) {
        saveMapData();
        saveCode(mapData);
    }

    //新增二维码标签,更新二维码标签
    private void saveCode(HashMap<String, Object> map) {
        //标记当前正在绑定二维码，请求结束后清除
        ApplicationValue.funName = "BindQRCode";
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        // The label request always uses resType elecLabel and links the code to this record
        // through resTypeId and resId.
        HashMap<String, Object> secondMap = new HashMap<>();
        secondMap.put("reqDb", ApplicationValue.getUserCodeName());
        secondMap.put("resType", "elecLabel");
        ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
        HashMap<String, Object> map3Re = new HashMap<>();
        // The code is read from mapData rather than the argument, so saveMapData has to run first;
        // both callers ensure that.
        map3Re.put("digCode", mapData.get("digCode"));
        map3Re.put("resTypeId", type);
        map3Re.put("resId", map.get("gid"));
        // A record that already has a code updates the label row identified by digCodeId;
        // otherwise a new label is inserted.
        if (isUpdateCode) {
            map3Re.put("gid", mapData.get("digCodeId"));
        }
        datas.add(map3Re);
        secondMap.put("datas", datas);
        String url;
        if (isUpdateCode) {
            url = url_update;
        } else {
            url = url_insert;
        }
        HttpUtils.post(netService.universalPost(url.split("/")[0], url.split("/")[1], GsonUtils.getJsonBody(secondMap)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                // The busy marker set before the request is cleared in both the success and error
                // callbacks.
                ApplicationValue.funName = null;
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    saveComplete(map);
                } else {
                    baseLongToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ApplicationValue.funName = null;
                dismissDialog();
                baseLongToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The label is saved only if the code changed or was scanned; otherwise the screen completes
     * at once.
     */
    public void saveSuccess(HashMap<String, Object> map) {
        if (saveCode) {
            saveCode(map);
        } else {
            saveComplete(map);
        }
    }

    /**
     * Returns the full record, its name, the short gid/name map and the caller's index, then
     * closes the screen.
     */
    public void saveComplete(HashMap<String, Object> map) {
        baseLongToast("保存成功");
        Intent intent = new Intent();
        intent.putExtra("mapData", mapData);
        intent.putExtra("resName", String.valueOf(mapData.get("name")));
        intent.putExtra("data", map);
        intent.putExtra("index", getIntent().getIntExtra("index", -1));
        setResult(RESULT_OK, intent);
        finish();
    }


    //    其他
    public void onMenu(View view) {
        // Calls showAsDropDown on popupDialog directly, without the null check the title tap uses.
        popupDialog.showAsDropDown(view);
    }

    /**
     * Menu entries are maps with text, optional icon and optional textColor keys; the red variants
     * are used for the delete entry.
     */
    protected HashMap<String, Object> getMenu(String title, int drawable) {
        HashMap<String, Object> menu = new HashMap<>();
        menu.put("text", title);
        menu.put("icon", drawable);
        return menu;
    }

    protected HashMap<String, Object> getRedTextMenu(String title, int drawable) {
        HashMap<String, Object> menu = new HashMap<>();
        menu.put("text", title);
        menu.put("textColor", "#FF5F5E");
        menu.put("icon", drawable);
        return menu;
    }

    protected HashMap<String, Object> getMenu(String title) {
        HashMap<String, Object> menu = new HashMap<>();
        menu.put("text", title);
        return menu;
    }

    protected HashMap<String, Object> getRedTextMenu(String title) {
        HashMap<String, Object> menu = new HashMap<>();
        menu.put("text", title);
        menu.put("textColor", "#FF5F5E");
        return menu;
    }

    /**
     * Click handlers keyed by menu title; the popup callback looks up its handler here.
     */
    private final HashMap<String, View.OnClickListener> listeners = new HashMap<>();

    protected void addMenu(String title, int drawable, View.OnClickListener listener) {
        // Copy mode adds no menu entries at all, so delete and log are never offered for a copy.
        if (isCopy) {
            return;
        }
        listeners.put(title, listener);
        if (popupDialog == null) {
            popupDialog = new PopupDialog(this)
                    .setListener((dialog, item) -> {
                        dialog.dismiss();
                        for (String key : listeners.keySet()) {
                            // A handler matches when either text contains the other, and the first
                            // match in HashMap iteration order runs, so titles that contain one
                            // another may start the wrong handler.
                            if (!item.contains(key) && !key.contains(item)) {
                                continue;
                            }
                            View.OnClickListener clickListener = listeners.get(key);
                            if (clickListener != null) {
                                clickListener.onClick(null);
                            }
                            break;
                        }
                    });
        }
        // The delete entry (title 删除) is added with red text through addMenu(menu). Every other
        // entry is inserted at index 0, so the most recently added non-delete entry is shown
        // first.
        if (drawable == -1) {
            if ("删除".equals(title)) {
                popupDialog.addMenu(getRedTextMenu(title));
            } else {
                popupDialog.addMenu(0, getMenu(title));
            }
        } else {
            if ("删除".equals(title)) {
                popupDialog.addMenu(getRedTextMenu(title, drawable));
            } else {
                popupDialog.addMenu(0, getMenu(title, drawable));
            }
        }
    }

    /**
     * Photos attach to a saved record, so the photo screen opens only once mapData has a gid.
     */
    public void onPhoto(View view) {
        if (mapData != null && mapData.get("gid") != null) {
            Intent localIntent = new Intent(this, TYKPhotoActivity.class);
            localIntent.putExtra("id", StrUtils.getStr(this.mapData.get("gid")));
            startActivity(localIntent);
        } else {
            baseToast("请先保存");
        }
    }

    /**
     * Toggles the card reader connection held by the app's bluetooth service.
     */
    public void onCardReader(View view) {
        if (App.getBluetoothService().isConnectCardReader()) {
            App.getBluetoothService().disConnectCardReader();
        } else {
            App.getBluetoothService().connectCardReader();
        }
    }

    /**
     * Logs need a saved record; the gid and the template type are passed to the log screen.
     */
    public void onLog(View view) {
        if (mapData != null && mapData.get("gid") != null) {
            Intent localIntent = new Intent(this, JournalLogActivity.class);
            localIntent.putExtra("id", StrUtils.getStr(this.mapData.get("gid")));
            localIntent.putExtra("type", type);
            startActivity(localIntent);
        } else {
            baseToast("请先保存");
        }
    }

    /**
     * Asks for confirmation first; only which 0 from the dialog starts the delete request.
     */
    public void onDelete(View v) {
        CommonDialog.newInstance()
                .setTitle("提示")
                .setContent("确定删除吗？")
                .setNegative("取消")
                .setPositive("确认")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        onDelete();
                    }
                })
                .show(getFragmentManager());
    }

    public void onDelete() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> firstMap = new HashMap<>();
        firstMap.put("reqDb", ApplicationValue.getUserCodeName());
        firstMap.put("resType", type);
        ArrayList<HashMap<String, Object>> maps = new ArrayList<>();
        // The whole mapData is sent as the single datas element, so any collected but unsaved
        // field values go with it.
        maps.add(mapData);
        firstMap.put("datas", maps);
        HttpUtils.post(netService.universalPost(url_delete.split("/")[0], url_delete.split("/")[1], GsonUtils.getJsonBody(firstMap)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                HashMap<String, Object> reMap = GsonUtils.objectToMap(universalBean.getData());
                if (universalBean.getCode() == 200) {
                    baseLongToast("删除成功");
                    Intent intent = new Intent();
                    intent.putExtra("index", getIntent().getIntExtra("index", -1));
                    intent.putExtra("remove", 1);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // The server's MESS text from the response data is passed to onDeleteFail.
                    onDeleteFail(reMap.get("MESS"));
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseLongToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * When association deletion is enabled, the failure message is shown in a dialog that can file
     * a deletion request. Otherwise the message is shown as a toast.
     */
    public void onDeleteFail(Object mess) {
        if (enableAssociationDeletion()) {
            AssociationDeletionDialog.newInstance(StrUtils.getStr(mess))
                    .setListener(() -> {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("resType", type);
                        params.put("resName", mapData.get("name"));
                        params.put("gid", mapData.get("gid"));
                        params.put("provinceCode", ApplicationValue.getUserCodeName());
                        params.put("createBy", ApplicationValue.mUser);
                        applyAssociationDeletion(params);
                    }).show(getFragmentManager());
        } else {
            baseLongToast(mess);
        }
    }

    /**
     * Turns the association deletion request path off here; a subclass returns true to enable it.
     */
    public boolean enableAssociationDeletion() {
        return false;
    }

    public void applyAssociationDeletion(HashMap<String, Object> params) {
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-operation/");
        // Posts to module resOptLog, method addApply, instead of the template URLs. On failure the
        // response data is shown as the message.
        HttpUtils.post(netService.universalPost("resOptLog", "addApply", GsonUtils.getJsonBody(params)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean bean) {
                        dismissDialog();
                        if (bean.getCode() == 200) {
                            baseLongToast("申请成功,请等待后续审核");
                        } else {
                            baseLongToast(bean.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        baseLongToast("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The button's own text serves as the state, toggling between 详细信息 and 隐藏详情; any other text
     * leaves the layout unchanged.
     */
    public void onDetail(View view) {
        if ("详细信息".equals(detailBt.getText().toString())) {
            detailBt.setText("隐藏详情");
            otherLayout.setVisibility(View.VISIBLE);
        } else if ("隐藏详情".equals(detailBt.getText().toString())) {
            detailBt.setText("详细信息");
            otherLayout.setVisibility(View.GONE);
        }
    }

    public void addButtonEnd(String title, View.OnClickListener listener) {
        addButton(title, -1, listener);
    }

    public void addButton(String title, View.OnClickListener listener) {
        addButton(title, 0, listener);
    }

    /**
     * Index -1 appends and any other index inserts at that position. All buttons share equal
     * weight and a fixed height, so the row is split evenly.
     */
    public void addButton(String title, int index, View.OnClickListener listener) {
        Button button = getButton(title);
        button.setOnClickListener(listener);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                0, (int) getResources().getDimension(R.dimen.inc_dp_44));
        layoutParams.weight = 1;
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.inc_dp_5);
        if (index == -1) {
            buttonLayout.addView(button, layoutParams);
        } else {
            buttonLayout.addView(button, index, layoutParams);
        }
    }

    /**
     * Inflated without attaching, so addButton can apply its own layout params.
     */
    public Button getButton(String title) {
        Button button = (Button) LayoutInflater.from(context)
                .inflate(R.layout.increase_template_button, new FrameLayout(context), false);
        button.setText(title);
        return button;
    }

}
