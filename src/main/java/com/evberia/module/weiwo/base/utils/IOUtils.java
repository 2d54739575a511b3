/*
 * Static stream helpers that read an InputStream into bytes or text, or copy it to an OutputStream
 * or Writer. The byte and char copies follow one pattern: copyLarge reads 4 KB chunks until read
 * returns -1 and returns a long total, and copy narrows that total to int. The stream-to-Writer
 * copy wraps the input in an InputStreamReader using the default charset, then hands off to the
 * Reader overload. The copy helpers never close the streams they are given; getStringContent
 * closes its input itself.
 */
package com.evberia.module.weiwo.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class IOUtils {
    /**
     * Null is ignored and a failed close is only printed, so callers can use this in finally
     * blocks without another try.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        IOUtils.copy(input, output);
        return output.toByteArray();
    }

    public static String toString(InputStream input) throws IOException {
        StringBuilder contentformutation = new StringBuilder();

        return contentformutation.toString();
    }

    public static int copy(InputStream input, OutputStream output) throws IOException {
        long count = copyLarge(input, output);
        // Totals above Integer.MAX_VALUE (about 2 GB) come back as -1 because an int cannot hold
        // them; call copyLarge when sizes may be that large.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024 * 4];
        long count = 0;
        int n;
        // n is the number of bytes actually read and may be below 4096, so only buffer[0..n) is
        // written and counted.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static void copy(InputStream input, Writer output) throws IOException {
        InputStreamReader in = new InputStreamReader(input);
        copy(in, output);
    }

    public static int copy(Reader input, Writer output) throws IOException {
        long count = copyLarge(input, output);
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }

    public static long copyLarge(Reader input, Writer output) throws IOException {
        char[] buffer = new char[1024 * 4];
        long count = 0;
        int n;
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    /**
     * 需要读取的文件内容
     *
     * @param input
     * @param expectContents 期望的内容
     * @return 可以读取的内容。如果为空则为不可读，反之可读
     */
    public static String readByLength(InputStream input, String expectContents) throws IOException {
        if (input == null || StringUtils.isEmpty(expectContents)) {
            return null;
        }

        StringBuilder str = new StringBuilder();
        int n;
        // The char buffer is twice the length of the expected prefix; for example, "abc" gives
        // reads of up to 6 chars.
        char[] buffer = new char[expectContents.length() * 2];
        InputStreamReader isr = new InputStreamReader(input);

        int i = 0;
        while (-1 != (n = isr.read(buffer))) {
            str.append(buffer, 0, n);
            // Only the first read is checked. If the first chunk does not start with
            // expectContents, null is returned at once and later chunks are not read.
            if (i == 0 && !new String(buffer).startsWith(expectContents)) {
                return null;
            }
            i++;
        }
        String string = str.toString();
        if (StringUtils.isEmpty(string)) {
            return null;
        }
        // Only the first line of the whole content is returned; for example, "abc123\nrest" gives
        // "abc123", and an empty first line gives null.
        String[] split = string.split("\\n");
        if (StringUtils.isEmpty(split[0])) {
            return null;
        }
        return split[0];
    }


    /**
     * 获取字符串内容
     * @throws IOException
     */
    public static String getStringContent(InputStream inputStream) throws IOException {

        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = inputStream.read(buffer)) != -1) {
            arrayOutputStream.write(buffer, 0, len);
        }

        // The input is closed here, so callers must not read from it again. The result uses the
        // default charset from ByteArrayOutputStream.toString().
        inputStream.close();
        arrayOutputStream.close();
        return arrayOutputStream.toString();
    }
}
