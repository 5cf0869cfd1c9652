/*
 * Shows measurement instructions with a video cover and a skip button. Tapping the cover first
 * notifies F8VideoClickListener with this popup and then dismisses it, while skip only dismisses
 * it. The tip text has its first character coloured with the color_ff2727 resource.
 */
package com.evvelor.jalrelia.dashboard.dialog

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.CenterPopupView
import com.evvelor.common.util.kt.singleClick
import com.evvelor.measure.R
import com.evvelor.measure.databinding.WlDialogMeasureInstructionBinding

class F8InstructionPopup(
    val activity: FragmentActivity,
    val f8VideoClickListener: F8VideoClickListener
) : CenterPopupView(activity) {

    private lateinit var binding: WlDialogMeasureInstructionBinding

    override fun getImplLayoutId(): Int {
        return R.layout.wl_dialog_measure_instruction
    }

    override fun onCreate() {
        super.onCreate()
        binding = WlDialogMeasureInstructionBinding.bind(popupImplView)
        initView()
    }

    private fun initView() {
        binding.ivVideoCover.singleClick {
            // The listener runs before dismiss(), so it still sees the popup as showing.
            f8VideoClickListener.onClick(this)
            dismiss()
        }

        binding.btnSkip.singleClick {
            dismiss()
        }

        val sb = SpannableStringBuilder(context.getString(com.evvelor.common.R.string.measurement_instructions_tip))
        val colorSpan =
            ForegroundColorSpan(context.resources.getColor(com.evvelor.baselib.R.color.color_ff2727,null))
        // The span covers only index 0 up to 1, which is the first character. The tip string must
        // be non-empty, or setSpan throws IndexOutOfBoundsException.
        sb.setSpan(colorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        binding.measurementInstructionsTip.setText(sb)
    }

    interface F8VideoClickListener {
        fun onClick(dialog: F8InstructionPopup)
    }
}
