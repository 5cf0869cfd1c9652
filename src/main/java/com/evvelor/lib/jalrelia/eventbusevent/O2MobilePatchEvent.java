/*
 * Event wrapping one O2MobilePatch reference, held without copying and replaceable through the
 * setter.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

import com.evvelor.lib.jalrelia.element.O2MobilePatch;

public class O2MobilePatchEvent {
    private O2MobilePatch mO2MobilePatch;
    public O2MobilePatchEvent(O2MobilePatch o2MobilePatch){
        mO2MobilePatch = o2MobilePatch;
    }

    public O2MobilePatch getO2MobilePatch(){
        return mO2MobilePatch;
    }

    public void setO2MobilePatch(O2MobilePatch o2MobilePatch) {
        mO2MobilePatch = o2MobilePatch;
    }
}
