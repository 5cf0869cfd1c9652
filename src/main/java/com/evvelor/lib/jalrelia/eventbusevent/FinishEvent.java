/*
 * Immutable event holding one finish flag given to the constructor.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

public class FinishEvent {
    private boolean mIsFinish;
    public FinishEvent(boolean isFinish){
        mIsFinish = isFinish;
    }

    public  boolean isFinish(){
        return  mIsFinish;
    }
}
