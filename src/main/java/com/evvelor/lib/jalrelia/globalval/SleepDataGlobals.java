package com.evvelor.lib.jalrelia.globalval;

import com.evvelor.lib.jalrelia.mesurement.SleepDataItem;

public class SleepDataGlobals {
    /**
     * The record the history list last opened; the data screens read it on start.
     */
    public static SleepDataItem curItem;
}
