/*
 * Five int constants, 1 to 5, that IntDef lets lint enforce on annotated ints; every declared
 * value is listed in the IntDef, so lint accepts exactly these five.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({SetupFailedReasonType.SEARCHING_FAILED, SetupFailedReasonType.CONNECTING_LINKER_FAILED,
        SetupFailedReasonType.SEND_DATAS_FAILED, SetupFailedReasonType.CONNECTING_WIFI_FAILED,
        SetupFailedReasonType.REGISTERING_SERVER_FAILED})
@Retention(RetentionPolicy.SOURCE)
public @interface SetupFailedReasonType {

    int SEARCHING_FAILED = 1;
    int CONNECTING_LINKER_FAILED = 2;
    int SEND_DATAS_FAILED = 3;
    int CONNECTING_WIFI_FAILED = 4;
    int REGISTERING_SERVER_FAILED = 5;
}
