package cacheapi;

/**
 * Type of the image loader's caches (LruCache, SortedCache).
 */
public interface Cache {
}
