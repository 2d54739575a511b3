package y0;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): a disk cache; the served UIL's DiskCache.
 */
public interface a_2 extends DiskCache {
}
