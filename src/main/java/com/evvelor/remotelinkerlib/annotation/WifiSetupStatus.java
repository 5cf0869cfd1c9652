/*
 * Four String constants, each equal to its own name, enforced by lint through StringDef; only
 * plain Strings remain at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({WifiSetupStatus.INIT, WifiSetupStatus.WORKING, WifiSetupStatus.SUCCESS, WifiSetupStatus.FAIL})
@Retention(RetentionPolicy.SOURCE)
public @interface WifiSetupStatus {

    String INIT = "INIT";
    String WORKING = "WORKING";
    String SUCCESS = "SUCCESS";
    String FAIL = "FAIL";
}
