/*
 * Three String constants, each equal to its own name, that StringDef lets lint enforce; source
 * retention leaves only plain Strings at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({RealtimeRefreshEvent.STEP_1000_MS,
        RealtimeRefreshEvent.STEP_500_MS, RealtimeRefreshEvent.STEP_200_MS})
@Retention(RetentionPolicy.SOURCE)
public @interface RealtimeRefreshEvent {

    String STEP_200_MS = "STEP_200_MS";
    String STEP_1000_MS = "STEP_1000_MS";
    String STEP_500_MS = "STEP_500_MS";
}
