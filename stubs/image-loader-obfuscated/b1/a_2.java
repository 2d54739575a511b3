package b1;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): names the disk-cache file of an image address;
 * the served UIL's FileNameGenerator.
 */
public interface a_2 extends FileNameGenerator {
}
