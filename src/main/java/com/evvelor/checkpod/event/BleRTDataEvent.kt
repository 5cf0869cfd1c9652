package com.evvelor.checkpod.event

import com.evvelor.checkpod.objs.BleRTData

/**
 * A real-time data packet arrived from the device.
 */
class BleRTDataEvent(val data: BleRTData)
