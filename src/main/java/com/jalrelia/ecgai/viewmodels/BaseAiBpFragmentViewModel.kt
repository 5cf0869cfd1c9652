package com.jalrelia.ecgai.viewmodels

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.mvvm.BaseViewModel
import com.jalrelia.ecgai.ui.activity.UserListActivity

/**
 * Shared base for AI blood-pressure fragment view models. It handles opening member selection and
 * binding a record to a member on the server. Local storage and upload are left to subclasses.
 */
abstract class BaseAiBpFragmentViewModel : BaseViewModel() {

    /**
     * 更新UI列表
     */
    fun refreshDataListUI() {
        // Posts true under a literal bus key. Observers must subscribe with exactly this key
        // string to reload the history list.
        LiveEventBus.get<Boolean>(
            "bp_ai_refresh_history_list"
        ).post(true)
    }

    /**
     * 跳转到userList界面
     * @param activity Activity 界面
     * @param bpId String 数据ID
     * @param fileName String 文件前缀
     * @param memberId String 家庭成员id
     */
    fun enterToUserListActivity(activity: Activity, bpId: String, fileName: String, memberId: String = "") {
        // The extras use literal key names and enter type 1. The receiving activity must read the
        // same keys.
        val intent = Intent(activity, UserListActivity::class.java).apply {
            putExtra("ai_user_list_enter_type", 1)
            putExtra("ai_bp_id", bpId)
            putExtra("ai_member_id", memberId)
            putExtra("ai_bp_file_name", fileName)
        }
        activity.startActivity(intent)
    }

    /**
     * 绑定血压数据到服务器
     * @param activity Activity
     * @param userId String
     * @param device Device
     * @param bpId String
     * @param member String
     * @param memberId String
     */
    fun syncAssignedMemberForData(
        activity: Activity, userId: String, device: Device, bpId: String,
        member: String, memberId: String
    ) {
        LogUtils.d("enter syncAssignedMemberForData...bpId = $bpId, member = $member, memberId = $memberId")
        // If the user is not logged in, binding stops here and local data is left unchanged.
        if (!BaseUtils.hasLogin()) return

        // bpId is passed as the request's deviceId. On success it comes back as the bpId argument
        // of updateDbBpAfterAssignedMember. The call is tied to viewModelScope.
        retrofit(viewModelScope, SyncAssignedMemberRequest(
            bpId, memberId, member, this, userId, device
        ))
    }

    /**
     * 绑定成员成功后更新本地数据
     * @param userId String
     * @param device Device
     * @param bpId String
     * @param memberName String
     * @param memberId String
     */
    abstract fun updateDbBpAfterAssignedMember(
        userId: String,
        device: Device,
        bpId: String,
        memberName: String,
        memberId: String
    )

    /**
     * 更新数据的member信息
     * @param userId String
     * @param device Device
     * @param fileName String
     * @param memberName String
     * @param memberId String
     */
    abstract fun updateDbBpLocalAssignedMember(
        userId: String,
        device: Device,
        fileName: String,
        memberName: String,
        memberId: String
    )

    /**
     * 获取需要上传的用户列表
     * @param activity Activity
     * @param userId String  用户ID
     * @param currentMember RealmUserListDto  用户信息
     * @param device Device  设备信息
     */
    abstract fun uploadBpList(
        activity: Activity,
        userId: String,
        currentMember: RealmUserListDto?,
        device: Device
    )

    /**
     * 上传数据
     * @param userId String  用户ID
     * @param device Device  设备信息
     * @param fileName String  文件名
     * @param currentMember RealmUserListDto  用户信息
     */
    abstract fun uploadBpSingle(
        activity: Activity,
        userId: String,
        device: Device,
        fileName: String,
        currentMember: RealmUserListDto?
    )

    /**
     * 获取数据列表
     * @param device Device
     * @param userId String
     * @param memberName String
     * @param isUnName Boolean 是否添加查询未命名数据
     */
    abstract fun dbBpList(device: Device, userId: String = "", memberName: String = "", isUnName: Boolean = false)
}
