/*
 * Buffers incoming wave samples in a queue bounded at 10. Each pollOneForUI call moves one sample,
 * or a filler, into RemoteLinkerData's shared arrays for drawing. addMember is the producer side
 * and also clears isNotDataOverTenSec. With an empty queue in NORMAL_WORK state, the last member
 * is repeated. After 21 empty polls in a row, only empty members are added and isNotDataOverTenSec
 * is set.
 */
package com.evvelor.remotelinkerlib.utils

import com.blankj.utilcode.util.LogUtils
import com.evvelor.remotelinkerlib.data.RemoteLinkerData
import com.evvelor.remotelinkerlib.data.RemoteLinkerWavedata
import java.util.concurrent.ArrayBlockingQueue

class RealtimeDataManager {

    private val tempArrays by lazy { ArrayBlockingQueue<RemoteLinkerWavedata>(10) }
    private var tempArrHasDataYet = false
    private var fakeDataCount = 0

    var isNotDataOverTenSec = false

    fun isTempArrayHasDataYet() = tempArrHasDataYet

    fun addMember(item: RemoteLinkerWavedata) {
        // offer returns false and drops the item when 10 are already queued; both flags below are
        // set either way.
        tempArrays.offer(item)
        tempArrHasDataYet = true
        isNotDataOverTenSec = false
    }

    private fun getMember(): RemoteLinkerWavedata?{
        return tempArrays.poll()
    }

    fun pollOneForUI(currentRealWaveStatus: String) {
        val tempData = getMember()
        if (tempData == null && RemoteLinkerData.spo2Array.size == 0) {
            LogUtils.i("没有数据过来，画布上也没有之前的数据,就返回")
            return
        } else if (tempData != null && RemoteLinkerData.spo2Array.size == 0
            && (tempData.isSpo2InvaildValue() || tempData.isPrInvaildValue())
        ) {

                LogUtils.i("无效值数据过来，画布上没有之前的数据，也要返回")

            return
        } else if (tempData == null) {
            fakeDataCount++
            if (fakeDataCount >= 21) {
                // Clamped at 21 so the counter stops growing; the next real sample resets it to 0.
                fakeDataCount = 21
                RemoteLinkerData.addOneEmptyMember()
                isNotDataOverTenSec = true
            } else {

                if (currentRealWaveStatus == "NORMAL_WORK") {
                    RemoteLinkerData.addLastMember()
                } else {
                    RemoteLinkerData.addOneEmptyMember()
                }
            }
        } else {
            fakeDataCount = 0
            if (currentRealWaveStatus == "NORMAL_WORK") {
                // tempData is known to be non-null in this branch, so the assertion cannot throw.
                RemoteLinkerData.addOneMember(tempData!!)
            } else {
                RemoteLinkerData.addOneEmptyMember()
            }
        }
    }
}
