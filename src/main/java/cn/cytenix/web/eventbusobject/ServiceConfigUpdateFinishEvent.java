/*
 * Outcome of a service configuration update: a success flag, false by default, and an error
 * message that stays null unless it is set.
 */
package cn.cytenix.web.eventbusobject;

public class ServiceConfigUpdateFinishEvent {
    private boolean isSuccess;
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
