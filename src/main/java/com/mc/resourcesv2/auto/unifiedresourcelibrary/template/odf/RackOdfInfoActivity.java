/*
 * Shows and edits one ODF rack through the shared template screen, and adds actions that depend on
 * the rack type returned by convertOdfTypeId. Active racks get a template or cancel button plus
 * copy and column/frame menus, and every rack gets splitter and coverage-address menus; each
 * action refuses with a save-first toast until mapData holds a gid. Copy mode (isCopy) changes the
 * save path: saveNew inserts the rack, then saveComplete calls queryShelf, which hands the shelves
 * it finds to copyShelf one request at a time. isCopy is cleared before the final saveComplete so
 * that call reaches the base class instead of looping back.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf;

import android.content.Intent;
import android.widget.Toast;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.address.override.OverrideAddressActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.dialog.CopyDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.NewModeActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.shelf.ShelfListActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

public class RackOdfInfoActivity extends TemplateActivity {

    @Override
    protected String getTemplateName() {
        return "rackOdf";
    }

    @Override
    public void initPermission() {
        initPermission("ODF_Equt");
        // Passive racks become read-only here: delete and update are switched off after the base
        // permissions have been loaded, so these lines must stay after the initPermission call.
        if ("passive".equals(ApplicationValue.convertOdfTypeId(mapData.get("rackTypeId")))) {
            deletePermissions = false;
            updatePermissions = false;
        }
    }

    @Override
    public boolean enableAssociationDeletion() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // Only active racks get the template button and the copy and column/frame menus; the
        // splitter and coverage-address menus further down are added for every rack type.
        if ("active".equals(ApplicationValue.convertOdfTypeId(mapData.get("rackTypeId")))) {
            // A copy page gets a cancel button that only closes it, in place of the template
            // button.
            if (isCopy) {// 如果是复制页面
                addButton("取消", view -> finish());
            } else {
                addButton("模板", view -> {
                    // A missing gid means the rack has not been saved yet, so a save-first toast
                    // is shown and nothing is opened.
                    if (mapData == null || mapData.get("gid") == null) {
                        Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("resLogicName", "ODF_Equt");
                    map.put("GID", mapData.get("gid"));
                    map.put("rackName", mapData.get("name"));
                    // Only these two position type codes map to posit_Type "1" or "2"; any other
                    // code leaves posit_Type out of the map.
                    if ("2080001".equals(mapData.get("positTypeId"))) {
                        map.put("posit_Type", "1");
                    } else if ("2080002".equals(mapData.get("positTypeId"))) {
                        map.put("posit_Type", "2");
                    }
                    map.put("posit_Id", mapData.get("positId"));
                    map.put("posit", mapData.get("positName"));
                    Intent intent = new Intent(this, NewModeActivity.class);
                    intent.putExtra("name", "cnctShelf");
                    intent.putExtra("mapData", map);
                    startActivity(intent);
                });
            }

            addMenu("复制", -1, view -> {
                if (mapData == null || mapData.get("gid") == null) {
                    Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                    return;
                }
                CopyDialog.newInstance().setListener(() -> {
                    // Starts from every current field, then drops the code, name, number, x/y
                    // coordinates and address so they must be entered again; gid is not removed
                    // and travels with the copied data.
                    HashMap<String, Object> map = new HashMap<>(mapData);
                    map.remove("digCode");
                    map.remove("name");
                    map.remove("no");
                    map.remove("x");
                    map.remove("y");
                    map.remove("address");
                    // Opens a second instance of this screen in copy mode rather than as an
                    // update, so its save goes through saveNew.
                    Intent intent = new Intent(this, RackOdfInfoActivity.class);
                    intent.putExtra("name", templateName);
                    intent.putExtra("isUpdate", false);
                    intent.putExtra("isCopy", true);
                    intent.putExtra("data", map);
                    startActivity(intent);
                }).show(getFragmentManager());
            });
            addMenu("列/框", -1, view -> {
                if (mapData == null || mapData.get("gid") == null) {
                    Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // The shelf list is filtered by a fixed equipment type code together with this
                // rack's gid.
                map.put("eqpTypeId", "302");
                map.put("eqpId", mapData.get("gid"));
                Intent intent = new Intent(this, ShelfListActivity.class);
                intent.putExtra("selectMap", map);
                startActivity(intent);
            });
        }
        addMenu("分光器", -1, view -> {
            if (mapData == null || mapData.get("gid") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            // The rack is passed as the position whose splitters are listed, with history hidden.
            map.put("positTypeId", "302");
            map.put("positId", String.valueOf(mapData.get("gid")));
            map.put("positName", String.valueOf(mapData.get("name")));
            Intent intent = new Intent(this, OBDListActivity.class);
            intent.putExtra("name", "obd");
            intent.putExtra("showHistory", false);
            intent.putExtra("selectMap", map);
            startActivity(intent);
        });
        addMenu("覆盖地址", -1, view -> {
            // positId is needed as well, because queryParent looks up the parent position by it to
            // get coordinates.
            if (mapData == null || mapData.get("gid") == null || mapData.get("positId") == null) {
                Toast.makeText(this, "请先保存", Toast.LENGTH_SHORT).show();
                return;
            }
            queryParent();
        });
    }

    /**
     * 查询父级坐标
     */
    private void queryParent() {
        // The loading dialog is closed in both callbacks; a reply opens OverrideAddressActivity,
        // while a network error only shows a toast.
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        // The lookup type follows positTypeId; codes other than these two send no type at all.
        if ("2080001".equals(mapData.get("positTypeId"))) {
            map.put("type", "room");
        } else if ("2080004".equals(mapData.get("positTypeId"))) {
            map.put("type", "position");
        }
        map.put("id", mapData.get("positId"));
        RequestBody json = GsonUtils.getJsonBody(map);
        HttpUtils.post(service.universalPost("unionSearch", "unionSearchById", json), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                Object longitude = null;
                Object latitude = null;
                // Coordinates come from the first row's x and y only when the code is 200 and the
                // list is non-empty; otherwise lat and lon are passed as null and the address page
                // opens anyway.
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    if (!list.isEmpty()) {
                        longitude = list.get(0).get("x");
                        latitude = list.get(0).get("y");
                    }
                }
                Intent intent = new Intent(RackOdfInfoActivity.this, OverrideAddressActivity.class);
                intent.putExtra("resType", "segmentEqpRack");
                intent.putExtra("type", templateName);
                intent.putExtra("typeId", ApplicationValue.convertNewResTypeId(templateName));
                intent.putExtra("id", String.valueOf(mapData.get("gid")));
                intent.putExtra("name", String.valueOf(mapData.get("name")));
                intent.putExtra("no", String.valueOf(mapData.get("no")));
                intent.putExtra("lat", latitude == null ? null : latitude.toString());
                intent.putExtra("lon", longitude == null ? null : longitude.toString());
                startActivity(intent);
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

    @Override
    public void save(HashMap<String, Object> map) {
        // In copy mode the rack is inserted as a new record through saveNew instead of the base
        // save.
        if (isCopy) {
            saveNew(map);
        } else {
            super.save(map);
        }
    }

    /**
     * 复制保存新机架
     */
    private void saveNew(HashMap<String, Object> map) {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-operation/").create(NetService.class);
        RequestBody json = GsonUtils.getJsonBody(map);
        // url_insert is split at its slashes into the two path parts of universalPost; for "a/b"
        // that gives "a" and "b", so url_insert needs at least one slash.
        HttpUtils.post(service.universalPost(url_insert.split("/")[0], url_insert.split("/")[1], json), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                // The response data is turned into a map before the code is checked; on 200 its
                // GID becomes the gid handed to saveSuccess, with the name taken from mapData.
                HashMap<String, Object> resultMap = GsonUtils.objectToMap(bean.getData());
                if (bean.getCode() == 200) {
                    HashMap<String, Object> target = new HashMap<>();
                    target.put("gid", resultMap.get("GID"));
                    target.put("name", mapData.get("name"));
                    saveSuccess(target);
                } else {
                    baseLongToast(bean.getMsg());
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

    @Override
    public void saveComplete(HashMap<String, Object> map) {
        if (isCopy) {
            // After a copied rack is saved, its shelves are copied before normal completion runs.
            queryShelf(map);
        } else {
            super.saveComplete(map);
        }
    }

    /**
     * 根据机架查询列
     */
    private void queryShelf(HashMap<String, Object> data) {
        // The loading dialog opened here stays up through the whole copyShelf chain and is closed
        // only when that chain ends.
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        // Shelves are looked up by mapData's gid, while copyShelf attaches the copies to the gid
        // in data, which is the gid returned by the insert.
        map.put("eqpId", mapData.get("gid"));
        map.put("type", "rackOdf");
        HttpUtils.post(service.universalPost("res", "getShelfByEqpId", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToCleanList(bean.getData());
                    if (list.isEmpty()) {// 如果没有列框需要复制，直接结束
                        dismissDialog();
                        // isCopy must be false before saveComplete is called, or that call would
                        // route straight back into queryShelf.
                        isCopy = false;
                        saveComplete(data);
                    } else {
                        copyShelf(data, list);
                    }
                } else {
                    dismissDialog();
                    baseToast(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("网络异常");
                // A failed lookup still completes the save, just without copying any shelves.
                isCopy = false;
                saveComplete(data);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 复制列框
     */
    private void copyShelf(HashMap<String, Object> rackOdfMap, ArrayList<HashMap<String, Object>> shelfList) {
        // Ends the recursion: once every shelf has been sent, copy mode ends and the saved rack
        // completes through the base saveComplete.
        if (shelfList.isEmpty()) {
            dismissDialog();
            isCopy = false;
            saveComplete(rackOdfMap);
            return;
        }

        NetService service = HttpUtils.getRetrofit("http://203.0.113.1:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        HashMap<String, Object> data = new HashMap<>();
        // The shelf is named from the new rack's name, a "/B" part unless faceInverse equals the
        // fixed code, and ".F" plus the position. For example, rack name R1, a different
        // faceInverse and number "3" give R1/B.F3, which is used as both no and name.
        String parentNo = StrUtils.getStr(rackOdfMap.get("name"));
        String inverse = "3050001".equals(shelfList.get(0).get("faceInverse")) ? "" : "/B";
        String number = StrUtils.getIntStr(shelfList.get(0).get("position"));
        String name = String.format("%s%s.F%s", parentNo, inverse, number);
        data.put("no", name);
        data.put("name", name);
        data.put("position", shelfList.get(0).get("position"));
        data.put("faceInverse", shelfList.get(0).get("faceInverse"));
        // The source shelf's totalRow/totalCol go to modelTotalRow/modelTotalCol, and its
        // moduleRow/moduleCol go to totalRow/totalCol.
        data.put("modelTotalRow", shelfList.get(0).get("totalRow"));
        data.put("modelTotalCol", shelfList.get(0).get("totalCol"));
        data.put("totalRow", shelfList.get(0).get("moduleRow"));
        data.put("totalCol", shelfList.get(0).get("moduleCol"));
        data.put("modelNoRule", shelfList.get(0).get("noRule"));
        data.put("modelNoDire", shelfList.get(0).get("noDire"));
        data.put("eqpTypeId", shelfList.get(0).get("eqpTypeId"));
        // The copy is attached to the new rack's gid as both eqpId and rackId.
        data.put("eqpId", rackOdfMap.get("gid"));
        data.put("rackId", rackOdfMap.get("gid"));
        // State and numbering fields are set to fixed codes rather than copied from the source
        // shelf.
        data.put("oprStateId", "170003");
        data.put("mntStateId", "160004");
        data.put("noRule", "3140101");
        data.put("noDire", "3140201");
        map.put("data", data);
        HttpUtils.post(service.universalPost("lineApi", "initModuleAndOpticTerm", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean bean) {
                // A rejected shelf only shows a toast naming its position number, and the chain
                // still moves on to the next shelf.
                if (bean.getCode() != 200) {
                    baseToast(String.format("列框%s复制失败：%s", number, bean.getMsg()));
                }
                // Removes the shelf just sent from the caller's list and recurses, so shelves are
                // copied in list order, each request starting only after the previous reply.
                shelfList.remove(0);
                copyShelf(rackOdfMap, shelfList);
            }

            @Override
            public void onError(Throwable e) {
                // A network error ends the chain: the remaining shelves are not copied, and the
                // saved rack completes.
                dismissDialog();
                baseToast("网络异常");
                isCopy = false;
                saveComplete(rackOdfMap);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
