/*
 * Holds one task's detail for a screen and acts on it through the shared repository. A cached copy
 * is read locally while a fresh copy is fetched remotely. Any fetched detail is written to local
 * storage before it is published, so cache and screen match. Stopping a task fetches its detail
 * again once the stop succeeds. Deleting clears the local row only after the remote delete
 * succeeds, then signals through deleted.
 */
package com.evvelor.jalrelia.health.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.TaskData

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class TaskDetailViewModel : BaseViewModel() {

    private val _taskData = MutableLiveData<TaskData>()
    val taskData: LiveData<TaskData> = _taskData

    private val _deleted = MutableLiveData<Boolean>()
    val deleted: LiveData<Boolean> = _deleted

    /**
     * The cache read and the network refresh run as separate coroutines, so a cached task can
     * appear before the network answers. A failed response or no master user leaves the current
     * value untouched.
     */
    fun getTaskDetail(taskId: Int) {
        viewModelScope.launch {
            repository.queryTaskData(taskId)?.let {
                _taskData.value = it
            }
        }
        launch(block = {
            showLoadingView(true)
            repository.getMaster(LoginHelper.userId).firstOrNull()?.let { user ->
                when (val response = repository.getTaskDetail(user.userId, user.memberId, taskId)) {
                    is Response.Success -> {
                        // A success with null data is ignored rather than clearing the shown task.
                        response.data?.let {
                            repository.insertTaskData(it)
                            _taskData.value = it
                        }
                    }

                    else -> {}
                }
            }
            showLoadingView(false)
        }, onError = {
            showLoadingView(false)
        })
    }

    fun stopTask(taskId: Int, userId: String, memberId: String) {
        launch(block = {
            showLoadingView(true)
            when (repository.stopTask(taskId)) {
                is Response.Success -> {
                    // memberId must be numeric; toLong throws NumberFormatException otherwise.
                    when (val response = repository.getTaskDetail(userId, memberId.toLong(), taskId)) {
                        is Response.Success -> {
                            response.data?.let {
                                repository.insertTaskData(it)
                                _taskData.value = it
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
            showLoadingView(false)
        }, onError = {
            showLoadingView(false)
        })
    }

    fun deleteTask(id: Int) {
        launch(block = {
            showLoadingView(true)
            when (repository.deleteTaskRemote(id)) {
                is Response.Success -> {
                    repository.deleteTaskData(id)
                    // deleted is only ever set to true; a failed delete leaves it unchanged.
                    _deleted.value = true
                }

                else -> {}
            }
            showLoadingView(false)
        }, onError = {
            showLoadingView(false)
        })
    }
}
