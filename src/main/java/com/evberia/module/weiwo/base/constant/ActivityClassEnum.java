package com.evberia.module.weiwo.base.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 跨模块启动的页面类名，按类名反射启动，免去模块之间的直接依赖
 */
public enum ActivityClassEnum {
    WeiWoLoginActivity_Class("com.evberia.module.weiwo.login.actvity.WeiWoLoginActivity"),
    WeiWoMainActivity_Class("com.evberia.module.weiwo.main.activity.WeiWoMainActivity");

    private final String clazzName;

    ActivityClassEnum(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getClazzName() {
        return clazzName;
    }

    /**
     * 按类名启动页面，bundle 可为 null
     */
    public static void startActivityClass(Context context, String clazzName, Bundle bundle) throws ClassNotFoundException {
        Intent intent = new Intent(context, Class.forName(clazzName));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
