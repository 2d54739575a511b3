package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

/**
 * Stand-in for Tencent X5 (TBS): the request of a failed load, adapted from android.webkit's.
 */
public interface WebResourceRequest {
    Uri getUrl();
}
