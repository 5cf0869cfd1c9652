/*
 * Five int constants, 0 to 4, all listed in the IntDef so lint accepts exactly these where
 * WifiSelectViewStatus is declared; at runtime they are plain ints.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({WifiSelectViewStatus.INIT, WifiSelectViewStatus.NOT_ENABLE_WLAN, WifiSelectViewStatus.EMPTY_WIFI_LIST,
        WifiSelectViewStatus.WIFI_LIST, WifiSelectViewStatus.GRANT_LOCATION})
@Retention(RetentionPolicy.SOURCE)
public @interface WifiSelectViewStatus {

    int INIT = 0;
    int NOT_ENABLE_WLAN = 1;
    int EMPTY_WIFI_LIST = 2;
    int WIFI_LIST = 3;
    int GRANT_LOCATION = 4;
}
