/*
 * Declares an empty class with no fields or methods.
 */
package com.evberia.lib.common.imageLoader;

public class ImageLoaderCore {
}
