package app.listener;

/**
 * Progress of a voice test: each update during the calls, and the end of the test.
 */
public interface VoiceListener {
    void onVoiceUpdate();

    void onVoiceEnd();
}
