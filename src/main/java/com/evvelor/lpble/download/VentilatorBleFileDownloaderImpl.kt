package com.evvelor.lpble.download

import android.util.SparseArray
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.cmd.VentilatorBleResponse
import com.welsanex.blepro.ble.data.ventilator.StatisticsFile
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.lpble.LpBleUtil
import com.evvelor.lpble.data.VentilatorDailyData

class VentilatorBleFileDownloaderImpl(model: Int) : BaseBleFileDownloader(model) {

    /*呼吸机日统计文件类型*/
    private val fileType = 1

    // 需要下载的日统计文件
    private var toDownloadRecordList: List<VentilatorBleResponse.Record>? = null

    // 本地已下载的文件（recordName-updateTime）
    private var dbDayFile: List<Pair<String, Long>>? = null

    private var downloadFilter: String = ""

    override fun initFileNamesObserver() = Observer<InterfaceEvent> { event ->
        if (!checkEvent(event.model)) return@Observer
        LogUtils.d("canReadFile = $readFileEnable,isDownloading= ${isDownloading}")
        postFileListCallBackSuccess()
        // A list that arrives while reading is disabled or a download is running is dropped after
        // the success callback.
        if(readFileEnable && !isDownloading) {
            val fileList = event.data as VentilatorBleResponse.RecordList
            // Cleared first so a completion event cannot match a stale list.
            toDownloadRecordList = null
            // 只获取日统计文件列表，过滤掉其他类型
            val filterFiles = fileList.list.filter { it.type == fileType }
            LogUtils.d("设备的日统计文件列表: fileList = $fileList")
            LogUtils.d("设备的日统计文件列表updateTime:   ${filterFiles.map { (it.recordName to it.updateTime) }}")
            LogUtils.d("本地的日统计文件列表updateTime:   ${dbDayFile?.sortedBy { it.second }?.map { (it.first to it.second) }}")
            // 过滤掉user不需要下载的日期的文件
            val userTimeFilterList = if (downloadFilter.isNotEmpty()) filterFiles.filter {
                // updateTime is in seconds, so ×1000 gives milliseconds (1,000 s → 1,000,000 ms).
                // Both sides are compared as integers, so downloadFilter must be digits in the
                // same YMD_DATE layout.
                TimeUtils.getDateStrYmd(it.updateTime * 1000, TimeUtils.YMD_DATE).toInt() >= downloadFilter.toInt()
            } else filterFiles
            LogUtils.d("${downloadFilter} 之前的数据不下载，过滤后size：${userTimeFilterList.size}")
            LogUtils.d("过滤后要下载的文件：${userTimeFilterList.joinToString { it.recordName }}")
            // 过滤掉已存在且不需要更新的文件
            val toDown1: List<String> = dbDayFile?.toMap()?.let { map ->
                userTimeFilterList.filter {
                    // 本地已有该文件名时，updateTime为空、未变新或为0都不下载
                    !(map.containsKey(it.recordName) && (map[it.recordName] == null
                            || it.updateTime <= map[it.recordName]!! || map[it.recordName] == 0L))
                }.map { it.recordName }
            } ?: userTimeFilterList.map { it.recordName }
            LogUtils.d("要下载的文件：toDown1 = $toDown1")

            // Names about to be re-downloaded leave the local list, so they no longer count as
            // already stored.
            (dbFileNames[0] as MutableList<String>).removeIf { toDown1.contains(it) }
            toDownloadRecordList = filterFiles.filter { toDown1.contains(it.recordName) }

            LogUtils.d("本地历史文件列表dbFileNames：$dbFileNames")
            LogUtils.d("要下载：toDownloadRecordList = ${toDownloadRecordList}")

            onReceiveFileNameString(toDown1.joinToString(","), 0)
        }
    }

    override fun initReadFileProgressObserver() = Observer<InterfaceEvent> { event ->
        if (!checkEvent(event.model)) return@Observer
        val progress = event.data as Int
        paresReadFileProgress(progress)
    }

    override fun initReadFileCompleteObserver() = Observer<InterfaceEvent> { event ->
        if (!checkEvent(event.model)) return@Observer
        val readFileComplete = event.data as StatisticsFile
        LogUtils.d(
            "读结束 fileName = ${readFileComplete.fileName}, readFileIndex = $readFileIndex，" +
                    "toDownloadFiles.size = ${toDownloadFiles.size} "
        )

        // first throws when no record has this name, so a completed file must come from the
        // current list. If the list is null, nothing is saved.
        toDownloadRecordList?.first { it.recordName == readFileComplete.fileName }?.let {
            VentilatorDailyData(it, readFileComplete).let { historyData ->
                saveFileData(historyData)
            }
        }
    }

    override fun registerAllNotify() {
        registerBleNotify("com.welsanex.ble.ventilator.get.file.list", initFileNamesObserver())
        registerBleNotify(
            "com.welsanex.ble.ventilator.reading.file.progress",
            initReadFileProgressObserver()
        )
        registerBleNotify(
            "com.welsanex.ble.ventilator.read.file.complete",
            initReadFileCompleteObserver()
        )
        registerBleNotify(
            "com.welsanex.ble.ventilator.read.file.error",
            initReadFileError()
        )
    }

    override fun sendGetFilesCmd(model: Int) {
        LogUtils.d("enter sendGetFilesCmd...")
        LpBleUtil.getFileList(model, fileType)
    }

    /**
     * This override only records the scene. The listing starts from startVentilatorGetFile, which
     * calls the super version.
     */
    override fun cmdBleFileNames(
        dbFileForUser: SparseArray<List<String>>?,
        scene: SCENE
    ) {
        this.scene = scene
    }

    /*downloadFilter: 该日期之前的数据不下载*/
    fun startVentilatorGetFile(
        downloadFilter: String,
        dbFileForUser: List<Pair<String, Long>>?,
        scene: SCENE = SCENE.HISTORY
    ) {
        LogUtils.d("startVentilatorGetFile downloadFilter = $downloadFilter")

        // Both fields must be set before the super call, because the file-list observer reads
        // them.
        this.downloadFilter = downloadFilter
        dbDayFile = dbFileForUser
        val sparseArray: SparseArray<List<String>> = SparseArray()
        // Slot 0 matches the index used by dbFileNames[0] and onReceiveFileNameString. When there
        // is no local data, the slot holds null.
        sparseArray.put(0, dbFileForUser?.map { it.first }?.toMutableList())
        super.cmdBleFileNames(sparseArray, scene)
    }
}
