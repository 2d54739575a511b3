/*
 * List screen for markerSys records that adds three buttons to each row. Two open the mark stone
 * segment list and the mark stone list, filtered to the row's gid. The third calls
 * getOldMarkerSys, which fetches the matching markStonePath record from the server and, on
 * success, opens a map screen filled from its fields. A progress dialog covers the request:
 * showDialog runs before posting, and dismissDialog runs in onNext and onError.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.marker.sys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.MarkStonePathGaodeDingweiActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStoneListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.MarkStoneSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.bean.BaseBean;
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

public class MarkerSysListActivity extends TemplateListActivity {

    @Override
    public Class<?> nextClass() {
        return MarkerSysInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "markerSys";
    }

    @Override
    public void initPermission() {
        initPermission("markerSys");
    }

    @Override
    public void setItemOther(View addView, final HashMap<String, Object> hashMap) {
        addView.findViewById(R.id.other).setVisibility(View.VISIBLE);
        TextView tView = (TextView) addView.findViewById(R.id.button_1);
        tView.setVisibility(View.VISIBLE);
        tView.setText("标石段");
        // Both list buttons pass isSelect true, selectid ssmarkStoneP_Id and the row gid as id;
        // only the target activity and the name extra differ.
        tView.setOnClickListener(v -> {
            Intent intent = new Intent(this, MarkStoneSegmentListActivity.class);
            intent.putExtra("name", "markStoneSegment");
            intent.putExtra("selectid", "ssmarkStoneP_Id");
            intent.putExtra("id", StrUtils.getStr(hashMap.get("gid")));
            intent.putExtra("isSelect", true);
            startActivity(intent);
        });
        TextView tView2 = (TextView) addView.findViewById(R.id.button_2);
        tView2.setVisibility(View.VISIBLE);
        tView2.setText("标石");
        tView2.setOnClickListener(v -> {
            Intent intent = new Intent(this, MarkStoneListActivity.class);
            intent.putExtra("name", "markStone");
            intent.putExtra("selectid", "ssmarkStoneP_Id");
            intent.putExtra("id", StrUtils.getStr(hashMap.get("gid")));
            intent.putExtra("isSelect", true);
            startActivity(intent);
        });
        TextView dingweiView = (TextView) addView.findViewById(R.id.button_3);
        dingweiView.setVisibility(View.VISIBLE);
        dingweiView.setText("定位");
        // Locating needs a server round trip first, because the map screen is fed from the
        // markStonePath record rather than from this row's data.
        dingweiView.setOnClickListener(v -> getOldMarkerSys(StrUtils.getStr(hashMap.get("gid"))));
    }

    /**
     * Posts resLogicName markStonePath with GID to rm!getCommonData.interface on Urls.main, tagged
     * with ApplicationValue.UID.
     */
    private void getOldMarkerSys(String gid) {
        showDialog();
        NetService netService = HttpUtils.getNetService(Urls.main);
        HashMap<String, Object> map = new HashMap<>();
        map.put("resLogicName", "markStonePath");
        map.put("GID", gid);
        HttpUtils.post(netService.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(map), ApplicationValue.UID), new Observer<BaseBean>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean baseBean) {
                dismissDialog();
                // A result of "0" is the success case. Any other result shows the info field as
                // the message.
                if ("0".equals(baseBean.getResult())) {
                    ArrayList<HashMap<String, Object>> lists = GsonUtils.jsonToList(baseBean.getInfo());
                    // An empty list means no path matched the gid, so a toast is shown and no
                    // screen opens. With several rows, only the first is used.
                    if (lists.isEmpty()) {
                        baseToast("未获取到标石路径信息");
                    } else {
                        Intent intent = new Intent(MarkerSysListActivity.this, MarkStonePathGaodeDingweiActivity.class);
                        intent.putExtra("selectid", "ssmarkStoneP_Id");
                        intent.putExtra("id", StrUtils.getStr(lists.get(0).get("GID")));
                        intent.putExtra("areaname", StrUtils.getStr(lists.get(0).get("areaname"), null));
                        intent.putExtra("areano", StrUtils.getStr(lists.get(0).get("areaname_Id"), null));
                        intent.putExtra("markStonePName", StrUtils.getStr(lists.get(0).get("markStonePName"), null));
                        intent.putExtra("chanquanxz", StrUtils.getStr(lists.get(0).get("chanquanxz"), null));
                        intent.putExtra("prorertyBelong", StrUtils.getStr(lists.get(0).get("prorertyBelong"), null));
                        // The whqy extra is read from the retion key of the response.
                        intent.putExtra("whqy", StrUtils.getStr(lists.get(0).get("retion"), null));
                        startActivity(intent);
                    }
                } else {
                    baseToast(baseBean.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request still closes the dialog before the network error toast.
                // onComplete is empty, so onNext and onError are the only places here that close
                // it.
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
