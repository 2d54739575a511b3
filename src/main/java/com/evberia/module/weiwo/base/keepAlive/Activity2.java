/*
 * Empty activity like Activity1, adding nothing beyond the platform Activity.
 */
package com.evberia.module.weiwo.base.keepAlive;

import android.app.Activity;

public class Activity2 extends Activity {
}
