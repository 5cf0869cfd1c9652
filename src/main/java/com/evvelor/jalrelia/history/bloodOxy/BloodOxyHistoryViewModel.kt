/*
 * Serves the blood-oxygen history screens. It reads records, devices and members from the
 * repository, writes edits and deletions back, and gives every result to observers through an
 * internal mutable LiveData and a matching read-only getter. Query methods start flow collectors
 * in viewModelScope, and the range and latest-record queries keep their Job so that a new call
 * replaces the old collector. Batch reassignment and deletion split records into those already
 * uploaded, which go through the server first, and local-only ones, which are changed directly.
 * PDF and CSV exports run on the IO dispatcher and report the finished File, while the two sleep
 * builders turn a device file's per-second status list into runs of equal states.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.graphics.Bitmap
import android.graphics.pdf.PdfDocument
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.welsanex.blepro.ble.data.OxyBBSMS3BleFile
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.bloodOxy.PopupData
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.jalrelia.history.BaseHistoryViewModel
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.SleepItem
import com.jalrelia.db.room.UserData
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * The model value is handed straight to BaseHistoryViewModel; nothing in this class reads it.
 */
class BloodOxyHistoryViewModel(model: Int) : BaseHistoryViewModel(model) {

    /**
     * Backing fields are internal rather than private, so other code in the same module that holds
     * this ViewModel can set them; observers should use the read-only getters below.
     */
    internal val _bloodOxyData = MutableLiveData<List<BloodOxyData>>()
    internal val _bloodOxyDataLast = MutableLiveData<List<BloodOxyData>>()
    var lastDay = DateTime.now()
    internal val _bloodOxyAllData = MutableLiveData<List<BloodOxyData>>()
    /**
     * Set true after a deletion finishes; the batch delete sets it false from the second block it
     * passes to launch.
     */
    internal val _bloodOxyDelete = MutableLiveData<Boolean>()
    internal val _remark = MutableLiveData<Boolean>()
    internal val _deviceList = MutableLiveData<List<DeviceInfo>>()
    var deviceList: LiveData<List<DeviceInfo>> = _deviceList
    internal val _hasViBeatDevice = MutableLiveData<DeviceInfo>()
    internal val _file = MutableLiveData<File>()
    internal val _userList = MutableLiveData<List<UserData>>()
    /**
     * True once a reassignment has been written locally, and false from the batch reassignment's
     * second launch block; a non-success server response leaves it untouched.
     */
    internal val _distribution = MutableLiveData<Boolean>()

    private val _popupData = MutableLiveData<PopupData>()
    private val _popupData2 = MutableLiveData<DetailAdInfo>()

    val mBloodOxyData: LiveData<List<BloodOxyData>> get() = _bloodOxyData
    val mLastBloodOxyData: LiveData<List<BloodOxyData>> get() = _bloodOxyDataLast
    val mBloodOxyAllDataAllData: LiveData<List<BloodOxyData>> get() = _bloodOxyAllData

    val mBloodOxyDelete: LiveData<Boolean> get() = _bloodOxyDelete

    val mRemark: LiveData<Boolean> get() = _remark

    val hasViBeatDevice: LiveData<DeviceInfo> get() = _hasViBeatDevice

    val mFile: LiveData<File> get() = _file

    val userList: LiveData<List<UserData>> get() = _userList

    val distribution: LiveData<Boolean> get() = _distribution
    val mPopupData: LiveData<PopupData> get() = _popupData
    val popupData2: LiveData<DetailAdInfo> get() = _popupData2

    fun isNotViBeatDeviceExist(
        userId: String,
        types: List<Int>,
        branchCodes: List<String>
    ) {
        // No Job is kept here, so each call adds another collector alongside any earlier one.
        viewModelScope.launch {
            repository.isNotViBeatDeviceExist(userId, types, branchCodes)
                .collect { _hasViBeatDevice.value = it }
        }
    }

    // One collector per query: each call cancels the previous one, so only the latest member or
    // range writes to its LiveData.
    private var bloodOxyDataJob: Job? = null
    private var bloodOxyDataLastJob: Job? = null
    private var bloodOxyAllDataJob: Job? = null

