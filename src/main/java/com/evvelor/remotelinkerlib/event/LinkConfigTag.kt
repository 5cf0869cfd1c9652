package com.evvelor.remotelinkerlib.event

/**
 * EventBus message from the BLE setup service: type is the setup step the linker has reached
 * (0 start, 3 connected, 4 ready for the Wi-Fi info, 9 info sent, 10 answer received, 11 and 13
 * network joined, ...).
 */
class LinkConfigTag(val type: Int)
