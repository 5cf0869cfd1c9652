/*
 * Three zero-based int constants, 0 to 2, enforced by lint through IntDef; source retention leaves
 * plain ints at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({RemoteLinkerReminderType.LOW_PR, RemoteLinkerReminderType.HIGH_PR,
        RemoteLinkerReminderType.SPO2})
@Retention(RetentionPolicy.SOURCE)
public @interface RemoteLinkerReminderType {

    int LOW_PR = 0;
    int HIGH_PR = 1;
    int SPO2 = 2;
}
