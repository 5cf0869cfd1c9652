/*
 * Turns a Date into the seven-byte time block sent to the device, with its fields read in the
 * phone's default time zone.
 */
package com.evvelor.v2.ble.item;

import com.evvelor.v2.ble.protocol.Convertible;

import java.util.Calendar;
import java.util.Date;

/**
 * Device time: year (2 bytes, low first), month, day, hour, minute, second.
 */
public class TimeData implements Convertible {
    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;

    public TimeData(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        year = c.get(Calendar.YEAR);
        // Calendar months start at 0, so 1 is added to send 1 to 12.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
        second = c.get(Calendar.SECOND);
    }

    @Override
    public byte[] convert2Data() {
        // Every field but the year keeps one byte; the year goes out as two, low first.
        return new byte[]{(byte) year, (byte) (year >> 8), (byte) month, (byte) day,
                (byte) hour, (byte) minute, (byte) second};
    }
}
