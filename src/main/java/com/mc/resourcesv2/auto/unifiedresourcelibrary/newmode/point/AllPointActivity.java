/*
 * Shows the terminals of one piece of equipment, named by the "id" and "type" extras, as a column
 * of shelf views, and lays optical path, cable section, carried circuit, level and skip highlights
 * over them. getPoint loads every shelf, initModel keeps the shelves of the current face sorted by
 * position, and each PointView's onFinish callback starts drawing the next shelf, so shelves are
 * drawn one at a time and overlays are reapplied only after the last one. The drawn terminal views
 * are indexed by shelf id and by termId in the HashMap fields, and every highlight, hide and
 * scroll method reads those indexes. Tapping a terminal fetches its details and opens an editor.
 * Long-pressing a terminal looks up its linked opposite terminal and shows the skip banner; when
 * that terminal sits on other equipment, a second instance of this activity is started in
 * only-skip mode.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseActivityAllPointBinding;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.CableInfoNewActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.OpticTermInfoActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.LegendDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectBusinessDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectCableDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.SelectLightPathDialog;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.view.PopupDialog;
import com.mc.resourcesv2.values.Urls;
import com.mc.resourcesv2.widget.PointView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The activity holds all view state in its fields, so the overlay flags, the cached lists and the
 * per-face terminal indexes must stay in step. The hide methods reset a flag and clear highlights
 * together for that reason.
 */
public class AllPointActivity extends BaseAppCompatActivity {

    /**
     * Request code for the terminal editor that getPointInfo opens; its returned "mapData" redraws
     * the tapped terminal in onActivityResult.
     */
    private static final int ACTION_CHECK_POINT = 0x01;
    /**
     * Request code for a child instance started in only-skip mode; a RESULT_OK from it means this
     * instance should scroll back to its own local terminal.
     */
    private static final int ACTION_LOOK_SKIP = 0x02;

    private IncreaseActivityAllPointBinding mBinding;

    /* 正反面 */
    private boolean isFront = true;
    /* 显示跳接 */
    private boolean isShowSkip = false;
    /* 只显示跳接 */
    private boolean isOnlyShowSkip = false;
    /* 是否显示本段 */
    private boolean isShowLocalSkip = true;
    /* 对端查找已切换过一次正反面 */
    private boolean isOppositeFaceSwitched = false;
    /* 级别 */
    private int level = 0;
    /* 所有槽位 */
    private ArrayList<HashMap<String, Object>> shelfList;
    /* 当前面槽位 */
    private ArrayList<HashMap<String, Object>> currentShelfList;
    /* 当前槽位的iterator */
    private Iterator<HashMap<String, Object>> currentShelfIterator;
    /* 弹窗 */
    private PopupDialog popupDialog;
    /* 光路列表 */
    private ArrayList<HashMap<String, Object>> lightPathList;
    /* 选中的光路id */
    private String lightPathId;
    /* 端子列表 */
    private ArrayList<HashMap<String, Object>> nodeList;
    /* 光路列表适配器 */
    private BaseAdapter<HashMap<String, Object>> lightPathAdapter;
    /* 光缆段list */
    private ArrayList<HashMap<String, Object>> cableList;
    /* 选中的光缆段Id */
    private String cableId;
    /* 选中光缆段对应的ids */
    private ArrayList<String> cableIds;
    /* 电路路径list */
    private ArrayList<HashMap<String, Object>> electricPathList;
    /* 选中的电路路径Id */
    private String electricPathId;
    /* 选中电路路径对应的ids */
    private ArrayList<String> electricPathIds;
    /* 当前选中的点 */
    private PointView selectPointView;
    /**
     * The terminal view last tapped, whose view_bg is shown as selected. onActivityResult passes
     * it with selectPointView to redraw that one terminal.
     */
    private View selectPoint;
    /* 缓存所有端子图 */
    private final HashMap<String, ArrayList<View>> cachePointMap = new HashMap<>();
    /**
     * Per-face shelf caches keyed by the shelf's resId. Unlike cachePointMap, which initModel
     * clears, these survive face switches and are only overwritten when a shelf is redrawn.
     * showLevel counts from the map of the current face.
     */
    private final HashMap<String, ArrayList<View>> frontCachePointMap = new HashMap<>();
    private final HashMap<String, ArrayList<View>> backCachePointMap = new HashMap<>();
    /**
     * Maps termId to its view for the face now drawn only, because initModel clears it. A lookup
     * miss here is what makes the scroll methods flip to the other face.
     */
    private final HashMap<String, View> allPointMap = new HashMap<>();

    @Override
    protected boolean isCompatible() {
        return true;
    }

    /**
     * Only-skip mode is set by a parent instance's onOppositeEnd; it turns the skip view on and
     * focuses the opposite end, and leaves the title without the menu action.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_activity_all_point);

        isOnlyShowSkip = getIntent().getBooleanExtra("isOnlyShowSkip", false);
        if (isOnlyShowSkip) {
            isShowSkip = true;
            isShowLocalSkip = false;
            setSdkTitle("");
        } else {
            setSdkTitle("", this::onMenu);
        }
        // The adapter must exist before a light path can be picked; getPoint then starts the
        // asynchronous load that ends in initModel.
        initLightPath();
        getPoint();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ACTION_CHECK_POINT relies on onPoint having already set selectPointView and selectPoint,
        // since only a tap reaches the editor.
        if (requestCode == ACTION_CHECK_POINT) {
            if (data != null) {
                HashMap<String, Object> map = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                selectPointView.setView(selectPoint, null, null, map);
            }
        } else if (requestCode == ACTION_LOOK_SKIP) {
            // RESULT_OK only comes from the child's onLocalEnd; then this instance scrolls to its
            // local end, using the tag kept on localEnd.
            if (resultCode == RESULT_OK) {
                scrollLocalPointView();
            }
        }
    }

    /**
     * 初始化光路列表
     */
    private void initLightPath(){
        // Each row shows a fixed type label and the node's resName; the rows are filled by
        // notifyAdapter when a light path is picked.
        lightPathAdapter = new BaseAdapter<HashMap<String, Object>>(this, R.layout.increase_item_all_point_linght_path) {
            @Override
            public void getView(final ViewHolder viewHolder, final HashMap<String, Object> map, int position) {
                viewHolder.setText(R.id.type, "端子");
                viewHolder.setText(R.id.name, map.get("resName"));
            }
        };
        mBinding.lightPathList.setAdapter(lightPathAdapter);
    }

