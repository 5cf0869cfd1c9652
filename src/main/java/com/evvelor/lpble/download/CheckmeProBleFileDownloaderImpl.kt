/*
 * Drives a Checkme Pro file download as a walk over two indexes, member (curUserIndex) and data
 * type (curDataTypeIndex). Each step asks the device for one file list, and the bus observers
 * registered in registerAllNotify react to each reply. A list reply is either saved as it is, or
 * it yields record names that are deduplicated against dbFileNames and then read one by one. When
 * a list is used up, toReadNextFileList moves the indexes on and sends the next request. Saved
 * data goes through actionSaveData, which adds the member and any queued sleep record before
 * handing it to the listener.
 */
package com.evvelor.lpble.download

import android.util.SparseArray

import androidx.core.util.putAll
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welsanex.blepro.ble.cmd.CheckmeBleCmd
import com.welsanex.blepro.ble.cmd.CheckmeBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.data.CkProDailyCheckData

class CheckmeProBleFileDownloaderImpl constructor(model: Int) : BaseBleFileDownloader(model) {
    /**
     * Index into userList; it is -1 when startGetFileWithUser gets an empty member list and no
     * bound types.
     */
    private var curUserIndex: Int = 0                   // 当前成员
    /**
     * Index into dataTypeList, not a type code; dataTypeList[curDataTypeIndex] is the type being
     * read.
     */
    private var curDataTypeIndex: Int = 0               // 当前类型

    private var dataTypeList = arrayListOf<Int>() // 先放与成员绑定的类型，再放其余类型（降序）
    /**
     * Only a membership test; bound types in dataTypeList keep the order of the caller's list, not
     * the order of this one.
     */
    private val bindUserDataType: List<Int> = listOf(3, 4, 7, 9, 0) // 与成员绑定的文件类型
    /**
     * Number of bound types at the front of dataTypeList; toReadNextFileList compares
     * curDataTypeIndex with it to decide when to switch member.
     */
    private var totalBindUserTypeSize: Int = 0
    var userList: List<Pair<Int, Long>> = listOf()      // 该设备有默认成员guest，userList不能是空
    /**
     * Filled from a DLC list with only the records that will be downloaded, then matched by file
     * name as each DLC file finishes.
     */
    var dailyCheckList: ArrayList<CkProDailyCheckData> = arrayListOf()  //存下 dlcRecord 去dlcList，等到ECG保存后，再合并在一起保存
    /**
     * Left empty; list requests go out through sendGetFilesCmd instead.
     */
    override fun cmdBleFileNames(dbFileForUser: SparseArray<List<String>>?, scene: SCENE) {}

    fun sendGetUserListCmd(model: Int) {
        LpBleUtil.getUserList(model)
    }

