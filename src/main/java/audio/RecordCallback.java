package audio;

/**
 * Receives each block of PCM audio as AudioRecorder reads it.
 */
public interface RecordCallback {
    void onData(byte[] data, int length);
}
