package worker;

/**
 * Listener that the HTTP speed test services and SpeedTest take through addOnHttpListener. They
 * keep it but report nothing through it.
 */
public interface HttpListener {
}
