package app.collect;

import app.core.FileUtils2;

public class CollectCallbackImpl implements FileUtils2.OverwriteCheck {
    public CollectCallbackImpl(TaskInfo taskInfo) {
    }

    @Override
    public boolean allowOverwrite() {
        return true;
    }
}
