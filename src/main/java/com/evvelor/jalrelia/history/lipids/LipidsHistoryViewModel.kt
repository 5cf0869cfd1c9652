package com.evvelor.jalrelia.history.lipids

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.BloodLipidsData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.evvelor.jalrelia.history.lipids.updateLipidsRemark as updateLipidsRemarkAction

class LipidsHistoryViewModel : BaseViewModel() {

    // Mutable live data for the blood lipids related data and flags
    internal val _bloodLipidsData = MutableLiveData<List<BloodLipidsData>>()
    internal val _bloodLipidsDataLast = MutableLiveData<List<BloodLipidsData>>()
    internal val _bloodLipidsAllData = MutableLiveData<List<BloodLipidsData>>()
    internal val _bloodLipidsDelete = MutableLiveData<Boolean>()
    internal val _remark = MutableLiveData<Boolean>()
    internal val _onlyPc300Data = MutableLiveData<Boolean>()
    internal val _userList = MutableLiveData<List<UserData>>()
    internal val _distribution = MutableLiveData<Boolean>()

    // Live data accessors for observing in the UI
    val mBloodLipidsData: LiveData<List<BloodLipidsData>> get() = _bloodLipidsData
    val mLastBloodLipidsData: LiveData<List<BloodLipidsData>> get() = _bloodLipidsDataLast
    val mBloodLipidsAllData: LiveData<List<BloodLipidsData>> get() = _bloodLipidsAllData
    val mBloodLipidsDelete: LiveData<Boolean> get() = _bloodLipidsDelete
    val mRemark: LiveData<Boolean> get() = _remark
    val onlyPc300Data: LiveData<Boolean> get() = _onlyPc300Data

    // One collector per query: each call cancels the previous one, so only the latest member or
    // range writes to its LiveData.
    private var onlyPc300DataJob: Job? = null
    private var bloodLipidsDataJob: Job? = null
    private var bloodLipidsDataLastJob: Job? = null
    private var bloodLipidsAllDataJob: Job? = null


    fun onlyPc300Data(userId: String, memberId:String) {
        onlyPc300DataJob?.cancel()
        onlyPc300DataJob = viewModelScope.launch {
            launch {
                observeOnlyPc300Data(userId, memberId)
            }
        }
    }

    fun getBloodLipidsData(userId: String, memberId:String, start: Long, end: Long) {
        bloodLipidsDataJob?.cancel()
        bloodLipidsDataJob = viewModelScope.launch {
            launch {
                repository.getBloodLipidsData(userId, memberId, start, end).collect {
                    _bloodLipidsData.value = it
                }
            }
        }
    }

    /**
     * Retrieves the most recent BloodLipidsData from the repository.
     * This method collects the latest data and sets it to _bloodLipidsDataLast.
     *
     * @param userId The ID of the user.
     * @param memberId The ID of the member.
     */
    fun getLastBloodLipidsData(userId: String, memberId:String) {
        bloodLipidsDataLastJob?.cancel()
        bloodLipidsDataLastJob = viewModelScope.launch {
            // With collectLatest, a new emission cancels handling of the previous one, so only the
            // newest list is kept.
            repository.getLastBloodLipidsData(userId, memberId).collectLatest {
                _bloodLipidsDataLast.value = it
            }
        }
    }

    /**
     * Retrieves BloodLipidsData for a specific measure time using Flow.
     *
     * @param userId The ID of the user.
     * @param measureTime The measure time of the data.
     * @return Flow<BloodLipidsData?> A Flow emitting the retrieved BloodLipidsData, or null when no record matches.
     */
    fun getBloodLipidsData(userId: String, measureTime: Long): Flow<BloodLipidsData?> {
        // The Flow is returned uncollected, so the caller owns its collection and lifetime.
        return repository.getBloodLipidsDataByMeasureTime(userId, measureTime)
    }

    /**
     * Updates the read status of the given BloodLipidsData.
     *
     * @param data The BloodLipidsData to update.
     */
    fun updateRead(data: BloodLipidsData) {
        // Rows already marked read skip the coroutine and the database write entirely.
        if (data.isRead) return
        viewModelScope.launch {
            // This mutates the caller's object as well as the stored row, so the UI copy shows it
            // as read.
            data.isRead = true
            repository.insertBloodLipidsData(listOf(data))
        }
    }

    /**
     * Retrieves all BloodLipidsData for a given user and member and sets it to _bloodLipidsAllData.
     *
     * @param userId The ID of the user.
     * @param memberId The ID of the member.
     */
    fun getAllBloodLipidsData(userId: String, memberId: String) {
        bloodLipidsAllDataJob?.cancel()
        bloodLipidsAllDataJob = viewModelScope.launch {
            repository.getAllBloodLipidsData(userId, memberId).collect {
                _bloodLipidsAllData.value = it
            }
        }
    }

    /**
     * Updates the remark of a given BloodLipidsData.
     *
     * @param bloodLipidsData The BloodLipidsData whose remark needs to be updated.
     */
    fun updateLipidsRemark(bloodLipidsData: BloodLipidsData) {
        viewModelScope.launch {
            this@LipidsHistoryViewModel.updateLipidsRemarkAction(bloodLipidsData)
        }
    }

