package com.evvelor.lib.jalrelia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDateUtils {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * True when a day or more has passed since lastTime (the version is checked once a day).
     */
    public static boolean isNeedUpdate(long now, long lastTime) {
        return now - lastTime >= ONE_DAY;
    }

    /**
     * The time of the last cloud sync as "yyyy-MM-dd HH:mm"; "--" when there was none.
     */
    public static String makeSyncUpdatedTime(long time) {
        if (time <= 0) {
            return "--";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
