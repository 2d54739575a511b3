package e1;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): how an image is shown; holds the served UIL's
 * DisplayImageOptions built from the builder.
 */
public final class b_2 {
    public final DisplayImageOptions options;

    public b_2(a_2 builder) {
        options = builder.build();
    }

    public static class a_2 extends DisplayImageOptions.Builder {
    }
}
