/*
 * Runs AI ECG analysis and edits to ECG and blood records from a screen. Each request method
 * builds a parameter map with RequestParamBuilder and usually signs it into a header through
 * RetrofitManager. It then launches a request object on viewModelScope, so the work ends when the
 * ViewModel is cleared. aiAnalyse can show AiAnalysisDialog and start countDownTimer, and the
 * timer polls once for a result when it finishes. showMessageDialog is the shared stop path: it
 * cancels both timers, sets the dialog message and dismisses the dialog after a delay.
 */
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

class AiEcgDetailsViewModel : ViewModel() {
    /**
     * Passed as leftTime by aiAnalyse. Any leftTime other than millis30 ticks every 1000 ms, so
     * 13000 gives about 13 ticks before the poll.
     */
    internal var millis10 = 13000L
    /**
     * showTenTimer compares leftTime to this value by equality to pick a 3000 ms period, so
     * changing it changes which callers get that period.
     */
    internal var millis30 = 31000L

    /**
     * Assigned by showTenTimer and cancelled by showMessageDialog, which keeps a late poll from
     * firing after a message is shown.
     */
    internal var countDownTimer: CountDownTimer? = null
    internal var countDownTimer10: CountDownTimer? = null


    /**
     * Set only when aiAnalyse runs with isShowing true; showMessageDialog leaves the dialog alone
     * while this is null.
     */
    internal var analysisDialog: AiAnalysisDialog? = null


    /**
     * The request is sent whether or not isShowing is true; only the dialog and the timed poll
     * depend on it. The timer's result reaches success with false as its second argument, and all
     * callbacks go to AiAnalyseRequestBlock.
     */
    fun aiAnalyse(mContext: AppCompatActivity, fileName: String, ecgMark: String, migId: String, deviceSn: String, memberName: String, success: (RealmAnalysisResults, Boolean) -> Unit, uploading: (String, String) -> Unit, notInfo: () -> Unit, isShowing: Boolean) {

        if (isShowing) {
            analysisDialog = AiAnalysisDialog(mContext)
            analysisDialog?.show()
            showTenTimer(mContext, ecgMark, millis10) { success.invoke(it, false) }
        }

        val param = RequestParamBuilder.buildAiAnalysisRequestMap(ecgMark, migId)
        val header = RetrofitManager.header(param)
        viewModelScope.retrofit(AiAnalyseRequestBlock(header, param, this, mContext, ecgMark, uploading, fileName, memberName, notInfo, success))
    }

    internal fun getEcgAiResult(activity: AppCompatActivity, ecgId: String, listener: (RealmAnalysisResults) -> Unit) {
        val param = RequestParamBuilder.buildGetAiResultRequestMap(ecgId)
        val header = RetrofitManager.header(param)
        viewModelScope.retrofit(GetEcgAiResultRequest(header, param, this, activity, ecgId, listener))
    }

