/*
 * Looks up the current user's master record, then fetches its task types and publishes a non-empty
 * list through taskList, with a loading view shown meanwhile.
 */
package com.evvelor.jalrelia.health.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvelor.baselib.data.health.TaskType
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.common.util.kt.Response
import kotlinx.coroutines.flow.firstOrNull

class AddTaskListViewModel : BaseViewModel() {

    private val _taskList = MutableLiveData<List<TaskType>>()
    val taskList: LiveData<List<TaskType>> = _taskList

    fun getAddTaskList() {
        launch({
            showLoadingView(true)

            // The first emitted master supplies the user and member ids; without one, loading is
            // hidden and nothing is posted.
            val master = repository.getMaster(LoginHelper.userId).firstOrNull()

            if (master == null) {
                showLoadingView(false)
                return@launch
            }

            when (val result = repository.getAllTaskType(master.userId, master.memberId)) {
                is Response.Success -> {
                    // Null, empty or failed results post nothing, so observers keep the previous
                    // list.
                    result.data?.let { if (it.isNotEmpty()) _taskList.postValue(it) }
                }

                else -> {}
            }

            showLoadingView(false)
        }, {
            showLoadingView(false)
        })
    }
}
