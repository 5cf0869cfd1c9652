/*
 * TypeToken subclass giving Gson the SyncKey type to convert.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class MonitorSyncKeyTypeToken: TypeToken<SyncKey>()
