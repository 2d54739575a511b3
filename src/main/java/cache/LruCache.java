/*
 * Rejects a non-positive maximum size in the constructor, keeps the accepted value in a public
 * final field, and reports it through a synchronized toString.
 */
package cache;

import java.util.LinkedHashMap;

import cacheapi.Cache;

public class LruCache implements Cache {

    public final int maxSize;

    public LruCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        // An access-ordered map is built here but not kept
        new LinkedHashMap<>(0, 0.75f, true);
    }

    @Override
    public synchronized final String toString() {
        return String.format("LruCache[maxSize=%d]", maxSize);
    }
}
