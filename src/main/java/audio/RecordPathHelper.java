package audio;

import android.os.Environment;

import java.io.File;

/**
 * Where AudioRecorder keeps its recordings: raw PCM parts and the finished WAV files.
 */
public class RecordPathHelper {
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + "/MT_RECORD/";

    /**
     * The WAV file of a recording, e.g. "20240101101010" gives ".../MT_RECORD/20240101101010.wav".
     */
    public static String buildPath(String fileName) {
        return ROOT_DIR + fileName + ".wav";
    }

    /**
     * A PCM part of a recording; each start or resume writes a new part.
     */
    public static String buildPcmPath(String fileName, int part) {
        return ROOT_DIR + "pcm" + File.separator + fileName + "_" + part + ".pcm";
    }
}
