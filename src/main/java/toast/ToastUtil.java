package toast;

import android.content.Context;
import android.widget.TextView;

import cn.cytenix.ui.MtDialogHelper;
import cn.cytenix.ui.SingleSelectDialog;
import cn.cytenix.ui.ToastHelper;

/**
 * 提示工具: 短提示(ToastHelper)和以字符串数组为选项的单选对话框(MtDialogHelper)。
 */
public class ToastUtil {

    public static void show(Context context, String message) {
        ToastHelper.showToast(context, message);
    }

    public static void showToast(Context context, String message) {
        ToastHelper.showToast(context, message);
    }

    /**
     * 显示单选对话框, 选项为 arrayId 的字符串数组, 初始不选中任何项
     */
    public static SingleSelectDialog showSingleSelectDialog(Context context, int arrayId, SingleSelectDialog.SelectCallback callback) {
        return MtDialogHelper.showSingleSelectDialogView(context, new TextView(context), arrayId, callback);
    }

    public static void showChooseDialog(Context context, int arrayId, SingleSelectDialog.SelectCallback callback) {
        showSingleSelectDialog(context, arrayId, callback);
    }
}
