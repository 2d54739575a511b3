/*
 * Exposes one public static InstanceHolder field and has no creation logic of its own.
 */
package app.worker;

public class InstanceHolder {
    public static InstanceHolder instance;
}
