package com.evvelor.lib.jalrelia.tools;

import java.util.Locale;

/**
 * The type Locale utils.
 */
public class LocaleUtils {

    /**
     * Is west language boolean.
     *
     * @return the boolean
     */
    public static boolean isWestLanguage() {
        // Compares only the language code, so every Chinese or Japanese region variant returns
        // false, and all other languages return true.
        return !(Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())
                || Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage()));
    }
}
