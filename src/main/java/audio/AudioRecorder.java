package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.core.AppLogger;
import app.core.StreamCloser;

/**
 * Records from an AudioRecord that the caller sets up. Each start or resume writes a PCM part;
 * release() after a stop joins the parts into one WAV file (RecordPathHelper.buildPath(fileName)),
 * tells the listener and frees the AudioRecord.
 */
public class AudioRecorder {
    public static final String TAG = "AudioRecorder";

    public enum Status {
        STATUS_NO_READY, STATUS_READY, STATUS_START, STATUS_PAUSE, STATUS_STOP
    }

    public static class Holder {
        public static final AudioRecorder INSTANCE = new AudioRecorder();
    }

    public interface RecordListener {
        /**
         * Called when the WAV file of a stopped recording has been written.
         */
        default void onRecordFinished(String wavPath) {
        }
    }

    public volatile Status status = Status.STATUS_NO_READY;
    /**
     * PCM part files of the current recording, in order.
     */
    public final List<String> dataBuffer = new ArrayList<>();
    public String fileName;
    public AudioRecord audioRecord;
    public int bufferSize;
    public RecordListener listener;
    public Thread writer;

    /**
     * Starts recording into a new PCM part on its own thread; the callback, when given, also gets
     * each block read.
     */
    public void startRecording(final RecordCallback callback) {
        if (status == Status.STATUS_NO_READY || audioRecord == null) {
            throw new IllegalStateException("录音尚未初始化");
        }
        if (status == Status.STATUS_START) {
            throw new IllegalStateException("正在录音");
        }
        audioRecord.startRecording();
        status = Status.STATUS_START;
        final String part = RecordPathHelper.buildPcmPath(fileName, dataBuffer.size());
        dataBuffer.add(part);
        final AudioRecord record = audioRecord;
        writer = new Thread(() -> writePcm(record, part, callback));
        writer.start();
    }

    private void writePcm(AudioRecord record, String path, RecordCallback callback) {
        byte[] data = new byte[Math.max(bufferSize, 1024)];
        OutputStream out = null;
        try {
            File file = new File(path);
            file.getParentFile().mkdirs();
            out = new FileOutputStream(file);
            while (status == Status.STATUS_START) {
                int n = record.read(data, 0, data.length);
                if (n > 0) {
                    out.write(data, 0, n);
                    if (callback != null) {
                        callback.onData(data, n);
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.exception(TAG, "", e);
        } finally {
            StreamCloser.closeQuietly(out);
        }
    }

    /**
     * Ends the recording: a stopped one is written out as WAV and reported to the listener. The
     * PCM parts are deleted and the recorder is ready for a new recording.
     */
    public void release() {
        Thread thread = writer;
        if (thread != null) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            writer = null;
        }
        String wavPath = null;
        if (status == Status.STATUS_STOP && fileName != null && !dataBuffer.isEmpty() && audioRecord != null) {
            wavPath = RecordPathHelper.buildPath(fileName);
            try {
                writeWav(wavPath, audioRecord.getSampleRate(), audioRecord.getChannelCount(),
                        audioRecord.getAudioFormat() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16);
            } catch (IOException e) {
                AppLogger.exception(TAG, "", e);
                wavPath = null;
            }
        }
        for (String part : dataBuffer) {
            new File(part).delete();
        }
        dataBuffer.clear();
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = Status.STATUS_NO_READY;
        if (wavPath != null && listener != null) {
            listener.onRecordFinished(wavPath);
        }
    }

    /**
     * Joins the PCM parts behind a 44-byte RIFF/WAVE header.
     */
    private void writeWav(String wavPath, int sampleRate, int channels, int bits) throws IOException {
        long dataLength = 0;
        for (String part : dataBuffer) {
            dataLength += new File(part).length();
        }
        File wav = new File(wavPath);
        wav.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(wav);
        try {
            int byteRate = sampleRate * channels * bits / 8;
            out.write("RIFF".getBytes("US-ASCII"));
            writeInt(out, (int) (dataLength + 36));
            out.write("WAVEfmt ".getBytes("US-ASCII"));
            writeInt(out, 16);
            writeShort(out, 1);
            writeShort(out, channels);
            writeInt(out, sampleRate);
            writeInt(out, byteRate);
            writeShort(out, channels * bits / 8);
            writeShort(out, bits);
            out.write("data".getBytes("US-ASCII"));
            writeInt(out, (int) dataLength);
            byte[] buffer = new byte[8192];
            for (String part : dataBuffer) {
                InputStream in = new FileInputStream(part);
                try {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    StreamCloser.closeQuietly(in);
                }
            }
        } finally {
            StreamCloser.closeQuietly(out);
        }
    }

    private static void writeInt(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
        out.write((value >> 16) & 0xff);
        out.write((value >> 24) & 0xff);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }
}
