package e1;

import android.content.Context;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): the loader's configuration. The builder's fields
 * are set directly by the caller; the constructor hands them to the served UIL and keeps the
 * ImageLoaderConfiguration that it builds. A downloader (n) that is not a UIL ImageDownloader
 * leaves UIL's default downloader in place.
 */
public final class d_2 {
    public final ImageLoaderConfiguration configuration;

    public d_2(a_2 builder) {
        ImageLoaderConfiguration.Builder uil = new ImageLoaderConfiguration.Builder(builder.a)
                .taskExecutor(builder.b)
                .taskExecutorForCachedImages(builder.c)
                .memoryCache(builder.k)
                .diskCache(builder.l)
                .imageDecoder(builder.o)
                .defaultDisplayImageOptions(builder.p == null ? null : builder.p.options);
        if (builder.n instanceof ImageDownloader) {
            uil.imageDownloader((ImageDownloader) builder.n);
        }
        if (builder.q) {
            uil.writeDebugLogs();
        }
        configuration = uil.build();
    }

    public static class a_2 {
        /** The application context. */
        public Context a;
        /** The executors for loads and for images already cached. */
        public Executor b;
        public Executor c;
        /** Whether b and c were given rather than made from f, g and i. */
        public boolean d;
        public boolean e;
        public int f = 3;
        public int g = Thread.NORM_PRIORITY - 2;
        /** Whether the memory cache keeps only one size of each image. */
        public boolean h;
        public f1.b_2 i = f1.b_2.FIFO;
        /** Disk cache size in bytes. */
        public long j;
        public MemoryCache k;
        public y0.a_2 l;
        public b1.a_2 m;
        /** The image downloader. */
        public Object n;
        public ImageDecoder o;
        public e1.b_2 p;
        /** Whether the loader writes debug logs. */
        public boolean q;

        public a_2(Context context) {
            a = context.getApplicationContext();
        }
    }
}
