/*
 * Reads and writes a test description and a phone number as strings through ShareDataHelper; each
 * save and get pair meets only through a shared literal key.
 */
package cn.cytenix.webnm.bean;

import android.content.Context;

import app.core.ShareDataHelper;

public class CompositeTestInfo {
    /**
     * The key "testDescription" differs from CustomTestInfo's "custom_test_description", so the
     * two descriptions are stored as separate entries.
     */
    public static String getDescription(Context context) {
        return ShareDataHelper.getString(context, "testDescription");
    }

    public static String getPhoneNumber(Context context) {
        return ShareDataHelper.getString(context, "testPhoneNumber");
    }

    public static void saveDescription(Context context, String value) {
        ShareDataHelper.putString(context, "testDescription", value);
    }

    public static void savePhoneNumber(Context context, String value) {
        ShareDataHelper.putString(context, "testPhoneNumber", value);
    }
}
