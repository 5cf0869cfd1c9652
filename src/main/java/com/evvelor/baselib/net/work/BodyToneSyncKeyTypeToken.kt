/*
 * Gson type carrier for SyncKey, built by subclassing TypeToken once.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class BodyToneSyncKeyTypeToken: TypeToken<SyncKey>()
