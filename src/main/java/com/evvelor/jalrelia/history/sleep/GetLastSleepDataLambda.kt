/*
 * Publishes the latest sleep records to the view model's _sleepDataLast. A non-empty list is
 * published directly. An empty list falls back to a single record parsed from the bundled
 * sleep.json asset on the IO dispatcher.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Context
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalrelia.db.room.SleepData
import java.io.IOException
import java.io.InputStream
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLastSleepDataLambda(
  private val viewModel: SleepHistoryViewModel,
  private val context: Context?
) {
  suspend operator fun invoke(list: List<SleepData>) {
    if (list.isEmpty()) {
      // No stored record: fall back to the sample bundled in assets
      withContext(Dispatchers.IO) {
        try {
          // With a null context no stream opens, so nothing is posted and _sleepDataLast keeps its
          // old value.
          val inputStream: InputStream? = context?.assets?.open("sleep.json")
          if (inputStream != null) inputStream.use {
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            val json = String(buffer, Charsets.UTF_8)
            val gson =
              GsonBuilder().disableHtmlEscaping().setDateFormat("yyyy-MM-dd HH:mm:ss").create()
            val sleepDataType = object : TypeToken<SleepData>() {}.type
            val sleepData = gson.fromJson<SleepData>(json, sleepDataType)
            // postValue is used because this block runs on the IO dispatcher, not the main thread.
            viewModel._sleepDataLast.postValue(listOf(sleepData))
          }
        } catch (e: IOException) {
          e.printStackTrace()
        }
      }
    } else {
      // Assigning value directly requires the caller to be on the main thread.
      viewModel._sleepDataLast.value = list
    }
  }
}
