/*
 * Base socket client holding a socket, its streams, timeouts and socket factories. isAvailable
 * checks whether the current socket looks usable. connect2 opens the connection, then treats the
 * instance as an FtpClient. It wraps the streams in a control reader and writer using that
 * client's control encoding, reads the server's greeting reply and calls afterConnect. connect2
 * therefore needs the object to be an FtpClient, and the control reader and writer exist only
 * after it returns.
 */
package net.valroza;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;

import javax.net.ServerSocketFactory;
import javax.net.SocketFactory;

import net.ftp.FtpClient;
import net.ftp.FtpReplies;
import net.io.CrlfLineReader;

public abstract class SocketClient {

    /**
     * Platform default factories; every new instance starts with them.
     */
    public static final SocketFactory DEFAULT_SOCKET_FACTORY;
    public static final ServerSocketFactory DEFAULT_SERVER_SOCKET_FACTORY;

    /**
     * Milliseconds passed to Socket.connect, where 0 means no time limit.
     */
    public int connectTimeout = 0;
    /**
     * The socket used for the connection.
     */
    public Socket socket;
    /**
     * The socket's input stream.
     */
    public InputStream inputStream;

    /**
     * The socket's output stream.
     */
    public OutputStream outputStream;

    /**
     * Read timeout applied with setSoTimeout right after connecting; 0 means reads block without
     * limit.
     */
    public int defaultTimeout;

    /**
     * hold a reference to the socket factory
     */
    public SocketFactory socketFactory;
    /**
     * hold a reference to the server socket factory
     */
    public ServerSocketFactory serverSocketFactory;

    static {
        DEFAULT_SOCKET_FACTORY = SocketFactory.getDefault();
        DEFAULT_SERVER_SOCKET_FACTORY = ServerSocketFactory.getDefault();
    }

    public SocketClient(){
        Charset.defaultCharset();
        this.socket = null;
        this.inputStream = null;
        this.outputStream = null;
        this.defaultTimeout = 0;
        this.socketFactory = SocketClient.DEFAULT_SOCKET_FACTORY;
        this.serverSocketFactory = SocketClient.DEFAULT_SERVER_SOCKET_FACTORY;

    }

    public boolean isSocketConnected() {
        return this.socket != null && this.socket.isConnected();
    }

    /**
     * isAvailable 当前连接是否有效
     *
     * @return boolean
     */
    public boolean isAvailable() {
        // Any failed check leaves this false. A closed or unconnected socket makes getInputStream
        // or getOutputStream throw IOException, which also counts as unavailable.
        boolean isAvailable = false;

        if(isSocketConnected()) {
            try {
                if (socket.getInetAddress() != null) {
                    if (socket.getPort() != 0) {
                        if (socket.getRemoteSocketAddress() != null) {
                            if (!socket.isClosed()) {
                                if (!socket.isInputShutdown()) {
                                    if (!socket.isOutputShutdown()) {
                                        socket.getInputStream();
                                        socket.getOutputStream();
                                        isAvailable = true;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                isAvailable = false;
            }
        }

        return isAvailable;
    }

    public void setDefaultTimeout(int defaultTimeout) {
        this.defaultTimeout = defaultTimeout;
    }

    public void connect2(String host, int port) {
        // checked exceptions are rethrown without being declared
        try {
            InetAddress host2 = InetAddress.getByName(host);
            // Created unconnected so that connect can take a timeout.
            this.socket = this.socketFactory.createSocket();
            this.socket.connect(new InetSocketAddress(host2, port), connectTimeout);
            ((FtpClient)this).socket.setSoTimeout(this.defaultTimeout);
            ((FtpClient)this).inputStream = ((FtpClient)this).socket.getInputStream();
            ((FtpClient)this).outputStream = ((FtpClient)this).socket.getOutputStream();
            ((FtpClient)this).controlInput = new CrlfLineReader(new InputStreamReader(((FtpClient)this).inputStream, ((FtpClient)this).controlEncoding));
            ((FtpClient)this).controlOutput = new BufferedWriter(new OutputStreamWriter(((FtpClient)this).outputStream, ((FtpClient)this).controlEncoding));
            int replyCode;
            // With a positive connect timeout, the greeting is read under that timeout instead of
            // defaultTimeout. The finally block restores the old value even if the read fails.
            if (((FtpClient)this).connectTimeout > 0) {
                int oldTimeout = ((FtpClient)this).socket.getSoTimeout();
                ((FtpClient)this).socket.setSoTimeout(((FtpClient)this).connectTimeout);

                try {
                    ((FtpClient)this).getReply();
                    replyCode = ((FtpClient)this).replyCode;
                    // A preliminary reply is followed by a second read for the final greeting
                    // reply.
                    if (FtpReplies.isPreliminary(replyCode)) {
                        ((FtpClient)this).getReply();
                    }
                } catch (SocketTimeoutException timeoutException) {
                    // A timeout while waiting for the greeting becomes an IOException with the
                    // timeout as its cause.
                    IOException ioException = new IOException("Timed out waiting for initial connect reply");
                    ioException.initCause(timeoutException);
                    throw ioException;
                } finally {
                    ((FtpClient)this).socket.setSoTimeout(oldTimeout);
                }
            } else {
                ((FtpClient)this).getReply();
                replyCode = ((FtpClient)this).replyCode;
                if (FtpReplies.isPreliminary(replyCode)) {
                    ((FtpClient)this).getReply();
                }
            }

            ((FtpClient)this).afterConnect();
        } catch (Throwable t) {
            // Any throwable, checked or not, leaves connect2 as it is, not wrapped; throw only
            // satisfies the compiler, since sneakyThrow never returns.
            throw SocketClient.<RuntimeException>sneakyThrow(t);
        }
    }

    /**
     * The cast to T is unchecked and erased, so it never fails at run time and the original
     * throwable is thrown. The RuntimeException return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
