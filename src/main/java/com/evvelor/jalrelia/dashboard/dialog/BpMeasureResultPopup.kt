/*
 * Shows a blood pressure result in a centred popup. On creation it binds the layout and fills in
 * the diastolic, systolic and pulse values, showing "--" for any value found in the matching
 * InvalidValue set. The hint text is shown as given, and the average section appears only when
 * isAvgBp is true. The done button passes the popup to the BpSaveListener, and the popup never
 * dismisses itself.
 */
package com.evvelor.jalrelia.dashboard.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.BpMeasureResultBinding
import com.jalrelia.db.room.BpData

class BpMeasureResultPopup(
    val activity: FragmentActivity,
    val file: BpData?,
    private val hintStr: String,
    val saveListener: BpSaveListener,
    val isAvgBp: Boolean
) : CenterPopupView(activity) {
    private lateinit var binding: BpMeasureResultBinding
    override fun getImplLayoutId(): Int = R.layout.bp_measure_result

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit and set only here, so initView must run after this line and nothing
        // may read binding before onCreate.
        binding = BpMeasureResultBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        // A null file or null field is checked against the invalid set as 0, so the dash appears
        // whenever 0 is listed there.
        binding.bpResultDiaValue.text =
            if (!InvalidValue.PRESSURE_DIA.contains(file?.dia ?: 0)) {
                "${file?.dia}"
            } else {
                "--"
            }
        binding.bpResultSysValue.text =
            if (!InvalidValue.PRESSURE_SYS.contains(file?.sys ?: 0)) {
                "${file?.sys}"
            } else {
                "--"
            }
        binding.bpResultPulseRateValue.text =
            if (!InvalidValue.PR.contains(file?.pulseRate ?: 0)) {
                "${file?.pulseRate}"
            } else {
                "--"
            }
        binding.bpResultHint.text = hintStr
        // The listener gets this popup so it can dismiss it or read file from it.
        binding.bpMeasureResultDone.singleClick {
            saveListener.onClickDone(this)
        }
        binding.clAvg.visibility = if (isAvgBp) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    interface BpSaveListener {
        fun onClickDone(pop: BpMeasureResultPopup)


    }


}
