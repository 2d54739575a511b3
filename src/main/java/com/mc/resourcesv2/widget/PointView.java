/*
 * Draws a frame of cable modules and their terminals from shelf data that is either fetched over
 * the network or passed in directly. getPoint posts a query and hands a successful reply to
 * initPoint. initPoint indexes modules by position and terminals by module and position, then
 * picks one of eight layout builders from the numbering rule and direction codes. Each builder
 * nests LinearLayouts into columns of modules, puts two cards from setCard around each module's
 * terminal grid, and styles each terminal through setView, which records it in points and wires
 * its click and long-click callbacks. setShowPointRealState must be set before a build, because
 * setView reads it as each terminal is made.
 */
package com.mc.resourcesv2.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.StrUtils;
import com.mc.resourcesv2.utils.ValueUtil;
import com.mc.resourcesv2.utils.view.LoadingDialog;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @describe: 架框的显示
 */
public class PointView extends LinearLayout {
    /**
     * Every terminal view made by setView, in creation order. initPoint clears and refills this
     * same list, and onFinish receives this very instance, so a caller that keeps the reference
     * sees it emptied on the next build.
     */
    public final ArrayList<View> points = new ArrayList<>();

    /**
     * Last successful reply parsed by getPoint; initPoint builds from its argument, not from this
     * field.
     */
    private HashMap<String, Object> shelfMap;
    /**
     * Module maps keyed by their position as an integer string, e.g. "4"; rebuilt by each
     * initPoint and read by the builders through the module number they compute.
     */
    private HashMap<String, Object> moduleMap;
    /**
     * Terminal maps keyed by module position, underscore, terminal position, e.g. "4_13".
     * Terminals without a position, and every terminal of a module without one, are left out.
     */
    private HashMap<String, Object> pointMap;

    /**
     * One 37dp square LayoutParams instance shared by every terminal view, so changing it would
     * resize all terminals at once.
     */
    private LayoutParams pointParams;
    /**
     * Shared by every side card of the first four layouts: 37dp wide and as tall as the module
     * row.
     */
    private RelativeLayout.LayoutParams tallCardParams;//竖着放
    /**
     * Shared by every top and bottom card of the last four layouts: as wide as the module and 37dp
     * high.
     */
    private RelativeLayout.LayoutParams wideCardParams;//横着放

    /**
     * Number of module slots stacked in each column, from the shelf's totalRow; with moduleColumn
     * it bounds the module numbers 1 to moduleRow * moduleColumn that the builders visit.
     */
    private int moduleRow;
    private int moduleColumn;
    /**
     * Terminals per row for modules lacking totalCol, so empty modules get invisible placeholders
     * as wide as populated ones. It is taken from the first module in list order that has
     * totalCol, and stays 0 if none has it.
     */
    private int defaultPointCount;//列/框的默认端子数
    /**
     * Chooses in setView between colouring by the six-digit state code and plain grey. It is read
     * only while a terminal is built, so changing it leaves terminals already drawn as they are.
     */
    private boolean showPointRealState = true;//显示端子的实时状态

    /**
     * Every constructor ends in init, so the shared LayoutParams exist before any terminal or card
     * is built.
     */
    public PointView(Context context) {
        super(context);
        init();
    }

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PointView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Receives terminal taps, errors and the finish callback; each use checks for null, so leaving
     * it unset silently drops those events.
     */
    public void setListener(OnPointListener listener) {
        this.mListener = listener;
    }

    /**
     * Consulted on every long press of a terminal; without one the press is not consumed.
     */
    public void setLongClickListener(OnPointLongClickListener clickListener) {
        this.mLongClickListener = clickListener;
    }

    /**
     * Receives taps on the module cards made by setCard.
     */
    public void setOnModuleListener(OnModuleListener onModuleListener) {
        this.mOnModuleListener = onModuleListener;
    }

