package app.worker;

/**
 * Listener that FtpTestService takes through addOnFtpListener. The service reports nothing
 * through it.
 */
public interface FtpListener {
}
