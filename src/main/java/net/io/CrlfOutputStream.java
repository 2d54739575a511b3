/*
 * Inserts a CR before each LF that does not directly follow a CR, keeping the previous byte's
 * state in lastWasCr across calls; the array writes pass every byte through the single-byte write,
 * so the state also carries across buffer boundaries.
 */
package net.io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream which writes every LF that does not follow a CR as "\r\n".
 */
public final class CrlfOutputStream extends FilterOutputStream {
    public boolean lastWasCr = false;

    public CrlfOutputStream(final OutputStream what) {
        super(what);
    }

    @Override
    public synchronized void write(final int b) throws IOException {
        switch (b) {
            case '\n':
                if (!lastWasCr)
                    out.write('\r');
                lastWasCr = false;
                break;
            case '\r':
                lastWasCr = true;
                break;
            default:
                lastWasCr = false;
        }
        // Example: "a\nb\r\n" goes out as "a\r\nb\r\n".
        out.write(b);
    }

    @Override
    public synchronized void write(final byte[] b) throws IOException {
        write(b, 0, b.length);
    }

    @Override
    public synchronized void write(final byte[] b, final int off, final int len) throws IOException {
        for (int i = off; i < off + len; i++)
            write(b[i]);
    }
}
