package net.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

/***
 * Wraps a socket's output stream so that the close( ) method of the stream also closes the socket.
 *
 * @see SocketInputStream
 */
public class SocketOutputStream extends FilterOutputStream {
    public final Socket socket;

    /***
     * This constructor stores a reference to the specified Socket object, and invokes the inherited FilterOutputStream
     * constructor to save a reference to the socket's stream.
     **/
    public SocketOutputStream(final Socket socket, final OutputStream out) {
        super(out);
        this.socket = socket;
    }

    /***
     * This method closes the underlying stream as well as the socket
     **/
    @Override
    public void close() throws IOException {
        // Same order as SocketInputStream: the stream is closed, and so flushed, before the
        // socket.
        super.close();
        socket.close();
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException {
        // Passes the whole range to the wrapped stream at once, instead of FilterOutputStream's
        // one-byte-at-a-time loop.
        out.write(b, off, len);
    }
}
