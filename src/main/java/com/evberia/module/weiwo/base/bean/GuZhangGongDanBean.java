package com.evberia.module.weiwo.base.bean;

import java.io.Serializable;

/**
 * 故障工单登录接口的返回
 */
public class GuZhangGongDanBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
