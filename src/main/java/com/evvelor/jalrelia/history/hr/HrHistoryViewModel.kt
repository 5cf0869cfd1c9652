/*
 * Keeps the heart-rate history screen's data in LiveData fields and edits or removes heart-rate
 * records both locally and on the server through the repository. Reads collect repository Flows
 * inside viewModelScope, and several of them keep their Job so that a new request cancels the old
 * collector. Edits to records with a positive serviceId go to the server first and are saved
 * locally only after a Response.Success. Records with no positive serviceId are changed locally at
 * once. Results are reported through Boolean LiveData such as mRemark, mHrDelete and
 * mDistribution.
 */
package com.evvelor.jalrelia.history.hr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.HrData
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HrHistoryViewModel : BaseViewModel() {

    private val _hrData = MutableLiveData<List<HrData>>()
    private val _hrDataLast = MutableLiveData<List<HrData>>()
    private val _hrAllData = MutableLiveData<List<HrData>>()
    private val _hrDelete = MutableLiveData<Boolean>()
    private val _remark = MutableLiveData<Boolean>()


    val mHrData: LiveData<List<HrData>> = _hrData

    val mLastHrData: LiveData<List<HrData>> = _hrDataLast
    val mHrAllData: LiveData<List<HrData>> = _hrAllData
    val mHrDelete: LiveData<Boolean> = _hrDelete
    val mRemark: LiveData<Boolean> = _remark


    /**
     * Holds the collector from the latest getHrData call, so the next call can cancel it before it
     * starts a new one.
     */
    private var hrDataJob: Job? = null

    fun getHrData(userId: String, memberId: String, start: Long, end: Long) {
        hrDataJob?.cancel()
        hrDataJob = viewModelScope.launch {
            // Each call cancels the previous collector, so only the latest range and member
            // write into _hrData.
            repository.getHrData(userId, memberId, start, end).collectLatest {
                _hrData.value = it
            }
        }
    }

    private var lastHrDataJob: Job? = null

    /**
     * Uses the same cancel-then-relaunch pattern as getHrData, but for the latest records, which
     * are published to mLastHrData.
     */
    fun getLastHrData(userId: String, memberId: String) {
        lastHrDataJob?.cancel()
        lastHrDataJob = viewModelScope.launch {
            repository.getLastHrData(userId, memberId).collectLatest {
                _hrDataLast.value = it
            }
        }
    }


    /**
     * Returns the repository Flow directly, so nothing happens until the caller collects it, and
     * no LiveData is updated.
     */
    fun getHrData(userId: String, measureTime: Long): Flow<HrData> =
        repository.getHrDataByMeasureTime(userId, measureTime)

    /**
     * Returns early for a record that is already read, so it causes no write. Otherwise the flag
     * is set on the passed object itself and saved through insertHrData as a one-element list.
     */
    fun updateRead(data: HrData) {
        if (data.isRead) return
        viewModelScope.launch {
            data.isRead = true
            repository.insertHrData(listOf(data))
        }
    }

    private var allHrDataJob: Job? = null

    /**
     * Uses collect rather than collectLatest. The previous job is still cancelled on each call.
     */
    fun getAllHrData(userId: String, memberId: String) {
        allHrDataJob?.cancel()
        allHrDataJob = viewModelScope.launch {
            repository.getAllHrData(userId, memberId).collect {
                _hrAllData.value = it
            }
        }
    }


    /**
     * With a positive serviceId, the remark is sent to the server first and saved locally only on
     * Response.Success. For example, serviceId 12 with an Error response leaves the local row
     * unchanged and posts false. With a serviceId of 0 or less, the network is skipped and the
     * record is saved and true is posted at once.
     */
    fun updateHrRemark(hrData: HrData) {
        viewModelScope.launch {
            if (hrData.serviceId > 0) {
                launch({
                    val response = repository.remarkHeartRate(hrData.serviceId, hrData.remark)
                    if (response is Response.Success) {
                        repository.insertHrData(listOf(hrData))
                        _remark.value = true
                    } else {
                        _remark.value = false
                    }
                }, {
                    _remark.value = false
                })
            } else {
                repository.insertHrData(listOf(hrData))
                _remark.value = true
            }
        }
    }


    private val _file = MutableLiveData<File>()
    val mFile: LiveData<File> = _file
    /**
     * Progress and any other status are ignored. Done publishes the target file, and Err shows the
     * error message as a toast and then publishes null.
     */
    fun downloadFile(url: String, file: File) {

        viewModelScope.launch {
            UrlDownload.download(url, file).collect {
                when (it) {
                    is DownloadStatus.Progress -> {
                    }
                    is DownloadStatus.Done -> {
                        _file.value = file
                    }
                    is DownloadStatus.Err -> {
                        showToast(it.t.message)
                        _file.value = null
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Follows the server-first rule of updateHrRemark. localDelete runs only after the server
     * reports success, or at once when serviceId is not positive.
     */
    fun deleteHrData(hrData: HrData) {
        viewModelScope.launch {
            if (hrData.serviceId > 0) {
                launch({
                    val response = repository.deleteHeartRate(hrData.serviceId)
                    if (response is Response.Success) {
                        localDelete(hrData)
                    } else {
                        _hrDelete.value = false
                    }
                }, {
                    _hrDelete.value = false
                })
            } else {
                localDelete(hrData)
            }
        }
    }

    /**
     * Sets updateTime before the row is deleted, removes the matching .dat file under
     * DirUtils.mDir built from deviceType and fileName, then posts true. It runs in its own
     * coroutine, so callers do not wait for it to finish.
     */
    private fun localDelete(hrData: HrData) {
        viewModelScope.launch {
            hrData.updateTime = System.currentTimeMillis()
            repository.deleteHrData(hrData)
            val file = File(DirUtils.mDir + "/" + hrData.deviceType + "/host/" + "/" + hrData.fileName + ".dat")
            if (file.exists()) {
                file.delete()
            }
            _hrDelete.value = true
        }
    }

    private val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>> = _userList
    /**
     * Keeps collecting the members of the logged-in user, so each emission replaces userList.
     */
    fun getUserMembers() {
        viewModelScope.launch {
            repository.getUserDataByUserId(LoginHelper.userId).collect {
                _userList.value = it
            }
        }
    }


    private val _distribution = MutableLiveData<Boolean>()
    val distribution: LiveData<Boolean> = _distribution

    /**
     * Splits the records by serviceId > 0. Local-only records are reassigned at once. Server
     * records are reassigned only after distributionHeartRate succeeds, and mDistribution reports
     * that request. For example, serviceIds 0, 5 and 9: the first record moves immediately, and
     * [5, 9] are sent to the server.
     */
    fun distributionHrData(userId: String, memberId: String, hrs: List<HrData>) {
        val server = hrs.filter {
            it.serviceId > 0
        }
        if (server.isNotEmpty()) {
            viewModelScope.launch {
                (hrs - server.toSet()).forEach {
                    repository.updateHrDataMemberId(userId, memberId, it.fileName)
                }
            }
            launch({
                val resp = repository.distributionHeartRate(userId, memberId, server.map { it.serviceId.toInt() })
                if (resp is Response.Success) {
                    server.forEach {
                        repository.updateHrDataMemberId(userId, memberId, it.fileName)
                    }
                    _distribution.value = true
                } else {
                    _distribution.value = false
                }
            }, {
                _distribution.value = false
            })
        } else {
            // With no server records, every record is reassigned locally, and true is posted only
            // after the whole loop.
            viewModelScope.launch {
                hrs.forEach {
                    repository.updateHrDataMemberId(userId, memberId, it.fileName)
                }
                _distribution.value = true
            }
        }


    }

    /**
     * Splits the records the same way as distributionHrData. Each localDelete call posts true on
     * its own, so mHrDelete can receive one value per deleted record. A failed server request
     * posts false, while the local-only deletions still run.
     */
    fun deleteHrDatas(userId: String, hrs: List<HrData>) {
        val server = hrs.filter {
            it.serviceId > 0
        }
        if (server.isNotEmpty()) {
            viewModelScope.launch {
                (hrs - server.toSet()).forEach {
                    localDelete(it)
                }
            }
            launch({
                val resp = repository.deleteHeartRates(userId, server.map { it.serviceId.toInt() })
                if (resp is Response.Success) {
                    server.forEach {
                        localDelete(it)
                    }
                } else {
                    _hrDelete.value = false
                }
            }, {
                _hrDelete.value = false
            })
        } else {
            viewModelScope.launch {
                hrs.forEach {
                    localDelete(it)
                }
            }
        }
    }


    /**
     * Server records show the loading view and send starFlag through hrStar. The item is saved and
     * onChange called only on Response.Success. Local records are saved and onChange called with
     * no request. item.starFlag must already hold the new value, because it is sent and stored as
     * given.
     */
    fun updateStar(item: HrData, onChange: () -> Unit) {
        viewModelScope.launch {
            if (item.serviceId > 0) {
                launch({
                    showLoadingView(true)
                    val response = repository.hrStar(item.serviceId, item.starFlag)

                    if (response is Response.Success) {
                        val result = response.data
                        // The loading view is hidden on success, on error, on a null response and in
                        // the second block, so it never stays visible after the request ends.
                        showLoadingView(false)
                        repository.insertHrData(listOf(item))
                        onChange()
                    }

                    if (response is Response.Error) {
                        val exception = response.exception
                        showLoadingView(false)
                    }

                    if (response == null) {
                        showLoadingView(false)
                    }

                }, {
                    showLoadingView(false)
                })
            } else {
                repository.insertHrData(listOf(item))
                onChange()
            }
        }
    }
}
