package com.zaltanix.jtwifilib.core.net.callback;

import com.zaltanix.jtwifilib.core.net.parser.OkJsonParser;

/**
 * Result of a request made through OkHttpProxy, delivered on the main thread: onSuccess with code
 * 0 and the parsed body for an HTTP 2xx answer, with the HTTP status and the parsed body for any
 * other answer; onFailure when no answer came.
 */
public abstract class OkCallback<T> {
    private final OkJsonParser<T> parser;

    public OkCallback(OkJsonParser<T> parser) {
        this.parser = parser;
    }

    public OkJsonParser<T> getParser() {
        return parser;
    }

    public abstract void onSuccess(int code, T obj);

    public abstract void onFailure(Exception e);
}
