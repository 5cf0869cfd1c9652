/*
 * Holds one O2MobilePatchDFU reference so it can travel as a single event object; the constructor
 * and the setter both write the same field.
 */
package com.evvelor.bp.update;

/**
 * 携带O2MobilePatchDFU的事件类
 */

public class O2MobilePatchDFUEvent {
    private O2MobilePatchDFU mO2MobilePatch;

    public O2MobilePatchDFUEvent(O2MobilePatchDFU O2MobilePatch){
        this.mO2MobilePatch = O2MobilePatch;
    }
    public O2MobilePatchDFU getO2MobilePatch() {
        return mO2MobilePatch;
    }

    public void setO2MobilePatch(O2MobilePatchDFU O2MobilePatch) {
        mO2MobilePatch = O2MobilePatch;
    }
}
