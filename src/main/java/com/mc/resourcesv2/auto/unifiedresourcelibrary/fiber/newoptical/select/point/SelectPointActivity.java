/*
 * Lets the user pick one terminal, or two for a double fiber, on a piece of equipment and hands
 * the picks back to the calling activity as result extras. onCreate reads the intent extras, wires
 * a PointView and a spinner, and calls getPoint; initModel then fills the spinner, and each
 * spinner selection makes the PointView draw that frame's terminals. Taps arrive in onPoint, which
 * stores the chosen view and its tag map under the keys "first" and "second" in two shared maps.
 * On confirmation, save checks those maps and then either chains check, calls checkRelation, or
 * goes straight to complete, depending on selectType. complete, and some outcomes of
 * checkRelation, finish the activity with RESULT_OK.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.select.point;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseSelectPointActBinding;
import com.mc.resourcesv2.auto.dialog.CommonAppDialog;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.fiber.newoptical.NewOpticalFiberActivity;
import com.mc.resourcesv2.base.BaseAppCompatActivity;
import com.mc.resourcesv2.bean.UniversalBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.widget.PointView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

/**
 * type:
 * ODF_Equt      rackOdf
 * OCC_Equt      optConnectBox
 * ODB_Equt      optJntBox
 */
public class SelectPointActivity extends BaseAppCompatActivity {

    /**
     * onCreate reads this value from the selectType extra and uses it as the default; save sends
     * TYPE_ADD_START to check, TYPE_REPLACE to checkRelation, and every other value straight to
     * complete.
     */
    public static final int TYPE_ADD_START = 0; //添加光纤，需检查端子是否已有光链路
    public static final int TYPE_ADD_NOT_START = 1; //添加光纤，无需检查
    public static final int TYPE_REPLACE = 2; //替代光纤

    private IncreaseSelectPointActBinding mBinding;

    /**
     * onLinkFirst, onLinkSecond and the automatic switch after a first pick change this flag;
     * onPoint uses it to decide which end a tap fills.
     */
    private boolean isSelectDouble = false;//false为第一端，true为第二端

    /**
     * Comes from the isDouble extra and defaults to false. When false, the second-end control is
     * hidden, save and complete need only the first end, and check stops after the first terminal.
     */
    private boolean isDouble;

    /**
     * Under "first" and "second" it holds the tag map of the chosen terminal; save, check and
     * complete read termId and termName from here.
     */
    private final HashMap<String, HashMap<String, Object>> selectPointMap = new HashMap<>();
    /**
     * Under the same keys it holds the highlighted views; onPoint compares taps against them by
     * View equality to stop one terminal being used for both ends, and hides the old highlight
     * when a new pick replaces it.
     */
    private final HashMap<String, View> selectPointView = new HashMap<>();

    /**
     * Entry i is the frame record behind spinner item i, because initModel adds to this list and
     * to the adapter's labels only when a label is new; onItemSelected and onPoint both rely on
     * that alignment.
     */
    private final ArrayList<HashMap<String, Object>> modelList = new ArrayList<>();

    private ArrayAdapter<String> arrayAdapter;

