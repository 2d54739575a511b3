/*
 * Saves the user's block arrangement. saveMyBlocks wraps the user id and the fastjson-serialized
 * block list into one org.json object, logs it, and sends its string form through WeiWoAppService.
 * A JSONException from building the object propagates to the caller before any request is made.
 */
package com.evberia.module.weiwo.main.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evberia.lib.common.log.Logger;
import com.evberia.lib.mvvm.base.BaseModel;
import com.evberia.module.weiwo.base.bean.HomePageBlocksBean;
import com.evberia.module.weiwo.base.net.WeiWoAppService;
import com.evberia.module.weiwo.base.net.callBack.CallbackSucOrFail;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiWoSortBlocksDialogModel extends BaseModel {

    public void saveMyBlocks(Context context, String userId, ArrayList<HomePageBlocksBean> allHomePageBlocksBean, CallbackSucOrFail callbackSucOrFail) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        // blocks is stored as a JSON string rather than a nested array, so the request carries it
        // as an escaped string value, for example "blocks":"[{...}]".
        json.put("blocks", JSON.toJSONString(allHomePageBlocksBean));
        Logger.e("MyBlocks", "json:" + json.toString());

        WeiWoAppService.getInstance().saveMyBlocks(context, json.toString(), callbackSucOrFail);
    }

}
