/*
 * Creates or updates a task for the current user's master record, then refetches that task's
 * detail and stores it locally before posting a true or false outcome to createResult or
 * updateResult. Both methods follow the same path: show loading, take the master from the first
 * flow emission, call the repository, and hide loading on each exit. When the server rejects the
 * call with CODE_917 and a membership popup is available, the user is sent to the
 * invite-membership screen and requestBuried is called.
 */
package com.evvelor.jalrelia.health.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.ResCode
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.common.util.kt.Response
import com.evvelor.jalrelia.utils.AppNavigateUtil
import kotlinx.coroutines.flow.firstOrNull

class EditTaskViewModel : BaseViewModel() {

    private val _createResult = MutableLiveData<Boolean>()
    val createResult: LiveData<Boolean> = _createResult

    private val _updateResult = MutableLiveData<Boolean>()
    val updateResult: LiveData<Boolean> = _updateResult

    fun createTask(
        appShareVM: AppShareViewModel,
        activity: Activity,
        taskType: Int,
        weeks: String,
        timeString: Array<String>,
        encourage: String,
        timeOffset: Int
    ) {
        launch({
            showLoadingView(true)

            // Without a master no request is made and neither LiveData is posted, so observers see
            // no outcome.
            val master = repository.getMaster(LoginHelper.userId).firstOrNull()

            if (master == null) {
                showLoadingView(false)
                return@launch
            }

            when (val result =
                repository.createTask(
                    master.userId,
                    master.memberId,
                    taskType,
                    weeks,
                    timeString,
                    encourage,
                    timeOffset
                )
            ) {
                is Response.Success -> {
                    // The create response's data is read as the new task's id, which the detail
                    // lookup below needs.
                    val taskId = result.data as Int
                    // A failed detail lookup only skips the local insert; the create is still
                    // reported as successful.
                    when (val detail =
                        repository.getTaskDetail(master.userId, master.memberId, taskId)) {
                        is Response.Success -> {
                            detail.data?.let { repository.insertTaskData(it) }
                        }

                        else -> {}
                    }
                    _createResult.postValue(true)
                }

                else -> {
                    _createResult.postValue(false)

                    // Only an Error carrying CODE_917 leads here, and only when
                    // MembershipServiceUtil holds a popup, whose jumpUrl is used as the navigation
                    // target.
                    if (result is Response.Error && result.code == ResCode.CODE_917.value) {
                        MembershipServiceUtil.membershipPopup?.let {
                            AppNavigateUtil.navigateInviteMembershipActivity(
                                activity,
                                it.jumpUrl
                            )
                            // Create passes codes 20 and 23 to requestBuried, while updateTask
                            // passes only 20.
                            requestBuried(appShareVM, intArrayOf(20, 23))
                        }
                    }
                }
            }

            showLoadingView(false)
        }, {
            showLoadingView(false)
        })
    }

    fun updateTask(
        appShareVM: AppShareViewModel,
        activity: Activity,
        taskId: Int,
        taskType: Int,
        weeks: String,
        timeString: Array<String>,
        encourage: String,
        timeOffset: Int
    ) {
        launch({
            showLoadingView(true)
            val master = repository.getMaster(LoginHelper.userId).firstOrNull()

            if (master == null) {
                showLoadingView(false)
                return@launch
            }

            // Unlike createTask, the existing taskId is passed first, and the same id is reused
            // for the detail refetch.
            when (val update = repository.updateTask(
                taskId,
                master.userId,
                master.memberId,
                taskType,
                weeks,
                timeString,
                encourage,
                timeOffset
            )) {
                is Response.Success -> {
                    when (val detail =
                        repository.getTaskDetail(master.userId, master.memberId, taskId)) {
                        is Response.Success -> {
                            detail.data?.let { repository.insertTaskData(it) }
                        }

                        else -> {}
                    }
                    // As with create, success is posted even if the refreshed detail could not be
                    // fetched.
                    _updateResult.postValue(true)
                }

                else -> {
                    // Any non-success response posts false before the membership check, so
                    // observers learn of the failure whether or not navigation follows.
                    _updateResult.postValue(false)

                    if (update is Response.Error && update.code == ResCode.CODE_917.value) {
                        MembershipServiceUtil.membershipPopup?.let {
                            AppNavigateUtil.navigateInviteMembershipActivity(
                                activity,
                                it.jumpUrl
                            )
                            requestBuried(appShareVM, intArrayOf(20))
                        }
                    }
                }
            }
            showLoadingView(false)
        }, {
            showLoadingView(false)
        })
    }
}
