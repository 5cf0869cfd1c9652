/*
 * An abstract Android ViewModel that keeps ECG records in step between a local store and a remote
 * service: it assigns a member to a record, submits AI analysis, polls for the result, deletes
 * records and applies deletions reported by the server. Each request goes through the `retrofit`
 * builder on `viewModelScope` with onSuccess, onComplete and onFailed handlers. A successful
 * response first calls one of the abstract db* hooks and then `refreshDataListUI`, which posts a
 * bus event so the history list reloads. Analysis runs in this order: `intoAiAnalysis`, then
 * upload or member assignment, then `doAnalysis`, `recycleGetAiResult` and repeated
 * `getEcgAiResult` polls.
 */
package com.jalrelia.ecgai.viewmodels

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.data.ecgai.isAssigned
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.isSuccess
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dao.user.UserRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.realm.dto.checkUserInfoComplete as isUserInfoComplete
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.config.Const
import com.jalrelia.ecgai.dialog.AiAnalysisDialogHelper
import com.jalrelia.ecgai.mvvm.BaseViewModel
import com.jalrelia.ecgai.ui.activity.UserListActivity
import java.io.File
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the local database hooks and the raw-file checks for their device type. The
 * shared methods below call those hooks only after the server reports success.
 */
abstract class BaseAiEcgFragmentViewModel : BaseViewModel() {

    /**
     * The mutable holder for the record list; `ecgList` starts out as the same instance, seen
     * through the read-only `LiveData` type.
     */
    val _ecgList = MutableLiveData<List<EcgRecordItemUM>>()
    var ecgList: LiveData<List<EcgRecordItemUM>> = _ecgList

    /**
     * Callers may leave out `userId`, `memberName` and `isUnName`, which then default to empty
     * strings and false; how those defaults filter the records is up to the subclass.
     */
    abstract fun dbEcgList(
        device: Device,
        userId:String = "",
        memberName: String = "",
        isUnName: Boolean = false
    )

    //删除单条记录
    abstract fun dbDeleteRecord(
        userId: String,
        device: Device,
        ecgId: String,
        date: Long
    )

    abstract fun uploadEcgList(
        activity: Activity,
        userId: String,
        currentMember: RealmUserListDto?,
        device: Device
    )

    /**
     * 上传ECG数据功能
     *
     */
    abstract fun uploadEcgSingle(
        activity: Activity,
        userId: String,
        device: Device,
        currentMember: RealmUserListDto?,
        item: EcgRecordItemUM,
        doAnalysisNow: Boolean = false
    )


    /**
     * Called only after the server reports `DONE`, with the results object taken from that same
     * response.
     */
    abstract fun dbUpdateAiDiagnosisAfterAiAnalysis(
        userId: String,
        device: Device,
        ecgId: String,
        aiResults: RealmAnalysisResults
    )

    /**
     * Called with `ING_1` right after an analysis is submitted, and with `DONE` or `ERROR` when
     * polling sees a final state.
     */
    abstract fun dbUpdateEcgDataAnalysisStatus(
        userId: String,
        device: Device,
        ecgId: String,
        status: AnalysisStatusCode
    )

    /**
     * 分配成员给后台数据
     */
    abstract fun updateDbEcgAfterAssignedMember(
        userId: String,
        device: Device,
        ecgId: String,
        memberName: String,
        memberId: String
    )

    /**
     * Unlike the other update hooks, this one identifies the record by its date instead of an
     * ecgId.
     */
    abstract fun updateDbEcgLocalAssignedMember(
        userId: String,
        device: Device,
        date: Long,
        memberName: String,
        memberId: String
    )

