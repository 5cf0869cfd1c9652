/*
 * Subclassing TypeToken keeps SyncKey as Gson's target type at runtime.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class BloodSugarSyncKeyTypeToken : TypeToken<SyncKey>()
