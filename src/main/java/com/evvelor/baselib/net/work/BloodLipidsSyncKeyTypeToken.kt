/*
 * TypeToken subclass that hands Gson the SyncKey type for (de)serialisation.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken

class BloodLipidsSyncKeyTypeToken : TypeToken<SyncKey>()
