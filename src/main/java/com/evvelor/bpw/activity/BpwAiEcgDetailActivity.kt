/*
 * Runs the BPW ECG AI detail screen by filling in the hooks of BaseAiEcgDetailsActivity. It loads
 * the BpwEcgResult record for recordDate, shows date and member, and draws the waveform in an
 * AiEcgBpView. The filtered signal is read once into ecgFilterData and reused by the view and the
 * report. bpwEcgResult is assigned only in setUIValueByDevice, so hooks that read it do nothing or
 * return null or false until that has run.
 */
package com.evvelor.bpw.activity

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.EcgRecordDetailUM
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dao.bp.BpwRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.bpw.utils.BpEcgUtils
import com.evvelor.bpw.utils.BpwAIReportUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.ui.activity.BaseAiEcgDetailsActivity
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis
import com.jalrelia.ecgai.view.AiEcgBpView
import java.io.File

/**
 * BPW 心电AI详情：
 * 1. 布局  ->  binding.ecgDetailsLead.visibility = View.GONE
 * 2. 信号  ->  BpEcgUtils.getEcgAnalyzeData
 */
class BpwAiEcgDetailActivity : BaseAiEcgDetailsActivity() {

    /**
     * Realm record edited in place by dbUpdateEcgParamByDevice; null when no record matches
     * recordDate.
     */
    private var bpwEcgResult: BpwEcgResult? = null

    // 滤波采样数据
    lateinit var ecgFilterData:DoubleArray

    override fun setUIValueByDevice() {
        // 1.获取数据
        bpwEcgResult = BpwRealmDao.queryBpDetailsChange(recordDate.toString())
        // 2.赋值
        binding.ecgDetailsDate.text = TimeUtils.getDateStrYmdHms((details.date) * 1000)
        binding.ecgDetailsLead.visibility = View.GONE
        // initBpEcgView reads the container width, which is zero before layout, so drawing is
        // deferred past the first layout pass.
        Handler().postDelayed({ initBpEcgView(details.duration) }, 100)

        val member = details.member
        // Null, empty and the literal text "null" all fall back to the unnamed label.
        binding.ecgDetailsName.text = if (member == null || member.isEmpty() || details.member == "null") getString(R.string.ai_un_named) else details.member
        // Always shows 30 seconds, whatever details.duration holds.
        binding.ecgDetailsTime.text = BaseUtils.makeDurationStr(30)
    }

    override fun dbUpdateEcgParamByDevice(actionId: Int) {
        // Every branch writes inside one BP_REALM transaction, so the changed fields commit
        // together; an unmatched actionId or a null record writes nothing.
        BaseApplication.BP_REALM.executeTransaction {
            when (actionId) {
                // 修改备注
                256 -> {
                    val note: String = binding.ecgDetailsRemark.text.toString()
                    bpwEcgResult?.note = note
                }
                // 成员分配
                259 -> {
                    bpwEcgResult?.let {
                        it.memberId = memberId
                        it.member = memberName
                        it.name = memberName
                        it.memberIcon = memberIcon
                        LogUtils.e("分配成功：" + memberId + " >>> " + memberName + " >>> " + deviceType)
                    }
                }
                // 已读
                257 -> {
                    bpwEcgResult?.isRead = true
                }
                // 删除
                258 -> {
                    bpwEcgResult?.isDelete = true
                    // 通知刷新历史列表
                    LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
                    // finish is only requested here, so the transaction still commits the delete
                    // flag when the lambda returns.
                    finish()
                }
                // AI 分析结果
                260 -> {
                    bpwEcgResult?.let {
                        // Marks the record as analysed, next to the diagnosis and suggestion kept
                        // by the base activity.
                        it.isAnalysis = 2
                        it.aiDiagnosis = aiDiagnosis
                        it.aiSuggestion = aiSuggestion
                    }
                }
            }
        }
    }

    override fun makeEcgReport() {
        val mBpFilterData = getEcgFilterWaveDate()
        // Same sharing call BpwAiReportActivity uses with false; the callback is left empty.
        BpwAIReportUtils.shareRecordReport(this, recordDate.toString(), deviceSn, mBpFilterData, false)
        {
        }
    }

