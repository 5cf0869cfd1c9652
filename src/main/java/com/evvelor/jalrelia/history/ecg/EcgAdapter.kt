/*
 * Binds EcgData history records to list rows. Each row shows date, duration, heart rate, diagnosis
 * text, a star icon and an analysis button. The button's label and style follow the login, upload,
 * membership and analysis state. convert chooses which heart rate and diagnosis text to show,
 * hands the button to initEcgAnalysisUi, and hands read-state styling to setReadUI with the view
 * ids. refreshUploading copies upload flags onto the record with the same measureTime and rebinds
 * every row, which recomputes the button.
 */
package com.evvelor.jalrelia.history.ecg

import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.ecgai.AnalysisStatusCode
import com.evvelor.baselib.data.ecgai.EcgDataUploading
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.displayHr
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.baselib.utils.AiReportUtils
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.utils.getEcgResult
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.toHmsString
import com.evvelor.common.util.kt.toMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.jalrelia.db.room.EcgData

class EcgAdapter : BaseHistoryDataAdapter<EcgData, BaseViewHolder>(R.layout.item_history_ecg) {

    override fun convert(holder: BaseViewHolder, item: EcgData) {
        val ecgAnalysis = holder.getView<TextView>(R.id.tv_analysis)
        initEcgAnalysisUi(item, holder.getView(R.id.btn_analysis))

        // This is true for records with deviceType 68 and a positive measureMode. Such records
        // take the same branch as analyzed ones below.
        val is5833MR=(item.deviceType == 68 && item.measureMode > 0)

        val hr: String
        // This branch shows the average rate and falls back to hr when avgHr is 0 or less; for
        // example, avgHr 0 and hr 72 displays 72. The text is aiDiagnosis, or the formatted
        // diagnosisResult for codeIsSanR branches.
        if (item.branchCode.codeIsSanR()||item.analysisState == AnalysisStatusCode.DONE.value||is5833MR) {
            val avgHr = if(item.avgHr > 0) item.avgHr else item.hr
            hr = avgHr.displayHr(item.deviceType, context.getString(com.evvelor.common.R.string.unit_min))
            ecgAnalysis.visibility = View.VISIBLE
            ecgAnalysis.text = item.aiDiagnosis
            if (item.branchCode.codeIsSanR()) {
                // An empty diagnosisResult blanks the text rather than keeping aiDiagnosis.
                ecgAnalysis.text = if (item.diagnosisResult.isNotEmpty()) getEcgResult(context, item.diagnosisResult, item.deviceType,item.branchCode.codeIsSanR()) else ""
            }
        } else {
            hr = item.hr.displayHr(item.deviceType, context.getString(com.evvelor.common.R.string.unit_min))
            // deviceType 87 hides the diagnosis only here. Once analysis is DONE the view is shown
            // again.
            ecgAnalysis.visibility = if (item.deviceType == 87) View.GONE else View.VISIBLE
            ecgAnalysis.text = if (item.diagnosisResult.isNotEmpty())
                getEcgResult(context, item.diagnosisResult, item.deviceType,item.branchCode.codeIsSanR())
            else
                ""
        }
        // tv_name is set but kept hidden. starFlag 0 shows the unstar icon, and any other value
        // shows the star.
        holder.setText(R.id.tv_date, item.measureTime.toMdHmString(context, item.branchCode.codeIsSanR()))
            .setText(R.id.tv_time, context.getString(com.evvelor.common.R.string.time) + ": " + item.measureDuration.toHmsString())
            .setText(R.id.tv_hr, context.getString(com.evvelor.common.R.string.HR) + ": " + hr)
            .setVisible(R.id.tv_name, false)
            .setText(R.id.tv_name, DeviceTools.getProductNameAndSnByDeviceType(
                context,
                item.deviceType,
                item.deviceName,
                item.branchCode,
                item.deviceSn,
                item.deviceMacAddress
            ))
            .setBackgroundResource(R.id.star, if (item.starFlag == 0) R.drawable.unstar else R.drawable.star)

        setReadUI(context, holder, item.isRead, R.id.tv_date, R.id.iv, R.id.tv_analysis)
    }

