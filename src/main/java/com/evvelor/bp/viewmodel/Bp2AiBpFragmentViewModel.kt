/*
 * Uploads stored BP2 blood-pressure results to the server and writes the server's reply back into
 * the local record. A record is read from the BP table, and its member and memberId are filled in
 * from the local user table or from the current member. It is then sent with an asynchronous
 * request in viewModelScope. On success the same record is fetched again and updated inside a
 * BP_REALM transaction, and a history-refresh event is posted. uploadBpList runs this for each
 * record not yet flagged as uploaded. The two assignment methods only forward to the DAO.
 */
package com.evvelor.bp.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.BeBpResultUM
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.bp.utils.Bp2DbHelper
import com.jalrelia.ecgai.viewmodels.BaseAiBpFragmentViewModel

class Bp2AiBpFragmentViewModel : BaseAiBpFragmentViewModel() {
    override fun dbBpList(device: Device, userId: String, memberName: String, isUnName: Boolean) {

    }

    override fun uploadBpSingle(
        activity: Activity,
        userId: String,
        device: Device,
        fileName: String,
        currentMember: RealmUserListDto?
    ) {
        LogUtils.d("enter  uploadBpSingle...")
        if (!BaseUtils.hasLogin()) {
            return
        }
        // The lookup uses BaseUtils.getUserId(), while the success callback below looks the record
        // up again with the userId parameter.
        val bpResult = Bp2RealmDao.queryBpResultItem(BaseUtils.getUserId(), device.name, fileName)
        if (bpResult == null) {
            return
        }
        // A stored member name takes its memberId from the user table. If no user has that name,
        // the old memberId is kept.
        if (bpResult.member.isNotEmpty()) {
            val realmUser = UserRealmDao.queryRealmUserByName(bpResult.member)
            if (realmUser != null) {
                bpResult?.memberId = realmUser.id.toString()
            }
            LogUtils.d("uploadBpSingle member " + bpResult.member + ", " + bpResult.memberId)
        }

        // If either field is still empty, both are replaced by the current member's, so a name and
        // id from different users are never sent together.
        if (bpResult.member.isEmpty() || bpResult.memberId.isEmpty()) {
            if (currentMember != null) {
                bpResult.member = currentMember.name
                bpResult.memberId = currentMember.id.toString()
                LogUtils.d("uploadBpSingle member " + bpResult.member + ", " + bpResult.memberId)
            }
        }

        LogUtils.d("uploadBpSingle member " + bpResult.member + ", " + bpResult.memberId)

        val beDate = bpResult.date.toString()
        // The stored time is in seconds. For example, 1700000000 becomes 1700000000000 ms. A null
        // UTC string ends the method before any request is made.
        val utcTime = TimeUtils.getUTCDate(bpResult.time * 1000) ?: return
        viewModelScope.retrofit<RetrofitRes<BeBpResultUM>> {
            val params = RequestParamBuilder.buildUploadBpParamMap(
                userId,
                device.SN,
                1,
                bpResult.dia,
                bpResult.sys,
                beDate,
                bpResult.mean,
                bpResult.pr,
                utcTime,
                bpResult.member,
                bpResult.memberId,
                bpResult.note,
                2,
            )

            api = RetrofitManager.commonService.uploadBpData(RetrofitManager.fileHeader(), params)

            onSuccess {
                LogUtils.d("uploadBpSingle onSuccess, " + it)
                if (it != null && it.isSuccess()) {
                    val bean = it.data as BeBpResultUM
                    LogUtils.d("uploadBpSingle onSuccess member " + bean.member + ", " + bean.memberId)
                    // The record is fetched again inside the callback so that it can be changed
                    // within the transaction below.
                    val result = Bp2RealmDao.queryBpResultItem(userId, bpResult.deviceName, bpResult.fileName)
                    if (result != null) {
                        BaseApplication.BP_REALM.executeTransaction { realm ->
                            result.isUploaded = true
                            result.bpId = bean.id
                            val memberId = bean.memberId
                            // A null value, an empty string or the literal text "null" from the
                            // server is all stored as "".
                            result.memberId = if (memberId.isNullOrEmpty()) {
                                ""
                            } else if (memberId.equals("null")) {
                                ""
                            } else {
                                memberId
                            }
                            result.member = bean.member
                        }
                    }
                    // This is posted on every successful response, even when no local record
                    // matched.
                    LiveEventBus.get<Boolean>("bp_ai_refresh_history_list").post(true)
                }
            }

            onComplete {
            }

            onFailed { msg, code ->
                LogUtils.d("uploadBpSingle onFailed " + code + ", " + msg)
            }
        }
    }

    override fun uploadBpList(
        activity: Activity,
        userId: String,
        currentMember: RealmUserListDto?,
        device: Device
    ) {
        LogUtils.d("enter uploadBpList...")
        if (!BaseUtils.hasLogin()) {
            return
        }
        val bpList = Bp2DbHelper.queryBpHistoryList(userId, "", device)
        // Each record gets its own request, and none of them is awaited. A record stays flagged as
        // not uploaded until its own success callback sets isUploaded.
        val unUploadList = bpList.filter { !it.isUploaded }
        LogUtils.d("bp2 有${unUploadList.size}条记录需要上传")
        for (data in unUploadList) {
            LogUtils.d("需要上传的数据===$data")
            uploadBpSingle(activity, userId, device, data.fileName, currentMember)
        }
    }

    override fun updateDbBpAfterAssignedMember(
        userId: String,
        device: Device,
        bpId: String,
        memberName: String,
        memberId: String
    ) {
        // Finds the row by the server-side bpId that an earlier successful upload stored.
        Bp2RealmDao.updateBpAssignMemberWithBpId(userId, device.name, bpId, memberName, memberId)
    }

    override fun updateDbBpLocalAssignedMember(
        userId: String,
        device: Device,
        fileName: String,
        memberName: String,
        memberId: String
    ) {
        LogUtils.d("updateDbBpLocalAssignedMember fileName = $fileName, memberName = $memberName, memberId = $memberId")
        // Finds the row by its local file name, so it also works for records that have not been
        // uploaded.
        Bp2RealmDao.updateBpAssignMemberWithBpFileName(userId, device.name, fileName, memberName, memberId)
    }
}
