/*
 * TypeToken for List<SleepItem>, keeping the element type that erasure would otherwise hide from
 * Gson.
 */
package com.evvelor.baselib.net.work

import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.SleepItem

class SleepItemListTypeToken : TypeToken<List<SleepItem>>()
