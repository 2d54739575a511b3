/*
 * Processes network reply messages before handing them to the base handler's callback, and must be
 * created on the UI thread. dispatchMessage first sends a copy saying that the request has
 * started. It then parses msg.obj as JSON, setting arg2 from "success" and obj from "result", and
 * acts on arg2 with toasts, broadcasts or a login screen. Last, it routes the message by arg1: 0
 * delivers the reply, and 1 sends a separate timeout message. Every delivery goes through
 * dispatchSafely, which drops it once the Activity is finishing.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.cytenix.dubhe.R;
import cn.cytenix.util.AbstractBeLoggedOut;
import cn.cytenix.util.MtHttpClient;
import cn.cytenix.util.NetWorkInterceptor;

import java.lang.reflect.Constructor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 此Handler必须在UI线程中创建
 * 才能操作Ui相关控件
 * */

public class MessageHandler extends CallbackHandler {

    public Context context;
    public NetWorkInterceptor interceptor;

    /**
     * When false, a timeout is only logged instead of shown as a toast.
     */
    public boolean showTimeoutToast = true;

    /**
     * Gates the toasts for codes 0, 3, 4 and 5; a toast it blocks leaves the message unhandled, so
     * showAllErrorTips may still show one.
     */
    public boolean showErrorToast = true;

    /**
     * Read from a resource in the constructor; when true, any code other than 1 that no toast
     * handled shows the text from extractResultString.
     */
    public boolean showAllErrorTips = false;

    public MessageHandler(Handler.Callback callback, Context context) {
        super(callback);
        this.context = context;
        this.context.getResources().getString(R.string.loadfinish);
        showAllErrorTips = this.context.getResources().getBoolean(R.bool.isShowAllErrorTips);
        // interceptor is still null here, so the helper gets null together with the context.
        bindInterceptor(context);
    }

    public final void bindInterceptor(Context context) {
        interceptor = InterceptorHelper.createInterceptor(interceptor, context);
    }

    /**
     * 通知掉线
     */
    public final void sendDropLineBroadcast() {
        try {
            // setPackage limits the broadcast to this app's own receivers.
            Intent intent = new Intent("cn.cytenix.drop_line");
            intent.setPackage(this.context.getPackageName());
            intent.putExtra("packageName", context.getPackageName());
            this.context.sendBroadcast(intent);
        } catch (Exception ex) {
            AppLogger.exception("awen", "", ex);
        }
    }

    @Override
    public void dispatchMessage(Message msg) {
        if (msg == null) {
            AppLogger.info("awen", "msg is null");
            return;
        }

        // Messages with what -1 or -2 stop here, before even the start notice is sent.
        if (msg.what == -1) {
            return;
        }
        if (msg.what == -2) {
            return;
        }

        // 分发一个新消息通知该请求发起了
        Message messageFire = this.obtainMessage();
        if (msg.getData() != null) {
            messageFire.setData(msg.getData());
        }
        // The start notice keeps the request's data bundle and shifts what by 1000001, so what 7
        // arrives as 1000008.
        messageFire.what = msg.what + 1000001;
        dispatchSafely(messageFire);

        if (msg.obj == null) {
            // With no body, arg2 becomes 5, which the arg1 switch below routes as a failure.
            msg.arg2 = 5;
        } else {
            JSONObject jsonObject = null;
            if (msg.obj instanceof JSONObject) {
                jsonObject = (JSONObject) msg.obj;
            } else {
                try {
                    jsonObject = new JSONObject(msg.obj.toString());
                } catch (JSONException ex) {
                    AppLogger.error("awen", Log.getStackTraceString(ex));
                    jsonObject = new JSONObject();
                }
            }

            // 记录此标识表示,是否有处理返回信息,如果没有处理,可能需要弹出一个统一的信息框让用户看见
            boolean isMessageHandled = false;

            // A missing "success" or "result" key throws here, as does the empty object left by a
            // parse failure; the catch then sets arg2 to 5. For example,
            // {"success":"3","result":"bad"} gives arg2 3 and obj "bad".
            try {
                // 读取返回的“success”字段
                msg.arg2 = ValueConverter.toInt(jsonObject.getString("success"));
                // 读取返回的“result”字段
                msg.obj = jsonObject.getString("result");

                // Every case except 1 and the default keeps obj as the result string, which is the
                // text the toasts show.
                switch (msg.arg2) {
                    case 66:
                        // This opens the login screen only when context is an Activity.
                        handleLoggedOut();
                        break;
                    case 0:
                        if (showErrorToast) {
                            Toast.makeText(context, R.string.http_msg_arg2_pass_error, Toast.LENGTH_LONG).show();
                            isMessageHandled = true;
                        }
                        break;
                    // 请求成功,把JSONObject传给UI处理
                    case 1:
                        msg.obj = jsonObject;
                        break;
                    // Session已经过期,发送广播通知
                    case 2:
                        sendSessionInvalidBroadcast(msg);
                        break;
                    case 3:
                        isMessageHandled = showMessageToast(msg, isMessageHandled);
                        break;
                    case 4:
                    case 5:
                        if (showErrorToast) {
                            Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                            isMessageHandled = true;
                        }
                        break;
                    // Unknown codes get the whole JSON object in obj and are passed on to the
                    // interceptor.
                    default:
                        msg.obj = jsonObject;
                        if (interceptor != null) {
                            interceptor.onDispatchMessage(this, context, msg);
                        }
                        break;
                }

                //额外增加 上传错误代码 方式进行掉线处理
                if (interceptor != null) {
                    if (interceptor.onHandlerMessageErrorCodeIsDropLine(this, context, msg, msg.arg2)) {
                        sendDropLineBroadcast();
                    }
                } else {
                    if (msg.arg2 == 15 || msg.arg2 == 10) {
                        //通知掉线
                        sendDropLineBroadcast();
                    }
                }
            } catch (Exception ex) {
                AppLogger.exception("awen", "", ex);
                msg.arg2 = 5;
            }

            // This is a fallback, so a code that already showed a toast does not show a second
            // one.
            if (showAllErrorTips
                    && (!isMessageHandled) && msg.arg2 != 1) {
                String errTips = MtHttpClient.extractResultString(msg);
                if (!TextUtils.isEmpty(errTips)) {
                    Toast.makeText(context, errTips, Toast.LENGTH_SHORT).show();
                }
            }

        }

        // Replies with no body reach this switch too; arg1 values other than 0 and 1 deliver
        // nothing beyond the start notice.
        switch (msg.arg1) {
            case 0:
                switch (msg.arg2) {
                    // 错误码,作为失败消息分发
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                        if (msg.arg2 == 2) {
                            MtHttpClient.extractResultString(msg);
                        } else {
                            MtHttpClient.extractResultString(msg);
                        }
                        // Failures reach the callback with what shifted by 1000003, so what 7 with
                        // arg2 3 arrives as 1000010.
                        msg.what += 1000003;
                        dispatchSafely(msg);
                        break;
                    default:
                        dispatchSafely(msg);
                }


                break;
            case 1:
                // For a timeout, the callback gets only a new message with what + 1000002 and the
                // request data, and the original reply is not delivered.
                Message messageTimeOut = this.obtainMessage();
                if (msg.getData() != null) {
                    messageTimeOut.setData(msg.getData());
                }
                messageTimeOut.what = msg.what + 1000002;
                dispatchSafely(messageTimeOut);
                if (showTimeoutToast) {
                    Toast.makeText(context, R.string.network_timeout, Toast.LENGTH_LONG).show();
                } else {
                    AppLogger.info("awen", context.getString(R.string.network_timeout));
                }

                break;
            default:
                break;
        }
    }

