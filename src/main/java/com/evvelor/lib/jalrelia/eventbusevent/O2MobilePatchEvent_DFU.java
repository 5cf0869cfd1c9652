/*
 * Event wrapping one O2MobilePatch_DFU reference, held without copying; the setter swaps in
 * another reference.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

import com.evvelor.lib.jalrelia.element.O2MobilePatch_DFU;

public class O2MobilePatchEvent_DFU {
    private O2MobilePatch_DFU mO2MobilePatch;
    public O2MobilePatchEvent_DFU(O2MobilePatch_DFU o2MobilePatch){
        mO2MobilePatch = o2MobilePatch;
    }

    public O2MobilePatch_DFU getO2MobilePatch(){
        return mO2MobilePatch;
    }

    public void setO2MobilePatch(O2MobilePatch_DFU o2MobilePatch) {
        mO2MobilePatch = o2MobilePatch;
    }
}
