/*
 * Configures the generic template list screen for ODF racks. initTemplate sets the title, type
 * key, search, detail and delete endpoints, and the search hint. nextClass makes
 * RackOdfInfoActivity the screen opened from this list.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary;

import android.os.Bundle;

import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf.RackOdfInfoActivity;
import com.mc.resourcesv2.utils.ImageUtils;

import java.util.HashMap;

public class GeneratorSubOdfListActivity extends TemplateListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTemplate(HashMap<String, Object> mapData) {
        // The icon is looked up from the lower-cased template name, so its case does not matter.
        itemImage = ImageUtils.getMipmapFormName(templateName.toLowerCase());
        title = "ODF";
        type = "rackOdf";
        url_select = "unionSearch/unionSearchPage";
        url_select_info = "unionSearch/unionSearchById";
        url_delete = "unionEqpApi/deleteUnionEqp";
        // The title is set just above, so the hint and screen title both read with "ODF".
        nameEt.setHint(String.format("请输入%s名称进行查询", title));
        setSdkTitle(String.format("%s列表", title));
    }

    @Override
    public Class<?> nextClass() {
        return RackOdfInfoActivity.class;
    }
}
