/*
 * Groups a list of history records into month sections and hands them to a node adapter. setData
 * reads each record's timestamp through getTime, which picks the time field by record type. It
 * then builds one FirstNode per calendar month that has records.
 */
@file:JvmName("NodeTreeAdapterKt")

package com.evvelor.jalrelia.history

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evvelor.common.util.kt.toyMString
import com.evvelor.jalrelia.health.activity.Report
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.TempData
import com.jalrelia.db.room.VentilatorStatisticsDailyData
import org.joda.time.DateTime
import org.joda.time.Months

/**
 * The JvmName keeps this extension from clashing with the top-level setData below, since both
 * compile to the same static JVM signature.
 */
@JvmName("setDataExt")
fun BaseNodeAdapter.setData(data: List<BaseNode>, type: Int, isSanR: Boolean = false) =
    setData(this, data, type, isSanR)

/**
 * 分组，年月一致就分组起来
 */
fun setData(
    adapter: BaseNodeAdapter,
    data: List<BaseNode>,
    type: Int,
    isSanR: Boolean = false
) {
    try {
        if (data.isNotEmpty()) {
            // data is expected newest first, so the last element gives the oldest month. For
            // example, records from 20 March (last) to 10 May (first) are one full month apart, so
            // month is 2 and the loop visits March, April and May.
            val lastDate = DateTime(getTime(data.last(), type))
            val list = ArrayList<BaseNode>()
            val firstDate = DateTime(getTime(data.first(), type))
            val month = Months.monthsBetween(lastDate, firstDate).months + 1
            // The range is inclusive and month already has one added, so the loop can step past
            // the newest month; those months match nothing and are skipped.
            for (i in 0..month) {
                val plus = lastDate.plusMonths(i)
                val startTime =
                    plus.withDayOfMonth(1).millisOfDay().withMinimumValue().millis

                val endTime = plus.withDayOfMonth(
                    plus.dayOfMonth().maximumValue
                ).millisOfDay().withMaximumValue().millis

                val filter =
                    data.filter { getTime(it, type) in startTime until endTime }
                if (filter.isNotEmpty()) {
                    val monthText =
                        startTime.toyMString(isSanR)
                    // Inserting at index 0 reverses the oldest-first loop, so the adapter gets the
                    // newest month first.
                    list.add(0, FirstNode(filter.toMutableList(), monthText))
                }
            }
            LogUtils.d("list =$list")
            adapter.setList(list)
        } else {
            adapter.setList(emptyList())
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns the millisecond timestamp that decides a record's month. Sleep, report and ventilator
 * records use their own start or usage date, and an unknown type is read as blood-oxygen data.
 */
fun getTime(data: BaseNode, type: Int): Long = when (type) {
    NodeTreeAdapter.BO -> {
        (data as BloodOxyData).measureTime
    }

    NodeTreeAdapter.BP -> {
        (data as BpData).measureTime
    }

    NodeTreeAdapter.BG -> {
        (data as BloodSugarData).measureTime
    }

    NodeTreeAdapter.BL -> {
        (data as BloodLipidsData).measureTime
    }

    NodeTreeAdapter.HR -> {
        (data as HrData).measureTime
    }

    NodeTreeAdapter.BF -> {
        (data as BodyFatData).measureTime
    }

    NodeTreeAdapter.BT -> {
        (data as TempData).measureTime
    }

    NodeTreeAdapter.FHR -> {
        (data as BabyToneData).measureTime
    }

    NodeTreeAdapter.ECG -> {
        (data as EcgData).measureTime
    }

    NodeTreeAdapter.SLEEP -> {
        (data as SleepData).startSleep
    }

    NodeTreeAdapter.REPORT -> {
        (data as Report).startDate
    }

    NodeTreeAdapter.MONITOR -> {
        (data as BbClipData).measureTime
    }

    NodeTreeAdapter.VENTILATOR -> {
        (data as VentilatorStatisticsDailyData).usageDate
    }

    else -> {
        (data as BloodOxyData).measureTime
    }
}