    /**
     * Sizes are converted from dp through ValueUtil against this view's context, so they scale
     * with screen density.
     */
    private void init() {
        pointParams = new LayoutParams(ValueUtil.dp2px(getContext(), 37), ValueUtil.dp2px(getContext(), 37));

        tallCardParams = new RelativeLayout.LayoutParams(ValueUtil.dp2px(getContext(), 37), ViewGroup.LayoutParams.MATCH_PARENT);
        wideCardParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ValueUtil.dp2px(getContext(), 37));
    }

    /**
     * 根据条件获取架框数据
     *
     * @param queryParams 查询参数
     * @param showDialog  是否显示加载框
     */
    public void getPoint(Map<String, Object> queryParams, boolean showDialog) {
        // The dialog flag also decides where failures go: with it they are shown as a toast,
        // without it they go to the listener's onError.
        if (showDialog) {
            showDialog();
        }
        // A new Retrofit service is created against the main base URL on each call.
        NetService service = HttpUtils.getRetrofit(Urls.main).create(NetService.class);
        // Posts the query map as JSON, together with the current user id, to the shelf terminal
        // query endpoint. The observer below reacts to the reply.
        HttpUtils.post(service.universalPost("rm!queryPointsByCnctShelf.interface", GsonUtils.jsonRequest(queryParams), ApplicationValue.UID),
                new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // A result of "0" means success, and info then carries the shelf JSON; any
                        // other result carries an error message in info.
                        if (showDialog) {
                            dismissDialog();
                            if ("0".equals(baseBean.getResult())) {
                                // The parsed shelf is kept in shelfMap and passed straight to
                                // initPoint, which rebuilds the whole view.
                                shelfMap = GsonUtils.jsonToMap(baseBean.getInfo());
                                initPoint(shelfMap);
                            } else {
                                // This path only toasts; the listener's onError is not called
                                // while the dialog flag is on.
                                baseToast(baseBean.getInfo());
                            }
                        } else {
                            if ("0".equals(baseBean.getResult())) {
                                shelfMap = GsonUtils.jsonToMap(baseBean.getInfo());
                                initPoint(shelfMap);
                            } else {
                                // Without a listener, a server-side failure on this path leaves no
                                // visible sign.
                                if (mListener != null) {
                                    mListener.onError(baseBean.getInfo());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures get the same fixed network-error text on both paths,
                        // and the dialog is closed first so it does not stay on screen.
                        if (showDialog) {
                            dismissDialog();
                            baseToast("网络异常");
                        } else {
                            if (mListener != null) {
                                mListener.onError("网络异常");
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 根据条件获取架框数据
     *
     * @param queryParams 查询参数
     */
    public void getPoint(Map<String, Object> queryParams) {
        // Shorthand that always shows the loading dialog, so failures end up as toasts.
        getPoint(queryParams, true);
    }

    /**
     * 根据架框数据生成模块和端子
     */
    public void initPoint(HashMap<String, Object> shelf) {
        // The checks run in this order so that a shelf missing both sizes gets one combined
        // message instead of only the row message. Each failure returns before any existing views
        // are removed, so the previous layout stays on screen.
        if (shelf.get("totalRow") == null && shelf.get("totalCol") == null) {
            if (mListener != null) {
                mListener.onError("列/框的行列数为空，请修改后再试！");
            }
            return;
        }
        if (shelf.get("totalRow") == null) {
            if (mListener != null) {
                mListener.onError("列/框的行数为空，请修改后再试！");
            }
            return;
        }
        if (shelf.get("totalCol") == null) {
            if (mListener != null) {
                mListener.onError("列/框的列数为空，请修改后再试！");
            }
            return;
        }
        // Both sizes pass through StrUtils.getIntStr before Integer.parseInt, the same conversion
        // used below for every module position, terminal position and count.
        moduleRow = Integer.parseInt(StrUtils.getIntStr(shelf.get("totalRow")));
        moduleColumn = Integer.parseInt(StrUtils.getIntStr(shelf.get("totalCol")));
        // A missing or empty rule code, "0" and "1" all fall back to "3140001", so only "3140002"
        // selects the second group of layouts.
        Object noRule = shelf.get("noRule");//编号规则
        if (noRule == null || "".equals(noRule) || "0".equals(noRule) || "1".equals(noRule)) {
            noRule = "3140001";
        }
        // The direction falls back to "3140201" in the same way; with both defaults, a shelf that
        // sets neither code is drawn by showPointNew1.
        Object noDir = shelf.get("noDire");//编号方向
        if (noDir == null || "".equals(noDir) || "0".equals(noDir) || "1".equals(noDir)) {
            noDir = "3140201";
        }
        ArrayList<HashMap<String, Object>> moduleList = GsonUtils.objectToList(shelf.get("rmeModuleList"));
        moduleMap = new HashMap<>();
        pointMap = new HashMap<>();
        // Reset before the scan so a count from a previous shelf cannot carry over into this one.
        defaultPointCount = 0;
        for (int i = 0; i < moduleList.size(); i++) {
            HashMap<String, Object> module = moduleList.get(i);
            // Only the first module in list order with totalCol sets the default. For example,
            // modules listed with totalCol 12 and then 24 give 12, whatever their positions.
            if (defaultPointCount == 0 && module.get("totalCol") != null) {
                defaultPointCount = Integer.parseInt(StrUtils.getIntStr(module.get("totalCol")));
            }
            // A module without a position is skipped along with all its terminals; a repeated
            // position replaces the earlier module in the map.
            if (module.get("position") != null) {
                moduleMap.put(StrUtils.getIntStr(module.get("position")), module);

                ArrayList<HashMap<String, Object>> pointList = GsonUtils.objectToList(module.get("opticTerms"));
                for (int j = 0; j < pointList.size(); j++) {
                    HashMap<String, Object> point = pointList.get(j);
                    if (point.get("position") != null) {
                        // Builds keys such as "4_13" in the same form the builders later compute
                        // from module number and terminal index.
                        pointMap.put(StrUtils.getIntStr(module.get("position")) + "_" + StrUtils.getIntStr(point.get("position")), point);
                    }
                }
            }
        }

        // Old terminals and child views are dropped only now, after the new data is indexed and
        // just before the chosen builder adds fresh ones.
        points.clear();
        removeAllViews();
        // Eight rule and direction pairs map to eight builders. Any other pair draws nothing, yet
        // onFinish still fires with the emptied points list.
        if ("3140001".equals(noRule) && "3140201".equals(noDir)) {
            showPointNew1();
        } else if ("3140001".equals(noRule) && "3140202".equals(noDir)) {
            showPointNew2();
        } else if ("3140001".equals(noRule) && "3140203".equals(noDir)) {
            showPointNew3();
        } else if ("3140001".equals(noRule) && "3140204".equals(noDir)) {
            showPointNew4();
        } else if ("3140002".equals(noRule) && "3140201".equals(noDir)) {
            showPointNew5();
        } else if ("3140002".equals(noRule) && "3140202".equals(noDir)) {
            showPointNew6();
        } else if ("3140002".equals(noRule) && "3140203".equals(noDir)) {
            showPointNew7();
        } else if ("3140002".equals(noRule) && "3140204".equals(noDir)) {
            showPointNew8();
        }

        // Fires once per build that passes validation, after all views exist, and hands over the
        // shelf map and the live points list.
        if (mListener != null) {
            mListener.onFinish(shelf, points);
        }
    }

    /**
     * Builds columns left to right and modules top to bottom within each column, with a tall card
     * at the left and right of every module. Module numbers run down each column first: module = i
     * * moduleRow + j + 1, so with moduleRow 3, column 0 holds modules 1 to 3 and column 1 starts
     * at 4.
     */
    private void showPointNew1() {
        // The root lays the columns side by side, and each column stacks its module rows.
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                int module = i * moduleRow + j + 1;
                // Module data is looked up by the computed number as a string, matching the
                // position keys of moduleMap.
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                // A module without totalCol counts as empty. It uses defaultPointCount, and its
                // terminals get a null point, so setView hides them but keeps their space.
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                // A module without totalRow gets one row of terminals.
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                // Left card of the module; an identical card closes the right edge further down,
                // and both carry the same module map.
                View item = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        // Terminal numbers run across each row first: index = k * pointCount + q +
                        // 1, so with 12 per row the first terminal of the second row is 13.
                        int index = k * pointCount + q + 1;

                        // The key "module_index", e.g. "4_13", matches pointMap's keys, so a
                        // terminal shows only if the reply listed one at that position.
                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        // Inflating against a throwaway FrameLayout without attaching resolves the
                        // layout's root attributes but leaves the view free to be added to ll.
                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        // This label is read back and passed to setView, which writes the same
                        // text again and keeps it as the default tag if the terminal is missing.
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item1 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item1);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                // Right card, built separately because one view can have only one parent.
                View item1 = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                column.addView(row);
            }
            // Appending keeps columns in numbering order from left to right.
            addView(column);
        }
    }

    /**
     * Same as showPointNew1, except each finished column is inserted at index 0, so columns run
     * right to left: with two columns, modules 1 to moduleRow end up on the right.
     */
    private void showPointNew2() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                // The numbering is the same as in showPointNew1; only where each column is placed
                // differs.
                int module = i * moduleRow + j + 1;
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                View item = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        int index = k * pointCount + q + 1;

                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item2 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item2);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                View item1 = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                column.addView(row);
            }
            // Inserting at the front reverses the column order, while modules within a column stay
            // top to bottom.
            addView(column, 0);
        }
    }

    /**
     * Columns run left to right, but each module row is inserted at the top of its column, so
     * module 1 sits at the bottom and the numbers rise upward.
     */
    private void showPointNew3() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                int module = i * moduleRow + j + 1;
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                View item = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        int index = k * pointCount + q + 1;

                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item1 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item1);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                View item1 = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                // Inserting each row at index 0 puts the latest module on top, e.g. with moduleRow
                // 3 the column reads 3, 2, 1 from the top.
                column.addView(row, 0);
            }
            addView(column);
        }
    }

    /**
     * Both insertions go to index 0, so columns run right to left and modules bottom to top, which
     * puts module 1 in the bottom-right corner.
     */
    private void showPointNew4() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                int module = i * moduleRow + j + 1;
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                View item = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        int index = k * pointCount + q + 1;

                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item1 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item1);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                View item1 = setCard(tallCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                // Rows are reversed within the column, as in showPointNew3.
                column.addView(row, 0);
            }
            // Columns are reversed, as in showPointNew2.
            addView(column, 0);
        }
    }

    /**
     * Second rule group, placed like showPointNew1, except that each module is a vertical stack
     * with a wide card above and below its terminal grid instead of tall cards at its sides.
     */
    private void showPointNew5() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                // Vertical here, unlike in the first four builders, so the two cards and the grid
                // stack top to bottom.
                row.setOrientation(VERTICAL);
                int module = i * moduleRow + j + 1;
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                // wideCardParams spans the module's width at 37dp high, so the card acts as a
                // header bar.
                View item1 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        int index = k * pointCount + q + 1;

                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item2 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item2);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                // Bottom card, a second view with the same module map as the header.
                View item11 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item11);

                column.addView(row);
            }
            addView(column);
        }
    }

    /**
     * Vertical modules with wide cards; columns are inserted at the front, so they run right to
     * left.
     */
    private void showPointNew6() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(VERTICAL);
                int module = i * moduleRow + j + 1;
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                View item1 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        int index = k * pointCount + q + 1;

                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item2 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item2);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                View item11 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item11);

                column.addView(row);
            }
            // Front insertion reverses the columns, as in showPointNew2.
            addView(column, 0);
        }
    }

    /**
     * Vertical modules with wide cards; columns run left to right and modules are inserted at the
     * top, so numbering rises from the bottom.
     */
    private void showPointNew7() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(VERTICAL);
                int module = i * moduleRow + j + 1;
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                View item1 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        int index = k * pointCount + q + 1;

                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item2 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item2);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                View item11 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item11);

                // Front insertion reverses the modules within the column, as in showPointNew3.
                column.addView(row, 0);
            }
            addView(column);
        }
    }

    /**
     * Vertical modules with wide cards; both insertions go to index 0, so columns run right to
     * left and modules bottom to top.
     */
    private void showPointNew8() {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < moduleColumn; i++) {
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            for (int j = 0; j < moduleRow; j++) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(VERTICAL);
                int module = i * moduleRow + j + 1;
                HashMap<String, Object> moduleInfo = GsonUtils.objectToMap(moduleMap.get(module + ""));

                boolean isEmpty = false;
                //此框的端子数
                int pointCount = defaultPointCount;
                if (moduleInfo.get("totalCol") == null) {
                    isEmpty = true;
                } else {
                    pointCount = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalCol")));
                }
                //此框的总行数
                int totalRow = 1;
                if (moduleInfo.get("totalRow") == null) {
                } else {
                    totalRow = Integer.parseInt(StrUtils.getIntStr(moduleInfo.get("totalRow")));
                }

                View item1 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item1);

                LinearLayout row1 = new LinearLayout(getContext());
                row1.setOrientation(VERTICAL);

                //每行端子
                for (int k = 0; k < totalRow; k++) {
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setOrientation(HORIZONTAL);
                    //每个端子
                    for (int q = 0; q < pointCount; q++) {
                        int index = k * pointCount + q + 1;

                        HashMap<String, Object> point = GsonUtils.objectToMap(pointMap.get(module + "_" + index));

                        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode, new FrameLayout(getContext()), false);
                        TextView code_text = itemView.findViewById(R.id.code_text);
                        code_text.setText(String.valueOf(index));
                        //模块添加一个端子
                        View item2 = setView(itemView, code_text.getText().toString(), module + "_" + index, isEmpty ? null : point);
                        ll.addView(item2);
                    }

                    row1.addView(ll);
                }
                row.addView(row1);

                View item11 = setCard(wideCardParams, module + "", moduleInfo, isEmpty);
                row.addView(item11);

                column.addView(row, 0);
            }
            // With both insertions at the front, module 1 ends up in the bottom-right corner.
            addView(column, 0);
        }
    }

    /**
     * @param view        端子视图
     * @param point       端子数据
     * @param isRealState 是否按实时状态显示
     */
    public void updateView(View view, HashMap<String, Object> point, boolean isRealState) {
        // Restyles an existing terminal without touching its visibility, default tag, listeners or
        // the points list; a null point leaves the view unchanged.
        TextView code_text = view.findViewById(R.id.code_text);
        if (point != null) {
            if (isRealState) {
                // String.valueOf turns a missing state into "null". That matches no case here, so
                // any earlier state-name tag stays, while the colour switch below falls through to
                // grey.
                switch (String.valueOf(point.get("oprStateId"))) {
                    case "170001":
                        view.setTag(R.id.tag_state_name, "空闲");
                        break;
                    case "170002":
                        view.setTag(R.id.tag_state_name, "预占");
                        break;
                    case "170003":
                        view.setTag(R.id.tag_state_name, "占用");
                        break;
                    case "170005":
                        view.setTag(R.id.tag_state_name, "预释放");
                        break;
                    case "170007":
                        view.setTag(R.id.tag_state_name, "预留");
                        break;
                    case "170014":
                        view.setTag(R.id.tag_state_name, "预选");
                        break;
                    case "170015":
                        view.setTag(R.id.tag_state_name, "备用");
                        break;
                    case "160014":
                        view.setTag(R.id.tag_state_name, "停用");
                        break;
                    case "160065":
                        view.setTag(R.id.tag_state_name, "闲置");
                        break;
                    case "170046":
                        view.setTag(R.id.tag_state_name, "测试");
                        break;
                    case "170147":
                        view.setTag(R.id.tag_state_name, "损坏");
                        break;
                    case "170187":
                        view.setTag(R.id.tag_state_name, "临时占用");
                        break;
                }

                // Colour is chosen separately from the name because several codes share yellow,
                // and unknown codes fall through to the grey default.
                switch (String.valueOf(point.get("oprStateId"))) {
                    //空闲
                    case "170001":
                        view.setTag(R.id.tag_state_color, "#9E9D9D");
                        code_text.setBackgroundResource(R.mipmap.gray);
                        code_text.setTextColor(Color.parseColor("#929292"));
                        break;
                    //预占、预释放、预留、预选、备用、测试、临时占用
                    case "170002":
                    case "170005":
                    case "170007":
                    case "170014":
                    case "170015":
                    case "170046":
                    case "170187":
                        view.setTag(R.id.tag_state_color, "#F2A32C");
                        code_text.setBackgroundResource(R.mipmap.yellow);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    //占用
                    case "170003":
                        view.setTag(R.id.tag_state_color, "#A5D573");
                        code_text.setBackgroundResource(R.mipmap.green);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    //停用、损坏
                    case "160014":
                    case "170147":
                        view.setTag(R.id.tag_state_color, "#FD4444");
                        code_text.setBackgroundResource(R.mipmap.red);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    default:
                        view.setTag(R.id.tag_state_color, "#9E9D9D");
                        code_text.setBackgroundResource(R.mipmap.gray);
                        code_text.setTextColor(Color.parseColor("#929292"));
                        break;
                }
            } else {
                // This mode expects the short codes "1" to "12" instead of the six-digit ones. The
                // names follow a different order, e.g. "10" is 损坏 and "11" is 测试.
                switch (String.valueOf(point.get("oprStateId"))) {
                    case "1":
                        view.setTag(R.id.tag_state_name, "空闲");
                        break;
                    case "2":
                        view.setTag(R.id.tag_state_name, "预占");
                        break;
                    case "3":
                        view.setTag(R.id.tag_state_name, "占用");
                        break;
                    case "4":
                        view.setTag(R.id.tag_state_name, "预释放");
                        break;
                    case "5":
                        view.setTag(R.id.tag_state_name, "预留");
                        break;
                    case "6":
                        view.setTag(R.id.tag_state_name, "预选");
                        break;
                    case "7":
                        view.setTag(R.id.tag_state_name, "备用");
                        break;
                    case "8":
                        view.setTag(R.id.tag_state_name, "停用");
                        break;
                    case "9":
                        view.setTag(R.id.tag_state_name, "闲置");
                        break;
                    case "10":
                        view.setTag(R.id.tag_state_name, "损坏");
                        break;
                    case "11":
                        view.setTag(R.id.tag_state_name, "测试");
                        break;
                    case "12":
                        view.setTag(R.id.tag_state_name, "临时占用");
                        break;
                }

                // This branch sets tag_state instead of tag_state_color: "p" for occupied, "u" for
                // grey, and null for yellow and red, so callers can tell those groups apart from
                // the tag.
                switch (String.valueOf(point.get("oprStateId"))) {
                    //预占、预释放、预留、预选、备用、测试、临时占用
                    case "2":
                    case "4":
                    case "5":
                    case "6":
                    case "7":
                    case "11":
                    case "12":
                        code_text.setBackgroundResource(R.mipmap.yellow);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        view.setTag(R.id.tag_state, null);
                        break;
                    //占用
                    case "3":
                        code_text.setBackgroundResource(R.mipmap.green);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        view.setTag(R.id.tag_state, "p");
                        break;
                    //停用、损坏
                    case "8":
                    case "10":
                        code_text.setBackgroundResource(R.mipmap.red);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        view.setTag(R.id.tag_state, null);
                        break;
                    //其他：空闲、闲置等
                    default:
                        code_text.setBackgroundResource(R.mipmap.gray);
                        code_text.setTextColor(Color.parseColor("#929292"));
                        // Codes "1" and "9", and any unknown or missing value, end up here and are
                        // tagged "u".
                        view.setTag(R.id.tag_state, "u");
                        break;
                }
            }
        }
    }

    /**
     * Restyles a view from the point map that an earlier setView stored as its default tag. Like
     * the four-argument form, it appends the view to points again on every call.
     */
    public View setView(View view, String pointId, String tag) {
        HashMap<String, Object> point = GsonUtils.objectToMap(view.getTag());
        return setView(view, pointId, tag, point);
    }

    /**
     * Lays out, labels, styles and wires one terminal. A non-null point makes it visible, with
     * tags for state, id and data; a null point leaves an invisible cell of the same size so the
     * grid stays aligned. In both cases the view is appended to points.
     */
    public View setView(View view, String pointId, String tag, HashMap<String, Object> point) {
        view.setLayoutParams(pointParams);
        TextView code_text = view.findViewById(R.id.code_text);

        // A null label or tag keeps the view's current value, so callers restyling an existing
        // view can pass null to keep its label or position tag.
        if (pointId != null) {
            code_text.setText(pointId);
        }
        if (tag != null) {
            // tag_position holds the "module_index" key, e.g. "4_13", which ties the view back to
            // pointMap.
            view.setTag(R.id.tag_position, tag);
        }

        if (point != null) {
            // Real-state mode reads six-digit state codes and also records a colour string in
            // tag_state_color; otherwise every terminal present is grey and no state name or
            // colour tag is written.
            if (showPointRealState) {
                switch (String.valueOf(point.get("oprStateId"))) {
                    case "170001":
                        view.setTag(R.id.tag_state_name, "空闲");
                        break;
                    case "170002":
                        view.setTag(R.id.tag_state_name, "预占");
                        break;
                    case "170003":
                        view.setTag(R.id.tag_state_name, "占用");
                        break;
                    case "170005":
                        view.setTag(R.id.tag_state_name, "预释放");
                        break;
                    case "170007":
                        view.setTag(R.id.tag_state_name, "预留");
                        break;
                    case "170014":
                        view.setTag(R.id.tag_state_name, "预选");
                        break;
                    case "170015":
                        view.setTag(R.id.tag_state_name, "备用");
                        break;
                    case "160014":
                        view.setTag(R.id.tag_state_name, "停用");
                        break;
                    case "160065":
                        view.setTag(R.id.tag_state_name, "闲置");
                        break;
                    case "170046":
                        view.setTag(R.id.tag_state_name, "测试");
                        break;
                    case "170147":
                        view.setTag(R.id.tag_state_name, "损坏");
                        break;
                    case "170187":
                        view.setTag(R.id.tag_state_name, "临时占用");
                        break;
                }

                // This mapping matches updateView's real-state branch, so a colour change must be
                // made in both places to stay consistent.
                switch (String.valueOf(point.get("oprStateId"))) {
                    //空闲
                    case "170001":
                        view.setTag(R.id.tag_state_color, "#9E9D9D");
                        code_text.setBackgroundResource(R.mipmap.gray);
                        code_text.setTextColor(Color.parseColor("#929292"));
                        break;
                    //预占、预释放、预留、预选、备用、测试、临时占用
                    case "170002":
                    case "170005":
                    case "170007":
                    case "170014":
                    case "170015":
                    case "170046":
                    case "170187":
                        view.setTag(R.id.tag_state_color, "#F2A32C");
                        code_text.setBackgroundResource(R.mipmap.yellow);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    //占用
                    case "170003":
                        view.setTag(R.id.tag_state_color, "#A5D573");
                        code_text.setBackgroundResource(R.mipmap.green);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    //停用、损坏
                    case "160014":
                    case "170147":
                        view.setTag(R.id.tag_state_color, "#FD4444");
                        code_text.setBackgroundResource(R.mipmap.red);
                        code_text.setTextColor(Color.parseColor("#ffffff"));
                        break;
                    default:
                        view.setTag(R.id.tag_state_color, "#9E9D9D");
                        code_text.setBackgroundResource(R.mipmap.gray);
                        code_text.setTextColor(Color.parseColor("#929292"));
                        break;
                }
            } else {
                // With real state off, the state tags are not written here, so values left by an
                // earlier styling of this view stay in place.
                code_text.setBackgroundResource(R.mipmap.gray);
                code_text.setTextColor(Color.parseColor("#929292"));
            }

            // tag_modify starts as "false" for every terminal present, tag_id takes the termId,
            // and the whole point map becomes the default tag that the three-argument setView
            // reads back.
            view.setTag(R.id.tag_modify, "false");
            view.setTag(R.id.tag_id, point.get("termId"));
            view.setTag(point);

            view.setVisibility(VISIBLE);
        } else {
            // A missing terminal keeps its label string as its default tag and is hidden, but it
            // still takes up its 37dp slot.
            view.setTag(pointId);
            view.setVisibility(INVISIBLE);
        }

        // The listener field is read at click time, so a listener set after the build still
        // receives taps.
        view.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPoint(this, v);
            }
        });
        // Returning false when no long-click listener is set leaves the press unconsumed.
        view.setOnLongClickListener(v -> {
            if (mLongClickListener != null) {
                return mLongClickListener.onLongClick(v);
            }
            return false;
        });
        // Invisible placeholders are added too, so points holds every grid cell, not only the
        // terminals that exist.
        points.add(view);

        return view;
    }

    /**
     * Builds one module card labelled with the module number; empty modules get a different
     * background. The module map becomes the default tag, and tag_type "card" lets click handlers
     * tell cards from terminals. Taps go to the module listener, which is read at click time.
     */
    private View setCard(RelativeLayout.LayoutParams cardParams, String moduleId, HashMap<String, Object> module, boolean isEmpty) {
        View cardView = LayoutInflater.from(getContext()).inflate(R.layout.increase_bt_occ_mode2, new FrameLayout(getContext()), false);
        cardView.setLayoutParams(cardParams);
        cardView.setBackgroundResource(isEmpty ? R.drawable.bg_card_empty : R.drawable.bg_card);
        TextView card_text = cardView.findViewById(R.id.card_text);
        card_text.setText(moduleId);
        cardView.setTag(module);
        cardView.setTag(R.id.tag_type, "card");
        cardView.setOnClickListener(view -> {
            if (mOnModuleListener != null) {
                mOnModuleListener.onModule(PointView.this, view);
            }
        });
        return cardView;
    }

    /**
     * Keeps one Toast per view and replaces its text, so later messages reuse the same toast
     * instead of creating new ones.
     */
    protected void baseToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.setText(msg);
            toast.show();
        }
    }

    /**
     * Null messages are ignored; anything else is shown through its toString.
     */
    protected void baseToast(Object msgObj) {
        if (msgObj == null) {
            return;
        }
        String msg = msgObj.toString();
        baseToast(msg);
    }

    /**
     * 增加加载框
     */
    protected void showDialog() {
        // The dialog is created once with a fixed loading text and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext(), "加载中...");
        }
        loadingDialog.show();
    }

    /**
     * 取消加载框
     */
    protected void dismissDialog() {
        // Does nothing if the dialog was never created.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only affects terminals built afterwards; call it before getPoint or initPoint for the
     * setting to show.
     */
    public void setShowPointRealState(boolean showPointRealState) {
        this.showPointRealState = showPointRealState;
    }

    /* 点击事件监听 */
    public interface OnPointListener {
        /**
         * Receives this view and the tapped terminal, whose tags carry position, id and point
         * data.
         */
        void onPoint(PointView pointView, View view);

        /**
         * Gets the validation messages from initPoint, and the getPoint failures when its dialog
         * flag is off.
         */
        void onError(String error);

        /**
         * Called at the end of every initPoint that passes validation, with the live points list
         * rather than a snapshot.
         */
        void onFinish(HashMap<String, Object> shelfMap, ArrayList<View> views);
    }

    private OnPointListener mListener;
    /**
     * Created on the first baseToast and reused after that.
     */
    private Toast toast;
    private LoadingDialog loadingDialog;

    /* 长按点击事件监听 */
    public interface OnPointLongClickListener {
        /**
         * Its return value becomes the long-click result, so returning true consumes the press.
         */
        boolean onLongClick(View view);
    }

    private OnPointLongClickListener mLongClickListener;

    /* 模块点击事件监听 */
    public interface OnModuleListener {
        /**
         * Receives this view and the tapped card, whose default tag is the module map and whose
         * tag_type is "card".
         */
        void onModule(PointView pointView, View view);
    }

    private OnModuleListener mOnModuleListener;
}
