/*
 * Collects incoming byte chunks into one shared buffer and samples live oximeter readings once per
 * second into trace lists. It also decodes a stored blood-oxygen record into lists of SpO2 and
 * heart-rate values, each paired with a flag, plus motion values, a quiet list and a score. The
 * decoding picks a byte layout by device type. `receive` and `clear` share one lock and one
 * buffer. `addTraceData` and `cancelTraceData` start and stop the timer that does the sampling.
 */
package com.evvelor.jalrelia.utils.data

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.OxyBBSMS3BleFile
import com.welsanex.blepro.ble.data.OxyIIBleFile
import com.welsanex.blepro.utils.byteArrayOfInts
import com.evvelor.common.util.inform.ByteUtils
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.jalrelia.history.bloodOxy.BoDetailActivity
import java.util.Timer
import java.util.TimerTask

object BloodOxyDataHelper {
    /**
     * Only `receive` makes this longer, by appending; only `clear` empties it.
     */
    var originalArray: ByteArray = ByteArray(0)
    var rrData = arrayListOf<Int>()

    @Synchronized
    fun receive(fs: ByteArray?) {
        if (fs == null || fs.isEmpty()) {
            return
        }
        // Every call allocates a new array and copies the whole buffer, so each append costs time
        // in proportion to the total collected so far.
        val tmp = ByteArray(originalArray.size + fs.size)
        System.arraycopy(originalArray, 0, tmp, 0, originalArray.size)
        System.arraycopy(fs, 0, tmp, originalArray.size, fs.size)
        originalArray = tmp
    }

    @Synchronized
    fun clear() {
        originalArray = ByteArray(0)
        rrData.clear()
    }


    // for traces
    private var traceTimer: Timer? = null
    private var traceTask: TimerTask? = null
    /**
     * Guard against a second call starting another timer while one runs; only `cancelTraceData`
     * resets it.
     */
    private var timering = false
    fun addTraceData() {
        if (timering) return
        timering = true
        traceTimer = Timer()
        traceTask = object : TimerTask() {
            override fun run() {
                // A Java Timer thread dies on an uncaught exception, so any failure here is
                // swallowed to keep the once-a-second sampling alive.
                try {
                    val spo2 = OxySmartRtData.spo2Value
                    val pr = OxySmartRtData.prValue
                    val v = OxySmartRtData.vectorValue
                    OxySmartRtData.addSpo2(spo2)
                    OxySmartRtData.addPr(pr.toInt())
                    OxySmartRtData.addVector(v.toByte())
                } catch (ignore: Exception) {

                }
            }
        }
        // First sample after 5 ms, then every 1000 ms; a new Timer is made per start because a
        // cancelled Timer cannot be rescheduled.
        traceTimer!!.scheduleAtFixedRate(traceTask, 5, 1000)
    }


    fun cancelTraceData() {
        traceTask?.cancel()
        traceTimer?.cancel()
        timering = false
    }

