/*
 * Keeps the logged-in account's locally stored member profiles in step with the server and exposes
 * them to the UI. On creation it starts collecting the stored user list into a state flow, so
 * later database writes reach observers without a manual refresh. getUserMemberList fetches the
 * server's members, deletes the ones marked deleted, then inserts or updates the rest, reporting
 * progress through memberListUpdateStatus. updateBp2ProUser separately writes a server-derived
 * user list to a connected device of certain types and then schedules a CRC upload.
 */
package com.jalrelia.user.mine.ui.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ble.BleControlHelper
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.work.UploadCrcWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.toUserData
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.LpBleUtil
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.user.bean.RealmUserListDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class UserListViewModel : BaseViewModel() {
    private val _memberList = MutableLiveData<List<RealmUserListDto>>(null)
    val memberList: LiveData<List<RealmUserListDto>> = _memberList

    /**
     * False while a member sync is writing to the database and true once every row has been
     * handled.
     */
    private val _memberListUpdateStatus = MutableLiveData<Boolean>(false)
    val memberListUpdateStatus: LiveData<Boolean> = _memberListUpdateStatus

    /**
     * Null until the database flow first emits, which lets observers tell "not loaded yet" apart
     * from an empty list.
     */
    private val _userListState = MutableStateFlow<List<UserData>?>(null)
    val userListState: StateFlow<List<UserData>?> = _userListState

    private val _canEdit = MutableLiveData<Boolean>(false)
    val canEdit: LiveData<Boolean> = _canEdit

    private val _deviceList = MutableLiveData<List<DeviceInfo>>()
    var deviceList = _deviceList as LiveData<List<DeviceInfo>>

    init {
        viewModelScope.launch {
            val userId = LoginHelper.getUserId()
            LogUtils.d("getUserDataByUserId userId== " + userId)
            // The user id is read once, so this collection keeps following that id for as long as
            // viewModelScope is alive.
            repository.getUserDataByUserId(userId).collect { response ->
                LogUtils.d("getUserDataByUserId list.size == " + response.size)
                LogUtils.d("getUserDataByUserId list== " + response)
                _userListState.value = response.toMutableList()
            }
        }
    }

    //设置是否可编辑
    fun setEditable(boolean: Boolean) {
        _canEdit.value = boolean
    }



    //有 BP2 Pro 类设备时，获取服务器用户列表并写入设备
    suspend fun updateBp2ProUser(context: Context, isConnect: Boolean, curModel: Int) {

        // Does nothing when nobody is logged in.
        if (!LoginHelper.hasLogin()) return
        //查询是否有 95,105,106,107 类型设备，如果有需要写入成员
        val deviceListDb = repository.queryDeviceInfoList(LoginHelper.getUserId())
        // The matched device only acts as a gate: without any device of these types the method
        // returns before any user list is built.
        val bp2ProList = deviceListDb.firstOrNull {
            it.deviceType == 95 || it.deviceType == 105 || it.deviceType == 107 || it.deviceType == 106
        } ?: return
        val up10UserList = BleControlHelper.getMax10ServerUser()
        val bp2wUserList = UserInfoTool.leBp2wUserList(up10UserList, context)
        LogUtils.d("bp2p 用户列表文件获取成功，写设备")
        //写bp2wmax
        if (isConnect) {
            LpBleUtil.bp2wWriteUserList(curModel, bp2wUserList)
        }
        // The CRC upload is scheduled even when the device write above is skipped because the
        // device is not connected.
        UploadCrcWorker.run(context)
    }


    //查询子成员列表, 并更新本地集合
    fun getUserMemberList(){
        launch({
            val userId = LoginHelper.getUserId()
            // Any response other than Success leaves the local data untouched.
            when (val response = repository.getMemberExtend(userId)) {
                is Response.Success<*> -> {
                    // A null or empty server list changes nothing, so an empty answer never wipes
                    // the stored members.
                    val dataList = response.data as List<RealmUserListDto>?

                    if (dataList != null) {
                        if (dataList.isNotEmpty()){


                            LogUtils.d("更新子成员信息到数据库")

                            //删除多余的子成员
                            val deleteList = dataList.filter {
                                it.isDelete
                            }
                            // Ids become Long to match the repository call, and the Set drops
                            // duplicates.
                            val deleteIds = deleteList.map {
                                it.id.toLong()
                            }.toSet()

                            // This launches its own coroutine and returns at once, so
                            // updateMemberList2Db starts without waiting for the deletion to
                            // finish.
                            deleteMembersInDb(userId, deleteIds)


                            //修改数据库信息（新增或修改）
                            updateMemberList2Db(dataList)
                        }
                    }
                }
                else -> {}
            }
        }, {
        })
    }

    fun deleteMembersInDb(userId: String, memberId: Set<Long>){
        viewModelScope.launch {
            LogUtils.d("本地删除服务器已不存在的成员, " + memberId.joinToString())
            repository.deleteByUserIdAndMemberIds(userId, memberId.toList())
        }
    }

    private fun updateMemberList2Db(members: List<RealmUserListDto>){
        _memberListUpdateStatus.value = false
        viewModelScope.launch {

            // Deleted entries are removed before indexing, so the main user is the first surviving
            // entry: for [A deleted, B, C], B gets isMainUser.
            val userList = members.filterNot { it.isDelete }.map {
                it.toUserData()
            }
            // 遍历 userList 中的每个元素
            for ((index, newUser) in userList.withIndex()) {
                // 如果是第一条，将 isMainUser 设置为 true
                if (index == 0) {
                    newUser.isMainUser = true
                }
                // 查询是否已存在 memberId 和 userId 相同的记录
                val existingUser = repository.getUserDataByMemberIdAndUserId(newUser.userId, newUser.memberId.toString()).firstOrNull()
                if (existingUser != null) {
                    // 如果存在相同的记录，更新数据
                    existingUser.isMainUser = newUser.isMainUser
                    existingUser.gender = newUser.gender
                    existingUser.birthday = newUser.birthday
                    existingUser.height = newUser.height
                    existingUser.weight = newUser.weight
                    existingUser.avatar = newUser.avatar
                    existingUser.isAiDefault = newUser.isAiDefault
                    existingUser.isHostUser = newUser.isHostUser
                    existingUser.targetWeight = newUser.targetWeight
                    existingUser.isSportsman = newUser.isSportsman
                    existingUser.isBaby = newUser.isBaby
                    repository.insertUserData(existingUser)
                } else {
                    // 如果不存在相同的记录，插入新的数据
                    repository.insertUserData(newUser)
                }
            }
            // This is set only after the loop completes, so it stays false if any insert throws.
            _memberListUpdateStatus.value = true
        }
    }

}
