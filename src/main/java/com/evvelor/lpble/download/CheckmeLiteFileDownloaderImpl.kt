package com.evvelor.lpble.download

import android.util.SparseArray
import androidx.core.util.putAll
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.CheckmeLeBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.data.CkLiteDailyCheckData

class CheckmeLiteFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    /**
     * Position in dataTypeList of the type being fetched; only toReadNextFileList moves it
     * forward, and startGetFile resets it.
     */
    private var curDataTypeIndex: Int = 0
    private var dataTypeList: ArrayList<Int> = arrayListOf()
    /**
     * Holds the DLC records that are about to be downloaded; the read-complete observer looks them
     * up by record name.
     */
    var dailyCheckList: ArrayList<CkLiteDailyCheckData> = arrayListOf()

    /**
     * Only stores the scene; the first list request is sent by startGetFile.
     */
    override fun cmdBleFileNames(dbFileForUser: SparseArray<List<String>>?, scene: SCENE) {
        this.scene = scene
    }

    /**
     * dataTypeList needs at least one entry, since the first request reads dataTypeList[0].
     */
    fun startGetFile(dataTypeList: List<Int>, dbFile: SparseArray<List<String>>?, isSilent: Boolean = false) {
        if (!readFileEnable){
            return
        }
        this.dataTypeList.run {
            clear()
            addAll(dataTypeList)
        }

        // These stored names are what new list entries are checked against, so they are replaced
        // on every run.
        dbFileNames.clear()
        dbFile?.apply {
            dbFileNames.putAll(this)
        }
        dailyCheckList.clear()

        LogUtils.e("dbFileNames = $dbFileNames")
        LogUtils.e("dataTypeList = ${this.dataTypeList}")

        // Reset so the loop starts from the first requested type.
        curDataTypeIndex = 0
        // 发送第一次请求，获得文件列表
        sendGetFilesCmd(model)
    }

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.e("sendGetFilesCmd, curDataType= ${curDataTypeIndex}, readFileIndex = ${readFileIndex}")
        LpBleUtil.getFileList(model, dataTypeList[curDataTypeIndex])
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.checkmele.get.file.list", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.checkmele.get.file.list.error", initFileNamesErrorObserver())
        registerBleNotify("com.welsanex.ble.checkmele.reading.file.progress", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.checkmele.read.file.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.checkmele.read.file.error", initReadFileError())
        registerBleNotify("com.welsanex.ble.checkmele.get.file.list.progress", initReadFileListProgressObserver())
    }

    /**
     * Called once for each list the device returns; the list type decides whether files are read
     * next or the list itself is saved.
     */
    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {

            if (!checkEvent(it.model)) return@Observer
            // 获取到列表，回调成功
            postFileListCallBackSuccess()
            if (!readFileEnable) {
                return@Observer
            }

            val listContent = (it.data as CheckmeLeBleResponse.ListContent)
            var fileNames = arrayListOf<String>()
            LogUtils.e("下载文件type = ${listContent.type}")
            when (listContent.type) {
                0 -> {
                    CheckmeLeBleResponse.EcgList(listContent.content).list.forEach { fileNames.add(it.recordName) }
                    LogUtils.e("文件列表 ECG_TYPE = $fileNames")
                    onReceiveFileNameString(fileNames.joinToString(","), listContent)
                }

                2 -> {
                    CheckmeLeBleResponse.DlcList(listContent.content).list.forEach { fileNames.add(it.recordName) }
                    LogUtils.d("文件列表 DLC_TYPE = $fileNames")
                    onReceiveFileNameString(fileNames.joinToString(","), listContent)
                }

                // For types 3 and 1 the list response already holds the measurements, so it is
                // saved directly and no file reads follow.
                3 -> {
                    LogUtils.e("文件 TEMP_TYPE = $listContent")
                    saveFileData(listContent)
                }

                1 -> {
                    LogUtils.e("文件 OXY_TYPE = $listContent")
                    saveFileData(listContent)
                }
            }
        }
    }

    /**
     * An empty name string, or names that all match stored ones, skips straight to the next data
     * type. For example, if "a,b" yields no names to download, toReadNextFileList is called.
     */
    fun onReceiveFileNameString(fileNames: String, listContent: CheckmeLeBleResponse.ListContent) {
        // 去重
        if (fileNames.isEmpty()) {
            // 如果没获取到新的数据患者文件数据列表->进行下一个文件类型
            toDownloadFiles.clear()
            toReadNextFileList()
        } else {
            LogUtils.d("fileNames = ${fileNames.length}")
            val fileNamesArray = fileNameStringToArray(fileNames)
            fileNamesArray?.let {
                val toDown = fileNameDeduplication(0, it, dbFileNames)

                // 都被去重了，不用下载
                if (toDown.size == 0) {
                    LogUtils.d("toDown.isEmpty")
                    toDownloadFiles.clear()
                    toReadNextFileList()
                } else {
                    LogUtils.e("需下载的新测量的数据：size = ${toDown.size} ${toDown.joinToString(" ")}")
                    toDownloadFiles.clear()
                    toDownloadFiles.addAll(preDownloadFirstFile(toDown))


                    // DLC 列表
                    if (listContent.type == 2){
                        dailyCheckList.clear()
                        dailyCheckList.addAll(
                            CheckmeLeBleResponse.DlcList(listContent.content).list
                                .filter { toDown.contains(it.recordName) }
                                .map { CkLiteDailyCheckData(it.recordName,it) }
                        )
                        LogUtils.d("dailyCheckList = ${dailyCheckList.joinToString { it.recordName }}")
                    }

                    downloadFirstFile()
                }
            }
        }
    }

    override fun downloadFileItem() {
        LogUtils.e("downloadFileItem, canReadFile = $readFileEnable, readFileIndex = $readFileIndex, totalSize = ${toDownloadFiles.size}")
        LogUtils.e("downloadFileItem, curDataTypeIndex = $curDataTypeIndex")
        // Checked first, so a disabled download or an exhausted last list ends the run before any
        // index is used.
        if (isFinishDownloadFiles()){
            finishDownloadFiles(true)
            return
        }

        // When the current list is used up but more types remain, the next list is requested
        // instead of a file.
        if (readFileIndex >= toDownloadFiles.size){
            toReadNextFileList()
        }else{
            val fileName = toDownloadFiles[readFileIndex]
            sendReadFileCmd(fileName)
            LogUtils.e("sendReadFileCmd...")
        }
    }

    private fun isFinishDownloadFiles():Boolean{
        // True when the last type's list is used up or reading is disabled. Example: types [0,2],
        // curDataTypeIndex 1, readFileIndex 3, three files queued → true.
        return (readFileIndex >= toDownloadFiles.size && curDataTypeIndex == dataTypeList.size - 1) || !readFileEnable
    }

    private fun toReadNextFileList(){
        LogUtils.d("toReadNextFileList...")
        // Incremented before the bounds check. With two types, going from index 1 to 2 takes the
        // finish branch.
        curDataTypeIndex ++
        if (curDataTypeIndex < dataTypeList.size){
            // The file index and queue start fresh for each new list.
            readFileIndex = 0
            toDownloadFiles.clear()
            LogUtils.e("读下一个列表， curDataTypeIndex = $curDataTypeIndex")
            sendGetFilesCmd(model)
        }else{
            LogUtils.d("finishDownloadFiles...curDataTypeIndex = $curDataTypeIndex")
            finishDownloadFiles(true)
        }
    }

    private fun initFileNamesErrorObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            LogUtils.e("读文件列表出错...")

            // 读取最后一个文件列表的出错要返回
            if (curDataTypeIndex == dataTypeList.size - 1){
                // 指示以读完
                LogUtils.d("已完成")
                finishDownloadFiles(true)
            }else{
                LogUtils.d("去读下一个列表...")
                toReadNextFileList()
            }
        }
    }

    private fun initReadFileListProgressObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            // Progress is forwarded only for oxygen and temperature lists. Each is reported as
            // item 0 of 1 because the list itself is the download.
            when(dataTypeList[curDataTypeIndex]){
                // 血氧、体温
                1,
                3 -> {
                    downloadProgress = it.data as Int
                    postMsg(model) {
                        (bleCmdListener as BleDownloadListener).onProgress(0, 1, downloadProgress)
                    }
                }
                else ->{
                    LogUtils.e("文件类型不对")
                }
            }


        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            val progress = it.data as Int
            // Progress from a single file read is handed to the base class parser.
            paresReadFileProgress(progress)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer<InterfaceEvent> {
            if (!checkEvent(it.model)) return@Observer
            // An ECG file whose name matches a pending DLC record is saved as part of that record
            // instead of on its own.
            if(it.data is CheckmeLeBleResponse.EcgFile){
                val ecg = it.data as CheckmeLeBleResponse.EcgFile
                val dailyRecords = dailyCheckList.map { it.recordName }.joinToString()
                LogUtils.d("dailyRecords = $dailyRecords, ecgFileName = ${ecg.fileName}")
                val daily = dailyCheckList.find { it.recordName == ecg.fileName }
                if (daily != null){
                    daily.ecg = ecg
                    LogUtils.d("保存dailyCheck心电 ${ecg.fileName}")
                    saveFileData(daily)
                }else {
                    LogUtils.d("保存普通心电 ${ecg.fileName}")
                    saveFileData(it.data)
                }
            }else{
                saveFileData(it.data)
            }

        }
    }
}