    /**
     * Session过期 单独出来
     *
     * @param msg
     */
    public final void sendSessionInvalidBroadcast(Message msg) {
        //获取重登录信息
        String reloginInfo = null;
        try {
            if (msg.getData() != null) {
                // If reading the cookie fails, it stays null and the broadcast below still goes
                // out.
                reloginInfo = ValueConverter.toStringSafe(msg.getData().get("cookie"));
            }
        } catch (Exception ex) {
            AppLogger.exception("awen", "", ex);
        }
        //通知Session失效
        try {
            Intent intent = new Intent("cn.cytenix.session_invalid");
            intent.setPackage(this.context.getPackageName());
            intent.putExtra("packageName", context.getPackageName());
            // Bundle.getInt gives 0 when there is no "server" key.
            intent.putExtra("server", msg.getData().getInt("server"));
            intent.putExtra("cookie", reloginInfo);
            this.context.sendBroadcast(intent);
        } catch (Exception ex) {
            AppLogger.exception("awen", "", ex);
        }
    }

    /**
     * Returns true when a toast was shown and otherwise returns the flag it was given, unchanged.
     */
    public final boolean showMessageToast(Message msg, boolean isMessageHandled) {
        if (showErrorToast) {
            Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
            isMessageHandled = true;
        }
        return isMessageHandled;
    }

    public final void handleLoggedOut() {
        if (context instanceof Activity) {
            try {
                // The class named in the resource must have a constructor taking a Context and
                // must extend AbstractBeLoggedOut; any failure is logged and no screen opens.
                Class<?> classUrlMapper = Class.forName(this.context.getResources().getString(R.string.beloggedoutclass));
                Constructor<?> cons = classUrlMapper.getDeclaredConstructor(Context.class);
                cons.setAccessible(true);
                AbstractBeLoggedOut beLoggedOut = (AbstractBeLoggedOut) cons.newInstance(context);
                Class<?> loginClass = beLoggedOut.getLoginClass();

                if (loginClass != null) {
                    Intent intent = new Intent(context, loginClass);
                    context.startActivity(intent);
                }

            } catch (Exception ex) {
                AppLogger.exception("awen", "", ex);
            }
        }
    }

    // 安全的执行，如果UI已经关闭，则不执行
    public void dispatchSafely(Message msg) {
        try {
            // Only an Activity context can be checked; any other context always delivers.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    AppLogger.info("awen", "Activity is no running,cancel callback!");
                    return;
                }
            }
            // Exceptions thrown by the callback are caught and logged, so they do not reach the
            // message loop.
            super.dispatchMessage(msg);
        } catch (Exception ex) {
            AppLogger.error("awen", Log.getStackTraceString(ex));
        }
    }
}
