/*
 * Replaces each CR LF pair with the platform line separator by reading a byte, peeking at the next
 * one, and for a pair pushing the separator back into the pushback buffer. When the separator
 * already is CR LF, every read passes straight through. Bulk reads are capped at available() and
 * counted down in pendingCount.
 */
package net.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.io.UnsupportedEncodingException;

/**
 * An input stream which, on platforms whose line separator is not "\r\n",
 * replaces each "\r\n" with the platform line separator.
 */
public final class CrlfInputStream extends PushbackInputStream {
    public static final boolean lineSeparatorIsCrlf;
    public static final byte[] lineSeparatorBytes;

    /**
     * Bytes left in the current bulk read's budget; readNormalizedByte takes one more off it each
     * time it replaces a pair.
     */
    public int pendingCount = 0;

    static {
        final String lineSeparator = System.getProperty("line.separator");
        lineSeparatorIsCrlf = lineSeparator.equals("\r\n");

        try {
            lineSeparatorBytes = lineSeparator.getBytes("US-ASCII");
        } catch (final UnsupportedEncodingException uee) {
            throw new RuntimeException("Broken JVM - cannot find US-ASCII charset!", uee);
        }
    }

    public CrlfInputStream(final InputStream in) {
        super(in, lineSeparatorBytes.length + 1);
    }

    /**
     * With a "\n" separator, "a\r\nb" reads as 'a', '\n', 'b'; a CR followed by any other byte is
     * returned and that byte is pushed back, and a CR at end of stream is returned as is.
     */
    public final int readNormalizedByte() throws IOException {
        int b = super.read();
        if (b == '\r') {
            final int nextByte = super.read();
            if (nextByte != '\n') {
                if (nextByte != -1)
                    unread(nextByte);
            }
            else {
                // Push back the platform line separator in place of CRLF.
                unread(lineSeparatorBytes);
                b = super.read();
                pendingCount--;
            }
        }
        return b;
    }

    @Override
    public int available() throws IOException {
        if (in == null)
            throw new IOException("Stream closed");
        // Pushed-back bytes, buf.length - pos, plus whatever the wrapped stream reports.
        return buf.length - pos + in.available();
    }

    @Override
    public int read() throws IOException {
        return lineSeparatorIsCrlf ? super.read() : readNormalizedByte();
    }

    @Override
    public int read(final byte[] buf) throws IOException {
        return read(buf, 0, buf.length);
    }

    @Override
    public int read(final byte[] buf, final int off, int len) throws IOException {
        if (lineSeparatorIsCrlf)
            return super.read(buf, off, len);

        if (len < 1)
            return 0;

        // Read no more than is available without blocking.
        int avail = available();
        if (len > avail)
            len = avail;

        pendingCount = len;
        // With nothing available, one byte is still read, which may block.
        if (pendingCount < 1) {
            // Always read at least one byte.
            pendingCount = 1;
        }

        int ch = readNormalizedByte();
        if (ch == -1)
            return -1;
        // Returns the count stored, stopping when the budget runs out or the stream ends; -1 comes
        // back only when the very first byte is end of stream.
        for (int i = off;; i++) {
            buf[i] = (byte)ch;
            if (--pendingCount <= 0)
                return i + 1 - off;

            if ((ch = readNormalizedByte()) == -1)
                return i + 1 - off;
        }
    }
}
