// Stand-in for Huawei HMS Push: a received push message. The app only logs that one arrived, so it
// carries nothing.
package com.huawei.hms.push;

public class RemoteMessage {
}
