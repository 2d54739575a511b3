/*
 * Lists ODF racks page by page for the rack type passed in selectMap, and opens
 * RackOdfInfoActivity for a chosen item. A label switches the text search between name and code.
 * getRequestMap builds each query from selectMap first, then onlySelectMap (whose keys win on
 * clashes), then the user database, code, type, page number and a fixed page size of 15. The
 * label's current text decides whether searchName is sent as name or as no. Passive racks lose
 * insert and delete permission.
 */
package com.mc.resourcesv2.auto.unifiedresourcelibrary.template.odf;

import android.view.View;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.auto.unifiedresourcelibrary.template.base.TemplateListActivity;
import com.mc.resourcesv2.utils.ApplicationValue;
import com.mc.resourcesv2.utils.view.PopupDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class RackOdfListActivity extends TemplateListActivity {

    private TextView typeText;
    private PopupDialog popupDialog;

    @Override
    protected String getTemplateName() {
        return "rackOdf";
    }

    @Override
    public void initPermission() {
        initPermission("ODF_Equt");
        if ("passive".equals(ApplicationValue.convertOdfTypeId(selectMap.get("rackTypeId")))) {
            deletePermissions = false;
            insertPermissions = false;
        }
    }

    @Override
    public Class<?> nextClass() {
        return RackOdfInfoActivity.class;
    }

    @Override
    protected HashMap<String, Object> getRequestMap() {
        HashMap<String, Object> realMap = new HashMap<>();
        realMap.putAll(selectMap);
        realMap.putAll(onlySelectMap);
        realMap.put("reqDb", ApplicationValue.getUserCodeName());
        realMap.put("code", code);
        realMap.put("type", type);
        // Any label text other than these two sends no search field.
        if (Objects.equals(typeText.getText().toString(), "名称")) {
            realMap.put("name", searchName);
        } else if (Objects.equals(typeText.getText().toString(), "编码")) {
            realMap.put("no", searchName);
        }
        realMap.put("pageNum", pageNumber);
        realMap.put("pageSize", 15);
        // The position filter is added only when both the id and the type are set.
        if (selectId != null && selectTypeId != null) {
            realMap.put("positId", selectId);
            realMap.put("positTypeId", selectTypeId);
        }
        return realMap;
    }

    @Override
    public void initView() {
        super.initView();
        searchType.setVisibility(View.VISIBLE);
        typeText = findViewById(R.id.type_text);
        typeText.setText("名称");
        typeText.setOnClickListener(view -> {
            // The popup is built on the first tap and reused after that.
            if (popupDialog == null) {
                ArrayList<HashMap<String, Object>> options = new ArrayList<>();
                HashMap<String, Object> optionMap = new HashMap<>();
                optionMap.put("text", "名称");
                options.add(optionMap);
                HashMap<String, Object> optionMap2 = new HashMap<>();
                optionMap2.put("text", "编码");
                options.add(optionMap2);
                popupDialog = new PopupDialog(this, options).setListener((popupWindow, option) -> {
                    popupWindow.dismiss();
                    // Spaces are stripped from the option text before it is matched.
                    switch (option.replace(" ", "")) {
                        case "名称":
                            typeText.setText("名称");
                            // The hint is replaced only while it still shows the default prompt
                            // for the old searchText, so a different hint is kept; searchText
                            // changes either way. With title T and the hint still built from
                            // "T名称", choosing code sets the hint from "T编码".
                            if (nameEt.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
                                searchText = title + "名称";
                                nameEt.setHint(String.format("请输入%s进行查询", searchText));
                            } else {
                                searchText = title + "名称";
                            }
                            break;
                        case "编码":
                            typeText.setText("编码");
                            if (nameEt.getHint().toString().equals(String.format("请输入%s进行查询", searchText))) {
                                searchText = title + "编码";
                                nameEt.setHint(String.format("请输入%s进行查询", searchText));
                            } else {
                                searchText = title + "编码";
                            }
                            break;
                        default:
                            break;
                    }
                });
            }
            // The popup opens under the label, shifted left by the inc_dp_30 dimension.
            popupDialog.showAsDropDown(view, -(int) getResources().getDimension(R.dimen.inc_dp_30), 0);
        });
    }
}
