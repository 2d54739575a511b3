package net.evberex;

/**
 * Listener that PingTestComponent takes through setOnDelayListener; the component reports
 * nothing through it.
 */
public interface DelayCallback {
}