    private int selectType; //选择类型
    private String equipmentId;
    private String equipmentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_select_point_act);
        setStateBarTitle(mBinding.stateBar);

        mBinding.equipment.setText(getIntent().getStringExtra("equipmentName"));
        // Passing false here means terminal colouring comes from getState's results, which run
        // only for TYPE_ADD_NOT_START.
        mBinding.pointView.setShowPointRealState(false);
        mBinding.pointView.setListener(new PointView.OnPointListener() {
            @Override
            public void onFinish(HashMap<String, Object> info, ArrayList<View> points) {
                // Turns off the wait dialog that onItemSelected turned on before initPoint, both
                // here and in onError.
                showSyncDialog(false);
                switch (selectType) {
                    // No other select type gets this refresh, so only TYPE_ADD_NOT_START terminals
                    // get state colours and the used or error tags that onPoint checks.
                    case TYPE_ADD_NOT_START:
                        //状态更新，恢复已选端子的背景
                        View viewF = selectPointView.get("first");
                        if (viewF != null) {
                            HashMap<String, Object> hashMap = GsonUtils.objectToMap(viewF.getTag());
                            for (View view : points) {
                                HashMap<String, Object> m = GsonUtils.objectToMap(view.getTag());
                                if (Objects.equals(hashMap.get("termId"), m.get("termId"))) {
                                    view.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                                    selectPointView.put("first", view);
                                }
                            }
                        }
                        View viewS = selectPointView.get("second");
                        if (viewS != null) {
                            HashMap<String, Object> hashMap = GsonUtils.objectToMap(viewS.getTag());
                            for (View view : points) {
                                HashMap<String, Object> m = GsonUtils.objectToMap(view.getTag());
                                if (Objects.equals(hashMap.get("termId"), m.get("termId"))) {
                                    view.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);
                                    selectPointView.put("second", view);
                                }
                            }
                        }
                        // Runs after the highlights are restored, so the state request covers the
                        // views that are now on screen.
                        getState(points);
                        break;
                }

            }

            @Override
            public void onPoint(PointView pointView, View view) {
                // Only getState writes the tag_state values used and error, so terminals it marked
                // as in use or faulty cannot be picked; empty, or no tag at all, lets the tap
                // through.
                if ("used".equals(view.getTag(R.id.tag_state))) {
                    baseToast("\u8be5\u7aef\u5b50\u5df2\u6210\u7aef\uff0c\u8bf7\u9009\u62e9\u5176\u5b83\u7aef\u5b50");
                } else if ("error".equals(view.getTag(R.id.tag_state))) {
                    baseToast("\u8be5\u7aef\u5b50\u6210\u7aef\u5f02\u5e38\uff0c\u6709\u591a\u4e2a\u6210\u7aef\uff0c\u8bf7\u9009\u62e9\u5176\u5b83\u7aef\u5b50");
                } else {
                    HashMap<String, Object> info = GsonUtils.objectToMap(view.getTag());
                    // Assumes the spinner has a selection that indexes modelList; taps can only
                    // come after a frame was drawn from that same list.
                    HashMap<String, Object> model = modelList.get(mBinding.spinner.getSelectedItemPosition());
                    //判断是否选择过该端子
                    if (isSelectDouble) {
                        //第二端
                        if (view.equals(selectPointView.get("first"))) {
                            // The opposite end already holds this exact view, so the tap is
                            // refused and nothing is stored.
                            baseToast("\u8be5\u7aef\u5b50\u5df2\u88ab\u9009\u62e9");
                        } else {
                            View viewSecond = selectPointView.get("second");
                            if (viewSecond != null) {
                                // Only one terminal per end stays highlighted: the previous second
                                // end's background is hidden before the new one is shown.
                                viewSecond.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                            }
                            view.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);

                            selectPointView.put("second", view);
                            // The face label depends only on the model's faceInverse code: that
                            // one code picks one text and any other value picks the other.
                            mBinding.faceSecond.setText("3050002".equals(model.get("faceInverse"))
                                    ? "\u80cc\u9762" : "\u6b63\u9762");

                            String frameNum = "";
                            if (view.getTag(R.id.tag_position) != null) {
                                String[] strings = view.getTag(R.id.tag_position).toString().split("_");
                                // The position tag is expected as row_column. For example "3_12"
                                // becomes "03/12"; a tag without exactly one underscore leaves
                                // frameNum empty, and non-numeric parts would make parseInt throw.
                                if (strings.length == 2) {
                                    // 行/列位置
                                    frameNum = String.format(
                                            Locale.getDefault(), "%02d/%02d",
                                            Integer.parseInt(strings[0]), Integer.parseInt(strings[1])
                                    );
                                }
                            }

                            // 框位置
                            String position = model.get("position") == null ? "1" : StrUtils.getIntStr(model.get("position"));
                            // If the model has no position value the frame number shown is "1", so
                            // the text is frameNum, a tab, then the frame number and a suffix.
                            mBinding.pointSecond.setText(String.format("%s\t%s%s", frameNum, position, "\u6846"));

                            // The tag map stored here is what save and complete later read termId
                            // and termName from.
                            selectPointMap.put("second", info);
                        }

                    } else {
                        //第一端
                        if (view.equals(selectPointView.get("second"))) {
                            baseToast("\u8be5\u7aef\u5b50\u5df2\u88ab\u9009\u62e9");
                        } else {
                            // This mirrors the second-end branch: it clears the old first
                            // highlight, marks the new view, and fills the first-end labels using
                            // the same row/column and frame rules.
                            View viewFirst = selectPointView.get("first");
                            if (viewFirst != null) {
                                viewFirst.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                            }
                            view.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);

                            selectPointView.put("first", view);

                            mBinding.faceFirst.setText("3050002".equals(model.get("faceInverse"))
                                    ? "\u80cc\u9762" : "\u6b63\u9762");

                            String frameNum = "";
                            if (view.getTag(R.id.tag_position) != null) {
                                String[] strings = view.getTag(R.id.tag_position).toString().split("_");
                                if (strings.length == 2) {
                                    // 行/列位置
                                    frameNum = String.format(Locale.getDefault(), "%02d/%02d", Integer.parseInt(strings[0]), Integer.parseInt(strings[1]));
                                }
                            }

                            // 框位置
                            String position = model.get("position") == null ? "1" : StrUtils.getIntStr(model.get("position"));
                            mBinding.pointFirst.setText(String.format("%s\t%s%s", frameNum, position, "\u6846"));

                            selectPointMap.put("first", info);

                            // In double mode, picking the first end moves selection to the second
                            // end at once, so the next tap fills the second end unless the user
                            // switches back.
                            if (isDouble) {
                                //自动切换到第二端
                                onLinkSecond(view);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {
                showSyncDialog(false);
                baseToast(msg);
            }
        });


        // The adapter starts empty and is filled only by initModel once getPoint returns data.
        arrayAdapter = new ArrayAdapter<>(this, R.layout.increase_template_spinner_item);
        mBinding.spinner.setAdapter(arrayAdapter);
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSyncDialog(true);
                // The wait dialog shown here is dismissed in the PointView listener's onFinish or
                // onError.
                mBinding.pointView.initPoint(modelList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        selectType = getIntent().getIntExtra("selectType", TYPE_ADD_START);
        isDouble = getIntent().getBooleanExtra("isDouble", false);
        // Hiding the second-end control works together with save and complete, which ignore the
        // second end when isDouble is false.
        if (!isDouble) {
            mBinding.linkSecond.setVisibility(View.GONE);
        }

        // The title action opens a popup whose one entry calls onSave with a null view, which is
        // fine because onSave does not use the view.
        setSdkTitle("\u7aef\u5b50", view -> {
            showPopupDialog(view, "\u5b8c\u6210", view1 -> onSave(null));
        });

        equipmentType = getIntent().getStringExtra("equipmentType");
        equipmentId = getIntent().getStringExtra("equipmentId");

        // This is the only call to getPoint, so modelList and the spinner are filled at most once
        // per activity instance.
        getPoint();

    }


    @Override
    protected boolean isCompatible() {
        return true;
    }


    /**
     * Asks the server for the connection count of every terminal in points and recolours each view
     * and writes its tag_state; onPoint later reads those tags.
     */
    private void getState(ArrayList<View> points) {
        showDialog();

        NetService netService = HttpUtils.getNoServiceRetrofit(
                "http://203.0.113.12:8951/increase-res-search/").create(NetService.class);

        HashMap<String, Object> args = new HashMap<>();
        args.put("reqDb", ApplicationValue.getUserCodeName());
        // Every point adds its termId as text, including "null" when a tag has no termId.
        ArrayList<String> resIds = new ArrayList<>();
        for (View view : points) {
            HashMap<String, Object> info = GsonUtils.objectToMap(view.getTag());
            resIds.add(String.valueOf(info.get("termId")));
        }
        args.put("resIds", resIds);

        Observable<UniversalBean> bean = netService.universalPost(
                "optRes", "findTermStateByTermIds", GsonUtils.getJsonBody(args));

        new HttpUtils<UniversalBean>().connect(bean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                // Any code other than 200 shows the server message and leaves all terminals
                // looking as they did before.
                if (universalBean.getCode() == 200) {
                    //0:空闲，1：成端，其它：异常
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());

                    // Each point is compared with every returned record, so a terminal the
                    // response leaves out keeps its earlier look and tag.
                    for (View view : points) {
                        HashMap<String, Object> map = GsonUtils.objectToMap(view.getTag());
                        for (HashMap<String, Object> info : list) {
                            if (Objects.equals(map.get("termId"), info.get("termId"))) {
                                // conCount is parsed through Double and cast, so a value such as
                                // "1.0" lands in case 1; a missing value makes parseDouble throw.
                                switch ((int) Double.parseDouble(String.valueOf(info.get("conCount")))) {
                                    case 0:
                                        view.findViewById(R.id.code_text).setBackgroundResource(R.mipmap.gray);
                                        ((TextView) view.findViewById(R.id.code_text)).setTextColor(Color.parseColor("#929292"));
                                        // The tags empty, used and error are exactly the values
                                        // onPoint checks; used and error block selection.
                                        view.setTag(R.id.tag_state, "empty");
                                        break;
                                    case 1:
                                        view.findViewById(R.id.code_text).setBackgroundResource(R.mipmap.green);
                                        ((TextView) view.findViewById(R.id.code_text)).setTextColor(Color.parseColor("#ffffff"));
                                        view.setTag(R.id.tag_state, "used");
                                        break;
                                    default:
                                        view.findViewById(R.id.code_text).setBackgroundResource(R.mipmap.red);
                                        ((TextView) view.findViewById(R.id.code_text)).setTextColor(Color.parseColor("#ffffff"));
                                        view.setTag(R.id.tag_state, "error");
                                        break;
                                }
                            }
                        }
                    }

                } else {
                    // On a server or network error the terminals keep no new state, so onPoint
                    // treats them as selectable.
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("\u7f51\u7edc\u5f02\u5e38");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Loads the frame records for the current equipment and hands a non-empty list to initModel;
     * equipmentId and equipmentType must already be set by onCreate.
     */
    private void getPoint() {
        //ODF_Equt      rackOdf
        //OCC_Equt      optConnectBox
        //ODB_Equt      optJntBox
        showDialog();
        NetService netService = HttpUtils.getRetrofit(
                "http://203.0.113.12:8951/increase-res-search/").create(NetService.class);

        HashMap<String, Object> args = new HashMap<>();
        args.put("reqDb", ApplicationValue.getUserCodeName());
        args.put("id", equipmentId);
        // An equipment type outside the three handled here sends the request with no type key at
        // all.
        if ("ODF_Equt".equals(equipmentType)) {
            args.put("type", "rackOdf");
        } else if ("OCC_Equt".equals(equipmentType)) {
            args.put("type", "optConnectBox");
        } else if ("ODB_Equt".equals(equipmentType)) {
            args.put("type", "optJntBox");
        }
        Observable<UniversalBean> bean = netService.universalPost(
                "res", "getPortsByEqpId", GsonUtils.getJsonBody(args));
        HttpUtils.post(bean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    // An empty result shows a toast and leaves the spinner empty, so no frame is
                    // drawn and no terminal can be picked.
                    if (list.isEmpty()) {
                        baseToast("\u6682\u65e0\u5217/\u6846\u4fe1\u606f");
                    } else {
                        initModel(list);
                    }
                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("\u7f51\u7edc\u5f02\u5e38");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Builds one spinner label per frame from its faceInverse code and position, and keeps only
     * the first record for each distinct label.
     */
    private void initModel(ArrayList<HashMap<String, Object>> list) {

        ArrayList<String> objects = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            StringBuilder text = new StringBuilder();

            HashMap<String, Object> hashMap = list.get(i);

            // A missing position counts as frame 1, the same default onPoint uses when it shows
            // the frame.
            String row;
            if (hashMap.get("position") == null) {
                row = "1";
            } else {
                row = StrUtils.getIntStr(hashMap.get("position"));
            }

            // Two of the three codes handled here produce the same label text, so records that
            // differ only by those two codes collapse into one entry. An unhandled code gives an
            // empty label, so all such records share one entry.
            if ("3050001".equals(hashMap.get("faceInverse"))) {
                text.append("\u6b63\u9762-\u5217\u6846").append(row);
            } else if ("3050002".equals(hashMap.get("faceInverse"))) {
                text.append("\u80cc\u9762-\u5217\u6846").append(row);
            } else if ("3050005".equals(hashMap.get("faceInverse"))) {
                text.append("\u6b63\u9762-\u5217\u6846").append(row);
            }
            // The label list and modelList grow together only when a label is new, which keeps
            // spinner index i pointing at modelList entry i.
            if (!objects.contains(text.toString())) {
                objects.add(text.toString());

                modelList.add(hashMap);
            }
        }

        // The labels are added in one go after the loop, so the adapter and modelList end up the
        // same length.
        arrayAdapter.addAll(objects);

    }

    /**
     * Its public signature with a View parameter fits a layout onClick handler; it points later
     * taps at the first end and swaps the two border drawables to show that.
     */
    public void onLinkFirst(View view) {
        isSelectDouble = false;
        mBinding.linkFirst.setBackgroundResource(R.drawable.bg_stroke_red_aa);
        mBinding.linkSecond.setBackgroundResource(R.drawable.bg_stroke_gray);
    }

    /**
     * Also called from onPoint after a first pick in double mode, so selection can move to the
     * second end without a user click.
     */
    public void onLinkSecond(View view) {
        isSelectDouble = true;
        mBinding.linkFirst.setBackgroundResource(R.drawable.bg_stroke_gray);
        mBinding.linkSecond.setBackgroundResource(R.drawable.bg_stroke_red_aa);
    }

    /**
     * Asks for confirmation, and save runs only when the listener receives which equal to 0.
     */
    public void onSave(View view) {
        CommonDialog.newInstance().setTitle("\u63d0\u793a")
                .setContent("\u786e\u8ba4\u4fdd\u5b58\u5417\uff1f")
                .setNegative("\u53d6\u6d88").setPositive("\u786e\u8ba4")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        save();
                    }
                }).show(getFragmentManager());
    }

    /**
     * Checks that the needed ends are picked, then sends the flow down one of three paths by
     * selectType.
     */
    private void save() {
        HashMap<String, Object> firstInfo = selectPointMap.get("first");
        HashMap<String, Object> secondInfo = selectPointMap.get("second");
        // A missing first end always stops the save; a missing second end stops it only in double
        // mode.
        if (firstInfo == null) {
            baseToast("\u94fe\u8def\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        if (isDouble) {
            if (secondInfo == null) {
                baseToast("\u94fe\u8def\u4e0d\u80fd\u4e3a\u7a7a");
                return;
            }
        }
        // TYPE_ADD_START begins the check chain with the first terminal as number 1; check moves
        // on to the second terminal or to complete only when nothing is found.
        if (selectType == TYPE_ADD_START) {
            //需要判断被选条目是否已有光链路
            check(firstInfo.get("termId"), 1);
        } else if (selectType == TYPE_REPLACE) {
            // Replacement checks only the first terminal, and checkRelation returns its own result
            // shape instead of going through complete.
            checkRelation(firstInfo.get("termId"));
        } else {
            // TYPE_ADD_NOT_START, and any select type not listed above, skips the server checks.
            complete();
        }

    }

    //替代光纤
    public void checkRelation(Object id) {
        // Asks what the first terminal is linked to and branches on linkType: it opens the linked
        // record for manual removal, asks to force removal, returns right away, or, for any other
        // linkType, does nothing after closing the wait dialog.
        showDialog();
        NetService netService = HttpUtils.getNetService("http://203.0.113.12:8951/increase-res-search/");
        HashMap<String, Object> args = new HashMap<>();
        args.put("reqDb", ApplicationValue.getUserCodeName());
        args.put("id", id);
        // This same 317 value appears in check and in every result map built by complete and by
        // this method.
        args.put("type", "317");
        HttpUtils.post(netService.universalPost("optRes", "selectRelationByTermId", GsonUtils.getJsonBody(args, true)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    HashMap<String, Object> hashMap = GsonUtils.objectToMap(universalBean.getData());
                    // For a linked record the activity stays open and starts
                    // NewOpticalFiberActivity in onlyDelete mode, with type "2" here and "1" in
                    // the next branch, so the user can remove the link.
                    if ("optLink".equals(hashMap.get("linkType"))) {
                        baseToast("\u5f53\u524d\u7aef\u5b50\u5df2\u5173\u8054\u5149\u94fe\u8def\uff0c\u8bf7\u624b\u52a8\u89e3\u9664");
                        //跳转到链路界面
                        Intent intent = new Intent(SelectPointActivity.this, NewOpticalFiberActivity.class);
                        intent.putExtra("id", (String) hashMap.get("linkId"));
                        intent.putExtra("type", "2");
                        intent.putExtra("state", "onlyDelete");
                        startActivity(intent);
                    } else if ("logicOptPair".equals(hashMap.get("linkType"))) {
                        baseToast("\u5f53\u524d\u7aef\u5b50\u5df2\u5173\u8054\u5c40\u5411\u5149\u7ea4\uff0c\u8bf7\u624b\u52a8\u89e3\u9664");

                        Intent intent = new Intent(SelectPointActivity.this, NewOpticalFiberActivity.class);
                        intent.putExtra("id", (String) hashMap.get("linkId"));
                        intent.putExtra("type", "1");
                        intent.putExtra("state", "onlyDelete");
                        startActivity(intent);
                    } else if ("conjunction".equals(hashMap.get("linkType"))) {
                        // For this link type the user decides; confirming returns the terminal as
                        // though it had no link.
                        CommonAppDialog.newInstance()
                                .setTitle("\u63d0\u793a")
                                .setContent("\u5f53\u524d\u7aef\u5b50\u6709\u6210\u7aef\u5173\u7cfb\uff0c\u662f\u5426\u5f3a\u5236\u89e3\u9664\uff1f")
                                .setNegative("\u53d6\u6d88")
                                .setPositive("\u786e\u8ba4")
                                .setListener((dialog, which) -> {
                                    // The result is put under the data extra as id plus typeId,
                                    // unlike complete, which puts first and second maps, so the
                                    // caller must read a replacement result differently.
                                    if (which == 0) {
                                        Intent intent = new Intent();
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("id", id);
                                        map.put("typeId", "317");
                                        intent.putExtra("data", map);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                })
                                .show(getSupportFragmentManager());
                    } else if ("none".equals(hashMap.get("linkType"))) {
                        // A terminal with no link is returned at once under the same data-extra
                        // shape as the confirmed case.
                        Intent intent = new Intent();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", id);
                        map.put("typeId", "317");
                        intent.putExtra("data", map);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("\u7f51\u7edc\u5f02\u5e38");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Asks for existing routes on one terminal; num is 1 for the first end and 2 for the second,
     * and is also shown in the failure message.
     */
    private void check(Object id, int num) {
        showDialog();
        NetService netService = HttpUtils.getNoServiceRetrofit(
                "http://203.0.113.12:8951/increase-res-search/")
                .create(NetService.class);

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("reqDb", ApplicationValue.getUserCodeName());
        hashMap.put("id", id);
        hashMap.put("type", "317");
        // An empty data list means the terminal has no route yet and may be used; a non-empty list
        // stops the save.
        Observable<UniversalBean> bean = netService.universalPost(
                "optRes", "findOptPairRouterByEpt", GsonUtils.getJsonBody(hashMap));
        new HttpUtils<UniversalBean>().connect(bean, new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    //判断链路中是否已有所属光链路
                    if (list.isEmpty()) {
                        // From the first terminal, a double fiber calls check again for the second
                        // end's termId with num 2, while a single fiber goes straight to complete.
                        // From the second terminal the flow always ends in complete.
                        if (num == 1) {
                            if (isDouble) {
                                //双纤，继续检查第二端
                                check(selectPointMap.get("second").get("termId"), 2);
                            } else {
                                //单纤，只有第一端，无需判断第二端
                                complete();
                            }
                        } else if (num == 2) {
                            complete();
                        }
                    } else {
                        // Nothing is returned in this case; the activity stays open so the user
                        // can pick another terminal.
                        baseToast("\u94fe\u8def" + num + "\u6240\u9009\u7aef\u5b50\u5df2\u6709\u6240\u5c5e\u5149\u94fe\u8def");
                    }

                } else {
                    baseToast(universalBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                baseToast("\u7f51\u7edc\u5f02\u5e38");
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Builds one result map per chosen end, with id, name, typeId, the equipment's superTypeId,
     * superId and superName, and finishes with RESULT_OK.
     */
    private void complete() {
        Intent intent = new Intent();
        if (isDouble) {
            HashMap<String, Object> firstInfo = selectPointMap.get("first");
            HashMap<String, Object> secondInfo = selectPointMap.get("second");
            // Checked again because complete can be reached from save, check or the
            // TYPE_ADD_NOT_START path; a missing end shows a toast and keeps the activity open.
            if (firstInfo == null || secondInfo == null) {
                baseToast("\u7aef\u5b50\u4fe1\u606f\u4e3a\u7a7a");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", firstInfo.get("termId"));
            map.put("name", firstInfo.get("termName"));
            map.put("typeId", "317");
            // superTypeId follows equipmentType in the same way getPoint maps the request type; an
            // unknown equipment type leaves the key out.
            if ("ODF_Equt".equals(equipmentType)) {
                map.put("superTypeId", "302");
            } else if ("OCC_Equt".equals(equipmentType)) {
                map.put("superTypeId", "703");
            } else if ("ODB_Equt".equals(equipmentType)) {
                map.put("superTypeId", "704");
            }
            map.put("superId", equipmentId);
            map.put("superName", getIntent().getStringExtra("equipmentName"));
            // A double result carries the keys first and second, and a single result carries only
            // first, so the caller must use isDouble to know which keys exist.
            intent.putExtra("first", map);

            HashMap<String, Object> map2 = new HashMap<>();
            map2.put("id", secondInfo.get("termId"));
            map2.put("name", secondInfo.get("termName"));
            map2.put("typeId", "317");
            if ("ODF_Equt".equals(equipmentType)) {
                map2.put("superTypeId", "302");
            } else if ("OCC_Equt".equals(equipmentType)) {
                map2.put("superTypeId", "703");
            } else if ("ODB_Equt".equals(equipmentType)) {
                map2.put("superTypeId", "704");
            }
            map2.put("superId", equipmentId);
            map2.put("superName", getIntent().getStringExtra("equipmentName"));
            intent.putExtra("second", map2);
        } else {
            HashMap<String, Object> firstInfo = selectPointMap.get("first");
            if (firstInfo == null) {
                baseToast("\u7aef\u5b50\u4fe1\u606f\u4e3a\u7a7a");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", firstInfo.get("termId"));
            map.put("name", firstInfo.get("termName"));
            map.put("typeId", "317");
            if ("ODF_Equt".equals(equipmentType)) {
                map.put("superTypeId", "302");
            } else if ("OCC_Equt".equals(equipmentType)) {
                map.put("superTypeId", "703");
            } else if ("ODB_Equt".equals(equipmentType)) {
                map.put("superTypeId", "704");
            }
            map.put("superId", equipmentId);
            map.put("superName", getIntent().getStringExtra("equipmentName"));
            intent.putExtra("first", map);
        }

        // Setting the result before finish makes the caller receive RESULT_OK with these extras.
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Finishes without setting a result, so by Android's rules the caller gets RESULT_CANCELED and
     * no data.
     */
    public void onBack(View view) {
        finish();
    }

    /**
     * 选择的类型
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {
    }

}
