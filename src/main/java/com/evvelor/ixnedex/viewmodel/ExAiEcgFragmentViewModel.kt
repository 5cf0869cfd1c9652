/*
 * Implements the base AI ECG fragment view model on top of the Ex Realm store and local raw files.
 * History queries go through PulbitExDBHelper into _ecgList, while status, diagnosis, member and
 * delete updates go to IxnedexExRealmDao. Uploading needs a login and a non-null Const.aiRawDir.
 * uploadEcgSingle makes sure the dat and txt files exist, resolves the member, posts the files,
 * then writes the server's ids back into the Realm record and can start AI analysis. uploadEcgList
 * calls uploadEcgSingle for each record not yet uploaded.
 */
package com.evvelor.ixnedex.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.ixnedex.utils.PulbitExDBHelper
import com.evvelor.ixnedex.utils.IxnedexExRawHelper
import com.jalrelia.ecgai.config.Const
import com.jalrelia.ecgai.viewmodels.BaseAiEcgFragmentViewModel
import java.io.File

class ExAiEcgFragmentViewModel: BaseAiEcgFragmentViewModel() {
    override fun dbEcgList(device: Device, userId: String, memberName: String, isUnName: Boolean) {
        val list = PulbitExDBHelper.exQueryHistoryList(Const.aiRawDir,userId, memberName, device, isUnName)
        LogUtils.d("当前数据列表 = ${list.size} userId = $userId, memberName = $memberName")
        _ecgList.value = list
    }

    override fun updateDbEcgAfterAssignedMember(
        userId: String,
        device: Device,
        ecgId: String,
        memberName: String,
        memberId: String
    ) {
        IxnedexExRealmDao.exUpdateEcgAssignMemberWithEcgId(userId,device.name,ecgId,memberName,memberId)
    }

    override fun updateDbEcgLocalAssignedMember(
        userId: String,
        device: Device,
        date: Long,
        memberName: String,
        memberId: String
    ) {
        IxnedexExRealmDao.exUpdateEcgAssignMemberWithEcgDate(userId, device.name, date, memberName, memberId)
    }

    override fun dbUpdateEcgDataAnalysisStatus(
        userId: String,
        device: Device,
        ecgId: String,
        status: AnalysisStatusCode
    ) {
        // Only the user id and ecg id select the record, so the device is not used here. The
        // status enum is stored by its value.
        IxnedexExRealmDao.exUpdateEcgAnalysisStatus(userId, ecgId, status.value)
    }

    override fun dbUpdateAiDiagnosisAfterAiAnalysis(
        userId: String,
        device: Device,
        ecgId: String,
        aiResults: RealmAnalysisResults
    ) {
        IxnedexExRealmDao.exUpdateAiDiagnosisAfterAiAnalysis(userId, ecgId, aiResults)
    }

    override fun dbDeleteRecord(userId: String, device: Device, ecgId: String, date: Long) {
        // A non-empty server ecgId takes priority over the date. If the ecgId is empty and the
        // date is 0, nothing is deleted.
        if (ecgId.isNotEmpty()) {
            IxnedexExRealmDao.exDeleteEcgDataByEcgId(userId, device.name, ecgId)
        } else if (date != 0L) {
            IxnedexExRealmDao.exDeleteEcgData(userId, device.name, date)
        }
    }

    override fun deviceCheckRawAndText(rawDir: File, item: EcgRecordItemUM): Boolean {
        // Delegates the check to IxnedexExRawHelper, keyed by the record's device id, the
        // directory and the record date.
        return IxnedexExRawHelper.hasLocalRawAndTxt(item.deviceId, rawDir, item.date)
    }

    /**
     * Rebuilds the dat and txt files from the Realm record matched by user, device name and date.
     * Returns true once the helper has been called. Returns false when rawDir is null or no record
     * matches, and both false cases log the same error.
     */
    override fun createLocalDatAndTxtFile(item: EcgRecordItemUM): Boolean {
        LogUtils.d("enter createLocalDatAndTxtFile")
        val rawDir = Const.aiRawDir
        if (rawDir != null) {
            val record = IxnedexExRealmDao.queryExRealmEcgItem(item.userId,item.deviceName,item.date)
            if(record != null) {
                IxnedexExRawHelper.exCreateLocalRawByEcgDetail(item.userId, item.deviceName, record, rawDir)
                return true
            }
        }
        LogUtils.e("Const.rawDir is null !!")
        return false
    }

