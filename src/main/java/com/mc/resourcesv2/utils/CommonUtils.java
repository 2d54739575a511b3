package com.mc.resourcesv2.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the resource forms ("yyyy-MM-dd" and "yyyy-MM-dd HH:mm:ss") and the two-button
 * confirmation dialog of the search screens.
 */
public class CommonUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Shows a dialog with the given title, message and two buttons; each listener gets the click.
     */
    public static void AlertDialog(Context context, int title, int positive, DialogInterface.OnClickListener positiveListener,
                                   int negative, DialogInterface.OnClickListener negativeListener, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .show();
    }

    /** Null when the text is not a "yyyy-MM-dd" date. */
    public static Date StringToDate(String text) {
        return parse(text, DATE);
    }

    /** Null when the text is not a "yyyy-MM-dd HH:mm:ss" time. */
    public static Date StringToDateAndTime(String text) {
        return parse(text, DATE_TIME);
    }

    public static String datetoStringNoTime(Date date) {
        return new SimpleDateFormat(DATE, Locale.getDefault()).format(date);
    }

    public static String datetoStringHaveTime(Date date) {
        return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).format(date);
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
