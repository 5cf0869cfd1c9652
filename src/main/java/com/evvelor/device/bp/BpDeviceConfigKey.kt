/*
 * Blood-pressure device setting keys, each with its own string.
 */
package com.evvelor.device.bp

enum class BpDeviceConfigKey(val key: String) {
    BP3_BC_FILE_DOWNLOAD_TYPE("bp3b_ble_file_type"),
}
