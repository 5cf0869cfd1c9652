/*
 * Detail screen for one stored BP2 ECG recording, supplying device-specific storage and drawing to
 * the hooks it overrides from BaseAiEcgDetailsActivity. The loaded record is cached in
 * bp2EcgResult: setUIValueByDevice fills it from Bp2RealmDao, and the other hooks read or change
 * it through null-safe calls. Edits to the record (note, read flag, deletion, member, AI result)
 * are chosen by an action id and applied inside one Realm transaction. The chart, the shared
 * report and the text export all take their waveform from BeEcgUtils, keyed by file name and
 * device name.
 */
package com.evvelor.bp.activity.ecgai

import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.EcgRecordDetailUM
import com.evvelor.baselib.realm.dao.ai.AiResultRealmDao
import com.evvelor.baselib.realm.dao.bp.Bp2RealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.utils.BeEcgUtils
import com.evvelor.bp.utils.Bp2AiReportUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.ui.activity.BaseAiEcgDetailsActivity
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis
import com.jalrelia.ecgai.view.AiEcgBpView
import java.io.File

class Bp2AiEcgDetailActivity : BaseAiEcgDetailsActivity() {



    override fun dbEcgChangeAiToAnalyzingByDevice(ecgMark: String, memberName: String) {
        Bp2RealmDao.setBpEcgAnalyzing(ecgMark,memberName)
    }

    override fun dbEcgChangeAiResultByDevice(ecgMark: String, results: RealmAnalysisResults) {
        Bp2RealmDao.updateBpEcgAiAnalysis(ecgMark,results)
    }

    override fun setUIValueByDevice() {
        // Until this runs, bp2EcgResult is null and the hooks that use it do nothing or return
        // defaults.
        bp2EcgResult = Bp2RealmDao.queryEcgResultItem(BaseUtils.getUserId(), deviceName, fileName)
        // details.date is in seconds, so it is multiplied by 1000 before formatting in GMT0.
        binding.ecgDetailsDate.text = BaseUtils.getDateStrGMT0(details.date * 1000)
        binding.ecgDetailsLead.visibility = View.GONE
        // initBpEcgView reads the container's width, which stays 0 until layout has run. The 100
        // ms delay lets a layout pass happen first.
        Handler().postDelayed({ initBpEcgView(details.duration) }, 100)
        var name = details.member
        // A null or empty member name is shown as the unnamed placeholder string.
        if (name.isNullOrEmpty()) {
            name = getString(R.string.ai_un_named)
        }
        binding.ecgDetailsName.text = name
    }

    lateinit var ecgFilterData: DoubleArray

    override fun dbUpdateEcgParamByDevice(actionId: Int) {
        // Writes to the managed record must happen inside a transaction. An unknown actionId
        // changes nothing. With a null record every field write is skipped, but action 258 still
        // posts its event, shows its toast and finishes.
        BaseApplication.BP_REALM.executeTransaction {
            when (actionId) {
                // update note
                256 -> {
                    val remark = binding.ecgDetailsRemark.text.toString()
                    bp2EcgResult?.note = remark
                }
                // mark as read
                257 -> bp2EcgResult?.isRead = true
                // delete
                258 -> {
                    bp2EcgResult?.isDelete = true
                    // Asks the history list to reload, so the record marked as deleted drops out
                    // of it.
                    LiveEventBus.get<Boolean>("ecg_ai_refresh_history_list").post(true)
                    BaseUtils.showToast(this@Bp2AiEcgDetailActivity, R.string.ai_action_delete)
                    this.finish()
                }
                // assign to member
                259 -> {
                    // Both member and name receive memberName; memberId and memberIcon are also
                    // copied from the activity.
                    bp2EcgResult?.run {
                        memberId = this@Bp2AiEcgDetailActivity.memberId
                        member = this@Bp2AiEcgDetailActivity.memberName
                        name = this@Bp2AiEcgDetailActivity.memberName
                        memberIcon = this@Bp2AiEcgDetailActivity.memberIcon
                        LogUtils.e("分配成功："+this@Bp2AiEcgDetailActivity.memberId)
                        LogUtils.e("分配成功："+this@Bp2AiEcgDetailActivity.memberName)
                        LogUtils.e("分配成功："+this@Bp2AiEcgDetailActivity.deviceType)
                    }



                }
                // AI analysis result
                260 -> {
                    bp2EcgResult?.run {
                        // Set together with the diagnosis and suggestion held by the activity.
                        isAnalysis = 2
                        aiDiagnosis = this@Bp2AiEcgDetailActivity.aiDiagnosis
                        aiSuggestion = this@Bp2AiEcgDetailActivity.aiSuggestion
                    }


                }
            }
        }
    }

