package cn.cytenix.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dialog.DialogViewClickListener;

/**
 * 常用对话框
 */
public class MtDialogHelper {

    /**
     * 只有"确定"按钮、不能取消的提示框, 点击确定后执行 onConfirm
     */
    public static void showTipsNoCancelDialog(Context context, String message, final Runnable onConfirm) {
        ConfirmDialog dialog = new ConfirmDialog(context, false);
        dialog.title = "提示";
        dialog.setMessage(message, false);
        dialog.positiveText = "确定";
        dialog.setCancelable(false);
        dialog.setDialogViewClickButtonListener(new DialogViewClickListener() {
            @Override
            public void onPositiveClick(View view) {
                onConfirm.run();
            }
        });
        dialog.show();
    }

    /**
     * 单选对话框, 选项为 arrayId 的字符串数组。textView 的文字与某一项相同时该项为初始选中项,
     * 选中后该项文字写入 textView 再回调 callback。
     */
    public static SingleSelectDialog showSingleSelectDialogView(Context context, final TextView textView, int arrayId,
                                                                final SingleSelectDialog.SelectCallback callback) {
        String[] items = context.getResources().getStringArray(arrayId);
        int selectedIndex = -1;
        for (int i = 0; i < items.length; i++) {
            if (items[i].equals(textView.getText().toString())) {
                selectedIndex = i;
                break;
            }
        }
        SingleSelectDialog selectDialog = new SingleSelectDialog(context, null, items, selectedIndex);
        selectDialog.callback = new SingleSelectDialog.SelectCallback() {
            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onSelect(int index, String text) {
                textView.setText(text);
                if (callback != null) {
                    callback.onSelect(index, text);
                }
            }
        };
        selectDialog.dlg.show();
        return selectDialog;
    }
}
