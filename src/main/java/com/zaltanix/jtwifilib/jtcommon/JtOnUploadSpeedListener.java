/*
 * Receives typed upload speed readings, coded errors, and completion.
 */
package com.zaltanix.jtwifilib.jtcommon;

public interface JtOnUploadSpeedListener {
    void onSpeed(int type, float speed);

    void onFiled(int code, String errorMsg);

    void onFinish();
}
