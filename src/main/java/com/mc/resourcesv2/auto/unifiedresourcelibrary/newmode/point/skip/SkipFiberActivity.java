/*
 * Lets the user create and remove fiber jumps between terminals of the current device (top
 * PointView) and terminals of the same device or, for device type "1", of another chosen ODF
 * (bottom PointView). onCreate reads the extras and registers both listeners, then getPoint draws
 * the matching shelf on top, and the top onFinish fills the shelf spinner, whose selection draws
 * the bottom view. When the bottom view finishes drawing, getCover loads the existing jumps into
 * coverList once; after that, setBottomPoint marks the linked terminal. Tapping a top terminal
 * looks up its link through getBottomPoint. Tapping a bottom terminal then either confirms an
 * unlink or opens the link dialog, and both calls reload coverList through getCover.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.skip;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseActivitySkipFiberBinding;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.main.RoomSelectActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SkipFiberDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.select.TemplateSelectActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.widget.PointView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class SkipFiberActivity extends BaseAppCompatActivity {

    /**
     * Request codes that onActivityResult uses to tell the room picker's result from the ODF
     * picker's result.
     */
    private final int REQUEST_ROOM = 0;
    private final int REQUEST_ODF = 1;

    private IncreaseActivitySkipFiberBinding mBinding;
    private String shelfId;
    private String deviceName;
    private String deviceType;
    private String deviceId;
    private String superDeviceId;
    /**
     * Equipment id sent as zEqpId when linking. It starts as deviceId and is replaced by a chosen
     * ODF's gid only when getOdfPoint returns a non-empty port list.
     */
    private Object bottomDeviceId;

    /**
     * Every shelf returned by getPoint for the current device. The top onFinish reuses it as the
     * spinner source.
     */
    private ArrayList<HashMap<String, Object>> shelfList;
    /**
     * Shelves behind the spinner entries, deduplicated by label, kept in the same order as the
     * spinner's positions so a position indexes this list directly.
     */
    private final ArrayList<HashMap<String, Object>> modelList = new ArrayList<>();
    /**
     * Existing jump entries for shelfId, each holding a termId and an optLineRelation list. It
     * stays empty until getCover succeeds, and the bottom onFinish uses that emptiness to trigger
     * the first fetch.
     */
    private final ArrayList<HashMap<String, Object>> coverList = new ArrayList<>();
    /**
     * The termId and linkId of the terminal linked to the selected top terminal, taken from the
     * first optLineRelation entry. Both are null when there is no link. linkId is the gid that
     * unSkipFiber deletes.
     */
    private Object optLineRelationId;
    private Object linkId;

    /**
     * The highlighted top and bottom terminal views, and the bottom view currently marked as the
     * linked one.
     */
    private View selectTopPoint;
    private View selectBottomPoint;
    private View relationBottomPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_activity_skip_fiber);
        shelfId = getIntent().getStringExtra("shelfId");
        deviceName = getIntent().getStringExtra("deviceName");
        deviceType = getIntent().getStringExtra("deviceType");
        deviceId = getIntent().getStringExtra("deviceId");
        // The bottom end defaults to the same device, so a jump made without choosing an ODF uses
        // deviceId for both aEqpId and zEqpId.
        bottomDeviceId = deviceId;
        // Only device type "1" shows the room and ODF rows that feed onSelectRoom and onSelectOdf.
        if ("1".equals(deviceType)) {
            superDeviceId = getIntent().getStringExtra("superDeviceId");
            mBinding.deviceName.setText(String.format("ODF：%s", deviceName));
            mBinding.superDeviceName.setText(String.format("机房：%s", getIntent().getStringExtra("superDeviceName")));
            mBinding.superLayout.setVisibility(View.VISIBLE);
            mBinding.superLayoutLine.setVisibility(View.VISIBLE);
            mBinding.line.setVisibility(View.VISIBLE);
            mBinding.childView.setVisibility(View.VISIBLE);
            mBinding.childDeviceName.setText(String.format("ODF：%s", deviceName));
            mBinding.childDeviceName.setVisibility(View.VISIBLE);
        } else {
            mBinding.deviceName.setText(deviceName);
        }
        setSdkTitle("端子跳纤");
        // Both listeners are registered before getPoint runs, because the top view's onFinish is
        // what builds the spinner and starts the bottom drawing.
        initTopPoint();
        initBottomPoint();
        getPoint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ROOM) {
            if (null != data) {
                superDeviceId = data.getStringExtra("id");
                mBinding.superDeviceName.setText(String.format("机房：%s", data.getStringExtra("name")));
                // Choosing a new room resets the ODF choice: the label is reset, the spinner is
                // hidden and the bottom terminals are cleared. bottomDeviceId keeps its previous
                // value until a new ODF loads.
                mBinding.childDeviceName.setText(String.format("ODF：%s", "点击选择ODF"));
                mBinding.childSpinner.setVisibility(View.GONE);
                mBinding.childArrow.setVisibility(View.GONE);
                mBinding.pointBottom.removeAllViews();
            }
        } else if (requestCode == REQUEST_ODF) {
            if (null != data) {
                // The ODF picker returns its selection as a serializable under "data". The port
                // fetch uses that selection's gid.
                HashMap<String, Object> mapOdf = GsonUtils.objectToMap(data.getSerializableExtra("data"));
                mBinding.childDeviceName.setText(String.format("ODF：%s", mapOdf.get("name")));
                getOdfPoint(mapOdf.get("gid"));
            }
        }
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /**
     * 获取当前设备端子信息
     */
    private void getPoint() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("reqDb", ApplicationValue.getUserCodeName());
        maps.put("id", deviceId);
        // The type key depends on deviceType. Any value other than "1", "2" or "3" sends no type.
        if ("1".equals(deviceType)) {
            maps.put("type", "rackOdf");
        } else if ("2".equals(deviceType)) {
            maps.put("type", "optConnectBox");
        } else if ("3".equals(deviceType)) {
            maps.put("type", "optJntBox");
        }
        HttpUtils.post(netService.universalPost("res", "getPortsByEqpId", GsonUtils.getJsonBody(maps)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    shelfList = GsonUtils.objectToList(bean.getData());
                    for (HashMap<String, Object> map : shelfList) {
                        // A shelf is drawn only if its resId equals shelfId. Each
                        // showSyncDialog(true) is paired with showSyncDialog(false) in the top
                        // listener's onFinish or onError.
                        if (Objects.equals(map.get("resId"), shelfId)) {
                            showSyncDialog(true);
                            mBinding.pointTop.initPoint(map);
                        }
                    }
                } else {
                    baseToast(bean.getMsg());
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
     * 获取父级ODF端子信息
     */
    private void getOdfPoint(Object id) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("reqDb", ApplicationValue.getUserCodeName());
        maps.put("id", id);
        maps.put("type", "rackOdf");
        HttpUtils.post(netService.universalPost("res", "getPortsByEqpId", GsonUtils.getJsonBody(maps)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(bean.getData());
                    // An empty port list clears the bottom area and leaves bottomDeviceId
                    // unchanged, so a later link still targets the previous device.
                    if (list.size() == 0) {
                        mBinding.childSpinner.setVisibility(View.GONE);
                        mBinding.childArrow.setVisibility(View.GONE);
                        mBinding.pointBottom.removeAllViews();
                        baseToast("暂无列/框信息，请重新选择");
                    } else {
                        // bottomDeviceId is updated only after ports are found, so links made from
                        // now on use the new ODF as the z end.
                        bottomDeviceId = id;
                        mBinding.childSpinner.setVisibility(View.VISIBLE);
                        mBinding.childArrow.setVisibility(View.VISIBLE);
                        initBottomPointChange(list);
                    }
                } else {
                    baseToast(bean.getMsg());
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
     * 初始化当前设备端子信息监听
     */
    private void initTopPoint() {
        mBinding.pointTop.setListener(new PointView.OnPointListener() {
            @Override
            public void onPoint(PointView pointLayout, View pointView) {
                // The previous top selection loses its highlight and is passed back to setView
                // with null arguments before the new view is highlighted.
                if (selectTopPoint != null) {
                    selectTopPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                    mBinding.pointTop.setView(selectTopPoint, null, null);
                }
                pointView.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                // The bottom highlight and the linked-terminal mark belong to the old top
                // terminal, so both are hidden. getBottomPoint then marks the new terminal's link,
                // if it has one.
                if (selectBottomPoint != null) {
                    selectBottomPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                }
                if (relationBottomPoint != null) {
                    relationBottomPoint.findViewById(R.id.tx_view).setVisibility(View.INVISIBLE);
                    mBinding.pointBottom.setView(relationBottomPoint, null, null);
                }
                selectTopPoint = pointView;
                getBottomPoint(GsonUtils.objectToMap(selectTopPoint.getTag()));
            }

            @Override
            public void onFinish(HashMap<String, Object> map, ArrayList<View> views) {
                // Once the top terminals are drawn, the spinner is built from shelfList. Its
                // selection starts at shelfId's entry, and selecting it draws the bottom
                // terminals.
                showSyncDialog(false);
                initBottomPointChange(shelfList);
            }

            @Override
            public void onError(String err) {
                showSyncDialog(false);
                baseToast(err);
            }
        });
    }


    /**
     * 初始化父级设备端子信息监听
     */
    private void initBottomPoint() {
        mBinding.pointBottom.setListener(new PointView.OnPointListener() {
            @Override
            public void onPoint(PointView pointLayout, View pointView) {
                // A top terminal must be chosen first, because both the link and the unlink depend
                // on it.
                if (selectTopPoint == null) {
                    baseToast("请先选择顶部端子！");
                    return;
                }
                HashMap<String, Object> mapTop = GsonUtils.objectToMap(selectTopPoint.getTag());
                HashMap<String, Object> mapPoint = GsonUtils.objectToMap(pointView.getTag());
                // Ends are compared by termId. Picking the same terminal on both sides is refused
                // before any highlight changes.
                if (Objects.equals(mapTop.get("termId"), mapPoint.get("termId"))) {
                    baseToast("不能选择同一个端子！");
                    return;
                }
                if (selectBottomPoint != null) {
                    selectBottomPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                }
                pointView.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                selectBottomPoint = pointView;

                // If the tapped terminal is the one already linked to the selected top terminal,
                // the user is asked to unlink, and unSkipFiber runs when the dialog listener
                // reports 0. Any other terminal opens the link dialog.
                if (Objects.equals(optLineRelationId, mapPoint.get("termId"))) {
                    CommonDialog
                            .newInstance()
                            .setTitle("提示")
                            .setContent("确认解除关联吗？")
                            .setNegative("取消")
                            .setPositive("确定")
                            .setListener((dialog, which) -> {
                                if (which == 0) {
                                    unSkipFiber();
                                }
                            })
                            .show(getFragmentManager());
                } else {
                    HashMap<String, Object> mapDialog = new HashMap<>();
                    mapDialog.put("topDeviceName", deviceName);
                    mapDialog.put("bottomDeviceName", deviceName);
                    // region carries the "0"/"1" tag_relation value that getCover stored on the
                    // top view.
                    mapDialog.put("region", selectTopPoint.getTag(R.id.tag_relation));
                    mapDialog.put("topPointName", GsonUtils.objectToMap(selectTopPoint.getTag()).get("termName"));
                    mapDialog.put("bottomPointName", GsonUtils.objectToMap(selectBottomPoint.getTag()).get("termName"));
                    SkipFiberDialog
                            .newInstance(mapDialog)
                            .setListener(() -> skipFiber(mapTop, mapPoint))
                            .show(getFragmentManager());
                }
            }

            @Override
            public void onFinish(HashMap<String, Object> map, ArrayList<View> views) {
                showSyncDialog(false);
                // The first bottom draw fetches the jumps; later draws only mark the link. If the
                // server returns no jumps, coverList stays empty and every bottom redraw fetches
                // again.
                if (coverList.isEmpty()) {
                    getCover();
                } else {
                    setBottomPoint();
                }
            }

            @Override
            public void onError(String err) {
                showSyncDialog(false);
                baseToast(err);
            }
        });
    }

    /**
     * 遍历是否已关联
     */
    private void setBottomPoint() {
        // The bottom views are scanned for the first one whose termId equals optLineRelationId.
        // That view is tinted, shows its tx_view and becomes relationBottomPoint. While
        // optLineRelationId is null, only a view whose map holds no termId would match.
        for (View tag : mBinding.pointBottom.points) {
            if (Objects.equals(GsonUtils.objectToMap(tag.getTag()).get("termId"), optLineRelationId)) {
                tag.findViewById(R.id.code_text).setBackgroundColor(Color.parseColor("#FED0D0"));
                tag.findViewById(R.id.tx_view).setVisibility(View.VISIBLE);
                relationBottomPoint = tag;
                break;
            }
        }
    }

    /**
     * 根据顶部端子获取关联端子
     *
     * @param map 顶部端子
     */
    private void getBottomPoint(HashMap<String, Object> map) {
        // These are reset first so that a top terminal with no link does not inherit the previous
        // terminal's link.
        optLineRelationId = null;
        linkId = null;
        for (HashMap<String, Object> cover : coverList) {
            if (Objects.equals(map.get("termId"), cover.get("termId"))) {
                // The top view is tinted whenever its termId appears in coverList, even if its
                // relation list turns out to be empty.
                selectTopPoint.findViewById(R.id.code_text).setBackgroundColor(Color.parseColor("#FED0D0"));
                ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(cover.get("optLineRelation"));
                if (list.isEmpty()) {
                    break;
                }
                // Only the first relation entry is used. Its shelfId decides which spinner entry
                // holds the linked terminal.
                optLineRelationId = list.get(0).get("termId");
                linkId = list.get(0).get("linkId");
                Object shelfId = list.get(0).get("shelfId");
                // If the linked shelf is already selected, setBottomPoint marks it at once.
                // Otherwise, setSelection redraws the bottom view, and since coverList is
                // non-empty, the bottom onFinish calls setBottomPoint. If the shelf is not in
                // modelList, nothing is marked.
                for (int i = 0; i < modelList.size(); i++) {
                    if (Objects.equals(modelList.get(i).get("resId"), shelfId)) {
                        if (mBinding.childSpinner.getSelectedItemPosition() == i) {
                            setBottomPoint();
                        } else {
                            mBinding.childSpinner.setSelection(i);
                        }
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * 获取全部光跳纤
     */
    private void getCover() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("reqDb", ApplicationValue.getUserCodeName());
        // The jumps are queried by the starting shelfId, not by the shelf currently chosen in the
        // spinner.
        maps.put("id", shelfId);
        HttpUtils.post(netService.universalPost("eqpResApi", "findTermOptLineByShelfId", GsonUtils.getJsonBody(maps)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    // The list is replaced as a whole, so jumps that were just added or removed
                    // are reflected.
                    coverList.clear();
                    coverList.addAll(GsonUtils.objectToList(bean.getData()));
                    // The old highlights and the linked mark are cleared before the top views are
                    // re-tagged.
                    if (selectTopPoint != null) {
                        selectTopPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                        mBinding.pointTop.setView(selectTopPoint, null, null);
                    }
                    if (selectBottomPoint != null) {
                        selectBottomPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                    }
                    if (relationBottomPoint != null) {
                        relationBottomPoint.findViewById(R.id.tx_view).setVisibility(View.INVISIBLE);
                        mBinding.pointBottom.setView(relationBottomPoint, null, null);
                    }
                    // Each top view gets tag_relation "1" and a visible tx_view if its termId
                    // appears in coverList, and "0" otherwise. For example, with top termIds A, B
                    // and C and coverList holding B, only B is tagged "1".
                    for (View view : mBinding.pointTop.points) {
                        view.setTag(R.id.tag_relation, "0");
                        view.findViewById(R.id.tx_view).setVisibility(View.INVISIBLE);
                        HashMap<String, Object> map = GsonUtils.objectToMap(view.getTag());
                        for (HashMap<String, Object> cover : coverList) {
                            if (Objects.equals(map.get("termId"), cover.get("termId"))) {
                                view.setTag(R.id.tag_relation, "1");
                                view.findViewById(R.id.tx_view).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The selections are cleared, so the next bottom tap asks for a top terminal
                    // again. optLineRelationId and linkId keep their values until the next top
                    // tap.
                    selectTopPoint = null;
                    selectBottomPoint = null;
                } else {
                    baseToast(bean.getMsg());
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
     * 新增端子跳纤
     */
    private void skipFiber(HashMap<String, Object> mapTop, HashMap<String, Object> mapPoint) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("resType", "optLine");
        ArrayList<HashMap<String, Object>> listPost = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // The a end is the top terminal and the z end is the tapped bottom terminal. Both are
        // identified by termId and named by termName.
        map.put("aId", mapTop.get("termId"));
        map.put("zId", mapPoint.get("termId"));
        map.put("aTypeId", "317");
        map.put("zTypeId", "317");
        map.put("aNo", mapTop.get("termName"));
        map.put("zNo", mapPoint.get("termName"));
        // Both equipment type ids come from deviceType, so the two ends always get the same code.
        // For any other deviceType, neither key is sent.
        if ("1".equals(deviceType)) {
            map.put("aEqpTypeId", "302");
        } else if ("2".equals(deviceType)) {
            map.put("aEqpTypeId", "703");
        } else if ("3".equals(deviceType)) {
            map.put("aEqpTypeId", "704");
        }
        map.put("aEqpId", deviceId);
        if ("1".equals(deviceType)) {
            map.put("zEqpTypeId", "302");
        } else if ("2".equals(deviceType)) {
            map.put("zEqpTypeId", "703");
        } else if ("3".equals(deviceType)) {
            map.put("zEqpTypeId", "704");
        }
        map.put("zEqpId", bottomDeviceId);
        map.put("linkType", "0");
        listPost.add(map);
        params.put("datas", listPost);
        HttpUtils.post(netService.universalPost("unionEqpApi", "addUnionEqp", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    baseToast("关联成功");
                    // On success, getCover reloads the jumps, re-tags the top terminals and clears
                    // both selections.
                    getCover();
                } else {
                    baseToast(bean.getMsg());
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
     * 解绑端子跳纤
     */
    private void unSkipFiber() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("resType", "optLine");
        ArrayList<HashMap<String, Object>> listPost = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        // Only the gid is sent, and it is the linkId that getBottomPoint found for the selected
        // top terminal.
        map.put("gid", linkId);
        listPost.add(map);
        params.put("datas", listPost);
        HttpUtils.post(netService.universalPost("unionEqpApi", "deleteUnionEqp", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean bean) {
                dismissDialog();
                if (bean.getCode() == 200) {
                    baseToast("解绑成功");
                    getCover();
                } else {
                    baseToast(bean.getMsg());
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
     * 初始化下层列框选项
     */
    private void initBottomPointChange(ArrayList<HashMap<String, Object>> list) {
        modelList.clear();
        ArrayList<String> listM = new ArrayList<>();
        int selectPosition = 0;
        for (int i = 0; i < list.size(); i++) {
            HashMap<String, Object> map = list.get(i);
            StringBuilder str = new StringBuilder();
            String position;
            // A missing position labels the shelf as 1. Otherwise, StrUtils.getIntStr formats the
            // value.
            if (map.get("position") == null) {
                position = "1";
            } else {
                position = StrUtils.getIntStr(map.get("position"));
            }
            // The label depends on faceInverse, and "3050001" and "3050005" produce the same front
            // label. Any other code leaves the label empty, so all such shelves share one empty
            // entry.
            if ("3050001".equals(map.get("faceInverse"))) {
                str.append("正面-列框");
                str.append(position);
            } else if ("3050002".equals(map.get("faceInverse"))) {
                str.append("背面-列框");
                str.append(position);
            } else if ("3050005".equals(map.get("faceInverse"))) {
                str.append("正面-列框");
                str.append(position);
            }
            // Labels are deduplicated and the first shelf with a label wins. For example, a
            // "3050001" shelf and a "3050005" shelf, both at position 1, yield one entry, and only
            // the first is kept in modelList.
            if (!listM.contains(str.toString())) {
                listM.add(str.toString());
                if (Objects.equals(map.get("resId"), shelfId)) {
                    // selectPosition is shelfId's index in the deduplicated list. It stays 0 if
                    // shelfId's shelf is absent or was dropped as a duplicate.
                    selectPosition = listM.size() - 1;
                }
                modelList.add(map);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, listM);
        mBinding.childSpinner.setAdapter(adapter);
        mBinding.childSpinner.setSelection(selectPosition);
        mBinding.childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSyncDialog(true);
                // The bottom terminals are redrawn for the shelf at the selected position.
                // modelList and listM are filled together, so the indices match.
                mBinding.pointBottom.initPoint(modelList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void onSelectRoom(View view) {
        Intent room = new Intent(this, RoomSelectActivity.class);
        // RoomSelectActivity receives deviceId and a fixed name value. Its result comes back with
        // "id" and "name" extras to onActivityResult.
        room.putExtra("id", deviceId);
        room.putExtra("name", "generator");
        startActivityForResult(room, REQUEST_ROOM);
    }

    public void onSelectOdf(View view) {
        // ODF selection applies only to type "1". The current superDeviceId is passed as the
        // selectMap id so the picker knows the chosen room.
        if (!"1".equals(deviceType)) {
            return;
        }
        Intent odf = new Intent(this, TemplateSelectActivity.class);
        odf.putExtra("type", "rackOdf");
        odf.putExtra("title", "机架");
        HashMap<String, Object> mapOdf = new HashMap<>();
        mapOdf.put("id", superDeviceId);
        odf.putExtra("selectMap", mapOdf);
        startActivityForResult(odf, REQUEST_ODF);
    }

    public void onBack(View view) {
        finish();
    }
}
