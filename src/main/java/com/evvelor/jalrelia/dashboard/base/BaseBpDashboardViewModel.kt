/*
 * Keeps the latest real-time device value as LiveData for blood-pressure dashboards, and offers
 * helpers that the dashboards call directly. These helpers check whether a file name is already
 * stored for the current device and user, parse a bracketed list of file names, pick the largest
 * numeric name, and map device result codes to messages. contrastFile answers through a callback
 * from a viewModelScope coroutine; the other helpers are plain synchronous functions.
 */
package com.evvelor.jalrelia.dashboard.base

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.DeviceInfo

import kotlinx.coroutines.launch

abstract class BaseBpDashboardViewModel(model: Int) : BaseDashboardViewModel(model) {

    private val _rtData = MutableLiveData<Any>()
    val rtData: LiveData<Any>
        get() = _rtData

    override fun onReceiveRealtimeData(event: InterfaceEvent) {
        val rtData = event.data
        // Each event replaces the previous value, so observers see only the latest one. Setting
        // value this way must happen on the main thread.
        _rtData.value = rtData
    }

    // Reports true when the file is found in neither the stored ECG nor the stored BP records
    fun contrastFile(
        file: String,
        deviceInfo: DeviceInfo?,
        listener: ((isInvalid: Boolean) -> Unit)
    ) {
        viewModelScope.launch {
            // A null deviceInfo only logs and returns, so the listener is never called in that
            // case.
            deviceInfo ?: run {
                LogUtils.d("deviceInfo == null")
                return@launch
            }
            // Both queries filter by device serial and the logged-in user, and the check is an
            // exact string match on fileName.
            val ecgList = repository.getEcgDataByDeviceSnAndUserId(deviceInfo.deviceSn, LoginHelper.userId).map { it.fileName }
            val bpList = repository.getBpDataByDeviceSnAndUserId(deviceInfo.deviceSn, LoginHelper.userId).map { it.fileName }
            listener(!ecgList.contains(file) && !bpList.contains(file))
        }
    }

    /**
     * Parses every entry as Long and returns the largest as a string, e.g. ["3", "17", "5"] gives
     * "17". An empty array fails at arrayLong[0], and a non-numeric entry throws
     * NumberFormatException.
     */
    fun getCurrentData(array: Array<String>): String {
        val arrayLong = ArrayList<Long>()
        for (item in array) {
            arrayLong.add(item.toLong())
        }
        var firstData = arrayLong[0]
        for (j in arrayLong.indices) {
            if (arrayLong[j] > firstData) {
                firstData = arrayLong[j]
            }
        }
        return firstData.toString()
    }

    /**
     * Expects text like "[a, b, c]": the first and last characters are dropped and the rest is
     * split on ", ", giving ["a", "b", "c"]. "[]" gives [""], and an empty string gives null.
     */
    fun fileNameStringToArray(fileNames: String): Array<String>? {
        if (fileNames.isNotEmpty()) {
            return fileNames.substring(1, fileNames.length - 1).split(", ").toTypedArray().let {
                LogUtils.d("it toTypedArray = ${it.joinToString()}")
                return it
            }
        }
        return null
    }

    /**
     * Returns a string resource id, not text; only codes 0, 1 and 3 have their own messages, so
     * every other code, including 2, falls back.
     */
    fun getBpResultStr(code: Int): Int {
        when (code) {
            0 -> {
                return com.evvelor.common.R.string.bp_measure_result_hint
            }
            1 -> {
                return com.evvelor.common.R.string.be_device_bp_result_error1
            }
            3 -> {
                return com.evvelor.common.R.string.be_device_bp_result_error3
            }
            else -> {
                return com.evvelor.common.R.string.contact_customer_service
            }
        }
    }

    /**
     * Resolves the text right away; code 0 shares its hint with getBpResultStr, and codes outside
     * the listed ones fall back to the customer-service message.
     */
    fun getBp3BpResultStr(context: Context, code: Int): String {
        when (code) {
            0 -> { return context.getString(com.evvelor.common.R.string.bp_measure_result_hint) }
            2 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_2) }
            3 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_3) }
            4 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_4) }
            5 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_5) }
            8 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_8) }
            10 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_10) }
            else -> { return context.getString(com.evvelor.common.R.string.contact_customer_service)}
        }
    }

    /**
     * Codes with no suggestion, including 0, return an empty string, which callers can test with
     * isEmpty.
     */
    fun getBp3BpErrorSuggestion(context: Context, code: Int): String {
        when (code) {
            2,3,5,10 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_2_3_5_10_suggestion) }
            4 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_4_suggestion) }
            8 -> { return context.getString(com.evvelor.common.R.string.bp3_bp_error_8_suggestion) }
            else -> { return "" }
        }
    }

    /**
     * Covers -3 to 2; every other value, including anything below -3, maps to the
     * irregular-heartbeat message.
     */
    fun getEcgResultStr(code: Int): Int {
        when (code) {
            -3 -> {
                return com.evvelor.common.R.string.motion_detected_unable_to_analysis
            }

            -2 -> {
                return com.evvelor.common.R.string.less_than_30s
            }

            -1 -> {
                return com.evvelor.common.R.string.poor_signal
            }

            0 -> {
                return com.evvelor.common.R.string.regular_heart_beat
            }

            1 -> {
                return com.evvelor.common.R.string.fast_heart_rate
            }

            2 -> {
                return com.evvelor.common.R.string.slow_heart_rate
            }

            else -> return com.evvelor.common.R.string.irregular_heart_beat
        }
    }

}
