// Stand-in for AndroidX CameraX: one camera frame with its planes. No camera runs here, so frames
// only come from a test.
package androidx.camera.core;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    interface PlaneProxy {
        int getRowStride();

        @NonNull
        ByteBuffer getBuffer();
    }

    int getFormat();

    int getWidth();

    int getHeight();

    @NonNull
    PlaneProxy[] getPlanes();

    @Override
    void close();
}
