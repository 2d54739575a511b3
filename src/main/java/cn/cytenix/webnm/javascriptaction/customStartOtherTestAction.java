/*
 * Saves custom work order details sent by the page. It reads the description, phone number, work
 * order serial number, floor, compete operator, primary and secondary scene and a compete-test
 * flag from the request, and saves each through CustomTestInfo. No reply is built here on success;
 * only an exception leads to a customStartOtherTest failure report.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.CustomTestInfo;

import app.core.AppLogger;
import app.core.ValueConverter;

import org.json.JSONObject;

/**
 * 定制工单信息获取
 *
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class customStartOtherTestAction extends MtJavaNMScriptAction {

    private void otherTest(JSONObject jsonObject) {
        if (getContext() == null) {
            return;
        }
        try {
            AppLogger.error("wlz", "customStartOtherTestAction jsonObject="+jsonObject);
            // opt is used rather than get, so a missing key does not throw at this point.
            String description = ValueConverter.toStringSafe(jsonObject.opt("testDescription"));
            String testPhoneNumber = ValueConverter.toStringSafe(jsonObject.opt("testPhoneNumber"));
            String workorderSerialnumber = ValueConverter.toStringSafe(jsonObject.opt("workOrderSerialNumber"));
            String whereFloor = ValueConverter.toStringSafe(jsonObject.opt("whereFloor"));
            // The request's competeOperator value is stored as the current operator.
            String currentOperator = ValueConverter.toStringSafe(jsonObject.opt("competeOperator"));
            String primaryScene = ValueConverter.toStringSafe(jsonObject.opt("primaryScene"));
            String secondaryScene = ValueConverter.toStringSafe(jsonObject.opt("secondaryScene"));
            // Defaults to 0 when the key is missing or its value is not a number.
            int isCompeteTest = jsonObject.optInt("isCompeteTest", 0);
            CustomTestInfo.saveCustomDescription(getContext(), description);
            CustomTestInfo.saveCustomTestPhoneNumber(getContext(), testPhoneNumber);
            CustomTestInfo.saveCustomWorkorderSerialnumber(getContext(), workorderSerialnumber);
            CustomTestInfo.saveCustomWhereFloor(getContext(), whereFloor);
            CustomTestInfo.saveCustomCurrentOperator(getContext(), currentOperator);
            CustomTestInfo.saveCustomIsCompeteTest(getContext(), isCompeteTest);
            CustomTestInfo.saveCustomPrimaryScene(getContext(), primaryScene);
            CustomTestInfo.saveCustomSecondaryScene(getContext(), secondaryScene);
        } catch (Exception e) {
            String message = e.getMessage();
            testFailed(message, "customStartOtherTest");
            // getContext() is known to be non-null here, because the guard at the top returned
            // earlier if it was null.
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        // The request's d object holds the work order fields that otherTest reads.
        JSONObject jsonObject = getRequestParam().d;
        AppLogger.writeLogFile("customOtherTest H5-----> Android:"+jsonObject.toString(),1,"组件改造测试日志");
        otherTest(jsonObject);
    }

    @Override
    public String getMethodName() {
        return "customStartOtherTest";
    }
}
