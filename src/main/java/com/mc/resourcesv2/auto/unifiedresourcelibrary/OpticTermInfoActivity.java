/*
 * Shows an optical terminal's detail form, built by TestActivity, and adds two panels: the
 * downstream cable segment that occupies the terminal, and the business circuit that passes
 * through it. Each panel is filled by its own request as soon as it is inflated, with a spinning
 * icon shown until the reply arrives. Two menu entries use the saved record's GID to look up a
 * route or an optical path and open that record's screen. On an update where the operating-state
 * spinner changed, saving first asks the server which pair routes are affected and shows them for
 * confirmation. The server then confirms the change, and only after that does saveData_hid run the
 * generic insert or update on a background thread, which reports back through mHandler.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.content.Intent;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog.SynchronousChangeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.TestActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.http.httpconnect;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class OpticTermInfoActivity extends TestActivity {
    /**
     * Value of mapData's "oprStateId" when the views were built. save_onc compares it with the
     * spinner's selected position turned into a String, so it counts as unchanged only when the
     * stored value is that same String (for example "3"); a stored number never equals it.
     */
    private Object oldOprStateId;

    /**
     * Cable panel views. The foot layout and icon form the loading indicator that getCable hides
     * when a reply arrives; the look button's tag carries the reply map used to open the cable
     * record.
     */
    private RelativeLayout cableFootLayout;
    private ImageView cableFootIcon;
    private LinearLayout cableLayout;
    private TextView coreNumber;
    private TextView cableName;
    private ImageButton lookCable;

    /**
     * Business panel views, filled by getBusiness in the same way as the cable panel.
     */
    private RelativeLayout businessFootLayout;
    private ImageView businessFootIcon;
    private LinearLayout businessLayout;
    private TextView businessName;

    @Override
    public void Custom_View() {
        // mapData may be null here, so the snapshot stays null and any spinner position later
        // counts as a change.
        if (null != mapData) {
            oldOprStateId = mapData.get("oprStateId");
        }
        // Both menu actions need a GID, which the record has only after a save. This entry
        // resolves the terminal's logical pair through getOptRoute; the next entry resolves an
        // optical path through getOptId and then getOptInfo.
        addMenu("局向光纤", -1, v -> {
            // 需先保存才能跳转
            if (mapData != null && mapData.get("GID") != null) {
                getOptRoute();
            } else {
                Toast.makeText(OpticTermInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        // 添加光路信息按钮
        addMenu("光纤光路", -1, v -> {
            // 需先保存才能跳转
            if (mapData != null && mapData.get("GID") != null) {
                // 获取光路Id
                getOptId();
            } else {
                Toast.makeText(OpticTermInfoActivity.this, "请先保存", Toast.LENGTH_SHORT).show();
            }
        });
        // 光缆段提醒信息
        View cableLayout = LayoutInflater.from(this).inflate(R.layout.increase_optic_term_info_item, new FrameLayout(this), false);
        // The FrameLayout passed to inflate only supplies layout params (attach is false). The
        // view is then inserted at index 0 of main_layout so it sits above the form fields, and
        // the business panel goes at index 1 just below it.
        this.cableFootLayout = cableLayout.findViewById(R.id.foot);
        this.cableFootIcon = cableLayout.findViewById(R.id.foot_icon);
        this.cableLayout = cableLayout.findViewById(R.id.cable_layout);
        this.coreNumber = cableLayout.findViewById(R.id.core_number);
        this.cableName = cableLayout.findViewById(R.id.cable_name);
        this.lookCable = cableLayout.findViewById(R.id.look);
        this.lookCable.setOnClickListener(v -> {
            // getCable leaves the tag null when the reply has no resId, so a tap before a
            // successful lookup, or on a terminal with no cable, only shows a toast.
            if (v.getTag() == null) {
                Toast.makeText(OpticTermInfoActivity.this, "该端子未成端", Toast.LENGTH_SHORT).show();
            } else {
                // The tag is the reply map itself, so converting it back yields the same keys,
                // including "resId".
                Map<String, Object> objectMap = GsonUtils.objectToMap(v.getTag());
                getCableInfo(objectMap.get("resId"));
            }
        });
        this.main_layout.addView(cableLayout, 0);
        // Started only after the fields above are bound, because the observer writes straight into
        // them.
        getCable();
        // 业务通路
        View businessLayout = LayoutInflater.from(this).inflate(R.layout.increase_optic_term_info_business_item, new FrameLayout(this), false);
        this.businessFootLayout = businessLayout.findViewById(R.id.foot);
        this.businessFootIcon = businessLayout.findViewById(R.id.foot_icon);
        this.businessLayout = businessLayout.findViewById(R.id.business_layout);
        this.businessName = businessLayout.findViewById(R.id.business_name);
        this.main_layout.addView(businessLayout, 1);
        getBusiness();
    }

    /**
     * eqpId_Type "1", "2" or "3" swaps in the ODF, OCC or ODB equipment logic name, so permissions
     * are checked for the equipment that holds the terminal. Any other value, including a missing
     * one, uses the resLogicName passed in.
     */
    @Override
    public void getJurisdiction(String resLogicName, boolean button_visable_set) {
        // 获取权限
        if ("1".equals(mapData.get("eqpId_Type"))) {
            // ODF
            super.getJurisdiction("ODF_Equt", button_visable_set);
        } else if ("2".equals(mapData.get("eqpId_Type"))) {
            // OCC
            super.getJurisdiction("OCC_Equt", button_visable_set);
        } else if ("3".equals(mapData.get("eqpId_Type"))) {
            // ODB
            super.getJurisdiction("ODB_Equt", button_visable_set);
        } else {
            super.getJurisdiction(resLogicName, button_visable_set);
        }
        // Set after the base call on every branch, so this screen keeps it false whatever the base
        // assigned.
        isViDeleteButton = false;
    }

    @Override
    public void save_onc(View v) {
        // Without testview there is no form to save, so the call does nothing.
        if (testview == null) {
            return;
        }
        if (!isWQX) {
            // Unless isWQX is set, a true return from save_MapData stops the save here.
            if (save_MapData())
                return;
        }
        // A new record has no state to compare against, so it goes straight to the generic insert.
        if (isUpdate == false) {
            saveData_hid();
            return;
        }
        Spinner oprState = spinnerMap.get("oprStateId");
        if (oprState == null) {
            saveData_hid();
            return;
        }
        // The spinner position, not its text, is what gets compared and mapped. For example, with
        // a snapshot of "2", keeping position 2 saves directly, while choosing position 4 sends
        // "170005" to getRelationRes.
        String selectedItemPosition = String.valueOf(oprState.getSelectedItemPosition());
        if (Objects.equals(oldOprStateId, selectedItemPosition)) {
            saveData_hid();
        } else {
            // 将下拉选项位置映射为状态编码
            String id;
            // Positions 1 to 12 each map to a fixed code; position 0, or anything past 12, sends
            // "-1".
            switch (selectedItemPosition) {
                case "1":
                    id = "170001";
                    break;
                case "2":
                    id = "170002";
                    break;
                case "3":
                    id = "170003";
                    break;
                case "4":
                    id = "170005";
                    break;
                case "5":
                    id = "170007";
                    break;
                case "6":
                    id = "170014";
                    break;
                case "7":
                    id = "170015";
                    break;
                case "8":
                    id = "160014";
                    break;
                case "9":
                    id = "160065";
                    break;
                case "10":
                    id = "170147";
                    break;
                case "11":
                    id = "170046";
                    break;
                case "12":
                    id = "170187";
                    break;
                default:
                    id = "-1";
                    break;
            }
            getRelationRes(id);
        }
    }

    /**
     * First step of a state change: posts updateOprState with the terminal GID and the new code to
     * the operation service. Based on the reply, it saves right away, stops with a message, or
     * asks the user to confirm the affected routes.
     */
    private void getRelationRes(Object id) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("resType", "optTerm");
        map.put("gid", mapData.get("GID"));
        map.put("oprStateId", id);
        HttpUtils.post(netService.universalPost("eqpApi", "updateOprState", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    Map<String, Object> objectMap = GsonUtils.objectToMap(universalBean.getData());
                    // A reply holding only "MESS" shows that text and blocks the save; "MESS"
                    // alongside other keys lets the save go ahead.
                    if (objectMap.containsKey("MESS")) {
                        if (objectMap.size() == 1) {
                            Toast.makeText(OpticTermInfoActivity.this, StrUtils.getStr(objectMap.get("MESS")), Toast.LENGTH_SHORT).show();
                        } else {
                            saveData_hid();
                        }
                    } else {
                        // With no "MESS" key, the affected routes are read from
                        // "optPairRouterList"; an empty list means nothing else changes, so the
                        // record is saved.
                        ArrayList<HashMap<String, Object>> newsList = GsonUtils.objectToList(objectMap.get("optPairRouterList"));
                        if (newsList.isEmpty()) {
                            saveData_hid();
                        } else {
                            // The dialog lists the first route's linkRelationList, or the routes
                            // themselves when that list is empty. In both cases the whole route
                            // list is what gets confirmed.
                            ArrayList<HashMap<String, Object>> relationList = GsonUtils.objectToList(newsList.get(0).get("linkRelationList"));
                            SynchronousChangeDialog.newInstance(relationList.isEmpty() ? newsList : relationList).setListener(() -> {
                                // The save continues only through this listener, by way of the
                                // confirm request.
                                synchronousChangeRes(id, newsList);
                            }).show(getFragmentManager());
                        }
                    }
                } else {
                    Toast.makeText(OpticTermInfoActivity.this, universalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticTermInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Second step of a state change: resends the same fields with status "1" and the route list to
     * confirmUpdateOprState. The generic save runs only when that returns 200, so the record is
     * never saved with a state the server refused.
     */
    private void synchronousChangeRes(Object id, ArrayList<HashMap<String, Object>> newsList) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("resType", "optTerm");
        map.put("gid", mapData.get("GID"));
        map.put("oprStateId", id);
        map.put("status", "1");
        map.put("optPairRouterList", newsList);
        HttpUtils.post(netService.universalPost("eqpApi", "confirmUpdateOprState", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    saveData_hid();
                } else {
                    Toast.makeText(OpticTermInfoActivity.this, universalBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticTermInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void saveData_hid() {
        //显示进度条
        showDialog();
        // The HTTP call is synchronous, so it runs off the main thread. The outcome reaches the UI
        // only through mHandler: what=1 when result is "0", otherwise 2, with info (or a failure
        // text when the reply can't be read) as obj.
        new Thread() {
            public void run() {
                // In isWQX mode the request is marked to update only the RFID. save_onc also skips
                // save_MapData in that mode.
                if (isWQX) {
                    mapData.put("onlyUpdateRfid", "1");
                }
                // mapData is changed in place, so these added keys stay in it for any later save.
                mapData.put("resLogicName", beanName);
                // The whole map, including the keys just added, becomes the single "jsonRequest"
                // parameter.
                String jsonRequest = gson.toJson(mapData);
                Log.d("ResultStr==>", jsonRequest);
                String insetUrl;
                // isUpdate picks the update interface for an existing record and the insert
                // interface for a new one.
                if (isUpdate) {
                    insetUrl = "rm!updateCommonData.interface";
                } else {
                    insetUrl = "rm!insertCommonData.interface";
                }
                List<NameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("jsonRequest", jsonRequest));
                // 修改 添加地址
                String ResultStr = new httpconnect().httpGetData(insetUrl, params, OpticTermInfoActivity.this);
                Log.d("<==ResultStr", testview.insert_name + ResultStr);
                // A null or empty reply, or one missing "info" or "result", posts what=2 with a
                // failure text, so the handler always runs for this save.
                Message message = new Message();
                message.what = 2;
                message.obj = "保存失败";
                if (ResultStr != null && !"".equals(ResultStr)) {
                    try {
                        JSONObject json;
                        json = new JSONObject(ResultStr);
                        String info = json.getString("info");
                        if ((json.getString("result")).equals("0"))
                            message.what = 1;
                        else
                            message.what = 2;
                        message.obj = info;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mHandler.sendMessage(message);
            }
        }.start();
    }

    /**
     * 获取占用下联光缆
     */
    public void getCable() {
        // Posts findOptSectByTermId with the terminal GID. The rotating icon runs until onNext or
        // onError clears it.
        this.cableFootIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_list));
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", mapData.get("GID"));
        HttpUtils.post(netService.universalPost("optRes", "findOptSectByTermId", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                cableFootIcon.clearAnimation();
                cableFootLayout.setVisibility(View.GONE);
                if (universalBean.getCode() == 200) {
                    Map<String, Object> objectMap = GsonUtils.objectToMap(universalBean.getData());
                    // A reply without pairNo hides the core count rather than showing an empty
                    // one.
                    if (objectMap.get("pairNo") == null) {
                        coreNumber.setVisibility(View.GONE);
                    } else {
                        String startStr = StrUtils.getStr(objectMap.get("pairNo"));
                        // Only the part after the last slash is kept. For example, "12/24" becomes
                        // "/24" from the substring, then "24" after the slash is removed, and is
                        // shown as "24芯". A value with no slash is shown unchanged.
                        if (startStr.contains("/")) {
                            startStr = startStr.substring(startStr.lastIndexOf("/")).replace("/", "");
                        }
                        coreNumber.setText(String.format("%s芯", startStr));
                        coreNumber.setVisibility(View.VISIBLE);
                    }
                    if (objectMap.get("resName") == null) {
                        cableName.setText("");
                    } else {
                        cableName.setText(String.valueOf(objectMap.get("resName")));
                    }
                    if (objectMap.get("resId") == null) {
                        lookCable.setTag(null);
                    } else {
                        // The whole reply map is stored, and the look button later reads "resId"
                        // from it.
                        lookCable.setTag(objectMap);
                    }
                } else {
                    // On a non-200 reply the core count keeps whatever it showed before; only the
                    // name and tag are cleared.
                    cableName.setText("");
                    lookCable.setTag(null);
                }
                // Shown after both a 200 reply and any other code, so the panel appears once a
                // reply arrives.
                cableLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // An error only stops the loader and shows a toast; unlike onNext it does not set
                // cableLayout visible.
                cableFootIcon.clearAnimation();
                cableFootLayout.setVisibility(View.GONE);
                Toast.makeText(OpticTermInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取下联光缆信息
     */
    public void getCableInfo(Object resId) {
        // Loads the cable record by resId through the generic getCommonData interface. A "0"
        // result with at least one record opens CableInfoNewActivity in update mode with the first
        // record; any other result shows its info text.
        showDialog();
        NetService netService = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "cable");
        map.put("GID", resId);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface",
                GsonUtils.jsonRequest(map),
                ApplicationValue.UID), new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if ("0".equals(baseBean.getResult())) {
                    List<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.isEmpty()) {
                        Toast.makeText(OpticTermInfoActivity.this, "未查询到光缆段信息", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(OpticTermInfoActivity.this, CableInfoNewActivity.class);
                        intent.putExtra("name", "cable");
                        intent.putExtra("mapData", list.get(0));
                        intent.putExtra("isUpdate", true);
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(OpticTermInfoActivity.this, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                Toast.makeText(OpticTermInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取业务通路
     */
    private void getBusiness() {
        // Posts getRouterAndCircuitInfo with the terminal GID and shows the first entry's
        // circuitName.
        this.businessFootIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_list));
        NetService netService = HttpUtils.getNetService("http://203.0.113.10:8951/increase-res-search/");
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", mapData.get("GID"));
        HttpUtils.post(netService.universalPost("lineRes", "getRouterAndCircuitInfo", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                businessFootIcon.clearAnimation();
                businessFootLayout.setVisibility(View.GONE);
                if (universalBean.getCode() == 200) {
                    List<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    if (list.isEmpty()) {
                        // An empty list shows "无"; a non-200 reply or a network error shows
                        // "获取失败". The panel is made visible in every case.
                        businessName.setText("无");
                    } else {
                        // String.valueOf turns a missing circuitName into the text "null".
                        businessName.setText(String.valueOf(list.get(0).get("circuitName")));
                    }
                } else {
                    businessName.setText("获取失败");
                }
                businessLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                businessFootIcon.clearAnimation();
                businessFootLayout.setVisibility(View.GONE);
                businessName.setText("获取失败");
                businessLayout.setVisibility(View.VISIBLE);
                Toast.makeText(OpticTermInfoActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * First of two chained calls. The progress dialog stays open when the first result's optRoadId
     * is passed to getOptInfo, which dismisses it; every other outcome here dismisses it directly.
     */
    private void getOptId() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("type", "optTerm");
        map.put("id", mapData.get("GID"));
        HttpUtils.post(netService.universalPost("optRes", "selectRoadInfoByTermPairId", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    List<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    if (list.isEmpty()) {
                        dismissDialog();
                        showToast("暂无光路信息");
                    } else {
                        getOptInfo(list.get(0).get("optRoadId"));
                    }
                } else {
                    dismissDialog();
                    showToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Does not call showDialog because getOptId leaves its dialog showing. Loads the opticalPath
     * record by id and opens OpticalFiberLinkInfoActivity in update mode with the first record, or
     * shows a toast when none comes back.
     */
    private void getOptInfo(Object id) {
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "opticalPath");
        map.put("GID", id);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface", GsonUtils.getGson().toJson(map), ApplicationValue.UID),
                new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        dismissDialog();
                        if ("0".equals(baseBean.getResult())) {
                            List<HashMap<String, Object>> jsonList = GsonUtils.jsonToList(baseBean.getInfo());
                            if (jsonList.isEmpty()) {
                                showToast("暂无光路信息");
                            } else {
                                Intent intent = new Intent(OpticTermInfoActivity.this, OpticalFiberLinkInfoActivity.class);
                                intent.putExtra("name", "opticalPath");
                                intent.putExtra("isUpdate", true);
                                intent.putExtra("mapData", jsonList.get(0));
                                startActivity(intent);
                            }
                        } else {
                            showToast(baseBean.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        showToast("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 业务路由
     */
    private void getOptRoute() {
        // Posts searchOptLogicPairAndRoutesByNodeId with the terminal GID as nodeId. The "pairId"
        // of "optLogicOptPair" is passed as "id", with type "1", to NewOpticalFiberActivity.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("nodeId", mapData.get("GID"));
        HttpUtils.post(netService.universalPost("optRes", "searchOptLogicPairAndRoutesByNodeId", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    Map<String, Object> objectMap = GsonUtils.objectToMap(universalBean.getData());
                    // An empty data map and an empty optLogicOptPair produce different toasts, so
                    // the user can tell that no path exists apart from a path with no route.
                    if (objectMap.isEmpty()) {
                        showToast("暂无光路信息");
                    } else {
                        Map<String, Object> optHashMap = GsonUtils.objectToMap(objectMap.get("optLogicOptPair"));
                        if (optHashMap.isEmpty()) {
                            showToast("路由信息为空");
                        } else {
                            Intent intent = new Intent(OpticTermInfoActivity.this, NewOpticalFiberActivity.class);
                            intent.putExtra("type", "1");
                            intent.putExtra("id", StrUtils.getStr(optHashMap.get("pairId")));
                            startActivity(intent);
                        }
                    }
                } else {
                    showToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                showToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the rotating icons in case the activity closes before getCable or getBusiness has
        // replied.
        this.cableFootIcon.clearAnimation();
        this.businessFootIcon.clearAnimation();
    }
}
