package com.evvelor.jalrelia.history.ecg

import com.welsanex.blepro.ble.cmd.Er3BleResponse
import com.evvelor.baselib.utils.crash.FirebaseUtil
import com.evvelor.common.util.XmlUtil
import java.io.File

internal class SetChartLoader(
    private val activity: EcgDetailActivity,
    private val file: File,
) {
    /**
     * Returns false when the file could not be read; the error has then been reported here.
     */
    operator fun invoke(): Boolean {
        try {
            // Maps the stored measure mode to the lead index used for wave decoding
            val lead = when (activity.ecgData?.measureMode) {
                // Modes not listed pass through unchanged as the lead index; a null measure mode
                // gives lead 3.
                12 -> 0
                6 -> 1
                5 -> 2
                31 -> 4
                32 -> 5
                51 -> 6
                61 -> 7
                else -> activity.ecgData?.measureMode ?: 3
            }
            if (activity.isPc300M5) {
                activity.m5WaveData = Er3BleResponse.getAllLeadShortsFromWaveBytes(file.readBytes(), lead)
                // The main wave is always the array at index 2.
                activity.waveData = activity.m5WaveData[2]
                activity.samplingRate = 250
            }else if(activity.ecgData?.deviceType == 88) {
                val data = XmlUtil.getHl7XmlMvData(file)
                // Each mV value is multiplied by 409.6 (1 / 0.00244140625) and truncated, so 1.0
                // mV becomes 409.
                for (l in data) {
                    // Convert mV values back to raw sample units
                    activity.m5WaveData.add(l.map {
                        (it.toFloat() * 1 / 0.00244140625f).toInt().toShort()
                    }.toShortArray())
                }
                // Leads 3, 4 and 5 show the first decoded array; every other lead shows the
                // second.
                activity.waveData = if(lead == 3 || lead == 4 || lead == 5) {
                    activity.m5WaveData[0]
                }else {
                    activity.m5WaveData[1]
                }
                activity.samplingRate = 250
            } else {
                val text = file.readText()
                // Files starting with "F" carry one extra header field before the sampling rate
                val headerSize = if (text.startsWith("F")) 4 else 3
                // With the longer header the sampling rate is the second field; otherwise it is
                // the first.
                val sampleRateIndex = if (headerSize == 4) 1 else 0
                val all = text.split(",")
                // A file with only header fields leaves waveData and samplingRate untouched.
                if (all.size > headerSize) {
                    val subList = all.takeLast(all.size - headerSize)
                    // Empty and "-" entries are dropped, and so are values above Short.MAX_VALUE.
                    // A non-numeric entry or one below Short.MIN_VALUE throws and is caught below.
                    val filteredList = subList.filter { it.isNotEmpty() && it != "-" }
                        .filter { it.toInt() <= Short.MAX_VALUE }
                    val shorts = filteredList.map { it.toShort() }
                    activity.samplingRate = all[sampleRateIndex].toInt()
                    activity.waveData = shorts.toShortArray()
                }
            }
        } catch (e: Exception) {
            // Errors are reported here, and false tells the caller that nothing was loaded.
            e.printStackTrace()
            activity.showLoadingView(false)
            FirebaseUtil.reportException(e)
            return false
        }
        return true
    }
}
