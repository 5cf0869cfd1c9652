/*
 * Runs the device-side file download flow: it subscribes observers to BLE event keys and reacts to
 * file lists of types 2, 1 and 6, then to file contents and list CRCs. A run starts from
 * startBp3GetFile, which hands the requested types to the base class, or from startSyncUser, which
 * clears dataTypeList and asks only for the type 6 user list. For type 2, the list observer keeps
 * one entry per chosen file in ecgFileList, and the completion observer later joins each
 * downloaded content with its entry by file name before saving. For type 6, the user list leads to
 * a CRC request, and the CRC observer compares the result with nowAppUser10Crc.
 */
package com.evvelor.lpble.download

import android.util.SparseArray
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp3BpList
import com.welsanex.blepro.ble.data.Bp3EcgFile
import com.welsanex.blepro.ble.data.Bp3EcgList
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.common.isBp2SilentDownload
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.data.Bp3AppDownEcgBleFile

class Bp3FileDownloaderImpl(model: Int) : BaseBleFileTypeDownloader(model) {

    //当前应用里面存的用户的crc
    private lateinit var nowAppUser10Crc: FileListCrc
    /**
     * Filled from the type 2 list and searched by file name when a file completes. It is cleared
     * at each start and each time a new ECG list arrives, so it only holds entries from the latest
     * list.
     */
    private val ecgFileList = arrayListOf<Bp3AppDownEcgBleFile>()

