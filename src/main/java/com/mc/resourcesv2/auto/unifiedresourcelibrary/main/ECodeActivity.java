package com.mc.resourcesv2.auto.unifiedresourcelibrary.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mc.resourcesv2.code.activity.CaptureNewActivity;
import com.mc.resourcesv2.utils.StrUtils;

/**
 * The resource form (TestActivity) with its electronic code: the form's "rfid" field shows the
 * code of the label on the resource and gets a scan button beside it that fills it from the QR
 * scanner. A user who may not edit the resource may still bind a new code to it: after a scan
 * the save button appears and isWQX is set, so that the save sends only the code
 * ("onlyUpdateRfid").
 */
public class ECodeActivity extends TestActivity {

    /** Request code of the QR scanner, which answers with result code 2 and extra "note". */
    private static final int REQUEST_SCAN_CODE = 1001;
    private static final String CODE_KEY = "rfid";

    @Override
    public void Custom_View() {
        super.Custom_View();
        EditText codeEdit = getCodeEdit();
        if (codeEdit == null || !(codeEdit.getParent() instanceof ViewGroup)) {
            return;
        }
        TextView scan = new TextView(this);
        scan.setText("扫码");
        scan.setPadding(24, 0, 24, 0);
        scan.setOnClickListener(v -> startActivityForResult(new Intent(this, CaptureNewActivity.class), REQUEST_SCAN_CODE));
        ((ViewGroup) codeEdit.getParent()).addView(scan);
    }

    /** Shows the code of a saved resource in the "rfid" field. */
    @Override
    public void setRfidEdit() {
        EditText codeEdit = getCodeEdit();
        if (codeEdit != null && mapData != null && mapData.get(CODE_KEY) != null) {
            codeEdit.setText(StrUtils.getStr(mapData.get(CODE_KEY)));
        }
    }

    /** With only the code to save, the fields are not collected, so the code is put in by hand. */
    @Override
    public void Custom_View_In_Id() {
        super.Custom_View_In_Id();
        EditText codeEdit = getCodeEdit();
        if (isWQX && codeEdit != null && mapData != null) {
            mapData.put(CODE_KEY, codeEdit.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SCAN_CODE || resultCode != 2 || data == null) {
            return;
        }
        EditText codeEdit = getCodeEdit();
        String code = data.getStringExtra("note");
        if (codeEdit == null || code == null || code.isEmpty()) {
            return;
        }
        codeEdit.setText(code);
        // A saved resource the user may not edit: only the code may be saved.
        if (isUpdate && !isViUpdateButton && mapData != null) {
            isWQX = true;
            btn_save.setVisibility(View.VISIBLE);
        }
    }

    private EditText getCodeEdit() {
        return editMap == null ? null : editMap.get(CODE_KEY);
    }
}
