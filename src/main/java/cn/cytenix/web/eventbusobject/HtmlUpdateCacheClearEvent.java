/*
 * Carries no data; receivers respond to its type only.
 */
package cn.cytenix.web.eventbusobject;

public class HtmlUpdateCacheClearEvent {
    /**
     * 刷新缓存事件
     */
    public HtmlUpdateCacheClearEvent() {
    }
}
