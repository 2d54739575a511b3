/*
 * Shows the terminal grid of one shelf of a device and handles the edits made on it. onCreate
 * reads the device and the shelf query from the intent and calls getPoint, which loads the shelf's
 * modules and points into maps keyed by position and draws them with one of eight showPointNew
 * layouts, chosen by the shelf's numbering rule and direction. Tapping a point opens its detail
 * screen, tapping a module card edits the module note, and long-pressing an empty slot creates a
 * module. A menu starts photo recognition, batch state changes, splitter lookup, fiber jumps and
 * swaps, and their results return through onActivityResult by request code. State saves, module
 * creation and returns from the detail and swap screens call getPoint again with isUpdate so the
 * grid is cleared and redrawn, and a save that came from a photo then uploads a recognition record
 * on a background thread.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.check.CheckPointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.BatchDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.IdentifyDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.ModuleTipsDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectObdDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.exchange.ExchangePointActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.skip.SkipFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.term.OptTermInfoActivity;
import com.mc.resourcesv2.base.BaseAppActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.PermissionUtils;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtil;
import com.mc.resourcesv2.utils.view.PopupDialog;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 新模式_端子簿
 */
public class PointActivity extends BaseAppActivity {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult, so each must stay
     * distinct. PHOTO and CUT form the capture-then-crop chain that ends in identifyPoint.
     * IDENTIFY_POINT brings back the reviewed recognition, BATCH_PHOTO the photo taken before a
     * batch save, and CHECK_POINT and EXCHANGE the returns from the point detail and swap screens.
     */
    private final static int ACTION_CHECK_POINT = 1;
    private final static int ACTION_PHOTO = 2;
    private final static int ACTION_CUT = 3;
    private final static int ACTION_IDENTIFY_POINT = 4;
    private final static int ACTION_EXCHANGE = 5;
    private final static int ACTION_BATCH_PHOTO = 6;

    //框行数
    private int moduleRow;
    //框列数
    private int moduleColumn;
    //端子默认列数
    private int defaultPointCount;
    //设备类型
    private String deviceType;
    //设备ID
    private String deviceId;
    //设备名称
    private String deviceName;
    //拍照的uri
    private Uri photoOutputUri;
    //识别得到的图片
    private String imageLabel;
    //识别得到的数据
    private final ArrayList<HashMap<String, Object>> textLabel = new ArrayList<>();
    /**
     * Rows of "p"/"u" letters, one row per module layout and one letter per point. It is filled
     * either from the recognition response in identifyPoint or rebuilt from the drawn grid by
     * recordIdentifyPoint, and record sends it as both matrix and matrixModified.
     */
    private final ArrayList<ArrayList<String>> matrixLabel = new ArrayList<>();
    //识别得到的端子信息
    private final ArrayList<ArrayList<HashMap<String, Object>>> textWithMatrixLabel = new ArrayList<>();

    //选择的端子布局
    private View selectPoint;
    //批量操作选中的端子
    private final ArrayList<View> selectPointBatch = new ArrayList<>();
    //是否批量操作
    private boolean isBatch = false;
    //当前批量操作状态
    private String batchState;
    /**
     * State code and label pairs in spinner order. The spinner position indexes this list
     * directly, so the Adapter's copy and this list must keep the same order. The code (first) is
     * what batchState holds and what getRealId and onSaveBatchOld consume.
     */
    private ArrayList<Pair<String, String>> batchStateList;

    /**
     * Set in onCreate to the activity itself. It serves as the Context for every view built in
     * code and for dp conversion, so it is null until onCreate has run.
     */
    private Context context;

    //卡片
    private RelativeLayout.LayoutParams lp4, lp5;
    /**
     * Shared LayoutParams built once in onCreate. lp gives every point view a 37dp square, lp2
     * places the 4dp dot inside each card, lp4 makes a 37dp-wide full-height card for horizontal
     * modules and lp5 a full-width 37dp-high card for vertical ones. One instance is assigned to
     * many views, so editing a field of it affects all of them.
     */
    private LinearLayout.LayoutParams lp;
    private RelativeLayout.LayoutParams lp2;

