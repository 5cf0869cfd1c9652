/*
 * Accumulates the highest maximum and lowest minimum of the samples that fall into one chart slot,
 * treating zero as no value. addSample updates both ends, addMax updates the maximum and its date,
 * and addMin updates only the minimum. The flags report which ends ever received a positive value.
 */
package com.evvelor.checkpod.view.chart;

import java.util.Date;

public class SampleItem {
    /**
     * Set only by addMax, to the date of the call that last raised or matched the maximum.
     */
    Date date;
    /**
     * Zero means no minimum yet, since only positive values are stored.
     */
    private float min;
    private float max;
    private boolean isValue = false;
    private boolean isMaxValue = false;
    private boolean isMinValue = false;

    public SampleItem(){

    }

    public void addSample(float maxValue, float minValue){
        // max starts at zero, so the first positive value is taken; an equal value is accepted
        // again, and zero or negative values are ignored.
        if (maxValue >= this.max){
            if(maxValue > 0){
                this.max = maxValue;
                this.isValue = true;
                this.isMaxValue = true;
            }
        }
        // An unset minimum takes the first positive value; afterwards only a smaller positive
        // replaces it, so (98, 92) then (97, 90) leaves max 98 and min 90.
        if (this.min == 0){
            if(minValue > 0){
                this.min = minValue;
                this.isValue = true;
                this.isMinValue = true;
            }
        }else {
            if (this.min > 0 && minValue > 0 && minValue < this.min){
                this.min = minValue;
                this.isValue = true;
                this.isMinValue = true;
            }
        }
    }

    public void addMax(Date date, float maxValue){
        // On a tie the later call's date replaces the earlier one.
        if (maxValue >= this.max ){
            if (maxValue > 0){
                this.max = maxValue;
                this.date = date;
                this.isValue = true;
                this.isMaxValue = true;
            }
        }
    }

    /**
     * Same rule as the minimum part of addSample; the date argument is not stored.
     */
    public void addMin(Date date, float minValue){
        if (this.min == 0){
            if(minValue > 0){
                this.min = minValue;
                this.isValue = true;
                this.isMinValue = true;
            }
        }else {
            if (this.min > 0 && minValue > 0 && minValue < this.min){
                this.min = minValue;
                this.isValue = true;
                this.isMinValue = true;
            }
        }
    }

    public float getMin(){
        return this.min;
    }

    public float getMax(){
        return this.max;
    }

    public boolean isValue() {
        return isValue;
    }

    public boolean isMaxValue() {
        return isMaxValue;
    }

    public boolean isMinValue() {
        return isMinValue;
    }
}
