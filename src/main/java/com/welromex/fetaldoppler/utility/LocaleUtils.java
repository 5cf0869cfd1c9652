package com.welromex.fetaldoppler.utility;

import java.util.Locale;

/**
 * Used to obtain language information
 */
public class LocaleUtils {
    /**
     * Check the language
     * 
     * @return true unless the default language is Chinese or Japanese
     */
    public static boolean isWestLanguage() {

        // Only the language code is compared, so every Chinese or Japanese region counts as
        // non-western.
        return !Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage())
                && !Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage());
    }
}
