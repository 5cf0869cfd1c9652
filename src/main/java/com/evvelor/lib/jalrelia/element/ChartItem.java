package com.evvelor.lib.jalrelia.element;

import java.util.Date;

/**
 * One value of the trend chart at the date it was recorded.
 */
public class ChartItem {

    public final float value;
    public final Date date;

    public ChartItem(float value, Date date) {
        this.value = value;
        this.date = date;
    }

    public float getValue() {
        return value;
    }

    public Date getDate() {
        return date;
    }
}
