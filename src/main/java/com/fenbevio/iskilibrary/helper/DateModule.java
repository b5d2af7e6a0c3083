/*
 * Parses a date string with a caller-given pattern and reformats it for the device as a localized
 * date, its day of month or its short weekday name; all three share format.
 */
package com.fenbevio.iskilibrary.helper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats dates for the device's locale; a date that is missing or off the pattern gives "".
 */
public class DateModule {
    public static String getDate(String date, String pattern, int style) {
        return format(date, pattern, DateFormat.getDateInstance(style));
    }

    public static String getDayOfMonth(String date, String pattern) {
        // The pattern "d" has no leading zero, so the 5th gives "5".
        return format(date, pattern, new SimpleDateFormat("d"));
    }

    public static String getWeekday(String date, String pattern) {
        return format(date, pattern, new SimpleDateFormat("EEE"));
    }

    private static String format(String date, String pattern, DateFormat dateFormat) {
        // Parsing uses Locale.US so month and weekday names in the input don't follow the device,
        // while the output formats use the default locale; non-lenient parsing rejects impossible
        // dates such as a 30th of February instead of rolling them into March, and the catch turns
        // that into an empty string.
        SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.US);
        parser.setLenient(false);

        try {
            return dateFormat.format(parser.parse(date));
        }
        catch (Exception e) {
            return "";
        }
    }
}
