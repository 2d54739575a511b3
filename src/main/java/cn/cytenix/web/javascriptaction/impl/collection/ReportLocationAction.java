/*
 * Lets the web page switch location reporting on or off. run parses isStart and isShowTips from
 * the request, optionally shows a tips dialog, and then toReportLocationAction records the choice
 * in ReportLocationSDK's config and starts or stops its service. The two fields carry the parsed
 * flags from run to the dialog callback, so run must set them before toReportLocationAction
 * executes.
 */
package cn.cytenix.web.javascriptaction.impl.collection;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.commonbase.reportlocation.ReportLocationSDK;
import cn.cytenix.ui.MtDialogHelper;
import cn.cytenix.web.bean.JavaScriptActionLaunchType;
import cn.cytenix.web.javascriptaction.MtJavaScriptAction;

import app.core.ValueConverter;

import org.json.JSONObject;

@PermissionItem(permissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
public class ReportLocationAction extends MtJavaScriptAction {

    public boolean isStart;
    public boolean isShowTips;

    @Override
    public JavaScriptActionLaunchType getJavaScriptActionLaunchType() {
        return JavaScriptActionLaunchType.SINGLE_INSTANCE_GLOBAL_STATIC;
    }

    @Override
    public void run() {
        JSONObject optJsonObject1 = getRequestParam().data;
        // With no data, isStart falls back to false and isShowTips to true, so a call without
        // parameters shows the tips and then stops reporting.
        isStart = ValueConverter.toBoolean(optJsonObject1 != null ? optJsonObject1.optString("isStart") : null, false);

        JSONObject isShowTipsO = getRequestParam().data;
        isShowTips = ValueConverter.toBoolean(isShowTipsO != null ? isShowTipsO.optString("isShowTips") : null, true);


        if(isShowTips){
            // The method reference defers the start or stop until the dialog invokes it, so
            // nothing changes before the user acknowledges the text.
            MtDialogHelper.showTipsNoCancelDialog(getContext(), "即将开启位置上报功能，在整个上班期间使用APP，系统会定期上传您的位置信息，包括切换到后台的时候。", this::toReportLocationAction);
        }else {
            toReportLocationAction();
        }

    }

    public void toReportLocationAction(){
        ReportLocationSDK.log("H5触发reportLocation,isStart=" + isStart);
        // The user's choice is written to the config on both branches, before the service is
        // started or stopped.
        ReportLocationSDK.getInstance().getReportLocationConfig().setOpenByUser(isStart);
        if (isStart) {
            ReportLocationSDK.getInstance().startService(getContext());
        } else {
            ReportLocationSDK.log("用户手动关闭服务!!");
            ReportLocationSDK.getInstance().stopService(getContext());
        }
    }

    @Override
    public String getMethodName() {
        return "reportLocation";
    }

}
