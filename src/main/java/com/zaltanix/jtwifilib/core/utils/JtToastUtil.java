package com.zaltanix.jtwifilib.core.utils;

import android.content.Context;
import android.widget.Toast;

public class JtToastUtil {

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
