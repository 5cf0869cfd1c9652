/*
 * Reads each usable wave file in parallel on the IO dispatcher and parses its bytes with ParaFile.
 * It returns one point list per file, keyed by that file's measure time and sorted oldest first.
 */
package com.evvelor.jalrelia.history.ventilator

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.ventilator.ParaFile
import com.evvelor.baselib.data.ventilator.VentilatorChartFile
import kotlin.io.readBytes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 读取并解析波形文件
 */
internal suspend fun CoroutineScope.loadWaveAsyncBlock(files: List<VentilatorChartFile>): List<Pair<Long, List<VentilatorWavePoint>>> {
    LogUtils.d("loadWaveAsync files size = ${files.size}")
    // Files with no local copy or a size of zero or less are skipped, so the later !! only sees
    // files that passed this null check.
    val res = files.filter { it.localFile != null && it.fileSize > 0 }.map { file ->
        async(Dispatchers.IO) {
            val f = file.localFile!!
            val paraFile =ParaFile(f.name, f.readBytes())
            LogUtils.d("paraFile ${f.name} 总点数 ${paraFile.list.size}")
            // Point i is stamped measureTime_ + i * 1000 ms. For example, index 3 lands 3000 ms
            // after the file start. Pressure is divided by 10 before plotting.
            Pair(
                file.measureTime_,
                paraFile.list.mapIndexed { index, data ->
                    VentilatorWavePoint(
                        file.measureTime_ + index * 1000L,
                        data.pressure / 10f,
                        data.spo2
                    )
                })
        }
    }.awaitAll()
    // The async results come back in input order, so they are sorted here by file start time.
    return res.sortedBy { it.first }
}
