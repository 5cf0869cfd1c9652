/*
 * Wraps a single fatLog value of type FitbitFatInfo with a getter, a setter and a toString that
 * prints it.
 */
package com.evvelor.baselib.user.fit.fitbit.data;

public class FitBitFatResp {
    private FitbitFatInfo fatLog;

    public FitbitFatInfo getFatLog() {
        return fatLog;
    }

    public void setFatLog(FitbitFatInfo fatLog) {
        this.fatLog = fatLog;
    }

    @Override
    public String toString() {
        return "FitBitFatResp{" +
                "fatLog=" + fatLog +
                '}';
    }
}
