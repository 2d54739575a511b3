/*
 * Runs the home screen: a local welcome page is shown over a JsBridge web view that loads the
 * portal while the user is logged in, and the welcome page is hidden only after both the login
 * callback and the bridge's page-ready callback have fired. The portal page calls named bridge
 * handlers, and each handler (all but aMapNaviClick) stores its CallBackFunction in mFunction.
 * Results that arrive later, from onActivityResult, a location listener or a network observer, are
 * sent back through that stored callback. Request codes 100 to 103 tie each started screen to its
 * branch in onActivityResult.
 */
package com.obvibex.oss2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.obvibex.oss2.login.LoginUtils;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.building.BuildingActivity;
import com.mc.resourcesv2.auto.fault.judgment.FaultJudgmentActivity;
import com.mc.resourcesv2.auto.inspection.list.InspectionListActivity;
import com.mc.resourcesv2.auto.journal.JournalActivity;
import com.mc.resourcesv2.auto.protect.olympics.WinterOlympicsActivity;
import com.mc.resourcesv2.auto.scene.create.CreateMonitorActivity;
import com.mc.resourcesv2.auto.scene.three.stare.create.CreateThreeStareActivity;
import com.mc.resourcesv2.auto.scene.three.stare.list.ThreeStareListActivity;
import com.mc.resourcesv2.auto.search.worker.WorkerOrderSearchActivity;
import com.mc.resourcesv2.auto.search.worker.history.WorkerOrderHistoryActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.code.stats.CodeStatsActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.delete.apply.list.AssociationDeletionApplyListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.GisActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.AESCipher;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.FileUtil;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.ImageUtils;
import com.mc.resourcesv2.utils.MapUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.PermissionUtils;
import com.mc.resourcesv2.utils.QRCodeUtil;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity extends BaseAppCompatActivity {

    /**
     * Callback of the latest bridge call that stored one; a result that arrives after another
     * handler has run goes to that newer call's callback, not to the one that started the work.
     */
    private CallBackFunction mFunction;

    private WebView welcomeWebView;
    private BridgeWebView webView;
    private Context context;

    private LoginUtils mLoginUtils;

    private String username;
    /**
     * These two flags start false and are only ever set to true; closeWelcome needs both before it
     * hides the welcome page.
     */
    private boolean loginFinish = false;
    private boolean loadUrlFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with App.destroy() in onDestroy, and runs before super.onCreate so the base class
        // already sees it.
        App.create();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.increase_home_act);

        welcomeWebView = findViewById(R.id.welcome_web_view);
        // The welcome page is loaded before the flag check, so it is on screen at once while login
        // and portal loading run behind it.
        welcomeWebView.loadUrl("file:///android_asset/increase/index.html");
        // This compares the whole flag set for equality, so the screen finishes here only when
        // FLAG_ACTIVITY_CLEAR_TOP is the sole flag; an intent with extra flags goes on to log in.
        if(getIntent().getFlags() == Intent.FLAG_ACTIVITY_CLEAR_TOP) {
            finish();
            return;
        }
        // Module and function names are set before recordClick so the recorded click carries them;
        // joinModuleClick repeats this pattern for each module.
        ApplicationValue.moduleName = "Login";
        ApplicationValue.funName = null;
        HttpUtils.recordClick();

        // The dialog stays up until closeWelcome's delayed task runs or login reports -1 or -2.
        showDialog("正在获取用户信息");

        username = getIntent().getStringExtra("username");
        mLoginUtils = new LoginUtils(this);
        // Login codes: 0 marks login done and tries to close the welcome page, -1 dismisses and
        // leaves the screen, -2 dismisses but stays. Any other code does nothing, so the dialog
        // remains shown.
        mLoginUtils.login(username, code -> {
            if(code == 0) {
                loginFinish = true;
                closeWelcome();
            } else if(code == -1) {
                dismissDialog();
                finish();
            } else if(code == -2) {
                dismissDialog();
            }
        });

        // The request is asynchronous with request code 0; loadUrl below reads the permission
        // state right away, so on a first run the location check can see no grant yet and load the
        // portal with "beijing" and "0,0".
        ActivityCompat.requestPermissions(this, new String[]{
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_SETTINGS"}, 0);

        // Must be set before initView, because loadUrl hands context to the location client.
        context = HomeActivity.this;
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        App.destroy();
        super.onDestroy();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100: an OK result with data passes its "code" extra to LoginUtils.changeAreaNo; a
        // cancel or missing data closes the home screen.
        if(requestCode == 100) {
            if(resultCode == Activity.RESULT_OK && data != null) {
                mLoginUtils.changeAreaNo(data.getStringExtra("code"));
            } else {
                finish();
            }
        } else if(requestCode == 101) {
            // Code 101 comes from scanClick; only result code 2 with data is handled, and any
            // other result is ignored without a message.
            if (resultCode == 2 && data != null) {
                String result = data.getStringExtra("note");
                if(result != null && !"".equals(result)) {
                    // A "QA" prefix marks an encrypted code: the rest is AES-ECB decrypted,
                    // characters 14 and 15 become the domain code and everything from index 16 the
                    // code. For a 20-character plain text that gives a 2-character domain code and
                    // a 4-character code; under 16 characters the substring calls throw.
                    if(result.startsWith("QA")) {
                        String info = AESCipher.decryptAES_ECB(result.substring(2), "YOUR_16_BYTE_KEY");
                        String domainCode = info.substring(14, 16);
                        String code = info.substring(16);
                        QRCodeUtil.getInstance(this).qr(domainCode, code);
                    } else {
                        // Any other text is treated as a raw RFID value and looked up with
                        // resLogicName "rfidInfo".
                        HashMap<String, String> qrMap = new HashMap<>();
                        qrMap.put("rfid", result);
                        qrMap.put("resLogicName", "rfidInfo");
                        QRCodeUtil.getInstance(this).qr(qrMap);
                    }
                } else {
                    baseToast("二维码信息为空");
                }
            }
        } else if(requestCode == 102) {
            // Code 102 comes from cameraClick; the camera wrote its photo to mUri through
            // EXTRA_OUTPUT, so no intent data is needed, only a non-cancel result.
            if (resultCode == Activity.RESULT_CANCELED) {
                return;
            }
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), mUri);

                Map<String, String> rMap = new HashMap<>();
                // The bitmap is turned into a string by ImageUtils and sent to the page as a JSON
                // object with a single "image" key.
                rMap.put("image", ImageUtils.bitmapToString(bitmap, 10));

                mFunction.onCallBack(new JSONObject(rMap).toString());
            } catch (IOException e) {
                Toast.makeText(context, "获取图片失败", Toast.LENGTH_SHORT).show();
            }
        } else if(requestCode == 103) {
            // Code 103 comes from pushToAdd: an OK result returns the "data" extra and result code
            // 3 returns "mapData", both converted to a map and sent as JSON; any other result
            // sends nothing, so the page's callback never fires.
            if(resultCode == Activity.RESULT_OK && data != null) {
                HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("data"));

                mFunction.onCallBack(GsonUtils.toJson(map));
            } else if(resultCode == 3 && data != null) {
                HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));

                mFunction.onCallBack(GsonUtils.toJson(map));
            }
        }
    }

    /**
     * Handlers are registered before the URL is loaded so the page can call them as soon as it
     * runs.
     */
    private void initView() {
        webView = findViewById(R.id.web_view);

        webView.setBridgePageHandler(() -> {
            // The page handler removes itself on its first call, so loadUrlFinish is set and
            // closeWelcome tried only once per load.
            webView.setBridgePageHandler(null);

            loadUrlFinish = true;
            closeWelcome();
        });

        registerHandler();

        loadUrl();
    }

    /**
     * Called from both the login callback and the page-ready handler, so whichever finishes second
     * passes the check; after 1000 ms the welcome page is hidden and the dialog dismissed.
     */
    private void closeWelcome() {
        if(loginFinish && loadUrlFinish) {
            new Handler().postDelayed(() -> {
                welcomeWebView.setVisibility(View.GONE);

                dismissDialog();
            }, 1000);
        }
    }

    private void registerHandler() {
        // These names are the contract with the portal's script; renaming one here breaks that
        // call on the page.
        webView.registerHandler("joinModuleClick", (data, function) -> joinModuleClick(data, function));

        webView.registerHandler("closeClick", (data, function) -> closeClick(data, function));

        webView.registerHandler("cameraClick", (data, function) -> cameraClick(data, function));

        webView.registerHandler("photoClick", (data, function) -> photoClick(data, function));

        webView.registerHandler("scanClick", (data, function) -> scanClick(data, function));

        webView.registerHandler("callClick", (data, function) -> callClick(data, function));

        webView.registerHandler("smsClick", (data, function) -> smsClick(data, function));

        webView.registerHandler("getCoorsClick", (data, function) -> getCoorsClick(data, function));

        webView.registerHandler("aMapNaviClick", (data, function) -> aMapNaviClick(data, function));

        webView.registerHandler("pushToDetail", (data, function) -> pushToDetail(data, function));

        webView.registerHandler("pushToAdd", (data, function) -> pushToAdd(data, function));

        webView.registerHandler("pushMoban", (data, function) -> pushMoban(data, function));

        webView.registerHandler("changeDomainCode", (data, function) -> changeDomainCode(data, function));
    }

    /**
     * Three ways to pick reqDb and coor: cached App values when province is set and neither lat
     * nor lon is zero, else a one-shot high-accuracy fix if either location permission is held,
     * else the defaults. With cached lat 39.9 and lon 116.4, coor becomes "39.9,116.4". A fix that
     * reports an error code other than 0 falls back to "beijing" and "0,0".
     */
    private void loadUrl() {
        if (App.province!=null&&App.lat!=0&&App.lon!=0) {
            loadUrl(ApplicationValue.convertUserCode(App.province),App.lat+","+App.lon);
        }else if(PermissionUtils.verificationPermission("android.permission.ACCESS_COARSE_LOCATION") || PermissionUtils.verificationPermission("android.permission.ACCESS_FINE_LOCATION")){
            //定位
            AMapLocationClient mLocationClient = new AMapLocationClient(context);
            //设置定位侦听
            mLocationClient.setLocationListener(location -> {
                if (location.getErrorCode() == 0) {
                    loadUrl(ApplicationValue.convertUserCode(location.getProvince()), location.getLatitude()+","+location.getLongitude());
                } else {
                    loadUrl("beijing", "0,0");
                }
            });

            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }else {
            loadUrl("beijing", "0,0");
        }
    }

    private void loadUrl(String reqDb, String coor) {
        // Builds the portal query from the username extra, type=1, reqDb and coor, and passes it
        // through httpconnect.serverUrl before loading.
        webView.loadUrl(httpconnect.serverUrl("https://webapp.example:8009/portal-zwtv1?user=" + username + "&type=1&reqDb=" + reqDb + "&coor=" + coor));
    }

    /**
     * Looks up one resource by type and gid and opens its screen; String.valueOf turns a missing
     * key into the text "null". The stored callback is never called here, so the page only sees
     * the screen open.
     */
    private void pushToDetail(String data, CallBackFunction function) {
        mFunction = function;

        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/res-search/").create(NetService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        Map<String, Object> rMap = GsonUtils.jsonToMap(data);
        String type = String.valueOf(rMap.get("type"));
        String gid = String.valueOf(rMap.get("gid"));
        map.put("type", type);
        map.put("id", gid);
        Observable<UniversalBean> call = service.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map));
        HttpUtils.post(call, new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean result) {
                // The dialog is dismissed first in both onNext and onError, so it closes on any
                // response.
                dismissDialog();
                if (result.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> beans = GsonUtils.objectToList(result.getData());
                    if (beans.isEmpty()) {
                        baseToast(String.format("%s信息为空", "资源"));
                    } else {
                        Class cla;
                        // A type with a dedicated class in proClassInfoIndexMap opens that class;
                        // every other type opens the generic TemplateActivity, with the first
                        // record and isUpdate true.
                        if (TYK_ProIndexValue.proClassInfoIndexMap.containsKey(type)) {
                            cla = TYK_ProIndexValue.proClassInfoIndexMap.get(type);
                        } else {
                            cla = TemplateActivity.class;
                        }
                        Intent intent = new Intent(context, cla);
                        intent.putExtra("name", type);
                        intent.putExtra("data", beans.get(0));
                        intent.putExtra("isUpdate", true);
                        startActivity(intent);
                    }
                } else {
                    baseToast(result.getMsg());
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
     * Maps the page's province to an area number and posts it with the user's UID. On result "0"
     * the same number becomes ApplicationValue.userCode and the page receives {"code":"200"}; on
     * any other result or a network error the page gets no callback, only a toast.
     */
    private void changeDomainCode(String data, CallBackFunction function) {
        mFunction = function;

        // 获取接口服务
        NetService service = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        // 创建请求数据集
        Map<String, String> map = new HashMap<>();
        Map<String, Object> rMap = GsonUtils.jsonToMap(data);
        map.put("areano", ApplicationValue.getUserCodeByProvince(rMap.get("province")));
        // 获取请求标识
        Observable<BaseBean> observable = service.universalPost("pdaLogin!changeAreano.interface", GsonUtils.getGson().toJson(map), ApplicationValue.UID);
        HttpUtils httpUtils = new HttpUtils();
        // 请求
        httpUtils.connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean value) {
                if ("0".equals(value.getResult())) {
                    // The value is read back from the request map, so the stored area code is
                    // exactly the one the server accepted.
                    ApplicationValue.userCode = map.get("areano");

                    HashMap<String, String> eMap = new HashMap<>();
                    eMap.put("code", "200");

                    mFunction.onCallBack(GsonUtils.toJson(eMap));
                } else {
                    baseToast("设置区域失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "网络异常：" + "修改区域失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Same lookup as pushToDetail, but only three types are allowed, and each sets a resLogicName;
     * for example "optJntBox" gives "ODB_Equt". Any other type shows a toast and stops before a
     * screen opens.
     */
    private void pushMoban(String data, CallBackFunction function) {
        mFunction = function;

        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/res-search/").create(NetService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        Map<String, Object> rMap = GsonUtils.jsonToMap(data);
        String type = String.valueOf(rMap.get("type"));
        String gid = String.valueOf(rMap.get("gid"));
        map.put("type", type);
        map.put("id", gid);
        Observable<UniversalBean> call = service.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map));
        HttpUtils.post(call, new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean result) {
                dismissDialog();
                if (result.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> beans = GsonUtils.objectToList(result.getData());
                    if (beans.isEmpty()) {
                        baseToast(String.format("%s信息为空", "资源"));
                    } else {
                        // This map is a new local for the intent extra, separate from the request
                        // map of the enclosing method.
                        HashMap<String, Object> map = new HashMap<>();
                        if ("optConnectBox".equals(type)) {
                            map.put("resLogicName", "OCC_Equt");
                        } else if ("optJntBox".equals(type)) {
                            map.put("resLogicName", "ODB_Equt");
                        } else if ("rackOdf".equals(type)) {
                            map.put("resLogicName", "ODF_Equt");
                        } else {
                            baseToast("错误的资源类型" + type);
                            return;
                        }
                        // GID and occName come from the first returned record for every allowed
                        // type.
                        map.put("GID", beans.get(0).get("gid"));
                        map.put("occName", beans.get(0).get("name"));
                        if ("rackOdf".equals(type)) {
                            // the ODF's name and the room it is placed in (positTypeId 205), as the point screens read them
                            map.put("rackName", beans.get(0).get("name"));
                            // String.valueOf lets a numeric or text positTypeId be compared as
                            // text; any other value, or a missing one that becomes "null", stores
                            // null.
                            map.put("posit_Type", "205".equals(String.valueOf(beans.get(0).get("positTypeId"))) ? "1" : null);
                            map.put("posit_Id", beans.get(0).get("positId"));
                            map.put("posit", beans.get(0).get("positName"));
                        }

                        // All three types open the same NewModeActivity under the name
                        // "cnctShelf", differing only in the mapData they pass.
                        Intent intent = new Intent(context, NewModeActivity.class);
                        intent.putExtra("name", "cnctShelf");
                        intent.putExtra("mapData", map);
                        startActivity(intent);
                    }
                } else {
                    baseToast(result.getMsg());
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
     * Opens the add screen for the type with request code 103; the new record returns to the page
     * through the 103 branch of onActivityResult.
     */
    private void pushToAdd(String data, CallBackFunction function) {
        mFunction = function;

        Map<String, Object> rMap = GsonUtils.jsonToMap(data);
        String type = String.valueOf(rMap.get("type"));
        Class cla;
        if (TYK_ProIndexValue.proClassInfoIndexMap.containsKey(type)) {
            cla = TYK_ProIndexValue.proClassInfoIndexMap.get(type);
        } else {
            cla = TemplateActivity.class;
        }
        Intent intent = new Intent(context, cla);
        intent.putExtra("name", type);
        startActivityForResult(intent, 103);
    }

    // 跳转模块
    private void joinModuleClick(String data, CallBackFunction function) {
        // Branches are tried on fileName first, then on version, so a matching fileName wins even
        // when version is set; an unknown fileName with no version does nothing.
        mFunction = function;

        Map<String, Object> map = GsonUtils.jsonToMap(data);
        if("GIS".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "GIS";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, GisActivity.class));
        } else if("XJ_List".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Inspection";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, InspectionListActivity.class));
        } else if("JF_XJ_List".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Inspection";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            Intent intent = new Intent(this, InspectionListActivity.class);
            intent.putExtra("type", "room");
            startActivity(intent);
        } else if("XJ_History".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Inspection";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            Intent intent = new Intent(this, InspectionListActivity.class);
            intent.putExtra("state", "history");
            startActivity(intent);
        } else if("DF_Create".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "SiteManager";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, CreateMonitorActivity.class));
        } else if("DF_Order".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "SiteManager";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            Intent intent = new Intent(this, WorkerOrderSearchActivity.class);
            intent.putExtra("type", "comMarkOrder");
            startActivity(intent);
        } else if("DF_History".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "SiteManager";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            Intent intent = new Intent(this, WorkerOrderHistoryActivity.class);
            intent.putExtra("type", "comMarkOrder");
            startActivity(intent);
        } else if("SD_Create".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "SiteManager";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, CreateThreeStareActivity.class));
        } else if("SD_Order".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "SiteManager";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, ThreeStareListActivity.class));
        } else if("ZB_Order".equals(map.get("fileName"))) {
            // The protection id and association-deletion checks run before the click is recorded,
            // so a refused click is neither logged nor opened.
            if(ApplicationValue.getProtectionId() == null) {
                baseToast("暂无信息");
                return;
            }
            ApplicationValue.moduleName = "Protected";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, WinterOlympicsActivity.class));
        } else if("Code_Stats".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Other";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, CodeStatsActivity.class));
        } else if("Fault_Judgment".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Other";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, FaultJudgmentActivity.class));
        } else if("Journal".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Other";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, JournalActivity.class));
        } else if ("Association_Deletion".equals(map.get("fileName"))) {
            if(!ApplicationValue.hasAssociationDeletionReview) {
                baseToast("该账号没有权限");
                return;
            }
            ApplicationValue.moduleName = "Other";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, AssociationDeletionApplyListActivity.class));
        } else if("Building".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Building";
            ApplicationValue.funName = null;
            HttpUtils.recordClick();

            startActivity(new Intent(this, BuildingActivity.class));
        } else if("rackOdf".equals(map.get("fileName"))) {
            ApplicationValue.moduleName = "Resource";
            ApplicationValue.funName = "rackOdf";
            HttpUtils.recordClick();

            // The click is recorded before the lookup, so if no class is mapped for "rackOdfSub"
            // it is logged but no screen opens.
            if (TYK_ProIndexValue.proClassIndexMap.get("rackOdfSub") != null) {
                startActivity(new Intent(this, TYK_ProIndexValue.proClassIndexMap.get("rackOdfSub")));
            }
        } else if ("old".equals(map.get("version"))) {
            // Old-style entries use resLogicName as the function name, lookup key and "name"
            // extra, falling back to TestListActivity; the cast throws if that value is not a
            // string.
            if(ApplicationValue.tyk_qx_map == null) {
                baseToast("该账号没有权限");
                return;
            }
            ApplicationValue.moduleName = "Resource";
            ApplicationValue.funName = (String) map.get("resLogicName");
            HttpUtils.recordClick();

            Intent intent;
            if (TYK_ProIndexValue.proClassIndexMap.get((String) map.get("resLogicName")) != null) {
                intent = new Intent(this, TYK_ProIndexValue.proClassIndexMap.get((String) map.get("resLogicName")));
            } else {
                intent = new Intent(this, TestListActivity.class);
            }
            intent.putExtra("name", (String) map.get("resLogicName"));
            startActivity(intent);
        } else if ("new".equals(map.get("version"))) {
            // New-style entries use fileName in the same three roles and fall back to
            // TemplateListActivity instead.
            if(ApplicationValue.tyk_qx_map == null) {
                baseToast("该账号没有权限");
                return;
            }
            ApplicationValue.moduleName = "Resource";
            ApplicationValue.funName = (String) map.get("fileName");
            HttpUtils.recordClick();

            Intent intent;
            if (TYK_ProIndexValue.proClassIndexMap.get((String) map.get("fileName")) != null) {
                intent = new Intent(this, TYK_ProIndexValue.proClassIndexMap.get((String) map.get("fileName")));
            } else {
                intent = new Intent(this, TemplateListActivity.class);
            }
            intent.putExtra("name", (String) map.get("fileName"));
            startActivity(intent);
        }
    }

    // 关闭按钮
    private void closeClick(String data, CallBackFunction function) {
        // The callback is stored but not called before the screen finishes.
        mFunction = function;

        finish();
    }

    /**
     * Written by cameraClick before the camera starts and read back in the 102 branch; both must
     * refer to the same file.
     */
    private Uri mUri;
    // 调用系统相机
    private void cameraClick(String data, CallBackFunction function) {
        mFunction = function;
        // When this first check fails the method returns with no toast; the toast below is reached
        // only if the two checks disagree.
        if (checkCallingOrSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            mUri = FileUtil.getTempPicturesUri();
            if(PermissionUtils.verificationPermission("android.permission.CAMERA")){
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The write grant lets the camera app write its photo into mUri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
                startActivityForResult(intent, 102);
            } else {
                baseToast("没有相机权限，请在应用权限管理中开启");
            }
        }
    }

    private void photoClick(String data, CallBackFunction function) {
        mFunction = function;
    }

    // 扫码
    private void scanClick(String data, CallBackFunction function) {
        mFunction = function;

        if(PermissionUtils.verificationPermission("android.permission.CAMERA")) {
            // The scan result is handled in the 101 branch, which hands it to QRCodeUtil and does
            // not use the stored callback.
            startActivityForResult(new Intent(this, CaptureNewActivity.class), 101);
        } else {
            baseToast("没有相机权限，请在应用权限管理中开启");
        }
    }

    // 拨打电话
    private void callClick(String data, CallBackFunction function) {
        mFunction = function;

        try {
            JSONObject jsonObject = new JSONObject(data);
            // ACTION_DIAL only opens the dialer with the number filled in. A missing "number" key
            // throws JSONException, which is caught and printed, so nothing opens.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + jsonObject.get("number")));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 短信
    private void smsClick(String data, CallBackFunction function) {
        mFunction = function;

        try {
            // A numeric "number" is turned into text by getString; the SMS editor opens addressed
            // to it with an empty body.
            JSONObject jsonObject = new JSONObject(data);
            String number = jsonObject.getString("number");
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
            intent.putExtra("sms_body", "");
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cached App values are returned at once; otherwise a one-shot fix is taken if either location
     * permission is held. Without permission only a toast is shown and the page gets no callback.
     */
    private void getCoorsClick(String data, CallBackFunction function) {
        mFunction = function;

        if (App.lat != 0 && App.lon != 0 && App.province!=null) {
            // 创建响应数据集
            Map<String, String> map = new HashMap<>();
            map.put("province", App.province);
            map.put("city", App.city);
            map.put("district", App.city);
            map.put("address", App.address);
            map.put("lat", "" + App.lat);
            map.put("lon", "" + App.lon);
            mFunction.onCallBack(new JSONObject(map).toString());
        }else if(PermissionUtils.verificationPermission("android.permission.ACCESS_COARSE_LOCATION") || PermissionUtils.verificationPermission("android.permission.ACCESS_FINE_LOCATION")){
            //定位
            AMapLocationClient mLocationClient = new AMapLocationClient(context);
            //设置定位侦听
            mLocationClient.setLocationListener(location -> {
                // The listener reads mFunction when the fix arrives, so another bridge call made
                // meanwhile receives this location instead.
                if (location.getErrorCode() == 0) {
                    // 创建响应数据集
                    Map<String, String> map = new HashMap<>();
                    map.put("province", location.getProvince());
                    map.put("city", location.getCity());
                    map.put("district", location.getDistrict());
                    map.put("address", location.getAddress());
                    map.put("lat", "" + location.getLatitude());
                    map.put("lon", "" + location.getLongitude());
                    mFunction.onCallBack(new JSONObject(map).toString());
                } else {
                    // 创建响应数据集
                    Map<String, String> map = new HashMap<>();
                    map.put("province", "获取省失败");
                    map.put("city", "获取市失败");
                    map.put("district", "获取区失败");
                    map.put("address", "获取位置失败");
                    map.put("lat", "0.0");
                    map.put("lon", "0.0");
                    mFunction.onCallBack(new JSONObject(map).toString());
                }
            });

            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();

            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }else {
            baseToast("没有定位权限，请在应用权限管理中开启");
        }
    }

    // 高德地图导航
    private void aMapNaviClick(String data, CallBackFunction function) {
        // The only handler that leaves mFunction unchanged; lat and lon may be sent as strings or
        // numbers, since getString converts numbers before parsing.
        try {
            JSONObject jsonObject = new JSONObject(data);
            double lat = Double.parseDouble(jsonObject.getString("lat"));
            double lon = Double.parseDouble(jsonObject.getString("lon"));
            // MapUtils is built from the target coordinates and opens the map app from this
            // activity.
            MapUtils mapUtils = new MapUtils(lat, lon);
            mapUtils.openMap(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
