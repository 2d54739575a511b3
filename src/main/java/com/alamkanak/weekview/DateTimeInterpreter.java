package com.alamkanak.weekview;

import java.util.Calendar;

/**
 * Gives WeekView the texts of its day headers and of its hour labels.
 */
public interface DateTimeInterpreter {

    String interpretDate(Calendar date);

    String interpretTime(int hour);
}
