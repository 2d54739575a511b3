/*
 * Exposes one attach2Activity method that takes an Activity.
 */
package cn.cytenix.mtnetrecordlib.utils;

import android.app.Activity;

public class TestDataToolWindow {

    public void attach2Activity(Activity activity){

    }

}