    override fun makeEcgReport() {
        // The report uses the same filtered data as the chart. The trailing lambda is empty, so
        // nothing happens when sharing completes.
        val ecgFilterWaveDate = getEcgFilterWaveDate()
        Bp2AiReportUtils.shareRecordReport(this, fileName, deviceName, ecgFilterWaveDate, false) {}
    }

    /**
     * 把EcgRecord相关信息转换为EcgRecordDetailUM，
     * 转换后仅用于界面显示，并不会操作数据库的内容。
     */
    override fun buildDetailUMByDevice(recordDate: Long, deviceName: String, deviceSn: String): EcgRecordDetailUM {
        // Both records are queried fresh here. The local bp2EcgResult shadows the field, so the
        // cached record is not updated.
        val ecgResults = AiResultRealmDao.queryAnalysisResults(fileName, BaseUtils.getUserId())
        val bp2EcgResult = Bp2RealmDao.queryEcgResultItem(BaseUtils.getUserId(), deviceName, fileName)
        val result = EcgRecordDetailUM(bp2EcgResult,ecgResults)
        LogUtils.e("Bp2AiEcgDetail buildDetailUMByDevice ecgResults ："+ecgResults)
        LogUtils.e("Bp2AiEcgDetail buildDetailUMByDevice bp2EcgResult ："+bp2EcgResult)
        return result
    }

    /**
     * Each of these two overrides builds its own BpEcgAiDiagnosis from src.
     */
    override fun getLocalDiagnosisString(src: ByteArray) = Tools.showForeignResult(this, BpEcgAiDiagnosis(src))
    override fun getLocalDiagnosisIndicator(src: ByteArray) = BpEcgAiDiagnosis(src).indicator

    /**
     * Every call queries again; makeEcgReport and initBpEcgView each make their own call.
     */
    override fun getEcgFilterWaveDate()  = BeEcgUtils.getEcgAnalyzeData(this, BaseUtils.getUserId(), fileName, deviceName)

    /**
     * Returns null when no record is loaded or details.fileName is null; otherwise the text wave
     * data is written under details.fileName.
     */
    override fun createTxtWaveData(): File? = bp2EcgResult?.run {
            val ecgResult = this
            details.fileName?.run { Tools.getEcgTxt(BeEcgUtils.getTxtWaveDate(ecgResult), this) } }

    /** 是否已同步到服务器 */
    override fun checkIsUploaded() = bp2EcgResult?.isUploaded ?: false

    /** 发起上传 */
    override fun postLiveEventToUploadEcg() {
        // Posts only when a record is loaded; the event carries the device name and file name as a
        // two-element array.
        bp2EcgResult?.run {
            LiveEventBus.get<Array<String>>("ecg_ai_to_upload_history").post(arrayOf(deviceName, fileName))
        }
    }

    private var bp2EcgResult: BeEcgResult? = null

    private fun initBpEcgView(duration: Int) {
        // Rows for the trace: a duration of 0 gives 6; otherwise duration / 7 + 2, so 30 gives 6
        // and 60 gives 10.
        val count = if (duration == 0) 6 else duration / 7 + 2
        // 1 prepare parameters
        val areaWidth = binding.ecgDetailsContainer.width
        // Each row is 250 px high, so 10 rows give 2500 px.
        val areaHeight = 250 * count
        // 2 create wave view
        aiEcgBpView = AiEcgBpView(this, getEcgFilterWaveDate(), areaWidth, areaHeight, count)
        val lp = RelativeLayout.LayoutParams(binding.ecgDetailsContainer.measuredWidth, areaHeight)
        aiEcgBpView.setLayoutParams(lp)
        aiEcgBpView.setParent(binding.ecgDetailsScroll)
        // 8 initialize listener of index changing
        aiEcgBpView.setListener { binding.ecgZoom.setImageLevel(aiEcgBpView.getIndex()) }
        binding.ecgDetailsContainer.addView(aiEcgBpView)
        // 9 reset height of container [for scroll]
        val lp2 = binding.ecgDetailsContainer.layoutParams
        // The container takes the full trace height so that the scroll view can reach every row.
        lp2.height = areaHeight
        binding.ecgDetailsContainer.layoutParams = lp2
    }

}
