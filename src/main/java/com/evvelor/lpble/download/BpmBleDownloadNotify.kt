/*
 * Declares the three BPM observers, for realtime state, record data and record end, that a
 * downloader builds and registers.
 */
package com.evvelor.lpble.download

import androidx.lifecycle.Observer

import com.welsanex.blepro.event.InterfaceEvent

interface BpmBleDownloadNotify {

    fun initRealtimeStateObserver(): Observer<InterfaceEvent>

    fun initRealtimeReadFileObserver(): Observer<InterfaceEvent>

    fun initRealtimeReadFileEndObserver(): Observer<InterfaceEvent>

}
