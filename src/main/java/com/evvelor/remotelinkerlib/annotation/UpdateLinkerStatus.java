/*
 * Int constants enforced by lint through IntDef; the value 2 is unused, so the numbers run 0, 1,
 * then 3 to 5. Only plain ints remain at runtime.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({UpdateLinkerStatus.UPDAING, UpdateLinkerStatus.MAX_VERSION, UpdateLinkerStatus.EXCEPTION,
        UpdateLinkerStatus.DOWNLOAD_APK_SUCCESS, UpdateLinkerStatus.DOWNLOADING_APK})
@Retention(RetentionPolicy.SOURCE)
public @interface UpdateLinkerStatus {

    int UPDAING = 0;
    int MAX_VERSION = 1;
    int EXCEPTION = 3;
    int DOWNLOAD_APK_SUCCESS = 4;
    int DOWNLOADING_APK = 5;
}
