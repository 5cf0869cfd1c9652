package com.evvelor.lib.bodyfat.view.chart;

import java.util.Date;

/**
 * One chart slot: its date, the value shown there and whether that value is valid (drawn).
 */
public class SampleItem {
    Date date;
    private double value;
    private boolean valid = false;

    public SampleItem() {
    }

    public void update(Date date, double value, boolean valid) {
        this.date = date;
        this.value = value;
        this.valid = valid;
    }

    public Date getDate() {
        return date;
    }

    public double getValue() {
        return value;
    }

    public boolean isValid() {
        return valid;
    }
}
