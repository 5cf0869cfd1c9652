/*
 * Backs the monitor history screen. It reads monitor records for a user and member from the
 * repository into LiveData, and changes them by marking them read, editing remarks, reassigning
 * them to another member and deleting them. Records with serviceId above zero also exist on the
 * server, so remark, delete and reassign call the repository's remote method first and change the
 * local copy only on Response.Success. Records with serviceId zero or below change locally only.
 * Results reach the UI as Boolean LiveData flags, while downloads report the target File or null
 * through mFile.
 */
package com.evvelor.jalrelia.history.monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.DownloadStatus
import com.evvelor.baselib.net.UrlDownload
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.DirUtils
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.MonitorData
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MonitorHistoryViewModel : BaseViewModel() {
    private val _monitorAllData = MutableLiveData<List<MonitorData>>()
    val mMonitorAllData: LiveData<List<MonitorData>> get() = _monitorAllData

    private val _monitorDataLast = MutableLiveData<List<MonitorData>>()
    val mLastMonitorData: LiveData<List<MonitorData>> get() = _monitorDataLast

    private val _monitorDelete = MutableLiveData<Boolean>()
    val mMonitorDelete: LiveData<Boolean> get() = _monitorDelete

    private val _remark = MutableLiveData<Boolean>()
    val mRemark: LiveData<Boolean> get() = _remark

    /**
     * Holds the one collector that feeds mLastMonitorData, so a new call for another member
     * cancels the previous stream instead of letting two streams write the same LiveData.
     */
    private var getDataJob: Job? = null
    fun getLastMonitorData(userId: String, memberId: String) {
        getDataJob?.cancel()
        getDataJob = viewModelScope.launch {
            repository.getLastMonitorData(userId, memberId).collectLatest {
                _monitorDataLast.value = it
            }
        }
    }

    fun getAllMonitorData(userId: String, memberId: String) {
        viewModelScope.launch {
            // Each call starts one more collector on the same LiveData, because no job is kept or
            // cancelled here.
            repository.getAllMonitorData(userId, listOf(memberId)).collect {
                _monitorAllData.value = it
            }
        }
    }

    /**
     * Returns the repository flow without collecting it, so the caller owns its collection and
     * lifetime.
     */
    fun getMonitorData(userId: String, measureTime: Long): Flow<MonitorData?> {
        return repository.getMonitorDataByMeasureTime(userId, measureTime)
    }

    fun updateRead(data: MonitorData) {
        // Records already marked read need no database write.
        if (data.isRead)
            return
        viewModelScope.launch {
            // The flag is set on the caller's own object, and that object is then written back
            // with insertMonitorData.
            data.isRead = true
            repository.insertMonitorData(data)
        }
    }

    fun deleteMonitorData(monitorData: MonitorData) {
        viewModelScope.launch {
            // A positive serviceId means the record is also on the server. For example, serviceId
            // 12 is sent as listOf(12) after toInt, and the local copy is removed only after the
            // server confirms.
            if (monitorData.serviceId > 0) {
                launch({
                    when (repository.deleteMonitorDatas(
                        monitorData.userId,
                        listOf(monitorData.serviceId.toInt())
                    )) {
                        is Response.Success -> {
                            localDelete(monitorData)
                        }

                        else -> {
                            // Both this branch and the second lambda given to launch report the
                            // failure as false.
                            _monitorDelete.value = false
                        }
                    }
                }, { _monitorDelete.value = false })

            } else {
                localDelete(monitorData)
            }
        }
    }

    /**
     * Runs in its own coroutine, so callers return before the row and files are gone, and each
     * call sets mMonitorDelete to true once it finishes.
     */
    private fun localDelete(monitorData: MonitorData) {
        viewModelScope.launch {
            monitorData.updateTime = System.currentTimeMillis()
            repository.deleteMonitorData(monitorData)

            // The path comes from the record. With mDir "/d", deviceType 3 and fileName "a", this
            // gives "/d/3/ai//a.txt", and the host file becomes "/d/3/host//a.dat".
            val aiFile = File(DirUtils.mDir + "/" + monitorData.deviceType + "/ai//" + monitorData.fileName + ".txt")
            if (aiFile.exists())
                aiFile.delete()

            val hostFile = File(DirUtils.mDir + "/" + monitorData.deviceType + "/host//" + monitorData.fileName + ".dat")
            if (hostFile.exists())
                hostFile.delete()
            _monitorDelete.value = true
        }
    }

    fun updateMonitorRemark(monitorData: MonitorData) {
        viewModelScope.launch {
            if (monitorData.serviceId > 0) {
                launch({
                    // Server-backed remarks are saved locally only after the remote update
                    // succeeds, so a failed request leaves the stored remark unchanged.
                    when (repository.remarkMonitor(
                        monitorData.serviceId,
                        monitorData.remark
                    )) {
                        is Response.Success -> {
                            repository.insertMonitorData(monitorData)
                            _remark.value = true
                        }

                        else -> {
                            _remark.value = false
                        }
                    }
                }, { _remark.value = false })
            } else {
                // Local-only records save the remark directly and always report success.
                repository.insertMonitorData(monitorData)
                _remark.value = true
            }
        }
    }

    private val _file = MutableLiveData<File?>()
    val mFile: LiveData<File?> get() = _file

    fun downloadFile(url: String, file: File) {
        viewModelScope.launch {
            // Progress updates are ignored. Done publishes the target file, and Err shows the
            // error message and publishes null.
            UrlDownload.download(url, file).collect {
                when (it) {
                    is DownloadStatus.Progress -> {}
                    is DownloadStatus.Done -> {
                        _file.value = file
                    }

                    is DownloadStatus.Err -> {
                        showToast(it.t.message)
                        _file.value = null
                    }
                }
            }
        }
    }

    private val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>> get() = _userList

    fun getUserMembers() {
        viewModelScope.launch {
            // Reads LoginHelper.userId at call time, so the list follows whoever is logged in when
            // this runs.
            repository.getUserDataByUserId(LoginHelper.userId).collect {
                _userList.value = it
            }
        }
    }

    private val _distribution = MutableLiveData<Boolean>()
    val distribution: LiveData<Boolean> get() = _distribution

    fun distributionMonitorData(userId: String, memberId: String, monitors: List<MonitorData>) {
        // For records with serviceId 0, 5 and 7, serviceData holds the two records 5 and 7, which
        // are sent to the server as [5, 7]. The record with serviceId 0 is reassigned locally at
        // once.
        val serviceData = monitors.filter { it.serviceId > 0 }
        if (serviceData.isNotEmpty()) {
            // Local-only records are updated in a separate coroutine that does not wait for the
            // server call, so the distribution flag reflects only the server part.
            viewModelScope.launch {
                val localData = monitors.minus(serviceData.toSet())
                for (monitor in localData) {
                    repository.updateMonitorDataMemberId(
                        userId,
                        memberId,
                        monitor.fileName
                    )
                }
            }
            launch({
                when (repository.distributionMonitorData(
                    userId,
                    memberId,
                    serviceData.map { it.serviceId.toInt() }
                )) {
                    is Response.Success -> {
                        for (monitor in serviceData) {
                            repository.updateMonitorDataMemberId(
                                userId,
                                memberId,
                                monitor.fileName
                            )
                        }
                        _distribution.value = true
                    }

                    else -> {
                        _distribution.value = false
                    }
                }
            }, { _distribution.value = false })
        } else {
            // No server records are involved, so every record is reassigned locally and success is
            // reported. An empty list still reports true.
            viewModelScope.launch {
                for (monitor in monitors) {
                    repository.updateMonitorDataMemberId(
                        userId,
                        memberId,
                        monitor.fileName
                    )
                }
                _distribution.value = true
            }
        }
    }

    fun deleteMonitors(userId: String, monitors: List<MonitorData>) {
        val serviceData = monitors.filter { it.serviceId > 0 }
        if (serviceData.isNotEmpty()) {
            viewModelScope.launch {
                // Local-only records are deleted right away, in parallel with the server request
                // for the others.
                val localData = monitors.minus(serviceData.toSet())
                for (monitor in localData) {
                    localDelete(monitor)
                }
            }
            launch({
                when (repository.deleteMonitorDatas(
                    userId,
                    serviceData.map { it.serviceId.toInt() }
                )) {
                    is Response.Success -> {
                        // Each localDelete sets mMonitorDelete to true, so one batch can produce
                        // several true values.
                        for (monitor in serviceData) {
                            localDelete(monitor)
                        }
                    }

                    else -> {
                        _monitorDelete.value = false
                    }
                }
            }, { _monitorDelete.value = false })
        } else {
            // With an empty list, localDelete is never called, so no delete result is published.
            viewModelScope.launch {
                for (monitor in monitors) {
                    localDelete(monitor)
                }
            }
        }
    }
}
