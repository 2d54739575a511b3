/*
 * Holds image loader configuration built from a mutable builder with public fields and static
 * getters. The builder starts with three threads at priority 3, FIFO task order, logging off, and
 * no executors, caches or downloader. The ImageLoaderConfig constructor reads the builder through
 * its getters, keeps only the task executor, and applies the logging flag through Logger2. Several
 * size, count and displayer getters return constants without reading the builder.
 */
package imageloader;

import android.content.Context;

import java.util.concurrent.Executor;

import app.permission.impl.DialogView;
import app.log.Logger2;
import cacheapi.Cache;
import imageoptions.QueueOrder;
import network.NetworkConfig;
import processing.Processor;
import stub.BaseHandler;

/**
 * Presents configuration for {@link ImageLoaderSingleton}.
 *
 * @see ImageLoaderFactory
 */

public final class ImageLoaderConfig {

    /**
     * Copied from the builder's taskExecutor, so it is null unless one was set before
     * construction.
     */
    public final Executor taskExecutor;

    /**
     * Builder for {@link ImageLoaderConfig}
     *
     * @see ImageLoaderConfig
     */
    public static class ImageLoaderConfigBuilder {

        public Context context;

        public  Executor taskExecutor = null;
        public  Executor taskExecutorForCachedPool = null;

        public  boolean customExecutor = false;
        public  boolean customExecutorForCachedPool = false;

        /**
         * Priority 3 lies below Thread.NORM_PRIORITY (5) and inside the 1 to 10 range that
         * Thread.setPriority accepts.
         */
        public  int threadPoolSize =3;
        public  int threadPriority = 3;

        public boolean denyCacheImageMultipleSizesInMemory = false;

        /**
         * Initialized from a static constant declared below; static fields are set up before any
         * builder exists, so this reads FIFO, not null.
         */
        public QueueOrder tasksProcessingType = DEFAULT_TASKS_PROCESSING_TYPE;

        public long diskCacheSize = 0;

        public Cache diskCache = null;
        public Cache memoryCache = null;

        public BaseHandler diskCacheFileNameGenerator = null;

        public NetworkConfig downloader = null;
        public DialogView imageDecoder;
        public DisplayOptions displayOptions = null;

        public boolean loggingEnabled = false;

        public static final QueueOrder DEFAULT_TASKS_PROCESSING_TYPE = QueueOrder.FIFO;

        public ImageLoaderConfigBuilder(Context context) {
            // Keeps the application context rather than the one passed in, so an Activity passed
            // here isn't held; a null argument throws NullPointerException.
            this.context = context.getApplicationContext();
        }

        public static Context getContext(ImageLoaderConfigBuilder builder) {
            return builder.context;
        }

        public static QueueOrder getTasksProcessingType(ImageLoaderConfigBuilder builder) {
            return builder.tasksProcessingType;
        }

        public static Cache getMemoryCache(ImageLoaderConfigBuilder builder) {
            return builder.memoryCache;
        }

        public static Cache getDiskCache(ImageLoaderConfigBuilder builder) {
            return builder.diskCache;
        }

        public static DisplayOptions getDisplayOptions(ImageLoaderConfigBuilder builder) {
            return builder.displayOptions;
        }

        public static NetworkConfig getImageDownloader(ImageLoaderConfigBuilder builder) {
            return builder.downloader;
        }

        public static DialogView getImageDecoder(ImageLoaderConfigBuilder builder) {
            return builder.imageDecoder;
        }

        public static boolean isCustomExecutor(ImageLoaderConfigBuilder builder) {
            return builder.customExecutor;
        }

        public static boolean isCustomExecutorForCachedPool(ImageLoaderConfigBuilder builder) {
            return builder.customExecutorForCachedPool;
        }

        public static boolean isLoggingEnabled(ImageLoaderConfigBuilder builder) {
            return builder.loggingEnabled;
        }

        public static Executor getTaskExecutor(ImageLoaderConfigBuilder builder) {
            return builder.taskExecutor;
        }

        public static Executor getTaskExecutorForCachedPool(ImageLoaderConfigBuilder builder) {
            return builder.taskExecutorForCachedPool;
        }

        public static int getThreadPoolSize(ImageLoaderConfigBuilder builder) {
            return builder.threadPoolSize;
        }

        public static int getThreadPriority(ImageLoaderConfigBuilder builder) {
            return builder.threadPriority;
        }

        /**
         * Returns 0 without reading the builder; the disk size, file count and displayer getters
         * below likewise return 0 or null.
         */
        public static int getMemoryCacheSize(ImageLoaderConfigBuilder builder) {
            return 0;
        }

        public static int getDiskCacheSize(ImageLoaderConfigBuilder builder) {
            return 0;
        }

        public static int getDiskCacheFileCount(ImageLoaderConfigBuilder builder) {
            return 0;
        }

        public static int getMemoryCacheFileCount(ImageLoaderConfigBuilder builder) {
            return 0;
        }

        public static Processor getImageDisplayer(ImageLoaderConfigBuilder builder) {
            return null;
        }

    }

    public ImageLoaderConfig(final ImageLoaderConfigBuilder builder) {

        // Dereferences the context, so a null builder, or a context field set to null after
        // construction, throws NullPointerException here.
        ImageLoaderConfigBuilder.getContext(builder).getResources();

        ImageLoaderConfigBuilder.getMemoryCacheSize(builder);
        ImageLoaderConfigBuilder.getDiskCacheSize(builder);
        ImageLoaderConfigBuilder.getDiskCacheFileCount(builder);

        ImageLoaderConfigBuilder.getMemoryCacheFileCount(builder);

        ImageLoaderConfigBuilder.getImageDisplayer(builder);
        // This is the only builder value the object keeps; the other getter calls leave no state.
        this.taskExecutor=ImageLoaderConfigBuilder.getTaskExecutor(builder);
        ImageLoaderConfigBuilder.getTaskExecutorForCachedPool(builder);
        ImageLoaderConfigBuilder.getThreadPoolSize(builder);
        ImageLoaderConfigBuilder.getThreadPriority(builder);
        ImageLoaderConfigBuilder.getTasksProcessingType(builder);


        ImageLoaderConfigBuilder.getMemoryCache(builder);
        ImageLoaderConfigBuilder.getDiskCache(builder);

        ImageLoaderConfigBuilder.getDisplayOptions(builder);

        ImageLoaderConfigBuilder.getImageDownloader(builder);
        ImageLoaderConfigBuilder.getImageDecoder(builder);
        ImageLoaderConfigBuilder.isCustomExecutor(builder);
        ImageLoaderConfigBuilder.isCustomExecutorForCachedPool(builder);
        // Logger2.setEnabled is called on the class, not on this object, so building a config
        // switches logging on or off beyond this instance.
        Logger2.setEnabled(ImageLoaderConfigBuilder.isLoggingEnabled(builder));
    }


}
