/*
 * Four int constants, 1 to 4, that IntDef lets lint enforce on annotated ints; source retention
 * keeps nothing of the annotation at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ControlCommandStatus.GET_INFO, ControlCommandStatus.DISCONNECT_BLE, ControlCommandStatus.UNBIND, ControlCommandStatus.UPDATE})
@Retention(RetentionPolicy.SOURCE)
public @interface ControlCommandStatus {

    int GET_INFO = 1;
    int DISCONNECT_BLE = 2;
    int UNBIND = 3;
    int UPDATE = 4;
}
