package cache;

import java.util.Comparator;

/**
 * Compares memory-cache keys by the image address, the part before the last "_", so that the
 * keys of one image in different sizes are equal.
 */
public class FuzzyKeyComparator implements Comparator<String> {

    @Override
    public int compare(String key1, String key2) {
        return key1.substring(0, key1.lastIndexOf('_')).compareTo(key2.substring(0, key2.lastIndexOf('_')));
    }
}
