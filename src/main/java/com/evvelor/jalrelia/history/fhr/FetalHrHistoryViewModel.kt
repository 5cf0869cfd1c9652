/*
 * Holds the fetal heart rate history screen's state: query methods start coroutines that collect
 * repository flows into internal MutableLiveData, which the screen observes through read-only
 * LiveData getters. The range, latest and all-records queries each keep a Job so that a new query
 * cancels the one before it. Delete and member-reassignment methods split records by serviceId:
 * records above zero go to the server first, and the rest change only in the local database. Each
 * of these methods then posts a single Boolean result for the screen to observe.
 */
package com.evvelor.jalrelia.history.fhr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BabyToneData
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.evvelor.jalrelia.history.fhr.localDelete as localDeleteAction
import com.evvelor.jalrelia.history.fhr.updateFetalHrRemark as updateFetalHrRemarkAction
import com.evvelor.jalrelia.history.fhr.updateStar as updateStarAction

class FetalHrHistoryViewModel : BaseViewModel() {

    /**
     * These fields are internal rather than private, so any code in the same module can post to
     * them, not only this class.
     */
    internal val _fetalHrData = MutableLiveData<List<BabyToneData>>()
    internal val _fetalHrDataLast = MutableLiveData<List<BabyToneData>>()
    internal val _fetalHrAllData = MutableLiveData<List<BabyToneData>>()
    internal val _fetalHrDelete = MutableLiveData<Boolean>()
    internal val _remark = MutableLiveData<Boolean>()
    internal val _file = MutableLiveData<File>()
    internal val _userList = MutableLiveData<List<UserData>>()
    internal val _distribution = MutableLiveData<Boolean>()
    /**
     * Each of these three jobs holds the current collector for one query; when the matching getter
     * is called again, it cancels this job before starting a new one.
     */
    private var babyToneDataJob: Job? = null
    private var lastBabyToneDataJob: Job? = null
    private var allBabyToneDataJob: Job? = null

    val mFetalHrData: LiveData<List<BabyToneData>> get() = _fetalHrData
    val mLastFetalHrData: LiveData<List<BabyToneData>> get() = _fetalHrDataLast
    val mFetalHrAllData: LiveData<List<BabyToneData>> get() = _fetalHrAllData
    val mFetalHrDelete: LiveData<Boolean> get() = _fetalHrDelete
    val mRemark: LiveData<Boolean> get() = _remark

    fun getAllBabyToneData(userId: String, memberId: String) {
        // Each call cancels the previous collector, so only the latest member feeds the LiveData.
        allBabyToneDataJob?.cancel()
        allBabyToneDataJob = viewModelScope.launch {
            repository.getAllBabyToneData(userId, memberId).collect {
                _fetalHrAllData.value = it
            }
        }
    }

    /**
     * The flow is returned without being collected, so the caller chooses the scope and the
     * lifetime of the collection.
     */
    fun getBabyToneData(userId: String, measureTime: Long): Flow<BabyToneData?> {
        return repository.getBabyToneDataByMeasureTime(userId, measureTime)
    }

    fun updateRead(data: BabyToneData) {
        // If the record is already marked as read, nothing is launched, so repeated calls on an
        // opened record do not write again.
        if (data.isRead) return
        viewModelScope.launch {
            // The flag is set on the caller's own object before markRead runs, so the list item
            // shows as read even while the write is still pending.
            data.isRead = true
            markRead(data)
        }
    }

    fun getBabyToneData(userId: String, memberId: String, start: Long, end: Long) {
        babyToneDataJob?.cancel()
        // The collector runs in a child coroutine of the stored job, so cancelling babyToneDataJob
        // stops the inner collection as well.
        babyToneDataJob = viewModelScope.launch {
            launch {
                repository.getBabyToneData(userId, memberId, start, end).collect {
                    _fetalHrData.value = it
                }
            }
        }
    }

    fun getLastBabyToneData(userId: String, memberId: String) {
        lastBabyToneDataJob?.cancel()
        lastBabyToneDataJob = viewModelScope.launch {
            // Each emission is a plain assignment, so collectLatest has no slow block to cut
            // short; the newest list always ends up in the LiveData.
            repository.getLastBabyToneData(userId, memberId).collectLatest {
                _fetalHrDataLast.value = it
            }
        }
    }

    fun updateFetalHrRemark(babyToneData: BabyToneData) {
        updateFetalHrRemarkAction(babyToneData)
    }

    internal fun updateFetalHr(babyToneData: BabyToneData) {
        viewModelScope.launch {
            // The single record is wrapped in a one-element list, and _remark becomes true only
            // after the insert call returns.
            repository.insertBabyToneData(listOf(babyToneData))
            _remark.value = true
        }
    }

