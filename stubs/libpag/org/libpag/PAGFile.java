// Stand-in for libpag: a PAG animation file. There is no PAG renderer here, so the file is only
// found, not read: Load gives null when the asset does not exist, as for an unreadable file.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class PAGFile {
    private PAGFile() {
    }

    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
