/*
 * Detail screen for a stored ECG recording that fills in the hooks of BaseAiEcgDetailsActivity
 * from the extended Realm store. setUIValueByDevice loads the item and detail records into two
 * fields and closes the screen if either is missing or has no wave data. The waveform,
 * filtered-data, text-export, upload, update and report overrides then read those fields, some
 * through force-unwraps. Analysis status, note, read and delete flags, member assignment and AI
 * results are written back either through IxnedexExRealmDao or inside a Realm transaction.
 */
package com.evvelor.ixnedex.activity

import android.os.Handler
import android.widget.RelativeLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.data.ecgai.EcgRecordDetailUM
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.realm.dao.ixnedex.IxnedexExRealmDao
import com.evvelor.baselib.realm.dto.RealmAnalysisResults
import com.evvelor.baselib.realm.dto.ex.RealmEcgDetail
import com.evvelor.baselib.realm.dto.ex.RealmEcgItem
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.ixnedex.utils.ExAiReportUtils
import com.evvelor.ixnedex.utils.PulbitExDBHelper
import com.evvelor.ixnedex.utils.IxnedexExRawHelper
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.config.Const
import com.jalrelia.ecgai.ui.activity.BaseAiEcgDetailsActivity
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.util.ex.ExEcgDiagUtils
import com.jalrelia.ecgai.util.ex.ExEcgDiagnosis
import com.jalrelia.ecgai.view.AiEcgView
import java.io.File
import java.util.Date

class IxnedexAiEcgDetailActivity : BaseAiEcgDetailsActivity() {

    private var exEcgItem: RealmEcgItem? = null
    private var exEcgDetail: RealmEcgDetail? = null

    override fun setUIValueByDevice() {
        exEcgItem = IxnedexExRealmDao.queryExRealmEcgItem(
            BaseUtils.getUserId(), deviceName, recordDate
        )
        exEcgDetail = IxnedexExRealmDao.queryExEcgDetailsByDate(recordDate, deviceName)

        // Wave data is checked here because getEcgFilterWaveDate and initExEcgView force-unwrap
        // wavedate. Returning right after finish() stops the rest of the setup from running on
        // missing records.
        if (exEcgItem == null || exEcgDetail == null || exEcgDetail!!.wavedate == null) {
            ToastUtils.showShort("Error  Ecg")
            finish()
            return
        }
        // These labels come from details, the model held by the base class, not from the Realm
        // records queried above.
        binding.ecgDetailsTime.text = BaseUtils.makeDurationStr(details.duration)
        binding.ecgDetailsDate.text = BaseUtils.makeStartDateString(Date(details.date))
        Tools.setEcgDetailsLead(
            this, details.measureMode, binding.ecgDetailsLead
        )
        // Draw the waveform 100 ms later
        Handler().postDelayed({
            // initExEcgView reads the container's width, which is 0 before the first layout pass,
            // so drawing runs after a short delay rather than inline.
            initExEcgView(details)
        }, 100)
        // 用户名称
        val isEmpty = details.member.isNullOrEmpty()
        // A null or empty member name falls back to the ai_un_named string.
        binding.ecgDetailsName.text =
            if (isEmpty) getString(R.string.ai_un_named) else details.member
    }

    /**
     * deviceSn is ignored; the model is built from the date and device name alone.
     */
    override fun buildDetailUMByDevice(recordDate: Long, deviceName: String, deviceSn: String) =
        PulbitExDBHelper.exBuildRealmDetailsUM(recordDate, deviceName)

    /**
     * Device types 35 and 36 read the same bytes through different ExEcgDiagUtils formatters; any
     * other type gives an empty string.
     */
    override fun getLocalDiagnosisString(src: ByteArray) = when (deviceType) {
        35 -> ExEcgDiagUtils.ixnedexResult(this, ExEcgDiagnosis(src))
        36 -> ExEcgDiagUtils.showResult(this, ExEcgDiagnosis(src))
        else -> ""
    }

    override fun getLocalDiagnosisIndicator(src: ByteArray) = ExEcgDiagnosis(src).indicator

    /**
     * This must only run after setUIValueByDevice has found a detail with wave data, or the
     * force-unwraps throw.
     */
    override fun getEcgFilterWaveDate() = IxnedexExRawHelper.getEcgFilterWaveDate(exEcgDetail!!.wavedate!!)


    override fun createTxtWaveData(): File? {
        val rootDir = Const.aiRawDir
        // Returns null if no raw directory is set or the item was not loaded; otherwise it writes
        // the raw file for this item and returns the text file keyed by the item's date.
        if (rootDir == null || exEcgItem == null) return null
        IxnedexExRawHelper.exCreateLocalRawByEcgDetail(
            BaseUtils.getUserId(), deviceName, exEcgItem!!, rootDir
        )
        return IxnedexExRawHelper.exGetEcgTxtFile(rootDir, exEcgItem!!.date)
    }

