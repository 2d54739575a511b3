package dialog;

import android.view.View;

/**
 * ConfirmDialog 按钮的点击回调接口, 方法均有空的默认实现。各按钮的方法有多个名称, 对话框会调用该按钮的每个名称:
 * 右侧确定按钮 onConfirm / onRightClick / onConfirmClick / OnOKClickListener,
 * 左侧取消按钮 onCancel / onLeftClick / OnCancelClickListener,
 * 中间按钮 onNeutral / onNeutralClick / OnCustomClickListener。
 * 确定按钮按下、抬起时另调用 onPressed / onReleased。
 */
public interface DialogClickListener {
    default void onConfirm(View v) {
    }

    default void onRightClick(View v) {
    }

    default void onConfirmClick(View v) {
    }

    default void OnOKClickListener(View v) {
    }

    default void onCancel(View v) {
    }

    default void onLeftClick(View v) {
    }

    default void OnCancelClickListener(View v) {
    }

    default void onNeutral(View v) {
    }

    default void onNeutralClick(View v) {
    }

    default void OnCustomClickListener(View v) {
    }

    default void onPressed(View v) {
    }

    default void onReleased(View v) {
    }
}
