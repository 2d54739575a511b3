/*
 * TemplateListActivity set up for ODF records. initTemplate sets the title, type and the search,
 * detail and delete endpoints, and nextClass makes entries open RackOdfInfoActivity.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Bundle;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf.RackOdfInfoActivity;

import java.util.HashMap;

public class FangzhidianSubOdfListActivity extends TemplateListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTemplate(HashMap<String, Object> intentBundle) {
        title = "ODF";
        type = "rackOdfPosit";
        url_select = "unionSearch/unionSearchPage";
        url_select_info = "unionSearch/unionSearchById";
        url_delete = "unionEqpApi/deleteUnionEqp";
        // The hint and screen title are both formatted from title, so title must be assigned
        // before these calls.
        nameEt.setHint(String.format("请输入%s名称进行查询",title));
        setSdkTitle(String.format("%s信息",title));
    }

    @Override
    public Class<?> nextClass() {
        return RackOdfInfoActivity.class;
    }
}