    fun getBloodOxyData(userId: String, memberId: String, start: Long, end: Long) {
        // Cancelling before relaunching stops the old range's flow from overwriting the result for
        // the new range.
        bloodOxyDataJob?.cancel()
        bloodOxyDataJob = viewModelScope.launch {
            repository.getBloodOxyData(userId, memberId, start, end)
                .collectLatest { _bloodOxyData.value = it }
        }
    }

    fun getLastBloodOxyData(userId: String, memberId: String) {
        bloodOxyDataLastJob?.cancel()
        bloodOxyDataLastJob = viewModelScope.launch {
            repository.getLastBloodOxyData(userId, memberId)
                .collectLatest { _bloodOxyDataLast.value = it }
        }
    }

    /**
     * Unlike the overload above, this returns the flow without collecting it, so the caller
     * chooses the scope and lifetime of collection.
     */
    fun getBloodOxyData(userId: String, measureTime: Long): Flow<BloodOxyData?> {
        return repository.getBloodOxyDataByMeasureTime(userId, measureTime)
    }

    fun updateRead(data: BloodOxyData) {
        // Returning early for records already read avoids a needless database write; the flag is
        // set in memory before insertBloodOxyData writes the record back.
        if (data.isRead) return
        viewModelScope.launch {
            data.isRead = true
            repository.insertBloodOxyData(data)
        }
    }

    fun getAllBloodOxyAllData(userId: String, memberId: String) {
        bloodOxyAllDataJob?.cancel()
        bloodOxyAllDataJob = viewModelScope.launch {
            repository.getAllBloodOxyData(userId, listOf(memberId))
                .collectLatest { _bloodOxyAllData.value = it }
        }
    }

    fun updateBloodOxyDataRemark(bloodOxyData: BloodOxyData) {
        viewModelScope.launch {
            // Signals observers only after the remark has been saved (on the server first for an
            // uploaded record).
            UpdateRemarkAction(bloodOxyData, this@BloodOxyHistoryViewModel)()
        }
    }

    fun updateBloodOxyData(bloodOxyData: BloodOxyData) {
        viewModelScope.launch {
            repository.insertBloodOxyData(bloodOxyData)
        }
    }

    fun downloadFile(url: String, file: File) {
        viewModelScope.launch {
            bloodOxyHistoryViewModelDownloadFile(url, file, this@BloodOxyHistoryViewModel)
        }
    }

    fun deleteBloodOxyData(bloodOxyData: BloodOxyData) {
        viewModelScope.launch {
            repository.deleteBloodOxyData(bloodOxyData)
            // Set only after the repository call returns, so observers refresh after the row is
            // gone.
            _bloodOxyDelete.value = true
        }
    }

    /**
     * deleteBloodOxyDatas calls this once per record the server confirmed, and each call sets
     * true, so a batch of n uploaded records signals n times.
     */
    internal fun localDelete(bloodOxyData: BloodOxyData) {
        viewModelScope.launch {
            repository.deleteBloodOxyData(bloodOxyData)
            _bloodOxyDelete.value = true
        }
    }

    fun loadAllDevice() {
        viewModelScope.launch {
            // The logged-in user's id is read once at call time; this collector keeps that id even
            // if the login changes later.
            repository.queryDeviceByUserIdFlow(LoginHelper.userId).collectLatest {
                _deviceList.value = it
            }
        }
    }

    fun getBoUserMembers() {
        viewModelScope.launch {
            repository.getUserDataByUserId(LoginHelper.userId).collect { _userList.value = it }
        }
    }

    fun distributionOxygenData(userId: String, memberId: String, bos: List<BloodOxyData>) {
        // only records already uploaded (serviceId > 0) are reassigned on the server
        val dataList = ArrayList<BloodOxyData>()
        bos.iterator().forEach {
            if (it.serviceId > 0) {
                dataList.add(it)
            }
        }
        // Example: records with serviceId 0, 12 and 15 give a dataList of the last two. The first
        // record is reassigned locally at once, and the other two only after the server accepts
        // ids 12 and 15.
        if (dataList.isEmpty().not()) {
            viewModelScope.launch {
                // Local-only records are updated in their own coroutine, whatever the server call
                // returns, and this coroutine does not set distribution.
                bos.filter { it !in dataList }.forEach {
                    repository.updateBloodOxyDataMemberId(userId, memberId, it.fileName)
                }
            }
            launch({
                // serviceId is narrowed to Int for the request.
                val ids = dataList.map { it.serviceId.toInt() }
                repository.distributionOxygenData(userId, memberId, ids).let {
                    if (it is Response.Success) {
                        dataList.forEach {
                            repository.updateBloodOxyDataMemberId(userId, memberId, it.fileName)
                        }
                        _distribution.value = true
                    }
                }
            }, {
                _distribution.value = false
            })
        } else {
            // With nothing uploaded, every record is reassigned locally, and success is signalled
            // after the last update.
            viewModelScope.launch {
                bos.forEach {
                    repository.updateBloodOxyDataMemberId(userId, memberId, it.fileName)
                }
                _distribution.value = true
            }
        }
    }

