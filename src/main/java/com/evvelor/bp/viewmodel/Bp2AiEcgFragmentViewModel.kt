/*
 * Supplies the BP2 device's storage and upload hooks for the AI ECG fragment view model. Record
 * changes go to Bp2RealmDao, and local dat/txt files are located through Bp2DbHelper under
 * Const.aiRawDir. uploadEcgList picks out records not yet uploaded and passes each to
 * uploadEcgSingle. uploadEcgSingle makes sure the local files exist, settles the member, then
 * posts the files. On success it writes the server ids back into both the item and its Realm
 * record, posts a list refresh, and can start AI analysis. Const.aiRawDir must be set before the
 * file-based methods are called.
 */
package com.evvelor.bp.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.RetrofitRes
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.LogUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.bp.utils.Bp2DbHelper
import com.jalrelia.ecgai.config.Const
import com.jalrelia.ecgai.viewmodels.BaseAiEcgFragmentViewModel
import java.io.File

class Bp2AiEcgFragmentViewModel :BaseAiEcgFragmentViewModel() {

    override fun dbEcgList(device: Device, userId: String, memberName:String, isUnName:Boolean) {
        // Const.aiRawDir can be null here and is passed on unchanged; isUnName is forwarded so the
        // helper decides how unnamed records are filtered.
        val list = Bp2DbHelper.queryEcgHistoryList(Const.aiRawDir, userId,
            memberName, device,isUnName)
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
        // Finds the record by the server-assigned ecgId, so this only reaches records that have
        // been uploaded.
        Bp2RealmDao.updateEcgAssignMemberWithEcgId(userId, device.name,ecgId, memberName, memberId)
    }

    override fun updateDbEcgLocalAssignedMember(
        userId: String,
        device: Device,
        date: Long,
        memberName: String,
        memberId: String
    ) {
        // Finds the record by its date instead of an ecgId, so it also covers records that have
        // only been stored locally.
        Bp2RealmDao.updateEcgAssignMemberWithEcgFileName(userId, device.name,date, memberName, memberId)
    }

    override fun dbUpdateEcgDataAnalysisStatus(userId:String, device: Device,ecgId:String, status: AnalysisStatusCode) {
        // Only userId and ecgId select the row; the status enum is stored as its value field.
        Bp2RealmDao.updateEcgAnalysisStatus(userId, ecgId, status.value)
    }

    override fun dbUpdateAiDiagnosisAfterAiAnalysis(
        userId: String,
        device: Device,
        ecgId: String,
        aiResults: RealmAnalysisResults
    ) {
        Bp2RealmDao.updateAiDiagnosisAfterAiAnalysis(userId, ecgId,aiResults)
    }

    override fun dbDeleteRecord(userId: String, device: Device,ecgId: String, date: Long) {
        // An ecgId is checked first. Without one, the date is used, and a date of 0 means no
        // record is deleted at all. For example, ("", 0L) deletes nothing, while ("", 90L) deletes
        // by date.
        if(ecgId.isNotEmpty()){
            Bp2RealmDao.deleteEcgDataByEcgId(userId, device.name,ecgId)
        }else if(date != 0L){
            Bp2RealmDao.deleteEcgData(userId, device.name, date)
        }
    }

    override fun deviceCheckRawAndText(rawDir:File, item: EcgRecordItemUM): Boolean{
        // The lookup uses the item's deviceId and fileName, not the Device that the caller passes
        // in.
        return Bp2DbHelper.hasLocalRawAndTxt(item.deviceId, rawDir, item.fileName)
    }

