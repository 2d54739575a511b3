package app.listener;

/**
 * Told by the voice test when a call it placed could not be hung up by itself and is still
 * connected.
 */
public interface HangUpCallback {
    void onHangUp();
}
