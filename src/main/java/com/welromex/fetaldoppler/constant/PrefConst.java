/*
 * Preference key strings for the sound switch and the fetal name.
 */
package com.welromex.fetaldoppler.constant;

public class PrefConst {
    public static final String SOUND_SWITCH = "sound_switch";
    public static final String FETAL_NAME = "fetal_name";
}
