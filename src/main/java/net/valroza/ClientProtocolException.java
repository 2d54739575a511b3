package net.valroza;

import java.io.IOException;

/**
 * Extends IOException, so callers that catch IOException also catch this.
 */
public class ClientProtocolException extends IOException {

    /**
     * Fixed so serialized instances stay compatible.
     */
    private static final long serialVersionUID = 6006765264250543945L;

    public ClientProtocolException() {
        super();
    }

    /**
     * Creates a new ClientProtocolException with a specified detail message.
     *
     * @param message the exception detail message
     */
    public ClientProtocolException(final String message) {
        super(message);
    }

}
