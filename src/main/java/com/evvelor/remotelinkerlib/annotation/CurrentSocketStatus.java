/*
 * Seven String constants, each equal to its own name, that StringDef lets lint enforce on
 * annotated Strings; source retention leaves only the plain Strings at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({CurrentSocketStatus.INIT, CurrentSocketStatus.CONNECTED, CurrentSocketStatus.CONNECTING,
        CurrentSocketStatus.DISCONNECTED, CurrentSocketStatus.ERROR, CurrentSocketStatus.TIMEOUT,
        CurrentSocketStatus.DISCONNECTING})
@Retention(RetentionPolicy.SOURCE)
public @interface CurrentSocketStatus {

    String INIT = "INIT";
    String CONNECTED = "CONNECTED";
    String CONNECTING = "CONNECTING";
    String DISCONNECTING = "DISCONNECTING";
    String DISCONNECTED = "DISCONNECTED";
    String ERROR = "ERROR";
    String TIMEOUT = "TIMEOUT";
}
