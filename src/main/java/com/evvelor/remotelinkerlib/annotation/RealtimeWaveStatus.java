/*
 * Seven String constants, each spelled like its own name, that StringDef lets lint enforce on
 * annotated String values. Source retention means this check does not exist at runtime, where the
 * values are ordinary Strings that can be compared with equals.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 连接状态
 */
@StringDef({RealtimeWaveStatus.INIT, RealtimeWaveStatus.CONNECTING_REMOTE_SERVER, RealtimeWaveStatus.NORMAL_WORK,
        RealtimeWaveStatus.APP_NET_DISCONNECT, RealtimeWaveStatus.FINGER_OUT, RealtimeWaveStatus.DISCONNECT_BLE,RealtimeWaveStatus.LINK_NET_DISCONNECT})
@Retention(RetentionPolicy.SOURCE)
public @interface RealtimeWaveStatus {
    String INIT = "INIT";
    String CONNECTING_REMOTE_SERVER = "CONNECTING_REMOTE_SERVER";
    String NORMAL_WORK = "NORMAL_WORK";
    String APP_NET_DISCONNECT = "APP_NET_DISCONNECT";
    String FINGER_OUT = "FINGER_OUT";
    String DISCONNECT_BLE = "DISCONNECT_BLE";
    String LINK_NET_DISCONNECT="LINK_NET_DISCONNECT";
}
