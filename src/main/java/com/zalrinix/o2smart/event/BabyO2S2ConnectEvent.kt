package com.zalrinix.o2smart.event

/**
 * @FileName:
 *          com.zalrinix.o2smart.event.BabyO2S2ConnectEvent.kt
 */
class BabyO2S2ConnectEvent {
}
