/*
 * Event wrapping one ParaInstantData reference, replaceable through the setter; the object itself
 * is not copied, so later changes to it are seen by anyone holding the event.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

import com.evvelor.lib.jalrelia.mesurement.ParaInstantData;

public class FlushDashBoardEvent {
    private ParaInstantData mParaInstantData;

    public FlushDashBoardEvent(ParaInstantData paraInstantData){
        mParaInstantData = paraInstantData;
    }

    public ParaInstantData getParaInstantData(){
        return mParaInstantData;
    }

    public void setParaInstantData(ParaInstantData paraInstantData) {
        mParaInstantData = paraInstantData;
    }
}
