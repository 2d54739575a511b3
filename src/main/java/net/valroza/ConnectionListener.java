/*
 * Event listener told when a SocketConnection is opened and when it is closed.
 */
package net.valroza;

import java.util.EventListener;

public interface ConnectionListener extends EventListener {
    void connectionOpened(SocketConnection completor);

    void connectionClosed(SocketConnection completor);
}
