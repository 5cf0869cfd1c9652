/*
 * Drives a chunked file read from the device by answering each reply with the next command and
 * passing itself as the listener again. Package replies (cmd -13) grow curSize by their length,
 * append their content and broadcast progress as 5/201. The next package is requested at the new
 * offset until curSize reaches fileSize, and then an end command is sent. The end reply (cmd -12)
 * broadcasts the assembled KtBleFile as 5/200, cancels the timeout and sets fileDone. The counters
 * and buffer are Ref holders shared with the caller.
 */
package com.evvelor.ktble.ble

import android.util.Log
import com.evvelor.baselib.dto.KtBleFile
import com.evvelor.ktble.ble.objs.BleFilePart
import com.evvelor.ktble.ble.objs.ReceivedListener
import com.evvelor.ktble.ble.objs.Response
import com.evvelor.ktble.util.add
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class DownloadFileReadListener(private val fileDone: Ref.BooleanRef,
                               private val timeout: Job,
                               private val curSize: Ref.IntRef,
                               private val fileName: String,
                               private val fileSize: Ref.IntRef,
                               private val fileContent: Ref.ObjectRef<ByteArray>,
                               private val service: KtBleService) :
        ReceivedListener {

    override fun onReceived(bleResponse: Response.BleResponse?) {
        // Once fileDone is set, either by the timeout or by a finished read, later replies are
        // dropped here.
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

        if (bleResponse?.cmd == (-13).toByte()) {
            curSize.element += bleResponse.len
            val filePart = BleFilePart(fileName, fileSize.element, curSize.element)
            fileContent.element = fileContent.element.add(bleResponse.content)
            Log.d("KtBleService", "download file $fileName CMD_FILE_READ_PKG curSize == ${curSize.element} | fileSize == ${fileSize.element}")
            BleMsgUtils.broadcastMsg(service.mService!!, 5, 201, filePart)
            // For example, with fileSize 1000 and replies of 200 bytes, offsets 200, 400, 600 and
            // 800 are requested, then the end command is sent at 1000.
            if (curSize.element < fileSize.element) {
                val readPkgCmd = KtBleCmd.fileReadPkg(curSize.element)
                service.sendCmd(readPkgCmd, this)
            } else {
                val readEndCmd = KtBleCmd.fileReadEnd()
                service.sendCmd(readEndCmd, this)
            }
        } else if (bleResponse?.cmd == (-12).toByte()) {
            val ktBleFile = KtBleFile(fileName, fileContent.element!!, service.deviceName)
            BleMsgUtils.broadcastMsg(service.mService!!, 5, 200, ktBleFile)
            Log.d("KtBleService", "read file finished")
            timeout.cancel()
            fileDone.element = true
        }
        Log.d("KtBleService", "response received")
    }

}
