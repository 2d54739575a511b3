/*
 * Shows the ports of the device passed in the "data" extra as two 7-column grids, inputs and
 * outputs, colored by operation state, and lets the user edit, bind or unbind them. onCreate reads
 * the extras and calls getObdPoint(false), which splits the fetched ports between the two
 * adapters. In relation mode that call then chains to getPoint on first load, or to
 * getRelationInfo after a change. getPoint fills the spinner through initModel. Picking a spinner
 * entry draws that frame in the PointView, whose onFinish stores the drawn port views and labels
 * the ones already bound. Tapping a grid port records obdPointType, obdPointPos and obdPointList,
 * which a later PointView tap needs before manualRelation or automaticRelation posts a bind; each
 * successful bind or unbind reloads through getObdPoint(true).
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.obvibex.oss2.R;
import com.obvibex.oss2.databinding.IncreaseActivityObdPointBinding;
import com.mc.resourcesv2.auto.dialog.CommonDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.newmode.point.dialog.RelationPointDialog;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.obd.OBDPointInfoActivity;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseAppActivity;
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
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.RequestBody;

public class OBDPointActivity extends BaseAppActivity {

    private IncreaseActivityObdPointBinding mBinding;
    /**
     * Request codes tell onActivityResult which grid, input or output, the edited port returned by
     * OBDPointInfoActivity belongs to.
     */
    private final int REQUEST_INPUT = 0;
    private final int REQUEST_OUTPUT = 1;
    private BaseAdapter<HashMap<String, Object>> inputAdapter;
    private BaseAdapter<HashMap<String, Object>> outputAdapter;
    /**
     * Port map of the device being shown; its "name" fills the header, and its "gid" is the id
     * used both to search its ports and to generate them.
     */
    private HashMap<String, Object> obdMap;
    /**
     * One frame map per distinct spinner label, added in the same order as the labels, so a
     * spinner position indexes straight into this list.
     */
    private final List<HashMap<String, Object>> modelList = new ArrayList<>();
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Port views reported by PointView.onFinish for the frame on screen; each view's tag holds a
     * map whose "termId" is sent as zid in bind and lookup requests.
     */
    private final ArrayList<View> relationPoints = new ArrayList<>();
    /**
     * Index into relationPoints of the highlighted PointView port, or -1 when none is highlighted;
     * it is reset whenever another frame is chosen, because old indexes point into the previous
     * frame's views.
     */
    private int relationPointPos = -1;
    /**
     * Maps a port gid to its 1-based number in its own grid, so a bound PointView port can be
     * labelled with the grid number it is linked to; input and output numbers share this one map.
     */
    private final HashMap<String, String> obdPointName = new HashMap<>();
    private boolean isRelation;
    private String relationDeviceId;
    private String relationDeviceType;
    private String relationDeviceName;
    /**
     * Position of the grid port tapped in relation mode, -1 until one is tapped; onPoint refuses
     * to bind while it is -1.
     */
    private int obdPointPos = -1;
    /**
     * Either "input" or "output", set by the grid tap; it selects which request body the bind
     * methods build.
     */
    private String obdPointType;
    /**
     * Copy of the tapped grid's whole list taken at tap time; the bind methods read ports from it
     * by obdPointPos, and automaticRelation also reads the ports after it.
     */
    private final ArrayList<HashMap<String, Object>> obdPointList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.increase_activity_obd_point);

        // initView reads "name" from this map and the request methods read "gid", so it must be
        // set before both run.
        obdMap = GsonUtils.objectToMap(getIntent().getSerializableExtra("data"));
        isRelation = getIntent().getBooleanExtra("isRelation", false);
        relationDeviceId = getIntent().getStringExtra("deviceId");
        relationDeviceType = getIntent().getStringExtra("deviceType");
        relationDeviceName = getIntent().getStringExtra("deviceName");

        // The adapters are created here, and they must exist before getObdPoint's response pushes
        // port lists into them.
        initView();
        setSdkTitle("端子信息");
        getObdPoint(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_INPUT:
                if (resultCode == RESULT_OK) {
                    int index = data.getIntExtra("index", -1);
                    if (index != -1) {
                        HashMap<String, Object> item = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                        ArrayList<HashMap<String, Object>> list = new ArrayList<>(inputAdapter.getList());
                        list.set(index, item);
                        inputAdapter.notifyAdapter(list);
                    }
                }
                break;
            case REQUEST_OUTPUT:
                if (resultCode == RESULT_OK) {
                    int index = data.getIntExtra("index", -1);
                    if (index != -1) {
                        HashMap<String, Object> item = GsonUtils.objectToMap(data.getSerializableExtra("mapData"));
                        ArrayList<HashMap<String, Object>> list = new ArrayList<>(outputAdapter.getList());
                        list.set(index, item);
                        outputAdapter.notifyAdapter(list);
                    }
                }
                break;
            default:
                break;
        }
    }


    private void initView() {
        if (isRelation) {
            mBinding.otherPointLayout.setVisibility(View.VISIBLE);
        }
        mBinding.obdName.setText(String.valueOf(obdMap.get("name")));
        if (relationDeviceName != null) {
            mBinding.relationDeviceName.setText(relationDeviceName);
        }

        // Renders one input port. The border turns red for the adapter's select position, which is
        // the position last passed to notifyAdapter(int).
        inputAdapter = new BaseAdapter<HashMap<String, Object>>(context, R.layout.increase_item_obd_point) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                holder.setLongClick();
                if (select == position) {
                    holder.setBackground(R.id.border, R.drawable.bg_rectangle_stroke_red);
                } else {
                    holder.setBackground(R.id.border, R.drawable.bg_rectangle_stroke_gray);
                }
                // Cells are numbered from 1 by position; getObdPoint numbers obdPointName the same
                // way, so PointView labels match these numbers.
                holder.setText(R.id.number, String.valueOf(position + 1));

                // The state id is turned into a string, so a missing state becomes "null" and
                // falls through to the gray default.
                switch (String.valueOf(item.get("oprStateId"))) {
                    case "160014":
                    case "170147":
                        //红
                        holder.setTextColor(R.id.number, R.color.colorWhite);
                        holder.setBackground(R.id.main, R.color.colorRedEB);
                        break;
                    case "170003":
                        //绿
                        holder.setTextColor(R.id.number, R.color.colorWhite);
                        holder.setBackground(R.id.main, R.color.colorGreen93);
                        break;
                    case "170002":
                    case "170005":
                    case "170007":
                    case "170014":
                    case "170015":
                    case "170046":
                    case "170187":
                        //黄
                        holder.setTextColor(R.id.number, R.color.colorWhite);
                        holder.setBackground(R.id.main, R.color.colorYellowFC);
                        break;
                    default:
                        //灰
                        holder.setTextColor(R.id.number, R.color.colorBlack);
                        holder.setBackground(R.id.main, R.color.colorGrayF7);
                        break;
                }

                // The corner marker appears only when the port carries a "zid", the same field the
                // long-press handler checks before it offers to unbind.
                if (item.get("zid") != null) {
                    holder.setVisibility(R.id.left_top, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.left_top, View.GONE);
                }
            }
        };
        mBinding.inputList.setLayoutManager(new GridLayoutManager(context, 7) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                hSpec = View.MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.inc_dp_200), View.MeasureSpec.AT_MOST);//高度最大为inc_dp_200
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        mBinding.inputList.setAdapter(inputAdapter);
        // A tap highlights this cell and clears the output grid's highlight with -1, so at most
        // one port is highlighted across both grids. In relation mode the tap only records the
        // selection for a later PointView tap; otherwise it opens the editor with the position,
        // which comes back as "index".
        inputAdapter.setOnItemClickListener((v, position) -> {
            inputAdapter.notifyAdapter(position);
            outputAdapter.notifyAdapter(-1);
            if (isRelation) {
                obdPointType = "input";
                obdPointPos = position;
                obdPointList.clear();
                obdPointList.addAll(inputAdapter.getList());
            } else {
                Intent intent = new Intent(context, OBDPointInfoActivity.class);
                intent.putExtra("name", "rmePort");
                intent.putExtra("isUpdate", true);
                intent.putExtra("index", position);
                intent.putExtra("data", inputAdapter.getItem(position));
                startActivityForResult(intent, REQUEST_INPUT);
            }
        });
        // A long press offers to unbind only ports that carry a zid; the port's gid is then sent
        // with type "input", which unbindPoint sends as "aid".
        inputAdapter.setOnItemLongClickListener((v, position) -> {
            if (inputAdapter.getItem(position).get("zid") == null) {
                baseToast("该端子暂未关联");
                return true;
            }
            CommonDialog.newInstance().setTitle("提示").setContent("确认解绑吗？").setPositive("确认").setNegative("取消")
                    .setListener((dialog, which) -> {
                        if (which == 0) {
                            unbindPoint(inputAdapter.getItem(position).get("gid"), "input");
                        }
                    }).show(getFragmentManager());
            return true;
        });

        // Renders output ports with exactly the same colors, numbering and marker rules as the
        // input adapter.
        outputAdapter = new BaseAdapter<HashMap<String, Object>>(context, R.layout.increase_item_obd_point) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> item, int position) {
                holder.setClick();
                holder.setLongClick();
                if (select == position) {
                    holder.setBackground(R.id.border, R.drawable.bg_rectangle_stroke_red);
                } else {
                    holder.setBackground(R.id.border, R.drawable.bg_rectangle_stroke_gray);
                }
                holder.setText(R.id.number, String.valueOf(position + 1));

                switch (String.valueOf(item.get("oprStateId"))) {
                    case "160014":
                    case "170147":
                        //红
                        holder.setTextColor(R.id.number, R.color.colorWhite);
                        holder.setBackground(R.id.main, R.color.colorRedEB);
                        break;
                    case "170003":
                        //绿
                        holder.setTextColor(R.id.number, R.color.colorWhite);
                        holder.setBackground(R.id.main, R.color.colorGreen93);
                        break;
                    case "170002":
                    case "170005":
                    case "170007":
                    case "170014":
                    case "170015":
                    case "170046":
                    case "170187":
                        //黄
                        holder.setTextColor(R.id.number, R.color.colorWhite);
                        holder.setBackground(R.id.main, R.color.colorYellowFC);
                        break;
                    default:
                        //灰
                        holder.setTextColor(R.id.number, R.color.colorBlack);
                        holder.setBackground(R.id.main, R.color.colorGrayF7);
                        break;
                }

                if (item.get("zid") != null) {
                    holder.setVisibility(R.id.left_top, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.left_top, View.GONE);
                }
            }
        };
        mBinding.outputList.setLayoutManager(new GridLayoutManager(context, 7) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                hSpec = View.MeasureSpec.makeMeasureSpec((int) getResources().getDimension(R.dimen.inc_dp_200), View.MeasureSpec.AT_MOST);//高度最大为inc_dp_200
                super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
            }
        });
        mBinding.outputList.setAdapter(outputAdapter);
        // Mirrors the input tap with the roles swapped: the input highlight is cleared, the
        // selection is recorded as "output", and outside relation mode the editor opens with
        // "obdPort" and REQUEST_OUTPUT.
        outputAdapter.setOnItemClickListener((v, position) -> {
            inputAdapter.notifyAdapter(-1);
            outputAdapter.notifyAdapter(position);
            if (isRelation) {
                obdPointType = "output";
                obdPointPos = position;
                obdPointList.clear();
                obdPointList.addAll(outputAdapter.getList());
            } else {
                Intent intent = new Intent(context, OBDPointInfoActivity.class);
                intent.putExtra("name", "obdPort");
                intent.putExtra("isUpdate", true);
                intent.putExtra("index", position);
                intent.putExtra("data", outputAdapter.getItem(position));
                startActivityForResult(intent, REQUEST_OUTPUT);
            }
        });
        // Unbinds an output port through its gid with type "output", which unbindPoint sends as
        // "resId".
        outputAdapter.setOnItemLongClickListener((v, position) -> {
            if (outputAdapter.getItem(position).get("zid") == null) {
                baseToast("该端子暂未关联");
                return true;
            }
            CommonDialog.newInstance().setTitle("提示").setContent("确认解绑吗？").setPositive("确认").setNegative("取消")
                    .setListener((dialog, which) -> {
                        if (which == 0) {
                            unbindPoint(outputAdapter.getItem(position).get("gid"), "output");
                        }
                    }).show(getFragmentManager());
            return true;
        });

        mBinding.pointView.setShowPointRealState(false);
        // onFinish and onError both close the sync dialog that the spinner selection opened, so
        // that dialog stays up while PointView draws the frame.
        mBinding.pointView.setListener(new PointView.OnPointListener() {
            @Override
            public void onFinish(HashMap<String, Object> item, ArrayList<View> list) {
                showSyncDialog(false);
                relationPoints.clear();
                relationPoints.addAll(list);
                getRelationInfo();
            }

            @Override
            public void onPoint(PointView pointView, View view) {
                if (obdPointPos == -1) {
                    baseToast("请先选择分光器内的输出端子");
                    return;
                }
                if (relationPointPos != -1) {
                    View oldView = relationPoints.get(relationPointPos);
                    oldView.findViewById(R.id.view_bg).setVisibility(View.INVISIBLE);
                }
                view.findViewById(R.id.view_bg).setVisibility(View.VISIBLE);

                // indexOf gives -1 if the tapped view is not among the stored views; the bind
                // methods index relationPoints with this value.
                relationPointPos = relationPoints.indexOf(view);

                RelationPointDialog.newInstance()
                        .setListener(type -> {
                            switch (type) {
                                case "manual":
                                    manualRelation();
                                    break;
                                case "automatic":
                                    automaticRelation();
                                    break;
                                default:
                                    break;
                            }
                        })
                        .show(getFragmentManager());
            }

            @Override
            public void onError(String error) {
                showSyncDialog(false);
                baseToast(error);
            }
        });
        // The tags read here are set by getRelationInfo: tag_relation holds the bound grid port's
        // aid, and tag_type holds "input" or "output". A view with no binding only gets a toast.
        mBinding.pointView.setLongClickListener(view -> {
            if (view.getTag(R.id.tag_relation) == null) {
                baseToast("该端子暂未关联");
                return true;
            }
            CommonDialog.newInstance().setTitle("提示").setContent("确认解绑吗？").setPositive("确认").setNegative("取消")
                    .setListener((dialog, which) -> {
                        if (which == 0) {
                            unbindPoint(view.getTag(R.id.tag_relation), view.getTag(R.id.tag_type));
                        }
                    }).show(getFragmentManager());
            return true;
        });

        arrayAdapter = new ArrayAdapter<>(this, R.layout.increase_template_spinner_item);
        mBinding.spinner.setAdapter(arrayAdapter);
        mBinding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any highlight index belongs to the previous frame's views, so it is cleared
                // before the new frame is drawn.
                relationPointPos = -1;
                showSyncDialog(true);
                mBinding.pointView.initPoint(modelList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Builds the unbind request by type: for "input" the id goes in as "aid" and is posted to
     * inUnBindResPort, for "output" it goes in as "resId" and is posted to outUnbindResPort. On
     * code 200 the page reloads through getObdPoint(true), which refreshes both grids and the
     * PointView labels without rebuilding the spinner.
     */
    private void unbindPoint(Object gid, Object type) {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        String paramName = "";
        if ("input".equals(type)) {
            map.put("reqDb", ApplicationValue.getUserCodeName());
            map.put("aid", gid);
            paramName = "inUnBindResPort";
        } else if ("output".equals(type)) {
            map.put("reqDb", ApplicationValue.getUserCodeName());
            map.put("resId", gid);
            paramName = "outUnbindResPort";
        }

        HttpUtils.post(service.universalPost("eqpApi", paramName, GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    getObdPoint(true);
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
     * Binds exactly one pair: obdPointList[obdPointPos] to the highlighted PointView port, whose
     * tag's "termId" becomes zid. An input port is sent as one object that also carries
     * relationDeviceId as zeqpId. An output port is sent as a one-element list with its own name,
     * number and states. On code 200 the page reloads.
     */
    private void manualRelation() {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);

        RequestBody requestBody = null;
        String paramName = "";
        if ("input".equals(obdPointType)) {
            HashMap<String, Object> oldItem = obdPointList.get(obdPointPos);

            HashMap<String, Object> newMap = new HashMap<>();
            newMap.put("reqDb", ApplicationValue.getUserCodeName());
            newMap.put("aid", oldItem.get("gid"));
            newMap.put("atypeId", "310");
            newMap.put("ano", oldItem.get("no"));
            newMap.put("aeqpTypeId", "2531");
            newMap.put("aeqpId", oldItem.get("superResId"));
            newMap.put("ztypeId", "317");
            newMap.put("zid", GsonUtils.objectToMap(relationPoints.get(relationPointPos).getTag()).get("termId"));
            newMap.put("zeqpId", relationDeviceId);
            newMap.put("linkType", "0");

            requestBody = GsonUtils.getJsonBody(newMap);
            paramName = "inBindResPort";
        } else if ("output".equals(obdPointType)) {

            HashMap<String, Object> oldItem = obdPointList.get(obdPointPos);

            HashMap<String, Object> newMap = new HashMap<>();
            newMap.put("reqDb", ApplicationValue.getUserCodeName());
            newMap.put("resId", oldItem.get("gid"));
            newMap.put("resName", oldItem.get("name"));
            newMap.put("resNo", oldItem.get("no"));
            newMap.put("superResId", oldItem.get("superResId"));
            newMap.put("oprStateId", oldItem.get("oprStateId"));
            newMap.put("mntStateId", oldItem.get("mntStateId"));
            newMap.put("zid", GsonUtils.objectToMap(relationPoints.get(relationPointPos).getTag()).get("termId"));
            newMap.put("linkType", "0");
            newMap.put("lineDesc", "0");
            newMap.put("lineLength", "0");

            // The output bind endpoint takes a list; automaticRelation uses the same shape to bind
            // several ports in one request.
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();
            list.add(newMap);

            requestBody = GsonUtils.getJsonBody(list);
            paramName = "outBindResPort";
        }

        HttpUtils.post(service.universalPost("eqpApi", paramName, requestBody), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    getObdPoint(true);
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
     * For an input port this builds the same single-pair body as manualRelation. For an output
     * port it pairs successive grid ports, starting at obdPointPos, with successive PointView
     * ports, starting at the highlighted one.
     */
    private void automaticRelation() {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);

        RequestBody requestBody = null;
        String paramName = "";
        if ("input".equals(obdPointType)) {
            HashMap<String, Object> oldItem = obdPointList.get(obdPointPos);

            HashMap<String, Object> newMap = new HashMap<>();
            newMap.put("reqDb", ApplicationValue.getUserCodeName());
            newMap.put("aid", oldItem.get("gid"));
            newMap.put("atypeId", "310");
            newMap.put("ano", oldItem.get("no"));
            newMap.put("aeqpTypeId", "2531");
            newMap.put("aeqpId", oldItem.get("superResId"));
            newMap.put("ztypeId", "317");
            newMap.put("zid", GsonUtils.objectToMap(relationPoints.get(relationPointPos).getTag()).get("termId"));
            newMap.put("zeqpId", relationDeviceId);
            newMap.put("linkType", "0");

            requestBody = GsonUtils.getJsonBody(newMap);
            paramName = "inBindResPort";
        } else if ("output".equals(obdPointType)) {
            ArrayList<HashMap<String, Object>> list = new ArrayList<>();

            // A local counter starting at the highlighted index; it shadows the field, so the
            // field and the on-screen highlight stay where they were.
            AtomicInteger relationPointPos = new AtomicInteger(OBDPointActivity.this.relationPointPos);
            // The loop stops at whichever list ends first. Example: tapping output 3 (index 2) of
            // 8 ports with PointView port 10 of 12 highlighted gives the pairs 2↔10 and 3↔11, then
            // stops because 12 >= 12, so two entries are sent.
            for (int i = obdPointPos; i < obdPointList.size(); i++) {
                if (relationPointPos.get() >= relationPoints.size()) {
                    break;
                }
                HashMap<String, Object> oldItem = obdPointList.get(i);

                // The entry starts as a copy of the whole port map, so all of the port's own
                // fields are sent along with the renamed keys added below.
                HashMap<String, Object> newMap = new HashMap<>(obdPointList.get(i));
                newMap.put("reqDb", ApplicationValue.getUserCodeName());
                newMap.put("resId", oldItem.get("gid"));
                newMap.put("resName", oldItem.get("name"));
                newMap.put("resNo", oldItem.get("no"));
                newMap.put("superResId", oldItem.get("superResId"));
                newMap.put("oprStateId", oldItem.get("oprStateId"));
                newMap.put("mntStateId", oldItem.get("mntStateId"));
                newMap.put("zid", GsonUtils.objectToMap(relationPoints.get(relationPointPos.get()).getTag()).get("termId"));
                newMap.put("linkType", "0");
                newMap.put("lineDesc", "0");
                newMap.put("lineLength", "0");

                list.add(newMap);

                relationPointPos.getAndIncrement();
            }

            requestBody = GsonUtils.getJsonBody(list);
            paramName = "outBindResPort";
        }

        HttpUtils.post(service.universalPost("eqpApi", paramName, requestBody), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    getObdPoint(true);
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
     * Asks for the ports of the linked device. relationDeviceType "1", "2" or "3" picks the type
     * string, and any other value leaves type out of the request. An empty result shows a toast
     * and leaves the spinner empty, so no frame is ever drawn.
     */
    private void getPoint() {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("id", relationDeviceId);

        if ("1".equals(relationDeviceType)) {
            map.put("type", "rackOdf");
        } else if ("2".equals(relationDeviceType)) {
            map.put("type", "optConnectBox");
        } else if ("3".equals(relationDeviceType)) {
            map.put("type", "optJntBox");
        }

        HttpUtils.post(service.universalPost("res", "getPortsByEqpId", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    if (list.isEmpty()) {
                        baseToast("暂无列/框信息");
                        return;
                    }
                    initModel(list);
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
     * Builds one spinner label per item from faceInverse and position, using "1" when position is
     * missing. Only the first item with a given label is kept, so the labels and modelList stay
     * index-aligned. Example: faceInverse 3050001 at position 2 and 3050005 at position 2 both
     * give the front label with 2, so the second item is dropped.
     */
    private void initModel(ArrayList<HashMap<String, Object>> arrayList) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < arrayList.size(); i++) {
            HashMap<String, Object> item = arrayList.get(i);
            StringBuilder stringBuilder = new StringBuilder();
            String position = item.get("position") == null ? "1" : StrUtils.getIntStr(item.get("position"));
            if ("3050001".equals(item.get("faceInverse"))) {
                stringBuilder.append("正面-列框").append(position);
            } else if ("3050002".equals(item.get("faceInverse"))) {
                stringBuilder.append("背面-列框").append(position);
            } else if ("3050005".equals(item.get("faceInverse"))) {
                stringBuilder.append("正面-列框").append(position);
            }

            if (!list.contains(stringBuilder.toString())) {
                list.add(stringBuilder.toString());
                modelList.add(item);
            }
        }
        // Adding entries to an empty spinner makes it select the first one, which fires
        // onItemSelected and draws that frame.
        arrayAdapter.addAll(list);
    }


    /**
     * Reloads the device's ports. An empty result reveals the view that offers to generate ports;
     * otherwise ports with resTypeId "310" go to the input grid and all others to the output grid.
     * isUpdate chooses between getRelationInfo, which only relabels the frame already drawn, and
     * getPoint, which loads the linked device and fills the spinner on first load.
     */
    private void getObdPoint(boolean isUpdate) {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("type", "port");
        map.put("id", obdMap.get("gid"));

        HttpUtils.post(service.universalPost("unionSearch", "unionSearchById", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.objectToList(universalBean.getData());
                    if (list.isEmpty()) {
                        mBinding.initObdPoint.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.initObdPoint.setVisibility(View.GONE);
                        mBinding.obdPointLayout.setVisibility(View.VISIBLE);
                        ArrayList<HashMap<String, Object>> inputList = new ArrayList<>();
                        ArrayList<HashMap<String, Object>> outputList = new ArrayList<>();
                        for (HashMap<String, Object> item : list) {
                            if ("310".equals(item.get("resTypeId"))) {
                                inputList.add(item);
                            } else {
                                outputList.add(item);
                            }
                        }
                        // Each grid is numbered from 1 in response order, matching the cell
                        // numbers the adapters draw.
                        obdPointName.clear();
                        for (int i = 0; i < inputList.size(); i++) {
                            obdPointName.put(String.valueOf(inputList.get(i).get("gid")), String.valueOf((i + 1)));
                        }
                        for (int i = 0; i < outputList.size(); i++) {
                            obdPointName.put(String.valueOf(outputList.get(i).get("gid")), String.valueOf((i + 1)));
                        }

                        inputAdapter.notifyAdapter(inputList);
                        outputAdapter.notifyAdapter(outputList);
                        if (isRelation) {
                            if (isUpdate) {
                                getRelationInfo();
                            } else {
                                getPoint();
                            }
                        }
                    }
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
     * Sends the termId of every drawn PointView port as zids and receives their current bindings.
     * Each view first has its tags and label cleared, so a port unbound since the last load loses
     * its label. A binding whose zid equals the view's termId (compared with Objects.equals, so
     * value types must match) sets the tags the long-press unbind reads.
     */
    private void getRelationInfo() {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-search/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());

        ArrayList<String> list = new ArrayList<>();
        for (View view : relationPoints) {
            list.add(String.valueOf(GsonUtils.objectToMap(view.getTag()).get("termId")));
        }
        map.put("zids", list);

        HttpUtils.post(service.universalPost("optRes", "findResBindPorts", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                dismissDialog();
                if (universalBean.getCode() == 200) {
                    ArrayList<HashMap<String, Object>> resList = GsonUtils.objectToList(universalBean.getData());
                    for (View view : relationPoints) {
                        view.setTag(R.id.tag_type, null);
                        view.setTag(R.id.tag_relation, null);

                        TextView textView = view.findViewById(R.id.relation_code);
                        textView.setText("");

                        HashMap<String, Object> pointMap = GsonUtils.objectToMap(view.getTag());
                        for (HashMap<String, Object> item : resList) {
                            if (Objects.equals(pointMap.get("termId"), item.get("zid"))) {
                                view.setTag(R.id.tag_type, "310".equals(item.get("atypeId")) ? "input" : "output");
                                view.setTag(R.id.tag_relation, item.get("aid"));
                                // A bound aid found in obdPointName shows that grid port's number;
                                // any other aid shows a placeholder character, which marks a port
                                // bound to something not listed in these grids.
                                if (obdPointName.get(String.valueOf(item.get("aid"))) != null) {
                                    textView.setText(obdPointName.get(String.valueOf(item.get("aid"))));
                                } else {
                                    textView.setText("占");
                                }
                            }
                        }
                    }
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
     * Asks for confirmation before generating the device's ports; only the positive choice calls
     * initObdPoint.
     */
    public void onInitObdPoint(View v) {
        CommonDialog.newInstance().setTitle("提示").setContent("确认生成分光器端子吗？").setPositive("确认").setNegative("取消")
                .setListener((dialog, which) -> {
                    if (which == 0) {
                        initObdPoint();
                    }
                }).show(getFragmentManager());
    }

    /**
     * On code 200 the loading dialog is left open and getObdPoint(false) reloads the ports; that
     * call's response is what dismisses it. Only the error paths dismiss it here.
     */
    private void initObdPoint() {
        showDialog();
        NetService service = HttpUtils.getRetrofit("http://203.0.113.10:8951/increase-res-operation/").create(NetService.class);
        HashMap<String, Object> map = new HashMap<>();
        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("resId", obdMap.get("gid"));

        HttpUtils.post(service.universalPost("eqpApi", "initResPort", GsonUtils.getJsonBody(map)), new Observer<UniversalBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UniversalBean universalBean) {
                if (universalBean.getCode() == 200) {
                    getObdPoint(false);
                } else {
                    dismissDialog();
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


    public void onBack(View v) {
        finish();
    }


}
