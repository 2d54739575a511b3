package f1;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): the order in which queued loads run.
 */
public enum b_2 {
    FIFO, LIFO
}
