/*
 * TypeToken for List<SleepTag>, so Gson knows the list's element type.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.SleepTag

class SleepTagListTypeToken : TypeToken<List<SleepTag>>()
