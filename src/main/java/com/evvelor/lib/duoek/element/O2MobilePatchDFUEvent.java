/*
 * Mutable wrapper around one O2MobilePatchDFU. DfuInfoFragment subscribes to it through EventBus
 * to compare firmware versions.
 */
package com.evvelor.lib.duoek.element;

public class O2MobilePatchDFUEvent {
    private O2MobilePatchDFU mO2MobilePatch;

    public O2MobilePatchDFUEvent(O2MobilePatchDFU o2MobilePatch){
        this.mO2MobilePatch = o2MobilePatch;
    }

    public O2MobilePatchDFU getO2MobilePatch() {
        return mO2MobilePatch;
    }

    public void setO2MobilePatch(O2MobilePatchDFU o2MobilePatch) {
        mO2MobilePatch = o2MobilePatch;
    }
}
