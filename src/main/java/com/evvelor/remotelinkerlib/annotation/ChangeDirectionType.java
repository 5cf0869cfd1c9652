/*
 * Lint-checked int constants 1 to 3; with source retention only these plain ints remain after
 * compilation.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ChangeDirectionType.INIT, ChangeDirectionType.RISING, ChangeDirectionType.FALLING})
@Retention(RetentionPolicy.SOURCE)
public @interface ChangeDirectionType {

    int INIT = 1;
    int RISING = 2;
    int FALLING = 3;
}
