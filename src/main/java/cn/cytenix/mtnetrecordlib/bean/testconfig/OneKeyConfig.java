package cn.cytenix.mtnetrecordlib.bean.testconfig;

import java.io.Serializable;

/**
 * 一键测试的网站配置
 */
public class OneKeyConfig implements Serializable {
    /**
     * 配置ID
     */
    private int id;
    /**
     * 网站名称
     */
    private String name;
    /**
     * 测试项
     */
    private String testType;
    /**
     * 网站地址
     */
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
