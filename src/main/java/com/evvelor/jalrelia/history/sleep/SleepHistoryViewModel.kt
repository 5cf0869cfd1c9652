/*
 * Holds the state for a sleep-history screen: it reads sleep records, counts, users and tags from
 * repository flows into LiveData, and writes edits back. Each query launches in viewModelScope and
 * copies every emitted value into a MutableLiveData, which is exposed as read-only LiveData. Three
 * of the queries keep their Job, so a new call replaces the old collection. Records that were
 * uploaded (serviceId > 0) are changed on the server first, and the local database follows only
 * after a Response.Success. Other records change locally straight away, and the outcome is
 * reported through Boolean LiveData flags.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.evvelor.jalrelia.history.BaseHistoryViewModel
import com.jalrelia.db.room.SleepData
import com.jalrelia.db.room.SleepTag
import com.jalrelia.db.room.UserData
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SleepHistoryViewModel(model: Int) : BaseHistoryViewModel(model) {

    /**
     * The writable holders are internal so code in this module can post to them, while screens
     * observe the read-only LiveData views below.
     */
    internal val _sleepDataSize = MutableLiveData<Int>()
    internal val _sleepData = MutableLiveData<List<SleepData>>()
    internal val _sleepDataLast = MutableLiveData<List<SleepData>>()
    val mSleepDataSize: LiveData<Int> = _sleepDataSize
    val mSleepData: LiveData<List<SleepData>> = _sleepData
    val mLastSleepData: LiveData<List<SleepData>> = _sleepDataLast

    fun getSleepDataSize(userId: String) {
        viewModelScope.launch {
            repository.getSleepDataSize(userId).collectLatest {
                _sleepDataSize.value = it
            }
        }
    }

    /**
     * Each of these jobs keeps the collector from the previous call, so it can be cancelled before
     * a new query starts.
     */
    private var sleepDataJob: Job? = null
    private var lastSleepDataJob: Job? = null

    fun getSleepData(
        userId: String,
        memberId: String,
        start: Long,
        end: Long
    ) {
        // Cancelling first stops an older date range from writing into _sleepData after a newer
        // range has been asked for.
        sleepDataJob?.cancel()
        sleepDataJob = viewModelScope.launch {
            repository.getSleepData(userId, memberId, start, end)
                .collectLatest {
                    _sleepData.value = it
                }
        }
    }

    fun getLastSleepData(
        context: Context?,
        userId: String,
        memberId: String,
    ) {
        lastSleepDataJob?.cancel()
        lastSleepDataJob = viewModelScope.launch {
            repository.getLastSleepData(userId, memberId)
                .collectLatest {
                    _sleepDataLast.value = it
                }
        }
    }

    /**
     * Returns the flow directly instead of posting it to LiveData, so the caller decides how long
     * to collect it.
     */
    fun getSleepData(userId: String, startSleep: Long): Flow<SleepData> =
        repository.getSleepDataByStartSleep(userId, startSleep)

    fun updateRead(data: SleepData) {
        // Already-read records are skipped, so no database write happens for them.
        if (data.isRead) {
            return
        }
        viewModelScope.launch {
            // The passed object is changed in place before it is written, so the caller's copy
            // also shows it as read.
            data.isRead = true
            repository.insertSleepData(listOf(data))
        }
    }

    internal val _sleepAllData = MutableLiveData<List<SleepData>>()
    val mSleepAllData: LiveData<List<SleepData>> = _sleepAllData
    private var allSleepDataJob: Job? = null

    fun getAllSleepData(
        userId: String,
        memberId: String,
    ) {
        allSleepDataJob?.cancel()
        allSleepDataJob = viewModelScope.launch {
            repository.getAllSleepData(userId, listOf(memberId))
                .collect {
                    _sleepAllData.value = it
                }
        }
    }

    internal val _sleepDelete = MutableLiveData<Boolean>()
    val mSleepDelete: LiveData<Boolean> = _sleepDelete

    internal val _remark = MutableLiveData<Boolean>()
    val mRemark: LiveData<Boolean> = _remark

    fun updateSleepRemark(sleepData: SleepData) {
        viewModelScope.launch {
            saveSleepRemark(sleepData)
        }
    }

    internal val _file = MutableLiveData<File>()
    val mFile: LiveData<File> = _file

    fun downloadFile(url: String, file: File) {
        viewModelScope.launch {
            DownloadFileLambda(url, file, this@SleepHistoryViewModel)()
        }
    }

    internal fun localDelete(sleepData: SleepData) {
        viewModelScope.launch {
            repository.deleteSleepData(sleepData)
            _sleepDelete.value = true
        }
    }

    internal val _userList = MutableLiveData<List<UserData>>()
    val userList: LiveData<List<UserData>> = _userList

    /**
     * Looks up the members of the logged-in user from LoginHelper.userId, not from a parameter.
     */
    fun getUserMember() {
        viewModelScope.launch {
            repository.getUserDataByUserId(LoginHelper.userId)
                .collect {
                    _userList.value = it
                }
        }
    }

    internal val _sleepAllTag = MutableLiveData<List<SleepTag>>()
    val mSleepAllTag: LiveData<List<SleepTag>> = _sleepAllTag

    fun getAllSleepTag() {
        viewModelScope.launch {
            repository.getAllSleepTag().collect {
                _sleepAllTag.value = it
            }
        }
    }

    /**
     * Example: serviceIds 0, 5 and 7 give filteredData [5, 7]. The record with 0 is deleted
     * locally at once, and ids [5, 7] are sent to the server. Those two are removed locally only
     * on Response.Success.
     */
    fun deleteSleepDatas(userId: String, sleeps: List<SleepData>) {
        // only records that were uploaded (serviceId > 0) have to be deleted on the server
        val filteredData = sleeps.filter { it.serviceId > 0 }
        if (filteredData.isNotEmpty()) {
            viewModelScope.launch {
                // Records that were never uploaded have no server copy, so they are dropped
                // locally without waiting for the request.
                sleeps.filter { it !in filteredData }.forEach {
                    // localDelete starts its own coroutine and posts true for each record.
                    // Observers can therefore see several true values, and a false from a server
                    // failure can arrive after them.
                    localDelete(it)
                }
            }
            launch({
                val response = repository.deleteSleepDatas(userId, filteredData.map { it.serviceId.toInt() })
                if (response is Response.Success) {
                    filteredData.forEach {
                        localDelete(it)
                    }
                } else {
                    _sleepDelete.value = false
                }
            }, {
                _sleepDelete.value = false
            })
        } else {
            viewModelScope.launch {
                sleeps.forEach {
                    localDelete(it)
                }
            }
        }
    }

    private val _sleepTagUpdate = MutableLiveData<Boolean>()
    val mSleepTagUpdate: LiveData<Boolean> = _sleepTagUpdate

    fun updateSleepTags(sleep: SleepData) {
        // An uploaded record is saved locally only after the server accepts the new tags, so the
        // two stores stay alike. A record without a serviceId is saved directly.
        if (sleep.serviceId > 0) {
            launch({
                val response = repository.updateSleepTags(sleep.serviceId.toInt(), sleep.sleepTags)
                if (response is Response.Success) {
                    repository.insertSleepData(listOf(sleep))
                    _sleepTagUpdate.value = true
                } else {
                    _sleepTagUpdate.value = false
                }
            }, {
                _sleepTagUpdate.value = false
            })
        } else {
            viewModelScope.launch {
                repository.insertSleepData(listOf(sleep))
                _sleepTagUpdate.value = true
            }
        }
    }

    private val _sleepTagDelete = MutableLiveData<Boolean>()
    val mSleepTagDelete: LiveData<Boolean> = _sleepTagDelete

    fun deleteSleepTags(userId: String, tags: List<SleepTag>) {
        val tagS = tags.map { it.tag }
        // With a non-empty userId the server deletes the tags first. With an empty userId only the
        // local data is changed.
        if (userId.isNotEmpty()) {
            launch({
                val response = repository.deleteSleepTags(tagS)
                if (response is Response.Success) {
                    localDeleteSleepTag(userId, tagS)
                } else {
                    _sleepTagDelete.value = false
                }
            }, {
                _sleepTagDelete.value = false
            })
        } else {
            viewModelScope.launch {
                localDeleteSleepTag(userId, tagS)
            }
        }
    }

    private suspend fun localDeleteSleepTag(userId: String, tagS: List<String>) {
        // A single buffer is reused for every record. It is cleared at the start of each pass, and
        // toList() below stores a separate copy, so later clears do not change the saved tags.
        var sleepTag = mutableListOf<SleepTag>()
        val sleeps = mutableListOf<SleepData>()
        val sleepData = repository.getSleepDataTags(userId)
        sleepData.forEach { sleep ->
            sleepTag.clear()
            sleepTag.addAll(sleep.sleepTags)
            // Example: tags [a, b, c] with tagS [b] leave [a, c]. The sizes 3 and 2 differ, so
            // this record is queued for rewriting, while records that are not affected are left
            // out.
            val needToDelete = sleep.sleepTags.filter { tagS.contains(it.tag) }
            needToDelete.forEach {
                sleepTag.remove(it)
            }
            if (sleep.sleepTags.size != sleepTag.size) {
                sleep.sleepTags = sleepTag.toList()
                sleeps.add(sleep)
            }
        }
        // Records are rewritten before the tag definitions are removed, and success is posted only
        // after both steps.
        repository.insertSleepData(sleeps)
        repository.deleteSleepTag(tagS)
        _sleepTagDelete.value = true
    }

    fun addSleepTags(tags: List<SleepTag>) {
        viewModelScope.launch {
            // No LiveData reports the outcome of adding tags.
            repository.addSleepTag(tags)
        }
    }

    fun submitSleepFeedback(userId: Int, selection: Int, suggestion: String) {
        // The response is thrown away and the second block is empty, so the caller is never told
        // whether the feedback was sent.
        launch({
            repository.submitSleepFeedback(userId, selection, suggestion)
        }, {
        })
    }

    fun updateStar(item: SleepData, onChange: () -> Unit) {
        // Saving happens in the base class's saveSleepStar, which is given the onChange callback.
        viewModelScope.launch {
            saveSleepStar(item, onChange)
        }
    }
}
