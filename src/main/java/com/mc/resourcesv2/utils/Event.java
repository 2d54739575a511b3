package com.mc.resourcesv2.utils;

/**
 * Wraps a value posted through LiveData that must be handled once (a toast, a navigation): after
 * the first getContentIfNotHandled the value is consumed and later calls return null.
 */
public class Event<T> {

    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }
}
