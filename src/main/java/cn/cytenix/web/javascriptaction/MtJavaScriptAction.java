/*
 * Adds helpers shared by the concrete actions: a reply that echoes the request, ways to send
 * replies and script back through the web callback, an optional waiting dialog, and optional
 * event-bus registration tied to onStart and onDestroy. setRequestParam also parses the request's
 * eventValue JSON into a navigation-bar bean, and the bar getters read that bean, so they work
 * only after a request has been set. runOnUiThread reports true, inherited from
 * BaseJavaScriptActionUIThread.
 */
package cn.cytenix.web.javascriptaction;

import cn.cytenix.ui.ProgressDialogHelper;
import cn.cytenix.web.bean.NavigationBarParamListBean;

import com.google.gson.Gson;

import java.util.List;

import app.files.FileUtilsHelper;

import web.hybrid.HybridEventData;
import web.hybrid.HybridResponse;

import org.json.JSONObject;

public abstract class MtJavaScriptAction extends BaseJavaScriptActionUIThread {
    /**
     * Param keys that buildWebResponseMessageForH5 copies from the request into the reply.
     */
    public static final String NAME = "name";
    public static final String UUID = "uuid";
    private ProgressDialogHelper pbWating;
    private NavigationBarParamListBean paramListBean;

    /**
     * action takes the event name and message the event type, and name and uuid are copied only
     * when present. With no request set, an empty response is returned. Example: params
     * {"name":"a","uuid":"7"} give data name=a and uuid=7.
     */
    public HybridResponse buildWebResponseMessageForH5() {
        HybridResponse response = new HybridResponse();
        HybridEventData requestParam = getRequestParam();
        if (requestParam == null)
            return response;
        response.action = requestParam.eventName;
        response.message = requestParam.eventType;
        if (requestParam.eventParams != null) {
            if (requestParam.eventParams.has(NAME)) {
                response.putData(NAME, requestParam.eventParams != null ? requestParam.eventParams.optString(NAME) : null);
            }

            if (requestParam.eventParams.has(UUID)) {
                response.putData(UUID, requestParam.eventParams != null ? requestParam.eventParams.optString(UUID) : null);
            }
        }

        return response;
    }

    /**
     * H5调用SDK后，SDK返回数据也通过js的方式返回
     *
     * @param message
     */
    public void callMtJavaScriptOnUiThread(HybridResponse message) {
        // Requires a callback set through setWebInterfaceImpl.
        getWebInterfaceImpl().callMtJavaScriptOnUiThread(message);
    }

    public void eventBusRegister() {
        // Registration happens only when a subclass overrides isEventBus to return true; by
        // default it is skipped, and unregistering is skipped the same way.
        if (isEventBus())
            FileUtilsHelper.register2(this);
    }

    public void eventBusUnregister() {
        if (isEventBus())
            FileUtilsHelper.unregister2(this);
    }

    public String getBgColor() {
        return paramListBean.getBgColor();
    }

    public List<NavigationBarParamListBean.CustomTextBtnsEntity> getCustomTextBtns() {
        return paramListBean.getCustomTextBtns();
    }

    public List<String> getLeftButtons() {
        return paramListBean.getLeftButtons();
    }

    public String getName() {
        return paramListBean.getName();
    }

    public NavigationBarParamListBean getParamListBean() {
        return paramListBean;
    }

    public List<String> getRightButtons() {
        return paramListBean.getRightButtons();
    }

    public String getTitle() {
        return paramListBean.getTitle();
    }

    public String getTitleStyle() {
        return paramListBean.getTitleStyle();
    }

    /**
     * 关闭等待对话框
     */
    public void hideWaitingDialog() {
        if (pbWating != null)
            pbWating.dismiss();
    }

    /**
     * Posts to the activity's UI thread and checks again there that the activity exists and is not
     * finishing, so the dialog is not touched after the page has ended.
     */
    public void hideWaitingDialogOnUiThread() {
        getContext().runOnUiThread(
                () -> {
                    if (getContext() != null && !isFinishing())
                        hideWaitingDialog();
                }
        );
    }

    public boolean isEventBus() {
        return false;
    }

    public boolean isFinishing() {
        return getContext().isFinishing();
    }

    public boolean isHasBack() {
        return paramListBean.isHasBack();
    }

    public void loadJavaScript(String javaScript) {
        getWebInterfaceImpl().loadJavaScript(javaScript);
    }

    /**
     * Undoes the registration made in onStart and closes any dialog still showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBusUnregister();
        hideWaitingDialog();
    }

    public void onMTHybirdEventFire(JSONObject params) {
        getWebInterfaceImpl().onMTHybirdEventFire(params);
    }

    @Override
    public void onStart() {
        super.onStart();
        eventBusRegister();
    }

    /**
     * @param requestParam
     */
    @Override
    public void setRequestParam(HybridEventData requestParam){
        super.setRequestParam(requestParam);
        // Requires a non-null requestParam; each call replaces the bar bean with a new one parsed
        // from eventValue.
        paramListBean = new Gson().fromJson(requestParam.eventValue, NavigationBarParamListBean.class);
    }

    /**
     * Creates the dialog once and reuses it; hideWaitingDialog dismisses it but keeps the
     * instance.
     */
    public void showWaitingDialog() {
        if (pbWating == null) {
            pbWating = new ProgressDialogHelper(getContext(), "请稍候...");
        }
        pbWating.show();
    }
}
