/*
 * Stand-in for Android-skin-support: the skin manager. No skin packages are loaded: every
 * resource passes straight through to the app's own resources and theme (see
 * SkinCompatResources), so loading a skin reports failure to its listener and restoring the
 * default theme leaves the app's resources as they are.
 */
package skin.support;

public class SkinCompatManager {
    private static final SkinCompatManager INSTANCE = new SkinCompatManager();

    public interface SkinLoaderListener {
        void onFailed(String errMsg);
    }

    public static SkinCompatManager getInstance() {
        return INSTANCE;
    }

    /** No skin package can be loaded here; the app's own resources stay in use. */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onFailed("skin " + skinName + " not loaded: skins are not supported");
        }
    }

    /** The app's own resources are always the ones in use, so there is nothing to restore. */
    public void restoreDefaultTheme() {
    }
}