    override fun buildDetailUMByDevice(recordDate: Long, deviceName: String, deviceSn: String): EcgRecordDetailUM {
        return queryRealmDetails(recordDate, deviceName, deviceSn)
    }

    /**
     * Raw diagnosis bytes are parsed by BpEcgAiDiagnosis; Tools.showForeignResult turns them into
     * display text.
     */
    override fun getLocalDiagnosisString(src: ByteArray): String {
        return Tools.showForeignResult(this, BpEcgAiDiagnosis(src))
    }

    override fun getLocalDiagnosisIndicator(src: ByteArray): Int {
        return BpEcgAiDiagnosis(src).indicator
    }

    /**
     * Lazy cache: the first call loads from BpEcgUtils and later calls return the same array, so
     * the view and report see identical data.
     */
    override fun getEcgFilterWaveDate(): DoubleArray {
        if (!::ecgFilterData.isInitialized) {
            ecgFilterData = BpEcgUtils.getEcgAnalyzeData(this, recordDate.toString(), deviceSn)
        }
        return ecgFilterData
    }

    /**
     * Writes the record's waveform as a text file named after details.fileName; returns null if
     * the record or file name is missing.
     */
    override fun createTxtWaveData(): File? {
        if (bpwEcgResult == null) {
            return null
        }
        val fileName = details.fileName ?: return null
        val ecgFileName = Tools.getEcgTxt(BpEcgUtils.getTxtWaveDate(bpwEcgResult!!), fileName)
        return ecgFileName
    }

   override fun checkIsUploaded(): Boolean {
        // A null record counts as not uploaded.
        return  bpwEcgResult?.uploadState == 1.toByte()
    }

    override fun postLiveEventToUploadEcg() {
        bpwEcgResult?.let {
            // Sends deviceName and fileName, in that order, for another component to upload.
            LiveEventBus.get<Array<String>>("ecg_ai_to_upload_history").post((arrayOf(it.deviceName, it.fileName)))
        }
    }

    override fun dbEcgChangeAiToAnalyzingByDevice(ecgMark: String, memberName: String) {
        BpwRealmDao.changeBpToAnalyzing(ecgMark, memberName)
    }

    override fun dbEcgChangeAiResultByDevice(primaryKey: String, results: RealmAnalysisResults) {
        BpwRealmDao.changeBpIsAiAnalysis(primaryKey, results)
    }

    private fun queryRealmDetails(recordDate: Long, deviceName: String, deviceSn: String): EcgRecordDetailUM {
        // Combines the current user's stored AI results with this device's record into one detail
        // model.
        val results = AiResultRealmDao.queryAnalysisResults(recordDate.toString(), BaseUtils.getUserId())
        val result = BpwRealmDao.queryBpDetails(recordDate.toString(), deviceSn)
        return EcgRecordDetailUM(result, results)

    }

    private fun initBpEcgView(duration: Int) {
        // Integer division sets the page count: duration 0 gives 6 pages; 30 gives 30/7+2 = 6
        // pages, height 1500; 70 gives 12 pages, height 3000.
        val pageNum = if (duration == 0) 6 else (duration / 7 + 2)
        val width: Int = binding.ecgDetailsContainer.width
        val height = pageNum * 250
        aiEcgBpView = AiEcgBpView(this, getEcgFilterWaveDate(), width, height, pageNum)
        // Uses measuredWidth here while the view itself was built with width.
        val params = RelativeLayout.LayoutParams(binding.ecgDetailsContainer.measuredWidth, height)
        aiEcgBpView.layoutParams = params
        aiEcgBpView.setParent(binding.ecgDetailsScroll)
        // Keeps the zoom icon's level in step with the view's current index.
        aiEcgBpView.setListener { binding.ecgZoom.setImageLevel(aiEcgBpView.index) }
        binding.ecgDetailsContainer.addView(aiEcgBpView)
        // Grows the container to the view's height so the scroll view can reach every page.
        val params1 = binding.ecgDetailsContainer.layoutParams
        params1.height = height
        binding.ecgDetailsContainer.layoutParams = params1
    }




}
