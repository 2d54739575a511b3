/*
 * Defines display options for image loading and a builder that supplies them. The builder stores
 * only a sample mode, decoding options and a file name generator; each other getter returns a
 * fixed value (0, false or null) whatever builder is passed. The DisplayOptions constructor reads
 * every option through the builder's static getters and declares no fields of its own.
 */
package imageloader;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import imageoptions.SampleMode;
import naming.FileNameGenerator;
import processing.Processor;

/**
 * Options for image displaying, read from a {@link DisplayOptionsBuilder}.
 */

public final class DisplayOptions {

    /**
     * Each new builder starts with power-of-two sampling, a new BitmapFactory.Options and a new
     * file name generator, so two freshly built builders don't share these objects.
     */
    public static class DisplayOptionsBuilder {


        public SampleMode sampleMode = SampleMode.IN_SAMPLE_POWER_OF_2;
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();

        /**
         * Created when the builder is constructed, so each builder gets its own generator instance
         * from ImageLoaderFactory.
         */
        public FileNameGenerator fileNameGenerator= ImageLoaderFactory.createFileNameGenerator();

        /**
         * Ignores the builder and returns 0; the resource, delay, flag and object getters below
         * follow the same pattern, except the three that read fields.
         */
        public static int getStubImageResource(DisplayOptionsBuilder builder) {
            return 0;
        }

        /**
         * Returns the builder's own Options object, not a copy, so changes made through the result
         * show up in the builder.
         */
        public static BitmapFactory.Options getDecodingOptions(DisplayOptionsBuilder builder) {
            return builder.decodingOptions;
        }

        public static FileNameGenerator getFileNameGenerator(DisplayOptionsBuilder builder) {
            return builder.fileNameGenerator;
        }

        public static SampleMode getSampleMode(DisplayOptionsBuilder builder) {
            return builder.sampleMode;
        }

        public static int getLoadingResource(DisplayOptionsBuilder builder) {
            return 0;
        }

        public static int getEmptyResource(DisplayOptionsBuilder builder) {
            return 0;
        }

        public static boolean isCacheOnDisk(DisplayOptionsBuilder builder) {
            return false;
        }

        public static Object getExtraTag(DisplayOptionsBuilder builder) {
            return null;
        }

        public static Processor getPreProcessor(DisplayOptionsBuilder builder) {
            return null;
        }

        public static Processor getPostProcessor(DisplayOptionsBuilder builder) {
            return null;
        }

        public static Handler getHandler(DisplayOptionsBuilder builder) {
            return null;
        }

        public static boolean isDelayBeforeLoading(DisplayOptionsBuilder builder) {
            return false;
        }

        public static int getDelayMillis(DisplayOptionsBuilder builder) {
            return 0;
        }

        public static Drawable getLoadingDrawable(DisplayOptionsBuilder builder) {
            return null;
        }

        public static Drawable getEmptyDrawable(DisplayOptionsBuilder builder) {
            return null;
        }

        public static Drawable getFailDrawable(DisplayOptionsBuilder builder) {
            return null;
        }

        public static boolean isCacheInMemory(DisplayOptionsBuilder builder) {
            return false;
        }

        public static boolean isResetViewBeforeLoading(DisplayOptionsBuilder builder) {
            return false;
        }

        public static boolean isConsiderExifParams(DisplayOptionsBuilder builder) {
            return false;
        }

    }

    /**
     * A null builder fails with a NullPointerException at getSampleMode, the first getter here
     * that dereferences it; the constant getters before it accept null.
     */
    public DisplayOptions(DisplayOptionsBuilder builder) {
        DisplayOptionsBuilder.getStubImageResource(builder);
        DisplayOptionsBuilder.getLoadingResource(builder);
        DisplayOptionsBuilder.getDelayMillis(builder);
        DisplayOptionsBuilder.getLoadingDrawable(builder);
        DisplayOptionsBuilder.getEmptyDrawable(builder);
        DisplayOptionsBuilder.getFailDrawable(builder);
        DisplayOptionsBuilder.isCacheInMemory(builder);
        DisplayOptionsBuilder.isResetViewBeforeLoading(builder);
        DisplayOptionsBuilder.isConsiderExifParams(builder);
        DisplayOptionsBuilder.getSampleMode(builder);
        DisplayOptionsBuilder.getDecodingOptions(builder);
        DisplayOptionsBuilder.getEmptyResource(builder);
        DisplayOptionsBuilder.isCacheOnDisk(builder);
        DisplayOptionsBuilder.getExtraTag(builder);
        DisplayOptionsBuilder.getPreProcessor(builder);
        DisplayOptionsBuilder.getPostProcessor(builder);

        DisplayOptionsBuilder.getFileNameGenerator(builder);


        DisplayOptionsBuilder.getHandler(builder);
        DisplayOptionsBuilder.isDelayBeforeLoading(builder);
    }

}
