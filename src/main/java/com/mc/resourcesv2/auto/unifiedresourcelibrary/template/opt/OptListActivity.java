/*
 * List screen for the opt template, gated by the route permission, with OptInfoActivity as its
 * next screen. Each row also gets a button that opens the cable section list, passing that row's
 * gid and name, so the user can move from a cable to its sections.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.opt.sect.OptSectListActivity;

import java.util.HashMap;

public class OptListActivity extends TemplateListActivity {

    @Override
    public Class<?> nextClass() {
        return OptInfoActivity.class;
    }

    @Override
    public void initPermission() {
        initPermission("route");
    }

    @Override
    public void setItemOther(View convertView, HashMap<String, Object> map) {
        // Makes the other area and its first button visible on every row, because every row in
        // this list offers the section link.
        convertView.findViewById(R.id.other).setVisibility(View.VISIBLE);
        TextView textView = convertView.findViewById(R.id.button_1);
        textView.setVisibility(View.VISIBLE);
        textView.setText("光缆段");
        textView.setOnClickListener(v -> {
            // The click wraps the row's gid as optId and its name as optName in a selectMap extra,
            // and sends showHistory as false.
            Intent intent = new Intent(OptListActivity.this, OptSectListActivity.class);
            HashMap<String, Object> selectMap = new HashMap<>();
            selectMap.put("optId", map.get("gid"));
            selectMap.put("optName", map.get("name"));
            intent.putExtra("selectMap", selectMap);
            intent.putExtra("showHistory", false);
            startActivity(intent);
        });
    }

    @Override
    protected String getTemplateName() {
        return "opt";
    }
}
