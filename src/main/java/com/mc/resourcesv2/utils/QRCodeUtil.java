/*
 * Looks up a scanned resource tag on the server and opens the matching detail screen from the
 * activity that created the instance. The RFID path queries one interface on a worker thread. When
 * the first record's resLogicName cannot be routed directly, it falls back on the handler's thread
 * to a two-step lookup: scanQrCode, then unionSearchById, through Retrofit observables. The GID
 * path maps a two-digit marker code to a resLogicName and queries a common-data interface. Worker
 * threads report back through mHandler messages: 1 opens a screen, 2 toasts text, and 16 opens a
 * screen for a result.
 */
package com.mc.resourcesv2.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.SSSBInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.TYKInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TYK_ProIndexValue;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.view.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 扫码查询工具类
 */
public class QRCodeUtil {
    /**
     * Holds the caller activity weakly so this helper does not keep it alive; it is dereferenced
     * to build the loading dialog and to start every detail activity.
     */
    private final WeakReference<Activity> weakReference;

    /**
     * Returns a new instance on each call, so each caller gets its own dialog and handler.
     * mHandler uses the no-argument Handler constructor, which binds to the calling thread's
     * Looper, so this must be called on a thread that has one, normally the main thread.
     */
    public static QRCodeUtil getInstance(Activity context) {
        return new QRCodeUtil(context);
    }

    private QRCodeUtil(@NonNull Activity context) {
        this.weakReference = new WeakReference<>(context);
    }

    /**
     * 二维码查询，根据RFID
     */
    public void qr(HashMap<String, String> map) {
        // The dialog is shown before the worker starts. On the fallback route it stays up until
        // the Retrofit callbacks or the handler dismiss it.
        showDialog();
        new Thread() {
            @Override
            public void run() {
                // The whole caller map is serialized into the single jsonRequest form parameter.
                // The fallback qr(map, info) later reads the rfid entry from this same map.
                String ResultStr = GsonUtils.getGson().toJson(map);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect con = new httpconnect();
                // httpGetData returns the reply synchronously, which is why this request runs on a
                // separate Thread instead of the UI thread.
                String result = con.httpGetData("rm!getResByRfid.interface", params, App.getIns());
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    // An unparseable reply or a missing info or result key throws here or just
                    // below, and the catch reports 查询失败.
                    JSONObject resultObj = new JSONObject(result);
                    String info = resultObj.getString("info");
                    String res = resultObj.getString("result");
                    if (res.equals("0")) {//请求返回：成功
                        ArrayList<HashMap<String, String>> AddrList;
                        Gson gson = GsonUtils.getGson();
                        // info holds a JSON array of string maps, and only its first element
                        // decides the route.
                        AddrList = gson.fromJson(info, new TypeToken<List<HashMap<String, String>>>() {
                        }.getType());
                        if (AddrList != null && AddrList.size() > 0) {
                            HashMap<String, String> EquipInfMap = AddrList.get(0);
                            // The direct route (message 1) is taken only when resLogicName is
                            // neither "ABCDEFG" nor "PowerEqu" and has no entry in
                            // proNameIndexMap. For example, a record with resLogicName "PowerEqu"
                            // goes to the fallback instead.
                            if (!Objects.equals(EquipInfMap.get("resLogicName"), "ABCDEFG")
                                    && !Objects.equals(EquipInfMap.get("resLogicName"), "PowerEqu") && TYK_ProIndexValue.proNameIndexMap.get(EquipInfMap.get("resLogicName")) == null) {
                                mes.what = 1;
                                mes.obj = info;
                                mHandler.sendMessage(mes);
                            } else {
                                // Runs the fallback lookup on the handler's thread; info becomes
                                // the toast text if the fallback also fails.
                                mHandler.post(() -> qr(map, info));
                            }
                        } else {//请求返回信息为空
                            // An empty or null record list still tries the fallback, with the
                            // fixed text 无相关信息 as its failure message.
                            mHandler.post(() -> qr(map, "无相关信息"));

                        }
                    } else {//请求返回：失败
                        // A non-zero result code also tries the fallback, passing the server's
                        // info text along as the error message.
                        mHandler.post(() -> qr(map, info));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Message 2 only dismisses the dialog and toasts the given text.
                    mHandler.obtainMessage(2, "查询失败").sendToTarget();
                }
            }
        }.start();

    }

