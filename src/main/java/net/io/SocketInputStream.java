package net.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/***
 * Wraps a socket's input stream so that the close( ) method of the stream also closes the socket.
 *
 * @see SocketOutputStream
 */

public class SocketInputStream extends FilterInputStream {
    public final Socket socket;

    /***
     * This constructor stores a reference to the specified Socket object, and invokes the inherited FilterInputStream
     * constructor to save a reference to the socket's stream.
     **/
    public SocketInputStream(final Socket socket, final InputStream in) {
        super(in);
        this.socket = socket;
    }

    /***
     * This method closes the underlying stream as well as the socket
     **/
    @Override
    public void close() throws IOException {
        // The stream is closed before the socket. If closing the stream throws, the socket stays
        // open.
        super.close();
        socket.close();
    }
}
