package com.evvelor.checkpod.data;

/**
 * A process-wide value that stays zero until something assigns it.
 */
public class PhoneGlobal {
    // vibration bar height
    public static float VibratiobMarkHeight;
}
