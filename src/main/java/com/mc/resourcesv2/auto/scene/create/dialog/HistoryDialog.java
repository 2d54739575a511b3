/*
 * Lists the workflow log steps of one resource in a vertical RecyclerView inside a dialog. The
 * arguments carry a parameter map. If that map is empty, the entries come from the list held in
 * ApplicationValue's tag. Otherwise getHistory asks the server for them. Both paths end in
 * showHistory, which takes the wfLog list of the first returned record and puts it into the list
 * the adapter is bound to. showHistory needs initData to have already created that list and the
 * adapter.
 */
package com.mc.resourcesv2.auto.scene.create.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.obvibex.oss2.R;
import com.mc.resourcesv2.base.BaseAdapter;
import com.mc.resourcesv2.base.BaseDialogFragment;
import com.mc.resourcesv2.bean.BaseBean;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.GsonUtils;
import com.mc.resourcesv2.utils.HttpUtils;
import com.mc.resourcesv2.utils.NetService;
import com.mc.resourcesv2.utils.TimeUtils;
import com.mc.resourcesv2.values.Urls;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

public class HistoryDialog extends BaseDialogFragment implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list, so showHistory changes it in place instead of replacing
     * it.
     */
    private ArrayList<HashMap<String, Object>> arrayList;
    private BaseAdapter<HashMap<String, Object>> adapter;

    /**
     * The map is stored under "map" and must provide resLogicName plus the matching
     * "<resLogicName>Id" entry for the server request.
     */
    public static HistoryDialog newInstance(HashMap<String, Object> map) {
        Bundle args = new Bundle();
        args.putSerializable("map", map);
        HistoryDialog fragment = new HistoryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves "map" unset, for callers that rely on the list held in ApplicationValue's tag.
     */
    public static HistoryDialog newInstance() {
        Bundle args = new Bundle();
        HistoryDialog fragment = new HistoryDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the whole argument bundle with one holding only the given map. Like
     * Fragment.setArguments, it is meant to be called before the dialog is shown.
     */
    public void setArguments(HashMap<String, Object> map) {
        Bundle args = new Bundle();
        args.putSerializable("map", map);
        this.setArguments(args);
    }

    @Override
    public void show(FragmentManager manager) {
        show(manager, HistoryDialog.class.getName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.customDialog);
    }

    @Override
    public int getLayout() {
        return R.layout.increase_dialog_execute_obstacle_history;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) baseView.findViewById(R.id.dialog_execute_obstacle_history_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void initData() {
        arrayList = new ArrayList<>();

        // Binds one wfLog entry per row. Keys that are missing or null are skipped, leaving that
        // view untouched.
        adapter = new BaseAdapter<HashMap<String, Object>>(context, arrayList, R.layout.increase_item_execute_obstacle_history) {
            @Override
            public void getView(ViewHolder holder, HashMap<String, Object> map, int position) {
                // The first row, position 0, gets a different background from all later rows.
                if (position == 0) {
                    holder.setBackground(R.id.item_execute_obstacle_history_bg, R.mipmap.ic_execute_obstacle_dialog_item_bg2);
                } else {
                    holder.setBackground(R.id.item_execute_obstacle_history_bg, R.mipmap.ic_execute_obstacle_dialog_item_bg1);
                }
                if (map.get("elapsedTime") != null) {
                    holder.setText(R.id.elapsedTime, map.get("elapsedTime").toString());
                }
                if (map.get("finishDate") != null) {
                    holder.setText(R.id.finishDate, TimeUtils.getStringDataOfHistoryDialog2(map.get("finishDate").toString()));
                }
                if (map.get("user") != null) {
                    // The user value is converted to a map first, and only its realname is shown
                    // in the actionExplain view.
                    HashMap<String, Object> userhash = GsonUtils.objectToMap(map.get("user"));
                    if (userhash != null && userhash.get("realname") != null) {
                        holder.setText(R.id.actionExplain, userhash.get("realname").toString());

                    }
                }

                // The elapsed-time block is shown only for entries that have an actionName.
                if (map.get("actionName") != null) {
                    holder.setText(R.id.actionName, map.get("actionName").toString());
                    holder.setVisibility(R.id.elapsedTime_rl, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.elapsedTime_rl, View.GONE);
                }
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        baseView.findViewById(R.id.dialog_execute_obstacle_history_close).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            HashMap<String, Object> map = GsonUtils.objectToMap(bundle.getSerializable("map"));
            // An empty parameter map means the history is already available locally, so no request
            // is made.
            if (map.isEmpty()) {
                showHistory(GsonUtils.objectToList(ApplicationValue.getTag()));
            } else {
                getHistory(map);
            }
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_execute_obstacle_history_close) {
            dismiss();
        }
    }

    /**
     * Builds a JSON request with resLogicName, its id and getWFLog set to "1", and sends it
     * through the shared universal endpoint with the current UID.
     */
    private void getHistory(HashMap<String, Object> parameterMap) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("resLogicName", parameterMap.get("resLogicName"));
        // The id key is derived from the name. For resLogicName "device", the key is "deviceId"
        // and its value is copied from the parameter map's "deviceId".
        hashMap.put(parameterMap.get("resLogicName") + "Id", parameterMap.get(parameterMap.get("resLogicName") + "Id"));
        hashMap.put("getWFLog", "1");
        String s = gson.toJson(hashMap);
        Observable<BaseBean> observable = HttpUtils.getNoServiceRetrofit(Urls.main).create(NetService.class)
                .Universal_interface(ApplicationValue.URL_Get_Universal_interface, s, ApplicationValue.UID);
        new HttpUtils<BaseBean>().connect(observable, new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Parsing and showHistory share one try block, so a malformed payload or a missing
                // wfLog key ends in the server-data toast.
                try {
                    String json = baseBean.getInfo();
                    // A result of "0" means success and info holds the JSON list. Any other result
                    // shows info itself as the message.
                    if ("0".equals(baseBean.getResult())) {
                        ArrayList<HashMap<String, Object>> arrayList = gson.fromJson(json, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                        }.getType());
                        showHistory(arrayList);
                    } else {
                        baseToast(json);
                    }

                } catch (Exception e) {
                    baseToast("服务器数据异常");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures only raise a toast, and the list keeps its current contents.
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only the wfLog of the first record is shown. A null or empty input leaves the list as it
     * was.
     */
    private void showHistory(ArrayList<HashMap<String, Object>> hashMaps) {
        if (hashMaps != null && hashMaps.size() > 0) {
            ArrayList<HashMap<String, Object>> arrayList = GsonUtils.objectToList(hashMaps.get(0).get("wfLog"));
            // Clearing and refilling the shared list keeps the adapter's reference valid before it
            // is told to refresh.
            this.arrayList.clear();
            this.arrayList.addAll(arrayList);
            adapter.notifyAdapter(this.arrayList);
        }
    }

}
