package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for Tencent X5 (TBS): the X5 video player. There is no X5 player; the video is handed
 * to the platform's viewer with an ACTION_VIEW intent, and canUseTbsPlayer says whether one is
 * installed. The extra data (screen mode) has no platform counterpart and is not used.
 */
public class TbsVideo {

    private static Intent viewIntent(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*");
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static boolean canUseTbsPlayer(Context context) {
        return viewIntent(context, "file:///video").resolveActivity(context.getPackageManager()) != null;
    }

    public static void openVideo(Context context, String url, Bundle extraData) {
        context.startActivity(viewIntent(context, url));
    }
}
