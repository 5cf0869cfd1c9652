/*
 * Returns true unless the default locale's language is Chinese or Japanese.
 */
package com.evvelor.checkpod.utils;

import java.util.Locale;

public class LocaleUtils {
    public static boolean isWestLanguage() {
        return !Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()) &&
                !Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage());
    }
}
