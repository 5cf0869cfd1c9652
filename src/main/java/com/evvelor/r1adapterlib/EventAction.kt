/*
 * Action string constants, used as EventActionBus action values.
 */
package com.evvelor.r1adapterlib

class EventAction {
    companion object {
        val FINISH_PROGRESS_TIP_ACTIVITY = "finish_progress_tip_activity"
        val BLE_SERVICE_DISCONNECT = "ble_service_disconnect"
    }
}
