/*
 * Int constants for a sequence of UI steps, enforced by lint through IntDef; only plain ints
 * remain at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({RMV100ConfigProcessUIType.INIT, RMV100ConfigProcessUIType.SEARCHING_DEVICE,
        RMV100ConfigProcessUIType.CONNECTING_DEVICE, RMV100ConfigProcessUIType.CONNECTING_WIFI,
        RMV100ConfigProcessUIType.REGISTERING_REMOTE_SERVER, RMV100ConfigProcessUIType.COMPLETE_CONFIG_SUCCESS})
@Retention(RetentionPolicy.SOURCE)
public @interface RMV100ConfigProcessUIType {

    // INIT is -1, so it lies below the first step, which starts at 0; the steps then rise by one
    // up to 5.
    int INIT=-1;

    int SEARCHING_DEVICE = 0;
    int CONNECTING_DEVICE=1;
    int SENDING_DATAS_TO_DEVICE = 2;
    int CONNECTING_WIFI = 3;
    int REGISTERING_REMOTE_SERVER = 4;
    int COMPLETE_CONFIG_SUCCESS = 5;
}
