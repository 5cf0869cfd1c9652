/*
 * A bottom sheet that lets the user pick a history time range and hands the choice to a listener
 * on confirm. The range is a preset span of days, all time, or a custom start and end date.
 * setRange must be called before onCreate runs, since only onCreate reads days, start and end back
 * into the views and highlights the matching preset. All click handlers share the days value, and
 * changeTvBg keeps the preset chips, the date fields and the confirm button consistent with it.
 */
package com.evvelor.jalrelia.history.bp

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupTimeBinding

class TimePopup(context: Context) :
    BottomPopupView(context) {

    private lateinit var binding: PopupTimeBinding
    /**
     * -1 means all time, 0 means a custom date range, and any other value is a preset length in
     * days; the default of -1 highlights the "all" chip.
     */
    private var days: Int = -1
    private var start = ""
    private var end = ""
    private var onSelectListener: ((Int, String, String) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_time
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupTimeBinding.bind(popupImplView)
        binding.ivDialogShareClose.singleClick {
            dismiss()
        }

        binding.btnConfirm.singleClick {
            // Confirm does nothing until isSelected is set, either by a preset, by a restored
            // start date, or by both dates being filled.
            if (!it.isSelected) return@singleClick
            val tv3 = binding.tv3.text?.toString() ?: ""
            val tv4 = binding.tv4.text?.toString() ?: ""
            // days == 0 is a custom range, which needs both dates
            if (days == 0 && (tv3.isEmpty() || tv4.isEmpty())) return@singleClick
            dismissWith {
                onSelectListener?.invoke(days, tv3, tv4)
            }
        }

        binding.tvLatestDay7.singleClick {
            days = 7
            changeTvBg(it)
        }
        binding.tvLatestMonth1.singleClick {
            days = 30
            changeTvBg(it)
        }
        binding.tvLatestMonth3.singleClick {
            days = 90
            changeTvBg(it)
        }
        binding.tvLatestMonth6.singleClick {
            days = 180
            changeTvBg(it)
        }
        binding.tvLatestYear1.singleClick {
            days = 365
            changeTvBg(it)
        }
        binding.tvAll.singleClick {
            days = -1
            changeTvBg(it)
        }

        // These locals are shared by both date-picker callbacks, and 0 means not picked yet. The
        // order check only applies once the other date exists.
        var startTime = 0L
        var endTime = 0L
        binding.tv3.singleClick {
            UserInfoTool.showBirthdayDialog(context, binding.tv3, 0, {
                startTime = it
                // A start later than the chosen end shows an error and returns before days or the
                // button state change.
                if (endTime > 0 && it > endTime) {
                    Toast.makeText(context, com.evvelor.common.R.string.start_time_error, Toast.LENGTH_SHORT).show()
                    return@showBirthdayDialog
                }
                days = 0
                changeTvBg(binding.tv3, false)
            })
        }
        binding.tv4.singleClick {
            UserInfoTool.showBirthdayDialog(context, binding.tv4, 0, {
                endTime = it
                if (startTime > 0 && it < startTime) {
                    Toast.makeText(context, com.evvelor.common.R.string.start_time_error, Toast.LENGTH_SHORT).show()
                    return@showBirthdayDialog
                }
                days = 0
                changeTvBg(binding.tv4, false)
            })
        }

        // A restored start alone enables confirm, but when days is 0 the empty-date check above
        // still blocks an empty end.
        if (start.isNotEmpty()) {
            binding.tv3.setText(start)
            binding.btnConfirm.isSelected = true
        }
        if (end.isNotEmpty()) {
            binding.tv4.setText(end)
        }

        // With days 0 no branch matches, so no chip is highlighted and the restored dates stay. A
        // preset branch instead clears both dates through changeTvBg.
        when (days) {
            -1 -> changeTvBg(binding.tvAll)
            7 -> changeTvBg(binding.tvLatestDay7)
            30 -> changeTvBg(binding.tvLatestMonth1)
            90 -> changeTvBg(binding.tvLatestMonth3)
            180 -> changeTvBg(binding.tvLatestMonth6)
            365 -> changeTvBg(binding.tvLatestYear1)
        }
    }

    /**
     * Resets all six preset chips to the unselected look. With isSelect true, it highlights tv,
     * clears both dates and enables confirm. With false, used after a date pick, tv is not styled
     * and confirm is enabled only when both date fields have text.
     */
    fun changeTvBg(tv: TextView, isSelect: Boolean = true ) {
        binding.tvLatestDay7.setBackground(context.drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg))
        binding.tvLatestDay7.setTextColor(colorCompat(context, com.evvelor.baselib.R.color.color_374151))

        binding.tvLatestMonth1.setBackground(context.drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg))
        binding.tvLatestMonth1.setTextColor(colorCompat(context, com.evvelor.baselib.R.color.color_374151))

        binding.tvLatestMonth3.setBackground(context.drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg))
        binding.tvLatestMonth3.setTextColor(colorCompat(context, com.evvelor.baselib.R.color.color_374151))

        binding.tvLatestMonth6.setBackground(context.drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg))
        binding.tvLatestMonth6.setTextColor(colorCompat(context, com.evvelor.baselib.R.color.color_374151))

        binding.tvLatestYear1.setBackground(context.drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg))
        binding.tvLatestYear1.setTextColor(colorCompat(context, com.evvelor.baselib.R.color.color_374151))

        binding.tvAll.setBackground(context.drawable(com.evvelor.baselib.R.drawable.shape_tabs_bg))
        binding.tvAll.setTextColor(colorCompat(context, com.evvelor.baselib.R.color.color_374151))

        if (isSelect) {
            tv.setTextColor(colorCompat(context, com.evvelor.baselib.R.color.color_ffffff))
            tv.setBackground(context.drawable(R.drawable.btn_bg_gradient))

            // Clearing the dates means a preset confirm passes empty start and end strings to the
            // listener.
            binding.tv3.setText(null)
            binding.tv4.setText(null)
            binding.btnConfirm.isSelected = true
        } else {
            binding.btnConfirm.isSelected = binding.tv3.text?.toString()?.isNotEmpty() == true && binding.tv4.text?.toString()?.isNotEmpty() == true
        }
    }

    /**
     * Returns this so it can be chained with setRange.
     */
    fun setOnSelectListener(l: (Int, String, String) -> Unit):TimePopup {
        onSelectListener = l
        return this
    }

    fun setRange(days: Int, start: String, end: String): TimePopup {
        this.days = days
        this.start = start
        this.end = end
        return this
    }

}
