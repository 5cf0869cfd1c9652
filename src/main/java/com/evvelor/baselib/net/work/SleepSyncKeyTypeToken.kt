/*
 * Gives Gson the SyncKey type through a TypeToken subclass.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class SleepSyncKeyTypeToken: TypeToken<SyncKey>()
