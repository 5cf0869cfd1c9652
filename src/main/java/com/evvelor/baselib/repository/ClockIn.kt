/*
 * Clocks in, or cancels a clock-in, for an id, as the check flag chooses.
 */
package com.evvelor.baselib.repository

import java.util.TreeMap

suspend fun Repository.clockIn(check: Boolean, id: Int) = if (check)
    services.clockIn(TreeMap<String, Any>().apply { this["id"] = id })
else
    services.cancelClockIn(TreeMap<String, Any>().apply { this["id"] = id })
