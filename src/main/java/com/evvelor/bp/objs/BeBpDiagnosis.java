/*
 * Sorts a systolic and diastolic reading into one of six levels, stored as an indicator from 0 to
 * 5. A default constructor leaves the level at 0.
 */
package com.evvelor.bp.objs;

/**
 * Blood pressure diagnosis
 */
public class BeBpDiagnosis {

    // indicator = 0: hypotension
    // indicator = 1: normal
    // indicator = 2: mildly elevated
    // indicator = 3: mild
    // indicator = 4: moderate
    // indicator = 5: severe
    private int indicator = 0;

    public BeBpDiagnosis(int sys, int dia) {

        // The first branch whose two limits both hold wins, so the higher reading decides. For
        // example, sys 110 and dia 95 fail the first three tests on dia and give 3.
        if (sys < 90 && dia < 60) {
            this.indicator = 0;
        } else if (sys < 120 && dia < 80) {
            this.indicator = 1;
        } else if (sys < 140 && dia < 90) {
            this.indicator = 2;
        } else if (sys < 160 && dia < 100) {
            this.indicator = 3;
        } else if (sys < 180 && dia < 110) {
            this.indicator = 4;
        } else {
            this.indicator = 5;
        }
    }

    public BeBpDiagnosis() {
    }

    public int getIndicator() {
        return indicator;
    }

    /**
     * Stores any int, with no range check.
     */
    public void setIndicator(int indicator) {
        this.indicator = indicator;
    }
}
