/*
 * Persists the settings of a custom test through ShareDataHelper: name, loop count, primary and
 * secondary scene, current operator, compete-test flag, evaluation, floor, source, work order
 * serial number, description and phone number. Each field has a static getter and a saver that
 * share one private key constant. No value is kept in a field, so each getter calls the helper
 * again and sees the latest save. The loop count and compete-test flag go through putInt/getInt,
 * and the rest through putString/getString, so each key keeps one type on both sides.
 */
package cn.cytenix.webnm.bean;

import android.content.Context;

import app.core.ShareDataHelper;

public class CustomTestInfo {

    /**
     * The key strings mix styles: name, loop, evaluate and source are bare words, while the rest
     * carry a "custom_" prefix. The stored entry depends on the exact string, so changing one
     * leaves data saved under the old key unread.
     */
    private static final String CUSTOM_NAME = "name";
    private static final String CUSTOM_LOOP = "loop";
    private static final String CUSTOM_PRIMARY_SCENE = "custom_primary_scene";
    private static final String CUSTOM_SECONDARY_SCENE = "custom_secondary_scene";
    private static final String CUSTOM_CURRENT_OPERATOR = "custom_current_operator";
    private static final String CUSTOM_IS_COMPETE_TEST = "custom_is_compete_test";
    private static final String CUSTOM_EVALUATE = "evaluate";
    private static final String CUSTOM_WHERE_FLOOR = "custom_where_floor";
    private static final String CUSTOM_SOURCE = "source";
    private static final String CUSTOM_WORKORDER_SERIALNUMBER = "custom_workorder_serialnumber";
    private static final String CUSTOM_TEST_DESCRIPTION = "custom_test_description";
    private static final String CUSTOM_TEST_PHONE_NUMBER = "custom_test_phone_number";

    /**
     * The private constructor means the class is used only through its static methods.
     */
    private CustomTestInfo() {
    }

    public static String getCustomCurrentOperator(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_CURRENT_OPERATOR);
    }

    public static String getCustomDescription(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_TEST_DESCRIPTION);
    }

    public static String getCustomEvaluate(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_EVALUATE);
    }

    /**
     * This passes 0 as an explicit third argument to getInt, unlike getCustomLoop, which uses the
     * two-argument form. The flag is stored as an int, not a boolean.
     */
    public static int getCustomIsCompeteTest(Context context) {
        return ShareDataHelper.getInt(context, CUSTOM_IS_COMPETE_TEST, 0);
    }

    /**
     * The loop count is read with the two-argument getInt, under the same "loop" key that
     * saveCustomLoop writes.
     */
    public static int getCustomLoop(Context context) {
        return ShareDataHelper.getInt(context, CUSTOM_LOOP);
    }

    public static String getCustomName(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_NAME);
    }

    public static String getCustomPrimaryScene(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_PRIMARY_SCENE);
    }

    public static String getCustomSecondaryScene(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_SECONDARY_SCENE);
    }

    public static String getCustomSource(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_SOURCE);
    }

    public static String getCustomTestPhoneNumber(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_TEST_PHONE_NUMBER);
    }

    public static String getCustomWhereFloor(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_WHERE_FLOOR);
    }

    public static String getCustomWorkorderSerialnumber(Context context) {
        return ShareDataHelper.getString(context, CUSTOM_WORKORDER_SERIALNUMBER);
    }

    public static void saveCustomCurrentOperator(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_CURRENT_OPERATOR, value);
    }

    public static void saveCustomDescription(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_TEST_DESCRIPTION, value);
    }

    public static void saveCustomEvaluate(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_EVALUATE, value);
    }

    /**
     * The flag is stored with putInt, so it must be read back through getCustomIsCompeteTest's
     * getInt and not through a string getter.
     */
    public static void saveCustomIsCompeteTest(Context context, int flag) {
        ShareDataHelper.putInt(context, CUSTOM_IS_COMPETE_TEST, flag);
    }

    /**
     * The loop count is stored as an int under "loop", and getCustomLoop reads it back with
     * getInt.
     */
    public static void saveCustomLoop(Context context, int loop) {
        ShareDataHelper.putInt(context, CUSTOM_LOOP, loop);
    }

    public static void saveCustomName(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_NAME, value);
    }

    public static void saveCustomPrimaryScene(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_PRIMARY_SCENE, value);
    }

    public static void saveCustomSecondaryScene(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_SECONDARY_SCENE, value);
    }

    public static void saveCustomSource(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_SOURCE, value);
    }

    public static void saveCustomTestPhoneNumber(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_TEST_PHONE_NUMBER, value);
    }

    public static void saveCustomWhereFloor(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_WHERE_FLOOR, value);
    }

    public static void saveCustomWorkorderSerialnumber(Context context, String value) {
        ShareDataHelper.putString(context, CUSTOM_WORKORDER_SERIALNUMBER, value);
    }
}