    // 保存下载下来的设备user 表中最后一个用户id
    private var dbUserId = -1
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.bp3.file.list", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.bp3.file.list.process", initReadFileListProgressObserver())
        registerBleNotify("com.welsanex.ble.bp3.reading.file.process", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.bp3.read.file.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.bp3.get.fileList.crc", initReadFileListCrc())
    }

    /**
     * Picks a retry based on state. An empty dataTypeList means the run came from startSyncUser,
     * so the user sync is retried. A failure at index 0 retries the whole measurement read, and a
     * failure at any later index skips ahead to the next file.
     */
    override fun initReadFileError(): Observer<InterfaceEvent> {
        return Observer {
            if (isStartWithSyncUser()) {
                LogUtils.d("读文件出错, 重试同步用户")
                postMsg(model) { (bleCmdListener as Bp2ProBleDownloadListener).retryReadFileStartWithSyncUser(scene) }
            } else if (readFileIndex == 0) {
                LogUtils.e("读文件出错 readFileIndex = 0, 重试重读")
                postMsg(model) { (bleCmdListener as Bp2ProBleDownloadListener).retryReadMeasureData(scene) }
            } else {
                LogUtils.e("读文件出错 readFileIndex = $readFileIndex, 去读下一个")
                super.downloadNextFile()
            }
        }
    }

    /**
     * @param nowAppUser10Crc app当前用户的crc
     */
    fun startBp3GetFile(
        deviceStatus: Int,
        userId: String,
        dataTypeList: List<Int>,
        dbFile: SparseArray<List<String>>?,
        scene: SCENE,
        nowAppUser10Crc: FileListCrc
    ) {
        // A status in this busy set only logs. No listener callback fires, so callers get no
        // reply.
        when (deviceStatus) {
            // 设备忙碌/测量等状态
            4, 6, 21, 23, 15, 16 -> {
                LogUtils.e("设备测量中不可下载 $deviceStatus")
            }
            else -> {
                // An empty userId returns without touching any state or callbacks.
                if (userId.isEmpty()) return
                ecgFileList.clear()

                // 清空所有数据
                dbUserId = -1
                this.nowAppUser10Crc = nowAppUser10Crc
                LogUtils.d("startBp2ProGetFile,${dataTypeList},  " + "nowAppUser10Crc = $nowAppUser10Crc")
                super.startGetFile(userId, dataTypeList, dbFile, scene)
            }
        }
    }

    fun startSyncUser(
        userId: String, scene: SCENE, nowAppUser10Crc: FileListCrc
    ) {
        if (userId.isEmpty()) return
        this.userId = userId
        dbUserId = -1
        this.scene = scene
        this.nowAppUser10Crc = nowAppUser10Crc
        // Clearing dataTypeList marks this run as a user sync. isStartWithSyncUser and the
        // progress observer both read this marker.
        readFileEnable = true
        dataTypeList.clear()
        LogUtils.d("startBp2ProGetFile, " + "nowAppUser10Crc = $nowAppUser10Crc")

        // 停掉rt 再去获取设备用户列表
        LpBleUtil.stopRtTask(model) {
            LpBleUtil.getFileList(model, 6)

            postMsg(model) { (bleCmdListener as BleDownloadListener).onStartReadFileList(scene) }
        }
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            // Success is posted before the enabled/downloading gate, so lists that are later
            // ignored still report success.
            postFileListCallBackSuccess()
            if (!readFileEnable || isDownloading) {
                LogUtils.d("readFileEnable is false.......readFileEnable = $readFileEnable isDownloading = $isDownloading")
                return@Observer
            }
            (event.data as? Bp2BleFile)?.let { file ->
                val fileNameList = arrayListOf<String>()
                LogUtils.e("下载文件type = ${file.type}")
                LogUtils.e("下载文件type = $file")
                when (file.type) {
                    // 心电数据
                    2 -> {
                        val ecgList = Bp3EcgList(file.content)
                        LogUtils.d("ecgList = ${ecgList.ecgFileList}")
                        if (ecgList.ecgFileList.isNotEmpty()) {
                            // Sorting by name makes last() the greatest name. For example, names
                            // a, c, b sort to a, b, c, and in LAST only c is fetched.
                            val sortedEcgList = ecgList.ecgFileList.sortedBy { it.fileName }

                            when (scene) {
                                SCENE.LAST -> {
                                    //拿到想要的文件名
                                    sortedEcgList.last().let { ecg ->
                                        fileNameList.add(ecg.fileName)

                                        ecgFileList.clear()
                                        ecgFileList.add(
                                            Bp3AppDownEcgBleFile(
                                                ecg.fileName, userId, ecg.uid, ecg
                                            )
                                        )
                                    }
                                }
                                else -> {
                                    fileNameList.addAll(sortedEcgList.map { it.fileName })
                                    ecgFileList.clear()
                                    sortedEcgList.forEach {
                                        ecgFileList.add(
                                            Bp3AppDownEcgBleFile(
                                                it.fileName, userId, it.uid, it
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            LogUtils.d("ecgList is  empty")
                        }
                        // Names are passed comma-joined. With no ECG files this is an empty
                        // string, which fileNameStringToArray turns into null.
                        onReceiveFileNameString(fileNameList.joinToString(","), 2)
                    }
                    // 测量数据
                    1 -> {
                        if (Bp3BpList(file.content).bpFileList.isEmpty()) {
                            LogUtils.d("user bp is empty")
                        }
                        // The BP list is saved as one whole file. An empty list is only logged and
                        // still saved.
                        saveFileData(file)
                    }
                    // 设备用户列表
                    6 -> {
                        val bp2wUserList = LeBp2wUserList(file.content).userList
                        if (bp2wUserList.isEmpty()) {
                            LogUtils.d("设备user is empty")
                            (bleCmdListener as Bp2ProBleDownloadListener).onDeviceUserEmpty(scene)
                            // Reading is re-enabled after finishing, so a later list event can
                            // still be handled.
                            finishDownloadFiles(true)
                            readFileEnable = true
                        } else {
                            LogUtils.d("数据库db user size = ${bp2wUserList.size}".takeIf { bp2wUserList.isNotEmpty() })
                            // Only the last user's aid is checked, compared as a string. For
                            // example, aid 12 and userId "12" match and lead to a type 6 CRC
                            // request; any other value reports a change with true.
                            dbUserId = bp2wUserList.last().aid
                            if (dbUserId.toString() == userId) {
                                LogUtils.d("用户相同,检查CRC")
                                // The result comes back through initReadFileListCrc.
                                LpBleUtil.getFileListCRC(model, 6)
                            } else {
                                (bleCmdListener as Bp2ProBleDownloadListener).onUserCrcChanged(true, scene)
                                finishDownloadFiles(true)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 获取到文件list 进度
     */
    private fun initReadFileListProgressObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            LogUtils.d("正在下载.list file ${dataTypeList.getOrNull(curDataTypeIndex)} scene= $scene " + "downloadProgress = ${event.data as Int}, ${isBp2SilentDownload}")
        }
    }


    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            if (!checkEvent(event.model)) return@Observer
            // During a user sync (empty dataTypeList), progress is ignored.
            if (dataTypeList.isEmpty()) return@Observer

            downloadProgress = event.data as Int
            LogUtils.d("file part, downloadProgress = $downloadProgress")
            if (scene.hasProgress) {
                // Progress reaches the parser only for scenes that set hasProgress.
                paresReadFileProgress(downloadProgress)
            } else {
                LogUtils.d("scene = $scene, 不显示 progress")
            }
        }
    }

    /**
     * 文件下载完成
     */
    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer { event ->
            LogUtils.d("initReadFileCompleteObserver")
            if (!checkEvent(event.model)) return@Observer
            when (val file = event.data) {
                is Bp2BleFile -> {
                    // Non-ECG files are saved directly. ECG content is saved only when an
                    // ecgFileList entry has the same name; otherwise it is not saved.
                    if (file.type != 2) {
                        LogUtils.d("非心电数据去保存")
                        saveFileData(file)
                    } else {
                        LogUtils.d("ecgFileList, $ecgFileList")
                        ecgFileList.find { it.fileName == file.name }?.let {
                            //组装数据
                            it.waveData = Bp3EcgFile(it.fileName, file.content, file.deviceName)
                            LogUtils.d("心电数据：组装ECG去保存")
                            saveFileData(it)
                        }
                    }
                }
                else -> LogUtils.e("解析文件类型不匹配")
            }
        }
    }

    override fun fileNameStringToArray(fileNames: String): Array<String>? {
        // An empty string gives null rather than an array holding one empty name. For example,
        // "x,y" becomes [x, y].
        return if (fileNames.isNotEmpty()) fileNames.split(",")
            .toTypedArray() else null
    }

    private fun initReadFileListCrc(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            val crc = it.data as FileListCrc
            LogUtils.d("initReadFileListCrc, scene = ${scene}")
            // Both fileType and crc must match the app's value. On a mismatch, onUserCrcChanged
            // gets false, while a user-id mismatch in the list observer passes true.
            if (crc.fileType == nowAppUser10Crc.fileType && crc.crc == nowAppUser10Crc.crc) {
                LogUtils.d("CRC相同， 不用更新用户，开始下载文件")
                (bleCmdListener as Bp2ProBleDownloadListener).onUserCrcNotChanged(scene)
            } else {
                (bleCmdListener as Bp2ProBleDownloadListener).onUserCrcChanged(false, scene)
            }
        }

    }

    private fun isStartWithSyncUser(): Boolean {
        // An empty type list serves as the sign that the run was started by startSyncUser.
        return dataTypeList.isEmpty()
    }

}