    /**
     * Sends the member assignment to the server, mirrors it locally on success and can go straight
     * on to analysis. The dialog helpers and toasts mean it must be called with a live `activity`.
     */
    fun syncAssignedMemberForData(
        activity: Activity,
        userId: String,
        device: Device,
        ecgId: String,
        member: String,
        memberId: String,
        doAnalysisNow: Boolean = false
    ) {
        LogUtils.d("enter syncAssignedMemberForData...ecgId = $ecgId, member = $member, memberId = $memberId")
        // Without a login it returns silently: no request, no toast.
        if (BaseUtils.hasLogin().not()) {
            return
        }

        retrofit(viewModelScope) {
            // The loading dialog opens inside the builder block and is closed in onComplete, so it
            // closes whether the call succeeds or fails.
            BaseUtils.showLoadingDialog(activity)
            val map = RequestParamBuilder.buildAssignedMemberMap(ecgId, memberId, member)
            setApi(
                RetrofitManager.commonService.assignedMemberForData(
                    RetrofitManager.header(
                        map
                    ), map
                )
            )
            onSuccess { res ->
                if (res?.isSuccess() == true) {
                    // The local record changes only after the server accepts the assignment, so a
                    // failed call leaves the local data as it was.
                    updateDbEcgAfterAssignedMember(userId, device, ecgId, member, memberId)
                    if (doAnalysisNow) {
                        // The member is looked up by `memberId`. If the profile is incomplete,
                        // `checkUserInfoComplete` shows a toast and analysis is skipped, but the
                        // assignment is still saved.
                        val user = UserRealmDao.queryRealmUserItem(memberId)
                        if (user != null) {
                            if (checkUserInfoComplete(user)) {
                                doAnalysis(
                                    activity,
                                    userId,
                                    device,
                                    ecgId,
                                    memberId
                                )
                            }
                        } else {
                            LogUtils.e("doAnalysisNow  user null")
                        }
                    }
                    // The list refreshes after every successful assignment, whether or not
                    // analysis started.
                    refreshDataListUI()
                }
            }
            onComplete {
                LogUtils.d("onComplete")
                BaseUtils.closeLoadingDialog()
            }
            // The failure toast shows the code first and then the message, for example "500,
            // error".
            onFailed { s, i ->
                ToastUtils.showShort("$i, $s")
            }
        }
    }

    /**
     * 检查用户信息
     */
    fun checkUserInfoComplete(userListDto: RealmUserListDto): Boolean {
        // Besides returning the result, it shows a toast when the profile is incomplete, so
        // callers don't need to tell the user themselves.
        LogUtils.d("check user info:: $userListDto")
        var checkSuccess = true
        if (!userListDto.isUserInfoComplete()) {
            ToastUtils.showShort(BaseApplication.context.getString(R.string.ai_complete_information))
            checkSuccess = false
        }
        return checkSuccess
    }

    /**
     * 执行分析
     */
    fun doAnalysis(
        activity: Activity,
        userId: String,
        device: Device,
        ecgId: String,
        memberId: String
    ) {
        // Shows the progress dialog before the request is sent. The dialog stays up until a later
        // poll sets a final message or a request fails and dismisses it.
        LogUtils.d("todo Analysis.......")

        // Show the analysis dialog
        AiAnalysisDialogHelper.show(activity, true, 10000L)

        val map = RequestParamBuilder.buildAiAnalysisRequestMap(ecgId, memberId)
        retrofit(viewModelScope) {
            setApi(
                RetrofitManager.commonService.aiAnalyse(
                    RetrofitManager.header(map), map
                )
            )
            setShowFailedMsg(true)
            onSuccess { res ->
                if (res?.isSuccess() == true) {
                    // On success the record is marked `ING_1` locally, so the list shows it as in
                    // progress while `recycleGetAiResult` polls for the result.
                    dbUpdateEcgDataAnalysisStatus(userId, device, ecgId, AnalysisStatusCode.ING_1)
                    refreshDataListUI()
                    LogUtils.d("提交分析成功")
                    recycleGetAiResult(activity, userId, device, ecgId)
                }
            }
            onComplete {

            }
            // A failed submission leaves the dialog from the `show` call above open; only
            // `getEcgAiResult` dismisses it on failure.
            onFailed { s, i ->
                ToastUtils.showShort("$i, $s")
            }
        }
    }

    /**
     * Returns the ids of records whose status is `ING_1` or `ING_4`. For example, ids "12" and
     * "13" with statuses `ING_1` and `DONE` give [12]. `toInt` throws `NumberFormatException` for
     * an id that is not numeric. The output is meant for `syncAiResultForIng`.
     */
    fun filterEcgIdsByAnalysisStatusIng(currentEcgList: List<EcgRecordItemUM>): IntArray {
        return currentEcgList.filter {
            it.isAnalysis == AnalysisStatusCode.ING_1.value
                    || it.isAnalysis == AnalysisStatusCode.ING_4.value
        }.map { it.id.toInt() }.toIntArray()
    }

