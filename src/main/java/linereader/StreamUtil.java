package linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The one charset LineReader decodes lines with.
 */
public class StreamUtil {
    public static final Charset CHARSET = StandardCharsets.US_ASCII;
}