    /**
     * Only the first matching condition applies: unsupported AI, then not logged in, then not
     * uploaded, then UN, then DONE, ING_1, ING_4 or ERROR. For any other analysisState, text,
     * color and background keep whatever the recycled view last held.
     */
    private fun initEcgAnalysisUi(item: EcgData, textView: TextView) {
        // The button is visible when measureDuration is 30 or more. At 29 it becomes INVISIBLE, so
        // it still takes up layout space.
        textView.visibility = if (item.measureDuration >= 30) View.VISIBLE else View.INVISIBLE

        if (AiReportUtils.unSupportEcgAi(item)){
            textView.text = context.getString(com.evvelor.common.R.string.view_report)
            textView.setTextColor(context.colorCompat(com.evvelor.baselib.R.color.color_3784fb))
            textView.setBackgroundResource(R.drawable.history_item_btn_white_shape)
        } else if (!LoginHelper.hasLogin()) {
            textView.text = context.getString(com.evvelor.common.R.string.ai_analysis)
            textView.setTextColor(context.colorCompat(com.evvelor.baselib.R.color.color_white))
            textView.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
        } else if (!item.isUploaded) {
            textView.text = context.getString(com.evvelor.common.R.string.synchronizing)
            textView.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
            textView.setTextColor(context.colorCompat(com.evvelor.baselib.R.color.color_white))
        } else if(item.analysisState == AnalysisStatusCode.UN.value) {
            // The premium check is stored on the item as dataCanPremiumAi, so that flag reflects
            // the most recent binding.
            val premiumAi = item.isUploaded && MembershipServiceUtil.checkPremiumAiServer(item.createTime, item.branchCode)
            item.dataCanPremiumAi = premiumAi
            textView.text = context.getString(if (premiumAi) com.evvelor.common.R.string.p_analysis else com.evvelor.common.R.string.ai_analysis)
            textView.setTextColor(context.colorCompat(if (premiumAi) com.evvelor.baselib.R.color.color_86691F else com.evvelor.baselib.R.color.color_white))
            if (premiumAi) {
                textView.setBackgroundResource(com.evvelor.baselib.R.drawable.icon_permium)
            } else {
                textView.setBackgroundResource(R.drawable.history_item_btn_blue_shape)
            }
        } else if (item.analysisState == AnalysisStatusCode.DONE.value
            || item.analysisState == AnalysisStatusCode.ING_1.value
            || item.analysisState == AnalysisStatusCode.ING_4.value
            || item.analysisState == AnalysisStatusCode.ERROR.value
            ) {
            val premiumReportState = item.isPremiumReport
            // Only isPremiumReport equal to 1 gets the premium colors and labels. Any other value
            // uses the blue-on-white style.
            val premiumReport = premiumReportState==1
            textView.setTextColor(context.colorCompat(if (premiumReport) com.evvelor.baselib.R.color.color_86691F else com.evvelor.baselib.R.color.color_3784fb))
            textView.setBackgroundResource(if (premiumReport) R.drawable.history_item_btn_yellow_shape
            else R.drawable.history_item_btn_white_shape)

            when (item.analysisState){
                AnalysisStatusCode.DONE.value ->{
                    textView.text =context.getString(if (premiumReport) com.evvelor.common.R.string.p_report else com.evvelor.common.R.string.view_report)
                }
                AnalysisStatusCode.ING_1.value,AnalysisStatusCode.ING_4.value ->{
                    //analyzing
                    textView.text =context.getString(com.evvelor.common.R.string.analyzing)
                }
                AnalysisStatusCode.ERROR.value ->{
                    textView.text = context.getString(com.evvelor.common.R.string.analysis_error)
                }
            }
        }
    }

    fun refreshUploading(uploading: EcgDataUploading) {
        // measureTime is used as the key. Only the first record with an equal time is updated, and
        // a miss (-1) changes nothing.
        val index = data.map { it.measureTime }.indexOf(uploading.measureTime)
        if (index != -1) {
            data[index].isUploading = uploading.isUploading
            data[index].isUploaded = uploading.isUploaded
            // Rebinding every row reruns initEcgAnalysisUi, so "synchronizing" changes to the next
            // label once isUploaded turns true.
            notifyDataSetChanged()
            LogUtils.d("刷新心电上传状态refreshUploading, ${index}， $uploading")
        }
    }
}
