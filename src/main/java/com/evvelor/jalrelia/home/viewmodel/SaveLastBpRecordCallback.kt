/*
 * Logs a debug message, then passes the received value unchanged to the wrapped callback.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.blankj.utilcode.util.LogUtils

class SaveLastBpRecordCallback(
    private val onComplete: (Any) -> Unit,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        LogUtils.d("血压最后一条数据")
        onComplete(it)
    }
}
