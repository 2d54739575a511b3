package com.selritia.moblie_library.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the signal collection: the time stamp of a reading, the operator of an
 * MCC+MNC code, and setting a hidden field.
 */
public class MobileUtils {

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getCurrentDaySecond() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * The operator of a network operator code (MCC+MNC, e.g. "46001"), or "" when it is none of
     * the three.
     */
    public static String getProviderName(String networkOperator) {
        if (TextUtils.isEmpty(networkOperator) || networkOperator.length() < 5) {
            return "";
        }
        return SimCardUtils.rightOpt(networkOperator.substring(3));
    }

    /**
     * Sets a field declared by the object's class or one of its superclasses.
     */
    public static void setFieldValue(Object object, String fieldName, Object value) throws NoSuchFieldException, IllegalAccessException {
        Class<?> type = object.getClass();
        while (type != null) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                field.set(object, value);
                return;
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
        throw new NoSuchFieldException(fieldName);
    }
}
