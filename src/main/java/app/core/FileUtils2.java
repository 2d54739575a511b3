package app.core;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * File helpers with explicit filesystem and stream error logging.
 */
public final class FileUtils2 {

    static {
        // The result is discarded.
        System.getProperty("line.separator");
    }

    /**
     * Uppercase digits, so md5Hex returns uppercase text.
     */
    public static final char[] HEX_DIGITS = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};

    /**
     * copyFile asks this only when the target already exists.
     */
    public interface OverwriteCheck {
        boolean allowOverwrite();
    }


    /**
     * Deletes, then creates, so the file is always empty afterwards. Null, a failed delete or a
     * path with no parent gives false.
     */
    public static boolean recreateFile(File file) {
        if (file == null) return false;
        if (file.exists()) {
            if (!file.delete()) {
                return false;
            }
        }
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        } else {
            try {
                return file.createNewFile();
            } catch (IOException e) {
                AppLogger.error("awen", Log.getStackTraceString(e));
                return false;
            }
        }
    }

    /**
     * Creates a directory (including parents) if it does not already exist.
     *
     * @return true if the directory exists or was created successfully
     */
    public static boolean ensureDirectory(File dir) {
        // A regular file at this path yields false and is not replaced.
        if (dir == null) return false;
        if (dir.exists()) {
            return dir.isDirectory();
        }
        return dir.mkdirs();
    }

    /** Creates a file (and parent folders) if it does not already exist. */
    public static boolean createFileIfMissing(File file) {
        if (file == null) return false;
        if (file.exists()) {
            // An existing directory of this name yields false.
            return file.isFile();
        }
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            AppLogger.error("awen", Log.getStackTraceString(e));
            return false;
        }
    }

    /** Deletes a file if it exists and is a file. */
    public static boolean deleteFile(File file) {
        if (file == null) return false;
        // A missing file counts as deleted. A directory is never deleted.
        if (!file.exists()) return true;
        return file.isFile() && file.delete();
    }

    /** Returns the length of a file, or -1 if it does not exist. */
    public static long fileSize(File file) {
        // Also -1 for null and for directories, so 0 means an existing empty file.
        if (file == null || !file.exists() || !file.isFile()) {
            return -1L;
        }
        return file.length();
    }

    /** Calculates a streaming MD5 digest for the file contents. */
    public static String md5Hex(File file) {

        // On any failure the digest is empty, and toHexStringEx turns that into null, not a hash.
        byte[] digest = null;
        DigestInputStream dis = null;
        try {
            FileInputStream fis = new FileInputStream(file);
            MessageDigest md = MessageDigest.getInstance("MD5");
            dis = new DigestInputStream(fis, md);
            int bufferSize = 256 * 1024;
            byte[] buffer = new byte[bufferSize];
            // DigestInputStream hashes the bytes as they are read, so the buffer contents go
            // unused. One log line per chunk of up to 256 KB.
            while (dis.read(buffer) > 0) {
                AppLogger.info("awen", "read...");
            }
            digest = dis.getMessageDigest().digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            AppLogger.error("awen", Log.getStackTraceString(e));
            digest = new byte[0];
        } finally {
            StreamCloser.closeQuietly(dis);
        }
        return toHexStringEx(digest);
    }

    /** Converts bytes to an uppercase hex string without separators. */
    public static String toHexStringEx(byte[] digest) {
        if (digest == null) return null;
        int length = digest.length;
        if (length > 0) {
            char [] charArr = new char[length * 2];
            int k = 0;
            for (int i = 0; i < length; i++) {
                // The byte widens to int first, and the mask drops the sign bits. Example:
                // (byte)0xAB gives 'A', then 'B'. A 16-byte MD5 gives 32 characters.
                charArr[k++] = HEX_DIGITS[(digest[i] >>> 4) & 0x0f];
                charArr[k++] = HEX_DIGITS[digest[i] & 0x0f];
            }

            return new String(charArr);
        }
        // Empty input returns null, not "".
        return null;
    }

    /** Returns true if the path exists on disk. */
    public static boolean fileExists(File file) {
        return file != null && file.exists();
    }

    /** Copies a file using streams; an existing target that may not be overwritten counts as success. */
    public static boolean copyFile(File src, File dst, OverwriteCheck overwriteCheck) {

        boolean copied = false;
        // When source and target are the same, nothing is touched and false is returned.
        if (src != null && dst != null && !src.equals(dst)) {
            if (src.exists() && src.isFile()) {
                // overwriteCheck must be non-null whenever dst exists.
                if (dst.exists() && !overwriteCheck.allowOverwrite()) {
                    copied = true;
                } else {
                    // The old target is removed first. If that fails, the copy counts as failed.
                    if (dst.exists() && !dst.delete()) {
                        return copied;
                    }
                    if (ensureDirectory(dst.getParentFile())) {
                        try {
                            // writeStream closes this FileInputStream.
                            if (FileStreams.writeStream(dst, new FileInputStream(src), false)) {
                                copied = true;
                            }

                        } catch (FileNotFoundException e) {
                            AppLogger.error("awen", Log.getStackTraceString(e));
                        }
                    }
                }
            }
        }
        return copied;
    }

    /**
     * Null, empty or all-whitespace paths give null. Any other string, leading spaces included,
     * becomes a File unchanged.
     */
    public static File toFile(String path) {
        boolean blank = true;
        if (path != null) {
            final int len = path.length();
            for (int i = 0; i < len; ++i) {
                if (!Character.isWhitespace(path.charAt(i))) {
                    blank = false;
                    break;
                }
            }
        }
        return blank ? null : new File(path);
    }

}
