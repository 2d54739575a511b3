/*
 * Lists "poleLine" template records and adds three buttons to each row. The first two open the
 * pole-line segment and pole lists for that row's gid, and the third fetches the pole-line record
 * from the server and opens a location screen with it. nextClass returns PoleLineInfoActivity as
 * the paired detail screen. The permission key and the template name share one string.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pole.line;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PolelineLocationActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleLineSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PoleListActivity;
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

public class PoleLineListActivity extends TemplateListActivity {

    @Override
    public Class<?> nextClass() {
        return PoleLineInfoActivity.class;
    }

    @Override
    public void initPermission() {
        initPermission("poleLine");
    }

    @Override
    public void setItemOther(View view, HashMap<String, Object> item) {
        // Shows the container that holds the row buttons before each one is made visible and
        // labelled.
        view.findViewById(R.id.other).setVisibility(View.VISIBLE);
        TextView button_1 = view.findViewById(R.id.button_1);
        button_1.setVisibility(View.VISIBLE);
        button_1.setText("杆路段");
        // The lambda captures this row's item, so the button always uses the gid of the row it was
        // bound to.
        button_1.setOnClickListener(v -> {
            Intent intent = new Intent(PoleLineListActivity.this, PoleLineSegmentListActivity.class);
            intent.putExtra("name", "poleLineSegment");
            // selectid and id form a column/value pair for the child list, tying its poleLine_Id
            // column to this row's gid.
            intent.putExtra("selectid", "poleLine_Id");
            intent.putExtra("id", StrUtils.getStr(item.get("gid")));
            intent.putExtra("isSelect", true);
            startActivity(intent);
        });
        TextView button_2 = view.findViewById(R.id.button_2);
        button_2.setVisibility(View.VISIBLE);
        button_2.setText("电杆");
        button_2.setOnClickListener(v -> {
            Intent intent = new Intent(PoleLineListActivity.this, PoleListActivity.class);
            intent.putExtra("name", "pole");
            // Same poleLine_Id link as the segment button, with the pole list as the target.
            intent.putExtra("selectid", "poleLine_Id");
            intent.putExtra("id", StrUtils.getStr(item.get("gid")));
            intent.putExtra("isSelect", true);
            startActivity(intent);
        });
        TextView button_3 = view.findViewById(R.id.button_3);
        button_3.setVisibility(View.VISIBLE);
        button_3.setText("定位");
        // The record is fetched again by gid, and the location screen opens only after the reply.
        button_3.setOnClickListener(v -> {
            getOldPoleLine(StrUtils.getStr(item.get("gid")));
        });
    }

    /**
     * Posts a getCommonData request for one pole-line record by GID. The dialog shown first is
     * dismissed in both onNext and onError.
     */
    private void getOldPoleLine(String id) {
        showDialog();
        NetService server = HttpUtils.getNetService(Urls.main);
        HashMap<String, String> params = new HashMap<>();
        // The logic name is lower-case "poleline", not the template name "poleLine".
        params.put("resLogicName", "poleline");
        params.put("GID", id);
        HttpUtils.post(server.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(params), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean result) {
                dismissDialog();
                // A result of "0" means success; any other code shows the server's info text
                // instead.
                if ("0".equals(result.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(result.getInfo());
                    // A success reply with an empty list shows a not-found toast and opens
                    // nothing.
                    if (list.isEmpty()) {
                        baseToast("未获取到杆路信息");
                    } else {
                        Intent intent = new Intent(PoleLineListActivity.this, PolelineLocationActivity.class);
                        // Only the first row is passed, under the key "data", unlike the pipe map
                        // screen, which gets "pipe", "id" and "selectid".
                        intent.putExtra("data", list.get(0));
                        startActivity(intent);
                    }
                } else {
                    baseToast(result.getInfo());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any transport failure shows a generic network-error toast, and the exception
                // details are not shown.
                dismissDialog();
                baseToast("网络异常");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected String getTemplateName() {
        return "poleLine";
    }
}
