package com.evvelor.jalrelia.history.ecg

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupLeadsBinding
import com.evvelor.measure.ecg.er3.Er3Lead

/**
 * Lead picker shown under the lead label. Positions follow the order the wave files are kept in:
 * I, II, III, aVR, aVL, aVF, V1 to V6. The listener gets the position and the label shown.
 */
class LeadsPopup(context: Context) : BubbleAttachPopupView(context) {

    private lateinit var binding: PopupLeadsBinding
    private var pos = 0
    /** Measure mode of the record: 0x0C shows all 12 leads, 0x06 the six limb leads, others 7. */
    private var leadNum = 0x05
    private var isEuroStandard = false
    private var onSelectListener: ((Int, String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_leads
    }

    fun setPos(pos: Int) = apply { this.pos = pos }

    fun setLeadNum(leadNum: Int) = apply { this.leadNum = leadNum }

    fun setIsEuroStandard(isEuroStandard: Boolean) = apply { this.isEuroStandard = isEuroStandard }

    fun setOnSelectListener(l: (Int, String) -> Unit) = apply { onSelectListener = l }

    override fun onCreate() {
        super.onCreate()
        binding = PopupLeadsBinding.bind(popupImplView)
        val all = listOf(
            Er3Lead.I, Er3Lead.II, Er3Lead.III, Er3Lead.aVR, Er3Lead.aVL, Er3Lead.aVF,
            Er3Lead.V1, Er3Lead.V2, Er3Lead.V3, Er3Lead.V4, Er3Lead.V5, Er3Lead.V6
        )
        val count = when (leadNum) {
            0x0C -> 12
            0x06 -> 6
            else -> 7
        }
        val labels = all.take(count).map { if (isEuroStandard) it.euDisPlayStr else it.usDisplayStr }
        binding.rv.adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_leads, labels.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.lead, item)
                holder.setTextColor(
                    R.id.lead,
                    context.colorCompat(
                        if (holder.bindingAdapterPosition == pos) com.evvelor.baselib.R.color.color_3784fb
                        else com.evvelor.baselib.R.color.color_374151
                    )
                )
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                // The popup closes first; the caller then redraws for the chosen lead.
                dismissWith {
                    onSelectListener?.invoke(position, labels[position])
                }
            }
        }
    }
}
