package cache;

import java.io.File;

import cacheapi.Cache;
import stub.BaseHandler;

/**
 * The image loader's disk cache without a size limit. Takes the cache folder, and optionally a
 * reserve folder and a file name generator; none is kept.
 */
public class UnlimitedDiskCache implements Cache {

    public UnlimitedDiskCache(File cacheDir) {
    }

    public UnlimitedDiskCache(File cacheDir, File reserveCacheDir, BaseHandler fileNameGenerator) {
    }
}
