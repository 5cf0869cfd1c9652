package com.welromex.fetaldoppler.element;

import java.util.Date;

/**
 * One value of the trends chart at the date it was recorded.
 */
public class ChartItem {

    private final float value;
    private final Date date;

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
