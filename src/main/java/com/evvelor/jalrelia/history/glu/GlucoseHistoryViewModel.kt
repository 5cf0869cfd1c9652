/*
 * Loads blood-sugar records from the repository into LiveData for the history screen, and applies
 * edits such as read flags, remarks, stars, deletion and reassignment to another member. Each
 * query function cancels its previous collector job before starting a new one, so a LiveData only
 * ever receives rows from the latest request. The batch functions split records by serviceId:
 * those with a positive id go through a server call first, while the rest are changed only in the
 * local store.
 */
package com.evvelor.jalrelia.history.glu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodSugarData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.evvelor.jalrelia.history.glu.updateBloodSugarDataRemark as updateBloodSugarDataRemarkAction
import com.evvelor.jalrelia.history.glu.updateStar as updateStarAction

class GlucoseHistoryViewModel : BaseViewModel() {

    /**
     * Backing fields are internal rather than private, so other code in the module can post to
     * them; observers use the read-only views.
     */
    internal val _bloodSugarData = MutableLiveData<List<BloodSugarData>>()
    val mBloodSugarData: LiveData<List<BloodSugarData>> = _bloodSugarData

    internal val _bloodSugarAllData = MutableLiveData<List<BloodSugarData>>()
    val mBloodSugarAllData: LiveData<List<BloodSugarData>> = _bloodSugarAllData

    /**
     * Set to true after each local deletion, so a batch of n records emits true n times; set to
     * false when the server batch delete fails.
     */
    internal val _bloodSugarDelete = MutableLiveData<Boolean>()
    val mBloodSugarDelete: LiveData<Boolean> = _bloodSugarDelete

    internal val _remark = MutableLiveData<Boolean>()
    val mRemark: LiveData<Boolean> = _remark

    internal val _gluDataLast = MutableLiveData<List<BloodSugarData>>()
    val mLastGluData: LiveData<List<BloodSugarData>> = _gluDataLast

    internal val _ketDataLast = MutableLiveData<List<BloodSugarData>>()
    val mLastKetData: LiveData<List<BloodSugarData>> = _ketDataLast

    internal val _uaDataLast = MutableLiveData<List<BloodSugarData>>()
    val mLastUaData: LiveData<List<BloodSugarData>> = _uaDataLast

    // One collector per query: each call cancels the previous one, so only the latest member or
    // range writes to its LiveData.
    private var bloodSugarDataJob: Job? = null
    private var gluDataLastJob: Job? = null
    private var ketDataLastJob: Job? = null
    private var uaDataLastJob: Job? = null
    private var bloodSugarAllDataJob: Job? = null

