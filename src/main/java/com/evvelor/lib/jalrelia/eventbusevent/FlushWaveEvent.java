/*
 * Event wrapping one WaveData reference, held without copying and replaceable through setWaveData.
 */
package com.evvelor.lib.jalrelia.eventbusevent;

import com.evvelor.lib.jalrelia.mesurement.WaveData;

public class FlushWaveEvent {
    private WaveData mWaveData;
    public FlushWaveEvent(WaveData waveData){
        mWaveData = waveData;
    }
    public WaveData getWaveData(){
        return mWaveData;
    }

    public void setWaveData(WaveData waveData) {
        mWaveData = waveData;
    }
}
