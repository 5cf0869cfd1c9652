/*
 * Shared tag and switch for BpLogs; DEBUG is true, so logging stays on.
 */
@file:JvmName("BpLogsKt")

package com.evvelor.bp.utils

internal const val TAG = "BpLogs"

internal const val DEBUG = true
