/*
 * Int constants that IntDef lets lint check where a value is annotated with LinkerSetupStatus;
 * source retention leaves only plain ints at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 设备配置界面状态
 */
@IntDef({LinkerSetupStatus.SEARCHING, LinkerSetupStatus.SEARCH_SUCCESS, LinkerSetupStatus.SEARCH_FAIL,
         LinkerSetupStatus.CONNECTING_DEVICE, LinkerSetupStatus.CONNECTED_DEVICE,
         LinkerSetupStatus.DISCONNECT_DEVICE,
        LinkerSetupStatus.ONLY_CONNECT_WIFI,
        LinkerSetupStatus.CONNECT_WIFI_AND_SOCKET})
@Retention(RetentionPolicy.SOURCE)
public @interface LinkerSetupStatus {

    int SEARCHING = 0;
    int SEARCH_SUCCESS = 1;
    int SEARCH_FAIL = 2;
    int CONNECTING_DEVICE = 3;
    int CONNECTED_DEVICE = 4;
    int DISCONNECT_DEVICE = 5;
    // Values are not contiguous, since 8 and 12 have no constant, so counting from 0 to the
    // highest value passes through numbers that match none of these.
    int CONNECTING_INTERNET = 6;
    int CONNECT_INTERNET_SUCCESS = 7;
    int SENDING_CONFIG_INFO = 9;
    int SEND_CONFIG_INFO_SUCCESS = 10;
    int CONNECT_WIFI_AND_SOCKET = 11;
    int ONLY_CONNECT_WIFI=13;
}
