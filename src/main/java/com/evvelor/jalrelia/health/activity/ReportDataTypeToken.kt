/*
 * Gives Gson a runtime Type for nullable ReportData through TypeToken's subclass capture.
 */
package com.evvelor.jalrelia.health.activity

import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.ReportData

internal class ReportDataTypeToken : TypeToken<ReportData?>()
