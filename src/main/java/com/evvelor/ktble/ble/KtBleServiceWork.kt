package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.bpw.Bp2wConfig
import com.evvelor.bpw.Config
import com.evvelor.ktble.ble.objs.Response
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * The request steps KtBleService runs: each starts its timeout in the given scope, sends the
 * command and leaves the reply to the listener of that request.
 */

internal fun CoroutineScope.setNotifyWork(service: KtBleService) = service.setNotifyRequest(this)

/**
 * Get config, message 14: the reply content goes to the clients as bytes (ConfigListener); no
 * reply within 4 s reports 300.
 */
internal fun CoroutineScope.getConfigWork(service: KtBleService) {
    val done = Ref.BooleanRef()
    val timeout = launch {
        delay(4000)
        done.element = true
        Log.d("KtBleService", "get config time out")
        BleMsgUtils.broadcastMsg(service.mService!!, 14, 300)
    }
    service.sendCmd(KtBleCmd.getConfig(), ConfigListener(service, done, timeout))
}

internal suspend fun CoroutineScope.getInfoWork(service: KtBleService) = requestInfo(service)

internal fun CoroutineScope.setTimeWork(service: KtBleService) = service.setTimeRequest(this)

internal fun setConfigWork(switchState: Boolean, service: KtBleService) =
    SetConfigRunner(switchState, service).run()

internal fun CoroutineScope.resetAllWork(service: KtBleService) = resetAllCoroutine(service)

internal suspend fun CoroutineScope.factoryResetWork(service: KtBleService) = runFactoryReset(service)

internal fun CoroutineScope.lockFlashWork(service: KtBleService) = lockFlashCoroutine(service)

internal suspend fun CoroutineScope.getFileListWork(service: KtBleService) = requestFileList(service)

internal fun CoroutineScope.getRtDataWork(service: KtBleService) = GetRtDataCoroutine(service).run(this)

internal fun CoroutineScope.getRtStateWork(service: KtBleService) = GetRtStateCoroutine(service).run(this)

internal fun CoroutineScope.sendMsgDataWork(service: KtBleService, msgType: Int, needCallback: Boolean) =
    SendMsgDataBlock(service, msgType, needCallback).run(this)

internal fun CoroutineScope.getWifiListWork(service: KtBleService) = wifiListCoroutine(service)

internal fun CoroutineScope.getWifiConfigWork(service: KtBleService) = GetWifiConfigCoroutine(service).run(this)

internal fun setWifiConfigWork(config: Config, service: KtBleService) = service.setWifiConfigBocking(config)

/**
 * Runs the set-Wi-Fi request and returns once its timeout job is cancelled or has fired.
 */
internal suspend fun KtBleService.setWifiConfigBody(config: Config) = coroutineScope {
    setWifiConfigRequest(config, this)
}

internal suspend fun CoroutineScope.getBp2wConfigWork(service: KtBleService) = requestBp2wConfig(service)

internal fun setBp2wConfigWork(config: Bp2wConfig, service: KtBleService) = Bp2wConfigRunner(config, service).run()

internal fun CoroutineScope.delBp2wFilesWork(service: KtBleService) = runDelBp2wFiles(service)

internal fun downloadFileWork(time: Int, service: KtBleService, fileName: String) =
    service.downloadFileBlocking(time, fileName)

/**
 * The overall limit of a download (message 5); the caller cancels this job when the file is done.
 */
internal suspend fun downloadTimeoutWork(timeout: Boolean, service: KtBleService) {
    if (timeout) return
    downloadTimeout(Ref.BooleanRef(), service)
}

/**
 * Handles the first reply frame of a download started with fileReadStart. A listener for the rest
 * of the transfer is made here; it asks for the packages itself and, being passed to every
 * sendCmd, receives the following replies directly.
 */
internal fun downloadWork(
    scope: CoroutineScope,
    service: KtBleService,
    timeout: Boolean,
    fileName: String,
    tickerJob: Job,
    data: ByteArray
) {
    if (data.size < 8 || !scope.isActiveScope()) return
    val done = Ref.BooleanRef()
    done.element = timeout
    val fileSize = Ref.IntRef()
    val curSize = Ref.IntRef()
    val fileContent = Ref.ObjectRef<ByteArray>()
    fileContent.element = byteArrayOf()
    val listener = DownloadReadFileListener(done, tickerJob, fileSize, fileName, service, curSize, fileContent)
    listener.onReceived(Response.BleResponse(data))
}

private fun CoroutineScope.isActiveScope(): Boolean = coroutineContext[Job]?.isActive ?: true
