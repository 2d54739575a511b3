/*
 * Checks whether the app may draw overlay windows. If it may not, it asks the user in a confirm
 * dialog and then opens the system or vendor settings screen where the permission is granted. On
 * 6.0 and above, checks and requests use a common path built on Settings.canDrawOverlays and
 * ACTION_MANAGE_OVERLAY_PERMISSION, both reached by reflection. Below 6.0, the vendor helper
 * matched by the StatsThread ROM tests is used. With no match there, the check falls back to the
 * common path and no request is made. Each request goes through showConfirmDialog, which keeps at
 * most one dialog in the dialog field and reports the user's choice to the given OnConfirmResult.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import app.core.AppLogger;

import rom.HuaweiPermission;
import rom.MeizuPermission;
import rom.MiuiPermission;
import rom.OppoPermission;
import rom.SampleTask;
import rom.StatsThread;

import cn.cytenix.ui.ConfirmDialog;

import dialog.DialogClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FloatPermissionManager {
    /**
     * volatile together with the double-checked lock in getInstance, so no thread can see a partly
     * built instance.
     */
    private static volatile FloatPermissionManager instance = null;
    private static final String TAG = "FloatWindowManager";
    /**
     * The dialog currently shown, if any. showConfirmDialog replaces it, and releaseContext clears
     * it so this process-wide singleton stops holding the Context the dialog was built with.
     */
    private ConfirmDialog dialog;
    private OnConfirmResult mOnConfirmResult;

    public interface OnConfirmResult {
        void confirmResult(boolean confirm);
    }


    /**
     * The lock is taken only while instance is still null. The second null check inside it stops
     * two threads from each creating one.
     */
    public static FloatPermissionManager getInstance() {
        if (instance == null) {
            synchronized (FloatPermissionManager.class) {
                if (instance == null) {
                    instance = new FloatPermissionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查是否有浮窗权限，没有则申请
     */
    public boolean checkFloatViewPermission(Context context) {
        // A false result means only that a request was started. The user grants the permission
        // later in settings, so a later call is needed to see the new state.
        if (checkPermission(context)) {
            return true;
        } else {
            applyPermission(context);
            return false;
        }
    }

    private void applyPermission(Context context) {
        // Below 6.0, a ROM that matches none of these tests gets no request at all.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //6.0 以下按 ROM 分别申请
            if (StatsThread.isMiui()) {
                miuiROMPermissionApply(context);
            } else if (StatsThread.isMeizu()) {
                meizuROMPermissionApply(context);
            } else if (StatsThread.isHuawei()) {
                huaweiROMPermissionApply(context);
            } else if (StatsThread.is360()) {
                ROM360PermissionApply(context);
            } else if (StatsThread.isOppo()) {
                oppoROMPermissionApply(context);
            }
        } else {
            // From 6.0 on, every ROM takes the common path, which still hands Meizu to the Meizu
            // helper.
            commonROMPermissionApply(context);
        }

    }

    /**
     * 6.0 以下按 ROM 分别检查，其余使用通用检查
     */
    private boolean checkPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (StatsThread.isMiui()) {
                return miuiPermissionCheck(context);
            } else if (StatsThread.isMeizu()) {
                return meizuPermissionCheck(context);
            } else if (StatsThread.isHuawei()) {
                return huaweiPermissionCheck(context);
            } else if (StatsThread.is360()) {
                return qikuPermissionCheck(context);
            } else if (StatsThread.isOppo()) {
                return oppoROMPermissionCheck(context);
            }
        }
        // Also reached below 6.0 when no vendor test matches. There it returns true for any
        // non-Meizu ROM, because canDrawOverlays is only queried on 6.0 and above.
        return commonROMPermissionCheck(context);

    }

    private void commonROMPermissionApply(final Context context) {
        // Meizu keeps its own request flow even on 6.0 and above.
        if (StatsThread.isMeizu()) {
            this.meizuROMPermissionApply(context);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showConfirmDialog(context, new OnConfirmResult() {
                @Override
                public void confirmResult(boolean confirm) {
                    if (confirm) {
                        try {
                            // Exceptions from the reflective lookup or from startActivity are
                            // logged here, so a failure does not escape the dialog's click
                            // handler.
                            commonROMPermissionApplyInternal(context);
                        } catch (Exception e) {
                            AppLogger.error(TAG, Log.getStackTraceString(e));
                        }
                    } else {
                        AppLogger.error(TAG, "user manually refuse OVERLAY_PERMISSION");
                    }
                }
            });
        }
    }

    public static void commonROMPermissionApplyInternal(Context context) {
        Class clazz = Settings.class;
        Field field = null;
        try {
            // A missing field raises NoSuchFieldException, and a missing settings screen makes
            // startActivity throw. Both land in the catch below.
            field = clazz.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");

            Intent intent = new Intent(field.get(null).toString());
            // NEW_TASK is required because context need not be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The package: URI narrows the settings screen to this app, for example
            // package:com.example.app.
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        } catch (Throwable e) {
            // Rethrows the original Throwable unchanged, even though this method declares no
            // checked exceptions.
            throw sneakyThrow(e);
        }

    }

    private boolean commonROMPermissionCheck(Context context) {
        // Meizu is checked by its own helper on every Android version.
        if (StatsThread.isMeizu()) {
            return meizuPermissionCheck(context);
        } else {
            // Defaults to true. That value is returned below 6.0 and also when the reflective call
            // fails.
            Boolean result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Class clazz = Settings.class;
                    Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    // canDrawOverlays is static, so invoke gets a null receiver. Its boolean
                    // result comes back boxed.
                    result = (Boolean) canDrawOverlays.invoke(null, context);
                } catch (Exception e) {
                    AppLogger.error(TAG, Log.getStackTraceString(e));
                }
            }
            return result;
        }

    }

    private boolean miuiPermissionCheck(Context context) {
        return MiuiPermission.checkFloatWindowPermission(context);
    }

    private void miuiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MiuiPermission.applyPermission(context);
                } else {
                    AppLogger.error(TAG, "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private boolean huaweiPermissionCheck(Context context) {
        return HuaweiPermission.checkFloatWindowPermission(context);
    }

    private void huaweiROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    HuaweiPermission.applyPermission(context);
                } else {
                    AppLogger.error(TAG, "ROM:huawei, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private boolean meizuPermissionCheck(Context context) {
        return MeizuPermission.checkFloatWindowPermission(context);
    }

    private void meizuROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    MeizuPermission.applyPermission(context);
                } else {
                    AppLogger.error(TAG, "ROM:meizu, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private void ROM360PermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    SampleTask.applyPermission(context);
                } else {
                    AppLogger.error(TAG, "ROM:360, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private boolean qikuPermissionCheck(Context context) { //360检测
        return SampleTask.checkFloatWindowPermission(context);
    }

    private void oppoROMPermissionApply(final Context context) {
        showConfirmDialog(context, new OnConfirmResult() {
            @Override
            public void confirmResult(boolean confirm) {
                if (confirm) {
                    OppoPermission.applyPermission(context);
                } else {
                    AppLogger.error(TAG, "ROM:miui, user manually refuse OVERLAY_PERMISSION");
                }
            }
        });
    }

    private boolean oppoROMPermissionCheck(Context context) {
        return OppoPermission.checkFloatWindowPermission(context);
    }

    /**
     * 提示框确定监听
     */
    private void showConfirmDialog(Context context, OnConfirmResult confirmResult) {
        // Every ROM-specific request shows this same fixed explanation message.
        showConfirmDialog(context, "我们需要获取您的悬浮窗权限，用于展示视频加载效果，拒绝将无法展示视频加载效果。", confirmResult);
    }

    private void showConfirmDialog(Context context, String message, OnConfirmResult confirmResult) {
        // A dialog still on screen from an earlier request is dismissed first, so only the newest
        // request's buttons stay reachable.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new ConfirmDialog(context);
        dialog.title = "提示";
        dialog.setCancelable(true);
        dialog.setMessage(message);
        dialog.okText = "现在去开启";
        dialog.cancelText = "暂不开启";
        // Cancel reports false and OK reports true, while the custom button reports nothing. Each
        // of the three then dismisses and drops the dialog.
        dialog.clickListener = new DialogClickListener() {
            @Override
            public void OnCancelClickListener(View v) {
                confirmResult.confirmResult(false);
                releaseContext();
            }

            @Override
            public void OnCustomClickListener(View v) {
                releaseContext();
            }

            @Override
            public void OnOKClickListener(View v) {
                confirmResult.confirmResult(true);
                releaseContext();
            }
        };
        dialog.show();
    }

    /**
     * Dismisses the dialog only if it is showing, then clears the field, so this also works when
     * the dialog is already hidden or null.
     */
    private void releaseContext() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog != null) {
            dialog = null;
        }
    }

    public OnConfirmResult getmOnConfirmResult() {
        return mOnConfirmResult;
    }

    public void setmOnConfirmResult(OnConfirmResult onConfirmResult) {
        mOnConfirmResult = onConfirmResult;
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where this is called, and the cast is erased. So a
        // checked Throwable passes through without being wrapped, and the RuntimeException return
        // type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