    fun deleteBloodOxyDatas(userId: String, bos: List<BloodOxyData>) {
        val dataList = ArrayList<BloodOxyData>()
        bos.iterator().forEach {
            if (it.serviceId > 0) {
                dataList.add(it)
            }
        }
        // Same split as distributionOxygenData: uploaded records are deleted on the server by id
        // and then removed locally through localDelete, while the others are deleted directly
        // without signalling.
        if (dataList.isEmpty().not()) {
            viewModelScope.launch {
                bos.filter { it !in dataList }.forEach {
                    repository.deleteBloodOxyData(it)
                }
            }
            launch({
                val ids = dataList.map { it.serviceId.toInt() }
                repository.deleteOxygenDatas(userId, ids).let {
                    if (it is Response.Success) {
                        dataList.forEach {
                            localDelete(it)
                        }
                    }
                }
            }, {
                _bloodOxyDelete.value = false
            })
        } else {
            viewModelScope.launch {
                bos.forEach {
                    repository.deleteBloodOxyData(it)
                }
                _bloodOxyDelete.value = true
            }
        }
    }

    fun getPopup(){
        launch({
            // Only a Success response with non-null data reaches observers, and its data is cast
            // to PopupData; the second block only logs.
            repository.getPopup()?.let {
                if (it is Response.Success){
                    it.data?.let {
                        _popupData.value = it as PopupData
                    }
                }
            }
        },{
            LogUtils.e(it)
        })
    }

    fun closePopup(){
        launch({
            repository.closePopup()
        },{
            LogUtils.e(it)
        })
    }


    fun detailPopup(dataId : Int){
        launch({
            // Logged-out users make no request, and LoginHelper.userId is parsed as an Int here,
            // so it has to be numeric.
            if (LoginHelper.hasLogin()){
                repository.detailPopup(LoginHelper.userId.toInt(),2,dataId)?.let {
                    if (it is Response.Success){
                        // A null data field is passed on as null, so observers of popupData2 can
                        // receive null.
                        _popupData2.value = it.data as DetailAdInfo?
                    }
                }
            }
        },{
            LogUtils.e(it)
        })

    }

    fun detailPopupClose(userId : Int){
        launch({
            repository.detailPopupClose(userId)?.let {
                if (it is Response.Success){
                    it.data
                }
            }
        },{
            LogUtils.e(it)
        })
    }

    fun updateStar(item: BloodOxyData, onChange: () -> Unit) {
        viewModelScope.launch {
            // onChange runs only after the write returns, on the viewModelScope dispatcher.
            repository.insertBloodOxyData(item)
            onChange()
        }
    }

