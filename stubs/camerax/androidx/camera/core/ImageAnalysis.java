// Stand-in for AndroidX CameraX: the image-analysis use case. No camera runs here, so it never
// produces frames; an analyzer only gets the frames a test hands it. clearAnalyzer() stops the
// analysis (there is nothing to stop).
package androidx.camera.core;

import androidx.annotation.NonNull;

public class ImageAnalysis {
    public interface Analyzer {
        void analyze(@NonNull ImageProxy image);
    }

    public void clearAnalyzer() {
    }
}