    /**
     * Root container of the drawn grid. Its children are column layouts, each holding module
     * layouts of card, tube block and card. onActivityResult and recordIdentifyPoint walk this
     * nesting by child index, so the build order in the showPointNew methods is something they
     * depend on.
     */
    private LinearLayout mainLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_activity_point);
        // The title bar's action opens the function popup, anchored to the tapped view.
        setSdkTitle("端子信息", (View view) -> {
            onMenu(view);
        });
        // Bottom bar for batch edits. The batch menu item shows it and onExitBatch hides it again.
        batch = findViewById(R.id.batch);
        Spinner spinner = findViewById(R.id.spinner);
        // The codes are the same oprStateId values that setView colors. For example, code 3 (占用)
        // is drawn green, 8 and 10 red, and 1 and 9 gray.
        batchStateList = new ArrayList<>();
        batchStateList.add(new Pair<>("1", "空闲"));
        batchStateList.add(new Pair<>("2", "预占"));
        batchStateList.add(new Pair<>("3", "占用"));
        batchStateList.add(new Pair<>("4", "预释放"));
        batchStateList.add(new Pair<>("5", "预留"));
        batchStateList.add(new Pair<>("6", "预选"));
        batchStateList.add(new Pair<>("7", "备用"));
        batchStateList.add(new Pair<>("8", "停用"));
        batchStateList.add(new Pair<>("9", "闲置"));
        batchStateList.add(new Pair<>("10", "损坏"));
        batchStateList.add(new Pair<>("11", "测试"));
        batchStateList.add(new Pair<>("12", "临时占用"));
        // The Adapter copies this list, so later changes to batchStateList do not reach the
        // spinner.
        spinner.setAdapter(new Adapter(batchStateList));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores only the code, not the label. It stays null until the spinner reports a
                // selection, and both batch save paths read it.
                batchState = batchStateList.get(position).first;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Must be assigned before the LayoutParams below, because dp2px is given this context.
        context = this;
        lp = new LinearLayout.LayoutParams(ValueUtil.dp2px(context, 37), ValueUtil.dp2px(context, 37));
        lp2 = new RelativeLayout.LayoutParams(ValueUtil.dp2px(context, 4), ValueUtil.dp2px(context, 4));
        lp2.setMargins(ValueUtil.dp2px(context, 4), ValueUtil.dp2px(context, 4), 0, 0);
        lp4 = new RelativeLayout.LayoutParams(ValueUtil.dp2px(context, 37), RelativeLayout.LayoutParams.MATCH_PARENT);
        lp5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ValueUtil.dp2px(context, 37));
        mainLayout = findViewById(R.id.main_layout);

        // The intent supplies deviceType, deviceName, a serialized deviceMap whose GID becomes
        // deviceId, and modelMap. modelMap is the request body that getPoint posts on every load
        // and reload of the grid.
        deviceType = getIntent().getStringExtra("deviceType");
        deviceMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("deviceMap"));
        deviceName = getIntent().getStringExtra("deviceName");
        deviceId = StrUtils.getStr(deviceMap.get("GID"));
        modelMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("modelMap"));
        // First load: isUpdate is false because mainLayout is still empty, and isReturn is false,
        // so no recognition record is sent.
        getPoint(modelMap, false, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code. Most branches also check resultCode, but
        // ACTION_CHECK_POINT reloads whenever the detail screen returned any intent, whatever the
        // result code.
        switch (requestCode) {
            case ACTION_CHECK_POINT:
                if (data != null) {
                    // The selected view is about to be replaced by the reload, so the reference is
                    // dropped rather than having its highlight reset.
                    selectPoint = null;
                    getPoint(modelMap, true, false, false);
                }
                break;
            case ACTION_PHOTO:
                // Any result other than cancel starts the system crop action on the captured
                // photo. The crop is written back to the same photoOutputUri so ACTION_CUT can
                // read it from there.
                if (resultCode != Activity.RESULT_CANCELED) {
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.putExtra("crop", "true");
                    intent.putExtra("scale", true); // 黑边
                    intent.setDataAndType(photoOutputUri, "image/*");
                    // From Android N on, these flags grant the crop app read and write access to
                    // the content URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.putExtra("return-data", false); // 小图
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
                    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                    intent.putExtra("noFaceDetection", true);
                    startActivityForResult(intent, ACTION_CUT);
                }
                break;
            case ACTION_BATCH_PHOTO:
                // The photo for a batch save was taken. The save goes through the newer API, and
                // the reload afterwards uploads a recognition record built from the grid (isCheck
                // false).
                if (resultCode == RESULT_OK) {
                    onSaveBatch(false, true);
                }
                break;
            case ACTION_CUT:
                if (resultCode != Activity.RESULT_CANCELED) {
                    // Resolves the cropped image's file path. A null path ends the flow with a
                    // toast instead of an upload.
                    String filePathByUri = ImageUtils.getFilePathByUri(photoOutputUri);
                    if (filePathByUri != null) {
                        identifyPoint(new File(filePathByUri));
                    } else {
                        baseToast("文件为空，无法识别");
                    }
                }
                break;
            case ACTION_IDENTIFY_POINT:
                // stateMap from CheckPointActivity maps keys "i_j" to "u" or "p". Here i is the
                // index of a module layout inside the first column layout and j the index of a
                // point in that module's first tube row. Each matched point whose oprStateId
                // differs is rewritten to 1 (空闲) or 3 (占用) and queued. For example, key "0_4" with
                // "p" on a point in state 1 sets that point to 3.
                if (resultCode == RESULT_OK && data != null) {
                    HashMap<String, String> map = GsonUtils.objectToStringMap(data.getSerializableExtra("stateMap"));
                    // Reuses the batch selection list as the set of points to save, so any points
                    // the user had selected are dropped.
                    selectPointBatch.clear();
                    LinearLayout main = (LinearLayout) mainLayout.getChildAt(0);
                    for (int i = 0; i < main.getChildCount(); i++) {
                        LinearLayout moduleLayout = (LinearLayout) main.getChildAt(i);
                        // Only module layouts with exactly three children are read. Child 1 is the
                        // tube block and its child 0 is the first tube row, so points in later
                        // tube rows are never matched.
                        if (moduleLayout.getChildCount() == 3) {
                            LinearLayout pointBlock = (LinearLayout) moduleLayout.getChildAt(1);
                            if (pointBlock.getChildCount() >= 1) {
                                LinearLayout tubeRow = (LinearLayout) pointBlock.getChildAt(0);
                                for (int j = 0; j < tubeRow.getChildCount(); j++) {
                                    View child = tubeRow.getChildAt(j);
                                    // Skips any view tagged as a card; point views carry their
                                    // data map as their tag instead.
                                    if (!"card".equals(child.getTag(R.id.tag_type))) {
                                        String temp = map.get(i + "_" + j);
                                        if (temp != null) {
                                            // The modified map is written back as the tag, so the
                                            // view itself now carries the new state that
                                            // onSaveBatchOld reads.
                                            HashMap<String, Object> pointMap = GsonUtils.objectToMap(child.getTag());
                                            if ("u".equals(temp)) {
                                                if (!"1".equals(pointMap.get("oprStateId"))) {
                                                    pointMap.put("oprStateId", "1");
                                                    child.setTag(pointMap);
                                                    selectPointBatch.add(child);
                                                }
                                            } else if ("p".equals(temp)) {
                                                if (!"3".equals(pointMap.get("oprStateId"))) {
                                                    pointMap.put("oprStateId", "3");
                                                    child.setTag(pointMap);
                                                    selectPointBatch.add(child);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // No point differs from its current state, so nothing is saved and no
                    // recognition record is sent.
                    if (selectPointBatch.isEmpty()) {
                        baseToast("没有需要修改的端子");
                    } else {
                        // isCheck true makes onSaveBatchOld send each view's own oprStateId
                        // instead of batchState. isReturn true makes the following reload upload
                        // the recognition result through record.
                        onSaveBatchOld(true, true);
                    }
                }
                break;
            case ACTION_EXCHANGE:
                // A completed swap reloads the grid. The old selection reference is dropped
                // because its view is replaced.
                if (resultCode == RESULT_OK) {
                    selectPoint = null;
                    getPoint(modelMap, true, false, false);
                }
                break;
        }
    }

    /**
     * Uploads the cropped photo as multipart form data, with part photoFile plus type eqpOdfPort,
     * to the recognition service. ApplicationValue.funName is "AI" while the request runs and is
     * reset on both success and error.
     */
    private void identifyPoint(File file) {
        ApplicationValue.funName = "AI";
        showDialog();
        NetService request = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-union-common/").create(NetService.class);
        //构建body
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        HttpUtils.post(request.identifyImage("unionAiApi", "uploadPhoto",
                new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("photoFile", file.getName(), fileBody)
                        .addFormDataPart("type", "eqpOdfPort")
                        .build()
                        .parts()
        ), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Clears the function marker and the progress dialog before parsing, so both are
                // reset even when reading the body throws.
                ApplicationValue.funName = null;
                dismissDialog();
                try {
                    HashMap<String, Object> map = GsonUtils.jsonToCleanMap(responseBody.string());
                    // On success, the content object under data supplies the labeled image, the
                    // coordinate list, the p/u matrix and the per-module point lists. Each of
                    // these replaces the previous contents of its field rather than appending to
                    // it.
                    if ("200".equals(String.valueOf(map.get("code")))) {
                        HashMap<String, Object> data = GsonUtils.objectToMap(GsonUtils.objectToMap(map.get("data")).get("content"));
                        imageLabel = String.valueOf(data.get("IMG_LABELED"));
                        textLabel.clear();
                        textLabel.addAll(GsonUtils.objectToList(data.get("TXT_COORDINATED")));
                        matrixLabel.clear();
                        matrixLabel.addAll(GsonUtils.objectToStringListList(data.get("MATRIX")));
                        textWithMatrixLabel.clear();
                        textWithMatrixLabel.addAll(GsonUtils.objectToListList(data.get("TXT_COORDINATED_WITH_FIX")));
                        // The review screen gets the photo URI and point lists from these shared
                        // ApplicationValue tags rather than from intent extras, so they must be
                        // set before it starts.
                        ApplicationValue.setTag(R.id.tag_image, photoOutputUri);
                        ApplicationValue.setTag(R.id.tag_text, textWithMatrixLabel);
                        Intent intent = new Intent(PointActivity.this, CheckPointActivity.class);
                        startActivityForResult(intent, ACTION_IDENTIFY_POINT);
                    } else {
                        // A generic internal-server-error message from the service is shown as "no
                        // terminal recognized"; any other message is shown unchanged.
                        if ("服务器内部错误".equals(map.get("msg"))) {
                            baseToast("未识别到端子");
                        } else {
                            baseToast(map.get("msg"));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                ApplicationValue.funName = null;
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Prepares the label fields for record. With isCheck true the lists still hold the recognition
     * response and are sent unchanged. With isCheck false (a batch save after a photo), the
     * captured photo is encoded into imageLabel and the labels are rebuilt from the grid getPoint
     * just redrew. This method runs on the thread that getPoint starts.
     */
    private void recordIdentifyPoint(boolean isCheck) {
        //未经识别时，上传拍摄的图片和所有的端子信息
        if (!isCheck) {
            // If the photo cannot be decoded, imageLabel keeps its previous value.
            Bitmap bitmap = ImageUtils.getBitmapByUri(photoOutputUri);
            if (bitmap != null) {
                imageLabel = ImageUtils.bitmapToString(bitmap, 10);
            }
            textLabel.clear();
            matrixLabel.clear();
            // Walks the module layouts of the first column layout; each one adds one row to
            // matrixLabel, built from the first tube row of its point block.
            LinearLayout main = (LinearLayout) mainLayout.getChildAt(0);
            // Example: two modules in the first column, with point states 1,3,1 and 3,9, give
            // matrixLabel [[u,p,u],[p,u]] and five textLabel entries, each with all four box edges
            // at zero.
            for (int i = 0; i < main.getChildCount(); i++) {
                LinearLayout moduleLayout = (LinearLayout) main.getChildAt(i);
                // getChildAt returns null for a missing index, so a module layout with fewer than
                // two children adds an empty row instead of failing.
                LinearLayout block = (LinearLayout) moduleLayout.getChildAt(1);
                LinearLayout tubeRow = block == null ? null : (LinearLayout) block.getChildAt(0);
                ArrayList<String> list = new ArrayList<>();
                for (int j = 0; tubeRow != null && j < tubeRow.getChildCount(); j++) {
                    View view = tubeRow.getChildAt(j);
                    if (!"card".equals(view.getTag(R.id.tag_type))) {
                        HashMap<String, Object> pointMap = GsonUtils.objectToMap(view.getTag());
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("right", 0);
                        map.put("left", 0);
                        map.put("top", 0);
                        map.put("bottom", 0);
                        // Only state 3 counts as occupied ("p"); every other state, including
                        // reserved, disabled and damaged ones, is written as idle ("u").
                        if ("3".equals(pointMap.get("oprStateId"))) {
                            map.put("type", "p");
                            map.put("desc", "占用");
                            list.add("p");
                        } else {
                            map.put("type", "u");
                            map.put("desc", "闲置");
                            list.add("u");
                        }
                        textLabel.add(map);
                    }
                }
                matrixLabel.add(list);
            }
        }
        // Runs in both branches and sends whatever the label fields hold at this point.
        record();
    }

    /**
     * Posts the photo, the coordinate list and the matrix to uploadFixResult, together with the
     * user's province name. The same matrixLabel object goes into both matrix fields.
     */
    private void record() {
        NetService request = HttpUtils.getNoRecordRetrofit("http://203.0.113.10:8951/increase-union-common/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("txtCoordinated", textLabel);
        map.put("img", imageLabel);
        map.put("matrix", matrixLabel);
        map.put("matrixModified", matrixLabel);
        map.put("province", ApplicationValue.getUserCodeChineseName());
        // Every observer callback is empty, so the user sees no progress, result or error for this
        // upload.
        HttpUtils.post(request.universalPost("unionAiApi", "uploadFixResult", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Binds one inflated point view: the fixed 37dp size, the label text, a "module_point"
     * position tag and, when data is given, colors per oprStateId. tag_state becomes "p" for 3,
     * "u" for 1, 9 or any unlisted code, and null for the yellow and red groups. With no data, the
     * view keeps its text as its tag and turns INVISIBLE, which still holds its place so columns
     * stay aligned. Every view gets the shared point click listener.
     */
    private View setView(View view, String text, String position, HashMap<String, Object> map) {
        view.setLayoutParams(lp);
        TextView nameView = view.findViewById(R.id.code_text);
        if (text != null) {
            nameView.setText(text);
        }
        if (position != null) {
            view.setTag(R.id.tag_position, position);
        }
        if (map != null) {
            // String.valueOf turns a missing state into "null", which falls to the gray idle
            // default branch.
            String state = String.valueOf(map.get("oprStateId"));
            switch (state) {
                case "3":
                    nameView.setBackgroundResource(R.mipmap.green);
                    nameView.setTextColor(Color.parseColor("#ffffff"));
                    view.setTag(R.id.tag_state, "p");
                    break;
                case "1":
                case "9":
                    nameView.setBackgroundResource(R.mipmap.gray);
                    nameView.setTextColor(Color.parseColor("#929292"));
                    view.setTag(R.id.tag_state, "u");
                    break;
                case "2":
                case "4":
                case "5":
                case "6":
                case "7":
                case "11":
                case "12":
                    nameView.setBackgroundResource(R.mipmap.yellow);
                    nameView.setTextColor(Color.parseColor("#ffffff"));
                    view.setTag(R.id.tag_state, null);
                    break;
                case "8":
                case "10":
                    nameView.setBackgroundResource(R.mipmap.red);
                    nameView.setTextColor(Color.parseColor("#ffffff"));
                    view.setTag(R.id.tag_state, null);
                    break;
                default:
                    nameView.setBackgroundResource(R.mipmap.gray);
                    nameView.setTextColor(Color.parseColor("#929292"));
                    view.setTag(R.id.tag_state, "u");
                    break;
            }
            // The data map becomes the view's main tag. The click handler, the recognition walk
            // and both batch saves read GID and oprStateId back from it.
            view.setTag(R.id.tag_modify, "false");
            view.setTag(map);
            view.setVisibility(View.VISIBLE);
        } else {
            // A placeholder's tag is its position text, not a map.
            view.setTag(text);
            view.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(onPointClickListener);
        return view;
    }

    /**
     * In batch mode, a tap toggles the view in selectPointBatch and shows or hides its
     * view_batch_bg overlay. Otherwise, the view_bg highlight moves from the previous selection to
     * this view and its details are fetched by GID. A tag map with no entries produces a toast
     * instead of a request.
     */
    View.OnClickListener onPointClickListener = (View view) -> {
        if (isBatch) {
            if (selectPointBatch.contains(view)) {
                selectPointBatch.remove(view);
                view.findViewById(R.id.view_batch_bg).setVisibility(View.INVISIBLE);
            } else {
                selectPointBatch.add(view);
                view.findViewById(R.id.view_batch_bg).setVisibility(View.VISIBLE);
            }
        } else {
            if (selectPoint != null) {
                //选择重置
                selectPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
            }
            selectPoint = view;
            //选择高亮
            view.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
            HashMap<String, Object> map = GsonUtils.objectToMap(view.getTag());
            if (map.size() == 0) {
                baseToast("端子信息为空");
            } else {
                getPointInfoNew(map.get("GID"));
            }
        }
    };

    /**
     * Loaded state shared by the drawing and editing code. modelMap is the request body from the
     * intent and shelfMap the shelf record from getPoint. moduleMap maps a module position such as
     * "7" to its record, and pointMap maps "module_point" such as "7_16" to a point record.
     * deviceMap is the device from the intent. rule and direction are the shelf numbering
     * settings, set to "1" when they are missing, empty or "0".
     */
    private HashMap<String, Object> modelMap;
    private HashMap<String, Object> shelfMap;
    private HashMap<String, Object> moduleMap;
    private HashMap<String, Object> pointMap;
    private HashMap<String, Object> deviceMap;
    private Object rule;
    private Object direction;

    /**
     * Looks up one point (type optTerm) by id in the search service. On a non-empty result it
     * opens OptTermInfoActivity in edit mode with the first record, and that screen's return
     * arrives as ACTION_CHECK_POINT and triggers a reload.
     */
    private void getPointInfoNew(Object info) {
        showDialog();
        NetService request = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", info);
        map.put("type", "optTerm");
        HttpUtils.post(request.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> arrayList = GsonUtils.objectToList(universalBean.getData());
                    if (arrayList.isEmpty()) {
                        baseToast("未查询到端子信息");
                    } else {
                        // Only the first record is passed; any further matches are ignored.
                        Intent intent = new Intent(PointActivity.this, OptTermInfoActivity.class);
                        intent.putExtra("data", arrayList.get(0));
                        intent.putExtra("isUpdate", true);
                        startActivityForResult(intent, ACTION_CHECK_POINT);
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Builds a module card: a RelativeLayout with a centered white label and a 4dp dot placed by
     * lp2. The tag "card" lets point walks skip it, and tag_id holds the module id for the note
     * lookup. isEmpty picks the empty-slot background. This overload always uses lp4.
     */
    private RelativeLayout setCard(String text, Object id, boolean isEmpty) {
        RelativeLayout cardLayout = new RelativeLayout(context);
        cardLayout.setLayoutParams(lp4);
        cardLayout.setBackgroundResource(isEmpty ? R.drawable.bg_card_empty : R.drawable.bg_card);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackground(null);
        textView.setTextSize(14);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(lp4);

        View view = new View(context);
        view.setBackgroundResource(R.drawable.bg_card_yuan);
        view.setLayoutParams(lp2);
        cardLayout.addView(textView);
        cardLayout.addView(view);
        cardLayout.setTag("card");
        cardLayout.setTag(R.id.tag_id, id);
        cardLayout.setOnClickListener(onCardClickListener);
        return cardLayout;
    }

    /**
     * Builds the same card as the overload above, but with the caller's LayoutParams for both the
     * card and its label. showPointNew1-4 pass lp4 and showPointNew5-8 pass lp5.
     */
    private RelativeLayout setCard(RelativeLayout.LayoutParams lp, String text, Object id, boolean isEmpty) {
        RelativeLayout cardLayout = new RelativeLayout(context);
        cardLayout.setLayoutParams(lp);
        cardLayout.setBackgroundResource(isEmpty ? R.drawable.bg_card_empty : R.drawable.bg_card);
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#ffffff"));
        textView.setBackground(null);
        textView.setTextSize(14);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(lp);

        View view = new View(context);
        view.setBackgroundResource(R.drawable.bg_card_yuan);
        view.setLayoutParams(lp2);
        cardLayout.addView(textView);
        cardLayout.addView(view);
        cardLayout.setTag("card");
        cardLayout.setTag(R.id.tag_id, id);
        cardLayout.setOnClickListener(onCardClickListener);
        return cardLayout;
    }

    /**
     * A card whose tag_id is null, because it was built without a module id, only shows a toast
     * and sends no request.
     */
    View.OnClickListener onCardClickListener = (View view) -> {
        Object id = view.getTag(R.id.tag_id);
        if (id == null) {
            baseToast("暂无端子盘信息，无法获取备注");
        } else {
            getModuleNote(id);
        }
    };

    /**
     * Fetches one module (type module) by id and shows its position and notes in ModuleTipsDialog.
     * A confirmed edit goes to modifyModuleNote with the record's lowercase gid key, unlike the
     * uppercase GID read from point and shelf records.
     */
    private void getModuleNote(Object id) {
        showDialog();
        NetService request = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", id);
        map.put("type", "module");
        HttpUtils.post(request.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> arrayList = GsonUtils.objectToList(universalBean.getData());
                    if (arrayList.isEmpty()) {
                        baseToast("暂无模块信息");
                    } else {
                        HashMap<String, Object> map = arrayList.get(0);
                        String notes = StrUtils.getStr(map.get("notes"));
                        // getIntStr formats the position for display; a blank note is passed
                        // through StrUtils.getStr before the dialog sees it.
                        ModuleTipsDialog.newInstance(StrUtils.getIntStr(map.get("position")), notes).setListener((String note) -> {
                            modifyModuleNote(map.get("gid"), note);
                        }).show(getFragmentManager());
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Updates only the notes of one module, by wrapping a single gid/notes entry in the datas list
     * of updateUnionEqp. The grid is not reloaded afterwards because notes are not drawn on it;
     * the next card tap fetches the new note.
     */
    private void modifyModuleNote(Object gid, String note) {
        showDialog();
        NetService request = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("resType", "module");
        ArrayList<HashMap<String, Object>> listString = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("gid", gid);
        map.put("notes", note);
        listString.add(map);
        requestMap.put("datas", listString);
        HttpUtils.post(request.universalPost("unionEqpApi", "updateUnionEqp", GsonUtils.getJsonBody(requestMap)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // Success only shows a toast; the dialog's text is not written back anywhere
                // locally.
                if (universalBean.getCode() == 200) {
                    baseToast("修改成功");
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Posts map to queryPointsByCnctShelf and, on result "0", parses the shelf, checks that the
     * module row and column counts exist, builds moduleMap and pointMap, and redraws. isUpdate
     * clears the batch selection and the old views first. isReturn starts the background
     * recognition upload, with isCheck deciding whether the labels are rebuilt. A missing count, a
     * module error entry or a missing tube size shows a long toast and closes the activity.
     */
    private void getPoint(Map<String, Object> map, boolean isUpdate, boolean isCheck, boolean isReturn) {
        showDialog();
        NetService request = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HttpUtils.post(request.universalPost("rm!queryPointsByCnctShelf.interface", GsonUtils.jsonRequest(map), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    shelfMap = GsonUtils.jsonToMap(baseBean.getInfo());
                    // Both row and column counts are required; the three checks differ only in
                    // their message, and each one ends the activity.
                    if (shelfMap.get("moduleRowQuantity") == null && shelfMap.get("moduleColumnQuantity") == null) {
                        baseLongToast("列/框的行列数为空，请修改后再试！");
                        finish();
                        return;
                    }
                    if (shelfMap.get("moduleRowQuantity") == null) {
                        baseLongToast("列/框的行数为空，请修改后再试！");
                        finish();
                        return;
                    }
                    if (shelfMap.get("moduleColumnQuantity") == null) {
                        baseLongToast("列/框的列数为空，请修改后再试！");
                        finish();
                        return;
                    }
                    // Integer.parseInt accepts only a plain integer string, so a value such as
                    // "4.0" throws here.
                    moduleRow = Integer.parseInt(shelfMap.get("moduleRowQuantity").toString());
                    moduleColumn = Integer.parseInt(shelfMap.get("moduleColumnQuantity").toString());
                    // Missing, empty or "0" numbering settings fall back to "1", so rule 1 with
                    // direction 1 (showPointNew1) is the default layout.
                    rule = shelfMap.get("noRule");
                    if (rule == null || "".equals(rule) || "0".equals(rule)) {
                        rule = "1";
                    }
                    direction = shelfMap.get("noDire");
                    if (direction == null || "".equals(direction) || "0".equals(direction)) {
                        direction = "1";
                    }
                    // The module maps are rebuilt from scratch on every load, so entries from a
                    // previous load never linger.
                    ArrayList<HashMap<String, Object>> moduleList = GsonUtils.objectToList(shelfMap.get("modules"));
                    moduleMap = new HashMap<>();
                    pointMap = new HashMap<>();
                    // defaultPointCount takes the first moduleTubeColumn found in list order, even
                    // from a module without a position. It is the width used for empty slots and
                    // for modules created by addModule, and it stays 0 when no module reports one,
                    // in which case empty slots draw no points.
                    defaultPointCount = 0;
                    for (int i = 0; i < moduleList.size(); i++) {
                        // This local moduleMap shadows the field, which is why the writes below go
                        // through PointActivity.this.
                        HashMap<String, Object> moduleMap = moduleList.get(i);
                        if (defaultPointCount == 0 && moduleMap.get("moduleTubeColumn") != null) {
                            defaultPointCount = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                        }
                        if (moduleMap.get("position") != null) {
                            PointActivity.this.moduleMap.put(moduleMap.get("position").toString(), moduleMap);
                            ArrayList<HashMap<String, Object>> pointList = GsonUtils.objectToList(moduleMap.get("opticTerms"));
                            // A point list that is a single entry with CODE "500" is an error
                            // report from the server. Its MESS is shown and the activity closes.
                            if (pointList.size() == 1 && "500".equals(pointList.get(0).get("CODE"))) {
                                baseLongToast(pointList.get(0).get("MESS"));
                                finish();
                                return;
                            }
                            // These checks run only for modules that have a position; modules
                            // without one are skipped here and are never drawn.
                            if (moduleMap.get("moduleTubeRow") == null) {
                                baseLongToast("端子行数为空！");
                                finish();
                                return;
                            }
                            if (moduleMap.get("moduleTubeColumn") == null) {
                                baseLongToast("端子列数为空！");
                                finish();
                                return;
                            }
                            for (int j = 0; j < pointList.size(); j++) {
                                HashMap<String, Object> pointHashMap = pointList.get(j);
                                // The key joins the module and point position values with an
                                // underscore, the same "module_point" form the drawing loops
                                // build, for example "7_16".
                                if (pointHashMap.get("position") != null) {
                                    PointActivity.this.pointMap.put(moduleMap.get("position").toString() + "_" + pointHashMap.get("position").toString(), pointHashMap);
                                }
                            }
                        }
                    }
                    // On a reload, the batch selection is cleared with the "操作成功" toast and all
                    // old views are removed before drawing. The first load skips this because
                    // nothing has been drawn yet.
                    if (isUpdate) {
                        onResetBatch("操作成功");
                        mainLayout.removeAllViews();
                    }
                    // rule picks the module shape: 1 draws horizontal modules with cards at the
                    // sides, 2 vertical modules with cards above and below. direction picks the
                    // insertion order: 1 is natural, 2 reverses columns, 3 reverses modules, 4
                    // reverses both. A rule or direction outside these values draws nothing.
                    if ("1".equals(rule) && "1".equals(direction)) {
                        showPointNew1();
                    } else if ("1".equals(rule) && "2".equals(direction)) {
                        showPointNew2();
                    } else if ("1".equals(rule) && "3".equals(direction)) {
                        showPointNew3();
                    } else if ("1".equals(rule) && "4".equals(direction)) {
                        showPointNew4();
                    } else if ("2".equals(rule) && "1".equals(direction)) {
                        showPointNew5();
                    } else if ("2".equals(rule) && "2".equals(direction)) {
                        showPointNew6();
                    } else if ("2".equals(rule) && "3".equals(direction)) {
                        showPointNew7();
                    } else if ("2".equals(rule) && "4".equals(direction)) {
                        showPointNew8();
                    }
                    // The upload builds its labels by walking the views drawn just above, so it
                    // has to start after the redraw.
                    if (isReturn) {
                        new Thread(() -> {
                            recordIdentifyPoint(isCheck);
                        }).start();
                    }
                } else {
                    baseToast("获取端子失败，请重试：" + baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 横向模块：列从左往右，模块从上往下
     */
    private void showPointNew1() {
        // The root is horizontal so column layouts sit side by side, and each column stacks
        // moduleRow modules.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                moduleLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Positions count down each column first. With moduleRow 4, column i 1 and row j 2
                // give 4*1+2+1 = 7.
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;
                // A position with no moduleTubeColumn, which includes a slot with no module
                // record, is an empty slot. It is drawn with defaultPointCount invisible
                // placeholders, and long-pressing it offers to create the module.
                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    // Only which 0 triggers creation. The new module gets one tube
                                    // row and defaultPointCount columns, and the grid then
                                    // reloads.
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                // A missing tube row count draws a single row.
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                // Each module is card, tube block, card, in that order. The recognition walk
                // relies on there being exactly three children with the block at index 1.
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        // Points are numbered row by row. With 12 tube columns, row m 1 and column
                        // k 3 give 1*12+3+1 = 16, which is looked up as "7_16" in module 7.
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        // Inflated against a throwaway FrameLayout parent with attachToRoot false,
                        // so the view is returned unattached and setView can then give it lp.
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        // Empty slots pass null data, so their points become invisible
                        // placeholders that keep the grid aligned.
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                columnLayout.addView(moduleLayout);
            }
            mainLayout.addView(columnLayout);
        }
    }

    /**
     * 横向模块：列从右往左，模块从上往下
     */
    private void showPointNew2() {
        // Same construction as showPointNew1; only the column insertion below differs.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                moduleLayout.setOrientation(LinearLayout.HORIZONTAL);
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;
                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                columnLayout.addView(moduleLayout);
            }
            // Inserting each new column at index 0 reverses column order: modules 1 to moduleRow
            // end up in the rightmost column. The first column layout that recognition reads is
            // therefore the last one built.
            mainLayout.addView(columnLayout, 0);
        }
    }

    /**
     * 横向模块：列从左往右，模块从下往上
     */
    private void showPointNew3() {
        // Same construction as showPointNew1; only the module insertion inside each column
        // differs.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                moduleLayout.setOrientation(LinearLayout.HORIZONTAL);
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;
                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                // Inserting at index 0 puts later positions on top, so module 1 sits at the bottom
                // of its column. A recognition key's module index i therefore counts from the top
                // module, not from module 1.
                columnLayout.addView(moduleLayout, 0);
            }
            mainLayout.addView(columnLayout);
        }
    }

    /**
     * 横向模块：列从右往左，模块从下往上
     */
    private void showPointNew4() {
        // Combines the reversals of showPointNew2 and showPointNew3 on otherwise identical
        // construction.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                moduleLayout.setOrientation(LinearLayout.HORIZONTAL);
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;
                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp4, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                // Modules are stacked bottom-up within a column, as in showPointNew3.
                columnLayout.addView(moduleLayout, 0);
            }
            // Columns are inserted right-to-left, as in showPointNew2.
            mainLayout.addView(columnLayout, 0);
        }
    }

    /**
     * 纵向模块：列从左往右，模块从上往下
     */
    private void showPointNew5() {
        // rule 2 counterpart of showPointNew1: same numbering and insertion order, but each module
        // is laid out vertically.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                // A vertical module layout puts the lp5 cards (full width, 37dp high) above and
                // below the tube block instead of beside it.
                moduleLayout.setOrientation(LinearLayout.VERTICAL);
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;
                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                // lp5 replaces lp4 for both cards in all rule 2 layouts; the card text is still
                // the module position.
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                columnLayout.addView(moduleLayout);
            }
            mainLayout.addView(columnLayout);
        }
    }

    /**
     * 纵向模块：列从右往左，模块从上往下
     */
    private void showPointNew6() {
        // rule 2 counterpart of showPointNew2.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                moduleLayout.setOrientation(LinearLayout.VERTICAL);
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;
                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                columnLayout.addView(moduleLayout);
            }
            // Inserting columns at index 0 makes the column order right-to-left.
            mainLayout.addView(columnLayout, 0);
        }
    }

    /**
     * 纵向模块：列从左往右，模块从下往上
     */
    private void showPointNew7() {
        // rule 2 counterpart of showPointNew3.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                moduleLayout.setOrientation(LinearLayout.VERTICAL);
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;

                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                // Inserting modules at index 0 stacks them bottom-up within the column.
                columnLayout.addView(moduleLayout, 0);
            }
            mainLayout.addView(columnLayout);
        }
    }

    /**
     * 纵向模块：列从右往左，模块从下往上
     */
    private void showPointNew8() {
        // rule 2 counterpart of showPointNew4, reversing both columns and modules.
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout columnLayout = new LinearLayout(context);
            columnLayout.setOrientation(LinearLayout.VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout moduleLayout = new LinearLayout(context);
                moduleLayout.setOrientation(LinearLayout.VERTICAL);
                int modulePosition = moduleRow * i + j + 1;
                HashMap<String, Object> moduleMap = GsonUtils.objectToMap(PointActivity.this.moduleMap.get(modulePosition + ""));
                int moduleTubeColumn;
                boolean isEmptyModule = false;

                if (moduleMap.get("moduleTubeColumn") == null) {
                    moduleTubeColumn = defaultPointCount;
                    isEmptyModule = true;
                    //空位置 添加个模块
                    moduleLayout.setOnLongClickListener((View v) -> {
                        CommonDialog.newInstance()
                                .setTitle("提示")
                                .setContent("确认添加模块" + modulePosition + "吗？")
                                .setNegative("取消")
                                .setPositive("确认")
                                .setListener((dlg, which) -> {
                                    if (which == 0) {
                                        addModule(moduleLayout, modulePosition);
                                    }
                                })
                                .show(getFragmentManager());
                        return true;
                    });
                } else {
                    moduleTubeColumn = Integer.parseInt(moduleMap.get("moduleTubeColumn").toString());
                }
                int moduleTubeRow;
                if (moduleMap.get("moduleTubeRow") == null) {
                    moduleTubeRow = 1;
                } else {
                    moduleTubeRow = Integer.parseInt(moduleMap.get("moduleTubeRow").toString());
                }
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                LinearLayout addLayout = new LinearLayout(context);
                addLayout.setOrientation(LinearLayout.VERTICAL);
                for (int m = 0; m < moduleTubeRow; m++) {
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int k = 0; k < moduleTubeColumn; k++) {
                        int pointPosition = m * moduleTubeColumn + k + 1;
                        HashMap<String, Object> pointHashMap = GsonUtils.objectToMap(pointMap.get(modulePosition + "_" + pointPosition));
                        View view = LayoutInflater.from(context).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(context), false);
                        String position = String.valueOf(pointPosition);
                        layout.addView(setView(view, position, modulePosition + "_" + pointPosition, isEmptyModule ? null : pointHashMap));
                    }
                    addLayout.addView(layout);
                }
                moduleLayout.addView(addLayout);
                moduleLayout.addView(setCard(lp5, modulePosition + "", moduleMap.get("GID"), isEmptyModule));
                // Bottom-up module order within the column.
                columnLayout.addView(moduleLayout, 0);
            }
            // Right-to-left column order.
            mainLayout.addView(columnLayout, 0);
        }
    }

    /**
     * 添加模块
     */
    private void addModule(LinearLayout layout, int position) {
        showDialog();
        NetService request = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        // Creates the module in the slot from the device's type and id and the shelf's name and
        // GID. The position and both tube sizes are sent as strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "module");
        map.put("shelfName", shelfMap.get("shelfName"));
        map.put("eqpId_Type", deviceType);
        map.put("eqpId_Id", deviceId);
        map.put("shelfName_Id", shelfMap.get("GID"));
        map.put("position", position + "");
        map.put("moduleTubeRow", "1");
        map.put("moduleTubeColumn", defaultPointCount + "");
        HttpUtils.post(request.universalPost("rm!createModule.interface", GsonUtils.getGson().toJson(map), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    // Success reloads the whole grid, which redraws the slot as a real module; the
                    // layout passed in is not changed directly.
                    getPoint(modelMap, true, false, false);
                } else {
                    baseToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //功能选择
    private PopupDialog popupDialog;

    /**
     * Builds the popup once and reuses it on later taps. Item texts carry tab padding, which the
     * listener strips before matching, so renaming an item means changing both the list and the
     * switch.
     */
    public void onMenu(View view) {
        if (popupDialog == null) {
            ArrayList<HashMap<String, Object>> menuList = new ArrayList<>();
            // The AtomicReference is only a reusable holder for each new item map.
            AtomicReference<HashMap<String, Object>> map = new AtomicReference<>();
            map.set(new HashMap<>());
            map.get().put("text", "端子状态识别\t\t");
            menuList.add(map.get());
            map.set(new HashMap<>());
            map.get().put("text", "批量修改端子状态");
            menuList.add(map.get());
            map.set(new HashMap<>());
            map.get().put("text", "分光器\t\t\t\t\t");
            menuList.add(map.get());
            map.set(new HashMap<>());
            map.get().put("text", "端子跳纤\t\t\t\t");
            menuList.add(map.get());
            map.set(new HashMap<>());
            map.get().put("text", "端子对调\t\t\t\t");
            menuList.add(map.get());
            map.set(new HashMap<>());
            map.get().put("text", "盘对调\t\t\t\t\t");
            menuList.add(map.get());
            popupDialog = new PopupDialog(this, menuList)
                    .setListener((PopupWindow window, String text) -> {
                        window.dismiss();
                        // Removes the tab padding so the switch compares bare labels.
                        text = text.replace("\t", "");
                        switch (text) {
                            case "端子状态识别":
                                // Every item except the batch one is refused while batch mode is
                                // on.
                                if (isBatch) {
                                    baseToast("请先退出【批量修改端子状态】");
                                } else {
                                    // Recognition is offered only when the shelf has a single
                                    // module row or column, and its result is applied to the first
                                    // column layout only.
                                    if (moduleRow == 1 || moduleColumn == 1) {
                                        IdentifyDialog.newInstance().setListener(() -> {
                                            // The camera writes to a fresh URI kept in
                                            // photoOutputUri, which the crop step and
                                            // identifyPoint reuse.
                                            Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                            photoOutputUri = ImageUtils.getUri();
                                            intent1.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
                                            startActivityForResult(intent1, ACTION_PHOTO);
                                        }).show(getFragmentManager());
                                    } else {
                                        baseToast("该列框的数据不正确，无法进行识别");
                                    }
                                }
                                break;
                            case "批量修改端子状态":
                                BatchDialog.newInstance("change").setListener(new BatchDialog.OnBatchListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Confirming enters batch mode. It hides the
                                        // single-selection highlight (selectPoint itself is kept),
                                        // shows the batch bar and starts with an empty selection.
                                        if (selectPoint != null) {
                                            selectPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                                        }
                                        isBatch = true;
                                        batch.setVisibility(View.VISIBLE);
                                        selectPointBatch.clear();
                                    }

                                    @Override
                                    public void onSkip() {

                                    }
                                }).show(getFragmentManager());
                                break;
                            case "盘对调":
                                if (isBatch) {
                                    baseToast("请先退出【批量修改端子状态】");
                                } else {
                                    // Both swap items open the same screen and differ only in
                                    // exchangeType; a RESULT_OK return reloads the grid.
                                    startActivityForResult(new Intent(PointActivity.this, ExchangePointActivity.class)
                                            .putExtra("id", deviceId)
                                            .putExtra("type", deviceType)
                                            .putExtra("exchangeType", "module"), ACTION_EXCHANGE);
                                }
                                break;
                            case "端子对调":
                                if (isBatch) {
                                    baseToast("请先退出【批量修改端子状态】");
                                } else {
                                    startActivityForResult(new Intent(PointActivity.this, ExchangePointActivity.class)
                                            .putExtra("id", deviceId)
                                            .putExtra("type", deviceType)
                                            .putExtra("exchangeType", "point")
                                            , ACTION_EXCHANGE);
                                }
                                break;
                            case "分光器":
                                if (isBatch) {
                                    baseToast("请先退出【批量修改端子状态】");
                                } else {
                                    getObdList();
                                }
                                break;
                            case "端子跳纤":
                                if (isBatch) {
                                    baseToast("请先退出【批量修改端子状态】");
                                } else {
                                    // For device type 1, the fiber screen also receives the parent
                                    // location, so it opens only when posit_Type is "1" and
                                    // posit_Id is present. Other device types open it with the
                                    // device fields alone.
                                    if ("1".equals(deviceType)) {
                                        if ("1".equals(deviceMap.get("posit_Type"))) {
                                            if (deviceMap.get("posit_Id") != null) {
                                                Intent intent = new Intent(context, SkipFiberActivity.class);
                                                intent.putExtra("shelfId", StrUtils.getStr(shelfMap.get("GID")));
                                                intent.putExtra("deviceId", deviceId);
                                                intent.putExtra("deviceType", deviceType);
                                                intent.putExtra("deviceName", deviceName);
                                                intent.putExtra("superDeviceName", StrUtils.getStr(deviceMap.get("posit")));
                                                intent.putExtra("superDeviceId", StrUtils.getStr(deviceMap.get("posit_Id")));
                                                startActivity(intent);
                                            } else {
                                                baseToast("所属安置地点id为空无法查看跳纤");
                                            }
                                        } else {
                                            baseToast("只有安置地点类型为机房时方可查看跳纤");
                                        }
                                    } else {
                                        // This branch passes no superDevice extras.
                                        Intent intent = new Intent(context, SkipFiberActivity.class);
                                        intent.putExtra("shelfId", StrUtils.getStr(shelfMap.get("GID")));
                                        intent.putExtra("deviceId", deviceId);
                                        intent.putExtra("deviceType", deviceType);
                                        intent.putExtra("deviceName", deviceName);
                                        startActivity(intent);
                                    }
                                }
                                break;
                        }
                    });
        }
        // Shown below the anchor view on every tap, whether the popup was just built or reused.
        popupDialog.showAsDropDown(view);
    }

    /**
     * Lists the splitters placed under this device, passing pageNum and pageSize -1 to the search
     * service. The result is read from the content list inside data.
     */
    private void getObdList() {
        showDialog();
        NetService request = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("pageNum", -1);
        map.put("pageSize", -1);
        map.put("positId", deviceId);
        // positTypeId depends on deviceType 1, 2 or 3; any other type sends the request without
        // it.
        if ("1".equals(deviceType)) {
            map.put("positTypeId", "302");
        } else if ("2".equals(deviceType)) {
            map.put("positTypeId", "703");
        } else if ("3".equals(deviceType)) {
            map.put("positTypeId", "704");
        }
        HttpUtils.post(request.universalPost("optRes", "findOptResList", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(GsonUtils.objectToMap(universalBean.getData()).get("content"));
                    if (list.isEmpty()) {
                        baseToast("暂无下属分光器");
                    } else {
                        // The chosen record gets name and gid copies of resName and resId, then is
                        // passed as data to OBDPointActivity together with the device fields.
                        SelectObdDialog.newInstance(list).setListener((HashMap<String, Object> map) -> {
                            Intent intent = new Intent(context, OBDPointActivity.class);
                            map.put("name", map.get("resName"));
                            map.put("gid", map.get("resId"));
                            intent.putExtra("data", map);
                            intent.putExtra("deviceId", deviceId);
                            intent.putExtra("deviceType", deviceType);
                            intent.putExtra("deviceName", deviceName);
                            intent.putExtra("isRelation", true);
                            startActivity(intent);
                        }).show(getFragmentManager());
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Click handler for the reset control; clears the batch selection list with the "已重置" toast.
     */
    public void onResetBatch(View view) {
        onResetBatch("已重置");
    }

    /**
     * Shared by the reset button and getPoint reloads. It only empties selectPointBatch and shows
     * the message, and batch mode stays on.
     */
    private void onResetBatch(String string) {
        selectPointBatch.clear();
        baseToast(string);
    }

    /**
     * Batch action bar, found in onCreate and toggled by the batch menu item and onExitBatch.
     */
    private CardView batch;

    /**
     * Save handler for batch mode. With a non-empty selection, it asks whether to photograph the
     * shelf first.
     */
    public void onSaveBatch(View view) {
        if (selectPointBatch.isEmpty()) {
            baseToast("未选择端子");
        } else {
            BatchDialog.newInstance("photo").setListener(new BatchDialog.OnBatchListener() {
                @Override
                public void onConfirm() {
                    // Confirm opens the camera only when CAMERA permission is granted; the save
                    // then runs when ACTION_BATCH_PHOTO returns with RESULT_OK.
                    if (PermissionUtils.verificationPermission(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        photoOutputUri = ImageUtils.getUri();
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoOutputUri);
                        startActivityForResult(intent, ACTION_BATCH_PHOTO);
                    }
                }

                @Override
                public void onSkip() {
                    // Skip saves at once with both flags false, so no recognition record is
                    // uploaded.
                    onSaveBatch(false, false);
                }
            }).show(getFragmentManager());
        }
    }

    /**
     * Leaves batch mode, hiding every selected overlay before the list is cleared, since clearing
     * first would lose the views that need resetting.
     */
    public void onExitBatch(View view) {
        for (View v : selectPointBatch) {
            v.findViewById(R.id.view_batch_bg).setVisibility(View.INVISIBLE);
        }
        selectPointBatch.clear();
        isBatch = false;
        batch.setVisibility(View.GONE);
    }

    /**
     * Sends the selected points' GIDs with the spinner state, converted by getRealId, to
     * batchUpdateTermOprState. On code 200 it reloads and passes both flags through, so isReturn
     * true also uploads the recognition record built from the grid.
     */
    private void onSaveBatch(boolean isCheck, boolean isReturn) {
        ApplicationValue.funName = "batchUpdateTerm";
        showDialog();
        NetService request = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("reqDb", ApplicationValue.getUserCodeName());
        requestMap.put("resType", "optTerm");
        // batchState must have been set by the spinner listener first, since a switch on a null
        // String throws NullPointerException.
        requestMap.put("oprStateId", getRealId(batchState));
        ArrayList<String> gids = new ArrayList<>();
        // GIDs are read from each view's data tag, in selection order.
        for (View v : selectPointBatch) {
            HashMap<String, Object> map = GsonUtils.objectToMap(v.getTag());
            gids.add(StrUtils.getStr(map.get("GID")));
        }
        requestMap.put("gidList", gids);
        HttpUtils.post(request.universalPost("eqpApi", "batchUpdateTermOprState", GsonUtils.getJsonBody(requestMap)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                ApplicationValue.funName = null;
                dismissDialog();
                // The reload clears the selection with the "操作成功" toast and redraws the points in
                // their new states.
                if (universalBean.getCode() == 200) {
                    getPoint(modelMap, true, isCheck, isReturn);
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ApplicationValue.funName = null;
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Translates the spinner's state code, "1" to "12", into the id the batch API expects; any
     * other code yields "-1".
     */
    @NonNull
    private String getRealId(String batchState) {
        switch (batchState) {
            case "1":
                return "170001";
            case "2":
                return "170002";
            case "3":
                return "170003";
            case "4":
                return "170005";
            case "5":
                return "170007";
            case "6":
                return "170014";
            case "7":
                return "170015";
            case "8":
                return "160014";
            case "9":
                return "160065";
            case "10":
                return "170147";
            case "11":
                return "170046";
            case "12":
                return "170187";
            default:
                return "-1";
        }
    }

    /**
     * Older save endpoint, used for the recognition result. It sends one updateCommonData entry
     * per selected view, with resLogicName opticTerm, the GID and a state. isCheck true sends each
     * view's own oprStateId as set by the recognition, while false would send the raw spinner code
     * without getRealId. The one call here passes true for both flags, so a success reloads and
     * then uploads the recognition record.
     */
    private void onSaveBatchOld(boolean isCheck, boolean isReturn) {
        ApplicationValue.funName = "batchUpdateTerm";
        showDialog();
        NetService request = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        ArrayList<HashMap<String, Object>> listString = new ArrayList<>();
        for (View v : selectPointBatch) {
            HashMap<String, Object> map = GsonUtils.objectToMap(v.getTag());
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("resLogicName", "opticTerm");
            map1.put("GID", map.get("GID"));
            // The tag map holds the state written in onActivityResult, so no spinner value is
            // needed on this path.
            if (isCheck) {
                map1.put("oprStateId", map.get("oprStateId"));
            } else {
                map1.put("oprStateId", batchState);
            }
            listString.add(map1);
        }
        HttpUtils.post(request.universalPost("rm!updateCommonData.interface", GsonUtils.getGson().toJson(listString), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                ApplicationValue.funName = null;
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    // Reloading with isReturn true is what triggers recordIdentifyPoint after the
                    // new states are drawn.
                    getPoint(modelMap, true, isCheck, isReturn);
                } else {
                    baseToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                ApplicationValue.funName = null;
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Back button click handler; closes the screen without saving anything.
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * Spinner adapter over state code and label pairs. It keeps its own copy of the list, so the
     * caller's list can change without affecting the spinner until notifyAdapter is called.
     */
    public class Adapter extends BaseAdapter {

        private ArrayList<Pair<String, String>> list;

        public Adapter(ArrayList<Pair<String, String>> list) {
            // A null or empty list becomes an empty copy, so getCount never sees null.
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<>();
            } else {
                this.list = new ArrayList<>(list);
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id. The selection listener maps the position back
            // into batchStateList, so both lists must stay in step.
            return position;
        }

        /**
         * Replaces the list with a copy, or an empty list, and refreshes the spinner rows.
         */
        public void notifyAdapter(ArrayList<Pair<String, String>> list) {
            if (list == null || list.size() == 0) {
                this.list = new ArrayList<>();
            } else {
                this.list = new ArrayList<>(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when there is no recycled view, and its holder is kept as
            // the row's tag for reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(PointActivity.this).inflate(R.layout.increase_item_point_batch, new FrameLayout(PointActivity.this), false);
                viewHolder = new ViewHolder();
                viewHolder.stateName = convertView.findViewById(R.id.name);
                viewHolder.stateBg = convertView.findViewById(R.id.bg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A null pair shows a blank gray row.
            if (list.get(position) == null) {
                viewHolder.stateBg.setBackgroundResource(R.mipmap.gray);
                viewHolder.stateName.setTextColor(Color.parseColor("#E8E8E8"));
                viewHolder.stateName.setText("");
            } else {
                // The color groups match setView: 占用 green, 停用 and 损坏 red, the reserved and
                // temporary states yellow, and anything else (空闲, 闲置) gray.
                switch (list.get(position).second) {
                    case "占用":
                        viewHolder.stateBg.setBackgroundResource(R.mipmap.green);
                        viewHolder.stateName.setTextColor(Color.parseColor("#A5D573"));
                        break;
                    case "停用":
                    case "损坏":
                        viewHolder.stateBg.setBackgroundResource(R.mipmap.red);
                        viewHolder.stateName.setTextColor(Color.parseColor("#FD4444"));
                        break;
                    case "备用":
                    case "测试":
                    case "预占":
                    case "预留":
                    case "预选":
                    case "预释放":
                    case "临时占用":
                        viewHolder.stateBg.setBackgroundResource(R.mipmap.yellow);
                        viewHolder.stateName.setTextColor(Color.parseColor("#F2A32C"));
                        break;
                    default:
                        viewHolder.stateBg.setBackgroundResource(R.mipmap.gray);
                        viewHolder.stateName.setTextColor(Color.parseColor("#E8E8E8"));
                        break;
                }
                viewHolder.stateName.setText(list.get(position).second);
            }
            return convertView;
        }

        /**
         * Caches the label and color swatch views of one spinner row.
         */
        public class ViewHolder {
            public TextView stateName;
            public View stateBg;
        }
    }
}
