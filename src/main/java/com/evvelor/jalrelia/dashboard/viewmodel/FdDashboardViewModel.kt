/*
 * Republishes each real-time event's payload unchanged through rtData. It also keeps plain session
 * fields (sound, recording, exit flag, sound file, start time) that the screen reads and sets.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.jalrelia.dashboard.base.BaseDashboardViewModel

class FdDashboardViewModel(model: Int): BaseDashboardViewModel(model) {

    private val _rtData = MutableLiveData<Any?>()
    val rtData: LiveData<Any?> = _rtData


    var isAppExit = false

    var isSoundOn = false

    var isRecording = false

    var curSoundFileUri: String? =  null

    var curStartDate = 0L

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        // Uses setValue, so events must arrive on the main thread.
        _rtData.value = event.data
    }

}