    fun recycleGetAiResult(
        activity: Activity,
        userId: String,
        device: Device,
        ecgIds: String
    ) {
        // Waits 2 s on the IO dispatcher before the first poll, then starts `getEcgAiResult` with
        // its default of 15 attempts.
        viewModelScope.launch(Dispatchers.IO) {
            delay(2000L)
            getEcgAiResult(activity, userId, device, ecgIds)
        }
    }

    /*获取分析状态*/
    fun syncAiResultForIng(
        userId: String,
        device: Device,
        ids: IntArray
    ) {
        // An empty id array sends no request, so callers can pass the filter result directly.
        if (ids.isEmpty()) {
            LogUtils.d("ids is empty")
            return
        }
        val map = RequestParamBuilder.buildEcgDataStatusList(ids)
        // The header is signed over a separate sorted map that holds only `idList`, written as a
        // bracketed list. For example, ids [12, 13] give "[12,13]". The request body comes from
        // `buildEcgDataStatusList`.
        val signMap = TreeMap<String, String>()
        signMap["idList"] = ids.joinToString(",", "[", "]")
        val header = RetrofitManager.header(signMap)
        retrofit(viewModelScope) {
            setApi(
                RetrofitManager.commonService.queryEcgDataStatusList(
                    header, map
                )
            )
            setShowFailedMsg(true)
            onSuccess { res ->
                if (res?.isSuccess() == true) {
                    // Each returned record is handled on its own. `DONE` stores the status,
                    // diagnosis and results; `ERROR` stores only the status. Any other value is
                    // ignored, so that record keeps its local in-progress status. The list
                    // refreshes once per record that changed.
                    res.data?.forEach { results ->
                        val analysis = results.isAnalysis
                        when (analysis) {
                            AnalysisStatusCode.DONE.value -> {
                                //分析完成
                                LogUtils.d("分析完成")
                                dbUpdateEcgDataAnalysisStatus(
                                    userId,
                                    device,
                                    results.id,
                                    AnalysisStatusCode.DONE
                                )
                                dbUpdateAiDiagnosisAfterAiAnalysis(
                                    userId,
                                    device,
                                    results.id,
                                    results
                                )
                                AiResultRealmDao.addAnalysisResults(results)

                                refreshDataListUI()
                            }
                            AnalysisStatusCode.ERROR.value -> {
                                dbUpdateEcgDataAnalysisStatus(
                                    userId,
                                    device,
                                    results.id,
                                    AnalysisStatusCode.ERROR
                                )
                                refreshDataListUI()
                            }

                        }

                    }


                }
            }
            onComplete {

            }
            onFailed { s, i ->
                ToastUtils.showShort("$i, $s")
            }
        }
    }

    /**
     * 获取ECG AI分析结果
     */
    fun getEcgAiResult(
        activity: Activity, userId: String, device: Device, ecgId: String, leftCount: Int = 15
    ) {
        // Polls one record. `leftCount` limits the chain: each in-progress answer schedules the
        // next call with one fewer attempt.
        LogUtils.d("left count = $leftCount, ecgId = $ecgId")
        // When the attempts run out it returns without changing the dialog or the local status.
        if (leftCount <= 0) {
            return
        }
        val map = RequestParamBuilder.buildGetAiResultRequestMap(ecgId)
        val header = RetrofitManager.header(map)
        retrofit(viewModelScope) {
            setApi(RetrofitManager.commonService.getEcgAiResult(header, map))
            setShowFailedMsg(true)
            onSuccess { res ->
                if (res?.isSuccess() == true) {
                    res.data?.let { data ->
                        val analysis = data.isAnalysis
                        when (analysis) {
                            // Still running: waits 2 s and polls again. Starting from 15, the
                            // calls run with 15, 14 and so on down to 1, so a record gets at most
                            // 15 requests about 2 s apart, after the first 2 s delay from
                            // `recycleGetAiResult`.
                            AnalysisStatusCode.ING_1.value,
                            AnalysisStatusCode.ING_4.value -> {
                                //分析中
                                viewModelScope.launch {
                                    delay(2000L)
                                    getEcgAiResult(
                                        activity, userId, device, ecgId, leftCount - 1
                                    )
                                }
                            }
                            // Done: the dialog shows the success message, and then the status, the
                            // diagnosis and the full results are stored before the list refreshes.
                            AnalysisStatusCode.DONE.value -> {
                                LogUtils.d("分析完成")
                                //分析完成
                                AiAnalysisDialogHelper.setMessage(
                                    activity,
                                    R.string.ai_analysis_complete,
                                    R.drawable.ai_analysis_success_img
                                )
                                dbUpdateEcgDataAnalysisStatus(
                                    userId,
                                    device,
                                    ecgId,
                                    AnalysisStatusCode.DONE
                                )
                                dbUpdateAiDiagnosisAfterAiAnalysis(userId, device, ecgId, data)
                                AiResultRealmDao.addAnalysisResults(data)
                                refreshDataListUI()
                            }
                            // The error state updates only the dialog and the status; no results
                            // are stored.
                            AnalysisStatusCode.ERROR.value -> {
                                AiAnalysisDialogHelper.setMessage(
                                    activity,
                                    R.string.ai_analysis_error,
                                    R.drawable.ai_analysis_img
                                )
                                dbUpdateEcgDataAnalysisStatus(
                                    userId,
                                    device,
                                    ecgId,
                                    AnalysisStatusCode.ERROR
                                )
                                refreshDataListUI()
                            }
                        }

                    }
                }
            }
            onComplete {

            }
            // A request failure dismisses the dialog. The success and error branches leave it open
            // with a final message instead.
            onFailed { s, i ->
                ToastUtils.showShort("$i, $s")
                AiAnalysisDialogHelper.dismiss()
            }
        }
    }