    /**
     * 初始化模型
     */
    private void initModel(final boolean isFront) {
        // The sync dialog shown here stays up until the last shelf's onFinish, a PointView error,
        // or the empty-face branch below hides it.
        showSyncDialog(true);
        // 清空缓存图
        cachePointMap.clear();
        // Clearing the termId index means terminals of the previously drawn face can no longer be
        // found until they are drawn again.
        allPointMap.clear();
        mBinding.main.removeAllViews();
        // 筛选当前面的槽位
        if (currentShelfList == null) {
            // The list is reused rather than replaced, so the iterator of a previous run must not
            // be used after this point.
            currentShelfList = new ArrayList<>();
        } else {
            currentShelfList.clear();
        }
        // Shelves with no position are skipped. The front face keeps two faceInverse codes and the
        // back face keeps one, so a shelf with any other code is drawn on neither face.
        for (int i = 0; i < shelfList.size(); i++) {
            if (shelfList.get(i).get("position") == null || "".equals(shelfList.get(i).get("position"))) continue;
            if (isFront) {
                // 正面
                if ("3050001".equals(shelfList.get(i).get("faceInverse"))) {
                    currentShelfList.add(shelfList.get(i));
                } else if ("3050003".equals(shelfList.get(i).get("faceInverse"))) {
                    currentShelfList.add(shelfList.get(i));
                }
            } else {
                // 反面
                if ("3050002".equals(shelfList.get(i).get("faceInverse"))) {
                    currentShelfList.add(shelfList.get(i));
                }
            }
        }
        // Sorting is numeric, so positions "12", "3" and "1" become 1, 3, 12 rather than the
        // string order "1", "12", "3". Each position must reduce to an integer through
        // StrUtils.getIntStr, or Integer.parseInt throws NumberFormatException.
        Collections.sort(currentShelfList, (o1, o2) -> Integer.compare(Integer.parseInt(StrUtils.getIntStr(o1.get("position"))), Integer.parseInt(StrUtils.getIntStr(o2.get("position")))));
        // The iterator is shared with onFinish in setPoint, which pulls one shelf at a time from
        // it.
        currentShelfIterator = currentShelfList.iterator();
        if (currentShelfIterator.hasNext()) {
            initPointView(currentShelfIterator.next());
        } else {
            // With the level bar showing, its counts are zeroed so they don't describe the face
            // that is no longer drawn.
            if (level != 0) {
                mBinding.level1Number.setText("0");
                mBinding.level2Number.setText("0");
                mBinding.level3Number.setText("0");
                mBinding.level4Number.setText("0");
            }
            showSyncDialog(false);
            baseToast("暂无端子信息");
        }
    }

    /**
     * 初始化
     *
     * @param info
     */
    private void initPointView(HashMap<String, Object> info) {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the item's layout
        // params resolve before it is added. Items are appended, so screen order follows the
        // sorted shelf order.
        View item = LayoutInflater.from(context).inflate(R.layout.increase_item_all_point, new FrameLayout(context), false);
        mBinding.main.addView(item);

        // The label is the position plus a suffix; a position of "5" shows as "5框".
        String position = StrUtils.getIntStr(info.get("position"));
        TextView number = item.findViewById(R.id.number);
        number.setText(String.format("%s框", position));
        PointView pointView = item.findViewById(R.id.point_view);
        // setPoint wires the callbacks before drawing, so onFinish can continue the shelf chain.
        setPoint(pointView, info);
    }

    /**
     * 设置点
     *
     * @param pointView
     * @param info
     */
    private void setPoint(PointView pointView, HashMap<String, Object> info) {
        // The shelf id is captured once, so each listener stores its drawn views under its own
        // shelf key.
        final String shelfId = StrUtils.getStr(info.get("resId"));
        pointView.setListener(new PointView.OnPointListener() {
            @Override
            public void onFinish(HashMap<String, Object> info, ArrayList<View> list) {
                // The list goes into the index for the whole face and into the index for the face
                // drawn now; cachePoint then adds each view to the termId index.
                cachePointMap.put(shelfId, list);
                // 刷新正反面端子缓存
                if (isFront) {
                    frontCachePointMap.put(shelfId, list);
                } else {
                    backCachePointMap.put(shelfId, list);
                }
                cachePoint(list);
                showPointState(list);
                // Drawing the next shelf from inside this callback keeps shelves in sequence, and
                // the overlays below run only once the iterator is used up.
                if (currentShelfIterator.hasNext()) {
                    initPointView(currentShelfIterator.next());
                } else {
                    // After the last shelf only the first non-null selection is reapplied, in the
                    // order light path, cable, circuit path, level. showCablePoint itself colours
                    // terminals that are also in the selected circuit path.
                    showSyncDialog(false);
                    // 绘制光路
                    if (lightPathId != null) {
                        showLightPathPoint();
                    } else if (cableId != null) {
                        showCablePoint();
                    } else if (electricPathId != null){
                        showElectricPathPoint();
                    } else if (level != 0) {
                        showLevel();
                    }

                    // After a face switch the skip highlights are drawn again. Only-skip mode
                    // reads the ends from the launching intent, while normal mode reads the maps
                    // that showSkipPoint left as tags on the localEnd and oppositeEnd views.
                    if (isShowSkip) {
                        HashMap<String, Object> localEndMap;
                        HashMap<String, Object> oppositeEndMap;
                        if (isOnlyShowSkip) {
                            localEndMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("localEndMap"));
                            oppositeEndMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("oppositeEndMap"));
                        } else {
                            localEndMap = GsonUtils.objectToMap(mBinding.localEnd.getTag());
                            oppositeEndMap = GsonUtils.objectToMap(mBinding.oppositeEnd.getTag());
                        }
                        showSkipPoint(localEndMap, oppositeEndMap);
                    }
                }
            }

            @Override
            public void onPoint(PointView view, View item) {
                // 设置点击选中
                selectPointView = view;
                // The previous selection is cleared before the new one is marked, so at most one
                // terminal shows view_bg.
                if (AllPointActivity.this.selectPoint != null) {
                    AllPointActivity.this.selectPoint.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                }
                AllPointActivity.this.selectPoint = item;
                AllPointActivity.this.selectPoint.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);

                // The terminal stays marked as selected even when its tag has no termId; then only
                // a toast is shown and no request is made.
                HashMap<String, Object> tag = GsonUtils.objectToMap(item.getTag());
                if (tag.get("termId") == null) {
                    baseToast("端子信息为空");
                    return;
                }

                getPointInfo(tag.get("termId"));
            }

