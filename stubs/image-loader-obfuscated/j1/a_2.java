package j1;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): fetches images from http(s), content, assets,
 * drawables and files with the given timeouts; the served UIL's BaseImageDownloader.
 */
public class a_2 extends BaseImageDownloader {
    public a_2(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }
}
