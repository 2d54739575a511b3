/*
 * A payload with no fields; receivers act on its type alone.
 */
package cn.cytenix.web.eventbusobject;

public class ErrorMessageDialogCloseEvent {

    public ErrorMessageDialogCloseEvent() {
    }
}
