/*
 * Five int constants, 1 to 5, grouped by IntDef so lint rejects other ints passed or assigned
 * where RemoteLinkerReminderStatus is declared; at runtime they are plain ints.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({RemoteLinkerReminderStatus.CLOSE, RemoteLinkerReminderStatus.OPEN_AT_LEAST_ONE,
        RemoteLinkerReminderStatus.OPEN_AT_LEAST_ONE_VOLUME_LOW, RemoteLinkerReminderStatus.NORMAL_NOTICE,RemoteLinkerReminderStatus.SHIELDING})
@Retention(RetentionPolicy.SOURCE)
public @interface RemoteLinkerReminderStatus {

    int CLOSE = 1;
    int OPEN_AT_LEAST_ONE = 2;
    int OPEN_AT_LEAST_ONE_VOLUME_LOW = 3;
    int NORMAL_NOTICE = 4;
    int SHIELDING=5;
}
