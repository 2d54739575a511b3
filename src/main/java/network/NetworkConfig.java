package network;

/**
 * Type of the image loader's downloader setting; AppContextTimeouts is the one the app has.
 */
public interface NetworkConfig {
}
