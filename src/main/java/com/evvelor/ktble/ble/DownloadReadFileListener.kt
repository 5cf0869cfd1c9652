/*
 * Drives a whole file read from the device, beginning with the start reply, by answering each
 * reply with the next command and passing itself as the listener again. The start reply (cmd -14)
 * supplies fileSize. Package replies (cmd -13) grow curSize and the buffer and broadcast progress
 * as 5/201 until curSize reaches fileSize. The end reply (cmd -12) broadcasts the file as 5/200,
 * or 5/600 when nothing was received. Each finishing path cancels the timeout job and sets
 * fileDone, the same flag the timeout sets.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.ktble.ble.objs.BleFilePart
import com.evvelor.ktble.ble.objs.FileReadStart
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import com.evvelor.ktble.util.add
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DownloadReadFileListener(private val fileDone: Ref.BooleanRef,
                               private val timeout: Job,
                               private val fileSize: Ref.IntRef,
                               private val fileName: String,
                               private val service: KtBleService,
                               private val curSize: Ref.IntRef,
                               private val fileContent: Ref.ObjectRef<ByteArray>) :
        ReceivedListener {

    override fun onReceived(bleResponse: Response.BleResponse?) {
        // A set fileDone means the read has already ended or timed out, so late replies stop the
        // chain here.
        if (fileDone.element) {
            Log.d("KtBleService", "read file time out")
            timeout.cancel()
            fileDone.element = true
            return
        }

        Log.d("KtBleService", "bleResponse cmd == ${bleResponse?.cmd}")
        Log.d("KtBleService", "CMD_FILE_READ_START == -14")
        Log.d("KtBleService", "CMD_FILE_READ_PKG == -13")
        Log.d("KtBleService", "CMD_FILE_READ_END == -12")
        if (bleResponse?.cmd == (-14).toByte()) {
            val fileReadStart = FileReadStart(bleResponse.content)
            fileSize.element = fileReadStart.fileSize
            Log.d("KtBleService", "download file $fileName CMD_FILE_READ_START fileSize == ${fileSize.element}")
            // An empty file skips the packages and goes straight to the end command, whose reply
            // then reports 5/600.
            if (fileSize.element == 0) {
                val cmd = KtBleCmd.fileReadEnd()
                service.sendCmd(cmd, this)
            } else {
                // Reading starts at offset 0. Later offsets come from the running curSize.
                val cmd = KtBleCmd.fileReadPkg(0)
                service.sendCmd(cmd, this)
            }
        } else if (bleResponse?.cmd == (-13).toByte()) {
            curSize.element += bleResponse.len
            val filePart = BleFilePart(fileName, fileSize.element, curSize.element)
            fileContent.element = fileContent.element.add(bleResponse.content)
            Log.d("KtBleService", "download file $fileName CMD_FILE_READ_PKG curSize == ${curSize.element} | fileSize == ${fileSize.element}")
            BleMsgUtils.broadcastMsg(service.mService!!, 5, 201, filePart)
            if (curSize.element < fileSize.element) {
                val readPkgCmd = KtBleCmd.fileReadPkg(curSize.element)
                service.sendCmd(readPkgCmd, this)
            } else {
                val readEndCmd = KtBleCmd.fileReadEnd()
                service.sendCmd(readEndCmd, this)
            }
        } else if (bleResponse?.cmd == (-12).toByte()) {
            // A null buffer is treated as empty, so it takes the 5/600 branch below.
            if (fileContent.element == null) fileContent.element = byteArrayOf()
            if (fileContent.element!!.isNotEmpty()) {
                val ktBleFile = KtBleFile(fileName, fileContent.element!!, service.deviceName)
                BleMsgUtils.broadcastMsg(service.mService!!, 5, 200, ktBleFile)
                Log.d("KtBleService", "read file finished")
                timeout.cancel()
                fileDone.element = true
            } else {
                BleMsgUtils.broadcastMsg(service.mService!!, 5, 600)
                timeout.cancel()
                fileDone.element = true
            }
        }
        Log.d("KtBleService", "response received")
    }

}
