@file:JvmName("LocaleKt")

package com.evvelor.lib.bodyfat.utils

import java.util.Locale

/**
 * If the application language is the same
 *
 * @param locale locale to compare with
 */
fun Locale.isTheSameLocale(locale: Locale): Boolean {
    // Compares language only; country and variant are ignored.
    return this.language == locale.language
}

fun Locale.isChinese(): Boolean {
    return this.language == Locale.CHINESE.language
}

fun Locale.isWestLanguage(): Boolean {
    // Every language except Chinese and Japanese counts as west.
    return !(this.language == Locale.CHINESE.language || this.language == Locale.JAPANESE.language)
}