    override fun uploadEcgSingle(
        activity: Activity,
        userId: String,
        device: Device,
        currentMember: RealmUserListDto?,
        item: EcgRecordItemUM,
        doAnalysisNow: Boolean
    ) {
        LogUtils.d("enter uploadHistorySingle::::doAnalysisNow = $doAnalysisNow")
        if (!BaseUtils.hasLogin()) {
            return
        }
        Const.aiRawDir?.let {
            // The files are regenerated only when checkLocalRawAndTxt reports them missing. If the
            // regeneration also fails, the upload stops here.
            if (!checkLocalRawAndTxt(item) && !createLocalDatAndTxtFile(item)) {
                LogUtils.e("ex dat txt file save fail!!!")
                return
            }
            // Both file locations come from the record date, the same key used when the files are
            // created.
            val datFile = IxnedexExRawHelper.exGetEcgDatFile(it,item.date)
            val txtFile = IxnedexExRawHelper.exGetEcgTxtFile(it,item.date)
            LogUtils.d("member ${item.member}, ${item.memberId}")
            // A member name found in the user table overrides the stored memberId. When no user
            // matches, the old id stays.
            if (item.member.isNotEmpty()) {
                val member = UserRealmDao.queryRealmUserByName(item.member)
                if(member != null) {
                    item.memberId = member.id
                }
                LogUtils.d("member ${item.member}, ${item.memberId}")
            }
            // Fall back to the current member when the record lacks a member name or id
            if ((item.member.isEmpty() || item.memberId.isEmpty()) && currentMember != null) {
                item.member = currentMember.name
                item.memberId = currentMember.id.toString()
                LogUtils.d("member ${item.member}, ${item.memberId}")
            }
              LogUtils.d("member ${item.member}, ${item.memberId}")
            // The record date is sent as text alongside the upload. This is the same date that
            // later locates the Realm record.
            val flag = item.date.toString()
            // If the date cannot be converted to UTC, nothing is uploaded and no refresh event is
            // posted.
            TimeUtils.getUTCDate(item.date)?.let {utcDate->
                retrofit(viewModelScope) {
                    val requestParams = RequestParamBuilder.buildUploadEcgParamMap(
                        userId, device.SN, item.heartRate.toString(), utcDate, item.duration, item.member, item.memberId, item.remark, flag, device.id, datFile, txtFile
                    )
                    api = RetrofitManager.commonService.uploadEcg(RetrofitManager.fileHeader(), requestParams)
                    onSuccess {
                        LogUtils.d("onSuccess, $it")
                        if (it != null && it.isSuccess()) {
                            // The item itself is changed as well as the Realm record. Callers
                            // holding this item then see its server id and uploaded state without
                            // re-querying.
                            val data = it.data!!
                            LogUtils.d("member ${data.member}, ${data.memberId}")
                            item.id = data.id
                            item.isUploaded = true
                            val ecg = IxnedexExRealmDao.queryExRealmEcgItem(userId,item.deviceName,item.date)
                            if (ecg != null) {
                                // Realm objects can only be changed inside a write transaction.
                                // The server's ids, URLs and the resolved member are stored, so
                                // later list queries treat this record as uploaded.
                                BaseApplication.PUB_EX_REALM.executeTransaction {
                                    ecg.isUploaded = true
                                    ecg.ecgId = data.id
                                    ecg.fileUrl = data.fileUrl
                                    ecg.analysisUrl = data.analysisUrl
                                    ecg.fileId = data.fileId
                                    ecg.memberId = item.memberId
                                    ecg.member = item.member
                                }
                            }
                                    // Analysis starts only after a success response and the local
                                    // update, and only when the caller asked for it.
                                    if(doAnalysisNow) {
                                        intoAiAnalysis(device,currentMember, activity, item)
                                    }
                            }
                        }
                    onComplete {
                        // Notifies listeners of the ecg_ai_refresh_history_list event so the
                        // history list reloads after the request ends.
                        LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
                    }
                    onFailed { s, i->
                        LogUtils.d("失败$i, $s")
                    }
                }
            }
        } ?: LogUtils.e("Const.raw 不能为空， 不同的设备模块在initDir 初始化时应该要将ecgAi模块的Const.raw 赋值作为保存dat txt 的根目录")
    }

    override fun uploadEcgList(
        activity: Activity,
        userId: String,
        currentMember: RealmUserListDto?,
        device: Device
    ) {
        LogUtils.d("enter uploadHistoryList")
        if (!BaseUtils.hasLogin()) {
            return
        }
        // An empty member name is passed to query this user's records for the device.
        val list = PulbitExDBHelper.exQueryHistoryList(Const.aiRawDir, userId,"", device)
        LogUtils.d("查询ex db size = ${list.size}, 筛选后准备上传...")
        // Only records not yet uploaded are sent. uploadEcgSingle is called without doAnalysisNow,
        // so its default value applies to every record in the batch.
        val uploadList = list.filter { !it.isUploaded }
        LogUtils.d("ex 有${uploadList.size}条记录需要上传")
        uploadList.forEach {
            LogUtils.d("需要上传的数据===$it")
            uploadEcgSingle(activity, userId, device,currentMember, it)
        }
    }
}
