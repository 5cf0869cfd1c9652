/*
 * Holds one shared array of five device-name prefix strings.
 */
package com.evvelor.lib.duoek.utils;

public class PrefConstant {
    public static final String[] wellueDevicesPrefix = new String[]{"WearO2", "SleepU", "O2Ring", "VBeat","DuoEK"};
}
