/*
 * Reports waveform data or a failure tagged by a type byte; both handlers default to doing
 * nothing.
 */
package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.item.WaveData;

public interface OnGetWaveCallback {
    default public void onGetWaveSuccess(WaveData waveData) {}
    default public void onGetWaveError(Throwable throwable, byte type) {}
}
