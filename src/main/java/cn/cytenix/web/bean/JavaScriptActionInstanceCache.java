/*
 * Pairs one JavaScript action instance with the info bean that describes it. It is the value type
 * stored in JavaScriptActionCacheMap.
 */
package cn.cytenix.web.bean;

import cn.cytenix.web.javascriptaction.BaseJavaScriptAction;

public class JavaScriptActionInstanceCache {
    private BaseJavaScriptAction instance;
    private JavaScriptActionInfoBean info;

    public JavaScriptActionInfoBean getInfo() {
        return info;
    }

    public BaseJavaScriptAction getInstance() {
        return instance;
    }

    public void setInfo(JavaScriptActionInfoBean info) {
        this.info = info;
    }

    public void setInstance(BaseJavaScriptAction instance) {
        this.instance = instance;
    }
}
