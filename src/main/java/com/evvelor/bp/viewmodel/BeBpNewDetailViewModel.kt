/*
 * Reads and updates stored BeBpResult records and user entries in Realm, and links a record to a
 * member. syncAssignedMemberForData sends the assignment to the server. Only a successful response
 * updates the local record by bpId and then posts true on the refresh event so observers reload.
 * updateDbBpLocalAssignedMember changes a record by file name with no network call.
 * enterToUserListActivity opens the member list with the record's id, file name and current member
 * as extras.
 */
package com.evvelor.bp.viewmodel

import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.bp.BeBpResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.jalrelia.ecgai.ui.activity.UserListActivity

class BeBpNewDetailViewModel : ViewModel() {

    /**
     * Called only from the success path of syncAssignedMemberForData, so the local record changes
     * only once the server has accepted the assignment.
     */
    private fun updateDbBpAfterAssignedMember(userId: String, device: Device, bpId: String, memberName: String, memberId: String) {
        Bp2RealmDao.updateBpAssignMemberWithBpId(userId, device.name, bpId, memberName, memberId)
    }

    /**
     * Matches the record by file name rather than bpId, and neither contacts the server nor posts
     * a refresh event.
     */
    fun updateDbBpLocalAssignedMember(userId: String, device: Device, fileName: String, memberName: String, memberId: String) {
        LogUtils.d("updateDbBpLocalAssignedMember fileName = $fileName, memberName = $memberName, memberId = $memberId")
        Bp2RealmDao.updateBpAssignMemberWithBpFileName(userId, device.name, fileName, memberName, memberId)
    }

    /**
     * Filters on the global device name rather than on a passed device, and returns the first
     * match or null when none exists.
     */
    fun getBpResult(fileName: String?): BeBpResult? {
        return BpApplication.bpRealm.where(BeBpResult::class.java)
            .equalTo("deviceName", GlobalData.deviceName)
            .equalTo("fileName", fileName)
            .findFirst()
    }

    /**
     * UserListActivity receives this record through enter type 3 and these extra keys; memberId is
     * sent as an empty string when the caller omits it.
     */
    fun enterToUserListActivity(activity: Activity, bpId: String, fileName: String, memberId: String = "") {
        val intent = Intent(activity, UserListActivity::class.java)
        intent.putExtra("ai_user_list_enter_type", 3)
        intent.putExtra("ai_bp_id", bpId)
        intent.putExtra("ai_member_id", memberId)
        intent.putExtra("ai_bp_file_name", fileName)
        activity.startActivity(intent)
    }

    fun syncAssignedMemberForData(activity: Activity, userId: String, device: Device, bpId: String, member: String, memberId: String) {
        com.blankj.utilcode.util.LogUtils.d("enter syncAssignedMemberForData...bpId = $bpId, member = $member, memberId = $memberId")
        // When not logged in it returns with no request, toast or local change.
        if (!BaseUtils.hasLogin()) return
        retrofit(viewModelScope) {
            val hashMap = RequestParamBuilder.buildAssignedMemberMap(bpId, memberId, member)
            api = RetrofitManager.commonService.assignedMemberForBpData(RetrofitManager.header(hashMap), hashMap)
            onSuccess {
                // A null body or a response that isSuccess rejects leaves both the database and
                // the UI unchanged.
                if (it?.isSuccess() == true) {
                    updateDbBpAfterAssignedMember(userId, device, bpId, member, memberId)
                    refreshDataListUI()
                }
            }
            onComplete {
                com.blankj.utilcode.util.LogUtils.d("onComplete")
            }
            // On failure only a toast with code and message is shown, and the local record keeps
            // its old member.
            onFailed { msg, code ->
                com.blankj.utilcode.util.ToastUtils.showShort("$code, $msg")
            }
        }
    }

    fun refreshDataListUI() {
        LiveEventBus.get<Boolean>("bp_ai_refresh_detail_user_id").post(true)
    }

    /**
     * Looks up a user by id in the user Realm, and returns null when none matches.
     */
    fun getUserData(userId: String?): RealmUserListDto? {
        return BpApplication.bpRealmUser.where(RealmUserListDto::class.java)
            .equalTo("id", userId)
            .findFirst()
    }
}
