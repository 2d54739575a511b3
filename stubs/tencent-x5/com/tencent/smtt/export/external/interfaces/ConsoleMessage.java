package com.tencent.smtt.export.external.interfaces;

/**
 * Stand-in for Tencent X5 (TBS): a page's console message, adapted from android.webkit's.
 */
public interface ConsoleMessage {
    enum MessageLevel { TIP, LOG, WARNING, ERROR, DEBUG }

    MessageLevel messageLevel();

    String message();

    String sourceId();

    int lineNumber();
}
