package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads lines of bytes from a stream, buffering up to capacity bytes per read. Reading and closing
 * both lock on the stream.
 */
public class LineReader implements Closeable {
    public final InputStream stream;
    public final Charset charset;
    public byte[] buffer;
    public int pos;
    public int limit;

    public LineReader(InputStream stream, int capacity, Charset charset) {
        if (stream == null || charset == null) {
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Any other charset is rejected, so readLine only ever decodes with this one.
        if (!(charset.equals(StreamUtil.CHARSET))) {
            throw new IllegalArgumentException("Unsupported encoding");
        }

        this.stream = stream;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    /**
     * Overwrites the whole buffer, so any bytes between pos and limit must be copied out first. At
     * end of stream it throws EOFException, so a line with no final LF is never returned.
     */
    public final void fillBuffer() throws IOException {
        int result = stream.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        limit = result;
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     *
     * @return the next line from the input.
     * @throws IOException for underlying system errors.
     */
    public String readLine() throws IOException {
        // Locking on the stream keeps close from nulling the buffer mid-read and stops concurrent
        // callers from sharing pos.
        synchronized (stream) {
            if (buffer == null)
                throw new IOException("LineReader is closed");

            // Read more data if we are at the end of the buffered data.
            if (pos >= limit)
                fillBuffer();

            // Try to find LF in the buffered data and return the line if successful.
            for (int p = pos; p != limit; p++) {
                if (buffer[p] == '\n') {
                    // A CR is dropped here only if it sits in the same fill as the LF. For
                    // example, with "ab\r\n" at pos 0, p is 3, lineEnd is 2, the result is "ab"
                    // and pos becomes 4.
                    int lineEnd = (p != pos && buffer[p - 1] == '\r') ? p - 1 : p;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = p + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {

                @Override
                public String toString() {
                    // Drops a trailing CR from the collected bytes. This covers a CR that ended
                    // one fill while its LF starts the next.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the charset this will never happen.
                    }
                }
            };

            while (true) {
                // Saves the unread bytes before fillBuffer overwrites them.
                out.write(buffer, pos, limit - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                limit = -1;
                fillBuffer();

                // Try to find LF in the buffered data and return the line if successful.
                for (int p = pos; p != limit; p++) {
                    if (buffer[p] == '\n') {
                        // When p equals pos, the LF is the first byte of the new fill, so there is
                        // nothing to append.
                        if (p != pos) {
                            out.write(buffer, pos, p - pos);
                        }
                        pos = p + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Closes the reader by closing the underlying {@code InputStream} and
     * marking this reader as closed.
     *
     * @throws IOException for errors when closing the underlying {@code InputStream}.
     */
    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // A null buffer marks the reader closed, so a second close leaves the stream alone.
            if (buffer != null) {
                buffer = null;
                stream.close();
            }
        }
    }
}
