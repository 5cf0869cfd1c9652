package com.evvelor.bpw.fragment

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.TimeUtils
import com.evvelor.bp.R
import com.evvelor.bp.adapter.realm.SwipeRealmRecyclerViewAdapter
import com.evvelor.bp.adapter.recyclerview.VH
import com.jalrelia.ecgai.util.Tools
import com.jalrelia.ecgai.util.bp.BpEcgAiDiagnosis
import io.realm.RealmResults

/**
 * Binds each record row: its time, duration, member, AI status and read state. It also wires the
 * distribute, delete and AI actions.
 */
class RefreshListAdapter(
    private val fragment: BpwEcgAiFragment, results: RealmResults<BpwEcgResult>,
    layoutResId: Int
) :
    SwipeRealmRecyclerViewAdapter<BpwEcgResult, View>(results, layoutResId) {

    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.ecg_swipe
    }

    override fun convert(holder: VH<View>, position: Int, data: BpwEcgResult, status: Int) {
        super.convert(holder, position, data, status)
        val itemEcgDist = holder.getView(R.id.item_ecg_distribution) as LinearLayout
        val itemEcgDel = holder.getView(R.id.item_history_delete)
        val itemEcgTime = holder.getView(R.id.item_ecg_measure_time) as TextView
        val itemEcgAi = holder.getView(R.id.item_analysis) as TextView
        val itemEcgDuration = holder.getView(R.id.item_ecg_duration) as TextView
        val itemEcgStateView = holder.getView(R.id.item_ecg_diag_state) as TextView
        val itemEcgName = holder.getView(R.id.item_ecg_name) as TextView
        val itemEcgAvatar = holder.getView(R.id.item_ecg_user) as ImageView
        // All three row actions go through downloadFile, and the mode picks the action: 2 here, 3
        // for delete.
        itemEcgDist.setOnClickListener {
            fragment.downloadFile(data, 2)
        }
        itemEcgDel.setOnClickListener {
            // selectPosition is set before the row closes so the fragment knows which row the
            // delete is for.
            fragment.selectPosition = position
            this.closeItem(position)
            fragment.downloadFile(data, 3)
        }
        // time is in seconds and the formatter takes milliseconds, so 90 s becomes 90000 ms.
        itemEcgTime.text = TimeUtils.getDateStrYmdHms(data.time * 1000)
        itemEcgDuration.text = BaseUtils.makeDurationStr(data.duration)
        val diagResult = BpEcgAiDiagnosis(data.diagnose)
        val itemEcgState = Tools.showForeignResult(fragment.mContext, diagResult)
        // The literal string "null" is shown as the no-name placeholder, the same as null or
        // empty.
        itemEcgName.text = if (data.name.isNullOrEmpty() || data.name == "null") {
            fragment.mContext.getString(R.string.be_name_null)
        } else {
            data.name
        }
        BaseUtils.showUserIconForList(fragment.mContext, data.memberId, itemEcgAvatar)
        when {
            // Statuses ING_1 and ING_4 share one label.
            data.isAnalysis == AnalysisStatusCode.UN.value -> {
                fragment.setTextAiState(
                    R.string.ai_analysis,
                    R.drawable.analysis_no_shape,
                    false,
                    itemEcgState,
                    itemEcgAi,
                    itemEcgStateView,
                    itemEcgName
                )
            }
            data.isAnalysis == AnalysisStatusCode.ING_1.value || data.isAnalysis == AnalysisStatusCode.ING_4.value -> {
                fragment.setTextAiState(
                    R.string.ai_analyzing,
                    R.drawable.analysis_no_shape,
                    false,
                    itemEcgState,
                    itemEcgAi,
                    itemEcgStateView,
                    itemEcgName
                )
            }
            // A finished row shows the stored aiDiagnosis text instead of the result from
            // Tools.showForeignResult. A "null" string or empty value becomes blank.
            data.isAnalysis == AnalysisStatusCode.DONE.value -> {
                fragment.setTextAiState(
                    R.string.ai_view_report,
                    R.drawable.analysis_is_shape,
                    true,
                    if (!data.aiDiagnosis.isNullOrEmpty() && data.aiDiagnosis != "null") data.aiDiagnosis else "",
                    itemEcgAi,
                    itemEcgStateView,
                    itemEcgName
                )
            }
            data.isAnalysis == AnalysisStatusCode.ERROR.value -> {

                fragment.setTextAiState(
                    R.string.ai_analysis_error,
                    R.drawable.analysis_is_error,
                    false,
                    itemEcgState,
                    itemEcgAi,
                    itemEcgStateView,
                    itemEcgName
                )
            }
        }
        // The listener is set on every bind, so a recycled view always acts on its current record.
        itemEcgAi.setOnClickListener(EcgResultClickListener(data, fragment))

        val txtColor: Int
        val txtTypeface: Typeface
        // Unread rows use bold black text and read rows use regular grey. Both branches set colour
        // and typeface, so a recycled view never keeps the previous row's style.
        if (!data.isRead) {
            txtColor = R.color.colorBlack
            txtTypeface = Typeface.DEFAULT_BOLD
        } else {
            txtColor = R.color.colorGrayDark
            txtTypeface = Typeface.DEFAULT
        }
        itemEcgTime.setTextColor(ContextCompat.getColor(fragment.mContext, txtColor))
        itemEcgTime.typeface = txtTypeface
        itemEcgDuration.setTextColor(ContextCompat.getColor(fragment.mContext, txtColor))
        itemEcgDuration.typeface = txtTypeface
        itemEcgStateView.setTextColor(ContextCompat.getColor(fragment.mContext, txtColor))
        itemEcgStateView.typeface = txtTypeface
    }
}
