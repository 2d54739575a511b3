package net.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

/**
 * A reader whose lines end only at "\r\n"; the line terminator is not
 * part of the returned line.
 */
public final class CrlfLineReader extends BufferedReader {
    public CrlfLineReader(Reader what) {
        super(what);
    }

    /**
     * A CR not followed by LF stays in the line. At end of input, any remaining text is returned
     * even without a terminator.
     */
    @Override
    public String readLine() throws IOException {
        StringBuilder line = new StringBuilder();
        boolean lastWasCr = false;
        int i;
        synchronized (lock) {
            while ((i = read()) != -1) {
                if (lastWasCr && i == '\n') {
                    // Last character was CR and this is the LF following it:
                    // return the line without the CR.
                    return line.substring(0, line.length() - 1);
                }
                lastWasCr = (i == '\r');
                line.append((char) i);
            }
        }
        // At end of input with nothing read, this returns null. A blank "\r\n" line returns ""
        // earlier instead.
        String ret = line.toString();
        return (ret.length() == 0 ? null : ret);
    }
}
