/*
 * Four String constants, each equal to its own name, that StringDef lets lint enforce on annotated
 * Strings. All four are listed in the StringDef, and with source retention only the plain Strings
 * remain at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({WifiConfigFailStep.SEARCHING_REMOTE_LINKER_FAILED, WifiConfigFailStep.CONNECTING_TO_REMOTE_LINKER_FAILED,
        WifiConfigFailStep.SENDING_WIFI_INFO_FAILED, WifiConfigFailStep.CONNECTING_WIFI_FAILED})
@Retention(RetentionPolicy.SOURCE)
public @interface WifiConfigFailStep {

    String SEARCHING_REMOTE_LINKER_FAILED = "SEARCHING_REMOTE_LINKER_FAILED";
    String CONNECTING_TO_REMOTE_LINKER_FAILED = "CONNECTING_TO_REMOTE_LINKER_FAILED";
    String SENDING_WIFI_INFO_FAILED = "SENDING_WIFI_INFO_FAILED";
    String CONNECTING_WIFI_FAILED = "CONNECTING_WIFI_FAILED";
}
