/*
 * Wraps a single weightLog value of type FitbitWeightInfo with a getter, a setter and a toString
 * that embeds its text.
 */
package com.evvelor.baselib.user.fit.fitbit.data;

public class FitBitWeightResp {
    private  FitbitWeightInfo weightLog;

    public FitbitWeightInfo getWeightLog() {
        return weightLog;
    }

    public void setWeightLog(FitbitWeightInfo weightLog) {
        this.weightLog = weightLog;
    }

    @Override
    public String toString() {
        return "FitBitWeightResp{" +
                "weightLog=" + weightLog +
                '}';
    }
}