    val mFile: LiveData<File> get() = _file

    fun downloadFile(url: String, file: File) {
        viewModelScope.launch {
            // The action object is built with this ViewModel and then called at once as a function
            // inside the coroutine.
            DownloadFileAction(url, file, this@FetalHrHistoryViewModel)()
        }
    }

    fun deleteBabyToneData(babyToneData: BabyToneData) {
        viewModelScope.launch {
            // A serviceId above zero marks a record the server knows about, so the server delete
            // must succeed before the local copy is removed. For example, a serviceId of 0 skips
            // the server and posts true.
            if (babyToneData.serviceId > 0) {
                val res = repository.deleteFetalHeartData(babyToneData.serviceId)
                if (res is Response.Success) {
                    // localDelete launches its own coroutine and returns at once, so the true
                    // result is posted without waiting for the local removal to finish.
                    localDelete(babyToneData)
                    _fetalHrDelete.value = true
                } else {
                    _fetalHrDelete.value = false
                }
            } else {
                localDelete(babyToneData)
                _fetalHrDelete.value = true
            }
        }
    }

    internal fun localDelete(babyToneData: BabyToneData) {
        viewModelScope.launch {
            this@FetalHrHistoryViewModel.localDeleteAction(babyToneData)
        }
    }

    val userList: LiveData<List<UserData>> get() = _userList

    fun getUserMembers() {
        viewModelScope.launch {
            // LoginHelper.userId is read once, when this method is called, and that value is used
            // to query the member list.
            repository.getUserDataByUserId(LoginHelper.userId).collect {
                _userList.value = it
            }
        }
    }

    val distribution: LiveData<Boolean> get() = _distribution

    fun distributionFetalHeart(
        userId: String, memberId: String, bts: List<BabyToneData>
    ) {
        // The list is split by serviceId. For serviceIds [0, 5, 12], localData holds the records
        // with 5 and 12, and the record with 0 is reassigned locally right away.
        val localData = bts.filter { baby -> baby.serviceId > 0L }
        if (localData.isNotEmpty()) {
            // records that were never uploaded are only reassigned locally
            viewModelScope.launch {
                bts.filter { it !in localData }.forEach {
                    repository.updateBabyToneDataMemberId(userId, memberId, it.fileName)
                }
            }
            launch({
                // The server takes Int ids, so each Long serviceId is converted with toInt before
                // the call.
                val ids = localData.map { it.serviceId.toInt() }
                val res = repository.distributionFetalHeart(userId, memberId, ids)
                if (res is Response.Success) {
                    localData.forEach {
                        // The local member change is made only after the server accepts the whole
                        // batch, so a failed call leaves all uploaded records with their old
                        // member.
                        repository.updateBabyToneDataMemberId(userId, memberId, it.fileName)
                    }
                    _distribution.value = true
                } else {
                    _distribution.value = false
                }
            }, {
                // An error here also posts the distribution result as false.
                _distribution.value = false
            })
        } else {
            // When no record has a serviceId above zero, including an empty list, no server call
            // is made and true is posted after the local updates.
            viewModelScope.launch {
                bts.forEach {
                    repository.updateBabyToneDataMemberId(userId, memberId, it.fileName)
                }
                _distribution.value = true
            }
        }
    }

    fun deleteBabyToneDatas(userId: String, bts: List<BabyToneData>) {
        val localData = bts.filter { baby -> baby.serviceId > 0L }
        if (localData.isNotEmpty()) {
            // records that were never uploaded are only deleted locally
            viewModelScope.launch {
                bts.filter { it !in localData }.forEach {
                    localDelete(it)
                }
            }
            // This mirrors distributionFetalHeart: one server call deletes every uploaded record,
            // and the local copies are removed only after it returns Success.
            launch({
                val ids = localData.map { it.serviceId.toInt() }
                val res = repository.deleteFetalHearts(userId, ids)
                if (res is Response.Success) {
                    localData.forEach {
                        localDelete(it)
                    }
                    _fetalHrDelete.value = true
                } else {
                    _fetalHrDelete.value = false
                }
            }, {
                _fetalHrDelete.value = false
            })
        } else {
            // An empty list reaches this branch too, so it posts true without deleting anything.
            viewModelScope.launch {
                bts.forEach {
                    localDelete(it)
                }
                _fetalHrDelete.value = true
            }
        }
    }

    fun updateStar(item: BabyToneData, onChange: () -> Unit) {
        viewModelScope.launch {
            // The action runs inside viewModelScope so it can suspend, and onChange is passed to
            // it unchanged.
            this@FetalHrHistoryViewModel.updateStarAction(item, onChange)
        }
    }
}
