/*
 * Sends one ErrorLogBean as a JSON POST to the error-log endpoint through BaseProtocol and only
 * logs what comes back.
 */
package com.evberia.module.weiwo.base.net;

import com.evberia.lib.common.log.Logger;
import com.evberia.module.weiwo.base.bean.ErrorLogBean;
import com.evberia.module.weiwo.base.net.base.Local;
import com.evberia.module.weiwo.base.utils.JSONUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadErrorLogNet extends BaseProtocol{

    public static final String TAG = "UploadErrorLogNet";

    private ErrorLogBean errorLogBean;

    public UploadErrorLogNet(ErrorLogBean errorLogBean){
        this.errorLogBean = errorLogBean;
    }

    @Override
    protected RequestBody getRequestBody() {
        // The bean is serialized on every call, so changes made to it before execute are included
        // in what is sent.
        String json = JSONUtils.toJSONNoFeatures(errorLogBean);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return requestBody;
    }

    @Override
    protected String getUrl() {
        return Local.URL_UPLOAD_ERROR_LOG;
    }

    @Override
    protected void onReqFailure(Response response, Exception e) {
        // Failures are only logged; nothing retries the upload.
        Logger.e(TAG,"onReqFailure e="+e);
    }

    @Override
    public void onReqSuccess(Response response) {
        Logger.e(TAG,"onReqSuccess response="+response);
        // The body is read once and parsed as a JSON object just to log it; a body that isn't JSON
        // ends in the JSONException branch.
        if(null!= response.body()){
            try {
                JSONObject object = new JSONObject(response.body().string());
                Logger.e(TAG,"onReqSuccess object="+object);

            } catch (JSONException e) {
                e.printStackTrace();
                Logger.e(TAG,"e="+e);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
