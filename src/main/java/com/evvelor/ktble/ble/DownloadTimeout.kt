/*
 * Applies a fixed 25-second timeout to a download. It sets downFileDone and broadcasts 5/300, like
 * downloadFileTimeout but without scaling the wait.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 下载文件超时
 */
suspend fun downloadTimeout(downFileDone: Ref.BooleanRef, service: KtBleService) {
    delay(25000)
    downFileDone.element = true
    Log.d("KtBleService", "download file time out")
    BleMsgUtils.broadcastMsg(service.mService!!, 5, 300)
}
