package com.ixnedex.bluetooth.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * The current local time in the "yyyy-MM-dd,HH:mm:ss" form the devices take for SetTIME.
     */
    public static String makeSetTimeString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss", Locale.US);
        return sdf.format(new Date());
    }
}
