/*
 * Lists "pipeLine" template records and adds three buttons to each row. The first two open the
 * pipe segment and well lists for that row's gid, and the third fetches the pipe record from the
 * server and opens a map screen with it. nextClass returns PipeLineInfoActivity as the paired
 * detail screen. The permission key and the template name are the same string, so change them
 * together.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.line;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.map.PipelineGaodeDingweiActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.PipeSegmentListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.WellListActivity;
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

public class PipeLineListActivity extends TemplateListActivity {

    @Override
    public Class<?> nextClass() {
        return PipeLineInfoActivity.class;
    }

    @Override
    public void initPermission() {
        initPermission("pipeLine");
    }

    @Override
    public void setItemOther(View view, HashMap<String, Object> item) {
        // Shows the container that holds the row buttons before each button is made visible and
        // labelled.
        view.findViewById(R.id.other).setVisibility(View.VISIBLE);
        TextView button_1 = view.findViewById(R.id.button_1);
        button_1.setVisibility(View.VISIBLE);
        button_1.setText("管道段");
        // The lambda captures this row's item, so each button acts on the gid of the row it was
        // bound to, even when rows are rebound.
        button_1.setOnClickListener(v -> {
            Intent intent = new Intent(PipeLineListActivity.this, PipeSegmentListActivity.class);
            intent.putExtra("name", "pipeSegment");
            // selectid and id form a column/value pair that the child list receives, tying its
            // pipe_Id column to this row's gid.
            intent.putExtra("selectid", "pipe_Id");
            intent.putExtra("id", StrUtils.getStr(item.get("gid")));
            intent.putExtra("isSelect", true);
            startActivity(intent);
        });
        TextView button_2 = view.findViewById(R.id.button_2);
        button_2.setVisibility(View.VISIBLE);
        button_2.setText("井");
        button_2.setOnClickListener(v -> {
            Intent intent = new Intent(PipeLineListActivity.this, WellListActivity.class);
            intent.putExtra("name", "well");
            // Same pipe_Id link as the segment button, with the well list as the target.
            intent.putExtra("selectid", "pipe_Id");
            intent.putExtra("id", StrUtils.getStr(item.get("gid")));
            intent.putExtra("isSelect", true);
            startActivity(intent);
        });
        TextView button_3 = view.findViewById(R.id.button_3);
        button_3.setVisibility(View.VISIBLE);
        button_3.setText("定位");
        // Locating does not use the row map directly: it fetches the record again by gid, and the
        // map screen is only opened after the server replies.
        button_3.setOnClickListener(v -> getOldPipeLine(StrUtils.getStr(item.get("gid"))));
    }

    /**
     * Posts a getCommonData request for one pipe record by GID and opens the map screen on
     * success. The dialog shown here is dismissed in both onNext and onError, so every outcome
     * that reaches those callbacks clears it.
     */
    private void getOldPipeLine(String id) {
        showDialog();
        NetService server = HttpUtils.getNetService(Urls.main);
        HashMap<String, String> params = new HashMap<>();
        // The logic name is "pipe", not the template name "pipeLine".
        params.put("resLogicName", "pipe");
        params.put("GID", id);
        HttpUtils.post(server.universalPost("rm!getCommonData.interface", GsonUtils.jsonRequest(params), ApplicationValue.UID), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean result) {
                dismissDialog();
                // A result of "0" means success; any other code shows the server's info text as
                // the toast.
                if ("0".equals(result.getResult())) {
                    ArrayList<HashMap<String, Object>> list = GsonUtils.jsonToList(result.getInfo());
                    if (list.isEmpty()) {
                        baseToast("未获取到管道信息");
                    } else {
                        Intent intent = new Intent(PipeLineListActivity.this, PipelineGaodeDingweiActivity.class);
                        intent.putExtra("selectid", "pipe_Id");
                        // Only the first returned row is used. The response key is upper-case GID,
                        // unlike the lower-case gid read from list items.
                        intent.putExtra("id", StrUtils.getStr(list.get(0).get("GID")));
                        // The whole row map goes in as an extra, which putExtra accepts because
                        // HashMap is Serializable.
                        intent.putExtra("pipe", list.get(0));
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
        return "pipeLine";
    }
}
