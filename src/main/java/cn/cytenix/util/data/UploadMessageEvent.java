package cn.cytenix.util.data;

import org.json.JSONObject;

public class UploadMessageEvent {
    private JSONObject obj;

    public UploadMessageEvent(JSONObject obj){
        this.obj=obj;
    }

    public JSONObject getObj() {
        return obj;
    }
}
