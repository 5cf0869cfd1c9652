package com.evvelor.jalrelia.health.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.SingleLiveData
import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.data.health.InviteRecord
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.net.ResCode
import com.evvelor.baselib.repository.NodeRepository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.putLong
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.Response
import kotlinx.coroutines.async
import org.koin.core.component.inject

class CareGroupViewModel : BaseViewModel() {
    private val _invitedUser = MutableLiveData<List<CareGroupFollowed>>()
    val invitedUser: LiveData<List<CareGroupFollowed>> = _invitedUser

    private val _invitedRecord = MutableLiveData<List<InviteRecord>>()
    val invitedRecord: LiveData<List<InviteRecord>> = _invitedRecord

    val inviteResult = SingleLiveData<Boolean>()
    val redResult = SingleLiveData<Boolean>()

    private val nodeRepository: NodeRepository by inject()

    fun loadInvitedUser() = launch({
        showLoadingView(true)
        // Both requests start before either is awaited, so they run concurrently.
        val followedRes = async { repository.careGroupFollowed() }
        val invitedRes = async { repository.getInvitedRecord() }
        val followedResponse = followedRes.await()
        val invitedResponse = invitedRes.await()

        when (followedResponse) {
            is Response.Success -> {
                // A success with null data keeps the previous list, while a failed response
                // replaces it with an empty one.
                followedResponse.data?.let { _invitedUser.value = it }
            }
            else -> {
                _invitedUser.value = ArrayList()
            }
        }
        when (invitedResponse) {
            is Response.Success -> {
                invitedResponse.data?.let { data ->
                    val sortedList = data.sortedByDescending { it.eventDate }
                    _invitedRecord.value = sortedList
                    recordNew(sortedList)
                }
            }
            else -> {
            }
        }
        showLoadingView(false)
    }, {
        showLoadingView(false)
        // An exception clears the followed list but leaves the invite records as they were.
        _invitedUser.value = ArrayList()
    })

    // Flags a red dot when there is a record newer than the last one stored.
    private fun recordNew(data: List<InviteRecord>) {
        if (data.isNotEmpty()) {
            val newestInviteRecord = data.maxBy { it.eventDate }
            val sp = sp(LoginHelper.userId)
            val lastTime = sp.getLong("newest_invited_record", 0L)
            // A stored value of 0 means no newest time has been saved yet, so any record shows the
            // red dot. An equal timestamp does not. This only ever sets true and never clears the
            // dot.
            if (lastTime == 0L || newestInviteRecord.eventDate > lastTime) {
                redResult.value = true
            }
        }
    }

    fun checkEmailNode(
        appShareViewModel: AppShareViewModel,
        userId: Int,
        email: String
    ) =
        launch({
            showLoadingView(true)
            when (val nodeInfoRes = nodeRepository.getEmailNodeInfo(
                email,
                ResCode.CODE_805.value
            )) {
                is Response.Success -> {
                    val nodeInfo = nodeInfoRes.data
                    val cacheNodeInfo = NodeConfig.getCacheNodeInfo()
                    // Blocks the invite only when both node infos exist and their jalrelia URLs
                    // differ. If either is null, the invite goes ahead.
                    if (nodeInfo != null && cacheNodeInfo != null && cacheNodeInfo.nodeUrl.jalrelia != nodeInfo.nodeUrl.jalrelia) {
                        ToastUtils.showLong(BaseApplication.context.getString(com.evvelor.common.R.string.invite_not_same_area))
                    } else {
                        sendInvited(appShareViewModel, userId, email)
                    }
                }
                is Response.Error -> {
                    // An error carrying the same code that was passed in the request still leads
                    // to the invite. Any other error ends without feedback.
                    if (nodeInfoRes.code == ResCode.CODE_805.value) {
                        LogUtils.d("去邀请")
                        sendInvited(appShareViewModel, userId, email)
                    }
                }
                else -> {}
            }
            showLoadingView(false)
        }, {
            showLoadingView(false)
        })

    private suspend fun sendInvited(
        appShareViewModel: AppShareViewModel,
        userId: Int,
        email: String
    ) {
        when (val response = repository.careGroupInvite(userId, email)) {
            is Response.Success -> {
                inviteResult.value = true
                // The buried event is sent only after a successful invite.
                requestBuried(appShareViewModel, 26)
            }
            else -> {
            }
        }
    }

    fun loadInvitedRecord() = launch({
        showLoadingView(true)
        when (val response = repository.getInvitedRecord()) {
            is Response.Success -> {
                response.data?.let { data ->
                    val sortedList = data.sortedByDescending { it.eventDate }
                    _invitedRecord.value = sortedList

                    if (data.isNotEmpty()) {
                        // Saves the newest eventDate under the key recordNew reads, so later loads
                        // flag only records strictly newer than this one.
                        val newestInviteRecord = data.maxBy { it.eventDate }
                        val sp = sp(LoginHelper.userId)
                        sp.putLong(
                            "newest_invited_record",
                            newestInviteRecord.eventDate
                        )
                    }
                }
            }
            else -> {
            }
        }
        showLoadingView(false)
    }, {
        showLoadingView(false)
    })

    fun deleteFollowedUser(userId: Int) = launch({
        showLoadingView(true)
        repository.careGroupFollowedCancel(userId)?.let { response ->
            when (response) {
                is Response.Success -> {
                    val userInfos = _invitedUser.value
                    // Drops every entry with this followUserId. If no list was loaded, the value
                    // stays null.
                    _invitedUser.value = userInfos?.filter { userId != it.followUserId }
                }
                else -> {
                }
            }
        }
        showLoadingView(false)
    }, {
        showLoadingView(false)
    })
}