    override fun createLocalDatAndTxtFile(item: EcgRecordItemUM):Boolean{
        LogUtils.d("enter createLocalDatAndTxtFile")
        val rawDir = Const.aiRawDir
        if(rawDir != null){
            // Rebuilds the files from the stored ECG result. It returns false if there is no raw
            // dir or no matching Realm record, and both cases reach the error log below.
            val result = Bp2RealmDao.queryEcgResultItem(item.userId, item.deviceName,item.fileName)
            if(result != null){
                Bp2DbHelper.createLocalRawByEcgDetail(item.userId, item.deviceName, result, rawDir)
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
        if (!BaseUtils.hasLogin()){
            return
        }
        // Logs the error below when either the raw dir or the UTC date is missing
        Const.aiRawDir?.let { rawDir ->
            if(!checkLocalRawAndTxt(item)){
                // Missing local files are rebuilt from Realm first. If that fails, the upload
                // stops here, because the request needs both files.
                if(!createLocalDatAndTxtFile(item)){
                    LogUtils.e("ex dat txt file save fail!!!")
                    return
                }
            }
            // Both file paths come from the same raw dir and fileName, so they match the files
            // just checked or created.
            val ecgDatFile = Bp2DbHelper.getEcgDatFile(rawDir, item.fileName)
            val ecgTxtFile = Bp2DbHelper.getEcgTxtFile(rawDir, item.fileName)
            LogUtils.d("member " + item.member + ", " + item.memberId)
            if (item.member.isNotEmpty()) {
                // Looks up the member by name. If no user matches, memberId keeps whatever value
                // it already had.
                UserRealmDao.queryRealmUserByName(item.member)?.let {
                    item.memberId = it.id
                }
                LogUtils.d("member " + item.member + ", " + item.memberId)
            }
            // Falls back to the current member when either the name or the id is blank. For
            // example, member "x" with memberId "" becomes currentMember's name and id.
            if ((item.member.isEmpty() || item.memberId.isEmpty()) && currentMember != null) {
                item.member = currentMember.name
                item.memberId = currentMember.id.toString()
                LogUtils.d("member " + item.member + ", " + item.memberId)
            }
            LogUtils.d("member " + item.member + ", " + item.memberId)
            // item.date is in seconds. It is sent as a string for fileId and multiplied by 1000
            // for the UTC date, so 90 becomes 90000 ms. If getUTCDate returns null, nothing is
            // sent and nothing is logged.
            val fileId = item.date.toString()
            TimeUtils.getUTCDate(item.date * 1000)?.let { dateStr ->
                viewModelScope.retrofit<RetrofitRes<EcgRecordItemUM>> {
                    api = RetrofitManager.commonService.uploadEcg(
                        RetrofitManager.fileHeader(), RequestParamBuilder.buildUploadEcgParamMap(
                            userId,
                            device.SN,
                            item.heartRate.toString(),
                            dateStr,
                            item.duration,
                            item.member,
                            item.memberId,
                            item.remark,
                            fileId,
                            device.id,
                            ecgDatFile,
                            ecgTxtFile
                        )
                    )
                    onSuccess{
                        LogUtils.d("onSuccess, $it")
                        // Only a non-null, successful response updates state. The !! below throws
                        // if a successful response has no data.
                        if(it != null){
                            if(it.isSuccess()){
                                val um = it.data!!
                                LogUtils.d("member " + um.member + ", " + um.memberId)
                                item.id = um.id
                                item.isUploaded = true
                                // The Realm record is found by fileName, and its fields are
                                // changed inside executeTransaction because Realm objects can only
                                // be modified in a write transaction. member and memberId come
                                // from the item, which carries the values settled above.
                                Bp2RealmDao.queryEcgResultItem(userId, item.deviceName, item.fileName)?.let { realmItem ->
                                    BaseApplication.BP_REALM.executeTransaction {
                                        realmItem.isUploaded = true
                                        realmItem.ecgId = um.id
                                        realmItem.fileUrl = um.fileUrl
                                        realmItem.analysisUrl = um.analysisUrl
                                        realmItem.fileId = um.fileId
                                        realmItem.memberId = item.memberId
                                        realmItem.member = item.member
                                    }
                                }
                                // Subscribers to this key reload the history list, so the new
                                // uploaded flag shows up.
                                LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
                                if(doAnalysisNow){
                                    // Analysis starts only after the server id is stored in
                                    // item.id, so the analysis request has an ecgId to refer to.
                                    intoAiAnalysis(device,currentMember,activity,item)
                                }
                            }
                        }
                    }
                    onComplete{
                    }
                    // Failures are only logged. The record keeps isUploaded false, so the next
                    // uploadEcgList picks it up again.
                    onFailed{msg, errorCode ->
                        LogUtils.d("失败"+errorCode + ", " + msg )
                    }
                }
            }
        } ?: run {
            // Reached only when Const.aiRawDir is null. The device module has to assign it during
            // initDir, before any upload.
            LogUtils.e("Const.raw 不能为空， 不同的设备模块在initDir 初始化时应该要将ecgAi模块的Const.raw 赋值作为保存dat txt 的根目录")
        }

    }

    override fun uploadEcgList(
        activity: Activity,
        userId: String,
        currentMember: RealmUserListDto?,
        device: Device
    ) {
        LogUtils.d("enter uploadHistoryList")
        if (!BaseUtils.hasLogin()){
            return
        }
        // Called with an empty member name, and isUnName is left to its default.
        val list = Bp2DbHelper.queryEcgHistoryList(Const.aiRawDir, userId, "", device)
        LogUtils.d("查询ex db size = ${list.size}, 筛选后准备上传...")
        val listNeedUploaded = list.filter { !it.isUploaded }
        LogUtils.d("ex 有${listNeedUploaded.size}条记录需要上传")
        listNeedUploaded.forEach {
            LogUtils.d("需要上传的数据===$it")
            // doAnalysisNow is not given, so the parameter's default decides whether analysis runs
            // after each upload.
            uploadEcgSingle(activity, userId, device, currentMember, it)
        }
    }


}
