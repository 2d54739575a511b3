package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 应用的功能，按 function_id 判断相同
 */
public class FunctionBean implements Serializable {
    private String function_id;
    private String function_name;
    private boolean comment;

    public FunctionBean() {
    }

    public FunctionBean(JSONObject jsonObject) {
        this.function_id = jsonObject.optString("function_id");
        this.function_name = jsonObject.optString("function_name");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FunctionBean)) {
            return false;
        }
        return function_id != null && function_id.equals(((FunctionBean) o).function_id);
    }

    @Override
    public int hashCode() {
        return function_id == null ? 0 : function_id.hashCode();
    }

    public String getFunction_id() {
        return function_id;
    }

    public void setFunction_id(String function_id) {
        this.function_id = function_id;
    }

    public String getFunction_name() {
        return function_name;
    }

    public void setFunction_name(String function_name) {
        this.function_name = function_name;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }
}
