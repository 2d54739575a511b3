/*
 * Wraps another SSLSocketFactory. Every overridden createSocket overload asks the wrapped factory
 * for a socket and, if it is an SSLSocket, limits its enabled protocols to TLS 1.1 and 1.2 before
 * returning it. Cipher-suite queries pass straight through. Any exception from the wrapped factory
 * is rethrown as it is, including checked IOException, which these overloads do not declare.
 */
package app.core;

import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * 自定义 SSLSocketFactory：为创建的 SSLSocket 仅启用 TLS 1.1/1.2。
 */
public class TlsSocketFactory extends SSLSocketFactory {

    /**
     * 委托给真正的工厂，我们只负责在返回后附加协议设置。
     */
    public final SSLSocketFactory delegate;

    public TlsSocketFactory(SSLSocketFactory source) {
        this.delegate = source;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) {
        try {
            // This is the layered form over an existing socket; autoClose decides whether closing
            // the SSL socket also closes s.
            return enableTls(delegate.createSocket(s, host, port, autoClose));
        } catch (Throwable t) {
            // rethrowUnchecked never returns; the throw keyword only tells the compiler that this
            // path ends.
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String host, int port) {
        try {
            return enableTls(delegate.createSocket(host, port));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localAddress, int localPort) {
        try {
            return enableTls(delegate.createSocket(host, port, localAddress, localPort));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port) {
        try {
            return enableTls(delegate.createSocket(host, port));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) {
        try {
            return enableTls(delegate.createSocket(address, port, localAddress, localPort));
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /** 启用的协议列表。 */
    public static final String[] enabledProtocols = new String[]{"TLSv1.1", "TLSv1.2"};

    /**
     * 统一为底层 socket 启用指定的 TLS 版本。
     */
    public final Socket enableTls(Socket socket) {
        // Plain sockets come back untouched; setEnabledProtocols throws IllegalArgumentException
        // if the platform lacks either protocol.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
        }
        return socket;
    }

    /**
     * 原样抛出受检异常，无需在方法签名中声明。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // T is inferred as RuntimeException at each call, so the compiler accepts the throw while
        // the real checked exception propagates unchanged at runtime.
        throw (T) t;
    }

}
