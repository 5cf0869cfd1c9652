/*
 * Runs the email login flow and the forgot-password flow, and reconciles the account's members
 * with the local database afterwards. Both flows start by looking up the node for the email and
 * use that node's URL for the server call. A successful login runs as a chain of callbacks: node
 * lookup, login, saving the login info, device sync, fetching members, saving them, then choosing
 * where to go next based on the stored main member. The caller must set requestCode before
 * toLogin, because the final routing reads it. mainUserId is written by the member save step and
 * read when the user information screen is opened.
 */
package com.jalrelia.user.login.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.AppShareViewModel
import com.evvelor.baselib.data.node.NodeInfo
import com.evvelor.baselib.data.node.checkNodeUrlEnable
import com.evvelor.baselib.data.user.LoginUser
import com.evvelor.baselib.events.PageNavEventData
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.repository.LoginRepository
import com.evvelor.baselib.repository.NodeRepository
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.sp.putObject
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.utils.toUserData
import com.evvelor.common.util.datastore.DataStoreUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.device.viewmodel.SyncDeviceViewModel
import com.evvelor.lpble.LpBleUtil
import com.jalrelia.db.room.UserData
import com.jalrelia.db.user.bean.RealmUserListDto
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class LoginEnterViewModel : BaseViewModel() {

    /**
     * Read only at the end of login to pick the destination, and passed on as the REQ_CODE extra;
     * the default -1 matches no special case, so it leads to PageNavEventData(0).
     */
    var requestCode: Int = -1
    /**
     * Set only by saveMemberList2Db from the master row's id, with -1 when no row is found; if the
     * empty-member path is taken, it keeps its previous value.
     */
    var mainUserId = -1L

    /**
     * Both repositories are resolved lazily through Koin on first use.
     */
    private val loginRepository by inject<LoginRepository>()
    private val nodeRepository by inject<NodeRepository>()

    /**
     * 查询Node信息
     *
     * @param email 邮箱
     */
    private fun queryEmailNodeInfo(email: String, onSuccess: (NodeInfo)->Unit) {
        // The loading view stays up on success so the follow-up call can take over; only the
        // failure branches below hide it.
        showLoadingView(true)
        launch(
            block = {
                nodeRepository.getEmailNodeInfo(email)?.let {
                    if (it is Response.Success) {
                        it.data?.let { info ->
                            if (info.checkNodeUrlEnable()) {
                                onSuccess(info)
                            } else {
                                showLoadingView(false)
                            }
                        }
                    }
                    if (it is Response.Error) {
                        val err = it.exception
                        showLoadingView(false)
                    }
                }
            },
            onError = {
                showLoadingView(false)
            },
            true
        )
    }

    /**
     * Stops the BLE scan first, then logs in against the node found for this email.
     */
    fun toLogin(activity: Activity,
                email: String,
                password: String,
                deviceViewModel: SyncDeviceViewModel,
                appShareViewModel: AppShareViewModel) {
        //停止扫描设备
        LpBleUtil.stopScan();

        viewModelScope.launch {
            // queryEmailNodeInfo starts its own coroutine, so login continues only from its
            // success callback, using the NodeInfo that was found.
            queryEmailNodeInfo(email) {
                doLoginAndSyncData(activity, email, password, deviceViewModel, appShareViewModel, it)
            }
        }
    }

    private fun doLoginAndSyncData(activity: Activity,
                            email: String,
                            password: String,
                            deviceViewModel: SyncDeviceViewModel,
                            appShareViewModel: AppShareViewModel,
                            nodeInfo: NodeInfo
    ) {
        showLoadingView(true)
        launch(
            block = {
                val response = loginRepository.login(nodeUrl = nodeInfo.nodeUrl.jalrelia, email = email, password = password)
                if (response is Response.Success) {
                    response.data?.let { loginUserInfo ->
                        onLoginSuccess(activity, password, loginUserInfo, deviceViewModel, appShareViewModel, nodeInfo, dataStoreUtils)
                    }
                } else {
                    // A non-success response only hides the loading view; an error message is
                    // shown only through onError.
                    showLoadingView(false)
                }
            },
            onError = {
                onLoginFail(it.message)
            },
            showToast = true)
    }

    /**
     * 登录成功
     */
    private fun onLoginSuccess(
        activity: Activity,
        passwordStr: String,
        loginUserInfo: LoginUser,
        deviceViewModel: SyncDeviceViewModel,
        appShareViewModel: AppShareViewModel,
        nodeInfo: NodeInfo,
        dataStoreUtils: DataStoreUtils,
    ) {
        // Order matters: stored redemption data is cleared, login info is saved, the current
        // member is set, and the member list is fetched only once device sync calls back. Any
        // exception thrown by these calls ends in onLoginFail.
        LogUtils.d("enter onLoginSuccess..." + loginUserInfo.toJson())
            try {
                // Overwrites the stored deviceRedemption object with null.
                sp().putObject("deviceRedemption", null)
                LoginHelper.saveLoginInfo(loginUserInfo, passwordStr, nodeInfo, dataStoreUtils)
                // Placed after saveLoginInfo, so getUserId is read once the new login info has
                // been stored.
                appShareViewModel.dbCurrentMember(LoginHelper.getUserId())
                LogUtils.d("登录成功，同步设备列表")
                deviceViewModel.syncAndSetCurrentDevice() {
                    getUserMemberList(activity)
                }
            } catch (e: Exception) {
                onLoginFail(e.message)
            }
    }

    /**
     * 登录失败
     */
    private fun onLoginFail(msg: String?) {
        LogUtils.e("enter onLoginFail")
        showLoadingView(false)
        // msg may be null, for example when the exception has no message.
        showToast(msg)
    }

    /**
     * 操作失败
     */
    private fun onActionFail(msg: String?) {
        LogUtils.e("enter onActionFail")
        showLoadingView(false)
        showToast(msg)
    }

    /**
     * 获取用户成员列表
     */
    private fun getUserMemberList(activity: Activity) {
        // A non-success member response is treated as an empty list, which skips the save step and
        // goes straight to the main-member check.
        LogUtils.e("enter getUserMemberList...")
        showLoadingView(true)
        launch(
            block = {
                val userId = LoginHelper.getUserId()
                var memberList =
                    repository.getMemberExtend(
                        userId
                    ).let {
                        // Example: an Error response gives arrayListOf(), isNotEmpty() is false,
                        // and isMainUserExisting runs directly.
                        if (it is Response.Success)
                            it.data
                        else
                            arrayListOf()
                    }

                memberList?.let { serverMembers ->
                    // 获取已删除的成员列表
                    val deletedMembers = serverMembers.filter { it.isDelete }
                    // 从数据库删除已删除的成员
                    deleteMembersInDb(userId, deletedMembers.map { it.id.toLong() }.toSet())
                }

                if (memberList != null && memberList.isNotEmpty()) {
                    // A list in which every member is flagged deleted still takes this branch; the
                    // save then writes nothing and only reads the master row.
                    LogUtils.e("更新子成员信息到数据库")
                    saveMemberList2Db(memberList, activity)
                } else {
                    //没有成员信息，直接检查主成员
                    isMainUserExisting(activity)
                }
                showLoadingView(false)
            },
            onError = {
                showLoadingView(false)
            }

        )
    }

    /**
     * 删除本地数据库中不存在于服务器的成员
     */
    fun deleteMembersInDb(userId: String, memberId: Set<Long>) {
        // Called even when no member is flagged deleted, in which case it passes an empty id list.
        viewModelScope.launch {
                LogUtils.d("本地删除服务器已不存在的成员, ${memberId.joinToString()}")
                repository.deleteByUserIdAndMemberIds(userId, memberId.toList())
        }
    }

    /**
     * 将服务器获取到的用户信息保存到数据库
     */
    private fun saveMemberList2Db(members: List<RealmUserListDto>, activity: Activity) {
        LogUtils.e("enter saveMemberList2Db...")

        // 在协程中执行数据库操作
        viewModelScope.launch {
            // Deleted members are dropped before conversion, so the indexes below count only the
            // remaining members.
            val userDataList = members.filterNot { it.isDelete }.map { it.toUserData() }

            // The first remaining member becomes the main user; for a server list [A deleted, B,
            // C], B is marked main.
            userDataList.forEachIndexed { index, userData ->
                if (index == 0) {
                    userData.isMainUser = true
                }
                // Looks up the row by userId and by memberId as a string, taking only the first
                // value the Flow emits.
                val existingUser = repository.getUserDataByMemberIdAndUserId(
                    userData.userId,
                    userData.memberId.toString()
                ).firstOrNull()
                if (existingUser == null) {
                    repository.insertUserData(userData)
                } else {
                    // 只更新会变化的字段
                    existingUser.apply {
                        isMainUser = userData.isMainUser
                        gender = userData.gender
                        birthday = userData.birthday
                        height = userData.height
                        weight = userData.weight
                        avatar = userData.avatar
                        isAiDefault = userData.isAiDefault
                        isHostUser = userData.isHostUser
                        targetWeight = userData.targetWeight
                        isSportsman = userData.isSportsman
                        isBaby = userData.isBaby
                    }
                    repository.insertUserData(existingUser)
                }
            }

            // Read after all writes above, so the master reflects this sync; mainUserId becomes
            // its id, or -1 if there is none.
            val userData = repository.getMaster(LoginHelper.getUserId()).firstOrNull() // 从Flow中获取第一个值
            mainUserId = userData?.id ?: -1L
            isMainUserExisting(activity)
        }
    }


    /**
     * 根据用户id判断主成员是否存在
     */
    private fun isMainUserExisting(activity: Activity) {
        // 在协程中执行数据库操作
        viewModelScope.launch {
            LogUtils.e("isMainUserExisting LoginHelper.userId== " + LoginHelper.getUserId())
            val userData = repository.getMaster(LoginHelper.getUserId()).firstOrNull() // 从Flow中获取第一个值
            // A complete master maps to 2 and an incomplete one to 1; when there is no master row,
            // it also maps to 2.
            val userJudge = if (userData != null) {
                LogUtils.e("isMainUserExisting BaseUtils.isInformationComplete(userData) == " + UserInfoTool.isInformationComplete(userData))
                if (UserInfoTool.isInformationComplete(userData)) {
                    2
                } else {
                    1
                }
            } else {
                2 // 没有主成员信息
            }
            when (userJudge) {
                1 -> {
                    // Routing for case 1: requestCode 0 posts page 1, 6 or 8 post page 2, 10001
                    // returns RESULT_OK to the caller and finishes, and anything else, including
                    // -1, posts page 0.
                    if (requestCode == 0) {
                        // 跳转到实时页面
                        LogUtils.e("主成员信息已完善，从【登录设备选择页】跳转到主页【实时页】")
                        // The main activity is reached through this LiveEventBus key, not started
                        // directly from here.
                        LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity")
                            .post(
                                PageNavEventData(1)
                            )

                    } else if (requestCode == 6 || requestCode == 8) {
                        // 跳转到血氧页
                        LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity")
                            .post(PageNavEventData(2))
                    } else if (requestCode == 10001) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        // 跳转到历史页
                        LogUtils.e("主成员信息已完善，从【登录设备选择页】跳转到主页【历史页】")
                        LiveEventBus.get<PageNavEventData>("notify.to.enter.main.activity")
                            .post(
                                PageNavEventData(0)
                            )
                    }
                }

                2 -> {
                    // Case 2 opens UserInformationActivity with user_type 4 and mainUserId as a
                    // string, for example "-1" when no master id was found.
                    var intent = Intent(activity, UserInformationActivity::class.java)
                    intent.putExtra("REQ_CODE", requestCode)
                    intent.putExtra("user_type", 4)
                    intent.putExtra("object_data", mainUserId.toString())
                    activity.startActivity(intent)
                    // 跳转到修改或完善信息页面
                }
            }
        }
    }

    /**
     * 忘记密码
     */
    fun toSendEmail(activity: Activity, emailStr: String) {
        // Uses the same node lookup as login, so the reset email goes to the node that owns the
        // address.
        viewModelScope.launch {
            queryEmailNodeInfo(emailStr) {
                sendEmail(activity, emailStr, it)
            }
        }


    }

    /**
     * 忘记密码= =发送邮箱
     * @param emailStr 邮箱
     */
    private fun sendEmail(activity: Activity, emailStr: String, nodeInfo: NodeInfo,) {
        // Unlike the other flows, the loading view is shown inside the coroutine block.
        launch(block = {
            showLoadingView(true)
            when (loginRepository.forgotPassword(nodeInfo.nodeUrl.jalrelia, emailStr)) {
                is Response.Success -> {
                    showLoadingView(false)
                    showToast(com.evvelor.common.R.string.success)
                    // Keeps the success toast visible for three seconds before the activity is
                    // closed.
                    delay(3000L)
                    activity.finish()
                }
                else -> {
                    // A non-success response only hides the loading view, with no message;
                    // exceptions reach onActionFail through onError.
                    showLoadingView(false)
                }
            }
        },
            onError = {
                showLoadingView(false)
                onActionFail(it.message)
            },
            true)
    }

    /**
     * 获取访客的总数量
     */
    suspend fun getTotalTouristsSize(): Int {
        // Suspends until the repository returns the count; callers must call it from a coroutine.
        return repository.getTouristsUserCount()
    }

    fun insertVisitorUser(userData: UserData) {
        // 在协程中执行数据库操作
        viewModelScope.launch {
            // The single visitor is wrapped in a list for the batch insert; the coroutine is not
            // awaited, so the call returns before the write finishes.
            repository.insertUsers(listOf(userData))
        }
    }
}
