/*
 * Declares one shared array of seven device name prefix strings.
 */
package com.evvelor.lib.jalrelia.constant;

public class PrefConstant {
    public static final String[] wellueDevicesPrefix = new String[]{"WearO2", "SleepU", "O2Ring", "Ixnedex", "VBeat", "DuoEK", "Oxylink"};

}
