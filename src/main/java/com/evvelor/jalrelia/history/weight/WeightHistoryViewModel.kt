/*
 * Holds the weight-history screen's state and publishes it as LiveData: body-fat records for a
 * time range, the latest records, all records, delete and target-weight results, a CSV file,
 * device presence, a guide video config and popup data. Each public method starts a coroutine in
 * viewModelScope, and results land in a MutableLiveData backing field that a read-only getter
 * exposes. Many backing fields are internal rather than private, and several steps hand this
 * ViewModel to helper objects. The three record queries each keep their own Job, so repeated calls
 * replace earlier collection instead of stacking it.
 */
package com.evvelor.jalrelia.history.weight

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.measure.util.media.MediaFileNet
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class WeightHistoryViewModel : BaseViewModel() {

    /**
     * Backing fields for the read-only LiveData getters below. Being internal, they can be set
     * from outside this class within the module.
     */
    internal val _bodyFatData = MutableLiveData<List<BodyFatData>>()
    internal val _bodyFatDataLast = MutableLiveData<List<BodyFatData>>()
    internal val _weightAllData = MutableLiveData<List<BodyFatData>>()
    internal val _weightDelete = MutableLiveData<Boolean>()

    val _guideVideoUrls: MutableLiveData<OperationGuideVideoConfig> by lazy { MutableLiveData<OperationGuideVideoConfig>() }
    /**
     * Starts out as the same object as _guideVideoUrls, so observers of it see values set on
     * _guideVideoUrls.
     */
    var guideVideoUrls: LiveData<OperationGuideVideoConfig> = _guideVideoUrls

    val mBodyFatData: LiveData<List<BodyFatData>>
        get() = _bodyFatData

    val mLastBodyFatData: LiveData<List<BodyFatData>>
        get() = _bodyFatDataLast

    val mWeightAllData: LiveData<List<BodyFatData>>
        get() = _weightAllData

    val mWeightDelete: LiveData<Boolean>
        get() = _weightDelete

    // One collector per query: each call cancels the previous one, so only the latest member or
    // range writes to its LiveData.
    private var bodyFatDataJob: Job? = null
    private var bodyFatDataLastJob: Job? = null
    private var weightAllDataJob: Job? = null

    /**
     * The inner launch is a child of the stored job, so cancelling bodyFatDataJob on the next call
     * also stops the running query block.
     */
    fun getBodyFatData(userId: String, memberId: String, start: Long, end: Long) {
        bodyFatDataJob?.cancel()
        bodyFatDataJob = viewModelScope.launch {
            launch {
                GetBodyFatDataBlock(this@WeightHistoryViewModel, userId, memberId, start, end)()
            }
        }
    }

    /**
     * Records already marked read return here without starting a coroutine.
     */
    fun updateRead(data: BodyFatData) {
        if (data.isRead) {
            return
        }
        viewModelScope.launch {
            runUpdateRead(data)
        }
    }

    /**
     * Cancelling the stored job first ends collection for the previous member before the new flow
     * is collected.
     */
    fun getLastBodyFatData(userId: String, memberId: String) {
        bodyFatDataLastJob?.cancel()
        bodyFatDataLastJob = viewModelScope.launch {
            val flow = repository.getLastBodyFatData(userId, memberId)
            // collectLatest drops the handling of an older emission once a newer one arrives, so
            // only the newest list is published.
            flow.collectLatest(LastBodyFatDataUpdater(this@WeightHistoryViewModel)::invoke)
        }
    }

    fun getAllWeightData(userId: String, memberId: String) {
        weightAllDataJob?.cancel()
        weightAllDataJob = viewModelScope.launch {
            val flow = repository.getAllBodyFatData(userId, memberId)
            flow.collectLatest(WeightAllDataUpdater(this@WeightHistoryViewModel)::invoke)
        }
    }

    internal val _updateTargetWeight = MutableLiveData<Boolean>()
    val mUpdateTargetWeight: LiveData<Boolean>
        get() = _updateTargetWeight

    /**
     * The second block given to the base launch sets mUpdateTargetWeight to false.
     */
    fun updateTargetWeight(userData: UserData) {
        launch({
            runUpdateTargetWeight(userData)
        }, {
            _updateTargetWeight.value = false
        })
    }

    /**
     * Nothing is published when the insert finishes.
     */
    fun insertBodyFatData(bodyFatData: BodyFatData) {
        viewModelScope.launch {
            repository.insertUploadBodyFatData(bodyFatData)
        }
    }

    private val _file = MutableLiveData<File>()
    val mFile: LiveData<File>
        get() = _file

    /**
     * The file is built on Dispatchers.IO. The assignment to _file.value runs after withContext
     * returns, back on viewModelScope's main dispatcher, where setting value is allowed.
     */
    fun exportCsv(startTime: String, endTime: String?,
                  titles: List<String>,
                  recordDataList: ArrayList<ArrayList<String>>
    ) {
        viewModelScope.launch {
            _file.value = withContext(Dispatchers.IO) {
                ExportCsvTask(startTime, endTime, titles, recordDataList)()
            }
        }
    }


    /**
     * Unlike localDelete, this passes the ViewModel itself to deleteBodyFatDataWork.
     */
    fun deleteBodyFatData(bodyFatData: BodyFatData) {
        viewModelScope.launch {
            deleteBodyFatDataWork(bodyFatData, this@WeightHistoryViewModel)
        }
    }

    internal fun localDelete(bodyFatData: BodyFatData) {
        viewModelScope.launch {
            runLocalDelete(bodyFatData)
        }
    }

    internal val _hasBTDevice = MutableLiveData<DeviceInfo>()
    val hasBTDevice: LiveData<DeviceInfo>
        get() = _hasBTDevice

    /**
     * Runs once per ViewModel. With an empty LoginHelper.userId nothing is collected, so
     * hasBTDevice never emits. Otherwise collection lasts as long as viewModelScope.
     */
    init {
        viewModelScope.launch {
            if(LoginHelper.userId.isNotEmpty()) {
                // Device types looked up among the user's paired devices
                val flow = repository.isDeviceExist(
                    LoginHelper.userId,
                    listOf(41, 44, 93, 80, 45, 46, 51, 79)
                )
                flow.collect(HasBtDeviceCollector<DeviceInfo?>(this@WeightHistoryViewModel))
            }
        }
    }

    internal val _onlyS5Device = MutableLiveData<Boolean>()
    val onlyS5Device: LiveData<Boolean>
        get() = _onlyS5Device

    /**
     * Uses the same device-type list as init but the caller's userId. Nothing cancels earlier
     * calls, so each call adds another collector.
     */
    fun onlyS5Device(userId: String) {
        viewModelScope.launch {
            val flow = repository.isDeviceExist(
                userId, listOf(41, 44, 93, 80, 45, 46, 51, 79)
            )
            flow.collect(WeightHistoryViewModelOnlyS5DeviceCollector(this@WeightHistoryViewModel))
        }
    }

    /**
     * Only types 51 and 79 pick a guide video. Any other type returns before the loading view is
     * shown, so it is never left on.
     */
    fun getOperationGuideVideoConfig(deviceType: Int) {
        when(deviceType) {
            51 -> {
                MediaFileNet.WL_ELECTRODE8_P1_OPERATION_GUIDE_VIDEO
            }
            79 -> {
                MediaFileNet.WL_ELECTRODE8_P3_OPERATION_GUIDE_VIDEO
            }
            else -> {
                return
            }
        }.also { media ->
            showLoadingView(true)
            // The loading view is hidden on both the success path and the error block. Of the
            // returned configs, only the first is published. A Success with null data leaves the
            // value unchanged.
            launch({
                repository.getVideoConfig(media.type, media.caseId)?.let { res ->
                    if (res is com.evvelor.common.util.kt.Response.Success) {
                        res.data?.let {
                            _guideVideoUrls.value = it.firstOrNull()
                        }
                    }
                    if (res is com.evvelor.common.util.kt.Response.Error) {
                        res.exception
                    }
                }
                showLoadingView(false)
            }, {
                showLoadingView(false)
            })
        }

    }

    private val _popupData = MutableLiveData<DetailAdInfo>()
    val popupData: LiveData<DetailAdInfo>
        get() = _popupData

    /**
     * Does nothing when not logged in. LoginHelper.userId must parse as an Int for the repository
     * call.
     */
    fun detailPopup(dataId: Int) {
        launch({
            if(!LoginHelper.hasLogin()) {
                return@launch
            }
            repository.detailPopup(LoginHelper.userId.toInt(), 4, dataId)?.let { res ->
                if (res is com.evvelor.common.util.kt.Response.Success) {
                    _popupData.value = res.data
                }
            }
        }, {
            DetailPopupErrorHandler()(it)
        })
    }

    /**
     * The response is not stored in any LiveData.
     */
    fun detailPopupClose(userId: Int) {
        launch({
            repository.detailPopupClose(userId)?.let { res ->
                if (res is com.evvelor.common.util.kt.Response.Success) {
                    res.data
                }
            }
        }, {
            DetailPopupCloseErrorHandler()(it)
        })
    }

    /**
     * onChange is handed to runUpdateStar along with the record.
     */
    fun updateStar(item: BodyFatData, onChange: () -> Unit) {
        viewModelScope.launch {
            runUpdateStar(item, onChange)
        }
    }


}
