/*
 * Captures SyncKey as a full type that Gson can use for conversion.
 */
package com.evvelor.jalrelia.home

import com.google.gson.reflect.TypeToken
import com.evvelor.baselib.net.work.SyncKey

class SyncKeyTypeToken : TypeToken<SyncKey>()
