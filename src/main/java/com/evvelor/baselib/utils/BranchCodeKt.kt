package com.evvelor.baselib.utils

/**
 * Whether [branchCode] is a SanR branch code (same as [String.codeIsSanR]).
 */
@JvmName("branchCodeIsSanR")
fun codeIsSanR(branchCode: String): Boolean = branchCode.codeIsSanR()
