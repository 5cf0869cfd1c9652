/*
 * Concrete TypeToken that lets Gson target the SyncKey type.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class HrSyncKeyTypeToken: TypeToken<SyncKey>()
