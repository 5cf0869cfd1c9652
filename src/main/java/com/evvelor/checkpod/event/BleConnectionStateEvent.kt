package com.evvelor.checkpod.event

/**
 * The Bluetooth connection to the Checkme Pod went up or down; subscribers read Constant.btConnectFlag.
 */
class BleConnectionStateEvent
