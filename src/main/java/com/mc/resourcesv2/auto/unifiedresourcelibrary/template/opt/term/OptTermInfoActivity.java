/*
 * Detail screen for an optical terminal record, built on TemplateActivity, which supplies mapData,
 * isUpdate, mainLayout and the dialog and toast helpers. initView adds two menu actions that need
 * a saved record (a gid) and then chain server lookups before opening another screen. It also
 * inserts a cable panel and a business panel at the top of mainLayout, and starts their requests
 * at once. save() is intercepted for updates whose oprStateId differs from the value captured in
 * initViewData. It asks the server about related resources and may ask the user to confirm a
 * synchronous change. Only after a callback clears isCheckState does a second save() call reach
 * the template's save.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.term;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.app.App;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticalFiberLinkInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog.SynchronousChangeDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect.OptSectInfoActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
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
import java.util.Objects;

public class OptTermInfoActivity extends TemplateActivity {
    /**
     * While true, save() sends a changed status through the server check. Callbacks set it to
     * false just before calling save() again, so that call skips the check. Nothing here sets it
     * back to true.
     */
    private boolean isCheckState = true; // 是否需要检测状态
    /**
     * The oprStateId captured in initViewData. save() compares the current value against it with
     * Objects.equals, so two nulls count as unchanged.
     */
    private Object oldOprStateId; // 老的状态ID

    /**
     * 获取权限
     */
    @Override
    public void initPermission() {
        // The superResType code in mapData picks the permission key. The comparison is
        // String.equals on a literal, so a null or non-String value falls through to the opticTerm
        // default.
        if ("302".equals(mapData.get("superResType"))) {
            initPermission("ODF_Equt");
        } else if ("703".equals(mapData.get("superResType"))) {
            initPermission("OCC_Equt");
        } else if ("704".equals(mapData.get("superResType"))) {
            initPermission("ODB_Equt");
        } else if ("383".equals(mapData.get("superResType"))) {
            initPermission("integratedBox");
        } else {
            initPermission("opticTerm");
        }


        // Runs after every branch above, so delete stays off whichever permission key was applied.
        deletePermissions = false;
    }

    @Override
    public void initView() {
        // The template setup runs first; the code below uses mainLayout and addMenu, which come
        // from it.
        super.initView();

        // 添加局向光纤的功能
        addMenu("局向光纤", -1, (v) -> {
            // A record that has not been saved has no gid, and every lookup behind this menu keys
            // on gid.
            if (mapData == null || mapData.get("gid") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            } else {
                getOptRoute();
            }
        });

        // 添加光纤光路的功能
        addMenu("光纤光路", -1, (v) -> {
            if (mapData == null || mapData.get("gid") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
            } else {
                getOptId();
            }
        });

        // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's layout
        // params resolve without attaching it. The view is added to mainLayout explicitly below.
        View cableView = LayoutInflater.from(this).inflate(R.layout.increase_optic_term_info_item, new FrameLayout(this), false);
        cableFootLayout = cableView.findViewById(R.id.foot);
        cableFootIcon = cableView.findViewById(R.id.foot_icon);
        cableLayout = cableView.findViewById(R.id.cable_layout);
        coreNumber = cableView.findViewById(R.id.core_number);
        cableName = cableView.findViewById(R.id.cable_name);
        lookCable = cableView.findViewById(R.id.look);
        // The tag is either null or the whole response map from getCable. It is null when the
        // terminal has no cable (no resId), when the request failed, or before any response
        // arrives.
        lookCable.setOnClickListener(v -> {
            if (v.getTag() == null) {
                Toast.makeText(this, "该端子未成端", Toast.LENGTH_SHORT).show();
                return;
            }
            // resId is read back from the map that getCable stored in the tag.
            getCableInfo(GsonUtils.objectToMap(v.getTag()).get("resId"));
        });
        // Index 0 puts the cable panel above the template's own content; the business panel goes
        // at index 1, directly below it.
        mainLayout.addView(cableView, 0);
        // The request starts as soon as the views are bound. It sends mapData's gid as is, even if
        // the record is unsaved.
        getCable();

        View businessView = LayoutInflater.from(this).inflate(R.layout.increase_optic_term_info_business_item, new FrameLayout(this), false);
        businessFootLayout = businessView.findViewById(R.id.foot);
        businessFootIcon = businessView.findViewById(R.id.foot_icon);
        businessLayout = businessView.findViewById(R.id.business_layout);
        businessName = businessView.findViewById(R.id.business_name);
        mainLayout.addView(businessView, 1);
        getBusiness();
    }

    @Override
    public void initViewData() {
        super.initViewData();

        // Captured after the template has filled the view data; save() uses it to detect a status
        // change.
        oldOprStateId = mapData.get("oprStateId");
    }

    @Override
    public void save() {
        // This is the re-entry path after the server check has passed or found nothing to sync.
        if (!isCheckState) {
            super.save();

            return;
        }

        // 判断是否是更新
        if (isUpdate) {
            // 判断是否改了状态
            if (!Objects.equals(oldOprStateId, mapData.get("oprStateId"))) {
                // Nothing is saved here. Saving resumes only from the request callbacks, if they
                // call save() again.
                getRelationRes(mapData.get("oprStateId"));

                return;
            }
        }

        super.save();
    }

    /**
     * 请求获取是否有关联的资源
     *
     * @param oprStateId 状态ID
     */
    private void getRelationRes(Object oprStateId) {
        // Each callback below dismisses this dialog before acting.
        showDialog();

        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("resType", "optTerm");
        params.put("gid", mapData.get("gid"));
        params.put("oprStateId", oprStateId);
        // Sends the new oprStateId to updateOprState together with the terminal's gid and resType
        // optTerm. What the data map contains decides whether to block, save directly, or ask the
        // user first.
        HttpUtils.post(netService.universalPost("eqpApi", "updateOprState", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                dismissDialog();

                if (baseBean.getCode() == 200) {
                    HashMap<String, Object> bean = GsonUtils.objectToMap(baseBean.getData());
                    // A data map holding only MESS is shown as a message and the save stops. For
                    // example, {MESS} blocks, while {MESS, other} saves.
                    if (bean.containsKey("MESS")) {
                        // 只有错误信息
                        if (bean.size() == 1) {
                            baseToast(StrUtils.getStr(bean.get("MESS")));
                        } else {
                            // 除错误信息外还有其它数据，直接提交
                            isCheckState = false;
                            save();
                        }
                    } else {
                        // With no MESS key, the routes affected by the status change come back in
                        // optPairRouterList. An empty list means nothing needs syncing.
                        ArrayList<HashMap<String, Object>> route = GsonUtils.objectToList(bean.get("optPairRouterList"));
                        if (route.isEmpty()) {
                            // 没有路由，直接提交数据
                            isCheckState = false;
                            save();

                            return;
                        }

                        // route.get(0) is reached only after the empty check above. The dialog
                        // lists the first route's linkRelationList when it has entries, and
                        // otherwise the routes themselves.
                        ArrayList<HashMap<String, Object>> relationList = GsonUtils.objectToList(route.get(0).get("linkRelationList"));
                        // The listener passes the full route list, not what the dialog displayed,
                        // on to synchronousChangeRes.
                        SynchronousChangeDialog.newInstance(relationList.isEmpty() ? route : relationList).setListener(() -> {
                            // 调用同步修改资源
                            synchronousChangeRes(oprStateId, route);
                        }).show(getFragmentManager());
                    }
                } else {
                    // On a non-200 code the server message is shown and isCheckState stays true,
                    // so the next save() checks again.
                    baseToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();

                // A network failure leaves isCheckState unchanged, so retrying save repeats the
                // check.
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 同步修改资源
     *
     * @param oprStateId 状态ID
     * @param route      光纤光路跳纤
     */
    private void synchronousChangeRes(Object oprStateId, ArrayList<HashMap<String, Object>> route) {
        // Repeats the check request's parameters and adds status "1" and the route list from the
        // check, posted to confirmUpdateOprState.
        showDialog();

        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("resType", "optTerm");
        params.put("gid", mapData.get("gid"));
        params.put("oprStateId", oprStateId);
        params.put("status", "1");
        params.put("optPairRouterList", route);
        HttpUtils.post(netService.universalPost("eqpApi", "confirmUpdateOprState", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                dismissDialog();

                if (baseBean.getCode() == 200) {
                    // The record is saved only after the server accepts the change. On failure the
                    // user sees the message and nothing is saved.
                    isCheckState = false;
                    save();
                } else {
                    baseToast(baseBean.getMsg());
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

    //--------------------------------------------------------------------------------------------锚点

    private ImageButton lookCable; // 查看端子的按钮
    private RelativeLayout cableFootLayout; // 光缆锚点处于请求数据时布局
    private ImageView cableFootIcon; // 光缆锚点处于请求数据时进度的图标
    private LinearLayout cableLayout; // 光缆锚点处于请求数据成功时布局
    private TextView coreNumber; // 该光缆的纤芯位置
    private TextView cableName; // 该光缆的名称

    /**
     * 获取该端子的光缆锚点
     */
    public void getCable() {
        // The icon spins until a callback clears it. cableLayout starts hidden and is shown only
        // by onNext.
        cableFootIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_list));
        NetService netService = HttpUtils.getNetService("http://203.0.113.1:8951/increase-res-search/");
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        // The terminal's own gid is the lookup id.
        params.put("id", mapData.get("gid"));
        HttpUtils.post(netService.universalPost("optRes", "findOptSectByTermId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                // Both outcomes stop the spinner and hide the loading layout first.
                cableFootIcon.clearAnimation();
                cableFootLayout.setVisibility(View.GONE);

                if (baseBean.getCode() == 200) {
                    HashMap<String, Object> beanMap = GsonUtils.objectToMap(baseBean.getData());
                    // With no pairNo the core count is hidden rather than shown empty.
                    if (beanMap.get("pairNo") == null) {
                        coreNumber.setVisibility(View.GONE);
                    } else {
                        String no = StrUtils.getStr(beanMap.get("pairNo"));
                        // Keeps only the text after the last slash. For example, "A/B/12" gives
                        // "/12" from substring, which becomes "12" after the replace and shows as
                        // "12芯".
                        if (no.contains("/")) {
                            no = no.substring(no.lastIndexOf("/"));
                            no = no.replace("/", "");
                        }

                        coreNumber.setText(String.format("%s芯", no));
                        coreNumber.setVisibility(View.VISIBLE);
                    }

                    if (beanMap.get("resName") == null) {
                        cableName.setText("");
                    } else {
                        cableName.setText(String.valueOf(beanMap.get("resName")));
                    }

                    // The tag keeps the whole map so the click handler can pull resId from it.
                    // With no resId, a click shows the not-terminated toast.
                    if (beanMap.get("resId") == null) {
                        lookCable.setTag(null);
                    } else {
                        lookCable.setTag(beanMap);
                    }
                } else {
                    cableName.setText("");
                    lookCable.setTag(null);
                }

                // Shown for both 200 and non-200 codes. After a network error (onError) the panel
                // stays hidden.
                cableLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                cableFootIcon.clearAnimation();
                cableFootLayout.setVisibility(View.GONE);

                baseToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 查看光缆的详情
     */
    public void getCableInfo(Object resId) {
        // Looks up the cable section by resId with type optSect. The first match opens
        // OptSectInfoActivity in update mode.
        showDialog();

        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("id", resId);
        params.put("type", "optSect");
        HttpUtils.post(netService.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                dismissDialog();

                if (baseBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(baseBean.getData());
                    if (list.isEmpty()) {
                        // The toast uses the application context from App.getIns().
                        Toast.makeText(App.getIns(), String.format("%s信息为空", "资源"), Toast.LENGTH_SHORT).show();

                        return;
                    }

                    Intent intent = new Intent(App.getIns(), OptSectInfoActivity.class);
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("data", list.get(0));
                    startActivity(intent);
                } else {
                    baseToast(baseBean.getMsg());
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

    //--------------------------------------------------------------------------------------------业务锚点

    private RelativeLayout businessFootLayout; // 业务锚点处于请求数据时布局
    private ImageView businessFootIcon; // 业务锚点处于请求数据时进度的图标
    private LinearLayout businessLayout; // 业务锚点处于请求数据成功时布局
    private TextView businessName; // 该业务的名称

    @Override
    protected String getTemplateName() {
        // Same template name as OptTermListActivity.
        return "optTerm";
    }

    /**
     * 获取该端子的业务锚点
     */
    private void getBusiness() {
        // Follows the same loading pattern as getCable, but the request goes to
        // getRouterAndCircuitInfo.
        businessFootIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_list));
        NetService netService = HttpUtils.getNetService("http://203.0.113.1:8951/increase-res-search/");
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("id", mapData.get("gid"));
        HttpUtils.post(netService.universalPost("lineRes", "getRouterAndCircuitInfo", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                businessFootIcon.clearAnimation();
                businessFootLayout.setVisibility(View.GONE);

                if (baseBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(baseBean.getData());
                    if (list.isEmpty()) {
                        businessName.setText("无");
                    } else {
                        // Only the first entry's circuitName is shown; an empty list shows "无".
                        businessName.setText(String.valueOf(list.get(0).get("circuitName")));
                    }
                } else {
                    businessName.setText("获取失败");
                }

                businessLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the cable panel, a network error still reveals the business layout, with
                // the failure text.
                businessFootIcon.clearAnimation();
                businessFootLayout.setVisibility(View.GONE);
                businessName.setText("获取失败");
                businessLayout.setVisibility(View.VISIBLE);

                baseToast("网络异常");
            }

            @Override
            public void onComplete() {
            }
        });
    }

    //--------------------------------------------------------------------------------------------光缆、局向、路由

    /**
     * 获取该端子的光路
     */
    private void getOptId() {
        // This dialog stays open through getOptInfo when a road id is found. It is dismissed only
        // where the chain ends.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("type", "optTerm");
        params.put("id", mapData.get("gid"));
        HttpUtils.post(netService.universalPost("optRes", "selectRoadInfoByTermPairId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                // On success with a non-empty list the dialog is left open, and getOptInfo
                // dismisses it.
                if (baseBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(baseBean.getData());
                    if (list.isEmpty()) {
                        dismissDialog();

                        baseToast("暂无光路信息");
                        return;
                    }

                    // Only the first road's optRoadId is followed.
                    getOptInfo(list.get(0).get("optRoadId"));
                } else {
                    dismissDialog();

                    baseToast(baseBean.getMsg());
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
     * 获取光路的信息
     */
    private void getOptInfo(Object opticalPathId) {
        // This request uses the Urls.main service and a different response shape: result "0" means
        // success and info holds a JSON list string.
        NetService netService = HttpUtils.getRetrofit(Urls.main).create(NetService.class);

        HashMap<String, Object> params = new HashMap<>();
        params.put("resLogicName", "opticalPath");
        params.put("GID", opticalPathId);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface", GsonUtils.getGson().toJson(params), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();

                // On any other result, info carries the message shown to the user.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(baseBean.getInfo());
                    if (list.isEmpty()) {
                        baseToast("暂无光路信息");
                    } else {
                        Intent intent = new Intent(OptTermInfoActivity.this, OpticalFiberLinkInfoActivity.class);
                        intent.putExtra("name", "opticalPath");
                        intent.putExtra("isUpdate", true);
                        // The first path record is handed over as mapData, with name opticalPath,
                        // in update mode.
                        intent.putExtra("mapData", list.get(0));
                        startActivity(intent);
                    }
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

    /**
     * 获取局向光纤路由
     */
    private void getOptRoute() {
        // The dialog is dismissed on every response before any branch runs.
        showDialog();

        NetService netService = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("nodeId", mapData.get("gid"));
        HttpUtils.post(netService.universalPost("optRes", "searchOptLogicPairAndRoutesByNodeId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean baseBean) {
                dismissDialog();

                if (baseBean.getCode() == 200) {
                    HashMap<String, Object> map = GsonUtils.objectToMap(baseBean.getData());
                    // An empty response and an empty optLogicOptPair give different messages;
                    // either way nothing is opened.
                    if (map.isEmpty()) {
                        baseToast("暂无光路信息");
                    } else {
                        HashMap<String, Object> optLogicOptPair = GsonUtils.objectToMap(map.get("optLogicOptPair"));
                        if (optLogicOptPair.isEmpty()) {
                            baseToast("路由信息为空");
                            return;
                        }

                        Intent intent = new Intent(OptTermInfoActivity.this, NewOpticalFiberActivity.class);
                        intent.putExtra("type", "1");
                        // pairId goes through StrUtils.getStr and is sent as the id, with type
                        // "1".
                        intent.putExtra("id", StrUtils.getStr(optLogicOptPair.get("pairId")));
                        startActivity(intent);
                    }
                } else {
                    baseToast(baseBean.getMsg());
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
}