    /**
     * 根据获取到文件列表名字，依据type去下载文件内容，2：SPO2, 3 BP, 4 GLU, 5 TEMP, 7 PEDO
     * type = 0 DLC, 1 ECG, 6 SLEEP
     */
    fun startGetFileWithUser(
        userList: ArrayList<Pair<Int, Long>>,
        dataTypeList: List<Int>,
        dbFileForUser: SparseArray<List<String>>?
    ) {
        // 不允许读文件时，就不再往下执行
        if (!readFileEnable) return
        // Example: caller types [2, 3, 6, 1, 0] give [3, 0], then [6, 2, 1] is appended, so the
        // list is [3, 0, 6, 2, 1] and totalBindUserTypeSize is 2.
        this.dataTypeList.clear()
        this.dataTypeList.addAll(dataTypeList.filter { bindUserDataType.contains(it) })
        totalBindUserTypeSize = this.dataTypeList.size
        this.dataTypeList.addAll(dataTypeList.filterNot { bindUserDataType.contains(it) }.sortedDescending())
        LogUtils.e("整理后， dataTypeList = ${this.dataTypeList}")
        // The caller's list object is stored, so the caller's later changes to it show here.
        this.userList = userList
        dbFileNames.clear()
        dailyCheckList.clear()
        // dbFileNames is passed to fileNameDeduplication when a name list arrives, so files saved
        // before are skipped.
        dbFileForUser?.let { dbFileNames.putAll(it) }
        LogUtils.e("dbFileNames = ${dbFileNames}")
        // Starts at the first type of the rebuilt list, which is a bound type whenever any exist.
        curDataTypeIndex = 0
        if (dataTypeList.isNotEmpty()) {
            // 包含与成员绑定的类型，就从第一个成员开始读
            dataTypeList.forEach {
                if (bindUserDataType.contains(it)) {
                    curUserIndex = 0
                    sendGetFilesCmd(model)
                    return
                }
            }
        }
        // 没有检测到绑定对象的类型，就直接从最后一个人开始看
        curUserIndex = userList.size - 1
        sendGetFilesCmd(model)
    }

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.e("sendGetFilesCmd, curUserIndex = $curUserIndex， curDataType= $curDataTypeIndex, readFileIndex = ${readFileIndex}")
        // With userList empty no request is sent, and nothing moves the walk on.
        if (userList.isNotEmpty())
            // Requests one list: the type at curDataTypeIndex for the member id held in the first
            // field of the current pair.
            LpBleUtil.getFileList(
                model,
                dataTypeList[curDataTypeIndex],
                userList[curUserIndex].first
            )
        else
            LogUtils.e("该设备有默认成员guest，userList不能是空 ")
    }

    /**
     * Also removes the timeout observer, which was added with observeForever and would stay
     * attached otherwise; isInitialized covers a call before any register.
     */
    override fun unregisterAllNotify() {
        super.unregisterAllNotify()
        if (this::cmdTimeOutObserver.isInitialized)
            LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").removeObserver(cmdTimeOutObserver)
    }

    /**
     * Each list or read event from the bus lands in one of these observers; the timeout observer
     * is kept in a field so unregisterAllNotify can remove it.
     */
    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.checkme.get.file.list", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.checkme.get.file.list.error", initFileNamesErrorObserver())
        registerBleNotify("com.welsanex.ble.checkme.reading.file.progress", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.checkme.read.file.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.checkme.read.file.error", initReadFileError())
        registerBleNotify("com.welsanex.ble.checkme.get.file.list.progress", initReadFileListProgressObserver())
        cmdTimeOutObserver = initCmdTimeOutObserver()
        LiveEventBus.get<Int>("com.welsanex.ble.cmd.response.timeout").observeForever(cmdTimeOutObserver)
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // The list callback is posted before the readFileEnable check, so it fires even after
            // reading has been stopped.
            postFileListCallBackSuccess()
            // 不允许读文件时，就不再继续往下读数据
            if (!readFileEnable) return@Observer
            // The reply carries its own type code, which picks the branch below.
            val type = it.data as CheckmeBleResponse.ListContent
            val toDown: MutableList<String> = ArrayList()
            LogUtils.e("下载文件type = ${type.type}")
            when (type.type) {
                // DLC, ECG and sleep lists yield record names to download; the names are joined
                // with commas here and split again in onReceiveFileNameString.
                0 -> {
                    val oxyList = CheckmeBleResponse.DlcList(type.content)
                    oxyList.list.forEach { record ->
                        toDown.add(record.recordName)
                    }
                    LogUtils.d("文件列表 DLC_TYPE = $toDown")
                    onReceiveFileNameString(toDown.joinToString(","), type)
                }
                1 -> {
                    val ecgList = CheckmeBleResponse.EcgList(type.content)
                    ecgList.list.forEach { record ->
                        toDown.add(record.recordName)
                    }
                    LogUtils.e("文件列表 ECG_TYPE = $toDown")
                    onReceiveFileNameString(toDown.joinToString(","), type)
                }
                // For these types the list content is itself the measurement data and is saved at
                // once; no per-file reads follow.
                2 -> {
                    LogUtils.e("文件 OXY_TYPE = $type")
                    saveFileData(type)
                }
                3 -> {
                    LogUtils.e("文件 BP_TYPE = $type")
                    saveFileData(type)
                }
                4 -> {
                    LogUtils.e("文件 GLU_TYPE = $type")
                    saveFileData(type)
                }
                5 -> {
                    LogUtils.e("文件 TEMP_TYPE = $type")
                    saveFileData(type)
                }
                6 -> {
                    // Sleep records are kept next to their names so actionSaveData can attach one
                    // to each saved file, in list order.
                    slmRecordList.clear()
                    val sleepList = CheckmeBleResponse.SlmList(type.content)
                    sleepList.list.forEach { record ->
                        toDown.add(record.recordName)
                        slmRecordList.add(record)
                    }
                    LogUtils.e("文件列表 SLM_TYPE = $toDown")
                    onReceiveFileNameString(toDown.joinToString(","), type)
                }
                7 -> {
                    LogUtils.d("文件 PED_TYPE = $type")
                    saveFileData(type)
                }
                // A member list goes to the listener only if it is a
                // CheckmeProBleDownloaderListener; the walk does not move on here.
                8 -> {
                    val userList = CheckmeBleResponse.UserList(type.content)
                    LogUtils.e("用户列表 = $userList")
                    if (bleCmdListener is CheckmeProBleDownloaderListener) {
                        (bleCmdListener as CheckmeProBleDownloaderListener).onReceiveUserList(model, userList)
                    }
                }
            }
        }
    }

    fun onReceiveFileNameString(fileNames: String, listContent: CheckmeBleResponse.ListContent) {
        if (fileNames.isEmpty()) {      // 已经没有文件
            toDownloadFiles.clear()
            toReadNextFileList()
        } else {
            // A null result ends processing here, and the walk does not move on to the next list.
            val fileList = fileNameStringToArray(fileNames)
            if (fileList != null) {
                // 根据新文件列表、已保存的文件名，去进行去重，并获得需要下载的新文件列表
                val toDown = fileNameDeduplication(0, fileList, dbFileNames)
                // For SLEEP, only records that will be downloaded stay queued for actionSaveData.
                if (listContent.type == 6) {
                    slmRecordList.retainAll { record -> toDown.contains(record.recordName) }
                }
                if (toDown.isEmpty()) {
                    LogUtils.d("toDown.isEmpty")
                    // 继续读下一个列表
                    toDownloadFiles.clear()
                    toReadNextFileList()
                    return
                }
                LogUtils.e("需下载的新测量的数据：size = ${toDown.size} ${toDown.joinToString(" ")}")
                toDownloadFiles.clear()
                toDownloadFiles.addAll(preDownloadFirstFile(toDown))
                // For DLC the raw content is parsed again to pair each new record with its name;
                // each pair waits in dailyCheckList until its ECG file arrives.
                if (listContent.type == 0) {
                    dailyCheckList.clear()
                    val fileNameList = CheckmeBleResponse.DlcList(listContent.content).list.filter { record ->
                        toDown.contains(record.recordName)
                    }.map { record ->
                        CkProDailyCheckData(record.recordName, record)
                    }
                    dailyCheckList.addAll(fileNameList)
                    LogUtils.d("dailyCheckList = ${dailyCheckList.map { it.recordName }.joinToString()}")
                }
                downloadFirstFile()
            }
        }
    }

    /**
     * Called after each file step: it finishes, moves to the next list once readFileIndex passes
     * the queue, or reads the file at readFileIndex.
     */
    override fun downloadFileItem() {
        LogUtils.e("downloadFileItem, canReadFile = ${readFileEnable}, readFileIndex = ${readFileIndex}, totalSize = ${toDownloadFiles.size}")
        LogUtils.e("downloadFileItem, curUserIndex = $curUserIndex, curDataTypeIndex = $curDataTypeIndex")
        if (isFinishDownloadFiles()) {
            finishDownloadFiles(true)
        } else {
            if (readFileIndex >= toDownloadFiles.size) {
                // 读取下一个文件列表
                toReadNextFileList()
            } else {
                // 读取文件内容
                sendReadFileCmd(toDownloadFiles[readFileIndex])
            }
        }
    }

    /**
     * 当前文件列表全读完且是最后一个成员、是最后的数据类型，或，是用户自主停止了，都是真实的完成
     */
    private fun isFinishDownloadFiles(): Boolean {
        // Example: with types [3, 0, 6] and two members, this is true only when readFileIndex
        // reaches the queue size while curDataTypeIndex is 2 and curUserIndex is 1; stopping the
        // reading makes it true at once.
        return (
                readFileIndex >= toDownloadFiles.size &&
                        curDataTypeIndex == dataTypeList.size - 1 &&
                        curUserIndex == userList.size - 1
                ) || !readFileEnable
    }

    /**
     * Walk for [3, 0, 6, 2, 1] with bound size 2 and two members: member 0 reads types 3 and 0.
     * Index 2 hits the bound limit, so member 1 starts again at 3 and 0. Being the last member, it
     * then reads 6, 2 and 1, and index 5 goes past size - 1, which finishes.
     */
    private fun toReadNextFileList() {
        LogUtils.d("toReadNextFileList...")
        curDataTypeIndex++
        if (curDataTypeIndex >= totalBindUserTypeSize) {
            // Moving to another member resets the type index to 0, so unbound types past
            // totalBindUserTypeSize are read only for the last member.
            if (curUserIndex < userList.size - 1) {
                curUserIndex++
                curDataTypeIndex = 0
                readFileIndex = 0
                toDownloadFiles.clear()
                LogUtils.e("读下一个用户的文件列表...curUserIndex = $curUserIndex, curDataTypeIndex = $curDataTypeIndex")
                sendGetFilesCmd(model)
            } else {
                if (curDataTypeIndex > dataTypeList.size - 1) {
                    LogUtils.d("toReadNextFileList...curDataTypeIndex = $curDataTypeIndex")
                    finishDownloadFiles(true)
                } else {
                    readFileIndex = 0
                    toDownloadFiles.clear()
                    LogUtils.e("读下一个列表，成员...curUserIndex = $curUserIndex, curDataTypeIndex = $curDataTypeIndex")
                    sendGetFilesCmd(model)
                }
            }
        } else {
            // Each new list request clears the queue and readFileIndex, so old names are never
            // read against the new list.
            readFileIndex = 0
            toDownloadFiles.clear()
            LogUtils.e("继续该成员，读下一个列表...curUserIndex = $curUserIndex, curDataTypeIndex = $curDataTypeIndex")
            sendGetFilesCmd(model)
        }

    }

    private fun initFileNamesErrorObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            LogUtils.e("读文件列表出错...")
            // A failed list on the last type of the last member ends the download; any other
            // failure skips to the next list instead of retrying.
            if (curDataTypeIndex == dataTypeList.size - 1 && curUserIndex == userList.size - 1) {
                LogUtils.d("已完成")
                finishDownloadFiles(true)
            } else {
                LogUtils.d("去读下一个列表...")
                toReadNextFileList()
            }
        }
    }

    private fun initReadFileListProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // List-fetch progress is reported only for types whose list is the data itself, as
            // item 0 of 1 with the value the event carries.
            when (dataTypeList[curDataTypeIndex]) {
                2, 3, 4, 5, 7, 9 -> {
                    downloadProgress = it.data as Int
                    postMsg(model) {
                        (bleCmdListener as BleDownloadListener).onProgress(0, 1, downloadProgress)
                    }
                }
                else -> LogUtils.e("文件类型不对")
            }
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            // Progress of a single file read is handed to paresReadFileProgress.
            val d = it.data as Int
            paresReadFileProgress(d)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) return@Observer
            val data = it.data
            if (data is CheckmeBleResponse.FileContent) {
                val ecgData = data
                // A DLC ECG file is saved only after it is merged into its dailyCheckList entry; a
                // file with no matching name is logged and not saved.
                if (ecgData.type == 0) {   // DLC 的心电文件，与 dailyCheckList 中的记录合并后保存
                    val dailyRecords = dailyCheckList.map { item -> item.recordName }
                    LogUtils.d("dailyRecords = ${dailyRecords.joinToString()}, ecgFileName = ${ecgData.fileName}")
                    val find = dailyCheckList.firstOrNull { dlc -> dlc.recordName == ecgData.fileName }
                    if (find != null) {
                        find.fileContent = ecgData
                        LogUtils.d("保存dailyCheck心电 ${ecgData.fileName}")
                        saveFileData(find)
                    } else {
                        LogUtils.e("dailyRecords 中不包含这个文件名 ${ecgData.fileName}")
                    }
                } else {
                    saveFileData(it.data)
                }
            } else {    //继续使用原先的，不用处理
                // Other payloads go to saveFileData unchanged.
                saveFileData(it.data)
            }
        }
    }


    /**
     * Saves through postMsg, adding the current member only for bound types and taking the oldest
     * queued sleep record, if there is one.
     */
    override fun <T> actionSaveData(model: Int, data: T, onComplete: (fileName: String) -> Unit) {
        postMsg(model) {
            // When the index is past the list, or the listener is not a
            // CheckmeProBleDownloaderListener, nothing is saved and onComplete is not called here.
            if (dataTypeList.size > curDataTypeIndex) {

                if (bleCmdListener is CheckmeProBleDownloaderListener) {
                    val user = if (bindUserDataType.contains(dataTypeList[curDataTypeIndex])) {
                        userList[curUserIndex]
                    } else {
                        null
                    }
                    // The record is taken whenever the list is non-empty, whatever the current
                    // type; the list is refilled only when a sleep list arrives.
                    val slmRecord = if (slmRecordList.isNotEmpty()) {
                        slmRecordList.removeAt(0)
                    } else {
                        null
                    }
                    (bleCmdListener as CheckmeProBleDownloaderListener)
                        .toSaveMeasureData(model, user, data, slmRecord, onComplete)
                }
            } else {
                LogUtils.e("error: curDataTypeIndex")
            }
        }
    }

    /**
     * Set in registerAllNotify and kept as a field, so the same instance can be removed later.
     */
    lateinit var cmdTimeOutObserver: Observer<Int>

    private fun initCmdTimeOutObserver(): Observer<Int> {
        return Observer {
            // Only timeouts of these read and list commands are forwarded, together with the scene
            // and the last saved file name; other command codes are ignored.
            if (it == CheckmeBleCmd.OXY_CMD_READ_START || it == CheckmeBleCmd.OXY_CMD_READ_CONTENT ||
                    it == CheckmeBleCmd.OXY_CMD_READ_END || it == CheckmeBleCmd.OXY_CMD_READ_LIST_START ||
                    it == CheckmeBleCmd.OXY_CMD_READ_LIST_CONTENT || it == CheckmeBleCmd.OXY_CMD_READ_LIST_END) {
                postMsg(model) {
                    (bleCmdListener as CheckmeProBleDownloaderListener).onCmdTimeOut(model, it, scene, lastSavedFileName)
                }
            }
        }
    }

    /**
     * Sleep records waiting for their files; filled when a type 6 list arrives and emptied one per
     * save in actionSaveData.
     */
    private val slmRecordList: MutableList<CheckmeBleResponse.SlmRecord> = ArrayList()
}
