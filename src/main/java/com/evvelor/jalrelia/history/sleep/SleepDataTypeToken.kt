package com.evvelor.jalrelia.history.sleep

import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.SleepData

/**
 * Captures the SleepData type so Gson can deserialize into it.
 */
class SleepDataTypeToken : TypeToken<SleepData>() {
    // This class doesn't need to override anything
}
