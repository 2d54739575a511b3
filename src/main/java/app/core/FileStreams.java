/*
 * Copies an input stream into a file. writeStream first makes sure the target is a regular file,
 * creating it and its parent directories through FileUtils2.ensureDirectory when it is missing. It
 * then copies in chunks of bufferSize bytes and returns true only when every byte was written and
 * flushed.
 */
package app.core;

import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stream copy helpers. */
public final class FileStreams {

    public static final String lineSeparator = System.getProperty("line.separator");

    /**
     * Public and mutable, so changing it alters the chunk size of every later copy.
     */
    public static int bufferSize = 8192;

    public static boolean writeStream(File des, InputStream in, boolean append) {
        boolean created = false;
        // An existing target counts only if it is a regular file, so an existing directory returns
        // false without opening anything.
        if (des.exists()) {
            if (des.isFile()) {
                created = true;
            }
        } else {
            File parent = des.getParentFile();
            // A target with no parent path, or one whose parent directory cannot be made, also
            // ends in false.
            if (parent != null && FileUtils2.ensureDirectory(parent)) {
                try {
                    created = des.createNewFile();
                } catch (IOException ex) {
                    AppLogger.error("awen", Log.getStackTraceString(ex));
                    created = false;
                }
            }
        }
        if (created) {
            OutputStream out = null;
            try {
                out = new BufferedOutputStream(new FileOutputStream(des, append));
                byte[] b = new byte[bufferSize];
                int n;
                // read returns -1 only at end of stream, and each write copies just the n bytes
                // that were filled.
                while ((n = in.read(b, 0, bufferSize)) != -1) {
                    out.write(b, 0, n);
                }
                out.flush();

                return true;

            } catch (IOException e) {
                AppLogger.error("awen", Log.getStackTraceString(e));

                return false;
            } finally {
                // Both streams are closed here, on success and on failure, so the caller must not
                // reuse the input stream after a copy.
                StreamCloser.closeQuietly(in, out);
            }
        }

        return false;
    }

}
