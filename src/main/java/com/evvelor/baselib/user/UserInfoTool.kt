package com.evvelor.baselib.user

fun String.memberIdIsExcept(): Boolean {
    // Matches the literal strings "null" and "-1", not a null reference.
    return this == "null" || this == "-1"
}
