/*
 * Groups cached JavaScript action instances under one launch type, keyed by a string. The
 * constructor starts with an empty HashMap, so put works at once. setCacheMap replaces the whole
 * map, and later puts then write into the new one.
 */
package cn.cytenix.web.bean;

import java.util.HashMap;
import java.util.Map;

public class JavaScriptActionCacheMap {

    private JavaScriptActionLaunchType launchType;
    private Map<String, JavaScriptActionInstanceCache> cacheMap;

    public JavaScriptActionCacheMap(JavaScriptActionLaunchType launchType) {
        this.launchType = launchType;
        setCacheMap(new HashMap<String, JavaScriptActionInstanceCache>());
    }

    public Map<String, JavaScriptActionInstanceCache> getCacheMap() {
        return cacheMap;
    }

    public JavaScriptActionLaunchType getLaunchType() {
        return launchType;
    }

    /**
     * A second put with the same key replaces the earlier entry, as Map.put does.
     */
    public void put(String key, JavaScriptActionInstanceCache cacheItem) {
        getCacheMap().put(key, cacheItem);
    }

    public void setCacheMap(Map<String, JavaScriptActionInstanceCache> cacheMap) {
        this.cacheMap = cacheMap;
    }

    public void setLaunchType(JavaScriptActionLaunchType launchType) {
        this.launchType = launchType;
    }
}