    /**
     * Deletes on the server first and removes the local record only if the server reports success.
     */
    fun syncDeleteRecord(
        userId: String,
        device: Device,
        ecgId: String,
        date: Long,
        activity: Activity
    ) {
        if (BaseUtils.hasLogin().not()) {
            return
        }
        retrofit(viewModelScope) {
            // As in `syncAssignedMemberForData`, the loading dialog is closed in onComplete on
            // both outcomes.
            BaseUtils.showLoadingDialog(activity)
            val map = RequestParamBuilder.buildDeleteEcgDataMap(ecgId)
            setApi(
                RetrofitManager.commonService.deleteEcgData(
                    RetrofitManager.header(
                        map
                    ), map
                )
            )
            onSuccess { res ->
                if (res?.isSuccess() == true) {
                    dbDeleteRecord(userId, device, ecgId, date)
                    refreshDataListUI()
                }
            }
            onComplete {
                BaseUtils.closeLoadingDialog()
            }
            // Failures are only logged; the user sees no toast.
            onFailed { s, i ->
                LogUtils.d("失败$i, $s")
            }
        }
    }

    fun syncHistoryList(
        userId: String,
        device: Device,
        pageNum: Int = 1,
        pageSize: Int = 1000
    ) {
        if (BaseUtils.hasLogin().not()) {
            return
        }
    }

    /**
     * Asks the server which of this user's records on this device were deleted, and removes each
     * of them locally.
     */
    fun syncDeletedEcgList(
        userId: String,
        device: Device,
        pageNum: Int = 1,
        pageSize: Int = 1000
    ) {
        if (BaseUtils.hasLogin().not()) {
            return
        }
        // 查询被删除的数据列表
        retrofit(viewModelScope) {
            // The device is identified by both its `id` and its `SN`. The default page size of
            // 1000 asks for up to 1000 entries in one page.
            val map = RequestParamBuilder.buildQueryDeletedEcgListRequestMap(
                userId,
                device.id,
                device.SN,
                pageNum,
                pageSize
            )
            setApi(
                RetrofitManager.commonService.queryDeletedEcgList(
                    RetrofitManager.header(
                        map
                    ), map
                )
            )
            onSuccess { res ->
                if (res?.isSuccess() == true) {
                    res.data?.let { list ->
                        list.forEach {
                            // Passes 0 as the date because only the id from the server list is
                            // used, so `dbDeleteRecord` implementations must find the record by
                            // ecgId when the date is 0.
                            dbDeleteRecord(userId, device, it.id, 0)
                        }
                    }
                    // Refreshes after any successful response, even one with no data.
                    refreshDataListUI()
                }
            }
            onComplete {

            }
            onFailed { s, i ->
                LogUtils.d("失败$i, $s")
            }
        }
    }

