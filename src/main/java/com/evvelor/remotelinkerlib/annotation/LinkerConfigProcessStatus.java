/*
 * Three lint-checked int constants, 1 to 3, rising in declaration order; source retention keeps
 * only plain ints at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({LinkerConfigProcessStatus.INIT, LinkerConfigProcessStatus.CONFIGURING, LinkerConfigProcessStatus.CONFIG_SUCCESS})
@Retention(RetentionPolicy.SOURCE)
public @interface LinkerConfigProcessStatus {

    int INIT = 1;
    int CONFIGURING = 2;
    int CONFIG_SUCCESS = 3;
}
