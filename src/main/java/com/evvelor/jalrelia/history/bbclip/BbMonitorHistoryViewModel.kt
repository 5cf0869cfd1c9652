/*
 * Turns stored monitoring clips into what history screens show: LiveData for the latest and full
 * clip lists, the user list, and per-clip posture segments and events. loadRecordUM picks a loader
 * by the clip's isRecording flag, and each loader runs an extension function on viewModelScope
 * with this view model as receiver. The parse methods split raw bytes into runs of equal gesture
 * and flag, each with its share of measureDuration, and keep at most 30 events. Delete and member
 * reassignment send clips with a serviceId above zero to the server and handle the rest locally.
 */
package com.evvelor.jalrelia.history.bbclip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.welsanex.blepro.ble.data.BbsmP1EventFile
import com.welsanex.blepro.ble.data.BbsmP1RecordFile
import com.evvelor.baselib.data.monitor.MonitorEventUM
import com.evvelor.baselib.data.monitor.MonitorRecordUM
import com.evvelor.baselib.mapper.ble2db.parseDataToRtParamList
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.jalrelia.home.viewmodel.paresRecordingEvent
import com.jalrelia.db.room.BbClipData
import com.jalrelia.db.room.UserData
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.evvelor.jalrelia.history.bbclip.loadBleRecordUM as bleRecordUMs
import com.evvelor.jalrelia.history.bbclip.loadBleEventUM as bleEventUMs
import com.evvelor.jalrelia.history.bbclip.loadRecordingUM as recordingUMs
import com.evvelor.jalrelia.history.bbclip.localDelete as localDeleteBody

class BbMonitorHistoryViewModel : BaseViewModel() {
    /**
     * Backing fields are internal rather than private, so code elsewhere in this module, including
     * the helper classes handed this view model, can write them while observers get only the
     * read-only getters.
     */
    internal val _dataLast = MutableLiveData<List<BbClipData>>()
    val dataLast: LiveData<List<BbClipData>>
        get() = _dataLast

    internal val _monitorAllData = MutableLiveData<List<BbClipData>>()
    val mMonitorAllData: LiveData<List<BbClipData>>
        get() = _monitorAllData


    internal val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>>
        get() = _userList

    // record UMs mutable for updating
    val _monitorRecordUMs = MutableLiveData<List<MonitorRecordUM>?>().apply { value = null }

    /**
     * Both UM lists start as null, not empty, so an observer can tell a list never set from one
     * parsed as empty.
     */
    val monitorRecordUMs: LiveData<List<MonitorRecordUM>?>
        get() = _monitorRecordUMs

    internal val _monitorEventUMs = MutableLiveData<List<MonitorEventUM>?>().apply { value = null }
    val monitorEventUMs: LiveData<List<MonitorEventUM>?>
        get() = _monitorEventUMs

    /**
     * A recording clip yields segments and events from one source. Any other clip loads them from
     * fileName and eventFileName in two independent coroutines that may finish in either order.
     */
    fun loadRecordUM(data: BbClipData) {
        LogUtils.d("loadRecordUM")

        if (data.isRecording == 1) {
            loadRecordingUM(data)
        } else {
            loadBleRecordUM(data)
            loadBleEventUM(data)
        }
    }

    private fun loadBleRecordUM(data: BbClipData) {
        LogUtils.d("loadBleRecordUM " + data.fileName)

        if (data.fileName.isEmpty()) {
            return
        }

        viewModelScope.launch {
            this@BbMonitorHistoryViewModel.bleRecordUMs(data)
        }
    }

    private fun loadBleEventUM(data: BbClipData) {
        if (data.eventFileName.isEmpty()) {
            return
        }
        viewModelScope.launch {
            this@BbMonitorHistoryViewModel.bleEventUMs(data)
        }
    }

    private fun loadRecordingUM(data: BbClipData) {
        // From loadRecordUM isRecording is already 1, so there only the empty file name stops the
        // load.
        if (data.isRecording == 0 || data.fileName.isEmpty()) {
            return
        }

        viewModelScope.launch {
            this@BbMonitorHistoryViewModel.recordingUMs(data)
        }
    }

