package com.obvibex.oss2.hook;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * Lets the module start its activities when the host's manifest does not declare them (the module
 * runs inside a host app): a start of an undeclared activity of this package is sent to the
 * declared stand-in activity instead, carrying the real intent, and the real intent is put back
 * when the system launches the stand-in. Starts of declared activities pass unchanged. Where the
 * platform's internals cannot be reached (another Android release, a test runtime), nothing is
 * installed and every start goes its normal way.
 */
public class HookActivityHelper {

    private static final String TAG = "HookActivityHelper";
    private static final String EXTRA_TARGET_INTENT = "hook_target_intent";
    /** ActivityThread.H message codes: LAUNCH_ACTIVITY before Android 9, EXECUTE_TRANSACTION after. */
    private static final int LAUNCH_ACTIVITY = 100;
    private static final int EXECUTE_TRANSACTION = 159;

    public static void hookActivity(Context context, String stubActivityName) {
        try {
            hookStart(context.getApplicationContext(), stubActivityName);
            hookLaunch();
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "activity start hook not installed: " + e);
        }
    }

    /** Wraps the activity manager client so that startActivity sees redirect() first. */
    private static void hookStart(Context context, String stubActivityName) throws Exception {
        Object singleton;
        Class<?> managerInterface;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            singleton = field(Class.forName("android.app.ActivityTaskManager"), "IActivityTaskManagerSingleton").get(null);
            managerInterface = Class.forName("android.app.IActivityTaskManager");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            singleton = field(ActivityManager.class, "IActivityManagerSingleton").get(null);
            managerInterface = Class.forName("android.app.IActivityManager");
        } else {
            singleton = field(Class.forName("android.app.ActivityManagerNative"), "gDefault").get(null);
            managerInterface = Class.forName("android.app.IActivityManager");
        }
        Class<?> singletonClass = Class.forName("android.util.Singleton");
        Method get = singletonClass.getDeclaredMethod("get");
        get.setAccessible(true);
        final Object manager = get.invoke(singleton);
        if (manager == null || !managerInterface.isInstance(manager)) {
            return;
        }
        Object proxy = Proxy.newProxyInstance(managerInterface.getClassLoader(), new Class<?>[]{managerInterface},
                (p, method, args) -> {
                    if ("startActivity".equals(method.getName()) && args != null) {
                        for (int i = 0; i < args.length; i++) {
                            if (args[i] instanceof Intent) {
                                args[i] = redirect(context, (Intent) args[i], stubActivityName);
                                break;
                            }
                        }
                    }
                    try {
                        return method.invoke(manager, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
        field(singletonClass, "mInstance").set(singleton, proxy);
    }

    /** The intent itself, or one for the stand-in that carries it when its activity is undeclared. */
    private static Intent redirect(Context context, Intent intent, String stubActivityName) {
        ComponentName component = intent.getComponent();
        if (component == null || !context.getPackageName().equals(component.getPackageName())) {
            return intent;
        }
        try {
            context.getPackageManager().getActivityInfo(component, 0);
            return intent;
        } catch (PackageManager.NameNotFoundException undeclared) {
            Intent stub = new Intent();
            stub.setComponent(new ComponentName(context.getPackageName(), stubActivityName));
            stub.setFlags(intent.getFlags());
            stub.putExtra(EXTRA_TARGET_INTENT, intent);
            return stub;
        }
    }

    /** Chains a callback in front of ActivityThread's handler that puts the real intent back. */
    private static void hookLaunch() throws Exception {
        Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getDeclaredMethod("currentActivityThread").invoke(null);
        if (activityThread == null) {
            return;
        }
        Handler handler = (Handler) field(activityThreadClass, "mH").get(activityThread);
        Field callbackField = field(Handler.class, "mCallback");
        final Handler.Callback previous = (Handler.Callback) callbackField.get(handler);
        callbackField.set(handler, (Handler.Callback) msg -> {
            restore(msg);
            return previous != null && previous.handleMessage(msg);
        });
    }

    private static void restore(Message msg) {
        try {
            if (msg.what == LAUNCH_ACTIVITY) {
                restoreIntent(msg.obj, "intent");
            } else if (msg.what == EXECUTE_TRANSACTION && msg.obj != null) {
                for (String name : new String[]{"mActivityCallbacks", "mTransactionItems"}) {
                    List<?> items = (List<?>) fieldOrNull(msg.obj.getClass(), name, msg.obj);
                    if (items == null) continue;
                    for (Object item : items) {
                        if (item != null && item.getClass().getName().endsWith("LaunchActivityItem")) {
                            restoreIntent(item, "mIntent");
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "launch not restored: " + e);
        }
    }

    private static void restoreIntent(Object holder, String fieldName) throws Exception {
        Field f = field(holder.getClass(), fieldName);
        Intent stub = (Intent) f.get(holder);
        if (stub == null || !stub.hasExtra(EXTRA_TARGET_INTENT)) {
            return;
        }
        stub.setExtrasClassLoader(HookActivityHelper.class.getClassLoader());
        Intent target = stub.getParcelableExtra(EXTRA_TARGET_INTENT);
        if (target != null) {
            f.set(holder, target);
        }
    }

    private static Object fieldOrNull(Class<?> type, String name, Object owner) throws IllegalAccessException {
        try {
            return field(type, name).get(owner);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The named field of the class or of one of its superclasses, made accessible. */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
