package com.evvelor.baselib.utils

/**
 * Character classes used to measure display names. The argument is the character tested.
 */
fun Char.isChinese(c: Char): Boolean {
    val block = Character.UnicodeBlock.of(c)
    return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
            block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
            block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
            block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
            block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS ||
            block == Character.UnicodeBlock.GENERAL_PUNCTUATION
}

fun Char.isEnglish(c: Char): Boolean = c in 'a'..'z' || c in 'A'..'Z'

fun Char.isNum(c: Char): Boolean = c in '0'..'9'

/**
 * True for a surrogate half, the start of an emoji or other character outside the basic plane.
 */
fun Char.isEmojiCharacter(c: Char): Boolean = Character.isSurrogate(c)
