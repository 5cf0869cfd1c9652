/*
 * Shows an ECG result popup. Once created, it binds the layout and shows the heart rate, or "--"
 * when it is 0. It also shows the given result text, tinted orange whenever the result code is
 * non-zero. The detail and close buttons each pass the popup to the matching EcgSaveListener
 * method, and the popup never saves or dismisses anything itself.
 */
package com.evvelor.jalrelia.dashboard.dialog

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.EcgMeasureResultBinding
import com.jalrelia.db.room.EcgData

class EcgMeasureResultPopup(
    val activity: FragmentActivity,
    val file: EcgData,
    private val measureResultCode: Int,
    val resStr: String,
    private val ecgSaveListener: EcgSaveListener
) : CenterPopupView(activity) {

    private lateinit var binding: EcgMeasureResultBinding
    override fun getImplLayoutId(): Int = R.layout.ecg_measure_result

    override fun onCreate() {
        super.onCreate()
        binding = EcgMeasureResultBinding.bind(popupImplView)

        initView()
    }

    private fun initView() {
        binding.ecgResultPulseRateValue.text = if (file?.hr!=0) {
            "${file?.hr}"
        } else {
            "--"
        }

        binding.ecgResultAiValue.apply {
            // A zero code keeps the layout's own text colour. The orange set for a non-zero code
            // is never reset within this popup.
            if (measureResultCode != 0) {
                setTextColor(Color.parseColor("#FF8C39"))
            }
            text = resStr
        }

        binding.ecgMeasureResultDetail.singleClick {
            ecgSaveListener.onClickDetail(this)
        }

        binding.ecgMeasureResultClose.singleClick {
            ecgSaveListener.onClickClose(this)
        }
    }


    interface EcgSaveListener {
        fun onClickDetail(pop: EcgMeasureResultPopup)
        fun onClickClose(pop: EcgMeasureResultPopup)
    }

}
