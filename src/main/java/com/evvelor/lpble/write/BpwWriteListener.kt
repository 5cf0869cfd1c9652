/*
 * Marker type that adds no callbacks to BleWriteListener.
 */
package com.evvelor.lpble.write

interface BpwWriteListener : BleWriteListener
