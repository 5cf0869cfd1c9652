/*
 * SyncKey type holder for Gson, made by subclassing TypeToken.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class SleepMonthReportSyncKeyTypeToken: TypeToken<SyncKey>()
