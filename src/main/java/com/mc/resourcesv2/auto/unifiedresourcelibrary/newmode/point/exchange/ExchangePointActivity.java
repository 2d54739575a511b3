/*
 * Lets the user pick two ports, or two port modules, on one piece of equipment and swap them on
 * the server. getPoint loads the ports, and initModel keeps one face sorted by position. Each
 * shelf is then drawn one after another, because the onFinish callback pulls the next item from
 * the shared iterator. The A/B slot fields hold the choice, and onConfirm sends it either straight
 * to a bulk swap request or through getExchangeState, a two-page before/after preview,
 * exchangeRoute and exchangePointState. Once the preview is built, isSelect stays false, so the
 * selection can no longer change.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.exchange;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseActivityExchangePointBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.generatorplan.ConvertUtils;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.ExchangePointDialog;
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
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import java8.util.Optional;

/**
 * Hosts the whole exchange flow; all network replies are handled in Observer callbacks that write
 * back into the fields below.
 */
public class ExchangePointActivity extends BaseAppCompatActivity {

    /**
     * Set once in onCreate and used by every later step to reach the layout's views.
     */
    private IncreaseActivityExchangePointBinding mBinding;

    /**
     * Every port record returned by getPoint, for both faces; initModel filters it again each time
     * the face changes.
     */
    private ArrayList<HashMap<String, Object>> shelfList;

    /**
     * Ports of the face currently shown, sorted by position; it is reused and cleared rather than
     * replaced, so currentShelfIterator must be recreated after every refill.
     */
    private ArrayList<HashMap<String, Object>> currentShelfList;

    /**
     * Shared between initModel, which draws the first shelf, and PointView's onFinish, which draws
     * each following one, so shelves are inflated strictly one at a time.
     */
    private Iterator<HashMap<String, Object>> currentShelfIterator;

    /**
     * True while the front face is shown; onSelectFront and onSelectBack use it to skip a rebuild
     * when the face is already current.
     */
    private boolean isFront = true;

    /**
     * Which slot the next tapped port or module fills, "A" or "B"; after A is filled while B is
     * empty, it moves to "B" automatically.
     */
    private String select = "A";

    /**
     * Cleared by setExchange, after which the slot and face switches do nothing.
     */
    private boolean isSelect = true;

    /**
     * Either "point" or "module" in the branches below; it decides which tap listener accepts
     * input and which path onConfirm takes.
     */
    private String exchangeType;

    /**
     * Currently highlighted views for each slot, kept so the previous highlight can be hidden when
     * a slot is re-chosen.
     */
    private View selectA, selectB;

    /**
     * In port mode these hold termId and oprStateId from the tapped view's tag; in module mode
     * only the id is set, to the module's resId.
     */
    private Object selectAId, selectAState;
    private Object selectBId, selectBState;