    /**
     * Each run of consecutive records with the same gesture and flag becomes one MonitorRecordUM,
     * holding the run's seconds, the file interval, its start in milliseconds and its share of
     * measureDuration as a ratio and a truncated percent.
     */
    internal fun parseFileToMonitorUM(data: BbClipData, array: ByteArray): List<MonitorRecordUM> {
        LogUtils.d("parseFileToMonitorUM")

        val monitorRecords = mutableListOf<MonitorRecordUM>()
        if (array.isEmpty()) {
            return monitorRecords
        }

        val bbsmP1RecordFile = BbsmP1RecordFile(array)
        LogUtils.d("bbsmP1RecordFile " + bbsmP1RecordFile)

        val records = bbsmP1RecordFile.records
        // measureDuration divides every ratio; at zero the ratios would come out infinite or NaN,
        // so an empty list is returned.
        if (records.isEmpty() || data.measureDuration == 0) {
            return monitorRecords
        }

        // The run is seeded from record 0, so index 0 matches itself, takes the else branch and
        // counts its own interval.
        var lastGesture = records[0].gesture
        var startTime = bbsmP1RecordFile.timestamp * 1000L
        var secsRatioTotal = 0.0
        var secsLastRecord = 0
        // The flag is true only when resp, temp and gesture all appear in their InvalidValue sets.
        var validDataLast = InvalidValue.RR.contains(records[0].resp) && InvalidValue.TEMP.contains(records[0].temp) && InvalidValue.ATTITUDE.contains(records[0].gesture)
        records.forEachIndexed { i, record ->
            val validCurrent = InvalidValue.RR.contains(record.resp) && InvalidValue.TEMP.contains(record.temp) && InvalidValue.ATTITUDE.contains(record.gesture)
            if (record.gesture != lastGesture || validCurrent != validDataLast) {
                // Example: interval 2, measureDuration 6, gestures A, A, B. Indexes 0 and 1 raise
                // secsLastRecord to 4; at index 2 the A run closes with ratio 4/6 = 0.667 and
                // percent 66, and the B run starts with 2 seconds.
                val ratio = secsLastRecord / data.measureDuration.toDouble()
                val percentup = (ratio * 100).toInt()
                monitorRecords.add(MonitorRecordUM(lastGesture, validDataLast, secsLastRecord, bbsmP1RecordFile.interval, startTime, ratio, percentup))

                lastGesture = record.gesture
                // The new run begins at record i, so its start is the file timestamp in
                // milliseconds plus i intervals; in the example, timestamp*1000 + 4000.
                startTime = bbsmP1RecordFile.timestamp * 1000L + i * bbsmP1RecordFile.interval * 1000
                validDataLast = validCurrent
                secsLastRecord = bbsmP1RecordFile.interval
                secsRatioTotal += ratio
            } else {
                secsLastRecord += bbsmP1RecordFile.interval
            }
        }

        // The last run gets the share the closed runs left, not its own seconds over
        // measureDuration, so the ratios sum to 1; in the example 1 - 0.667 gives 0.333 and 33
        // percent.
        val remainderRatio = 1 - secsRatioTotal
        val remainderUpPercent = (remainderRatio * 100).toInt()
        monitorRecords.add(MonitorRecordUM(lastGesture, validDataLast, secsLastRecord, bbsmP1RecordFile.interval, startTime, remainderRatio, remainderUpPercent))

        LogUtils.d("monitorRecords " + monitorRecords)
        return monitorRecords
    }

    /**
     * Event timestamps are scaled by 1000 like the record start times, ordered by
     * StartTimeDescendingComparator and cut to the first 30.
     */
    internal fun parseFileToMonitorEventUM(array: ByteArray): List<MonitorEventUM> {
        val monitorEvents = mutableListOf<MonitorEventUM>()
        if (array.isEmpty()) {
            return monitorEvents
        }

        val bbsmP1EventFile = BbsmP1EventFile(array)
        val tempEvents = bbsmP1EventFile.events

        if (tempEvents.isEmpty()) {
            return monitorEvents
        }

        monitorEvents.addAll(
            tempEvents.map { MonitorEventUM(it.eventId, it.timestamp * 1000) }
                .sortedWith(StartTimeDescendingComparator())
        )

        // subList returns a view backed by monitorEvents; with fewer than 30 events all are
        // returned.
        return monitorEvents.subList(0, min(30, monitorEvents.size))
    }

