package org.xutils.common;

/**
 * Stand-in for xUtils3: the callbacks of x.http(). Results and errors arrive on the main thread,
 * then onFinished. An exception thrown by onSuccess is handed to onError with isOnCallback true.
 * A ProgressCallback hears onWaiting and onStarted before the request; no loading progress is
 * reported. Requests are not cancelled, so onCancelled is not called.
 */
public interface Callback {

    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    interface ProgressCallback<ResultType> extends CommonCallback<ResultType> {
        void onWaiting();

        void onStarted();

        void onLoading(long total, long current, boolean isDownloading);
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