    /**
     * Waits leftTime, then polls once through getEcgAiResult30. For example, 31000 equals millis30
     * and gives a 3000 ms period, while 13000 gives 1000 ms. onTick only logs, so the period
     * affects nothing else.
     */
    internal fun showTenTimer(activity: AppCompatActivity, ecgId: String, leftTime: Long, listener: (RealmAnalysisResults) -> Unit) {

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
                // This is the only point where this timer reaches the network. Cancelling
                // countDownTimer before it finishes means no poll is made.
                getEcgAiResult30(ecgId, listener)
            }
        }
        countDownTimer?.start()
    }

    /**
     * Unlike getEcgAiResult, this passes only the listener on, with no ViewModel or activity
     * reference.
     */
    internal fun getEcgAiResult30(ecgId: String, listener: (RealmAnalysisResults) -> Unit) {
        val param = RequestParamBuilder.buildGetAiResultRequestMap(ecgId)
        val header = RetrofitManager.header(param)
        viewModelScope.retrofit(GetEcgAiResult30Request(header, param, listener))

    }

    /**
     * Waits 2000 ms, not ten seconds, and then calls getEcgAiResult. The reference is kept so that
     * showMessageDialog can cancel it.
     */
    internal fun show10SecondsTimer(activity: AppCompatActivity, ecgId: String, listener: (RealmAnalysisResults) -> Unit) {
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
     * ai_no_complete keeps the message up for 3000 ms; any other msgId keeps it up for 1000 ms.
     * Both timers are cancelled before the message is set.
     */
    internal fun showMessageDialog(activity: AppCompatActivity, msgId: Int, resId: Int) {
        val leftTime : Long
        if (msgId == R.string.ai_no_complete) {
            leftTime = 3000
        } else {
            leftTime = 1000
        }
        countDownTimer?.cancel()
        countDownTimer10?.cancel()
        this.analysisDialog?.let {
            it.setMessage(activity, msgId, resId)
            // A new java.util.Timer is created on each call, and dismiss runs on that timer's
            // background thread.
            Timer().schedule(object: TimerTask() {
                override fun run() {
                    it.dismiss()
                }

            }, leftTime)
        }
    }


    fun uploadEcgTxt(activity: AppCompatActivity, memberId: String, id: String, txtFile: File, updateTxtSuccess: (String, String) -> Unit) {
       val body = RequestParamBuilder.uploadEcgTxt(id, txtFile)
        viewModelScope.retrofit(UploadEcgTxtRequest(body, updateTxtSuccess, id, memberId, activity))
    }

    fun getMemberExtend(pageIndex: Int = 1, pageSize: Int = 100) {
        val param = RequestParamBuilder.builderGetExtendMap(BaseUtils.getUserId(), pageIndex, pageSize)
        viewModelScope.retrofit(GetMemberExtendRequest(param))
    }

    /**
     * Gathers the ecgId of each history item whose isAnalysis is 1 or 4 and checks their status in
     * one request. Integer.valueOf throws NumberFormatException on a non-numeric ecgId. For
     * example, ids 12 and 15 produce the header value "[12,15]".
     */
    fun syncBatchAiResultForIng(searchType: Int, deviceSn: String, name: String, listener: (String, RealmAnalysisResults) -> Unit) {
        val appendId = ArrayList<Int>()
        val queryHistoryList = BpwRealmDao.bpQueryHistoryList(searchType, deviceSn, name)
        for (item in queryHistoryList) {
            if (item.isAnalysis == 1 || item.isAnalysis == 4) {
                appendId.add(Integer.valueOf(item.ecgId))
            }
        }
        val idArray = appendId.toIntArray()
        // Returns without a request when no item matched, which includes an empty history.
        if (idArray.isEmpty()) {
            LogUtils.d("ids is empty")
            return
        }
        val param = RequestParamBuilder.buildEcgDataStatusList(idArray)
        // The header is signed over a separate map that holds only idList as a bracketed string,
        // not over param.
        val header = RetrofitManager.header(TreeMap<String, Any>().apply {
            put("idList", "[${idArray.joinToString(",")}]")
        })
        LogUtils.e("批量查询的ID：[${idArray.joinToString(",")}] >>> ${queryHistoryList.size}")
        viewModelScope.retrofit(SyncBatchRequest(header, param, listener))
    }


    /**
     * Same batch query for ids the caller already holds. There is no empty check here, and the
     * result goes to SyncBatchOnlyRequest.
     */
    fun syncBatchAiResultForIng(ecgIdIntArray: IntArray, listener: (String, RealmAnalysisResults) -> Unit) {

        val param = RequestParamBuilder.buildEcgDataStatusList(ecgIdIntArray)
        val header = RetrofitManager.header(TreeMap<String, Any>().apply {
            put("idList", "[${ecgIdIntArray.joinToString(",")}]")
        })
        LogUtils.e("批量查询的ID：[${ecgIdIntArray.joinToString(",")}]")
        viewModelScope.retrofit(SyncBatchOnlyRequest(header, param, listener))
    }


    fun buildAssignedMember(
        mContext: AppCompatActivity,
        ecgId: String,
        memberId: String,
        memberName: String,
        memberIcon: String,
        listener: (String, String, String) -> Unit
    ) {
        // The offline check comes before showLoadingDialog, so an early return leaves no loading
        // dialog open.
        if (!BaseUtils.isConnected(mContext)) {
            BaseUtils.showToast(mContext, R.string.net_unavailable)
            return
        }
        val param = RequestParamBuilder.buildAssignedMemberMap(ecgId, memberId, memberName)
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(mContext)
        viewModelScope.retrofit(AssignedMemberRequestBlock(header, param, listener, memberName, memberId, memberIcon, mContext))
    }

    fun buildBloodMember(
        activity: AppCompatActivity,
        id: String,
        memberId: String,
        member: String,
        listener: () -> Unit
    ) {
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        // Passes an extra empty string to buildAssignedMemberMap, and the request object gets no
        // name, id or icon for the callback.
        val param = RequestParamBuilder.buildAssignedMemberMap(id, memberId, member, "")
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(activity)
        viewModelScope.retrofit(BloodMemberRequestBlock(header, param, listener, activity))
    }

    /**
     * There is no connectivity check here, unlike the member and delete methods; the loading
     * dialog opens before the request starts.
     */
    fun updateEcgNote(mContext: AppCompatActivity, ecgId: String, note: String, listener: () -> Unit) {
        val param = RequestParamBuilder.buildAssignedRemarkMap(ecgId, note)
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(mContext)
        viewModelScope.retrofit(UpdateEcgNoteRequest(header, param, listener, mContext))
    }

    fun updateBloodNote(activity: AppCompatActivity, id: String, remark: String, listener: () -> Unit) {
        val param = RequestParamBuilder.buildAssignedRemarkMap(id, remark)
        val header = RetrofitManager.header(param)
        BaseUtils.showLoadingDialog(activity)
        viewModelScope.retrofit(UpdateBloodNoteRequest(header, param, listener, activity))
    }

    /**
     * Accepts any Activity, builds no header and hands only ecgId to DeleteEcgDataRequest.
     */
    fun deleteEcgDataExtend(activity: Activity, ecgId: String, listener: () -> Unit) {
        if (!BaseUtils.isConnected(activity)) {
            BaseUtils.showToast(activity, R.string.net_unavailable)
            return
        }
        BaseUtils.showLoadingDialog(activity)
        LogUtils.e("删除心电数据： $ecgId")
        viewModelScope.retrofit(DeleteEcgDataRequest(ecgId, listener, activity))
    }

}
