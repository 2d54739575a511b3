/*
 * Carries no data; its type alone signals the outcome.
 */
package cn.cytenix.web.eventbusobject;

public class HtmlUpdateSuccessEvent {

    /**
     * HTML更新成功事件
     */
    public HtmlUpdateSuccessEvent() {
    }
}
