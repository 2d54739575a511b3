/*
 * Stores per-URL results of the internet test that the H5 page sends. run logs the request
 * parameters and passes them to otherTest. otherTest reads the list array and the shared id, then
 * saves one InternetOther row per list element. A successful save sends nothing back to the page;
 * only a failure is reported, through testFailed.
 */
package cn.cytenix.webnm.javascriptaction;

import android.Manifest;

import cn.cytenix.commonbase.permission.annotation.PermissionItem;
import cn.cytenix.mtnetrecordlib.db.collectdb.InternetOther;
import cn.cytenix.webnm.MtJavaNMScriptAction;

import app.core.AppLogger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 保存H5前端传来的上网测试其他项结果
 */
@PermissionItem(permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
public class InternetOtherAction extends MtJavaNMScriptAction {
    private void otherTest(JSONObject jsonObject) {
        if (getContext() == null) {
            return;
        }
        try {
            JSONArray jsonArray = jsonObject.getJSONArray("list");
            String id = jsonObject.getString("id");
            // Each row is saved as soon as it is built, so a failure partway through leaves
            // earlier rows stored. For example, if the third element has no score, the first two
            // rows are kept and testFailed is then called.
            for (int i = 0; i < jsonArray.length(); i++) {
                String url = jsonArray.getJSONObject(i).getString("url");
                // The element's satisfaction value is stored through setSatisfaction under the
                // local name answerStatus.
                String answerStatus = jsonArray.getJSONObject(i).getString("satisfaction");
                String testType = jsonArray.getJSONObject(i).getString("testType");
                int score = jsonArray.getJSONObject(i).getInt("score");

                InternetOther bf = new InternetOther();
                bf.setUrl(url);
                bf.setSatisfaction(answerStatus);
                bf.setTestType(testType);
                bf.setScore(score);
                // Every row from one request gets the same top-level id, which ties them to one
                // test.
                bf.setTestId(id);
                bf.save();

            }


        } catch (Exception e) {
            testFailed(e.getMessage(), "internetOtherTest");
            AppLogger.info(getContext().getClass().toString(), e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void run() {
        JSONObject jsonObject = getRequestParam().params;
        AppLogger.writeLogFile("internetOtherTest H5----->" + " Android:" + jsonObject.toString(), 1, "组件改造测试日志");

        otherTest(jsonObject);
    }

    @Override
    public String getMethodName() {
        return "internetOtherTest";
    }
}
