/*
 * A ViewModel that links a user-profile screen to a shared repository. It reads and saves local
 * user records and calls remote member endpoints, each wrapped in the base class's http block to
 * produce a Response. Member deletion happens on two levels: deleteMemberInDb flags the record
 * locally, and deleteMemberExtend removes it remotely. loadAllDevice keeps deviceList updated from
 * a repository flow. The form checks show a toast and return false on the first empty field.
 * generateCrcAndUpload optionally writes the user list to a connected device and then starts the
 * CRC upload worker.
 */
package com.jalrelia.user.mine.ui.viewModel

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.ble.BleControlHelper
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.work.UploadCrcWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.R
import com.evvelor.common.util.kt.Response
import com.evvelor.lpble.LpBleUtil
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.db.user.bean.RealmUserListDto
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull

class UserInformationViewModel : BaseViewModel() {

    var requestCode: Int = -1

    private val _deviceList = MutableLiveData<List<DeviceInfo>>()
    /**
     * Public view of _deviceList. Within this class, only loadAllDevice writes the backing field.
     */
    var deviceList: LiveData<List<DeviceInfo>> = _deviceList

    /**
     * 按id获取用户数据
     */
    suspend fun getCurrentUserData(id: Long) : UserData? {
        // firstOrNull takes only the first emission and then stops collecting. It returns null
        // when the flow completes without emitting or when that emission is null.
        return repository.getUserById(id).firstOrNull()
    }

    suspend fun isPersonExist(userId: String,name: String): Boolean {
        return repository.isUserExist(userId,name)
    }

    suspend fun saveUserData(userData: UserData) {
        repository.insertUserData(userData)
    }

    /**
     * 创建用户成员
     */
    suspend fun createMemberExtend(userData: UserData) : Response<RealmUserListDto> = http {
        // Each Boolean is sent as a 1/0 flag. isHostUser is sent here but not on update. The !!
        // makes a null repository result throw inside the http block.
        repository.createMemberExtend(
            userId = userData.userId,
            name = userData.name,
            gender = userData.gender,
            dateBirth = userData.birthday,
            height = userData.height,
            weight = userData.weight,
            aiDefault = if (userData.isAiDefault) 1 else 0,
            avatar = userData.avatar,
            isHostUser = if (userData.isHostUser) 1 else 0,
            targetWeight = userData.targetWeight,
            sportFlag = if (userData.isSportsman) 1 else 0,
            babyFlag = if (userData.isBaby) 1 else 0
        )!!
    }

    /**
     * The repository takes a list, so the single avatar file is sent as a one-element list.
     */
    suspend fun fileUpload(headFile: File) : Response<List<Map<String, String>>> = http {
        val file: MutableList<File> = ArrayList()
        file.add(headFile)
        repository.fileUpload(uploadFiles = file)!!
    }

    /**
     * 更新用户成员
     */
    suspend fun updateMemberExtend(userData: UserData) : Response<RealmUserListDto> = http {
        // memberId is sent as a String, and targetWeight is sent with surrounding whitespace
        // removed.
        repository.updateMemberExtend(
            id = userData.memberId.toString(),
            targetWeight = userData.targetWeight.trim().toString(),
            name = userData.name,
            gender = userData.gender,
            dateBirth = userData.birthday,
            height = userData.height,
            weight = userData.weight,
            aiDefault = if (userData.isAiDefault) 1 else 0,
            userId = userData.userId,
            avatar = userData.avatar,
            sportFlag = if (userData.isSportsman) 1 else 0,
            babyFlag = if (userData.isBaby) 1 else 0
        )!!
    }

    /**
     * A soft delete: the same record is written back through insertUserData with isCurMember
     * cleared and isDeleted set. The row is not removed.
     */
    suspend fun deleteMemberInDb(userData: UserData) {
        userData.isCurMember = false
        userData.isDeleted = true
        repository.insertUserData(userData)
    }

    suspend fun deleteMemberExtend(userId: String, memberId: String): Response<String> = http {
        repository.deleteMemberExtend(userId, memberId)!!
    }

    /**
     * 删除用户，同时删除本地用户的所有数据
     */
    fun deleteUser(listener: (Boolean) -> Unit) {
        // Without a login this returns at once: no loading view appears and listener is never
        // called.
        if (!LoginHelper.hasLogin()) return
        showLoadingView(true)
        launch({
            val response = repository.deleteUser(LoginHelper.getUserId())
            // On failure the loading view is hidden and listener is not called. On success the
            // user's local data is cleared before listener(true), and the loading view is left
            // showing.
            if (response !is Response.Success) {
                showLoadingView(false)
            } else {
                repository.deleteUserAllData(LoginHelper.getUserId())
                listener(true)
            }
        }, {
            // The second block given to launch also hides the loading view.
            showLoadingView(false)
        })
    }

    fun loadAllDevice() {
        viewModelScope.launch {
            // collectLatest cancels handling of an older emission when a newer one arrives.
            // Collection lasts as long as viewModelScope.
            repository.queryDeviceByUserIdFlow(LoginHelper.getUserId())
                .collectLatest { devices ->
                    val filteredAndSortedDevices =
                        devices.orEmpty().sortedByDescending { it.isCurrent } // 按 isCurrent 字段倒序排列
                    LogUtils.d("all Device = " + filteredAndSortedDevices.joinToString())
                    val mutableDeviceList: MutableList<DeviceInfo> =
                        filteredAndSortedDevices.toMutableList()
                    _deviceList.value = mutableDeviceList
                }
        }
    }

    /**
     * Fields are checked in the order name, gender, date, and only the first empty one gets a
     * toast. Because of trim, text made only of whitespace counts as empty.
     */
    fun isEditDone(
        nameEditText: EditText,
        genderText: TextView,
        dateText: TextView
    ): Boolean {
        val name = nameEditText.text.toString().trim().toString()
        val gender = genderText.text.toString().trim().toString()
        val date = dateText.text.toString().trim().toString()
        var result = false
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.user_enter_your_name)
        } else if (TextUtils.isEmpty(gender)) {
            showToast(R.string.user_select_gender)
        } else if (TextUtils.isEmpty(date)) {
            showToast(R.string.user_select_date_birth)
        } else {
            result = true
        }
        return result
    }

    /**
     * Only the name is required here.
     */
    fun isTouristsEditDone(nameEditText: EditText): Boolean {
        val name = nameEditText.text.toString().trim().toString()
        var result = false
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.user_enter_your_name)
        } else {
            result = true
        }
        return result
    }

    /**
     * 获取归属未知的数据条数
     */
    suspend fun getOwnerUnknownDataCount(): Int {
        return repository.getOwnerUnknownDataCount()
    }

    /**
     * 生成用户列表，已连接时写入设备，然后上传CRC
     */
    suspend fun generateCrcAndUpload(context: Context, isConnect: Boolean, curModel: Int) {
        // Without a login nothing is written and the upload worker is not started.
        if (!LoginHelper.hasLogin()) return
        val list = BleControlHelper.getMax10ServerUser()
        val leBp2wUserList = UserInfoTool.leBp2wUserList(list, context)
        LogUtils.d("bp2p 用户列表文件获取成功，写设备")
        // The device is written only when connected. The worker below runs either way.
        if (isConnect) {
            LpBleUtil.bp2wWriteUserList(curModel, leBp2wUserList)
        }
        UploadCrcWorker.run(context)
    }
}
