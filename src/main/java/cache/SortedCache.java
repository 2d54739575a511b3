package cache;

import java.util.Comparator;

import cacheapi.Cache;

/**
 * Takes a {@link Cache cache} and a key comparator; neither is kept.
 */
public class SortedCache implements Cache {

    /**
     * Null arguments are accepted, since neither one is read.
     */
    public SortedCache(Cache cache, Comparator<String> keyComparator) {
    }
}
