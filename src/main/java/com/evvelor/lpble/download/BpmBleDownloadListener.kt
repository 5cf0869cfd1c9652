/*
 * Extends BleCmdListener with callbacks for the end of a BPM record download and for realtime
 * state bytes.
 */
package com.evvelor.lpble.download

import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.base.BleCmdListener

interface BpmBleDownloadListener : BleCmdListener {

    fun onBleFileDownloadEnd(event: InterfaceEvent)

    fun onRealTimeStateChange(state: Byte)

}
