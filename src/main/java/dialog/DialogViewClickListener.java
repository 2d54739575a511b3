package dialog;

import android.view.View;

/**
 * ConfirmDialog 按钮的点击回调, 按需覆写。各按钮的方法有多个名称, 对话框会调用该按钮的每个名称:
 * 右侧确定按钮 onPositiveClick / onConfirmClick / onClick, 左侧取消按钮 onNegativeClick / onCloseClick,
 * 中间按钮 onIgnoreClick。
 */
public abstract class DialogViewClickListener {
    public void onPositiveClick(View view) {
    }

    public void onConfirmClick(View view) {
    }

    public void onClick(View view) {
    }

    public void onNegativeClick(View view) {
    }

    public void onCloseClick(View view) {
    }

    public void onIgnoreClick(View view) {
    }
}