    /**
     * Uses the same run splitting over realtime parameter records, with interval and start time
     * taken from the clip row instead of a file header.
     */
    internal fun parseRecordingFileToMonitorUM(data: BbClipData, array: ByteArray): Pair<List<MonitorRecordUM>, List<MonitorEventUM>> {
        val monitorRecords = mutableListOf<MonitorRecordUM>()
        val monitorEvents = mutableListOf<MonitorEventUM>()
        if (array.isEmpty()) {
            return Pair(monitorRecords, monitorEvents)
        }

        val bytes = array.parseDataToRtParamList()
        if (bytes.isEmpty()) {
            return Pair(monitorRecords, monitorEvents)
        }
        // Without a duration only the events are returned, with an empty segment list.
        if (data.measureDuration == 0) {
            val recordingEvents = bytes.paresRecordingEvent(data.measureTime, data.interval)
            return Pair(monitorRecords, recordingEvents.subList(0, min(30, recordingEvents.size)))
        }

        // measureTime is used as the millisecond start as it stands, with no scaling, while each
        // later run adds i * interval * 1000.
        var lastGesture = bytes[0].attitude
        var startTime = data.measureTime
        var secsRatioTotal = 0.0
        var secsLastRecord = 0
        // In recording data, the flag is true when deviceStatus is 0 or lead-off is set. As in
        // the file path, a zero measureDuration builds no segments.
        var validDataLast = bytes[0].deviceStatus == 0 || bytes[0].leadOff
        LogUtils.d("duration = ${data.measureDuration}, size ${bytes.size}, ${data.interval}\uff0c ${data.measureTime}")
        bytes.forEachIndexed { i, record ->
            val validCurrent = record.deviceStatus == 0 || record.leadOff
            if (record.attitude != lastGesture || validCurrent != validDataLast) {
                val ratio = secsLastRecord / data.measureDuration.toDouble()
                val percentup = (ratio * 100).toInt()
                monitorRecords.add(MonitorRecordUM(lastGesture, validDataLast, secsLastRecord, data.interval, startTime, ratio, percentup))

                lastGesture = record.attitude
                startTime = data.measureTime + i * data.interval * 1000
                validDataLast = validCurrent
                secsLastRecord = data.interval
                secsRatioTotal += ratio
            } else {
                secsLastRecord += data.interval
            }
        }

        val remainderRatio = 1 - secsRatioTotal
        val remainderUpPercent = (remainderRatio * 100).toInt()
        monitorRecords.add(MonitorRecordUM(lastGesture, validDataLast, secsLastRecord, data.interval, startTime, remainderRatio, remainderUpPercent))

        LogUtils.d("monitorRecords " + monitorRecords)

        val recordingEvents = bytes.paresRecordingEvent(data.measureTime, data.interval)
        val count = min(30, recordingEvents.size)
        return Pair(monitorRecords, recordingEvents.subList(0, count))
    }

    /**
     * onComplete is handed to FileDownloader along with this view model; the coroutine is
     * cancelled when the view model is cleared.
     */
    fun downloadFile(url: String, file: File, onComplete: (File?) -> Unit) {
        viewModelScope.launch {
            FileDownloader(url, file, onComplete, this@BbMonitorHistoryViewModel).run()
        }
    }

    fun getUserMembers() {
        viewModelScope.launch {
            // The query is keyed by LoginHelper.userId, not by a parameter; each emission goes to
            // UserMembersCollector.
            repository.getUserDataByUserId(LoginHelper.userId).collect(UserMembersCollector(this@BbMonitorHistoryViewModel))
        }
    }

    suspend fun getMonitorData(userId: String, fileName: String): Flow<BbClipData?> {
        return repository.getBbClipDataFlow(userId, fileName)
    }

    fun updateRead(data: BbClipData) {
        // A clip already read returns at once, so repeated views write nothing.
        if (data.isRead) return
        viewModelScope.launch {
            this@BbMonitorHistoryViewModel.updateReadState(data)
        }
    }

