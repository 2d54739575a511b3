/*
 * Stores the description and phone number typed on the H5 page for a composite test, saving both
 * through CompositeTestInfo.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.webnm.MtJavaNMScriptAction;
import cn.cytenix.webnm.bean.CompositeTestInfo;

import app.core.AppLogger;
import app.core.ValueConverter;

import org.json.JSONObject;

//综合测试-其他信息
@PermissionItem(permissions = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class CompositeTestOtherAction extends MtJavaNMScriptAction {


    @Override
    public void run() {
        JSONObject param = getRequestParam().data;
        AppLogger.writeLogFile("compositeOtherTest H5-----> Android:" + param.toString(), 1, "组件改造测试日志");
        otherTest(param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //获得其他信息
    private void otherTest(JSONObject param) {
        // Without a context nothing is saved or reported.
        if (null == getContext()) {
            return;
        }
        try {
            // param.get throws when testDescription or testPhoneNumber is absent, which is
            // reported with testFailed; the phone number is saved before the description, and
            // otherTest sends no reply on success.
            String description = ValueConverter.toStringSafe(param.get("testDescription"));
            String phoneNumber=ValueConverter.toStringSafe(param.get("testPhoneNumber"));
            CompositeTestInfo.savePhoneNumber(getContext(),phoneNumber);
            CompositeTestInfo.saveDescription(getContext(), description);
        } catch (Exception e) {
            testFailed(e.getMessage(), "CompositeTestOtherAction");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());

        }

    }

    @Override
    public String getMethodName() {
        return "compositeOtherTest";
    }
}
