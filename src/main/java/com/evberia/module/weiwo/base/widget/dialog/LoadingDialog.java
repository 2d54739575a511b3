/*
 * Centred loading dialog with one message line that is not cancelled by touching outside it. The
 * layout is set in the constructor, so setText works at once, even before show().
 */
package com.evberia.module.weiwo.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.evberia.module.weiwo.base.R;

public class LoadingDialog extends Dialog {

    private TextView waitText;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);

        setCanceledOnTouchOutside(false);

        getWindow().setGravity(Gravity.CENTER);

        this.setContentView(R.layout.dialog_loading_layout);

        waitText = (TextView) findViewById(R.id.tv_wait_dialog_text);
    }

    public void setText(CharSequence waitMsg) {
        waitText.setText(waitMsg);
    }

    public void setText(int resId) {
        waitText.setText(resId);
    }
}
