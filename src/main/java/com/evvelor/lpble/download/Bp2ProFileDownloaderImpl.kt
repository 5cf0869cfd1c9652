/*
 * Runs one device's file download by reacting to BLE notifications. There are observers for the
 * file list, read progress, read completion, read errors and the file-list CRC, and each one drops
 * events whose model fails checkEvent. A full download starts in startBp2ProGetFile, which resets
 * the ECG and user state and hands over to the base class. A user-only sync starts in
 * startSyncUser, which empties dataTypeList and requests list 6. The list-6 reply compares the
 * device's last user with userId; on a match it requests the CRC, whose observer reports to the
 * listener whether the user data changed. ECG entries stay in ecgFileList so that completed wave
 * files can later be matched to them by name.
 */
package com.evvelor.lpble.download

import android.util.SparseArray
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.Bp2BleFile
import com.welsanex.blepro.ble.data.Bp2FilePart
import com.welsanex.blepro.ble.data.FileListCrc
import com.welsanex.blepro.ble.data.LeBp2wBpList
import com.welsanex.blepro.ble.data.LeBp2wEcgFile
import com.welsanex.blepro.ble.data.LeBp2wEcgList
import com.welsanex.blepro.ble.data.LeBp2wUserList
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.data.Bp2ProAppDownEcgBleFile

class Bp2ProFileDownloaderImpl(model: Int) : BaseBleFileTypeDownloader(model) {

