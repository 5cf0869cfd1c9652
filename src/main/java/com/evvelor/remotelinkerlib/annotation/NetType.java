/*
 * Two String constants, each equal to its own name, enforced by lint through StringDef.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({NetType.CONNECTED, NetType.DISCONNECTED})
@Retention(RetentionPolicy.SOURCE)
public @interface NetType {

    String CONNECTED = "CONNECTED";
    String DISCONNECTED = "DISCONNECTED";
}
