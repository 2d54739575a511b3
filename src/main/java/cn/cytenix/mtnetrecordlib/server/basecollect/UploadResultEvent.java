/*
 * Carries the outcome of an upload: a success flag, a task id, a numeric state and response text,
 * set through setters or constructors. Each constructor fills a leading subset of those fields in
 * that order and leaves the rest at false, null or 0. MTNRBaseCellCollectServer.update checks
 * observed events for this type.
 */
package cn.cytenix.mtnetrecordlib.server.basecollect;

public class UploadResultEvent {
    private boolean result;
    private String taskId;
    private int state;
    private String responseResult;

    public UploadResultEvent() {

    }

    public String getResponseResult() {
        return responseResult;
    }

    public int getState() {
        return state;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isResult() {
        return result;
    }

    public void setResponseResult(String responseResult) {
        this.responseResult = responseResult;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public UploadResultEvent(boolean result, String taskId) {
        this.result = result;
        this.taskId = taskId;
    }

    public UploadResultEvent(boolean result, String taskId, int state) {
        this.result = result;
        this.taskId = taskId;
        this.state = state;
    }

    public UploadResultEvent(boolean result, String taskId, int state, String responseResult) {
        this.result = result;
        this.taskId = taskId;
        this.state = state;
        this.responseResult = responseResult;
    }
}