    /**
     * Bytes are masked to 0..255 first. In each layout the loop bound keeps the highest index read
     * in range, so a trailing partial record is dropped. `bar` stays -1 when the layout carries no
     * score.
     */
    fun parseData(rawData: ByteArray, deviceType: Int, isSleep: Boolean = false): BoDetailActivity.Data {
        val listB = mutableListOf<Int>()
        rawData.forEach {
            listB.add(it.toInt() and 0xFF)
        }
        val spo2List = mutableListOf<Pair<Int, Boolean>>()
        val hrList = mutableListOf<Pair<Int, Boolean>>()
        val motion = mutableListOf<Int>()
        var quite: List<Int> = mutableListOf()
        var bar = -1f
        when (deviceType) {
            5 -> {
                // Five-byte records with SpO2 at offset 0 and heart rate at 1; with 10 bytes, i
                // runs 0 and 5.
                for (i in 0..listB.size - 2 step 5) {
                    spo2List.add(Pair(listB[i + 0], false))
                    hrList.add(Pair(listB[i + 1], false))
                }
            }
            23 -> {
                val l = listB.size
                // Twenty-byte records with heart rate at offset 0 and SpO2 at 2; the bound l-3
                // keeps i+2 inside the list.
                for (i in 0..l - 3 step 20) {
                    spo2List.add(Pair(listB[i + 2], false))
                    hrList.add(Pair(listB[i + 0], false))
                }
            }
            77 -> {
                if (isSleep) {
                    for (i in 0..listB.size - 2 step 2) {
                        // A byte of 255 becomes 0 in both values.
                        spo2List.add(Pair(if (listB[i] == 255) 0 else listB[i], false))
                        hrList.add(Pair(if (listB[i + 1] == 255) 0 else listB[i + 1], false))
                    }
                } else {
                    // Sixteen-byte records: heart rate is built from bytes 10–11, SpO2 is byte 12,
                    // and the bound size-13 keeps i+12 in range.
                    for (i in 0..listB.size - 13 step 16) {
                        val hrTmp = byteArrayOfInts(listB[10 + i], listB[11 + i])
                        var hrTm: Int = ByteUtils.toUInt(hrTmp)
                        if (hrTm == 255) {
                            hrTm = 0
                        }
                        hrList.add(Pair(hrTm, false))
                        spo2List.add(Pair(if (listB[12 + i] == 255) 0 else listB[12 + i], false))
                    }
                }

            }
            26 -> {
                for (i in 0..listB.size - 3 step 6) {
                    // Records whose heart-rate byte is 255 are skipped entirely, so both lists
                    // stay the same length.
                    if (listB[i + 1] != 255) {
                        hrList.add(Pair(listB[i + 1], false))
                        spo2List.add(Pair(listB[i + 2], false))
                    }
                }
            }
            52, 61, 49, 84, 102, 25, 27, 28, 47, 48, 50, 54, 55, 56, 66, 67, 71, 72, 73 -> {
                if (deviceType == 49) {
                    // A leading 0xf9 means one header byte, then six-byte records with motion at
                    // offset 5; with 13 bytes, i=1 and i=7 pass (i+5 ≤ 12) and i=13 stops, giving
                    // two records.
                    if (listB.isNotEmpty() && listB[0] == 0xf9) {
                        var i = 1
                        while (i + 5 <= listB.size - 1) {
                            hrList.add(Pair(listB[i + 1], false))
                            spo2List.add(Pair(listB[i + 0], false))
                            motion.add(listB[i + 5])
                            i += 6
                        }
                    } else {
                        // Without that marker, only offsets 0 and 1 of each six-byte record are
                        // read.
                        for (i in 0..listB.size - 2 step 6) {
                            hrList.add(Pair(listB[i + 1], false))
                            spo2List.add(Pair(listB[i + 0], false))
                        }
                    }
                } else {
                    for (i in 0..listB.size - 2 step 6) {
                        hrList.add(Pair(listB[i + 1], false))
                        spo2List.add(Pair(listB[i + 0], false))
                    }
                }
            }
            75, 68 -> {
                for (i in 0..listB.size - 3 step 6) {
                    hrList.add(Pair(listB[i + 2], false))
                    spo2List.add(Pair(listB[i + 0], false))
                }
            }
            81, 97 -> {
                // Values found in the InvalidValue sets become 0; a reminder flag is taken by the
                // same index and is false past the end of its list.
                val oxyII = OxyIIBleFile("", rawData)
                for (i in 0..oxyII.spo2List.size - 1) {
                    val spo2 = oxyII.spo2List[i].toInt()
                    val short = if (i < oxyII.remindsSpo2.size) oxyII.remindsSpo2[i] as Boolean else false
                    spo2List.add(Pair(if (InvalidValue.Companion.SPO2.contains(spo2)) 0 else spo2, short ))
                }
                for (i in 0..oxyII.prList.size - 1) {
                    val hr = oxyII.prList[i].toInt()
                    val short = if (i < oxyII.remindHrs.size) oxyII.remindHrs[i] as Boolean else false
                    hrList.add(Pair(if (InvalidValue.Companion.PR.contains(hr)) 0 else hr, short ))
                }
                for (i in 0..oxyII.motionList.size - 1) {
                    var ms = oxyII.motionList[i].toInt()
                    if (InvalidValue.Companion.MOTION.contains(ms)) {
                        ms = 0
                    }
                    motion.add(ms)
                }
                // The score is divided by 10, e.g. 87 gives 8.7.
                bar = oxyII.o2Score/10f
            }
            104 -> {
                // Unlike the branch above, values are kept without replacing invalid ones, and the
                // quiet list is passed through as parsed.
                val oxyFile = OxyBBSMS3BleFile("", rawData)
                LogUtils.d("oxyFile ${oxyFile}")
                val remindSpo2 = oxyFile.remindsSpo2
                for (i in 0..oxyFile.spo2List.size - 1) {
                    val spo2 = oxyFile.spo2List[i].toInt()
                    spo2List.add(Pair(spo2, if (i < remindSpo2.size) remindSpo2[i] else false))
                }
                val remindHr = oxyFile.remindHrs
                for (i in 0..oxyFile.prList.size - 1) {
                    val hr = oxyFile.prList[i].toInt()
                    hrList.add(Pair(hr, if (i < remindHr.size) remindHr[i] else false))
                }
                quite = oxyFile.quietList
            }
            82, 98 -> {
                // Needs at least 58 bytes to drop a 10-byte head and a 48-byte tail; with 70
                // bytes, indices 10..21 remain, giving six SpO2/heart-rate pairs.
                if (listB.size >= 58) {
                    val bb = listB.subList(10, listB.size - 48)
                    for (i in 0..bb.size - 2 step 2) {
                        spo2List.add(Pair(bb[i], false))
                        hrList.add(Pair(bb[i + 1], false))
                    }
                }
            }
            else -> {
                // 40-byte header followed by 5-byte records
                if (listB.size > 40) {
                    // Header byte 25 divided by 10 is the score, e.g. 87 gives 8.7.
                    bar = listB.get(25)/ 10f
                    val d = listB.takeLast(listB.size - 40)
                    for (i in 0..d.size - 5 step 5) {
                        // Byte 4 of each record holds the flags: bit 0x80 marks SpO2. Heart rate
                        // tests 0x40 for the listed types and either bit of 0x60 otherwise, so
                        // 0x20 sets the heart-rate flag only under 0x60.
                        spo2List.add(Pair(if (d[0 + i] == 255) 0 else d[0 + i],  (d[4 + i] and 0x0080) != 0 ))
                        hrList.add(Pair(if (d[1 + i] == 255) 0 else d[1 + i], (d[4 + i] and if (deviceType == 19 || deviceType == 58 || deviceType == 104) 0x40 else 0x60) != 0))
                        motion.add(if (d[3 + i] == 255) 0 else d[3 + i])
                    }
                }
            }
        }


        // The lists are returned as built and may differ in length, e.g. motion is empty for most
        // layouts.
        return BoDetailActivity.Data(spo2List, hrList, motion, quite, bar)
    }
}