    fun getBloodSugarData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long,
    ) {
        bloodSugarDataJob?.cancel()
        // The inner launch is a child of the stored job, so cancelling bloodSugarDataJob also
        // stops this collector.
        bloodSugarDataJob = viewModelScope.launch {
            launch {
                repository.getBloodSugarData(userId, memberId, start, end).collect {
                    _bloodSugarData.value = it
                }
            }
        }
    }

    fun getLastGluData(
        userId: String,
        memberId: String,
    ) {
        gluDataLastJob?.cancel()
        gluDataLastJob = viewModelScope.launch {
            // The three "last" queries differ only in the type code passed (0, 1 or 2) and the
            // LiveData they fill; collectLatest drops unfinished handling of an older emission.
            repository.getLastTypeBloodSugarData(userId, memberId, 0).collectLatest {
                _gluDataLast.value = it
            }
        }
    }

    fun updateRead(data: BloodSugarData) {
        // Returning early avoids writing again for records that are already read; the flag is set
        // on the caller's object itself before the write.
        if (data.isRead) return
        viewModelScope.launch {
            data.isRead = true
            repository.insertBloodSugarData(listOf(data))
        }
    }


    fun getLastKetData(userId: String, memberId: String) {
        ketDataLastJob?.cancel()
        ketDataLastJob = viewModelScope.launch {
            repository.getLastTypeBloodSugarData(userId, memberId, 1).collectLatest {
                _ketDataLast.value = it
            }
        }
    }

    fun getLastUaData(userId: String, memberId: String) {
        uaDataLastJob?.cancel()
        uaDataLastJob = viewModelScope.launch {
            repository.getLastTypeBloodSugarData(userId, memberId, 2).collectLatest {
                _uaDataLast.value = it
            }
        }
    }

    /**
     * Unlike the other queries, this one returns the Flow, and the caller collects it directly.
     */
    fun getBloodSugarData(userId: String, measureTime: Long): Flow<BloodSugarData?> {
        return repository.getBloodSugarDataByMeasureTime(userId, measureTime)
    }

    fun getAllBloodSugarData(userId: String, memberId: String, type: Int) {
        bloodSugarAllDataJob?.cancel()
        bloodSugarAllDataJob = viewModelScope.launch {
            repository.getAllBloodSugarData(userId, memberId, type)
                .collect {
                    _bloodSugarAllData.value = it
                }
        }
    }

    fun updateBloodSugarDataRemark(bloodSugarData: BloodSugarData) {
        viewModelScope.launch {
            // The alias and the this@ qualifier route the call to the top-level function, not back
            // into this member of the same name.
            this@GlucoseHistoryViewModel.updateBloodSugarDataRemarkAction(bloodSugarData)
        }
    }

    fun deleteBloodSugarData(bloodSugarData: BloodSugarData) {
        viewModelScope.launch {
            repository.deleteBloodSugarData(bloodSugarData)
            _bloodSugarDelete.value = true
        }
    }

    /**
     * Same body as deleteBloodSugarData; each call starts its own coroutine, so the deletions in a
     * batch run independently.
     */
    internal fun localDelete(bloodSugarData: BloodSugarData) {
        viewModelScope.launch {
            repository.deleteBloodSugarData(bloodSugarData)
            _bloodSugarDelete.value = true
        }
    }

    internal val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>> = _userList

    fun getUserMembers() {
        viewModelScope.launch {
            repository.getUserDataByUserId(LoginHelper.userId).collect {
                // A null emission becomes an empty list, so observers never receive null.
                _userList.value = it ?: arrayListOf()
            }
        }
    }


    /**
     * Reports the result of distributionBloodSugarData: true on success, false on a server failure
     * or error.
     */
    internal val _distribution = MutableLiveData<Boolean>()
    val distribution: LiveData<Boolean> = _distribution


    fun distributionBloodSugarData(
        userId: String,
        memberId: String,
        bgs: List<BloodSugarData>,
    ) {
        val serviceBg = mutableListOf<BloodSugarData>()
        bgs.forEach {
            // A positive serviceId marks a record the server knows; only those need the remote
            // call.
            if (it.serviceId > 0) {
                serviceBg.add(it)
            }
        }
        if (serviceBg.isNotEmpty()) {
            // Records that were never uploaded are only reassigned locally
            viewModelScope.launch {
                bgs.filter { it !in serviceBg }.forEach {
                    repository.updateBloodSugarDataMemberId(userId, memberId, it.fileName)
                }
            }
            // Uses BaseViewModel's launch helper with an error callback. The local-only
            // reassignment above runs regardless of the server result. For example, with
            // serviceIds 0, 12 and 34, the first record is reassigned at once and [12, 34] is
            // sent; those two are updated locally only on Success.
            launch({
                val res = repository.distributionBloodSugarData(
                    userId,
                    memberId,
                    serviceBg.map { it.serviceId.toInt() })
                if (res is Response.Success) {
                    serviceBg.forEach {
                        repository.updateBloodSugarDataMemberId(userId, memberId, it.fileName)
                    }
                    _distribution.value = true
                } else {
                    _distribution.value = false
                }

            }, onError = {
                _distribution.value = false
            })
        } else {
            // If no record has a server id, all records are reassigned locally. An empty list
            // still reports true.
            viewModelScope.launch {
                bgs.forEach {
                    repository.updateBloodSugarDataMemberId(userId, memberId, it.fileName)
                }
                _distribution.value = true
            }
        }
    }

    fun deleteBloodSugarDatas(
        userId: String,
        bgs: List<BloodSugarData>,
    ) {
        val serviceBg = mutableListOf<BloodSugarData>()
        bgs.forEach {
            if (it.serviceId > 0) {
                serviceBg.add(it)
            }
        }

        if (serviceBg.isNotEmpty()) {
            // Records that were never uploaded are only deleted locally
            viewModelScope.launch {
                bgs.filter { it !in serviceBg }.forEach {
                    localDelete(it)
                }
            }
            // Local copies of server records are deleted only after the server confirms, so a
            // failure leaves them in place and emits false.
            launch({
                val res = repository.deleteBloodSugarDatas(
                    userId,
                    serviceBg.map { it.serviceId.toInt() })
                if (res is Response.Success) {
                    serviceBg.forEach {
                        localDelete(it)
                    }
                } else {
                    _bloodSugarDelete.value = false
                }
            }, onError = {
                _bloodSugarDelete.value = false
            })
        } else {
            // If no record has a server id, all records are deleted locally. An empty list deletes
            // nothing and emits nothing.
            viewModelScope.launch {
                bgs.forEach {
                    localDelete(it)
                }
            }
        }
    }

    fun updateStar(
        item: BloodSugarData,
        onChange: () -> Unit,
    ) {
        viewModelScope.launch {
            // Same aliasing as the remark update. onChange is passed unchanged to the top-level
            // updateStar.
            this@GlucoseHistoryViewModel.updateStarAction(item, onChange)
        }
    }
}