    fun deleteData(userId: String, data: List<BbClipData>, onComplete: (Boolean) -> Unit) {
        val webMonitors = data.filter { it.serviceId > 0 }
        if (webMonitors.isNotEmpty()) {
            viewModelScope.launch {
                // Clips without a serviceId are deleted locally at once, without waiting for the
                // server call below.
                localDelete(data.minus(webMonitors.toSet()), onComplete)
            }

            // launch takes the work and an error handler. Web clips are deleted locally only after
            // a Response.Success, so any other response leaves their local rows in place.
            launch({
                val data = webMonitors.map { it.serviceId.toInt() }
                val response = repository.deleteMonitorDatas(userId, data)
                if (response is Response.Success) {
                    localDelete(webMonitors, onComplete)
                }
            }, {
                DeleteDataFailureHandler(onComplete)(it)
            })
        } else {
            localDelete(data, onComplete)
        }
    }

    private fun localDelete(data: List<BbClipData>, onComplete: (Boolean) -> Unit) {
        viewModelScope.launch {
            this@BbMonitorHistoryViewModel.localDeleteBody(data, onComplete)
        }
    }

    // One collector per query: each call cancels the previous one, so only the latest member
    // writes to its LiveData.
    private var lastDataJob: Job? = null
    private var monitorAllDataJob: Job? = null

    fun getLastData(userData: UserData?) {
        lastDataJob?.cancel()
        lastDataJob = viewModelScope.launch {
            // With no user both keys become empty strings, and the query still runs with them.
            var flow: Flow<List<BbClipData>> = repository.getLastMonitorData(
                userData?.userId ?: "",
                userData?.memberId?.toString() ?: ""
            )
            // collectLatest cancels a LastDataUpdater run still in progress when the query emits
            // again.
            flow.collectLatest {
                LastDataUpdater(this@BbMonitorHistoryViewModel).run(it)
            }
        }
    }

    fun getAllBbMonitorData(userId: String, memberId: String) {
        monitorAllDataJob?.cancel()
        monitorAllDataJob = viewModelScope.launch {
            repository.getBbClipAllData(userId, memberId).collect(AllMonitorDataCollector(this@BbMonitorHistoryViewModel))
        }
    }

    fun distributionMonitorData(userId: String, memberId: String, monitors: List<BbClipData>, onComplete: (Boolean) -> Unit) {
        val webMonitors = monitors.filter { it.serviceId > 0 }
        if (webMonitors.isNotEmpty()) {
            viewModelScope.launch {
                // The local update gets both the full list and the web subset, and runs alongside
                // the server call rather than after it.
                DistributionMonitorUpdate(monitors, webMonitors, this@BbMonitorHistoryViewModel, userId, memberId).run()
            }
            launch({
                val data = webMonitors.map { it.serviceId.toInt() }
                val response = repository.distributionMonitorData(userId, memberId, data)
                if (response is Response.Success) {
                    // On success each web clip's stored member is set by file name before
                    // onComplete(true); other responses call neither.
                    webMonitors.forEach {
                        repository.updateMonitorDataMemberId(userId, memberId, it.fileName)
                    }
                    onComplete(true)
                }
            }, {
                DistributionMonitorFailureHandler(onComplete)(it)
            })
        } else {
            // With no web clips, DistributionMonitorAllUpdate takes the whole list and onComplete.
            viewModelScope.launch {
                DistributionMonitorAllUpdate(monitors, onComplete, this@BbMonitorHistoryViewModel, userId, memberId).run()
            }
        }
    }

    fun updateMonitorRemark(monitorData: BbClipData, newRemark: String, onComplete: (Boolean) -> Unit) {
        // A changed copy is persisted; the caller's object takes the remark only when the stored
        // row does, so a failed save leaves it unchanged and can be retried.
        val data = monitorData.copy(remark = newRemark, updateTime = System.currentTimeMillis())

        viewModelScope.launch {
            this@BbMonitorHistoryViewModel.updateMonitorRemarkData(data, onComplete)
        }
    }
}