    /**
     * Cache for the state dropdown, filled on first use by getStateList.
     */
    private final ArrayList<HashMap<String, Object>> stateList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_activity_exchange_point);
        setSdkTitle("");
        // Read before getPoint starts, because the tap listeners registered later compare against
        // it.
        exchangeType = getIntent().getStringExtra("exchangeType");
        getPoint();
    }

    @Override
    protected boolean isCompatible() {
        return true;
    }

    private void getPoint() {
        showDialog();
        // Port lookup goes to the search service; the request body carries the user's database
        // name, the equipment id and a type name.
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/")
                .create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", getIntent().getStringExtra("id"));
        // Intent type "1", "2" or "3" maps to one of three resource type names; any other value
        // sends the request without a type key.
        if ("1".equals(getIntent().getStringExtra("type"))) {
            map.put("type", "rackOdf");
        } else if ("2".equals(getIntent().getStringExtra("type"))) {
            map.put("type", "optConnectBox");
        } else if ("3".equals(getIntent().getStringExtra("type"))) {
            map.put("type", "optJntBox");
        }
        HttpUtils.post(netService.universalPost("res", "getPortsByEqpId", GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean value) {
                        dismissDialog();
                        if (value.getCode() == 200) {
                            // An empty list returns with the loading dialog already dismissed, so
                            // the screen simply stays blank.
                            shelfList = GsonUtils.objectToList(value.getData());
                            if (shelfList.isEmpty())
                                return;
                            // Passes the current face flag, which is true on first load.
                            initModel(isFront);
                        } else {
                            baseToast(value.getMsg());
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
     * The parameter shadows the field; callers pass the face they just switched to. A sync dialog
     * is shown here and stays up until the last shelf finishes or PointView reports an error.
     */
    private void initModel(boolean isFront) {
        showSyncDialog(true);
        // Clears shelves from a previous face so switching faces does not stack old views under
        // new ones.
        mBinding.main.removeAllViews();
        if (currentShelfList == null) {
            currentShelfList = new ArrayList<>();
        } else {
            currentShelfList.clear();
        }
        // Front keeps items whose faceInverse equals either of the two front codes, and back keeps
        // the third code. Items with any other or missing value appear on neither face.
        for (int i = 0; i < shelfList.size(); i++) {
            if (isFront) {
                if ("3050001".equals(shelfList.get(i).get("faceInverse"))) {
                    currentShelfList.add(shelfList.get(i));
                } else if ("3050003".equals(shelfList.get(i).get("faceInverse"))) {
                    currentShelfList.add(shelfList.get(i));
                }
            } else {
                if ("3050002".equals(shelfList.get(i).get("faceInverse"))) {
                    currentShelfList.add(shelfList.get(i));
                }
            }
        }
        // Orders shelves by numeric position, with position read through StrUtils.getIntStr using
        // "0" as the default argument; for example positions 3, 1, 2 are drawn as 1, 2, 3.
        Collections.sort(currentShelfList, (o1, o2) -> {
            int position1 = Integer.parseInt(StrUtils.getIntStr(o1.get("position"), "0"));
            int position2 = Integer.parseInt(StrUtils.getIntStr(o2.get("position"), "0"));
            return Integer.compare(position1, position2);
        });
        // Only the first shelf is drawn here; the rest follow from onFinish, so an empty face ends
        // at once with the no-ports toast.
        currentShelfIterator = currentShelfList.iterator();
        if (currentShelfIterator.hasNext()) {
            initPointView(currentShelfIterator.next());
        } else {
            showSyncDialog(false);
            baseToast("暂无端子信息");
        }
    }

    private void initPointView(HashMap<String, Object> item) {
        // Inflating against a throwaway FrameLayout with attachToRoot false keeps the item's XML
        // layout params, while the addView call below does the actual attaching.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.increase_item_all_point, new FrameLayout(context), false);
        mBinding.main.addView(itemView);
        String position = StrUtils.getIntStr(item.get("position"));
        TextView number = itemView.findViewById(R.id.number);
        // Labels the shelf with its position followed by the frame character.
        number.setText(String.format("%s框", position));
        setPoint(itemView.findViewById(R.id.point_view), item);
    }

    private void setPoint(PointView pointView, HashMap<String, Object> item) {
        // Both listeners are registered before initPoint is called at the end, so PointView can
        // report back as soon as it builds its port views.
        pointView.setListener(new PointView.OnPointListener() {
            @Override
            public void onFinish(HashMap<String, Object> map, ArrayList<android.view.View> views) {
                // Marks ports that have related records before highlights are restored.
                showPointState(views);
                // After a face switch the old selectA/selectB views are detached. Matching the
                // stored ids against the new views' termId points the fields at the fresh views
                // and shows their highlight again.
                for (android.view.View v : views) {
                    HashMap<String, Object> p = GsonUtils.objectToMap(v.getTag());
                    if (Objects.equals(selectAId, p.get("termId"))) {
                        selectA = v;
                        selectA.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                    } else if (Objects.equals(selectBId, p.get("termId"))) {
                        selectB = v;
                        selectB.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                    }
                }
                // Chains the next shelf; when the iterator is used up, the sync dialog is closed.
                if (currentShelfIterator.hasNext()) {
                    initPointView(currentShelfIterator.next());
                } else {
                    showSyncDialog(false);
                }
            }

            @Override
            public void onPoint(PointView v, android.view.View a) {
                // Port taps are ignored in module mode, with a hint telling the user to pick a
                // module instead.
                if ("module".equals(exchangeType)) {
                    baseToast("当前为盘对调模式，请选择端子盘");
                    return;
                }
                HashMap<String, Object> pointMap = GsonUtils.objectToMap(a.getTag());
                // Slot A refuses a port already held by B, so both slots can never name the same
                // termId.
                if ("A".equals(select)) {
                    if (Objects.equals(pointMap.get("termId"), selectBId)) {
                        baseToast("该端子已被B选择");
                        return;
                    }
                    selectAId = pointMap.get("termId");
                    selectAState = pointMap.get("oprStateId");
                    // The id check comes after the fields are written, so a tag with no termId
                    // leaves the id field null and onConfirm will wait until the slot is chosen
                    // again.
                    if (selectAId == null) {
                        baseToast("端子信息为空");
                        return;
                    }
                    // Hides the previous A highlight before moving it to the tapped view.
                    if (selectA != null) {
                        selectA.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                    }
                    selectA = a;
                    selectA.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                    // State name and color come from tags PointView sets on each port view; the
                    // color string must be one Color.parseColor accepts.
                    mBinding.aPointState.setText(StrUtils.getStr(a.getTag(R.id.tag_state_name)));
                    mBinding.aPointState.setTextColor(Color.parseColor(StrUtils.getStr(a.getTag(R.id.tag_state_color))));
                    mBinding.aPointName.setText(StrUtils.getStr(pointMap.get("termName")));
                    // After A is first filled while B is still empty, the slot moves to B so the
                    // next tap fills B without an extra click.
                    if (selectB == null) {
                        onSelectB(null);
                    }
                } else if ("B".equals(select)) {
                    // Mirrors slot A, except there is no automatic switch back to A afterwards.
                    if (Objects.equals(pointMap.get("termId"), selectAId)) {
                        baseToast("该端子已被A选择");
                        return;
                    }
                    selectBId = pointMap.get("termId");
                    selectBState = pointMap.get("oprStateId");
                    if (selectBId == null) {
                        baseToast("端子信息为空");
                        return;
                    }
                    if (selectB != null) {
                        selectB.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                    }
                    selectB = a;
                    selectB.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                    mBinding.bPointState.setText(StrUtils.getStr(a.getTag(R.id.tag_state_name)));
                    mBinding.bPointState.setTextColor(Color.parseColor(StrUtils.getStr(a.getTag(R.id.tag_state_color))));
                    mBinding.bPointName.setText(StrUtils.getStr(pointMap.get("termName")));
                }
            }

            @Override
            public void onError(String msg) {
                // Closing the dialog here also ends the chain, because the shelves after the
                // failing one are never drawn.
                showSyncDialog(false);
                baseToast(msg);
            }
        });
        // Module taps mirror the port branch but use resId and resName, and they leave the state
        // fields and state labels untouched.
        pointView.setOnModuleListener((v, a) -> {
            // Module taps are refused in port mode.
            if ("point".equals(exchangeType)) {
                baseToast("当前为端子对调模式，请选择端子");
                return;
            }
            HashMap<String, Object> moduleMap = GsonUtils.objectToMap(a.getTag());
            if ("A".equals(select)) {
                if (Objects.equals(moduleMap.get("resId"), selectBId)) {
                    baseToast("该模块已被B选择");
                    return;
                }
                selectAId = moduleMap.get("resId");
                if (selectAId == null) {
                    baseToast("模块信息为空");
                    return;
                }
                if (selectA != null) {
                    selectA.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                }
                selectA = a;
                selectA.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                mBinding.aPointName.setText(StrUtils.getStr(moduleMap.get("resName")));
                if (selectB == null) {
                    onSelectB(null);
                }
            } else if ("B".equals(select)) {
                if (Objects.equals(moduleMap.get("resId"), selectAId)) {
                    baseToast("该模块已被A选择");
                    return;
                }
                selectBId = moduleMap.get("resId");
                if (selectBId == null) {
                    baseToast("模块信息为空");
                    return;
                }
                if (selectB != null) {
                    selectB.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                }
                selectB = a;
                selectB.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                mBinding.bPointName.setText(StrUtils.getStr(moduleMap.get("resName")));
            }
        });
        // Starts building the shelf last, after both listeners are in place.
        pointView.initPoint(item);
    }

    /**
     * For each port view, three related lists are read from its tag; each non-empty list turns on
     * one marker view, so a port can show zero to three markers.
     */
    private void showPointState(ArrayList<android.view.View> views) {
        for (android.view.View view : views) {
            HashMap<String, Object> portData = GsonUtils.objectToMap(view.getTag());
            List<HashMap<String, Object>> opticTermList = GsonUtils.objectToList(portData.get("opticTermList"));
            if (!opticTermList.isEmpty()) {
                view.findViewById(R.id.cheng).setVisibility(View.VISIBLE);
            }
            List<HashMap<String, Object>> optLineRelationList = GsonUtils.objectToList(portData.get("optLineRelationList"));
            if (!optLineRelationList.isEmpty()) {
                view.findViewById(R.id.tx_view).setVisibility(View.VISIBLE);
            }
            List<HashMap<String, Object>> optPairRouterList = GsonUtils.objectToList(portData.get("optPairRouterList"));
            if (!optPairRouterList.isEmpty()) {
                view.findViewById(R.id.gl).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used as a click handler and does nothing once the preview has locked selection; it only
     * moves the active-slot marker and never clears the slot's value.
     */
    public void onSelectA(android.view.View view) {
        if (!isSelect)
            return;
        select = "A";
        mBinding.aPointSelect.setVisibility(View.VISIBLE);
        mBinding.bPointSelect.setVisibility(View.GONE);
    }

    /**
     * Also called with a null view from the tap listeners to advance to slot B.
     */
    public void onSelectB(android.view.View view) {
        if (!isSelect)
            return;
        select = "B";
        mBinding.bPointSelect.setVisibility(View.VISIBLE);
        mBinding.aPointSelect.setVisibility(View.GONE);
    }

    /**
     * Does nothing until both slots hold an id. Port mode offers a selective or a full swap;
     * module mode goes straight to the structure check; any other type does nothing.
     */
    public void onConfirm(android.view.View view) {
        if (selectAId == null || selectBId == null)
            return;
        if ("point".equals(exchangeType)) {
            ExchangePointDialog.newInstance().setListener(new ExchangePointDialog.OnExchangePointListener() {
                @Override
                public void onSelectExchange() {
                    selectExchange();
                }

                @Override
                public void onAllExchange() {
                    allExchange();
                }
            }).show(getFragmentManager());
        } else if ("module".equals(exchangeType)){
            moduleExchange();
        }
    }

    // An idle/occupied pair is swapped directly; any other pair needs a forced confirmation
    private void selectExchange() {
        // canExchange is true only for the two state codes in either order. For example, A 170001
        // with B 170003 goes straight to getExchangeState, while A 170001 with B 170001 asks for
        // forced confirmation first.
        boolean canExchange = false;
        if ("170001".equals(selectAState)) {
            if ("170003".equals(selectBState))
                canExchange = true;
        } else if ("170003".equals(selectAState)) {
            if ("170001".equals(selectBState))
                canExchange = true;
        }
        if (canExchange) {
            getExchangeState();
            return;
        }
        CommonAppDialog.newInstance().setTitle("提示")
                .setContent("对调的两个端子状态应为空闲和占用，当前选择的端子不符合此状态，是否强制对调？")
                .setNegative("取消").setPositive("确认")
                .setListener((dialog, which) -> {
                    // which == 0 is the positive button in this dialog's callback, as in the other
                    // confirmations here; either route ends in the same getExchangeState call.
                    if (which == 0) {
                        getExchangeState();
                    }
                }).show(getSupportFragmentManager());
    }
    /**
     * A full port swap skips the preview and posts straight away with resType "optTerm".
     */
    private void allExchange() {
        CommonAppDialog.newInstance().setTitle("提示")
                .setContent("确认将AB两个端子进行全部业务对调吗？")
                .setNegative("取消").setPositive("确认对调")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        allExchangePoint("optTerm");
                    }
                }).show(getSupportFragmentManager());
    }
    /**
     * Reads the layout sizes from the module views' tags and needs equal row and column counts.
     * For example, 4×12 against 4×12 continues, while 4×12 against 6×12 shows the same-structure
     * toast and stops.
     */
    private void moduleExchange() {
        HashMap<String, Object> moduleA = GsonUtils.objectToMap(selectA.getTag());
        HashMap<String, Object> moduleB = GsonUtils.objectToMap(selectB.getTag());
        if (!Objects.equals(moduleA.get("totalRow"), moduleB.get("totalRow"))) {
            baseToast("只有两个空间结构完全相同的端子盘 , 才可以进行对调");
            return;
        }
        if (!Objects.equals(moduleA.get("totalCol"), moduleB.get("totalCol"))) {
            baseToast("只有两个空间结构完全相同的端子盘 , 才可以进行对调");
            return;
        }
        allModuleExchange();
    }
    /**
     * Asks for confirmation, then posts a swap with resType "module".
     */
    private void allModuleExchange() {
        CommonAppDialog.newInstance().setTitle("提示")
                .setContent("确认将AB盘内的所有端子进行整体对调吗？")
                .setNegative("取消").setPositive("确认对调")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        allExchangePoint("module");
                    }
                }).show(getSupportFragmentManager());
    }
    /**
     * Shared by full port swaps and module swaps; aid and zid carry the A and B ids. Success
     * returns RESULT_OK to the caller and closes the screen; a server error keeps the screen open
     * with its message.
     */
    private void allExchangePoint(String resType) {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/")
                .create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("resType", resType);
        map.put("aid", selectAId);
        map.put("zid", selectBId);
        HttpUtils.post(netService.universalPost("lineApi", "optTermOrModuleExchange",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean value) {
                dismissDialog();
                if (value.getCode() == 200) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    baseToast(value.getMsg());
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
     * Fetches route data for both ports, with oid for A and eid for B; it drives the preview and
     * is reused later when the swap is submitted.
     */
    private void getExchangeState() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/")
                .create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("oid", selectAId);
        map.put("eid", selectBId);
        HttpUtils.post(netService.universalPost("lineRes", "findSwapTermState",
                GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean value) {
                dismissDialog();
                if (value.getCode() == 200) {
                    // Cleared first so keys from an earlier response cannot leak into this one;
                    // exchangeRoute reads this map later.
                    exchangeData.clear();
                    exchangeData.putAll(GsonUtils.objectToMap(value.getData()));
                    setExchange(exchangeData);
                } else {
                    baseToast(value.getMsg());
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
     * Switches the screen from selection to preview. Clearing isSelect here disables the slot and
     * face switches for the rest of the activity's life.
     */
    private void setExchange(HashMap<String, Object> swapState) {
        isSelect = false;
        mBinding.aPointSelect.setVisibility(View.GONE);
        mBinding.bPointSelect.setVisibility(View.GONE);
        mBinding.operationLine.setVisibility(View.GONE);
        mBinding.operationLayout.setVisibility(View.GONE);
        mBinding.point.setVisibility(View.GONE);
        mBinding.exchangeLayout.setVisibility(View.VISIBLE);
        // The before-state labels copy the text the selection screen showed, and getStateRes picks
        // the matching colored dot.
        mBinding.aPointBeforeStateText.setText(mBinding.aPointState.getText());
        mBinding.aPointBeforeStateImage.setBackgroundResource(getStateRes(mBinding.aPointState.getText().toString()));
        mBinding.bPointBeforeStateText.setText(mBinding.bPointState.getText());
        mBinding.bPointBeforeStateImage.setBackgroundResource(getStateRes(mBinding.bPointState.getText().toString()));
        // Page 0 is the before diagram and page 1 the after diagram. setAfter runs second and
        // stores differentEquipment and isReverse in fields, which onAfter reads for the warning.
        List<android.view.View> viewList = new ArrayList<>();
        viewList.add(setBefore(LayoutInflater.from(context).inflate(
                R.layout.increase_item_exchange_point, new FrameLayout(context), false), swapState));
        viewList.add(setAfter(LayoutInflater.from(context).inflate(
                R.layout.increase_item_exchange_point, new FrameLayout(context), false), swapState));
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(viewList);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // Tab styling follows the page, whether reached by swiping or through the onBefore/onAfter
        // click handlers.
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    onBefore();
                } else if (position == 1) {
                    onAfter();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onCancel(android.view.View view) {
        finish();
    }

    /**
     * Click form of the before tab; setCurrentItem triggers onPageSelected, which applies the
     * styling, so the guard only skips a redundant move.
     */
    public void onBefore(android.view.View view) {
        if (mBinding.viewPager.getCurrentItem() == 0)
            return;
        mBinding.viewPager.setCurrentItem(0);
    }

    /**
     * Highlights the before tab; the warning belongs only to the after page, so it is always
     * hidden here.
     */
    private void onBefore() {
        mBinding.beforeText.setTextColor(Color.parseColor("#FA4140"));
        mBinding.beforeImage.setVisibility(View.VISIBLE);
        mBinding.afterText.setTextColor(Color.parseColor("#666666"));
        mBinding.afterImage.setVisibility(View.GONE);
        mBinding.warningLayout.setVisibility(View.GONE);
    }

    /**
     * Click form of the after tab, working the same way as onBefore's click form.
     */
    public void onAfter(android.view.View view) {
        if (mBinding.viewPager.getCurrentItem() == 1)
            return;
        mBinding.viewPager.setCurrentItem(1);
    }

    /**
     * Written by setAfter(View, HashMap): true only when both route ends are known and differ.
     */
    private boolean differentEquipment = false;

    /**
     * Written by setAfter(View, HashMap): true when either side's seq flag is missing or false.
     */
    private boolean isReverse = false;

    /**
     * Shows the warning only for a different-equipment swap whose routes are both in sequence,
     * since in the reverse case the route tails are not drawn.
     */
    public void onAfter() {
        mBinding.afterText.setTextColor(Color.parseColor("#FA4140"));
        mBinding.afterImage.setVisibility(View.VISIBLE);
        mBinding.beforeText.setTextColor(Color.parseColor("#666666"));
        mBinding.beforeImage.setVisibility(View.GONE);
        if (differentEquipment && !isReverse)
            mBinding.warningLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Serves a fixed list of prebuilt page views. Each page's view object doubles as its key,
     * which is why isViewFromObject compares by identity.
     */
    static class ViewPagerAdapter extends PagerAdapter {

        private final List<android.view.View> viewList;

        ViewPagerAdapter(List<android.view.View> list) {
            // Stores its own list, so later changes to the caller's list do not change the pages.
            viewList = new ArrayList<>(list);
        }

        /**
         * Replaces all pages and asks the pager to refresh them.
         */
        public void add(List<android.view.View> list) {
            if (viewList.size() > 0) {
                viewList.clear();
            }
            viewList.addAll(list);
            notifyDataSetChanged();
        }

        public android.view.View getItem(int position) {
            return viewList.get(position);
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Adds the stored view as-is; the pager must remove it in destroyItem before adding it
            // again, or addView would fail on a view that already has a parent.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position,
                                @NonNull Object object) {
            container.removeView((android.view.View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop and re-create every page after
            // notifyDataSetChanged, which add relies on.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull android.view.View view, @NonNull Object object) {
            return view == object;
        }

    }

    /**
     * Route ends are the relateResId of the last hop when a route has at least two hops, otherwise
     * null. For example, routes [x, y] and [p, q] compare y with q, while a one-hop route yields
     * null and so never counts as different equipment.
     */
    private android.view.View setBefore(android.view.View view, HashMap<String, Object> swapState) {
        HashMap<String, Object> originMap = GsonUtils.objectToMap(swapState.get("originTerm"));
        List<HashMap<String, Object>> originRoute =
                GsonUtils.objectToList(originMap.get("route"));
        Object originId = originRoute.size() <= 1 ? null :
                originRoute.get(originRoute.size() - 1).get("relateResId");
        HashMap<String, Object> swapMap = GsonUtils.objectToMap(swapState.get("swapTerm"));
        List<HashMap<String, Object>> swapRoute =
                GsonUtils.objectToList(swapMap.get("route"));
        Object swapId = swapRoute.size() <= 1 ? null :
                swapRoute.get(swapRoute.size() - 1).get("relateResId");
        boolean differentEquipment = (originId != null && swapId != null) && !Objects.equals(originId, swapId);
        boolean originSeq = Optional.ofNullable(originMap.get("seq")).map(seq -> (boolean) seq).orElse(false);
        boolean swapSeq = Optional.ofNullable(swapMap.get("seq")).map(seq -> (boolean) seq).orElse(false);
        // reSeq is true when either side lacks a true seq flag; each side's drawing then stops
        // after its A/B point and name.
        boolean reSeq = !originSeq || !swapSeq;
        // Type 1 draws the origin on the left of the center line and type 2 the swap port on the
        // right, both into the same page view.
        setBefore(view, originMap, differentEquipment, reSeq, 1);
        setBefore(view, swapMap, differentEquipment, reSeq, 2);
        return view;
    }

    /**
     * Builds one side as a vertical chain in exchange_layout: optional upstream port and dotted
     * link, the A/B point, then, unless sameRouter or reSeq, a solid link, the route's far end and
     * an optional downstream port.
     */
    private void setBefore(android.view.View view, HashMap<String, Object> data, boolean differentEquipment, boolean reSeq, int type) {
        ConstraintLayout layout = view.findViewById(R.id.exchange_layout);
        if (type == 1) {
            TextView leftType = view.findViewById(R.id.left_type);
            leftType.setText(StrUtils.getStr(data.get("linkName")));
        } else if (type == 2) {
            TextView rightType = view.findViewById(R.id.right_type);
            rightType.setText(StrUtils.getStr(data.get("linkName")));
        }
        HashMap<String, Object> upTerm = GsonUtils.objectToMap(data.get("upTerm"));
        boolean hasUpPoint = Optional.ofNullable(upTerm.get("hasOptLine"))
                .map(h -> (boolean) h).orElse(false);
        android.view.View upPoint = null;
        android.view.View upPointName = null;
        android.view.View upSkipPoint = null;
        if (hasUpPoint) {
            upPoint = getPointView(null, type, null);
            // Every view in the chain gets a generated id before it is added, because the next
            // view is constrained to it through getId().
            upPoint.setId(View.generateViewId());
            layout.addView(upPoint);
            upPointName = getPointTextView(upPoint, type, StrUtils.getStr(upTerm.get("termName"), "无"));
            upPointName.setId(View.generateViewId());
            layout.addView(upPointName);
            upSkipPoint = getPointLinkView(upPoint, "skip");
            upSkipPoint.setId(View.generateViewId());
            layout.addView(upSkipPoint);
        }
        List<HashMap<String, Object>> route = GsonUtils.objectToList(data.get("route"));
        // An empty route shows a toast and stops, leaving any upstream views already added on the
        // page.
        if (route.isEmpty()) {
            baseToast("数据错误，route为空！");
            return;
        }
        HashMap<String, Object> routeItem = route.get(0);
        // The origin side is labeled A and the swap side B.
        android.view.View routePoint = getPointView(upSkipPoint, type, type == 1 ? "A" : "B");
        routePoint.setId(View.generateViewId());
        layout.addView(routePoint);
        android.view.View routePointName = getPointTextView(routePoint, type, StrUtils.getStr(routeItem.get("eptName")));
        routePointName.setId(View.generateViewId());
        layout.addView(routePointName);
        // The skip arrow needs the upstream name label above it and the route point's label below
        // it, so it is only drawn when an upstream port exists.
        if (upPoint != null) {
            android.view.View upSkipPointState = getPointSkipView(upPointName, routePointName, type);
            upSkipPointState.setId(View.generateViewId());
            layout.addView(upSkipPointState);
        }
        boolean sameRoute = Optional.ofNullable(data.get("sameRouter"))
                .map(s -> (boolean) s).orElse(false);
        // Same-route or out-of-sequence data stops after the A/B point, which matches onAfter
        // hiding the warning when isReverse is set.
        if (sameRoute || reSeq) {
            return;
        }
        android.view.View routeLinkView = null;
        android.view.View routeLinkViewName = null;
        // A solid link with a connected marker is drawn whenever there are two or more hops. The
        // far-end point is only drawn when the last hop's eptTypeId is "317".
        if (route.size() > 1) {
            HashMap<String, Object> routeItem2 = route.get(route.size() - 1);
            android.view.View linkView = getPointLinkView(routePoint, "route");
            linkView.setId(View.generateViewId());
            layout.addView(linkView);
            android.view.View linkStateView = getPointLinkStateView(linkView, "connect");
            layout.addView(linkStateView);
            if ("317".equals(routeItem2.get("eptTypeId"))) {
                // On different equipment the far-end point gets a red outline and its name a red
                // border.
                routeLinkView = getPointView(linkView, type, differentEquipment ? "different" : null);
                routeLinkView.setId(View.generateViewId());
                layout.addView(routeLinkView);
                routeLinkViewName = getPointTextView(routeLinkView, type,
                        StrUtils.getStr(routeItem2.get("eptName")), differentEquipment);
                routeLinkViewName.setId(View.generateViewId());
                layout.addView(routeLinkViewName);
            }
        }
        HashMap<String, Object> downTerm = GsonUtils.objectToMap(data.get("downTerm"));
        boolean hasDownPoint = Optional.ofNullable(downTerm.get("hasOptLine"))
                .map(h -> (boolean) h).orElse(false);
        // The downstream port hangs below the far-end point, so it is skipped whenever that point
        // was not drawn.
        if (hasDownPoint && routeLinkView != null) {
            android.view.View downLinkView = getPointLinkView(routeLinkView, "skip");
            downLinkView.setId(View.generateViewId());
            layout.addView(downLinkView);
            android.view.View downSkipPoint = getPointView(downLinkView, type, null);
            downSkipPoint.setId(View.generateViewId());
            layout.addView(downSkipPoint);
            android.view.View downSkipPointName = getPointTextView(downSkipPoint, type, StrUtils.getStr(downTerm.get("termName")));
            downSkipPointName.setId(View.generateViewId());
            layout.addView(downSkipPointName);
            android.view.View routeSkipPointState = getPointSkipView(routeLinkViewName, downSkipPointName, type);
            routeSkipPointState.setId(View.generateViewId());
            layout.addView(routeSkipPointState);
        }

    }

    /**
     * Route ends are taken before the swap, so differentEquipment means the same as in setBefore.
     * The two routes then trade places, so each side shows the other port's route under its own
     * upstream and downstream ports.
     */
    private android.view.View setAfter(android.view.View view, HashMap<String, Object> swapState) {
        HashMap<String, Object> originMap = GsonUtils.objectToMap(swapState.get("originTerm"));
        List<HashMap<String, Object>> originRoute =
                GsonUtils.objectToList(originMap.get("route"));
        Object originId = originRoute.size() <= 1 ? null :
                originRoute.get(originRoute.size() - 1).get("relateResId");
        HashMap<String, Object> swapMap = GsonUtils.objectToMap(swapState.get("swapTerm"));
        List<HashMap<String, Object>> swapRoute =
                GsonUtils.objectToList(swapMap.get("route"));
        Object swapId = swapRoute.size() <= 1 ? null :
                swapRoute.get(swapRoute.size() - 1).get("relateResId");
        originMap.put("route", swapRoute);
        swapMap.put("route", originRoute);
        // When the origin is flagged sameRouter, the upstream ports trade places too; only the
        // origin's flag is checked.
        boolean sameTerm = Optional.ofNullable(originMap.get("sameRouter"))
                .map(s -> (boolean) s).orElse(false);
        if (sameTerm) {
            HashMap<String, Object> originUpTerm = GsonUtils.objectToMap(originMap.get("upTerm"));
            HashMap<String, Object> swapUpTerm = GsonUtils.objectToMap(swapMap.get("upTerm"));
            originMap.put("upTerm", swapUpTerm);
            swapMap.put("upTerm", originUpTerm);
        }
        boolean originSeq = Optional.ofNullable(originMap.get("seq")).map(seq -> (boolean) seq).orElse(false);
        boolean swapSeq = Optional.ofNullable(swapMap.get("seq")).map(seq -> (boolean) seq).orElse(false);
        // These two values go into the fields onAfter reads, and into this page's drawing.
        isReverse = !originSeq || !swapSeq;
        differentEquipment = (originId != null && swapId != null) && !Objects.equals(originId, swapId);
        setAfter(view, originMap, differentEquipment, isReverse, 1);
        setAfter(view, swapMap, differentEquipment, isReverse, 2);
        return view;
    }

    /**
     * Builds the after view of one side. Compared with setBefore, it labels the sides the other
     * way round and adds disconnect markers where the swap breaks a link. It also draws the
     * downstream port even when no far-end point exists.
     */
    private void setAfter(android.view.View view, HashMap<String, Object> data, boolean differentEquipment, boolean reSeq, int type) {
        ConstraintLayout layout = view.findViewById(R.id.exchange_layout);
        if (type == 1) {
            TextView leftType = view.findViewById(R.id.left_type);
            leftType.setText(StrUtils.getStr(data.get("linkName")));
        } else if (type == 2) {
            TextView rightType = view.findViewById(R.id.right_type);
            rightType.setText(StrUtils.getStr(data.get("linkName")));
        }
        List<HashMap<String, Object>> route = GsonUtils.objectToList(data.get("route"));
        // Checked before anything is drawn, so an empty route leaves this side of the page blank.
        if (route.isEmpty()) {
            baseToast("数据错误，route为空！");
            return;
        }
        HashMap<String, Object> upTerm = GsonUtils.objectToMap(data.get("upTerm"));
        HashMap<String, Object> routeItem = route.get(0);
        HashMap<String, Object> downTerm = GsonUtils.objectToMap(data.get("downTerm"));
        boolean hasUpPoint = Optional.ofNullable(upTerm.get("hasOptLine"))
                .map(h -> (boolean) h).orElse(false);
        android.view.View upPoint = null;
        android.view.View upPointName = null;
        android.view.View upSkipPoint = null;
        if (hasUpPoint) {
            upPoint = getPointView(null, type, null);
            upPoint.setId(View.generateViewId());
            layout.addView(upPoint);
            upPointName = getPointTextView(upPoint, type, StrUtils.getStr(upTerm.get("termName"), "无"));
            upPointName.setId(View.generateViewId());
            layout.addView(upPointName);
            upSkipPoint = getPointLinkView(upPoint, "skip");
            upSkipPoint.setId(View.generateViewId());
            layout.addView(upSkipPoint);
            // The upstream link keeps no disconnect marker only when the upstream type is "3" and
            // its relateEqpId equals the first hop's relateResId. For example, type 3 with
            // matching ids gives no marker, while type 2 always gets one.
            boolean isD = "3".equals(StrUtils.getIntStr(upTerm.get("type")));
            boolean isDifferent = !Objects.equals(upTerm.get("relateEqpId"), routeItem.get("relateResId"));
            if (!isD || isDifferent) {
                android.view.View upSkipPointState = getPointLinkStateView(upSkipPoint, "disconnect");
                layout.addView(upSkipPointState);
            }
        }
        // The labels are reversed compared with setBefore: the left side now shows B and the right
        // side A, marking which port's route moved there.
        android.view.View routePoint = getPointView(upSkipPoint, type, type == 2 ? "A" : "B");
        routePoint.setId(View.generateViewId());
        layout.addView(routePoint);
        android.view.View routePointName = getPointTextView(routePoint, type, StrUtils.getStr(routeItem.get("eptName")));
        routePointName.setId(View.generateViewId());
        layout.addView(routePointName);
        if (upPoint != null) {
            android.view.View upSkipPointState = getPointSkipView(upPointName, routePointName, type);
            upSkipPointState.setId(View.generateViewId());
            layout.addView(upSkipPointState);
        }
        boolean sameRoute =
                Optional.ofNullable(data.get("sameRouter")).map(s -> (boolean) s).orElse(false);
        if (sameRoute || reSeq) {
            return;
        }
        // Records whether the far-end point was drawn, so the downstream link knows which view to
        // hang from.
        boolean linkState = false;
        android.view.View routeLinkView = null;
        android.view.View routeLinkViewName = null;
        if (route.size() > 1) {
            HashMap<String, Object> routeItem2 = route.get(route.size() - 1);
            android.view.View linkView = getPointLinkView(routePoint, "route");
            linkView.setId(View.generateViewId());
            layout.addView(linkView);
            android.view.View linkStateView = getPointLinkStateView(linkView, "connect");
            layout.addView(linkStateView);
            if ("317".equals(routeItem2.get("eptTypeId"))) {
                linkState = true;
                routeLinkView = getPointView(linkView, type, differentEquipment ? "different" : null);
                routeLinkView.setId(View.generateViewId());
                layout.addView(routeLinkView);
                routeLinkViewName = getPointTextView(routeLinkView, type,
                        StrUtils.getStr(routeItem2.get("eptName")), differentEquipment);
                routeLinkViewName.setId(View.generateViewId());
                layout.addView(routeLinkViewName);
            }
        }
        boolean hasDownPoint = Optional.ofNullable(downTerm.get("hasOptLine"))
                .map(h -> (boolean) h).orElse(false);
        if (hasDownPoint) {
            // Hangs from the far-end point when it exists, otherwise straight from the A/B point.
            android.view.View downLinkView = getPointLinkView(linkState ? routeLinkView : routePoint, "skip");
            downLinkView.setId(View.generateViewId());
            layout.addView(downLinkView);
            // A different-equipment swap marks the downstream link as disconnected.
            if (differentEquipment) {
                android.view.View downLinkStateView = getPointLinkStateView(downLinkView, "disconnect");
                layout.addView(downLinkStateView);
            }
            android.view.View downSkipPoint = getPointView(downLinkView, type, null);
            downSkipPoint.setId(View.generateViewId());
            layout.addView(downSkipPoint);
            android.view.View downSkipPointName = getPointTextView(downSkipPoint, type, StrUtils.getStr(downTerm.get("termName")));
            downSkipPointName.setId(View.generateViewId());
            layout.addView(downSkipPointName);
            android.view.View routeSkipPointState = getPointSkipView(linkState ? routeLinkViewName : routePointName, downSkipPointName, type);
            routeSkipPointState.setId(View.generateViewId());
            layout.addView(routeSkipPointState);
            // With no far-end point the downstream link is also marked disconnected, whatever
            // differentEquipment says.
            if (!linkState) {
                android.view.View downLinkStateView = getPointLinkStateView(downLinkView, "disconnect");
                layout.addView(downLinkStateView);
            }
        }
    }

    /**
     * A null state gives a plain gray dot, "different" a red-outlined dot, and any other string is
     * shown as a yellow-outlined letter dot.
     */
    private android.view.View getPointView(android.view.View preView, int type, String state) {
        TextView view = new TextView(context);
        if (state == null) {
            view.setBackgroundResource(R.drawable.bg_oval_gray_stroke_gray);
        } else {
            if ("different".equals(state)) {
                view.setBackgroundResource(R.drawable.bg_oval_white_stroke_red);
            } else {
                view.setText(state);
                view.setGravity(Gravity.CENTER);
                view.setTextColor(Color.parseColor("#FFA53A"));
                view.setBackgroundResource(R.drawable.bg_oval_white_stroke_yellow);
                // getDimension returns pixels and setTextSize expects sp, so the value is
                // converted back to keep the intended size.
                view.setTextSize(ConvertUtils.px2sp(context,
                        getResources().getDimension(R.dimen.inc_sp_13)));
            }
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.inc_dp_20),
                (int) getResources().getDimension(R.dimen.inc_dp_20));
        // A null preView anchors the dot 22dp below horizontal_line; otherwise it sits directly
        // under preView. Type 1 sits left of vertical_line and type 2 right of it, and any other
        // type gets no horizontal constraint.
        if (type == 1) {
            if (preView == null) {
                params.topToBottom = R.id.horizontal_line;
                params.topMargin = (int) getResources().getDimension(R.dimen.inc_dp_22);
            } else {
                params.topToBottom = preView.getId();
            }
            params.rightToLeft = R.id.vertical_line;
            params.rightMargin = (int) getResources().getDimension(R.dimen.inc_dp_10);
        } else if (type == 2) {
            if (preView == null) {
                params.topToBottom = R.id.horizontal_line;
                params.topMargin = (int) getResources().getDimension(R.dimen.inc_dp_22);
            } else {
                params.topToBottom = preView.getId();
            }
            params.leftToRight = R.id.vertical_line;
            params.leftMargin = (int) getResources().getDimension(R.dimen.inc_dp_10);
        }
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Same label without the red different-equipment border.
     */
    private android.view.View getPointTextView(android.view.View bindView, int type, String text) {
        return getPointTextView(bindView, type, text, false);
    }

    private android.view.View getPointTextView(android.view.View bindView, int type, String text, boolean differentEquipment) {
        TextView view = new TextView(context);
        view.setText(text);

        // The label's width is only known after layout, so the middle of the text is shortened
        // then to fit the label's size. The listener removes itself first so it runs only once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.setText(StrUtils.ellipsizeMiddleString(view, 2));
            }
        });

        view.setGravity(Gravity.CENTER);
        if (differentEquipment) {
            view.setBackgroundResource(R.drawable.bg_corners_gray_f9_stroke_red_fa);
        } else {
            view.setBackgroundResource(R.drawable.bg_corners_gray_f9);
        }
        view.setTextColor(Color.parseColor("#9A9A9A"));
        view.setTextSize(ConvertUtils.px2sp(context,
                getResources().getDimension(R.dimen.inc_sp_12)));
        int padding = (int) getResources().getDimension(R.dimen.inc_dp_5);
        view.setPadding(padding, 0, padding, 0);
        // Width 0 means match constraints: the label stretches between its dot and the parent
        // edge, since 0 is ConstraintLayout's parent id, and is centered vertically on the dot.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0,
                (int) getResources().getDimension(R.dimen.inc_dp_44));
        if (type == 1) {
            params.topToTop = bindView.getId();
            params.bottomToBottom = bindView.getId();
            params.rightToLeft = bindView.getId();
            params.rightMargin = (int) getResources().getDimension(R.dimen.inc_dp_7);
            params.leftToLeft = 0;
            params.leftMargin = (int) getResources().getDimension(R.dimen.inc_dp_7);
        } else if (type == 2) {
            params.topToTop = bindView.getId();
            params.bottomToBottom = bindView.getId();
            params.leftToRight = bindView.getId();
            params.leftMargin = (int) getResources().getDimension(R.dimen.inc_dp_7);
            params.rightToRight = 0;
            params.rightMargin = (int) getResources().getDimension(R.dimen.inc_dp_7);
        }
        view.setLayoutParams(params);

        return view;
    }

    /**
     * A 1×60dp line centered under bindView, dotted for "skip" and solid for "route"; any other
     * type gets no image.
     */
    private android.view.View getPointLinkView(android.view.View bindView, String type) {
        ImageView view = new ImageView(context);
        if ("skip".equals(type)) {
            view.setBackgroundResource(R.mipmap.ic_exchange_point_dotted_line);
        } else if ("route".equals(type)) {
            view.setBackgroundResource(R.mipmap.ic_exchange_point_line);
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.inc_dp_1),
                (int) getResources().getDimension(R.dimen.inc_dp_60));
        params.leftToLeft = bindView.getId();
        params.topToBottom = bindView.getId();
        params.rightToRight = bindView.getId();
        view.setLayoutParams(params);
        return view;
    }

    /**
     * An 8dp icon centered on bindView by all four edges, which puts it on the middle of a link
     * line. It gets no id because nothing is constrained to it.
     */
    private android.view.View getPointLinkStateView(android.view.View bindView, String type) {
        ImageView view = new ImageView(context);
        if ("connect".equals(type)) {
            view.setBackgroundResource(R.mipmap.ic_exchange_point_connect);
        } else if ("disconnect".equals(type)) {
            view.setBackgroundResource(R.mipmap.ic_exchange_point_disconnect);
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.inc_dp_8),
                (int) getResources().getDimension(R.dimen.inc_dp_8));
        params.leftToLeft = bindView.getId();
        params.topToTop = bindView.getId();
        params.rightToRight = bindView.getId();
        params.bottomToBottom = bindView.getId();
        view.setLayoutParams(params);
        return view;
    }

    /**
     * A 37×20dp arrow between a name label (previewView) and the label below it (bindView). It is
     * right-aligned to the upper label on the left side and left-aligned on the right side.
     */
    private android.view.View getPointSkipView(android.view.View previewView, android.view.View bindView, int type) {
        ImageView view = new ImageView(context);
        if (type == 1) {
            view.setBackgroundResource(R.mipmap.ic_exchange_point_skip_left);
        } else if (type == 2) {
            view.setBackgroundResource(R.mipmap.ic_exchange_point_skip_right);
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.inc_dp_37),
                (int) getResources().getDimension(R.dimen.inc_dp_20));
        if (type == 1) {
            params.rightToRight = previewView.getId();
            params.topToBottom = previewView.getId();
            params.bottomToTop = bindView.getId();
        } else if (type == 2) {
            params.leftToLeft = previewView.getId();
            params.topToBottom = previewView.getId();
            params.bottomToTop = bindView.getId();
        }
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Tabs pad the list entries, so they are stripped before display and lookup. For example,
     * "空闲\t\t" becomes "空闲", shows a gray dot, and is later sent as state "1".
     */
    public void onPointAState(android.view.View view) {
        new PopupDialog(context, getStateList())
                .setListener((dialog, text) -> {
                    dialog.dismiss();
                    mBinding.aPointAfterStateText.setText(text.replace("\t", ""));
                    mBinding.aPointAfterStateImage.setBackgroundResource(getStateRes(text.replace("\t", "")));
                }).showAsDropDown(view);
    }

    /**
     * Same as onPointAState for port B.
     */
    public void onPointBState(android.view.View view) {
        new PopupDialog(context, getStateList())
                .setListener((dialog, text) -> {
                    dialog.dismiss();
                    mBinding.bPointAfterStateText.setText(text.replace("\t", ""));
                    mBinding.bPointAfterStateImage.setBackgroundResource(getStateRes(text.replace("\t", "")));
                }).showAsDropDown(view);
    }

    /**
     * Maps state names to four dot colors; any name not listed, including empty text, falls
     * through to yellow.
     */
    private int getStateRes(String name) {
        if ("空闲".equals(name) || "闲置".equals(name)) {
            return R.drawable.bg_oval_gray;
        } else if ("停用".equals(name) || "损坏".equals(name)) {
            return R.drawable.bg_oval_red;
        } else if ("占用".equals(name)) {
            return R.drawable.bg_oval_green;
        } else {
            return R.drawable.bg_oval_yellow;
        }
    }

    private ArrayList<HashMap<String, Object>> getStateList() {
        // 1、空闲 2、预占 3、占用 4、预释放 5、预留 6、预选 7、备用 8、停用 9、闲置 10、损坏 11、测试 12、临时占用
        if (stateList.isEmpty()) {
            // The AtomicReference only serves as a reusable holder for each new map. The list
            // order is only for display, because state ids come from getPointState by name.
            AtomicReference<HashMap<String, Object>> ar = new AtomicReference<>();
            ar.set(new HashMap<>());
            ar.get().put("text", "空闲\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "预占\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "预释放\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "预留\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "预选\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "备用\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "测试\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "闲置\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "临时占用");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "占用\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "停用\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "预占\t\t");
            stateList.add(ar.get());
            ar.set(new HashMap<>());
            ar.get().put("text", "损坏\t\t");
            stateList.add(ar.get());
        }
        return stateList;
    }

    /**
     * Filled by getExchangeState and read by exchangeRoute, so submitting depends on the preview's
     * request having succeeded.
     */
    private final HashMap<String, Object> exchangeData = new HashMap<>();

    /**
     * The button is driven by its tag. The first press ("seeExchange") enables swiping, shows the
     * after page and retags it "exchange"; the next press asks for confirmation and submits. Any
     * other tag does nothing.
     */
    public void onExchange(android.view.View view) {
        if ("seeExchange".equals(mBinding.exchangeBt.getTag())) {
            mBinding.viewPager.setScrollable(true);
            mBinding.viewPager.setCurrentItem(1);
            mBinding.exchangeBt.setTag("exchange");
            mBinding.exchangeBt.setText("确认对调");
        } else if ("exchange".equals(mBinding.exchangeBt.getTag())) {
            CommonAppDialog.newInstance().setTitle("提示").setContent("确认对调吗？")
                    .setNegative("取消").setPositive("确认")
                    .setListener((dialog, which) -> {
                        if (which == 0) {
                            exchangeRoute();
                        }
                    }).show(getSupportFragmentManager());
        }
    }

    private void exchangeRoute() {
        showDialog();
        NetService netService = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/")
                .create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        // Routes are swapped the same way as in setAfter, so the server receives the after layout
        // that the user previewed.
        HashMap<String, Object> originTerm = GsonUtils.objectToMap(exchangeData.get("originTerm"));
        HashMap<String, Object> swapTerm = GsonUtils.objectToMap(exchangeData.get("swapTerm"));
        List<HashMap<String, Object>> route = GsonUtils.objectToList(originTerm.get("route"));
        originTerm.put("route", GsonUtils.objectToList(swapTerm.get("route")));
        swapTerm.put("route", route);
        map.put("originTerm", handlePointData(originTerm));
        map.put("swapTerm", handlePointData(swapTerm));
        HttpUtils.post(netService.universalPost("lineApi", "swapTerm",
                        GsonUtils.getJsonBody(map)),
                new Observer<UniversalBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UniversalBean value) {
                        // On success the loading dialog stays open, because exchangePointState
                        // continues the same operation and dismisses it itself.
                        if (value.getCode() == 200) {
                            exchangePointState();
                        } else {
                            dismissDialog();
                            baseToast(value.getMsg());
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
     * Marks an upstream or downstream port with bind true when it has a line, its type is present
     * and not "2", and its relateEqpId matches the adjacent route hop. Upstream compares with the
     * first hop; downstream needs at least two hops and compares with the last.
     */
    private HashMap<String, Object> handlePointData(HashMap<String, Object> data) {
        HashMap<String, Object> upTerm = GsonUtils.objectToMap(data.get("upTerm"));
        List<HashMap<String, Object>> route = GsonUtils.objectToList(data.get("route"));
        HashMap<String, Object> downTerm = GsonUtils.objectToMap(data.get("downTerm"));
        boolean hasUpPoint = Optional.ofNullable(upTerm.get("hasOptLine"))
                .map(h -> (boolean) h).orElse(false);
        if (hasUpPoint) {
            // A missing type makes isD false, so the port is not bound.
            boolean isD = Optional.ofNullable(upTerm.get("type"))
                    .map(StrUtils::getIntStr).map(state -> !"2".equals(state)).orElse(false);
            boolean isSameEquipment =
                    Objects.equals(upTerm.get("relateEqpId"),
                            route.isEmpty() ? null : route.get(0).get("relateResId"));
            if (isD && isSameEquipment) {
                upTerm.put("bind", true);
                data.put("upTerm", upTerm);
            }
        }
        boolean hasDownPoint = Optional.ofNullable(downTerm.get("hasOptLine"))
                .map(h -> (boolean) h).orElse(false);
        if (hasDownPoint) {
            // For example, a downstream port of type "3" on a three-hop route whose relateEqpId
            // equals the third hop's relateResId gets bind true.
            boolean isD = Optional.ofNullable(downTerm.get("type"))
                    .map(StrUtils::getIntStr).map(state -> !"2".equals(state)).orElse(false);
            boolean isSameEquipment =
                    Objects.equals(downTerm.get("relateEqpId"),
                            route.size() < 2 ? null : route.get(route.size() - 1).get("relateResId"));
            if (isD && isSameEquipment) {
                downTerm.put("bind", true);
                data.put("downTerm", downTerm);
            }
        }
        return data;
    }

    /**
     * Sends the chosen after-states for A and B to a different service, which reports success as
     * result "0". The after-state text goes through getPointState, so a name it does not know is
     * sent as "0".
     */
    private void exchangePointState() {
        NetService netService = HttpUtils.getRetrofit(Urls.main)
                .create(NetService.class);
        ArrayList<HashMap<String, Object>> requestData = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "opticTerm");
        map.put("GID", selectAId);
        map.put("oprStateId", getPointState(mBinding.aPointAfterStateText.getText().toString()));
        requestData.add(map);
        map = new HashMap<>();
        map.put("resLogicName", "opticTerm");
        map.put("GID", selectBId);
        map.put("oprStateId", getPointState(mBinding.bPointAfterStateText.getText().toString()));
        requestData.add(map);
        HttpUtils.post(netService.universalPost("rm!updateCommonData.interface",
                GsonUtils.getGson().toJson(requestData), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean value) {
                dismissDialog();
                if ("0".equals(value.getResult())) {
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    baseToast(value.getInfo());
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
     * Maps state names to ids 1 through 12, matching the numbered list in getStateList; anything
     * else, including padded text, returns "0".
     */
    private String getPointState(String state) {
        if ("空闲".equals(state)) {
            return "1";
        } else if ("预占".equals(state)) {
            return "2";
        } else if ("占用".equals(state)) {
            return "3";
        } else if ("预释放".equals(state)) {
            return "4";
        } else if ("预留".equals(state)) {
            return "5";
        } else if ("预选".equals(state)) {
            return "6";
        } else if ("备用".equals(state)) {
            return "7";
        } else if ("停用".equals(state)) {
            return "8";
        } else if ("闲置".equals(state)) {
            return "9";
        } else if ("损坏".equals(state)) {
            return "10";
        } else if ("测试".equals(state)) {
            return "11";
        } else if ("临时占用".equals(state)) {
            return "12";
        }
        return "0";
    }

    /**
     * Ignored after the preview has locked selection and when the front is already shown.
     * Rebuilding keeps the slot ids, and onFinish restores their highlights on the new views.
     */
    public void onSelectFront(android.view.View view) {
        if (!isSelect)
            return;
        if (isFront)
            return;
        isFront = true;
        mBinding.front.setBackgroundResource(R.drawable.bg_corners_180_red_82);
        mBinding.back.setBackgroundResource(R.color.transparent);
        initModel(true);
    }

    /**
     * Same as onSelectFront for the back face.
     */
    public void onSelectBack(android.view.View view) {
        if (!isSelect)
            return;
        if (!isFront)
            return;
        isFront = false;
        mBinding.front.setBackgroundResource(R.color.transparent);
        mBinding.back.setBackgroundResource(R.drawable.bg_corners_180_red_82);
        initModel(false);
    }

    /**
     * Closes without calling setResult, so the caller receives the default canceled result.
     */
    public void onBack(android.view.View view) {
        finish();
    }

}
