/*
 * Dialog update for a multi-part zip process. It holds overall and per-part progress, part
 * counters, a message and flags for failure and for switching dialogs. Every field starts at zero,
 * null or false until set, so a receiver cannot tell an unset value from a real zero.
 */
package cn.cytenix.web.eventbusobject;

public class UpdateZipDialogMessageEvent {

    private int totalProgress;
    private String message;
    /**
     * Part counters pair with currentProgress. For example, currentPart 2 of totalPart 5 means
     * currentProgress measures the second part, while totalProgress covers the whole job.
     */
    private int totalPart;
    private int currentPart;
    private int currentProgress;
    private boolean isSwitchDialog;
    private boolean isFail;

    public int getCurrentPart() {
        return currentPart;
    }

    public int getCurrentProgress() {
        return currentProgress;
    }

    public String getMessage() {
        return message;
    }

    public int getTotalPart() {
        return totalPart;
    }

    public int getTotalProgress() {
        return totalProgress;
    }

    public boolean isFail() {
        return isFail;
    }

    public boolean isSwitchDialog() {
        return isSwitchDialog;
    }

    public void setCurrentPart(int currentPart) {
        this.currentPart = currentPart;
    }

    public void setCurrentProgress(int currentProgress) {
        this.currentProgress = currentProgress;
    }

    public void setFail(boolean fail) {
        isFail = fail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSwitchDialog(boolean switchDialog) {
        isSwitchDialog = switchDialog;
    }

    public void setTotalPart(int totalPart) {
        this.totalPart = totalPart;
    }

    public void setTotalProgress(int totalProgress) {
        this.totalProgress = totalProgress;
    }
}
