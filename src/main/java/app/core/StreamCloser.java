package app.core;

import java.io.Closeable;

/**
 * Closes streams and readers, ignoring nulls and close errors.
 */
public class StreamCloser {
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            try {
                if (closeable != null) {
                    closeable.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
