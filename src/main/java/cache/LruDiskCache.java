package cache;

import java.io.File;
import java.io.IOException;

import cacheapi.Cache;
import stub.BaseHandler;

/**
 * The image loader's disk cache bounded by size and file count. Takes the folders, the file name
 * generator and the bounds; none is kept.
 */
public class LruDiskCache implements Cache {

    /**
     * Nothing is opened here, so the IOException that callers handle is never thrown.
     */
    public LruDiskCache(File cacheDir, File reserveCacheDir, BaseHandler fileNameGenerator,
                        long cacheMaxSize, int cacheMaxFileCount) throws IOException {
    }
}
