/*
 * Holds the target URL used by the HTTP download and upload tasks, which may rewrite it.
 */
package speedtest2;

public class HttpTask {
    public String url;

    public HttpTask(String url) {
        this.url = url;
    }

    public HttpTask() {
    }
}
