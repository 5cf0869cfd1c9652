package com.jalrelia.ecgai.viewmodels

import android.app.Activity
import android.os.CountDownTimer
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.evvelor.baselib.R
import com.evvelor.baselib.net.RequestParamBuilder
import com.evvelor.baselib.net.RetrofitManager
import com.evvelor.baselib.net.retrofit
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.dialog.AiAnalysisDialog
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.TreeMap

/**
 * Drives ECG AI analysis and related record requests. Whether analysisDialog is non-null decides
 * if a result is shown in a dialog or handled silently.
 */
class AiEcgDetailsViewModel : ViewModel() {
    /**
     * millis10 (13 s) is the fallback wait passed to showTenTimer. millis30 only changes that
     * timer's tick period when passed as leftTime.
     */
    private var millis10 = 13000L
    private var millis30 = 31000L

    private var countDownTimer: CountDownTimer? = null
    private var countDownTimer10: CountDownTimer? = null


    private var analysisDialog: AiAnalysisDialog? = null


    /**
     * With isShowing, a dialog opens and two fetches are armed. showTenTimer fetches after 13 s
     * and calls listener with false. After a successful submit, show10SecondsTimer fetches after 2
     * s and calls listener with true. A successful 2 s fetch does not cancel the 13 s one, so
     * listener can run twice for one ECG.
     */
    fun aiAnalyse(activity: AppCompatActivity, fileName: String, ecgId: String, memberId: String, deviceSn: String, member: String, listener: (RealmAnalysisResults, Boolean) -> Unit, aiSubmitSuccess: (String, String) -> Unit, needToUploadDateTxt: () -> Unit, isShowing: Boolean) {

        if (isShowing) {
            analysisDialog = AiAnalysisDialog(activity)
            analysisDialog?.show()
            showTenTimer(activity, ecgId, millis10) { listener.invoke(it, false) }
        }

        val param = RequestParamBuilder.buildAiAnalysisRequestMap(ecgId, memberId)
        val header = RetrofitManager.header(param)
        viewModelScope.retrofit {
            request = {
                lifePost(header, param).aiAnalysis()
            }
            requestCallback = object : HttpRequestCallback<String>() {
                override fun onSuccess(data: String?) {
                    LogUtils.d("success submit AI data -> $ecgId")
                    aiSubmitSuccess.invoke(ecgId, member)
                    // analysisDialog stays null when isShowing was false, so this branch is the
                    // silent path. It has no countdown and no message dialog.
                    if (analysisDialog == null) {
                        // silent analysis: fetch the result once after a delay
                        Timer().schedule(object : TimerTask() {
                            override fun run() {
                                getEcgAiResult(activity, ecgId) { listener.invoke(it, true) }
                            }
                        }, 5000L)
                    } else {
                        show10SecondsTimer(activity, ecgId) { listener.invoke(it, true) }
                    }

                }

                override fun onFail(code: String?, msg: String?) {
                    LogUtils.e("fail to submit AI data: $code -> $msg")
                    // Numeric and non-numeric codes map to different statuses. Session codes
                    // 40101–40104 log the user out and mark FAILURE. 40210 and 50000 mark BLOCK.
                    // Other numeric codes leave the stored status untouched.
                    if (BaseUtils.isNumeric(code)) {
                        when (code?.toInt()) {
                            in 40101..40104 -> {
                                BaseUtils.showToast(activity, R.string.string_error_account_session)
                                BaseUtils.exitUser(activity)
                                activity.runOnUiThread {
                                    BpwRealmDao.updateBpAiStatus(
                                        ecgId,
                                        AiAnalysisStatus.FAILURE
                                    )
                                }
                            }
                            40210, 50000 -> {
                                BpwRealmDao.updateBpAiStatus(ecgId, AiAnalysisStatus.BLOCK)
                            }
                        }
                    } else {
                        // A non-numeric "001" marks BLOCK. Any other non-numeric code marks
                        // FAILURE.
                        when(code) {
                            "001" -> {
                                BpwRealmDao.updateBpAiStatus(ecgId, AiAnalysisStatus.BLOCK)
                            }
                            else -> {
                                activity.runOnUiThread {
                                    BpwRealmDao.updateBpAiStatus(
                                        ecgId,
                                        AiAnalysisStatus.FAILURE
                                    )
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Checks run in a fixed order, and each failing one returns early: null data, then silent
     * mode, then "AI Error 6", then result codes 1–5. The dialog is dismissed and listener called
     * only when all pass.
     */
    private fun getEcgAiResult(activity: AppCompatActivity, ecgId: String, listener: (RealmAnalysisResults) -> Unit) {
        val param = RequestParamBuilder.buildGetAiResultRequestMap(ecgId)
        val header = RetrofitManager.header(param)
        viewModelScope.retrofit {
            request = {
                lifeGet(header, param).getEcgAiResult()
            }
            requestCallback = object : HttpRequestCallback<RealmAnalysisResults?>() {
                override fun onSuccess(data: RealmAnalysisResults?) {

                    LogUtils.d("AI result is ${data}")
                    if (data == null) {
                        activity.runOnUiThread {
                            BaseUtils.showToast(activity, R.string.ai_no_complete)
                        }
                        if (analysisDialog != null) {
                            showMessageDialog(activity, R.string.ai_no_complete, R.drawable.errmsg)
                        }
                        return
                    }
                    // In silent mode the result goes to listener only when getAiResult() is
                    // non-null. The "AI Error 6" and unsupported-code checks below are skipped
                    // here, so no BLOCK status is written.
                    if (analysisDialog == null) {
                        // 静默分析
                        if (data.getAiResult() != null) {
                            listener.invoke(data)
                        }

                        return
                    }

                    if ((data.getAiResult()
                            ?: "").contains("AI Error 6")
                    ) { // AI Error 6 -> block upload
                        activity.runOnUiThread {
                            BaseUtils.showToast(activity, R.string.ai_block_upload)
                        }
                        BpwRealmDao.updateBpAiStatus(ecgId, AiAnalysisStatus.BLOCK)
                        if (analysisDialog != null) {
                            showMessageDialog(activity, R.string.ai_block_upload, R.drawable.errmsg)
                        }

                        return
                    }
                    // A missing result code counts as 0, which is outside 1..5, so the result is
                    // delivered as a success.
                    val resultCode = data.getAiResultCode() ?: 0
                    if (resultCode in 1..5) {
                        activity.runOnUiThread {
                            BaseUtils.showToast(activity, R.string.ai_no_support)
                        }
                        if (analysisDialog != null) {
                            showMessageDialog(activity, R.string.ai_no_support, R.drawable.errmsg)
                        }

                        return
                    }
                    if (analysisDialog != null) {
                        analysisDialog?.dismiss()
                    }
                    listener.invoke(data)
                }

                override fun onFail(code: String?, msg: String?) {
                    activity.runOnUiThread {
                        BaseUtils.showToast(activity, R.string.get_ai_result_fail)
                    }
                    if (analysisDialog != null) {
                        showMessageDialog(
                            activity,
                            R.string.get_ai_result_fail,
                            R.drawable.errmsg
                        )
                    }
                }
            }
        }
    }

    /**
     * The tick period is 3 s only when leftTime equals millis30, otherwise 1 s. Ticks just log, so
     * only onFinish matters.
     */
    private fun showTenTimer(activity: AppCompatActivity, ecgId: String, leftTime: Long, listener: (RealmAnalysisResults) -> Unit) {

        val period : Long = if (leftTime == millis30) {
            3000
        } else {
            1000
        }
        countDownTimer = object : CountDownTimer(leftTime, period) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.d("onTick")
            }

            override fun onFinish() {
                LogUtils.d("onFinish")
                cancel()
                // This fetch has no dialog, toast or status handling. It calls listener only with
                // non-null data and ignores failures.
                getEcgAiResult30(ecgId, listener)
            }
        }
        countDownTimer?.start()
    }

    private fun getEcgAiResult30(ecgId: String, listener: (RealmAnalysisResults) -> Unit) {
        val param = RequestParamBuilder.buildGetAiResultRequestMap(ecgId)
        val header = RetrofitManager.header(param)
        viewModelScope.retrofit {
            request = {
                lifeGet(header, param).getEcgAiResult()
            }
            requestCallback = object : HttpRequestCallback<RealmAnalysisResults?>() {
                override fun onSuccess(data: RealmAnalysisResults?) {
                    LogUtils.d("onSuccess")
                    if (data != null) {
                        listener.invoke(data)
                    }
                }

                override fun onFail(code: String?, msg: String?) {
                    LogUtils.d("onFail")
                }
            }
        }

    }

    /**
     * The wait is 2 s, despite the name. The fetch after it goes through getEcgAiResult with full
     * dialog handling.
     */
    private fun show10SecondsTimer(activity: AppCompatActivity, ecgId: String, listener: (RealmAnalysisResults) -> Unit) {
        countDownTimer10 = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                cancel()
                getEcgAiResult(activity, ecgId) { listener.invoke(it) }
            }
        }
        countDownTimer10?.start()

    }

    /**
     * The message shows for 3 s on ai_no_complete and 1 s otherwise, then the dialog is dismissed.
     */
    private fun showMessageDialog(activity: AppCompatActivity, msgId: Int, resId: Int) {
        val leftTime : Long
        if (msgId == R.string.ai_no_complete) {
            leftTime = 3000
        } else {
            leftTime = 1000
        }
        // Both countdowns are cancelled first, so a pending 13 s fallback fetch from showTenTimer
        // never fires after an error message.
        countDownTimer?.cancel()
        countDownTimer10?.cancel()
        this.analysisDialog?.let {
            it.setMessage(activity, msgId, resId)
            // dismiss runs on the java.util.Timer thread, not the main thread.
            Timer().schedule(object: TimerTask() {
                override fun run() {
                    it.dismiss()
                }

            }, leftTime)
        }
    }


    /**
     * On success with a non-blank server id, this maps the local id to that id, clears the txt
     * upload flag, then starts AI analysis with the server id. On failure or a blank id, nothing
     * is changed and the flag stays set.
     */
    fun uploadEcgTxt(activity: AppCompatActivity, memberId: String, id: String, txtFile: File, updateTxtSuccess: (String, String) -> Unit) {
       val body = RequestParamBuilder.uploadEcgTxt(id, txtFile)
        viewModelScope.retrofit {
            request = {
                lifePost(body).uploadEcgDatatxt()
            }
            requestCallback = object : HttpRequestCallback<EcgTxtId?>() {
                override fun onSuccess(data: EcgTxtId?) {
                    LogUtils.d("upload ecg txt success -> id:${data?.id}")
                    // The loading dialog is cancelled here only. onFail leaves it up.
                    BaseUtils.cancelLoadingDialog()
                    if (data != null && !StringUtils.isTrimEmpty(data.id)) {
                        // update db
                        activity.runOnUiThread {
                            BpwRealmDao.updateEcgIdWithFileId(id, data.id)
                        }
                        // remove the txt upload flag from shared prefs
                        MMKVUtils.removeTxtFlag(id)
                        // request ai
                        updateTxtSuccess.invoke(data.id, memberId)
                    }
                }

                override fun onFail(code: String?, msg: String?) {
                    LogUtils.e("upload ecg txt failed -> $code -> $msg , id:$id")
                }
            }
        }
    }

    /**
     * The defaults fetch up to 100 linked members in a single page. A null list is passed to
     * updateMembers as is.
     */
    fun getMemberExtend(pageIndex: Int = 1, pageSize: Int = 100) {
        val param = RequestParamBuilder.builderGetExtendMap(BaseUtils.getUserId(), pageIndex, pageSize)
        viewModelScope.retrofit {
            request = {
                lifeGet(param).getMemberExtend()
            }
            requestCallback = object : HttpRequestCallback<List<MemberExtend>?>() {
                override fun onSuccess(data: List<MemberExtend>?) {
                    LogUtils.d("成功获取关联人员，size -> ${data?.size}")
                    MemberExtendManager.updateMembers(data)
                }

                override fun onFail(code: String?, msg: String?) {
                    LogUtils.e("获取关联人员失败 -> code:$code, msg:$msg")
                }
            }
        }
    }

    /**
     * Only local records with isAnalysis 1 or 4 are queried. Their ecgId must parse as an Int, or
     * Integer.valueOf throws NumberFormatException.
     */
    fun syncBatchAiResultForIng(searchType: Int, deviceSn: String, name: String, listener: (String, RealmAnalysisResults?) -> Unit) {
        val appendId = ArrayList<Int>()
        val queryHistoryList = BpwRealmDao.bpQueryHistoryList(searchType, deviceSn, name)
        for (item in queryHistoryList) {
            if (item.isAnalysis == 1 || item.isAnalysis == 4) {
                appendId.add(Integer.valueOf(item.ecgId))
            }
        }
        val idArray = appendId.toIntArray()
        // With no candidate ids, no request is sent.
        if (idArray.isEmpty()) {
            LogUtils.d("ids is empty")
            return
        }
        val param = RequestParamBuilder.buildEcgDataStatusList(idArray)
        // The header is built from idList as a bracketed string, e.g. ids 12 and 34 give
        // "[12,34]".
        val header = RetrofitManager.header(TreeMap<String, Any>().apply {
            put("idList", "[${idArray.joinToString(",")}]")
        })
        LogUtils.e("批量查询的ID：[${idArray.joinToString(",")}] >>> ${queryHistoryList.size}")
        viewModelScope.retrofit {
            request = {
                lifePost(header, param).buildBatchAiResultList()
            }
            requestCallback = object : HttpRequestCallback<String?>() {
                override fun onSuccess(data: String?) {
                    // The response is read as comma-separated ids and looked up locally. Ids with
                    // no local record are dropped. listener runs once per found record, each time
                    // with the whole raw response string.
                    if (data != null && !StringUtils.isTrimEmpty(data)) {
                        val mLastResults = ArrayList<RealmAnalysisResults>()
                        BpwRealmDao.bpwQureyWitingList(data.split(",").toTypedArray())
                            .forEach {
                                if (it != null) {
                                    mLastResults.add(it)
                                }
                            }
                        for (i in mLastResults.indices) {
                            listener.invoke(data, mLastResults[i])
                        }
                    }
                }

                // Failures are ignored, so records keep their current status until the next sync.
                override fun onFail(code: String?, msg: String?) {

                }

            }
        }
    }


    /**
     * Same request as the overload above, but without the empty check, so an empty array is still
     * sent.
     */
    fun syncBatchAiResultForIng(ecgIdIntArray: IntArray, listener: (String, RealmAnalysisResults?) -> Unit) {

        val param = RequestParamBuilder.buildEcgDataStatusList(ecgIdIntArray)
        val header = RetrofitManager.header(TreeMap<String, Any>().apply {
            put("idList", "[${ecgIdIntArray.joinToString(",")}]")
        })
        LogUtils.e("批量查询的ID：[${ecgIdIntArray.joinToString(",")}]")
        viewModelScope.retrofit {
            request = {
                lifePost(header, param).buildBatchAiResultList()
            }
            requestCallback = object : HttpRequestCallback<String?>() {
                override fun onSuccess(data: String?) {
                    if (data != null && !StringUtils.isTrimEmpty(data)) {
                        val mLastResults = ArrayList<RealmAnalysisResults>()
                        BpwRealmDao.bpwQureyWitingList(data.split(",").toTypedArray())
                            .forEach {
                                if (it != null) {
                                    mLastResults.add(it)
                                }
                            }
                        for (i in mLastResults.indices) {
                            listener.invoke(data, mLastResults[i])
                        }
                    }
                }

                override fun onFail(code: String?, msg: String?) {

                }

            }
        }
    }


    fun buildAssignedMember(
        activity: AppCompatActivity,
        id: String,
        memberId: String,
        member: String,
        icon: String,
        listener: (String, String, String) -> Unit
    ) {
        // Connectivity is checked before the loading dialog opens, so an offline call shows only a
        // toast.
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        val param = RequestParamBuilder.buildAssignedMemberMap(id, memberId, member)
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(activity)
        viewModelScope.retrofit {
            request = {
                lifePost(header, param).buildMemberExtend()
            }
            requestCallback = object : HttpRequestCallback<String?>() {
                // The caller receives the memberId, member and icon it passed in. The response
                // body is only logged.
                override fun onSuccess(data: String?) {
                    BaseUtils.cancelLoadingDialog()
                    BaseUtils.showToast(activity, R.string.change_ok)
                    LogUtils.d("绑定人员成功 --> $data")
                    listener.invoke(memberId, member, icon)
                }

                override fun onFail(code: String?, msg: String?) {
                    BaseUtils.cancelLoadingDialog()
                    LogUtils.e("绑定人员失败 --> $code -> $msg")
                }
            }
        }
    }

    fun buildBloodMember(
        activity: AppCompatActivity,
        id: String,
        memberId: String,
        member: String,
        listener: () -> Unit
    ) {
        // Unlike buildAssignedMember, this passes an extra empty string to buildAssignedMemberMap
        // and posts to the blood-pressure endpoint.
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        val param = RequestParamBuilder.buildAssignedMemberMap(id, memberId, member, "")
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(activity)
        viewModelScope.retrofit {
            request = {
                lifePost(header, param).buildBpMemberExtend()
            }
            requestCallback = object : HttpRequestCallback<String?>() {
                override fun onSuccess(data: String?) {
                    BaseUtils.cancelLoadingDialog()
                    BaseUtils.showToast(activity, R.string.change_ok)
                    LogUtils.d("绑定人员成功 --> $data")
                    listener.invoke()
                }

                override fun onFail(code: String?, msg: String?) {
                    BaseUtils.cancelLoadingDialog()
                    LogUtils.e("绑定人员失败 --> $code -> $msg")
                }
            }
        }
    }

    /**
     * No connectivity check here, unlike the member calls. The loading dialog is cancelled on both
     * success and failure.
     */
    fun updateEcgNote(activity: AppCompatActivity, id: String, remark: String, listener: () -> Unit) {
        val param = RequestParamBuilder.buildAssignedRemarkMap(id, remark)
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(activity)
        viewModelScope.retrofit {
            request = {
                lifePost(header, param).updateRemark()
            }
            requestCallback = object : HttpRequestCallback<String?>() {
                override fun onSuccess(data: String?) {
                    BaseUtils.cancelLoadingDialog()
                    BaseUtils.showToast(activity, R.string.change_ok)
                    LogUtils.d("修改Remark成功 --> $data")
                    listener.invoke()
                }

                override fun onFail(code: String?, msg: String?) {
                    BaseUtils.cancelLoadingDialog()
                    LogUtils.e("修改Remark失败 --> $code -> $msg")
                }
            }
        }
    }

    fun updateBloodNote(activity: AppCompatActivity, id: String, remark: String, listener: () -> Unit) {
        val param = RequestParamBuilder.buildAssignedRemarkMap(id, remark)
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(activity)
        viewModelScope.retrofit {
            request = {
                lifePost(header, param).updateBpRemark()
            }
            requestCallback = object : HttpRequestCallback<String?>() {
                override fun onSuccess(data: String?) {
                    BaseUtils.cancelLoadingDialog()
                    BaseUtils.showToast(activity, R.string.change_ok)
                    LogUtils.d("修改Remark成功 --> $data")
                    listener.invoke()
                }

                override fun onFail(code: String?, msg: String?) {
                    BaseUtils.cancelLoadingDialog()
                    LogUtils.e("修改Remark失败 --> $code -> $msg")
                }
            }
        }
    }

    fun deleteEcgDataExtend(activity: Activity, ecgId: String, listener: () -> Unit) {
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        BaseUtils.showLoadingDialog(activity)
        LogUtils.e("删除心电数据： $ecgId")
        viewModelScope.retrofit {
            request = {
                lifePostJsonString("[\"${ecgId}\"]").deleteEcgDataExtend()
            }
            requestCallback = object : HttpRequestCallback<Any?>() {
                override fun onSuccess(data: Any?) {
                    BaseUtils.cancelLoadingDialog()
                    LogUtils.e("删除心电数据结果： [${data}]")

                    // listener runs only when the payload is an ISuccess. Any other success
                    // payload just closes the loading dialog.
                    if (data is ISuccess) {
                        val message: String? = data.message

                        BaseUtils.showToast(activity, message)

                        listener.invoke()
                    }
                }

                override fun onFail(code: String?, msg: String?) {
                    BaseUtils.cancelLoadingDialog()
                    LogUtils.e("删除心电数据结果： code:$code, message:$msg")
                    // The server message is shown as returned and may be null.
                    BaseUtils.showToast(activity, msg)
                }
            }
        }
    }

}
