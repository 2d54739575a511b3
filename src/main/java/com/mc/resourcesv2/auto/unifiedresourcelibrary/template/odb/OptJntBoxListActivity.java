/*
 * Searchable list for the "optJntBox" template under the "ODB_Equt" permission, whose rows open
 * OptJntBoxInfoActivity. A drop-down on typeText picks name or code search. That label drives the
 * hint prompt and whether getRequestMap sends the typed text as "name" or "no". After the base
 * template loads, initTemplate resets a still-generated hint to the plain name prompt.
 * getRequestMap combines the base filter maps with paging, the user's database name and an
 * optional position filter.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odb;

import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class OptJntBoxListActivity extends TemplateListActivity {
    /**
     * Shows "名称" or "编码". getRequestMap uses this text to choose the search key.
     */
    private TextView typeText;
    /**
     * Created lazily on the first click, then reused.
     */
    private PopupDialog popupDialog;

    @Override
    public void initPermission() {
        initPermission("ODB_Equt");
    }

    @Override
    public void initView() {
        super.initView();

        // Shows the base layout's search-type area so this selector is reachable.
        searchType.setVisibility(View.VISIBLE);
        typeText = findViewById(R.id.type_text);
        typeText.setText("名称");
        typeText.setOnClickListener(v -> {
            if (popupDialog == null) {
                ArrayList list = new ArrayList<>();
                HashMap<String, String> map = new HashMap<>();
                map.put("text", "名称");
                list.add(map);
                map = new HashMap<>();
                map.put("text", "编码");
                list.add(map);

                popupDialog = new PopupDialog(this, list)
                        .setListener((pop, text) -> {
                            pop.dismiss();
                            // Item text is matched after removing spaces. Unmatched text leaves
                            // the label and the hint as they were.
                            switch (text.replace(" ", "")) {
                                case "名称":
                                    typeText.setText("名称");
                                    // searchText becomes the bare label. The hint is replaced only
                                    // while it equals the prompt built from the old searchText, so
                                    // a hint set elsewhere stays.
                                    if (nameEt.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
                                        searchText = "名称";
                                        nameEt.setHint(String.format("请输入%s进行查询", searchText));
                                    } else {
                                        searchText = "名称";
                                    }
                                    break;
                                case "编码":
                                    typeText.setText("编码");
                                    if (nameEt.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
                                        searchText = "编码";
                                        nameEt.setHint(String.format("请输入%s进行查询", searchText));
                                    } else {
                                        searchText = "编码";
                                    }
                                    break;
                            }
                        });
            }

            // Shows the list under the selector, offset left by the R.dimen.inc_dp_30 dimension.
            popupDialog.showAsDropDown(v, -(int) getResources().getDimension(R.dimen.inc_dp_30), 0);
        });
    }

    @Override
    public void initTemplate(HashMap<String, Object> response) {
        super.initTemplate(response);

        // Runs after the base load. If the hint is still the generated prompt, for example
        // searchText "X名称" with hint "请输入X名称进行查询", searchText becomes "名称" and the hint becomes
        // "请输入名称进行查询". A different hint leaves both unchanged.
        if (nameEt.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
            searchText = "名称";
            nameEt.setHint(String.format("请输入%s进行查询", searchText));
        }
    }

    @Override
    protected HashMap<String, Object> getRequestMap() {
        HashMap<String, Object> map = new HashMap<>();
        // Keys from onlySelectMap replace equal keys from selectMap, and the fixed entries below
        // replace both.
        map.putAll(selectMap);
        map.putAll(onlySelectMap);

        map.put("reqDb", ApplicationValue.getUserCodeName());
        map.put("code", code);
        map.put("type", type);
        // Only one of "name" or "no" is set, chosen by the current selector label.
        if (Objects.equals(typeText.getText().toString(), "名称")) {
            map.put("name", searchName);
        } else if (Objects.equals(typeText.getText().toString(), "编码")) {
            map.put("no", searchName);
        }

        map.put("pageNum", pageNumber);
        // Each request asks for 15 rows of page pageNumber.
        map.put("pageSize", 15);

        // The position keys are added only when selectId and selectTypeId are both non-null, and
        // they then override any from the merged maps.
        if (selectId != null && selectTypeId != null) {
            map.put("positId", selectId);
            map.put("positTypeId", selectTypeId);
        }
        return map;
    }

    @Override
    public Class<?> nextClass() {
        return OptJntBoxInfoActivity.class;
    }

    @Override
    protected String getTemplateName() {
        return "optJntBox";
    }
}
