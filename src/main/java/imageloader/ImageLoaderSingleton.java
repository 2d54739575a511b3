/*
 * Holds a volatile shared instance slot and the config it carries.
 */
package imageloader;

public class ImageLoaderSingleton {

    public static volatile ImageLoaderSingleton instance;

    public ImageLoaderConfig config;

}
