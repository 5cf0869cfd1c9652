/*
 * Two distinct int constants, 100 and 101, that IntDef lets lint enforce; only the plain ints
 * survive compilation.
 */
package com.evvelor.remotelinkerlib.annotation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 请求码
 */
@IntDef({RequestCodeType.ACTION_LOCATION_SOURCE_SETTINGS, RequestCodeType.ACTION_WIFI_SETTINGS})
@Retention(RetentionPolicy.SOURCE)
public @interface RequestCodeType {

    int ACTION_LOCATION_SOURCE_SETTINGS = 100;
    int ACTION_WIFI_SETTINGS = 101;
}
