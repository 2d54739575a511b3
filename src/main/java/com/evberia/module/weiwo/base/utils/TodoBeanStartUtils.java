package com.evberia.module.weiwo.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evberia.module.weiwo.base.bean.TodoBean;
import com.evberia.module.weiwo.base.commonActivity.HttpUrlActivity;

/**
 * 打开待办：在 HttpUrlActivity 里加载待办的处理页面
 */
public class TodoBeanStartUtils {

    public static void startTodoBean(Context context, TodoBean todoBean) {
        if (todoBean == null) {
            return;
        }
        Intent intent = new Intent(context, HttpUrlActivity.class);
        intent.putExtra("todo", todoBean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
