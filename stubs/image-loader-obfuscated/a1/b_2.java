package a1;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): a disk cache bounded by size and file count; the
 * served UIL's LruDiskCache.
 */
public class b_2 extends LruDiskCache implements y0.a_2 {
    public b_2(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator, long cacheMaxSize,
               int cacheMaxFileCount) throws IOException {
        super(cacheDir, reserveCacheDir, fileNameGenerator, cacheMaxSize, cacheMaxFileCount);
    }
}
