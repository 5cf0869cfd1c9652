/*
 * Supplies Gson the SyncKey type through a concrete TypeToken subclass.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class BpSyncKeyTypeToken: TypeToken<SyncKey>()
