/*
 * A fieldless request object; its type is the whole message.
 */
package cn.cytenix.web.eventbusobject;

public class RequestUpdateServerConfigEvent {
    public RequestUpdateServerConfigEvent() {
    }
}
