package app.permission.impl;

/**
 * Type of the image loader's image-decoder setting; DialogViewImpl is the one the app has.
 */
public interface DialogView {
}