    /**
     * Deletes a blood lipids data entry.
     *
     * @param bloodLipidsData BloodLipidsData to be deleted.
     */
    fun deleteBloodLipidsData(bloodLipidsData: BloodLipidsData) {
        viewModelScope.launch {
            localDelete(bloodLipidsData)
        }
    }

    /**
     * Deletes a blood lipid data entry from the local database.
     *
     * @param bloodLipidsData BloodLipidsData object to be deleted locally.
     */
    internal fun localDelete(bloodLipidsData: BloodLipidsData) {
        // Each call starts its own coroutine and returns before the delete finishes. Every deleted
        // row posts true separately, so deleting 3 rows posts true 3 times.
        viewModelScope.launch {
            repository.deleteBloodLipidsData(bloodLipidsData)
            _bloodLipidsDelete.value = true
        }
    }

    // Getter for a live data object
    val userList: LiveData<List<UserData>> get() = _userList

    /**
     * Retrieves user members from the repository and updates the live data.
     * This method collects the user data based on the logged-in user's ID.
     */
    fun getUserMembers() {
        viewModelScope.launch {
            // The logged-in user id is read when this is called, not when the ViewModel is
            // created.
            repository.getUserDataByUserId(LoginHelper.userId).collect {
                _userList.value = it
            }
        }
    }

    // Getter for a live data object
    val distribution: LiveData<Boolean> get() = _distribution

    /**
     * Distributes blood lipid data by updating its member ID.
     *
     * @param userId The ID of the user.
     * @param memberId The ID of the new member.
     * @param bls A list of Blood Lipids Data to be distributed.
     */
    fun distributionBloodLipidsData(
        userId: String,
        memberId: String,
        bls: List<BloodLipidsData>
    ) {
        // Filter the list to include only those items with a serviceId greater than 0
        val list = mutableListOf<BloodLipidsData>()
        // Items with serviceId above zero have a server record. The rest exist only locally and
        // never go to the server call.
        bls.forEach {
            if (it.serviceId > 0) {
                list.add(it)
            }
        }
        // Check if the list is empty and proceed accordingly
        if (list.isNotEmpty()) {
            // Items not yet on the server only get their member ID updated locally
            viewModelScope.launch {
                // These local-only items are reassigned at once and don't wait for the server
                // result.
                bls.filter { it !in list }.forEach {
                    repository.updateBloodLipidsDataMemberId(userId, memberId, it.fileName)
                }
            }
            // Use coroutine to handle the asynchronous operation
            launch({
                // Create a list of integers representing the service ids
                val ll = mutableListOf<Int>()
                list.forEach {
                    // The server request takes ids as Int, so each serviceId is converted with
                    // toInt.
                    ll.add(it.serviceId.toInt())
                }
                // Server-backed rows get their member ID changed locally only after the server
                // returns Response.Success. Any other result leaves them untouched and posts
                // false.
                val result = repository.distributionBloodLipidsData(userId, memberId, ll)
                // Handle the result of the operation
                if (result is Response.Success) {
                    // If the operation was successful, update the data in the local database
                    list.forEach {
                        repository.updateBloodLipidsDataMemberId(userId, memberId, it.fileName)
                    }
                    _distribution.value = true
                } else {
                    _distribution.value = false
                }
            }, {
                // _distribution also becomes false from this second block passed to launch.
                _distribution.value = false
            })
        } else {
            // If the list is empty, update the member ID for all items
            viewModelScope.launch {
                // No item has a server record, so the reassignment is local only and always ends
                // by posting true.
                bls.forEach {
                    repository.updateBloodLipidsDataMemberId(userId, memberId, it.fileName)
                }
                _distribution.value = true
            }
        }
    }


    /**
     * Deletes multiple BloodLipidsData items from the server and local database.
     *
     * @param userId The ID of the user.
     * @param bls List of BloodLipidsData to be deleted.
     */
    fun deleteBloodLipidsDatas(userId: String, bls: List<BloodLipidsData>) {

        val list = mutableListOf<BloodLipidsData>()
        bls.forEach {
            if (it.serviceId > 0) {
                list.add(it)
            }
        }
        if (list.isNotEmpty()) {
            // Items not yet on the server are only deleted locally
            viewModelScope.launch {
                // Local-only rows are deleted at once, without waiting on the server request.
                bls.filter { it !in list }.forEach {
                    localDelete(it)
                }
            }

            launch({
                val idList = mutableListOf<Int>()
                list.forEach {
                    idList.add(it.serviceId.toInt())
                }
                // Server-backed rows are removed locally only after the server returns
                // Response.Success.
                val result = repository.deleteBloodLipidsDatas(userId, idList)
                if (result is Response.Success) {
                    list.forEach {
                        localDelete(it)
                    }
                } else {
                    _bloodLipidsDelete.value = false
                }
            }, {
                // False is posted from this second block passed to launch, and also for a
                // non-success result.
                _bloodLipidsDelete.value = false
            })

        } else {
            viewModelScope.launch {
                bls.forEach {
                    localDelete(it)
                }
            }
        }
    }

    /**
     * Updates the "star" status of a given BloodLipidsData item.
     *
     * @param item The BloodLipidsData item to update.
     * @param onChange A callback function to execute after the update.
     */
    fun updateStar(item: BloodLipidsData, onChange: () -> Unit) {
        viewModelScope.launch {
            updateStarBlock(item, onChange)
        }
    }
}