    /**
     * 二维码查询，根据GID
     */
    public void qr(String oldEquInfMarkId, String GID) {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                HashMap<String, String> oldEquQryTabMap = new HashMap<>();
                // Maps the two-digit marker code to a resLogicName. Any other code, such as "08"
                // or null, leaves resLogicName out, and only the GID is sent.
                if ("01".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "route");
                } else if ("02".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "cable");
                } else if ("03".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "ODF_Equt");
                } else if ("04".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "OCC_Equt");
                } else if ("05".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "ODB_Equt");
                } else if ("06".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "poleline");
                } else if ("07".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "pipe");
                } else if ("09".equals(oldEquInfMarkId)) {
                    oldEquQryTabMap.put("resLogicName", "markStone");
                }
                oldEquQryTabMap.put("GID", GID);
                String ResultStr = GsonUtils.getGson().toJson(oldEquQryTabMap);
                Log.d("ResultStr", ResultStr);
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", ResultStr));
                httpconnect con = new httpconnect();
                // This is the same synchronous form-parameter call as the RFID path, sent to the
                // common-data interface instead.
                String result = con.httpGetData("rm!getCommonData.interface", params, App.getIns());
                Log.d("AddrList==>", "result==>" + result);
                try {
                    Message mes = new Message();
                    // A null reply makes result.toString() throw inside the try, so it also ends
                    // in the 查询失败 toast.
                    JSONObject resultObj = new JSONObject(result.toString());
                    String info = resultObj.getString("info");
                    String res = resultObj.getString("result");
                    if (res.equals("0")) {//请求返回：成功
                        // Message 16 opens the record's detail screen for a result; this path has
                        // no fallback lookup.
                        mes.what = 16;
                        mes.obj = info;
                        mHandler.sendMessage(mes);
                    } else {//请求返回：失败
                        // On a non-zero result, the server's info text is toasted through message
                        // 2.
                        mes.what = 2;
                        mes.obj = info;
                        mHandler.sendMessage(mes);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mHandler.obtainMessage(2, "查询失败").sendToTarget();
                }
            }
        }.start();
    }

    /**
     * Every message first dismisses the loading dialog, so each outcome a worker thread reports
     * also ends the spinner.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1:
                    Gson gson = GsonUtils.getGson();
                    // msg.obj is the raw info string sent by qr(map); it is parsed again here into
                    // string maps.
                    List<HashMap<String, String>> list = gson.fromJson(msg.obj.toString(), new TypeToken<List<HashMap<String, String>>>() {
                    }.getType());
                    if (list != null && list.size() > 0) {
                        HashMap<String, String> map = list.get(0);
                        if (map != null && map.get("resLogicName") != null) {
                            // searchBy "digCodeOld" adds a notice toast but does not change which
                            // screen opens.
                            if ("digCodeOld".equals(map.get("searchBy"))) {
                                Toast.makeText(App.getIns(), "该标签为省内二维码标签", Toast.LENGTH_SHORT).show();
                            }
                            // A resLogicName of "ABCDEFG" opens SSSBInfoActivity with only
                            // mapData. Any other name is looked up in the class index.
                            if (map.get("resLogicName").equals("ABCDEFG")) {
                                Intent intent = new Intent(App.getIns(), SSSBInfoActivity.class);
                                intent.putExtra("mapData", map);
                                weakReference.get().startActivity(intent);
                            } else {
                                try {
                                    // The detail activity class is chosen by resLogicName. If
                                    // building or starting this intent throws, the catch opens
                                    // TYKInfoActivity with the same three extras.
                                    Intent intent = new Intent(App.getIns(), TYK_ProIndexValue.proClassInfoIndexMap.get(map.get("resLogicName")));
                                    intent.putExtra("name", map.get("resLogicName"));
                                    intent.putExtra("mapData", map);
                                    intent.putExtra("isUpdate", true);
                                    weakReference.get().startActivity(intent);
                                } catch (Exception e) {
                                    Intent intent = new Intent(App.getIns(), TYKInfoActivity.class);
                                    intent.putExtra("name", map.get("resLogicName"));
                                    intent.putExtra("mapData", map);
                                    intent.putExtra("isUpdate", true);
                                    weakReference.get().startActivity(intent);
                                }
                            }
                        }
                    } else {
                        Toast.makeText(App.getIns(), "无相关信息", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 2:
                    Toast.makeText(App.getIns(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                    break;
                case 16:
                    Gson gson1 = GsonUtils.getGson();
                    // The values are parsed as Object here, and the first map is passed as mapData
                    // through the Serializable cast.
                    List<HashMap<String, Object>> list1 = gson1.fromJson(msg.obj.toString(), new TypeToken<List<HashMap<String, Object>>>() {
                    }.getType());
                    if (list1 != null && list1.size() != 0) {
                        try {
                            // A missing resLogicName makes toString() throw. Any failure in this
                            // block, including a class lookup that cannot build the intent, is
                            // reported as 无相关信息.
                            String mapName = list1.get(0).get("resLogicName").toString();
                            Intent intent = new Intent(App.getIns(), TYK_ProIndexValue.proClassInfoIndexMap.get(mapName));
                            intent.putExtra("name", mapName);
                            intent.putExtra("mapData", (Serializable) list1.get(0));
                            intent.putExtra("isUpdate", true);
                            // Started with request code 2, so the result comes back to the caller
                            // activity's onActivityResult.
                            weakReference.get().startActivityForResult(intent, 2);
                        } catch (Exception e) {
                            Toast.makeText(App.getIns(), "无相关信息", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(App.getIns(), "无相关信息", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     * Fallback lookup for an RFID tag. It sends the map's rfid as code, with the user's reqDb, to
     * the scanQrCode endpoint. On code 200 it hands the returned data to getData and leaves the
     * dialog showing. Otherwise, or on error, it dismisses the dialog and toasts info, the text
     * passed on from the first query.
     */
    @SuppressWarnings("unchecked")
    public void qr(HashMap<String, String> hashMap, String info) {
        NetService service = HttpUtils.getNoServiceRetrofit("http://203.0.113.12:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("reqDb", ApplicationValue.getUserCodeName());
        postMap.put("code", hashMap.get("rfid"));
        Observable<UniversalBean> observable = service.universalPost("pubApi", "scanQrCode", GsonUtils.getJsonBody(postMap));
        new HttpUtils<UniversalBean>().connect(observable, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onNext(@NonNull UniversalBean universalBean) {
                int code = universalBean.getCode();
                if (code == 200) {
                    // The dialog is not dismissed here, because getData's callbacks close it when
                    // the second request ends.
                    getData(GsonUtils.objectToMap(universalBean.getData()), info);
                } else {
                    dismissDialog();
                    Toast.makeText(App.getIns(), info, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dismissDialog();
                Toast.makeText(App.getIns(), info, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void getData(HashMap<String, Object> map, String info) {
        // Second lookup step: fetches the record by resId and resType from unionSearchById and
        // opens its detail screen. The info from the first query serves both as an alternative
        // route and as the error text.
        NetService service = HttpUtils.getRetrofit("http://203.0.113.12:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> postMap = new HashMap<>();
        postMap.put("reqDb", ApplicationValue.getUserCodeName());
        // resId and resType come from the scanQrCode data. resType also selects the activity class
        // below.
        postMap.put("id", map.get("resId"));
        postMap.put("type", map.get("resType"));
        Observable<UniversalBean> data = service.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(postMap));
        HttpUtils.post(data, new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull UniversalBean dataResultBean) {
                        // Dismissed before branching, so each outcome below ends the spinner; the
                        // message 2 paths reach dismissDialog again through the handler.
                        dismissDialog();
                        int code = dataResultBean.getCode();
                        if (code == 200) {
                            ArrayList<HashMap<String, Object>> dataMapList = GsonUtils.objectToList(dataResultBean.getData());
                            // An empty data list toasts 资源信息为空 and opens nothing.
                            if (dataMapList.isEmpty()) {
                                Toast.makeText(App.getIns(), String.format("%s信息为空", "资源"), Toast.LENGTH_SHORT).show();
                            } else {
                                HashMap<String, Object> dataMap = dataMapList.get(0);
                                // resType selects the detail class. This route passes the record
                                // under the key data, while the other routes use mapData.
                                Class<?> clazz = TYK_ProIndexValue.proClassInfoIndexMap.get(StrUtils.getStr(map.get("resType")));
                                if (clazz != null) {
                                    Intent intent = new Intent(App.getIns(), clazz);
                                    intent.putExtra("isUpdate", true);
                                    intent.putExtra("name", StrUtils.getStr(map.get("resType")));
                                    intent.putExtra("data", dataMap);
                                    weakReference.get().startActivity(intent);
                                } else {
                                    // When no class matches resType, the first record of the
                                    // original info JSON decides the route. "ABCDEFG" opens
                                    // SSSBInfoActivity, any other non-null resLogicName opens
                                    // TYKInfoActivity, and otherwise info is toasted through
                                    // message 2.
                                    ArrayList<HashMap<String, Object>> equInfMarkId = GsonUtils.jsonToList(info);
                                    HashMap<String, Object> mapData = null;

                                    if (equInfMarkId.size() > 0) {
                                        mapData = equInfMarkId.get(0);
                                    }
                                    if (mapData != null && "ABCDEFG".equals(mapData.get("resLogicName"))) {
                                        Intent intent = new Intent(App.getIns(), SSSBInfoActivity.class);
                                        intent.putExtra("mapData", mapData);
                                        weakReference.get().startActivity(intent);
                                    } else if (mapData != null && mapData.get("resLogicName") != null) {
                                        Intent intent = new Intent(App.getIns(), TYKInfoActivity.class);
                                        intent.putExtra("mapData", mapData);
                                        intent.putExtra("name", StrUtils.getStr(mapData.get("resLogicName")));
                                        weakReference.get().startActivity(intent);
                                    } else {
                                        Message mes = new Message();
                                        mes.what = 2;
                                        mes.obj = info;
                                        mHandler.sendMessage(mes);
                                    }
                                }
                            }
                        } else {
                            // On a non-200 reply the same info fallback applies, but without the
                            // TYKInfoActivity route. Any record other than "ABCDEFG" ends in the
                            // info toast.
                            ArrayList<HashMap<String, Object>> equInfMarkId = GsonUtils.jsonToList(info);
                            HashMap<String, Object> mapData = null;

                            if (equInfMarkId.size() > 0) {
                                mapData = equInfMarkId.get(0);
                            }
                            if (mapData != null && "ABCDEFG".equals(mapData.get("resLogicName"))) {
                                Intent intent = new Intent(App.getIns(), SSSBInfoActivity.class);
                                intent.putExtra("mapData", mapData);
                                weakReference.get().startActivity(intent);
                            } else {
                                Message mes = new Message();
                                mes.what = 2;
                                mes.obj = info;
                                mHandler.sendMessage(mes);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or conversion errors end the query with the first query's info
                        // text as the toast.
                        dismissDialog();
                        Toast.makeText(App.getIns(), info, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                }
        );
    }

    private LoadingDialog loadingDialog;

    /**
     * Creates the dialog lazily from the referenced activity on first use, and reuses it for later
     * queries of this instance.
     */
    protected void showDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(weakReference.get(), "加载中...");
        }
        loadingDialog.show();
    }

    protected void dismissDialog() {
        // Does nothing if this instance has never shown the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
