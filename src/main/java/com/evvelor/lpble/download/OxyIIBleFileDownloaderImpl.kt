package com.evvelor.lpble.download

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.OxyIIBleResponse
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.lpble.LpBleUtil

class OxyIIBleFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    // 当前读取的文件类型下标
    private var curReadFilenamesIndex = 0

    // 数据库中各类型已有的文件名
    private var dbFile: List<Pair<Int, MutableList<String>>>? = null

    // 需要读取文件列表的文件类型
    private var readFilenamesTypes = mutableListOf<Int>()

    override fun onReceiveFileNameString(fileNames: String, key: Int) {
    }

    override fun initFileNamesObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }

            LogUtils.d("canReadFile = $readFileEnable" + ",isDownloading= ${isDownloading}, curReadFilenamesIndex = $curReadFilenamesIndex")

            // Success is posted as soon as the index reaches the last type, before the enable and
            // downloading checks, so it fires even when that list is then ignored.
            if (curReadFilenamesIndex == readFilenamesTypes.size - 1) {
                postFileListCallBackSuccess()
            }
            if (!readFileEnable || isDownloading) {
                return@Observer
            }

            val fileList = it.data as OxyIIBleResponse.FileList
            LogUtils.d("fileList = $fileList")
            onReceiveFileNameList(fileList)
        }
    }

    override fun initReadFileProgressObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }

            val part = it.data as Int

            paresReadFileProgress(part)
        }
    }

    override fun initReadFileCompleteObserver(): Observer<InterfaceEvent> {
        return Observer {
            if (!checkEvent(it.model)) {
                return@Observer
            }

            val bleFile = it.data as OxyIIBleResponse.BleFile
            LogUtils.d(
                "读结束 fileType = ${bleFile.fileType}, readFileIndex = $readFileIndex" +
                        "，toDownloadFiles.size = ${toDownloadFiles.size} "
            )
            saveFileData(bleFile)
        }
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.oxy2.get.file.list", initFileNamesObserver())
        registerBleNotify("com.welsanex.ble.oxy2.reading.file.process", initReadFileProgressObserver())
        registerBleNotify("com.welsanex.ble.oxy2.read.file.complete", initReadFileCompleteObserver())
        registerBleNotify("com.welsanex.ble.oxy2.read.file.error", initReadFileError())
    }

    /**
     * The index and type list are reset first, so a new round always starts at the first type.
     * With empty input nothing is sent, and dbFile keeps its previous value. Example: pairs (1,
     * [a]), (3, []) give types [1, 3], and the first request asks for type 1.
     */
    fun startReadFileNames(p: List<Pair<Int, MutableList<String>>>) {
        readFilenamesTypes.clear()
        curReadFilenamesIndex = 0
        val filenamesTypeList = p.map {it.first }.toMutableList()
        if (filenamesTypeList.isEmpty()) {
            return
        }

        readFilenamesTypes = filenamesTypeList
        dbFile = p
        LogUtils.d("dbFile = $p")

        sendGetFilesCmd(model)
    }

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("enter sendGetFilesCmd...readFileTypes = $curReadFilenamesIndex")
        // readFilenamesTypes is indexed directly, so it must have been filled by
        // startReadFileNames before this runs, or the lookup throws.
        LpBleUtil.getFileList(model, readFilenamesTypes[curReadFilenamesIndex])
    }


    /**
     * 对比蓝牙的文件名列表与数据库的文件名列表
     * 只下载数据库中没有的文件，以减小传输数据量
     */
    private fun onReceiveFileNameList(fileList: OxyIIBleResponse.FileList) {
        LogUtils.d("onReceiveFileNameList...curReadFilenamesIndex = $curReadFilenamesIndex")
        // The queue is cleared only for the first type, so names from later types add to it
        // instead of replacing it.
        if (curReadFilenamesIndex == 0) {
            toDownloadFiles.clear()
        }

        // A list for a type that was not requested is ignored, and the index stays where it is.
        if (!readFilenamesTypes.contains(fileList.type)) {
            return
        }

        var dbFilenames = mutableListOf<String>()

        dbFile?.filter {
            it.first == fileList.type
        }?.map { it.second }?.forEach {
            if (it != null) {
                dbFilenames.addAll(it)
            }
        }

        LogUtils.d("dbNames = $dbFilenames" + ",bleNames = ${fileList.fileNames} ")

        // A set difference keeps the device names that are missing from the stored names, in
        // device order, and merges duplicates. Example: device [f1, f2, f3] and stored [f2] give
        // [f1, f3].
        val subtractFilenames = fileList.fileNames.subtract(dbFilenames.toSet()).toList()
        LogUtils.d(
            "文件类型： ${fileList.type}, 待下载的文件名：subtractFilenames = $subtractFilenames"
        )

        toDownloadFiles.addAll(subtractFilenames)

        // With types [1, 3], the first list moves the index to 1 and requests type 3. The second
        // list then starts downloadFirstFile.
        if (curReadFilenamesIndex == readFilenamesTypes.size -1 ) {
            LogUtils.d("开始读文件...toDownloadFiles = $toDownloadFiles")
            downloadFirstFile()
        } else {
            LogUtils.d("读下个类型的文件列表...")
            curReadFilenamesIndex ++
            sendGetFilesCmd(model)
        }
    }
}
