/*
 * Adds update callbacks: success carries setting types and values, and failure carries only the
 * types.
 */
package com.evvelor.lpble.setting

interface O2BleSettingListener : BleSettingListener {
    fun onReceiveUpdateSettingSuccess(model: Int, type: Array<String>, value: IntArray)

    fun onReceiveUpdateSettingFail(model: Int, type: Array<String>)
}
