package app.errors;

import java.io.IOException;

/**
 * The HTML package could not be opened as a zip with any of the encodings tried.
 */
public class ZipOpenException extends IOException {
    public ZipOpenException() {
        super("zip file cannot be opened");
    }
}
