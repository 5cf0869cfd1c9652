/*
 * Reports a battery reading or a failure tagged by a type byte; both handlers default to doing
 * nothing.
 */
package com.evvelor.v2.ble.callback;

import com.evvelor.v2.ble.item.BatteryInfo;

public interface OnBatteryInfoCallback {
    default public void onBatterySuccess(BatteryInfo info) {}
    default public void onBatteryError(Throwable throwable, byte type) {}
}
