/*
 * Keeps two live lists of the signed-in member's tasks, running and stopped, read from the local
 * database and refreshed from the server. Both collect methods subscribe to the same stored task
 * query and split it by isRunning, so any later write to the database updates both lists. Stop,
 * delete and fetch write their results into that database rather than into the lists, and show the
 * loading view while they work.
 */
package com.evvelor.jalrelia.health.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.SyncRes
import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import com.jalrelia.db.room.TaskData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MyTaskVieModel : BaseViewModel() {

    private val _taskRunningList = MutableLiveData<List<TaskData>>(arrayListOf())
    val taskRunningList: LiveData<List<TaskData>> = _taskRunningList
    private val _taskStopList = MutableLiveData<List<TaskData>>(arrayListOf())
    val taskStopList: LiveData<List<TaskData>> = _taskStopList

    /**
     * Page index sent to getMyAllTask; getTaskFromNet resets it to 0 and innerTaskList moves it
     * through the server's pages.
     */
    var page = 0

    private var runningListJob: Job? = null
    private var stopListJob: Job? = null
    private var getListJob: Job? = null


    /**
     * Stops the task on the server, then reloads its detail and stores it locally so the
     * collectors see the new state; memberId must parse as a Long.
     */
    fun stopTask(taskId: Int, userId: String, memberId: String) {
        launch({
            showLoadingView(true)
            val res = repository.stopTask(taskId)
            if (res is Response.Success) {
                val resTask = repository.getTaskDetail(userId, memberId.toLong(), taskId)
                if (resTask is Response.Success) {
                    resTask.data?.let {
                        repository.insertTaskData(it)
                    }
                }
            }
            showLoadingView(false)
        }, {
            showLoadingView(false)
        })
    }

    fun deleteTask(id: Int) {
        launch({
            showLoadingView(true)
            // The local copy is removed only after the server confirms the delete.
            val res = repository.deleteTaskRemote(id)
            if (res is Response.Success) {
                repository.deleteTaskData(id)
            }
            showLoadingView(false)
        }, {
            showLoadingView(false)
        })
    }

    fun collectRunningTask() {
        // Cancelling the previous collector keeps a single subscription, so repeated calls do not
        // set the list more than once per change.
        runningListJob?.cancel()
        runningListJob = viewModelScope.launch {
            // Only the first emitted master is used; if it is null, nothing is collected.
            val master = repository.getMaster(LoginHelper.userId).firstOrNull()
            master?.let {
                repository.queryTaskList(
                    master.userId, master.memberId.toString()
                ).collect { list ->
                    LogUtils.d("数据库更新了数据")
                    _taskRunningList.value = list.filter {
                        it.isRunning()
                    }
                }
            }
        }
    }

    fun collectStopTask() {
        stopListJob?.cancel()
        stopListJob = viewModelScope.launch {
            val master = repository.getMaster(LoginHelper.userId).firstOrNull()
            master?.let {
                repository.queryTaskList(
                    master.userId, master.memberId.toString()
                ).collect { list ->
                    LogUtils.d("collectStopTask 数据库更新了数据")
                    // Same query as collectRunningTask, filtered to the complement of its
                    // isRunning test.
                    _taskStopList.value = list.filter {
                        !it.isRunning()
                    }
                }
            }
        }
    }

    fun getTaskFromNet(runningType: Int, showLoading: Boolean = true) {
        // A new fetch cancels one still in progress, so two page walks never interleave on page or
        // on the stored data.
        getListJob?.cancel()
        getListJob = launch({

            if (showLoading) showLoadingView(true)
            page = 0
            val master = repository.getMaster(LoginHelper.userId).firstOrNull()
            master?.let { u ->
                innerTaskList(u, runningType,arrayListOf())
            }
        }, {
            showLoadingView(false)
        })
    }

    // Collects records page by page into temp, then replaces the locally stored tasks of this type
    private suspend fun innerTaskList(userData: UserData, runningType: Int, temp: ArrayList<TaskData>) {
        // Requests ten records of the current page for this member and running type; temp carries
        // the records gathered so far through each recursive call.
        val res = repository.getMyAllTask(
            page, 10, userData.userId, userData.memberId, runningType
        )
        // On failure the walk stops and the stored tasks stay as they were.
        if (res !is Response.Success) {
            showLoadingView(false)
            return
        }
        val taskData = res.data as SyncRes<TaskData>? ?: return
        if (!taskData.records.isNullOrEmpty()) {
            temp.addAll(taskData.records!!)
        }
        // The walk ends when the server reports page 1 or an empty page; the stored tasks of this
        // type (1 for running, otherwise stopped) are then replaced by everything gathered.
        if (taskData.current == 1 || taskData.records?.isEmpty() == true) {
            page = 0
            if(runningType == 1) repository.deleteRunningTaskData() else repository.deleteStopTaskData()
            repository.insertTaskData(temp)
            showLoadingView(false)
        } else {
            // Walks downward: if the first reply has current 3, the next requests use page 2 and
            // then page 1, and the reply with current 1 triggers the store.
            page = taskData.current - 1
            if(page > 0) innerTaskList(userData, runningType, temp)
        }

    }
}
