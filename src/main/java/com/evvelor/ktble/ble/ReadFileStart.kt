/*
 * Starts a file download. It launches a timeout, builds a DownloadFileReadListener that shares the
 * done flag, timer, counters and data buffer, then sends the first read command. If the service is
 * cancelling downloads, it reports that instead and stops.
 */
package com.evvelor.ktble.ble

import android.util.Log
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.readFileStart(service: KtBleService, time: Int, fileName: String) {

    val done = Ref.BooleanRef()
    val timer = launch { downloadFileTimeout(time, done, service) }

    val availCount = Ref.IntRef()
    // availCount starts at time; a value of 0 skips packet reads entirely.
    availCount.element = time

    val reFullWavePkgCount = Ref.IntRef()
    val fileData = Ref.ObjectRef<ByteArray>()
    val listener = DownloadFileReadListener(done, timer, reFullWavePkgCount, fileName, availCount, fileData, service)


    if (service.isCancelDownload) {
        Log.d("KtBleService", "Download canceled")
        BleMsgUtils.broadcastMsg(service.mService!!, 5, 600)
        // The timer is cancelled and done set before joining curWork, so no timeout broadcast
        // follows the 600.
        timer.cancel()
        done.element = true

        service.curWork?.cancelAndJoin()
    } else {
        // an empty file goes straight to the end command
        if (availCount.element == 0) {
            val cmd = KtBleCmd.fileReadEnd()
            service.sendCmd(cmd, listener)
        } else {
            // Reading begins at packet index 0.
            val cmd = KtBleCmd.fileReadPkg(0)
            service.sendCmd(cmd, listener)
        }
        Log.d("KtBleService", "start read file: " + fileName)
    }
}
