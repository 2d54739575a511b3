package b1;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): file names from the address's MD5; the served
 * UIL's Md5FileNameGenerator.
 */
public class c_2 extends Md5FileNameGenerator implements a_2 {
}
