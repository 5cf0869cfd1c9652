/*
 * Backs a blood-pressure history screen by turning repository queries, server calls and stored
 * settings into LiveData that the UI observes. Each backing MutableLiveData is internal, while the
 * public field is a read-only LiveData view of it. Every public call starts work in
 * viewModelScope, or in BaseViewModel's launch(block, onError) for network calls. Many calls hand
 * this view model to a helper object, which runs the query or update and can set the internal
 * fields. The three query calls each keep their own Job, so a newer call stops the older one.
 */
package com.evvelor.jalrelia.history.bp

import android.util.LruCache
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.ad.DetailAdInfo
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BPHistoryViewModel : BaseViewModel() {
    // MutableLiveData for bp data
    internal val _bpData = MutableLiveData<List<BpData>>()
    internal val _bpDataLast = MutableLiveData<List<BpData>>()
    internal val _bpAllData = MutableLiveData<List<BpData>>()

    // LiveData for bp data
    val mBpData: LiveData<List<BpData>> = _bpData
    val mLastBpData: LiveData<List<BpData>> = _bpDataLast
    val mBpAllData: LiveData<List<BpData>> = _bpAllData

    // One collector per query: each call cancels the previous one, so only the latest member or
    // range writes to its LiveData.
    private var bpDataJob: Job? = null
    private var bpDataLastJob: Job? = null
    private var bpAllDataJob: Job? = null

    /**
     * The outer job launches a child that passes its own scope to BpDataLoader; cancelling
     * bpDataJob on the next call also cancels that child and anything the loader starts in that
     * scope.
     */
    fun getBpData(userId: String, memberId: String, start: Long, end: Long) {
        LogUtils.d("start:$start end:$end")
        bpDataJob?.cancel()
        bpDataJob = viewModelScope.launch {
            launch {
                BpDataLoader(this@BPHistoryViewModel, userId, memberId, start, end)(this)
            }
        }
    }

    fun getLastBpData(userId: String, memberId: String) {
        bpDataLastJob?.cancel()
        bpDataLastJob = viewModelScope.launch {
            // collectLatest cancels the setter for an older emission if a newer one arrives before
            // it finishes, so a slow setter never overwrites fresher data.
            repository.getLastBpData(userId, memberId).collectLatest(LastBpDataSetter(this@BPHistoryViewModel)::invoke)
        }
    }

    // get bp data by measure time
    fun getBpData(userId: String, measureTime: Long): kotlinx.coroutines.flow.Flow<BpData?> {
        // Returns the flow itself without tracking a Job, so the caller owns collection and its
        // cancellation.
        return repository.getBpDataByMeasureTime(userId, measureTime)
    }

    fun getAllBpData(userId: String, memberId: String) {
        bpAllDataJob?.cancel()
        bpAllDataJob = viewModelScope.launch {
            // The single member is wrapped in a list for the repository call; plain collect
            // handles every emission in order, with none skipped.
            repository.getAllBpData(userId, listOf(memberId)).collect(AllBpDataCollector(this@BPHistoryViewModel))
        }
    }

    fun updateRead(data: BpData) {
        // Records already marked read return early, with no coroutine started.
        if (data.isRead) return
        viewModelScope.launch {
            UpdateReadBlock(data, this@BPHistoryViewModel)()
        }
    }

    internal val _bpDelete = MutableLiveData<Boolean>()
    val mBpDelete: LiveData<Boolean> = _bpDelete

    internal val _remark = MutableLiveData<Boolean>()
    val mRemark: LiveData<Boolean> get() = _remark

    fun updateBpDataRemark(bpData: BpData) {
        viewModelScope.launch {
            UpdateBpDataRemarkBlock(bpData, this@BPHistoryViewModel)()
        }
    }

    fun updateStar(
        bpData: BpData,
        onChange: () -> Unit,
    ) {
        viewModelScope.launch {
            UpdateStarBlock(bpData, this@BPHistoryViewModel, onChange)()
        }
    }

    fun deleteBpData(bpData: BpData) {
        viewModelScope.launch {
            DeleteBpDataJob(bpData, this@BPHistoryViewModel).run()
        }
    }

    /**
     * Called once per record after a successful bulk server delete in deleteBpDatas, so each
     * record gets its own coroutine.
     */
    internal fun localDelete(bpData: BpData) {
        viewModelScope.launch {
            LocalDeleteRunner(bpData, this@BPHistoryViewModel)(this)
        }
    }

    internal val _bpStandard = MutableLiveData<Int>()
    val bpStandard: LiveData<Int> get() = _bpStandard

    /**
     * Property initializers and init blocks run in source order, so _bpStandard, declared above,
     * already exists when this collector starts. The collection lasts as long as viewModelScope,
     * so later changes to the stored "bp_standard" value reach bpStandard; it defaults to 0 when
     * nothing is stored.
     */
    init {
        viewModelScope.launch {
            dataStoreUtils
                .getAsyncData("bp_standard", 0)
                .collect(BpStandardCollector(this@BPHistoryViewModel))
        }
    }

    // MutableLiveData for user members
    internal val _userList = MutableLiveData<List<UserData>>()
    internal val _distribution = MutableLiveData<Boolean>()

    // LiveData for user members
    val userList: LiveData<List<UserData>> = _userList

    fun getUserMembers() {
        viewModelScope.launch {
            repository.getUserDataByUserId(LoginHelper.userId).collect(UserMembersCollector(this@BPHistoryViewModel))
        }
    }

    val distribution: LiveData<Boolean> = _distribution

    // dispatching bpdata to other members
    fun distributionBpData(
        userId: String,
        memberId: String,
        bps: List<BpData>,
    ) {
        // Only records with a positive serviceId are known to the server; for serviceIds [0, 12,
        // 5], newBps holds the records with 12 and 5.
        val newBps =
            bps
                .filter { it.serviceId > 0 }

        if (newBps.isNotEmpty()) {
            // The updater receives both the full list and the server subset, so it can handle the
            // records that have no server id separately.
            viewModelScope.launch { DistributionBpDataUpdater(bps, newBps, this@BPHistoryViewModel, userId, memberId)(this) }
            // upload to network
            launch({
                val ids = newBps.map { it.serviceId.toInt() }

                val response = repository.distributionBpData(userId, memberId, ids)

                if (response is Response.Success) {
                    for (bp in newBps) {
                        repository.updateBpDataMemberId(userId, memberId, bp.fileName)
                    }
                    _distribution.value = true
                }
            }, {
                _distribution.value = false
            })
        } else {
            // With no server-known records, no request is sent and the whole list goes to the
            // completion helper.
            viewModelScope.launch { DistributionBpDataCompletion(bps, this@BPHistoryViewModel, userId, memberId)(this) }
        }
    }

    fun deleteBpDatas(
        userId: String,
        bps: List<BpData>,
    ) {
        // Same split as distributionBpData: only records with a positive serviceId are sent to the
        // server.
        val ids = bps.filter { it.serviceId > 0 }
        if (ids.isNotEmpty()) {
            viewModelScope.launch { DeleteBpDatasMinus(bps, ids, this@BPHistoryViewModel).run() }
            // Local rows are removed only after the server reports Success; a non-Success response
            // removes nothing and sets no value, while an error sets mBpDelete to false.
            launch({
                val idList = ids.map { it.serviceId.toInt() }

                val response = repository.deleteBpDatas(userId, idList)

                if (response is Response.Success) {
                    for (bp in ids) {
                        localDelete(bp)
                    }
                }
            }, {
                _bpDelete.value = false
            })
        } else {
            // No server ids means the whole list is handled locally by DeleteBpDatasAll.
            viewModelScope.launch { DeleteBpDatasAll(bps, this@BPHistoryViewModel).run() }
        }
    }

    // check if has bo2 device
    internal val _hasBO2Device = MutableLiveData<DeviceInfo>()
    val hasBO2Device: LiveData<DeviceInfo> = _hasBO2Device

    // popup
    private val _popupData = MutableLiveData<DetailAdInfo>()
    val popupData: LiveData<DetailAdInfo> = _popupData

    /**
     *  Sends dataId to the server and publishes the returned popup data.
     */
    fun detailPopup(dataId: Int) {
        launch({
            // Without a login, the block returns before any request and popupData keeps its
            // previous value.
            if (!LoginHelper.hasLogin()) return@launch
            val response = repository.detailPopup(LoginHelper.userId.toInt(), 3, dataId)
            response?.let { ret ->
                if (ret is Response.Success) {
                    // The Success payload is cast to DetailAdInfo; any other payload type throws
                    // here instead of being published.
                    val data = ret.data as DetailAdInfo
                    _popupData.value = data
                }
            }
        }, {
            LogUtils.e(it)
        })
    }

    fun detailPopupClose(userId: Int) {
        launch({

            val response = repository.detailPopupClose(userId)
            response?.let { ret ->
                if (ret is Response.Success) {
                    ret.data
                }
            }
        }, {
            LogUtils.e(it)
        })
    }

    fun hasBO2Device(userId: String) {
        viewModelScope.launch {
            // Device existence is queried for a single-element type list, and every emission goes
            // to BO2DeviceCollector.
            repository.isDeviceExist(userId, listOf(7)).collect(BO2DeviceCollector(this@BPHistoryViewModel))
        }
    }

    fun insertBpData(bpData: BpData) {
        viewModelScope.launch {
            // The insert reports no result to any LiveData.
            repository.insertUploadBpData(bpData)
        }
    }

    // Mutable LiveData for isPdfCreate
    internal val _isPdfCreate = MutableLiveData<File>()
    val isPdfCreate: LiveData<File> = _isPdfCreate

    fun createPdfFromView(
        views: LruCache<Int, View>,
        file: File,
    ) {
        viewModelScope.launch {
            // withContext moves the PDF work off the main thread; the launched coroutine suspends
            // until PdfFromViewIoBlock returns.
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { PdfFromViewIoBlock(views, file, this@BPHistoryViewModel).run() }
        }
    }

    internal val _isCsvCreate = MutableLiveData<File>()
    val isCsvCreate: LiveData<File> = _isCsvCreate

    fun createCsv(
        titles: Array<String>,
        recordDataList: ArrayList<ArrayList<String>>,
    ) {
        viewModelScope.launch {
            // The CSV is built on Dispatchers.IO in the same way, so large record lists don't
            // block the main thread.
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { CreateCsvIoBlock(titles, recordDataList, this@BPHistoryViewModel).run() }
        }
    }
}