    fun checkLocalRawAndTxt(item: EcgRecordItemUM): Boolean {
        // Returns false when no raw directory is configured, without asking the subclass.
        val rawDir = Const.aiRawDir ?: return false
        return deviceCheckRawAndText(rawDir, item)
    }

    abstract fun deviceCheckRawAndText(rawDir: File, item: EcgRecordItemUM): Boolean

    abstract fun createLocalDatAndTxtFile(item: EcgRecordItemUM): Boolean

    /**
     * The entry point for the analyse action on one record. Which path it takes depends on whether
     * the record is uploaded and whether it already has a member.
     */
    fun intoAiAnalysis(
        currentDevice: Device,
        currentMember: RealmUserListDto?,
        activity: Activity,
        item: EcgRecordItemUM
    ) {
        LogUtils.d("onClickAiAnalysis::ecgdata = $item")
        //检查登录
        if (BaseUtils.hasLoginAndJump(activity).not()) {
            return
        }
        val userId = BaseUtils.getUserId()

        // A record that is not uploaded is sent with `doAnalysisNow` set to true, so analysis
        // follows the upload. The wait toast appears at once, before the upload finishes.
        if (item.isUploaded.not()) {
            //上传并分析
            uploadEcgSingle(activity, userId, currentDevice, currentMember, item, true)
            ToastUtils.showShort(activity.getString(R.string.ai_upload_please_wait))
        } else {
            //直接分析
            if (item.isAssigned().not()) {
                //未关联用户
                //是否分配给默认AI用户
                val aiDefaultUser = UserRealmDao.queryRealmUserDefault(userId)
                // An unassigned record with no default AI member only gets a toast asking the user
                // to choose one.
                if (aiDefaultUser == null) {
                    ToastUtils.showShort(R.string.ai_please_select_member)
                } else {
                    alterJustAiDefaultUser(activity, item, aiDefaultUser, userId, currentDevice)
                }
            } else {
                // An assigned record is matched to a user by member name. If no user has that
                // name, nothing happens and no message is shown.
                val user = UserRealmDao.queryRealmUserByName(item.member)
                if (user != null) {
                    if (checkUserInfoComplete(user)) {
                        doAnalysis(
                            activity, userId, currentDevice, item.id, user.id
                        )
                    }
                }
            }
        }
    }

    /**
     * 提示是否分配给默认AI用户
     */
    fun alterJustAiDefaultUser(
        activity: Activity,
        item: EcgRecordItemUM,
        member: RealmUserListDto,
        userId: String,
        currentDevice: Device
    ) {
        // Asks whether to give the record to the default member. Confirming assigns it and starts
        // analysis if the profile is complete; declining opens the member list so the user can
        // pick someone.
        MaterialDialog.Builder(activity)
            .title(R.string.ai_prompt)
            .content(
                String.format(
                    activity.resources.getString(com.evvelor.baselib.R.string.ai_is_default_user),
                    member.name
                )
            )
            .negativeColor(activity.resources.getColor(R.color.color242A38))
            .positiveColor(activity.resources.getColor(R.color.exColorPrimary))
            .onPositive { dialog, _ ->
                dialog.dismiss()
                LogUtils.d("去将此条数分配到默认AI子账户下")
                if (checkUserInfoComplete(member)) {
                    syncAssignedMemberForData(
                        activity, userId, currentDevice,
                        item.id,
                        member.name,
                        member.id,
                        true
                    )
                }
            }
            .onNegative { dialog, _ ->
                dialog.dismiss()
                enterToUserListActivity(activity, item.id)
            }
            .show()
    }

    fun enterToUserListActivity(
        activity: Activity,
        ecgId: String,
        ecgDate: String = "",
        memberId: String = ""
    ) {
        // Enter type 1 and the ecg id tell `UserListActivity` which record to assign. The date and
        // member id go as empty strings when they are not given.
        with(Intent(activity, UserListActivity::class.java)) {
            putExtra("ai_user_list_enter_type", 1)
            putExtra("ai_ecg_id", ecgId)
            putExtra("ai_member_id", memberId)
            putExtra("ai_ecg_date", ecgDate)
            activity.startActivity(this)
        }
    }

    fun refreshDataListUI() {
        // Posts `true` on the "ecg_ai_refresh_history_list" key. Screens that observe this key
        // reload their lists, so every local change above is followed by this call.
        LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
    }


}
