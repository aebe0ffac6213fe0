package com.seldelix.new_edit_picture_250911_1638.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time helpers. The stored time starts with the four-digit year, which the year lists compare. */
public class VTBTimeUtils {

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /** Now in milliseconds, used for unique file names. */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