    fun createPdf(file: File, bitmaps: List<Bitmap>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // one page per bitmap, sized to the bitmap
                val document = PdfDocument()
                try {
                    bitmaps.forEachIndexed { index, bitmap ->
                        val pageInfo = PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create()
                        val page = document.startPage(pageInfo)
                        page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                        document.finishPage(page)
                    }
                    file.outputStream().use { document.writeTo(it) }
                } catch (e: IOException) {
                    LogUtils.e(e)
                    return@withContext
                } finally {
                    document.close()
                }
                // postValue is needed because this runs on the IO dispatcher.
                _isPdfCreate.postValue(file)
            }
        }
    }


    internal val _isPdfCreate = MutableLiveData<File>()
    internal val _isCsvCreate = MutableLiveData<File>()
    val isPdfCreate: LiveData<File>
        get() = _isPdfCreate
    val isCsvCreate: LiveData<File>
        get() = _isCsvCreate


    fun createCsv(
        startTime: String,
        titles: Array<String>,
        recordDataList: ArrayList<ArrayList<String>>,
    deviceName: String = ""
    ) {
        viewModelScope.launch {
            val csvFile = withContext(Dispatchers.IO) {
                // Example: a deviceName of "X" and a startTime of "0101" give X0101.csv in the
                // external app cache, and an existing file with that name is overwritten.
                val target = File(PathUtils.getExternalAppCachePath(), "$deviceName$startTime.csv")
                target.bufferedWriter().use { writer ->
                    writer.write(titles.joinToString(","))
                    writer.newLine()
                    recordDataList.forEach {
                        writer.write(it.joinToString(","))
                        writer.newLine()
                    }
                }
                target
            }
            // Execution is back on the viewModelScope dispatcher after withContext, so the value
            // can be set directly.
            _isCsvCreate.value = csvFile
        }
    }

    fun submitO2MaxQuestion(enough: Int,selectIndex:Int,otherSize:String) {
        launch({
            // Only success is logged; any other response is dropped.
            repository.o2MaxQuestion(enough, selectIndex,otherSize, LoginHelper.userId)?.let {
                if (it is Response.Success){
                    LogUtils.d("O2max提交成功")
                }
            }
        })

    }

    /**
     * Suspends, so the caller supplies the coroutine; the count is for the currently logged-in
     * user.
     */
    suspend fun queryDataCountByDeviceType(deviceType: Int): Int {
        return repository.queryDataCountByDeviceType(LoginHelper.userId, deviceType)
    }

    fun buildSleepData(file: OxyBBSMS3BleFile, bo: BloodOxyData): List<SleepItem> {
        // A zero duration or timestamp means the file holds no sleep, so nothing is built.
        if (file.totalDuration == 0 || file.startTimestamp == 0 || file.endTimestamp == 0) {
            LogUtils.d( "无睡眠")
            return emptyList()
        }
        try {
            LogUtils.d( "原始 $file")


            val sleepStatusList = file.sleepStatusList
            LogUtils.d( "测量开始时间 ${bo.measureTime} 入睡时间 ${bo.sleepStartTime}, 出睡时间 ${bo.sleepEndTime}")
            LogUtils.d( "波形点数 size = ${sleepStatusList.size}")
            LogUtils.d( "波形点数 = ${sleepStatusList.joinToString(",")}")


            var insideChange: Long
            // A sleep onset up to 60 000 ms before measurement start is clamped to that start, and
            // anything earlier returns an empty list.
            if (bo.sleepStartTime < bo.measureTime) {
                if (bo.measureTime - bo.sleepStartTime > 60 * 1000) {
                    LogUtils.e("异常：入睡时间比开始测量时间早，且超过1分钟")
                    return emptyList()
                }
                insideChange = bo.measureTime
            }else{
                insideChange = bo.sleepStartTime
            }

            // indices into the per-second status list
            val sleepStartIndex = (insideChange - bo.measureTime).toInt() / 1000
            // Example: measureTime 1 000 000, sleepStartTime 1 030 000 and sleepEndTime 1 090 000
            // give a start index of 30 and an end index of 90. Both ends are included, so 61
            // points are read.
            val sleepEndIndex = sleepStartIndex + (bo.sleepEndTime - insideChange).toInt() / 1000
            LogUtils.d( "矫正后的入睡时间 = $insideChange")
            LogUtils.d( "入睡点 = $sleepStartIndex")
            LogUtils.d( "出睡点 = $sleepEndIndex")

            var current = sleepStartIndex
            val items = mutableListOf<SleepItem>()
            var sum = 0
            var nowTimeStamp = insideChange
            // Because preStatus starts as the first point's own state, the first pass of the loop
            // counts that point, and sum is 1 for the first run.
            var preStatus = mapStatus(sleepStatusList[current].toInt())

            // merge consecutive equal states into one item each
            while (current <= sleepEndIndex) {
                val state = mapStatus(
                    sleepStatusList[current].toInt()
                )
                // Example: mapped states 0, 0, 1 give an item (t, 2, 0) and then, after the loop,
                // (t + 2000, 1, 1). Each point is one second, so start times advance by sum * 1000
                // ms.
                if (state == preStatus) {
                    sum++
                } else {
                    items.add(SleepItem(nowTimeStamp, sum, preStatus))
                    nowTimeStamp += (sum * 1000L)
                    sum = 1
                    preStatus = state
                }

                if (current == sleepEndIndex) {
                    break
                }

                current++
            }
            // The last run is never closed inside the loop, so it is added here.
            if (sum > 0) {
                items.add(SleepItem(nowTimeStamp, sum, preStatus))
            }
            LogUtils.d( "睡眠波形 = $items")
            return items
        } catch (e: Exception) {
            return emptyList()
        }

    }

    /**
     * Unlike buildSleepData, this walks every point from measurement start, so the items cover the
     * whole recording and not only the sleep window.
     */
    fun buildWholeRecordingSleepData(file: OxyBBSMS3BleFile, bo: BloodOxyData): List<SleepItem> {
        if (file.totalDuration == 0 || file.startTimestamp == 0 || file.endTimestamp == 0) {
            LogUtils.d( "无睡眠")
            return emptyList()
        }
        try {
            LogUtils.d( "原始 $file")


            val sleepStatusList = file.sleepStatusList
            LogUtils.d( "波形点数 size = ${sleepStatusList.size}")
            LogUtils.d( "波形点数 = ${sleepStatusList.joinToString(",")}")

            var insideChange: Long
            if (bo.sleepStartTime < bo.measureTime) {
                if (bo.measureTime - bo.sleepStartTime > 60 * 1000) {
                    LogUtils.e("异常：入睡时间比开始测量时间早，且超过1分钟")
                    return emptyList()
                }
                LogUtils.e("异常：入睡时间比开始测量时间早")
                insideChange = bo.measureTime
            }else{
                insideChange = bo.sleepStartTime
            }

            val sleepStartIndex = (insideChange - bo.measureTime).toInt() / 1000
            val sleepEndIndex = sleepStartIndex + (bo.sleepEndTime - insideChange).toInt() / 1000
            LogUtils.d( "测量开始时间 ${bo.measureTime} 入睡时间 ${bo.sleepStartTime}, 出睡时间 ${bo.sleepEndTime}")
            LogUtils.d( "矫正后的入睡时间 = $insideChange")
            LogUtils.d( "入睡点 = $sleepStartIndex")
            LogUtils.d( "出睡点 = $sleepEndIndex")

            val items = mutableListOf<SleepItem>()
            var sum = 0

            // covers the whole recording; points outside the sleep window count as awake
            var preStatus = getSleepState(0, sleepStatusList[0].toInt(), sleepStartIndex, sleepEndIndex)
            // Timestamps start at measurement start because index 0 is the first recorded second.
            // preStatus holds raw codes here and is mapped only when an item is emitted, and the
            // loop revisits index 0, so sum is 1 after that point.
            var nowTimeStamp = bo.measureTime
            sleepStatusList.forEachIndexed { index, s ->
                val status = getSleepState(index, s.toInt(), sleepStartIndex, sleepEndIndex)
                if (status == preStatus){
                    sum++
                }else{
                    items.add(SleepItem(nowTimeStamp, sum, mapStatus(preStatus)))
                    nowTimeStamp += (sum * 1000L)
                    sum = 1
                    preStatus = status
                }
            }
            if (sum > 0) {
                items.add(SleepItem(nowTimeStamp, sum, mapStatus(preStatus)))
            }

            LogUtils.d( "睡眠波形 = $items")
            return items
        } catch (e: Exception) {
            return emptyList()
        }

    }

    private fun mapStatus(n: Int): Int {
        return when (n) {
            // Maps the device's raw codes to item states: 0 becomes 3, 1 becomes 1, 2 becomes 0
            // and 4 stays 4. A raw 3 or any other code throws, and both callers catch this.
            0 -> 3
            1 -> 1
            2 -> 0
            4 -> 4
            else -> throw IllegalArgumentException("Invalid sleep status code: $n")
        }
    }

    private fun getSleepState(
        index: Int,
        state: Int,
        sleepStartIndex: Int,
        sleepEndIndex: Int
    ): Int {
        // Both bounds are inclusive, matching the window that buildSleepData reads, and any point
        // outside it is given code 4.
        if (index >= sleepStartIndex && index <= sleepEndIndex)
            return state
        return 4
    }

}