            @Override
            public void onError(String error) {
                showSyncDialog(false);
                baseToast(error);
            }
        });
        // Long-press does nothing in only-skip mode but still returns true, which consumes the
        // event.
        pointView.setLongClickListener(item -> {
            if (isOnlyShowSkip) {
                return true;
            }
            HashMap<String, Object> tag = GsonUtils.objectToMap(item.getTag());
            // Only the first relation is followed; a terminal with no relations ignores the
            // long-press.
            ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(tag.get("optLineRelationList"));
            if (!list.isEmpty()) {
                getOppositeEndPointInfo(tag, list.get(0).get("termId"));
            }
            return true;
        });
        // initPoint starts the drawing; onFinish or onError arrives later and moves the chain on.
        pointView.initPoint(info);
    }

    /**
     * 获取对端信息
     *
     * @param gid
     */
    private void getOppositeEndPointInfo(final HashMap<String, Object> localEnd, Object gid) {
        // Makes the same getCommonData request as getPointInfo, but the result is used as the
        // opposite end of a skip instead of opening an editor.
        showDialog();
        NetService netService = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> params = new HashMap<>();
        params.put("resLogicName", "opticTerm");
        params.put("GID", gid);
        String jsonStr = GsonUtils.jsonRequest(params);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface", jsonStr, ApplicationValue.UID), new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                // A result of "0" means success; any other result shows the server's info text as
                // the message.
                if (!"0".equals(baseBean.getResult())) {
                    baseToast(baseBean.getInfo());
                    return;
                }
                ArrayList<HashMap<String, Object>> infoList = GsonUtils.jsonToList(baseBean.getInfo());
                if (infoList.isEmpty()) {
                    baseToast("未查询到端子信息");
                } else {
                    // The view opens focused on the local end, so the layout listener in
                    // showSkipPoint scrolls to the pressed terminal.
                    isShowLocalSkip = true;
                    HashMap<String, Object> oppositeEnd = infoList.get(0);
                    // The server record carries its id as GID, while showSkipPoint and exitSkip
                    // look ends up by "termId"; the copy makes both ends use one key.
                    oppositeEnd.put("termId", oppositeEnd.get("GID"));
                    showSkipPoint(localEnd, oppositeEnd);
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
     * 显示跳接
     *
     * @param localEnd
     * @param oppositeEnd
     */
    private void showSkipPoint(HashMap<String, Object> localEnd, HashMap<String, Object> oppositeEnd) {
        // The flag is set first, so face buttons are locked and onFinish keeps redrawing the skip
        // after any face switch.
        isShowSkip = true;
        // exitSkip reads the old tags to clear the previous pair's highlights, so it must run
        // before setTag below replaces them.
        exitSkip();
        selectLocalOrOpposite();
        mBinding.oppositeEnd.setTag(oppositeEnd);
        mBinding.localEnd.setTag(localEnd);
        // The local terminal is only marked if it is on the face drawn now; otherwise the scroll
        // below flips faces and onFinish calls this method again.
        View localView = allPointMap.get(String.valueOf(localEnd.get("termId")));
        if (localView != null) {
            localView.findViewById(R.id.view_local_bg).setVisibility(View.VISIBLE);
        }
        mBinding.localEndName.setText(StrUtils.getStr(localEnd.get("termName")));
        View oppositeView = allPointMap.get(String.valueOf(oppositeEnd.get("termId")));
        // In only-skip mode spanFrame is shown only when the opposite terminal is on the face
        // drawn now.
        if (isOnlyShowSkip) {
            if (oppositeView != null) {
                mBinding.spanFrame.setVisibility(View.VISIBLE);
                oppositeView.findViewById(R.id.view_opposite_bg).setVisibility(View.VISIBLE);
            }
        } else {
            // In normal mode a visible spanFrame means the opposite end is not drawn here, and
            // onOppositeEnd then opens a child instance instead of scrolling.
            if (oppositeView != null) {
                mBinding.spanFrame.setVisibility(View.GONE);
                oppositeView.findViewById(R.id.view_opposite_bg).setVisibility(View.VISIBLE);
            } else {
                // If the opposite end is on this same equipment (matching id extra) it is only on
                // the other face, so no child is needed; any other equipment id keeps spanFrame
                // visible.
                if (Objects.equals(getIntent().getStringExtra("id"), oppositeEnd.get("eqpId_Id"))) {
                    mBinding.spanFrame.setVisibility(View.GONE);
                } else {
                    mBinding.spanFrame.setVisibility(View.VISIBLE);
                }
            }
        }
        mBinding.oppositeEndName.setText(StrUtils.getStr(oppositeEnd.get("termName")));
        mBinding.hopping.setVisibility(View.VISIBLE);
        if (isOnlyShowSkip) {
            setSdkTitle("");
        } else {
            // The title action changes from the menu to onExit while the skip is shown, except in
            // only-skip mode.
            setSdkTitle("", this::onExit);
        }

        // The scroll waits for the next layout pass so item positions are measured. The listener
        // removes itself, so it runs once per call.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isShowLocalSkip) {
                    scrollLocalPointView();
                } else {
                    scrollOppositePointView();
                }
                mBinding.main.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        mBinding.main.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    /**
     * 获取点信息
     *
     * @param gid
     */
    private void getPointInfo(Object gid) {
        // Fetches the full terminal record by GID and opens it for editing; the result comes back
        // through ACTION_CHECK_POINT.
        showDialog();
        NetService netService = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> params = new HashMap<>();
        params.put("resLogicName", "opticTerm");
        params.put("GID", gid);
        String jsonStr = GsonUtils.jsonRequest(params);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface", jsonStr, ApplicationValue.UID), new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if (!"0".equals(baseBean.getResult())) {
                    baseToast(baseBean.getInfo());
                    return;
                }
                ArrayList<HashMap<String, Object>> infoList = GsonUtils.jsonToList(baseBean.getInfo());
                if (infoList.isEmpty()) {
                    baseToast("未查询到端子信息");
                } else {
                    // Only the first matching record is passed on as "mapData".
                    Intent intent = new Intent(AllPointActivity.this, OpticTermInfoActivity.class);
                    intent.putExtra("mapData", infoList.get(0));
                    intent.putExtra("isUpdate", true);
                    intent.putExtra("name", "opticTerm");
                    startActivityForResult(intent, ACTION_CHECK_POINT);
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
     * 获取所有点
     */
    private void getPoint() {
        // getLightPathList, getCableList and getBusinessList build the same request body; only the
        // endpoint name differs.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("id", getIntent().getStringExtra("id"));
        // The type extra is mapped to the request's type value; any other value sends no type at
        // all.
        if ("ODF_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "rackOdf");
        } else if ("OCC_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optConnectBox");
        } else if ("ODB_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optJntBox");
        }
        HttpUtils.post(netService.universalPost("res", "getPortsByEqpId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // A code of 200 means success; any other code shows the response's msg.
                if (universalBean.getCode() == 200) {
                    shelfList = GsonUtils.objectToList(universalBean.getData());
                    // An empty shelf list returns with no message, and nothing is drawn.
                    if (shelfList.isEmpty()) {
                        return;
                    }
                    initModel(isFront);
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
     * 选择正面
     *
     * @param view
     */
    public void onSelectFront(View view) {
        // 跳接状态下不能操作
        if (isShowSkip) {
            // Face changes are refused while a skip is shown, so only the scroll methods below can
            // flip faces in that state.
            return;
        }
        if (isFront) {
            return;
        }
        onSelectFront();
    }

    /**
     * 选择正面
     */
    private void onSelectFront() {
        // The flag is set before initModel, because onFinish and showLevel read the isFront field
        // to pick the face cache.
        isFront = true;
        mBinding.front.setBackgroundResource(R.drawable.bg_corners_180_blue_41);
        mBinding.back.setBackgroundResource(R.color.transparent);
        initModel(true);
    }

    /**
     * 选择反面
     *
     * @param view
     */
    public void onSelectBack(View view) {
        // 跳接状态下不能操作
        if (isShowSkip) {
            return;
        }
        if (!isFront) {
            return;
        }
        onSelectBack();
    }

    /**
     * 选择反面
     */
    private void onSelectBack() {
        // Mirrors onSelectFront for the back face, so showLevel later reads backCachePointMap.
        isFront = false;
        mBinding.front.setBackgroundResource(R.color.transparent);
        mBinding.back.setBackgroundResource(R.drawable.bg_corners_180_blue_41);
        initModel(false);
    }

    /**
     * 选择本段
     *
     * @param view
     */
    public void onLocalEnd(View view) {
        // In only-skip mode the local end belongs to the parent, so this instance finishes with
        // RESULT_OK and the parent scrolls to it.
        if (isOnlyShowSkip) {
            setResult(RESULT_OK);
            finish();
        } else {
            isShowLocalSkip = true;
            selectLocalOrOpposite();
            scrollLocalPointView();
        }
    }

    /**
     * 选择对端
     *
     * @param view
     */
    public void onOppositeEnd(View view) {
        if (isOnlyShowSkip) {
            // In only-skip mode the opposite end is always on this equipment, so it is scrolled to
            // directly.
            scrollOppositePointView();
        } else {
            if (mBinding.spanFrame.getVisibility() == View.VISIBLE) {
                HashMap<String, Object> oppositeEnd = GsonUtils.objectToMap(mBinding.oppositeEnd.getTag());
                HashMap<String, Object> localEnd = GsonUtils.objectToMap(mBinding.localEnd.getTag());
                Intent intent = new Intent(this, AllPointActivity.class);
                intent.putExtra("isOnlyShowSkip", true);
                // The numeric eqpId_Type is mapped back to the type extra that getPoint
                // understands; for example "2" becomes "OCC_Equt", which getPoint sends as
                // "optConnectBox".
                if ("1".equals(oppositeEnd.get("eqpId_Type"))) {
                    intent.putExtra("type", "ODF_Equt");
                } else if ("2".equals(oppositeEnd.get("eqpId_Type"))) {
                    intent.putExtra("type", "OCC_Equt");
                } else if ("3".equals(oppositeEnd.get("eqpId_Type"))) {
                    intent.putExtra("type", "ODB_Equt");
                }
                intent.putExtra("id", StrUtils.getStr(oppositeEnd.get("eqpId_Id")));
                // Both end maps are passed, so the child can draw the same pair through its intent
                // extras in onFinish.
                intent.putExtra("localEndMap", localEnd);
                intent.putExtra("oppositeEndMap", oppositeEnd);
                startActivityForResult(intent, ACTION_LOOK_SKIP);
            } else {
                // The opposite end is on this equipment, so focus moves to it and the view
                // scrolls, flipping faces if needed.
                isShowLocalSkip = false;
                selectLocalOrOpposite();
                scrollOppositePointView();
            }

        }
    }

    /**
     * 选择本段或者对端
     */
    private void selectLocalOrOpposite() {
        // Only the focused end is coloured; the other end is always greyed.
        if (isShowLocalSkip) {
            mBinding.localEnd.setTextColor(Color.parseColor("#f88930"));
            mBinding.localEnd.setBackgroundResource(R.drawable.bg_corners_2_stroke_yellow);
            mBinding.oppositeEnd.setTextColor(Color.parseColor("#6D6D6D"));
            mBinding.oppositeEnd.setBackgroundResource(R.drawable.bg_corners_2_stroke_gray);
        } else {
            mBinding.localEnd.setTextColor(Color.parseColor("#6D6D6D"));
            mBinding.localEnd.setBackgroundResource(R.drawable.bg_corners_2_stroke_gray);
            mBinding.oppositeEnd.setTextColor(Color.parseColor("#1EA822"));
            mBinding.oppositeEnd.setBackgroundResource(R.drawable.bg_corners_2_stroke_green);
        }
    }

    /**
     * 滑动到指定本段端子
     */
    private void scrollLocalPointView() {
        // On a miss the face is flipped. The redraw's onFinish calls showSkipPoint, whose layout
        // listener calls this method again once the other face is drawn.
        HashMap<String, Object> localEnd = GsonUtils.objectToMap(mBinding.localEnd.getTag());
        View pointView = allPointMap.get(String.valueOf(localEnd.get("termId")));
        if (pointView != null) {
            scrollPointView(pointView);
        } else {
            if (isFront){
                onSelectBack();
            }else {
                onSelectFront();
            }
        }
    }

    /**
     * 滑动到指定对端端子
     */
    private void scrollOppositePointView() {
        // The isOppositeFaceSwitched flag limits the search to one flip. A miss flips the face and
        // sets the flag; a miss on the redrawn face clears the flag and stops, so a terminal on
        // neither face doesn't make the view flip back and forth.
        HashMap<String, Object> oppositeEnd = GsonUtils.objectToMap(mBinding.oppositeEnd.getTag());
        View pointView = allPointMap.get(String.valueOf(oppositeEnd.get("termId")));
        if (pointView != null) {
            // A hit resets the flag, so the next search may flip once again.
            isOppositeFaceSwitched = false;
            scrollPointView(pointView);
        } else if (isOppositeFaceSwitched) {
            isOppositeFaceSwitched = false;
        } else {
            isOppositeFaceSwitched = true;
            if (isFront){
                onSelectBack();
            }else {
                onSelectFront();
            }
        }
    }

    /**
     * 滑动到指定点位
     *
     * @param item
     */
    private void scrollPointView(View item) {
        // Scrolls both axes so the terminal comes into view; the item must sit inside a
        // HorizontalScrollView, or nothing scrolls.
        if (item == null) {
            return;
        }
        HorizontalScrollView horizontalScrollView = getHorizontal(item.getParent());
        if (horizontalScrollView != null) {
            // getX is relative to the item's direct parent, which is used as the horizontal
            // offset.
            horizontalScrollView.setScrollX((int) item.getX());
            ScrollView scrollView = getVertical(item.getParent());
            if (scrollView != null) {
                // The vertical offset adds the Y of the horizontal scroller's parent to the Y of
                // the item's great-grandparent, so the hierarchy depth in the item layouts must
                // match these casts.
                scrollView.setScrollY((int) (((ViewGroup) horizontalScrollView.getParent()).getY() + ((ViewGroup) item.getParent().getParent().getParent()).getY()));
            }
        }
    }

    /**
     * 滚动水平
     * @param view view
     * @return res
     */
    private HorizontalScrollView getHorizontal(ViewParent view) {
        // Walks up the parent chain until it finds a HorizontalScrollView, and returns null at the
        // root.
        if (view == null) {
            return null;
        }
        if (view instanceof HorizontalScrollView) {
            return (HorizontalScrollView) view;
        } else {
            return getHorizontal(view.getParent());
        }
    }

    /**
     * 滑动垂直
     * @param view view
     * @return res
     */
    private ScrollView getVertical(ViewParent view) {
        // Same walk as getHorizontal, for the vertical ScrollView.
        if (view == null) {
            return null;
        }
        if (view instanceof ScrollView) {
            return (ScrollView) view;
        } else {
            return getVertical(view.getParent());
        }
    }

    /**
     * 退出跳接效果
     *
     * @param view
     */
    public void onExit(View view) {
        // Clears the flag, so face buttons work again and onFinish stops redrawing the skip. The
        // menu action comes back only in normal mode.
        isShowSkip = false;
        exitSkip();
        if (!isOnlyShowSkip) {
            setSdkTitle("", this::onMenu);
        }
    }

    /**
     * 退出跳接
     */
    public void exitSkip() {
        // The end tags are left in place; onExit doesn't clear them, and the next showSkipPoint
        // reads them to clear those highlights.
        HashMap<String, Object> oppositeEnd = GsonUtils.objectToMap(mBinding.oppositeEnd.getTag());
        HashMap<String, Object> localEndEnd = GsonUtils.objectToMap(mBinding.localEnd.getTag());
        View localEnd = allPointMap.get(String.valueOf(localEndEnd.get("termId")));
        if (localEnd != null) {
            localEnd.findViewById(R.id.view_local_bg).setVisibility(View.GONE);
        }
        View oppositeEndEnd = allPointMap.get(String.valueOf(oppositeEnd.get("termId")));
        if (oppositeEndEnd != null) {
            oppositeEndEnd.findViewById(R.id.view_opposite_bg).setVisibility(View.GONE);
        }
        mBinding.hopping.setVisibility(View.GONE);
        // The title loses its action here; callers set the action they need afterwards.
        setSdkTitle("");
    }

    /**
     * 菜单点击事件
     *
     * @param view
     */
    public void onMenu(View view) {
        // The popup is built once and reused.
        if (popupDialog == null) {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(getMenu("查看光路\t\t\t\t", R.mipmap.ic_all_point_line));
            list.add(getMenu("查看光缆段\t\t", R.mipmap.ic_all_point_cable));
            list.add(getMenu("查看承载业务", R.mipmap.ic_all_point_business));
            list.add(getMenu("查看级别\t\t\t\t", R.mipmap.ic_all_point_level));
            list.add(getMenu("端子图例\t\t\t\t", R.mipmap.ic_all_point_legend));
            popupDialog = new PopupDialog(this, list).setListener((popupWindow, text) -> {
                popupWindow.dismiss();
                // The menu texts carry tabs for alignment, so each is compared with its tabs
                // removed; "查看光路\t\t\t\t" matches "查看光路".
                if ("查看光路".equals(text.replace("\t", ""))) {
                    // Each list is fetched once and then served from the field, so it won't change
                    // until the activity is recreated.
                    if (lightPathList == null) {
                        getLightPathList();
                    } else {
                        showLightPathList();
                    }
                } else if ("查看光缆段".equals(text.replace("\t", ""))) {
                    if (cableList == null) {
                        getCableList();
                    } else {
                        showCableList();
                    }
                } else if ("查看承载业务".equals(text.replace("\t", ""))) {
                    if (electricPathList == null) {
                        getBusinessList();
                    } else {
                        showBusinessList();
                    }
                } else if ("查看级别".equals(text.replace("\t", ""))) {
                    // Picking level from the menu always starts at level 1.
                    hideMenu("level");
                    level = 1;
                    showLevel();
                } else if ("端子图例".equals(text.replace("\t", ""))) {
                    LegendDialog.newInstance().show(getFragmentManager());
                }
            });
        }
        popupDialog.showAsDropDown(view);
    }

    /**
     * 获取菜单对象
     *
     * @param text
     * @param icon
     * @return
     */
    private HashMap<String, Object> getMenu(String text, int icon) {
        // Builds a popup row as a map with "text" and "icon" keys.
        HashMap<String, Object> map = new HashMap<>();
        map.put("text", text);
        map.put("icon", icon);
        return map;
    }

    /**
     * 选择级别 1
     *
     * @param view
     */
    public void onLevel1(View view) {
        // hideMenu("level") calls hideLightPathPoint, which clears view_light_path_bg on every
        // drawn terminal, so the previous level's highlights go before the new level is drawn.
        // onLevel2 to onLevel4 follow the same pattern.
        hideMenu("level");
        level = 1;
        showLevel();
    }

    /**
     * 选择级别 2
     *
     * @param view
     */
    public void onLevel2(View view) {
        hideMenu("level");
        level = 2;
        showLevel();
    }

    /**
     * 选择级别 3
     *
     * @param view
     */
    public void onLevel3(View view) {
        hideMenu("level");
        level = 3;
        showLevel();
    }

    /**
     * 选择级别 4
     *
     * @param view
     */
    public void onLevel4(View view) {
        hideMenu("level");
        level = 4;
        showLevel();
    }

    /**
     * 隐藏级别
     */
    private void hideLevel() {
        // Resets the level and clears every drawn terminal's highlight, which also removes path or
        // cable highlights that share that background.
        level = 0;
        mBinding.cableLevel.setVisibility(View.GONE);
        for (String key : cachePointMap.keySet()) {
            ArrayList<View> items = cachePointMap.get(key);
            if (items == null) {continue;}
            for (View item : items) {
                hideHighlightBg(item);
            }
        }
    }

    /**
     * 显示级别
     */
    private void showLevel() {
        // The AtomicIntegers serve only as mutable counters; all of this runs on one thread.
        AtomicInteger level1 = new AtomicInteger();
        AtomicInteger level2 = new AtomicInteger();
        AtomicInteger level3 = new AtomicInteger();
        AtomicInteger level4 = new AtomicInteger();

        // Counts cover every shelf cached for the current face, even shelves that are not drawn
        // now.
        HashMap<String, ArrayList<View>> cacheMap;
        if (isFront) {
            cacheMap = frontCachePointMap;
        } else {
            cacheMap = backCachePointMap;
        }

        for (String key : cacheMap.keySet()) {
            ArrayList<View> itemList = cacheMap.get(key);
            if (itemList == null) {continue;}
            for (View item : itemList) {
                HashMap<String, Object> tag = GsonUtils.objectToMap(item.getTag());
                ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(tag.get("opticTermList"));
                // Each list entry with a level adds one to its counter. When an entry matches the
                // selected level, the terminal is highlighted and its remaining entries are
                // skipped. For example, an entry with the first code followed by one with the
                // second code adds to both counters at level 3, but only to the first at level 1.
                for (HashMap<String, Object> map : list) {
                    if (Objects.equals(map.get("optLevel"), "7000112")) {
                        level1.getAndIncrement();
                        if (level == 1) {
                            showHighlightBg(item);
                            break;
                        }
                    } else if (Objects.equals(map.get("optLevel"), "7000113")) {
                        level2.getAndIncrement();
                        if (level == 2) {
                            showHighlightBg(item);
                            break;
                        }
                    } else if (Objects.equals(map.get("optLevel"), "7000124")) {
                        level3.getAndIncrement();
                        if (level == 3) {
                            showHighlightBg(item);
                            break;
                        }
                    } else if (map.get("optLevel") != null) {
                        level4.getAndIncrement();
                        if (level == 4) {
                            showHighlightBg(item);
                            break;
                        }
                    }
                }
            }
        }
        mBinding.level1Number.setText(String.valueOf(level1.get()));
        mBinding.level2Number.setText(String.valueOf(level2.get()));
        mBinding.level3Number.setText(String.valueOf(level3.get()));
        mBinding.level4Number.setText(String.valueOf(level4.get()));

        // All four boxes are reset to grey first, so only the selected level ends up red.
        mBinding.level1.setBackgroundResource(R.drawable.bg_corners_2_stroke_gray_ee);
        mBinding.level1Text.setTextColor(Color.parseColor("#BBBBBB"));
        mBinding.level1Number.setTextColor(Color.parseColor("#BBBBBB"));

        mBinding.level2.setBackgroundResource(R.drawable.bg_corners_2_stroke_gray_ee);
        mBinding.level2Text.setTextColor(Color.parseColor("#BBBBBB"));
        mBinding.level2Number.setTextColor(Color.parseColor("#BBBBBB"));

        mBinding.level3.setBackgroundResource(R.drawable.bg_corners_2_stroke_gray_ee);
        mBinding.level3Text.setTextColor(Color.parseColor("#BBBBBB"));
        mBinding.level3Number.setTextColor(Color.parseColor("#BBBBBB"));

        mBinding.level4.setBackgroundResource(R.drawable.bg_corners_2_stroke_gray_ee);
        mBinding.level4Text.setTextColor(Color.parseColor("#BBBBBB"));
        mBinding.level4Number.setTextColor(Color.parseColor("#BBBBBB"));

        if (level == 1) {
            mBinding.level1.setBackgroundResource(R.drawable.bg_corners_2_stroke_red);
            mBinding.level1Text.setTextColor(Color.parseColor("#FF4D4C"));
            mBinding.level1Number.setTextColor(Color.parseColor("#FF4D4C"));
        } else if (level == 2) {
            mBinding.level2.setBackgroundResource(R.drawable.bg_corners_2_stroke_red);
            mBinding.level2Text.setTextColor(Color.parseColor("#FF4D4C"));
            mBinding.level2Number.setTextColor(Color.parseColor("#FF4D4C"));
        } else if (level == 3) {
            mBinding.level3.setBackgroundResource(R.drawable.bg_corners_2_stroke_red);
            mBinding.level3Text.setTextColor(Color.parseColor("#FF4D4C"));
            mBinding.level3Number.setTextColor(Color.parseColor("#FF4D4C"));
        } else if (level == 4) {
            mBinding.level4.setBackgroundResource(R.drawable.bg_corners_2_stroke_red);
            mBinding.level4Text.setTextColor(Color.parseColor("#FF4D4C"));
            mBinding.level4Number.setTextColor(Color.parseColor("#FF4D4C"));
        }

        // The level bar is shown even when level is 0, as happens when onFinish calls this with no
        // level chosen.
        mBinding.cableLevel.setVisibility(View.VISIBLE);
    }

    /**
     * 获取光路列表
     */
    private void getLightPathList() {
        // Loads the optical paths through this equipment for the menu; the list is kept in
        // lightPathList.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("id", getIntent().getStringExtra("id"));
        if ("ODF_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "rackOdf");
        } else if ("OCC_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optConnectBox");
        } else if ("ODB_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optJntBox");
        }
        HttpUtils.post(netService.universalPost("optRes", "selectRoadInfoByEqpId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    // A successful reply is cached even when empty, so later menu picks show the
                    // empty message without a new request.
                    lightPathList = GsonUtils.objectToList(universalBean.getData());
                    showLightPathList();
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
     * 显示光路列表
     */
    private void showLightPathList() {
        // lightPathList must already be loaded; onMenu only calls this once the field is non-null.
        if (lightPathList.isEmpty()) {
            baseToast("暂无光路信息");
        } else {
            SelectLightPathDialog.newInstance(lightPathList).setListener(item -> {
                // A light path is shown on its own, so cable, circuit path and level overlays are
                // cleared first.
                hideMenu("lightPath");
                lightPathId = StrUtils.getStr(item.get("optRoadId"));
                mBinding.lightPathName.setText(StrUtils.getStr(item.get("optRoadName")));
                // The node list feeds both the side list and the gid match in showLightPathPoint.
                nodeList = GsonUtils.objectToList(item.get("nodeList"));
                lightPathAdapter.notifyAdapter(nodeList);
                showLightPathPoint();
            }).show(getFragmentManager());
        }
    }

    /**
     * 获取光缆段列表
     */
    private void getCableList() {
        // Loads the cable sections with the terminal ids they use, for the cable menu entry.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("id", getIntent().getStringExtra("id"));
        if ("ODF_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "rackOdf");
        } else if ("OCC_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optConnectBox");
        } else if ("ODB_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optJntBox");
        }
        HttpUtils.post(netService.universalPost("res", "getOpeSectAndPortIdsByEqpId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    // Cached even when empty, like lightPathList.
                    cableList = GsonUtils.objectToList(universalBean.getData());
                    showCableList();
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
     * 显示光缆段列表
     */
    private void showCableList() {
        // cableList must already be loaded; onMenu only calls this once the field is non-null.
        if (cableList.isEmpty()) {
            baseToast("暂无光缆段信息");
        } else {
            SelectCableDialog.newInstance(cableList).setListener(item -> {
                // The cable overlay may coexist with a circuit path overlay, so hideMenu("cable")
                // keeps the circuit path and showCablePoint marks the overlap.
                hideMenu("cable");
                cableId = StrUtils.getStr(item.get("gid"));
                mBinding.cableName.setText(StrUtils.getStr(item.get("resName")));
                cableIds = GsonUtils.objectToStringList(item.get("ids"));
                showCablePoint();
            }).show(getFragmentManager());
        }
    }

    /**
     * 获取电路路径列表
     */
    private void getBusinessList() {
        // Loads the circuit paths with their terminal ids, for the carried-service menu entry.
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/res-search/").create(NetService.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("reqDb", ApplicationValue.getUserCodeName());
        params.put("id", getIntent().getStringExtra("id"));
        if ("ODF_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "rackOdf");
        } else if ("OCC_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optConnectBox");
        } else if ("ODB_Equt".equals(getIntent().getStringExtra("type"))) {
            params.put("type", "optJntBox");
        }
        HttpUtils.post(netService.universalPost("res", "getCircuitAndPortIdsByEqpId", GsonUtils.getJsonBody(params)), new Observer<UniversalBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    // Cached even when empty, like the other menu lists.
                    electricPathList = GsonUtils.objectToList(universalBean.getData());
                    showBusinessList();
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
     * 显示电路路径列表
     */
    private void showBusinessList() {
        // electricPathList must already be loaded; onMenu only calls this once the field is
        // non-null.
        if (electricPathList.isEmpty()) {
            baseToast("暂无承载业务信息");
        } else {
            SelectBusinessDialog.newInstance(electricPathList).setListener(item -> {
                hideMenu("electricPath");
                electricPathId = StrUtils.getStr(item.get("gid"));
                mBinding.electricPathName.setText(StrUtils.getStr(item.get("resName")));
                // These ids are matched against each terminal's tag_id in showElectricPathPoint
                // and showCablePoint.
                electricPathIds = GsonUtils.objectToStringList(item.get("ids"));
                showElectricPathPoint();
            }).show(getFragmentManager());
        }
    }

    /**
     * 缓存端子图
     *
     * @param list
     */
    private void cachePoint(ArrayList<View> list) {
        // A later view with the same termId replaces the earlier one in the index.
        for (View item : list) {
            HashMap<String, Object> tag = GsonUtils.objectToMap(item.getTag());
            allPointMap.put(StrUtils.getStr(tag.get("termId")), item);
        }
    }

    /**
     * 显示点状态
     *
     * @param list
     */
    private void showPointState(ArrayList<View> list) {
        // Shows the cheng, tx_view and gl markers when the matching list in the tag is non-empty;
        // nothing here hides them.
        for (View item : list) {
            HashMap<String, Object> tag = GsonUtils.objectToMap(item.getTag());
            ArrayList<HashMap<String, Object>> opticTermList = GsonUtils.objectToList(tag.get("opticTermList"));
            if (!opticTermList.isEmpty()) {
                item.findViewById(R.id.cheng).setVisibility(View.VISIBLE);
            }

            ArrayList<HashMap<String, Object>> optLineRelationList = GsonUtils.objectToList(tag.get("optLineRelationList"));
            if (!optLineRelationList.isEmpty()) {
                item.findViewById(R.id.tx_view).setVisibility(View.VISIBLE);
            }

            ArrayList<HashMap<String, Object>> optPairRouterList = GsonUtils.objectToList(tag.get("optPairRouterList"));
            if (!optPairRouterList.isEmpty()) {
                item.findViewById(R.id.gl).setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 显示电路路径端子
     */
    private void showElectricPathPoint() {
        // Terminals on both the selected circuit path and the selected cable get the purple style;
        // a terminal on the circuit path alone gets the red style.
        for (String key : cachePointMap.keySet()) {
            ArrayList<View> items = cachePointMap.get(key);
            if (items == null) {continue;}
            for (View item : items) {
                String id = StrUtils.getStr(item.getTag(R.id.tag_id));
                if (electricPathIds.contains(id)) {
                    // cableIds is read only when a cable is selected, because it is set in the
                    // same step as cableId.
                    if (cableId != null) {
                        if (cableIds.contains(id)) {
                            showHighlightBg(item, "cableAndElectricPath");
                        } else {
                            showHighlightBg(item, "normal");
                        }
                    }else {
                        showHighlightBg(item, "normal");
                    }
                }
            }
        }
        // Shows the circuit path bar even when no drawn terminal matched.
        mBinding.electricPath.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏电路路径
     */
    private void hideElectricPathPoint() {
        // Clearing the id stops onFinish from reapplying this overlay after a face switch. The
        // loop clears every highlight, whatever overlay set it.
        electricPathId = null;
        mBinding.electricPath.setVisibility(View.GONE);
        for (String key : cachePointMap.keySet()) {
            ArrayList<View> items = cachePointMap.get(key);
            if (items == null) {continue;}
            for (View item : items) {
                hideHighlightBg(item);
            }
        }
    }

    /**
     * 显示光缆段端子
     */
    private void showCablePoint() {
        // Mirrors showElectricPathPoint: an id in both id lists is purple, and an id in cableIds
        // alone is red.
        for (String key : cachePointMap.keySet()) {
            ArrayList<View> items = cachePointMap.get(key);
            if (items == null) {continue;}
            for (View item : items) {
                String id = StrUtils.getStr(item.getTag(R.id.tag_id));
                if (cableIds.contains(id)) {
                    if (electricPathId != null) {
                        if (electricPathIds.contains(id)) {
                            showHighlightBg(item, "cableAndElectricPath");
                        } else {
                            showHighlightBg(item, "normal");
                        }
                    }else {
                        showHighlightBg(item, "normal");
                    }
                }
            }
        }
        // Shows the cable bar even when no drawn terminal matched.
        mBinding.cable.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏光缆段
     */
    public void hideCablePoint() {
        // Clearing cableId stops onFinish from reapplying the cable overlay after the next redraw.
        cableId = null;
        mBinding.cable.setVisibility(View.GONE);
        for (String key : cachePointMap.keySet()) {
            ArrayList<View> items = cachePointMap.get(key);
            if (items == null) {continue;}
            for (View item : items) {
                hideHighlightBg(item);
            }
        }
    }

    /**
     * 查看光缆段详情
     */
    public void showCable(View view) {
        // Requires a selected cable; it sends cableId as the GID of a cable record and opens the
        // first match in the cable detail screen.
        showDialog();
        NetService netService = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> params = new HashMap<>();
        params.put("resLogicName", "cable");
        params.put("GID", cableId);
        String jsonStr = GsonUtils.jsonRequest(params);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface", jsonStr, ApplicationValue.UID), new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                if (!"0".equals(baseBean.getResult())) {
                    baseToast(baseBean.getInfo());
                    return;
                }
                ArrayList<HashMap<String, Object>> infoList = GsonUtils.jsonToList(baseBean.getInfo());
                if (infoList.isEmpty()) {
                    baseToast("未查询到光缆段信息");
                } else {
                    // Started without a result code, so edits made there are not reflected on this
                    // screen.
                    Intent intent = new Intent(context, CableInfoNewActivity.class);
                    intent.putExtra("name", "cable");
                    intent.putExtra("mapData", infoList.get(0));
                    intent.putExtra("isUpdate", true);
                    startActivity(intent);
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
     * 显示光路端子
     */
    private void showLightPathPoint() {
        // Marks every drawn terminal whose tag_id equals a node's gid.
        for (String key : cachePointMap.keySet()) {
            ArrayList<View> items = cachePointMap.get(key);
            if (items == null) {continue;}
            for (View item : items) {
                Object id = item.getTag(R.id.tag_id);
                for (HashMap<String, Object> map : nodeList) {
                    // Objects.equals compares without converting, so the tag and the gid must be
                    // of the same type; a String "12" doesn't match an Integer 12.
                    if (Objects.equals(id, map.get("gid"))) {
                        showHighlightBg(item);
                    }
                }
            }
        }
        mBinding.lightPath.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏光路
     */
    public void hideLightPathPoint(View view) {
        // Click handler form of hideLightPathPoint.
        hideLightPathPoint();
    }

    /**
     * 隐藏光路
     */
    public void hideLightPathPoint() {
        // Clearing the id stops onFinish from redrawing the path; the loop clears every highlight
        // background, including level, cable and circuit path ones.
        lightPathId = null;
        mBinding.lightPath.setVisibility(View.GONE);
        for (String key : cachePointMap.keySet()) {
            ArrayList<View> items = cachePointMap.get(key);
            if (items == null) {continue;}
            for (View item : items) {
                hideHighlightBg(item);
            }
        }
    }

    /**
     * 查看光路详情页面
     *
     * @param view
     */
    public void showLightPath(View view) {
        // Opens the light path detail with "type" "2" and the selected id.
        Intent intent = new Intent(this, NewOpticalFiberActivity.class);
        intent.putExtra("type", "2");
        intent.putExtra("id", lightPathId);
        startActivity(intent);
    }

    /**
     * 隐藏点高亮
     *
     * @param item
     */
    private void hideHighlightBg(View item) {
        // Shared by all overlays, so hiding one overlay removes every highlight on that terminal.
        item.findViewById(R.id.view_light_path_bg).setVisibility(View.GONE);
    }

    /**
     * 显示点高亮
     *
     * @param item
     */
    private void showHighlightBg(View item) {
        // The single-argument form always uses the red style.
        showHighlightBg(item, "normal");
    }

    /**
     * 显示点高亮
     *
     * @param item
     * @param style 样式
     */
    private void showHighlightBg(View item, String style) {
        // A style other than the two known names keeps the current background and only makes it
        // visible.
        if ("normal".equals(style)) {
            item.findViewById(R.id.view_light_path_bg).setBackgroundResource(R.drawable.bg_stroke_red_ff);
        } else if ("cableAndElectricPath".equals(style)) {
            item.findViewById(R.id.view_light_path_bg).setBackgroundResource(R.drawable.bg_stroke_purple);
        }
        item.findViewById(R.id.view_light_path_bg).setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏菜单相关图标
     *
     * @param menu 菜单
     */
    public void hideMenu(String menu) {
        // Each overlay clears the ones it can't share the screen with. Cable and circuit path each
        // keep the other, a light path clears both, and level clears all three path overlays.
        if (Objects.equals(menu, "lightPath")) {
            hideCablePoint();
            hideElectricPathPoint();
            hideLevel();
        } else if (Objects.equals(menu,"cable")) {
            hideLightPathPoint();
            hideLevel();
        } else if (Objects.equals(menu,"electricPath")){
            hideLightPathPoint();
            hideLevel();
        } else if (Objects.equals(menu,"level")){
            hideLightPathPoint();
            hideCablePoint();
            hideElectricPathPoint();
        } else {
            hideLightPathPoint();
            hideCablePoint();
            hideElectricPathPoint();
            hideLevel();
        }
    }
    /**
     * 点击返回按钮监听
     *
     * @param view view
     */
    public void onBack(View view) {
        // Closes only this instance; no result is set.
        finish();
    }
}