    /**
     * Reset to -1 by both start methods; after a list-6 reply it holds the aid of the last user in
     * the device list.
     */
    private var dbUserId = -1
    /**
     * Assigned only by the two start methods, so a CRC event arriving before either of them ran
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var nowAppUser10Crc: FileListCrc
    /**
     * Rebuilt from each type 2 list and cleared by startBp2ProGetFile; completed wave files are
     * looked up here by fileName.
     */
    private val ecgFileList = arrayListOf<Bp2ProAppDownEcgBleFile>()

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.le.bp2w.fileList", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.le.bp2w.reading.file.progress", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.le.bp2w.read.file.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.le.bp2w.read.file.error", initReadFileError())
        registerBleNotify("com.welsanex.ble.le.bp2w.get.fileList.crc", initReadFileListCrc())
    }

    override fun initReadFileError(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            // An empty dataTypeList marks the user-only flow set up by startSyncUser, so an error
            // there restarts from the user sync instead of skipping a file.
            if (isStartWithSyncUser()) {
                // 顺序: 同步用户 -> 同步CRC -> 读文件
                // 目前只有该流程没有读文件，所以这里做区分
                LogUtils.d("读文件出错, 重试同步用户")
                postMsg(model) { (bleCmdListener as Bp2ProBleDownloadListener).retryReadFileStartWithSyncUser(scene) }
            } else {
                // If the first file (index 0) fails, the whole measurement read is retried through
                // the listener; a failure on any later file skips that file and lets the base
                // class move on.
                if (readFileIndex == 0) {
                    LogUtils.e("读文件出错 readFileIndex = 0, 重试重读")
                    postMsg(model) { (bleCmdListener as Bp2ProBleDownloadListener).retryReadMeasureData(scene) }
                } else {
                    LogUtils.e("读文件出错 readFileIndex = $readFileIndex, 去读下一个")
                    super.downloadNextFile()
                }
            }
        }
    }

    /**
     * BP2PRO
     * userId: app 当前用户id
     * dataTypeList: 需要同步的数据
     * dbFile: 数据库中每个类型文件
     * scene: 场景
     * nowAppUser10Crc: app当前用户的crc
     */
    fun startBp2ProGetFile(
        userId: String,
        dataTypeList: List<Int>,
        dbFile: SparseArray<List<String>>?,
        scene: SCENE,
        nowAppUser10Crc: FileListCrc
    ) {
        // With an empty userId nothing is reset, so the previous ecgFileList and CRC stay in
        // place.
        if (userId.isEmpty()) return
        ecgFileList.clear()
        dbUserId = -1
        this.nowAppUser10Crc = nowAppUser10Crc
        LogUtils.d("startBp2ProGetFile,$dataTypeList" + ",  nowAppUser10Crc = $nowAppUser10Crc")
        super.startGetFile(userId, dataTypeList, dbFile, scene)
    }

    /**
     * 只同步用户数据：读取设备用户，不为空再比较crc
     */
    fun startSyncUser(
        userId: String,
        scene: SCENE,
        nowAppUser10Crc: FileListCrc
    ) {
        if (userId.isEmpty()) return

        this.userId = userId
        this.dbUserId = -1

        this.scene = scene
        this.nowAppUser10Crc = nowAppUser10Crc
        // Without this, the file-name observer would ignore the list-6 reply that this method
        // requests.
        this.readFileEnable = true

        // Emptying the list is what isStartWithSyncUser and the progress observer use to recognise
        // the user-only flow.
        dataTypeList.clear()
        LogUtils.d("startBp2ProGetFile, nowAppUser10Crc = $nowAppUser10Crc")
        // The list-6 request and the listener notice are sent only from the callback, after the
        // real-time task has stopped.
        LpBleUtil.stopRtTask(model) {
            LpBleUtil.getFileList(model, 6) // 同步用户
            postMsg(model) {
                (bleCmdListener as BleDownloadListener).onStartReadFileList(scene)
            }
        }
    }

    /**
     * 重写文件名返回
     * 心电：LAST 场景只下载最后一个心电
     */
    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> { event ->
            if (!checkEvent(event.model)) return@Observer
            // The success callback is posted before the gate below, so it also fires for lists
            // that are then ignored.
            postFileListCallBackSuccess()

            if (!readFileEnable or isDownloading) {
                LogUtils.d("readFileEnable is false.......readFileEnable =$readFileEnable isDownloading= $isDownloading")
                return@Observer
            }

            // Event data that is not a Bp2BleFile is dropped without any callback.
            val bleAllFile = event.data as? Bp2BleFile ?: return@Observer

            val list = arrayListOf<String>()
            LogUtils.e("下载文件type = ${bleAllFile.type}")
            LogUtils.e("下载文件type = $bleAllFile")
            when (bleAllFile.type) {

                // 血压列表
                1 -> {
                    val t = LeBp2wBpList(bleAllFile.content)
                    if (t.bpFileList.isEmpty()) LogUtils.d("user bp is empty")
                    // The type 1 file is saved whole even when its list is empty, and no names are
                    // passed on to onReceiveFileNameString.
                    saveFileData(bleAllFile)
                }

                // 心电列表
                2 -> {
                    val t = LeBp2wEcgList(bleAllFile.content)
                    val ecgList = t.ecgFileList
                    LogUtils.d("ecgList = $ecgList")
                    if (ecgList.isNotEmpty()) {
                        // The sort compares file names as strings, so LAST picks the greatest
                        // name: of "a9", "b2" and "a1", it picks "b2".
                        val ecgNames = ecgList.sortedBy { it.fileName }
                        when (scene) {
                            SCENE.LAST -> {
                                val lastFile = ecgNames.last()
                                list.add(lastFile.fileName)

                                ecgFileList.clear()
                                ecgFileList.add(
                                    Bp2ProAppDownEcgBleFile(
                                        lastFile.fileName,
                                        userId,
                                        lastFile.uid,
                                        lastFile
                                    )
                                )
                            }

                            else -> {
                                list.addAll(ecgNames.map { it.fileName })
                                ecgFileList.clear()
                                ecgFileList.addAll(ecgNames.map {
                                    Bp2ProAppDownEcgBleFile(
                                        it.fileName,
                                        userId,
                                        it.uid,
                                        it
                                    )
                                })
                            }
                        }
                    } else LogUtils.d("ecgList is  empty")

                    // An empty ECG list is still reported, as "", which fileNameStringToArray
                    // turns into null.
                    onReceiveFileNameString(list.joinToString(","), 2)
                }

                // 用户列表
                6 -> {
                    val t = LeBp2wUserList(bleAllFile.content)
                    val userList = t.userList
                    if (userList.isEmpty()) {
                        LogUtils.d("设备user is empty")
                        (bleCmdListener as Bp2ProBleDownloadListener).onDeviceUserEmpty(scene)
                        // The download is finished first, and then readFileEnable is set back to
                        // true.
                        finishDownloadFiles(true)
                        readFileEnable = true
                    } else {
                        LogUtils.d("数据库db user size = ${userList.size}")
                        // Only the last user's aid is compared, and as a string, so aid 12 matches
                        // "12" but not "012".
                        dbUserId = userList.last().aid
                        if (dbUserId.toString() == userId) {
                            LogUtils.d("用户相同,检查CRC")
                            LpBleUtil.getFileListCRC(model, 6)
                        } else {
                            // 用户不相同
                            (bleCmdListener as Bp2ProBleDownloadListener).onUserCrcChanged(
                                true,
                                scene
                            )
                            finishDownloadFiles(true)
                        }
                    }
                }
            }
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer

            // 只同步用户时不处理进度
            if (dataTypeList.isEmpty()) return@Observer

            val data = it.data as Bp2FilePart
            // The fraction is scaled and truncated, for example 0.456 becomes 45.
            downloadProgress = (data.percent * 100.0f).toInt()
            LogUtils.d("file part name = ${data.name}, downloadProgress = $downloadProgress")

            // 文件列表不显示进度
            if (scene.hasProgress && data.name.contains(".list")) return@Observer

            if (scene.hasProgress) paresReadFileProgress(downloadProgress) else LogUtils.d(
                "scene = $scene, 不显示 progress"
            )

        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer

            if (it.data is LeBp2wEcgFile) {
                val wave = it.data as LeBp2wEcgFile
                LogUtils.d("initReadFileCompleteObserver, $wave")

                LogUtils.d("ecgFileList, $ecgFileList")
                // A wave whose fileName is not in ecgFileList is not saved; a matching wave is
                // attached to its entry, and that entry is saved.
                ecgFileList.firstOrNull { ecgFile -> ecgFile.fileName == wave.fileName }?.let { bleFile ->
                    bleFile.waveData = wave
                    saveFileData(bleFile)
                }

            } else saveFileData(it.data)
        }
    }

    override fun fileNameStringToArray(fileNames: String): Array<String>? {
        // "a,b" gives ["a", "b"], and an empty string gives null rather than an array with one
        // empty element.
        return if (fileNames.isNotEmpty()) fileNames.split(",").toTypedArray() else null
    }

    private fun initReadFileListCrc(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            // Like the other observers, this one calls checkEvent first. The CRC counts as
            // unchanged only if both fileType and crc match the app user's values.
            val deviceUserCrc = it.data as FileListCrc
            LogUtils.d("initReadFileListCrc, scene = $scene")
            // The false passed to onUserCrcChanged separates a CRC change for the same user from
            // the mismatched-user case in the list-6 branch, which passes true.
            if (deviceUserCrc.fileType == nowAppUser10Crc.fileType && deviceUserCrc.crc == nowAppUser10Crc.crc) {
                LogUtils.d("CRC相同， 不用更新用户，开始下载文件")
                (bleCmdListener as Bp2ProBleDownloadListener).onUserCrcNotChanged(scene)
            } else {
                (bleCmdListener as Bp2ProBleDownloadListener).onUserCrcChanged(false, scene)
            }
        }
    }

    /**
     * True both for the user-only flow and for a full download started with an empty dataTypeList.
     */
    private fun isStartWithSyncUser() = dataTypeList.isEmpty()

}
