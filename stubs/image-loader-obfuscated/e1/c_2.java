package e1;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): the loader, one shared instance (b) that keeps the
 * configuration it was given (a). MtnosCommonApplication makes the instance and sets the
 * configuration itself.
 */
public class c_2 {
    public static volatile c_2 b;

    public d_2 a;
}
