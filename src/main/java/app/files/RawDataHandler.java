/*
 * Before normal dispatch, copies each message's JSON payload as a string into its data bundle
 * under "rawDataStr", so handlers can read the unparsed response.
 */
package app.files;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.core.AppLogger;
import app.core.MessageHandler;

import org.json.JSONObject;

/**
 * 获取原始数据控制
 */
public class RawDataHandler extends MessageHandler {
	public static final int RAW_FLAG = 0;

	public RawDataHandler(Handler.Callback proc, Context context) {
		super(proc, context);
	}

	@Override
	public void dispatchMessage(Message msg) {
		try {
			// Skipped when arg2 is 1 or there is no payload; a payload that does not parse as JSON
			// is logged, and the message is still dispatched.
			if (msg != null && msg.obj != null && msg.arg2 != 1) {
				JSONObject jsonw;
				if (msg.obj instanceof JSONObject) {
					jsonw = (JSONObject) msg.obj;
				} else {
					jsonw = new JSONObject(msg.obj.toString());
				}
				if (msg.getData() == null) {
					msg.setData(new Bundle());
				}
				msg.getData().putString("rawDataStr", jsonw.toString()); // 保存原始数据
			}
		} catch (Exception ex) {
			AppLogger.exception(RawDataHandler.class.toString(), "", ex);
		}
		super.dispatchMessage(msg);
	}
}
