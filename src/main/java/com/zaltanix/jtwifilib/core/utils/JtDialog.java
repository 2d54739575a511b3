package com.zaltanix.jtwifilib.core.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog showing the given view in the given style; only its own buttons close it.
 */
public class JtDialog extends Dialog {

    public JtDialog(Context context, int themeResId, View view) {
        super(context, themeResId);
        setContentView(view);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
