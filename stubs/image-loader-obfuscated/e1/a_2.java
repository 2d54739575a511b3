package e1;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

/**
 * Stand-in for the image loader that cn.cytenix.commonbase.MtnosCommonApplication configures under
 * obfuscated names (a cut of Universal Image Loader 1.9): makes the loader's default parts; handed on to the
 * served UIL's DefaultConfigurationFactory.
 */
public final class a_2 {
    private a_2() {
    }

    /** The executor that runs loads: threadPoolSize threads of threadPriority, queued in the given order. */
    public static Executor a(int threadPoolSize, int threadPriority, f1.b_2 tasksProcessingType) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority,
                QueueProcessingType.valueOf(tasksProcessingType.name()));
    }

    /** The executor that hands loads out to the others. */
    public static Executor c() {
        return DefaultConfigurationFactory.createTaskDistributor();
    }
}
