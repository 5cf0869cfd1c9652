/*
 * Reads a T31 byte file into chart data. Each decoded reading becomes a temperature and timestamp
 * pair. Thresholds come from the record, or from defaults when unset. Readings past those
 * thresholds are counted. Values are converted to Fahrenheit when isCelsius is false, and the
 * result is also stored on the view model.
 */
package com.evvelor.jalrelia.history.temp

import com.evvelor.baselib.constant.CommonConstant
import com.evvelor.baselib.data.temp.T31TempChartData
import com.evvelor.baselib.data.temp.toT31TempList
import com.evvelor.baselib.data.temp.toTimestampLegacy
import com.evvelor.baselib.utils.cel2FahTempFormat1
import com.jalrelia.db.room.TempData
import java.io.File

class T31DataReader(
    private val file: File,
    private val tempData: TempData,
    private val viewModel: TempHistoryViewModel,
    private val isCelsius: Boolean
) {
    suspend fun read(): T31TempChartData? {
        val bytes = file.readBytes()
        // An empty file gives null and leaves the view model's chart data untouched.
        if (bytes.isEmpty()) return null

        val t31List = bytes.toT31TempList()

        val tempList = t31List.map {
            var temp = it.temp
            if (!isCelsius) {
                temp = cel2FahTempFormat1(temp)
            }
            // Each timestamp is derived from the reading together with the record's measure time.
            Pair(temp, it.toTimestampLegacy(tempData.measureTime))
        }.toMutableList()

        // A setting of 0 means "not set", so the default threshold is used
        val min = if (tempData.minSettingTemp == 0f) CommonConstant.T31_TH_LOW_DEFAULT else tempData.minSettingTemp
        val max = if (tempData.maxSettingTemp == 0f) CommonConstant.T31_TH_HIGH_DEFAULT else tempData.maxSettingTemp
        // Thresholds are compared in the display unit, so they are converted the same way as the
        // readings.
        val minShow = if (isCelsius) min else cel2FahTempFormat1(min)
        val maxShow = if (isCelsius) max else cel2FahTempFormat1(max)

        // Readings at or below zero are skipped. For example, in Celsius with thresholds 35 and
        // 38, the readings 0, 34.5, 36 and 38.2 give maxCount 1 and minCount 1.
        val maxCount = tempList.map { it.first }.filter { it > 0 }.count { it >= maxShow }
        val minCount = tempList.map { it.first }.filter { it > 0 }.count { it <= minShow }

        // These gridline values are written in Celsius and converted for Fahrenheit display.
        val yALines =
            floatArrayOf(25f, 30f, 35f, 40f, 45f, 50f).map { if (isCelsius) it else cel2FahTempFormat1(it) }.toFloatArray()

        val barData = T31TempChartData(
            isCelsius,
            tempList,
            yALines,
            maxShow,
            minShow,
            maxCount,
            minCount
        )
        viewModel.t31ChartData = barData
        return viewModel.t31ChartData
    }
}
