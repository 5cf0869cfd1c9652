/*
 * Holds one process-wide mutable float in a static field.
 */
package com.evvelor.lib.oxysmart.data;

public class PhoneGlobal {
    public static float VibratiobMarkHeight;
}
