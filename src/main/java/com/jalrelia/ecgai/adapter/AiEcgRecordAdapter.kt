/*
 * Binds each ECG record item to a list row, showing the member name, the measurement time and, for
 * some device ids, a duration, then an analysis-status label and a diagnosis line. The time and
 * duration views are reset first because rows are recycled, so a previous item's values do not
 * remain when the device id matches no branch. Once analysis is DONE, the diagnosis comes from the
 * stored aiDiagnosis text. Otherwise it is parsed from diagnosisBytes with a device-specific
 * parser and formatter, and left blank when the bytes are null or the device id is unhandled.
 */
package com.jalrelia.ecgai.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.utils.BaseUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis
import com.jalrelia.ecgai.util.bp.getDiagnosisString
import com.jalrelia.ecgai.util.ex.ExEcgDiagUtils
import com.jalrelia.ecgai.util.ex.ExEcgDiagnosis
import java.util.Date

class AiEcgRecordAdapter(layout: Int, dataList: MutableList<EcgRecordItemUM>?) : BaseQuickAdapter<EcgRecordItemUM, BaseViewHolder>(layout, dataList) {
    override fun convert(holder: BaseViewHolder, item: EcgRecordItemUM) {
        // 获取成员的名称，如果长度不为0，则设置为成员名称，否则设置为未命名
        holder.setText(
            R.id.item_ecg_name,
            if (item.member.isNotEmpty()) item.member else context.getString(
                R.string.ai_un_named
            )
        )

        // 根据不同的设备ID，设置测量时间和持续时间
        holder.getView<TextView>(R.id.item_ecg_duration).visibility = View.GONE
        // Cleared before the switch so that device ids other than 2, 35 and 36 show an empty time
        // instead of a recycled row's value.
        holder.setText(R.id.item_ecg_measure_time, "")
        when (item.deviceId) {
            // Device 2 stores date in seconds, so it is scaled to milliseconds for Date; for
            // example, 60 becomes 60000.
            2 -> {
                // 设置 BP 测量时间（秒）
                holder.setText(
                    R.id.item_ecg_measure_time,
                    BaseUtils.makeStartDateString(Date(item.date * 1000))
                )
            }
            // Devices 35 and 36 store date already in milliseconds, and they are the only ones
            // that make the duration view visible.
            35, 36 -> {
                // 设置持续时间
                val tvDuration: TextView = holder.getView(R.id.item_ecg_duration)
                tvDuration.text = BaseUtils.makeDurationStr(item.duration)
                tvDuration.visibility = View.VISIBLE

                // 设置测量时间（毫秒）
                holder.setText(
                    R.id.item_ecg_measure_time,
                    BaseUtils.makeStartDateString(Date(item.date))
                )
            }
        }

        // 根据分析状态设置相应文本和样式
        val analysisText = when (item.isAnalysis) {
            AnalysisStatusCode.UN.value -> context.getString(R.string.ai_analysis)
            // ING_1 and ING_4 share the analyzing text; any status not listed here falls through
            // to an empty label.
            AnalysisStatusCode.ING_1.value, AnalysisStatusCode.ING_4.value ->
                context.getString(R.string.ai_analyzing)
            AnalysisStatusCode.DONE.value -> context.getString(R.string.ai_view_report)
            AnalysisStatusCode.ERROR.value -> context.getString(R.string.ai_analysis_error)
            else -> ""
        }
        // 设置分析状态文字
        holder.setText(R.id.item_analysis, analysisText)

        // 如果已分析完成，显示诊断结果并设置样式，否则根据设备ID设置相应诊断结果
        if (item.isAnalysis == AnalysisStatusCode.DONE.value) {
            // When analysis is done, the stored text is shown directly and diagnosisBytes is not
            // parsed at all.
            holder.setText(R.id.item_ecg_diag_state, item.aiDiagnosis)
            val tvAnalysis = holder.getView<TextView>(R.id.item_analysis)
            // The background is set in both branches so that a recycled row never keeps the other
            // state's shape.
            tvAnalysis.setBackgroundResource(R.drawable.analysis_is_shape)
        } else {
            val tvAnalysis = holder.getView<TextView>(R.id.item_analysis)
            tvAnalysis.setBackgroundResource(R.drawable.analysis_no_shape)
            // With no bytes there is nothing to parse, so the run block below blanks the diagnosis
            // line.
            item.diagnosisBytes?.let {
                when (item.deviceId) {
                    // Devices 36 and 35 parse the same bytes into ExEcgDiagnosis but format them
                    // with different helpers: showResult for 36 and ixnedexResult for 35.
                    36 ->
                        holder.setText(
                            R.id.item_ecg_diag_state,
                            ExEcgDiagUtils.showResult(context, ExEcgDiagnosis(it))
                        )
                    35 ->
                        holder.setText(
                            R.id.item_ecg_diag_state,
                            ExEcgDiagUtils.ixnedexResult(
                                context,
                                ExEcgDiagnosis(it)
                            )
                        )
                    // Device 2 uses the BP parser and its getDiagnosisString formatter instead of
                    // ExEcgDiagUtils.
                    2 -> {
                        // 设置 BP 诊断结果
                        holder.setText(
                            R.id.item_ecg_diag_state,
                            getDiagnosisString(BpEcgAiDiagnosis(it),context)
                        )
                    }
                    else -> {
                        // 默认情况，设置空字符串作为诊断结果
                        holder.setText(R.id.item_ecg_diag_state, "")
                    }
                }
            } ?: run {
                // 如果 item.diagnosisBytes 为 null，设置空字符串作为诊断结果
                holder.setText(R.id.item_ecg_diag_state, "")
            }
        }
    }


}
