/*
 * Creates executors and other default components for the image loader. Both executor builders use
 * NamedThreadFactory, whose static pool counter numbers each factory in creation order, so thread
 * names show which pool a thread belongs to.
 */
package imageloader;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import imageoptions.QueueOrder;
import naming.FileNameGenerator;
import queue.LifoBlockingQueue;
import stub.BaseHandler;
import stub.DefaultHandlerA;

/**
 * Provides factory methods for creating standard component implementations
 */
public class ImageLoaderFactory {


    /**
     * Creates a fixed-size {@linkplain Executor executor}.
     *
     * @param threadPoolSize    Thread pool size
     * @param threadPriority    Initial thread priority
     * @param tasksProcessingType Type of related {@link QueueOrder options}; LIFO uses a LIFO queue, anything else a FIFO one
     * @return {@link Executor}
     */
    public static Executor createTaskExecutor(int threadPoolSize, int threadPriority,
                                                     QueueOrder tasksProcessingType) {
        // Only QueueOrder.LIFO picks the LIFO queue; FIFO, null or any other value gets an
        // unbounded LinkedBlockingQueue.
        BlockingQueue<Runnable> taskQueue = tasksProcessingType == QueueOrder.LIFO
                ? new LifoBlockingQueue<Runnable>() : new LinkedBlockingQueue<Runnable>();
        NamedThreadFactory simpleThreadFactory = new NamedThreadFactory(threadPriority,"uil-pool-");
        // Core and maximum size are equal, so the pool never grows past threadPoolSize and extra
        // tasks wait in the queue; a size of 0 or less makes the ThreadPoolExecutor constructor
        // throw IllegalArgumentException.
        return new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 0L, TimeUnit.MILLISECONDS, taskQueue, simpleThreadFactory);
    }

    public static BaseHandler createDisplayer() {
        return new DefaultHandlerA();
    }

    public static Executor createCachedPoolExecutor(){
        NamedThreadFactory simpleThreadFactory = new NamedThreadFactory(Thread.NORM_PRIORITY,"uil-pool-d-");
        // Threads are created on demand and idle ones are reused, with no upper bound on their
        // number.
        return Executors.newCachedThreadPool(simpleThreadFactory);
    }



    public static FileNameGenerator createFileNameGenerator(){
        return new FileNameGenerator();
    }

    public static class NamedThreadFactory implements ThreadFactory {
        /**
         * Shared by every factory: the first one built gets names like uil-pool-1-thread-1, and
         * the next one built takes pool number 2.
         */
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;
        public final int priority;

        public NamedThreadFactory(int priority,String prefixName) {
            this.priority=priority;
            group = Thread.currentThread().getThreadGroup();
            namePrefix = prefixName +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // A new thread inherits daemon status from the thread creating it; this forces
            // non-daemon threads.
            if (t.isDaemon()) {
                t.setDaemon(false);
            }
            // Throws IllegalArgumentException outside 1 to 10, and the priority is capped at the
            // thread group's maximum.
            t.setPriority(priority);
            return t;
        }
    }


}
