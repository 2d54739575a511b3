/*
 * Stand-in for the leo618 zip wrapper: progress of an unzip, reported on the main thread.
 */
package com.leo618.zip;

public interface IZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean success);
}
