/*
 * Defines the payload posted on LiveEventBus by the scale code. key repeats the channel name the
 * event is posted under, and data carries the object, such as an ICDevice for eventAddDeviceOK or
 * a LescaleLiteDevice for eventDeviceFound. LescaleLite holds the channel names as compile-time
 * string constants, and senders and receivers must use the same string.
 */
package com.evvelor.baselib.ble.lescale

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * data is nullable and of type Any, so receivers must cast it according to key.
 */
class LescaleEvent (val key: String, val data: Any?) : LiveEvent {
    /**
     * Event key.
     */
    interface LescaleLite{
        companion object {
            /**
             * Each value is a bus channel name; renaming one cuts off any subscriber that still
             * uses the old string.
             */
            const val eventDeviceFound = "com.welsanex.ble.lescale.lite.EVENT_DEVICE_FOUND"
            const val eventBleStateChanged = "com.welsanex.ble.lescale.lite.EVENT_BLE_STATE_CHANGED"
            const val eventConnected = "com.welsanex.ble.lescale.lite.EVENT_DEVICE_CONNECTED"
            const val eventDisconnected = "com.welsanex.ble.lescale.lite.EVENT_DEVICE_DISCONNECTED"
            const val eventOnReceiveWeightHistoryData =
                "com.welsanex.ble.lescale.lite.EVENT_WEIGHT_HISTORY_DATA_RECEIVE"
            const val eventAddDeviceOK = "com.welsanex.ble.lescale.lite.EVENT_ADD_DEVICE_OK"
            const val eventOnReceiveWeightData =
                "com.welsanex.ble.lescale.lite.EVENT_WEIGHT_DATA_RECEIVE"
            const val eventOnStepMeasureHrStart = "com.welsanex.ble.lescale.lite.EVENT_ON_STEP_MEASURE_HR_START"
            const val eventOnStepMeasureHrResult = "com.welsanex.ble.lescale.lite.EVENT_ON_STEP_MEASURE_HR_RESULT"
            const val eventOnStepMeasureCenterData =
                "com.welsanex.ble.lescale.lite.EVENT_ON_STEP_MEASURE_CENTER_DATA"
            const val eventOnStepMeasureAdcStart =
                "com.welsanex.ble.lescale.lite.EVENT_ON_STEP_MEASURE_ADC_START"
            const val eventOnStepMeasureAdcResult =
                "com.welsanex.ble.lescale.lite.EVENT_ON_STEP_MEASURE_ADC_RESULT"
            const val eventOnStepMeasureWeightData =
                "com.welsanex.ble.lescale.lite.EVENT_ON_STEP_MEASURE_WEIGHT_DATA"
            const val eventOnStepMeasureOver = "com.welsanex.ble.lescale.lite.EVENT_ON_STEP_MEASURE_OVER"
        }
    }
}
