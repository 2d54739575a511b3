/*
 * Lists "pipeSect" template records, with PipeSectInfoActivity returned as the paired detail
 * screen. Each row gets one button that opens the tube list limited to that row. The permission
 * key and the template name are the same string.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.pipe.sect;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.pole.TubeListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.utils.StrUtils;

import java.util.HashMap;

public class PipeSectListActivity extends TemplateListActivity {
    @Override
    public Class<?> nextClass() {
        return PipeSectInfoActivity.class;
    }

    @Override
    public void initPermission() {
        initPermission("pipeSect");
    }

    @Override
    public void setItemOther(View view, HashMap<String, Object> item) {
        view.findViewById(R.id.other).setVisibility(View.VISIBLE);
        TextView button_1 = view.findViewById(R.id.button_1);
        button_1.setVisibility(View.VISIBLE);
        button_1.setText("管孔");
        button_1.setOnClickListener(v -> {
            // The tube list receives pipeSegment_Id as its select column and this row's gid as the
            // value, so only tubes linked to this section are asked for.
            Intent intent = new Intent(PipeSectListActivity.this, TubeListActivity.class);
            intent.putExtra("name", "tube");
            intent.putExtra("selectid", "pipeSegment_Id");
            intent.putExtra("id", StrUtils.getStr(item.get("gid")));
            intent.putExtra("isSelect", true);
            startActivity(intent);
        });
    }

    @Override
    protected String getTemplateName() {
        return "pipeSect";
    }
}
