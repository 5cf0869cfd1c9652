/*
 * Backs a dashboard that handles combined ECG and oximetry realtime frames: incoming frames are
 * republished on rtData, and callers then pass them on. Parameters go into the shared
 * OxySmartRtData object, waveforms go to the ECG and oxygen controllers, and frames for a
 * recording go to DataCache or BloodOxyDataHelper.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.measure.ecg.EcgDataController
import com.evvelor.measure.oxy.data.OxySmartRtData
import com.evvelor.measure.oxy.widget.OxyDataController
import com.evvelor.measure.util.DataCache
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel
import com.evvelor.jalrelia.utils.data.BloodOxyDataHelper

class CkProDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {
    /**
     * The LiveData is created on its first access.
     */
    val prWaveDataSrc: MutableLiveData<IntArray> by lazy {
        MutableLiveData<IntArray>()
    }

    var isEcgRecording  = false
    var isOxyRecording =  false

    var ecgRecordDataTime = 0

    var oxyRecordDataTime = 0

    /**
     * The value starts at 79 before anything is posted.
     */
    val pbSpoValue : MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = 79
    }
    val _rtData = MutableLiveData<CheckmeBleResponse.RtData>()
    var rtData: LiveData<CheckmeBleResponse.RtData> = _rtData

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        val data: CheckmeBleResponse.RtData = event.data as CheckmeBleResponse.RtData
        _rtData.value = data
    }

   fun parseRtParam(data: CheckmeBleResponse.RtData) {
        // The SpO2 value is narrowed to a Byte and the rate to a Short on the shared object, which
        // every reader of OxySmartRtData sees.
        OxySmartRtData.spo2Value = data.spo2.toByte()
        OxySmartRtData.prValue = data.pr.toShort()
    }
    fun parseRtWave(data: CheckmeBleResponse.RtData) {
        EcgDataController.receive(data.ecgwFs)
        OxyDataController.receive(data.spo2wIs)

    }
    fun addEcgRtRecordData(rtData: CheckmeBleResponse.RtData) {
        LogUtils.d("addEcgRtRecordData...")
        // Each frame adds its ECG wave, heart rate and raw bytes to DataCache, in that order.
        DataCache.put(rtData.ecgWave)
        DataCache.putHr(rtData.hr)
        DataCache.putOriginalData(rtData.bytes)
    }

    fun addOxyRtRecordData(rtData: CheckmeBleResponse.RtData) {
        // copyOfRange(21, 37) takes bytes 21 to 36, sixteen in all, so frames of 36 bytes or fewer
        // are skipped rather than read past their end.
        if (rtData.bytes.size > 36) {
            val bloodOxyData = rtData.bytes.copyOfRange(21, 37)
            BloodOxyDataHelper.receive(bloodOxyData)
        }
    }
}
