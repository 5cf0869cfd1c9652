package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.BbsmP1BleResponse
import com.evvelor.baselib.data.monitor.MonitorEventUM

/**
 * Turns samples taken every interval seconds into events, the first sample at measureTime in ms.
 * The result is newest first.
 */
fun List<BbsmP1BleResponse.RtParam>.paresRecordingEvent(measureTime:Long,interval:Int):List<MonitorEventUM>{
    val eventList = mutableListOf<MonitorEventUM>()
    //时间(毫秒)  type
    val rsList = mutableListOf<Pair<Long,Int>>()
    this.forEachIndexed { index, rtParam ->
        val temp = rtParam.temp
        // A temperature alarm on its own counts only while temp is within 4–45. If any other alarm
        // fires, temperature events are kept whatever the reading.
        val isValid = if(rtParam.attitudeAlarm || rtParam.breathAlarm != 0 ){
            true
        }else if(rtParam.tempAlarm != 0 && temp >= 4.0f && temp <= 45.0f){
            true
        }else{
            rtParam.kickQuiltAlarm
        }

        // E.g. measureTime 1000, interval 2, index 3 gives 1000 + 6000 = 7000 ms.
        val secondTime = measureTime + index*interval*1000
        if (isValid){
            if (rtParam.attitudeAlarm) {
                rsList += Pair(secondTime,1)
            }
            if(rtParam.breathAlarm == 1){
                rsList += Pair(secondTime,5)
            }
            if(rtParam.breathAlarm == 2){
                rsList += Pair(secondTime,6)
            }
            if(rtParam.tempAlarm == 1){
                rsList += Pair(secondTime,2)
            }
            if(rtParam.tempAlarm == 2){
                rsList += Pair(secondTime,3)
            }
            if(rtParam.kickQuiltAlarm){
                rsList += Pair(secondTime,4)
            }
        }

    }
    LogUtils.d("所有event $rsList")
    //  按类型进行分类
    // 1. 首先按 type 分组
    val groupedByType = rsList.groupBy { it.second }

    // 2. 对每组移除与前一项间隔不超过一个采样间隔的项
    val filteredGroups = groupedByType.values.map { group ->
        LogUtils.d("分组 $group")

        val result = mutableListOf<Pair<Long,Int>>()

        val sortedGroup = group

        for (i in sortedGroup.indices) {
            // 总是添加第一项
            if (i == 0) {
                LogUtils.d("满足间隔 ${sortedGroup[i]}")
                result.add(sortedGroup[i])
            } else {
                // 计算与组内上一项的时间差
                val prevIndex = sortedGroup[i-1].first
                val currentIndex = sortedGroup[i].first

                // This compares against the previous item, not the last kept one, so an unbroken
                // run of one type yields a single event at its start.
                val isValid = currentIndex - prevIndex > interval * 1000
                // 如果差值大于一个采样间隔，则添加到结果
                if (isValid) {
                    LogUtils.d("满足间隔 ${sortedGroup[i]}")
                    result.add(sortedGroup[i])
                }
                // 否则视为连续事件，跳过
            }
        }

        result
    }
    filteredGroups.flatten().forEach {
        LogUtils.d("平铺 $it")
        eventList.add(MonitorEventUM(it.second,it.first))
    }
    return eventList.sortedByDescending{
        it.startTime
    }.toMutableList()
}