    override fun checkIsUploaded(): Boolean {
        // An item that was never loaded counts as not uploaded.
        return exEcgItem?.isUploaded ?: false
    }

    override fun postLiveEventToUploadEcg() {
        // The payload is the device name and the record date as strings; nothing is posted without
        // an item.
        if (exEcgItem != null) {
            LiveEventBus.get<Array<String?>>("ecg_ai_to_upload_history")
                .post(arrayOf(exEcgItem!!.deviceName, exEcgItem!!.date.toString()))
        }
    }

    /**
     * memberName is unused; only the status of the ecgMark row for the current user changes, to
     * ING_1.
     */
    override fun dbEcgChangeAiToAnalyzingByDevice(ecgMark: String, memberName: String) {
        IxnedexExRealmDao.exUpdateEcgAnalysisStatus(BaseUtils.getUserId(), ecgMark, AnalysisStatusCode.ING_1.value)
    }

    override fun dbEcgChangeAiResultByDevice(ecgMark: String, results: RealmAnalysisResults) {
        IxnedexExRealmDao.exUpdateAiDiagnosisAfterAiAnalysis(
            BaseUtils.getUserId(), ecgMark, results
        )
    }

    override fun dbUpdateEcgParamByDevice(actionId: Int) {
        // Every edit to the managed objects happens inside one transaction; if PUB_EX_REALM is
        // null, nothing is written. Unknown action ids change nothing.
        BaseApplication.PUB_EX_REALM?.let {
            it.executeTransaction {
                when (actionId) {
                    256 -> {
                        // 256 copies the remark field's text into the detail's note.
                        exEcgDetail?.note = binding.ecgDetailsRemark.text.toString()
                    }
                    257 -> {
                        exEcgItem?.isRead = true
                    }
                    258 -> {
                        // 258 flags the item as deleted rather than removing it, then closes the
                        // screen from inside the transaction.
                        exEcgItem?.isDeleted = true
                        BaseUtils.showToast(this, R.string.ai_action_delete)
                        finish()
                    }
                    259 -> {
                        exEcgItem?.apply {
                            // 259 assigns the record to the member selected in the activity; the
                            // this@ labels are needed because a plain this inside apply is the
                            // item.
                            this.memberId = this@IxnedexAiEcgDetailActivity.memberId
                            this.member = this@IxnedexAiEcgDetailActivity.memberName
                            this.memberIcon = this@IxnedexAiEcgDetailActivity.memberIcon
                            LogUtils.e("分配成功：${this@IxnedexAiEcgDetailActivity.memberId}")
                            LogUtils.e("分配成功：${this@IxnedexAiEcgDetailActivity.memberName}")
                            LogUtils.e("分配成功：${this@IxnedexAiEcgDetailActivity.deviceType}")
                            BaseUtils.showToast(this@IxnedexAiEcgDetailActivity, "分配成功")
                        }

                    }
                    260 -> {
                        exEcgItem?.apply {
                            // 260 marks analysis done and stores the activity's AI diagnosis and
                            // suggestion.
                            this.isAnalysis = AnalysisStatusCode.DONE.value
                            this.aiDiagnosis = this@IxnedexAiEcgDetailActivity.aiDiagnosis
                            this.aiSuggestion = this@IxnedexAiEcgDetailActivity.aiSuggestion
                        }
                    }
                }
            }
        }
    }

    override fun makeEcgReport() {
        if (exEcgDetail != null && exEcgItem != null) {
            // Passes true, the same flag that ExAiReportActivity.shareAnalysis uses.
            ExAiReportUtils.makeExReport(this, exEcgItem!!, exEcgDetail!!, true)
        }
    }

    private fun initExEcgView(ecgDetail: EcgRecordDetailUM) {
        // Each row covers 5 units of duration and is 250 px tall. Integer division means a
        // duration of 32 gives 6 rows and 1500 px, and anything under 5 gives 0 rows and a
        // zero-height view.
        val ecgLineNum = ecgDetail.duration / 5
        val width = binding.ecgDetailsContainer.width
        LogUtils.e("ecgLineNum：${ecgLineNum}")
        LogUtils.e("ecgLineNum：${ecgDetail.duration}")
        val shortEcg = IxnedexExRawHelper.getShortEcgWaveData(exEcgDetail!!.wavedate!!)

        aiEcgView = AiEcgView(this, shortEcg, width, 250 * ecgLineNum, ecgLineNum)
        // The view is built with width but laid out with measuredWidth. The container is then
        // resized to the same height so that every row fits.
        val w = binding.ecgDetailsContainer.measuredWidth
        val params = RelativeLayout.LayoutParams(w, 250 * ecgLineNum)
        aiEcgView.layoutParams = params
        binding.ecgDetailsContainer.addView(aiEcgView)
        val layoutParams = binding.ecgDetailsContainer.layoutParams
        layoutParams.height = 250 * ecgLineNum
        binding.ecgDetailsContainer.layoutParams = layoutParams
    }
}
