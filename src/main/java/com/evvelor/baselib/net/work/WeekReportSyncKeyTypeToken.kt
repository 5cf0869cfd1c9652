/*
 * Concrete TypeToken carrying the SyncKey type for Gson.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class WeekReportSyncKeyTypeToken: TypeToken<SyncKey>()
