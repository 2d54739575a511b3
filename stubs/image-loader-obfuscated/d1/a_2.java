package d1;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.FuzzyKeyMemoryCache;

import java.util.Comparator;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): a memory cache that keeps one size of each image;
 * the served UIL's FuzzyKeyMemoryCache.
 */
public class a_2 extends FuzzyKeyMemoryCache {
    public a_2(MemoryCache cache, Comparator<String> keyComparator) {
        super(cache, keyComparator);
    }
}
