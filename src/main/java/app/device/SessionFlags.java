/*
 * Global, unsynchronized boolean flags for the session's run, init, pause and cover states.
 */
package app.device;

public class SessionFlags {
    public static boolean running = false;
    public static boolean initialized = false;
    public static boolean paused = false;
    public static boolean isCover = false;
}
