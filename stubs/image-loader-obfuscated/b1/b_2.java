package b1;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): file names from the address's hash code; the
 * served UIL's HashCodeFileNameGenerator.
 */
public class b_2 extends HashCodeFileNameGenerator implements a_2 {
}
