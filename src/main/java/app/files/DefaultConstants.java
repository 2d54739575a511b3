/*
 * Holds a single shared default integer constant, set to zero.
 */
package app.files;

public class DefaultConstants {
    public static final int DEFAULT_VALUE = 0;
}
