/*
 * A payload with no fields; only its type carries meaning.
 */
package cn.cytenix.web.eventbusobject;

public class ErrorMessageDialogIgnoreEvent {

    public ErrorMessageDialogIgnoreEvent() {
    }
}
