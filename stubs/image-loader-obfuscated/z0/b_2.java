package z0;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): a disk cache without a size limit; the served
 * UIL's UnlimitedDiskCache.
 */
public class b_2 extends UnlimitedDiskCache implements y0.a_2 {
    public b_2(File cacheDir) {
        super(cacheDir);
    }

    public b_2(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}
