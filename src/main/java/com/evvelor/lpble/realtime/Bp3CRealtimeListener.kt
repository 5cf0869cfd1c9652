/*
 * Battery callback used by the Bp3C loader, separate from BleRealtimeListener.
 */
package com.evvelor.lpble.realtime

import com.evvelor.lpble.base.BleCmdListener

interface Bp3CRealtimeListener : BleCmdListener {
  fun onReceiveBattery(battery: Int)
}
