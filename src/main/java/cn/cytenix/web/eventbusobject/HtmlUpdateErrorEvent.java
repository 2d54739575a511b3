/*
 * Reports an HTML update failure as an HtmlUpdateErrorCode plus a free-text message. Both stay
 * null until their setters are called.
 */
package cn.cytenix.web.eventbusobject;

import cn.cytenix.web.bean.HtmlUpdateErrorCode;

public class HtmlUpdateErrorEvent {
    private HtmlUpdateErrorCode errorCode;
    private String message;

    public HtmlUpdateErrorCode getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setErrorCode(HtmlUpdateErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
