/*
 * TypeToken subclass that names SyncKey as Gson's target type.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class TempSyncKeyTypeToken: TypeToken<SyncKey>()
