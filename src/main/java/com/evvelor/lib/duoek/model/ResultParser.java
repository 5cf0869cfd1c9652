/*
 * Maps the result codes stored on a Record to a four-level indicator through a single static
 * switch.
 */
package com.evvelor.lib.duoek.model;

public class ResultParser {

    public static final int RESULT_TYPE_REGULAR = 0;   // regular
    public static final int RESULT_TYPE_FAST_HR = 1;   // fast HR
    public static final int RESULT_TYPE_SLOW_HR = 2;   // slow HR
    public static final int RESULT_TYPE_POOR_SIGNAL = -1;   // poor signal
    public static final int RESULT_TYPE_LESS_THAN_30S = -2;   // < 30sec
    public static final int RESULT_TYPE_ABNORMAL_CONTACT = -3; //abnormal contact

    /**
     * Regular gives 1; poor signal, under 30 seconds and abnormal contact give 0; fast or slow HR
     * gives 2; any other code, such as 5, gives 3.
     */
    public static int getIndicator(int result) {
        int indicator;
        switch (result) {
            case RESULT_TYPE_REGULAR:
                indicator = 1;
                break;
            case RESULT_TYPE_LESS_THAN_30S:
            case RESULT_TYPE_ABNORMAL_CONTACT:
            case RESULT_TYPE_POOR_SIGNAL:
                indicator = 0;
                break;
            case RESULT_TYPE_FAST_HR:
            case RESULT_TYPE_SLOW_HR:
                indicator = 2;
                break;
            default:
                indicator = 3;
        }
        return indicator;
    }
}
