/*
 * Holds one mutable static float shared process-wide, default zero.
 */
package com.evvelor.lib.vbeat.utils;

public class PhoneGlobal {
	public static float VibratiobMarkHeight;

}
