/*
 * Bottom sheet that collects a sleep rating and an optional free-text suggestion into one NpsData
 * and hands it to the listener after the sheet is dismissed. The three rating buttons and the text
 * watcher all write into the same NpsData instance. Save delivers it only once a non-negative
 * score has been chosen. Close always delivers it with score forced to -1. The listener must be
 * set through setOnSelectListener before dismissal for any result to arrive.
 */
package com.evvelor.jalrelia.history.sleep

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.baselib.data.user.NpsData
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.drawable
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupSleepFeedbackBinding

class SleepFeedbackPopup(context: Context) :
    BottomPopupView(context) {
    private lateinit var binding: PopupSleepFeedbackBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_sleep_feedback
    }

    private var onSelectListener: ((NpsData) -> Unit)? = null

    override fun onCreate() {
        super.onCreate()
        binding = PopupSleepFeedbackBinding.bind(popupImplView)
        // Shared by every handler below, so the last rating tapped and the latest text are what
        // get delivered.
        val npsData = NpsData()
        binding.ivDialogShareClose.singleClick {
            // Closing without a rating reports a score of -1
            npsData.score = -1
            // The callback runs after the dismiss finishes, so the listener sees the data only
            // once the sheet is gone.
            dismissWith { onSelectListener?.invoke(npsData) }
        }
        binding.suggestions.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                // Only displays a count against 500; the watcher itself does not cut the text, so
                // the whole text is stored in suggestion.
                binding.tvSum.text = "${text.length}/500"
                npsData.suggestion = text
            }

        })
        binding.tv3.singleClick {
            changeTvBg(it as TextView)
            // The three options map to scores 1, 2 and 3, and a later tap overwrites the earlier
            // score.
            npsData.score = 1
        }
        binding.tv4.singleClick {
            changeTvBg(it as TextView)
            npsData.score = 2
        }
        binding.tv5.singleClick {
            changeTvBg(it as TextView)
            npsData.score = 3
        }
        binding.tvSave.singleClick {
            // Save is ignored while the score is negative, so the sheet stays open until a rating
            // is picked.
            if (npsData.score < 0) {
                return@singleClick
            }
            dismissWith { onSelectListener?.invoke(npsData) }
        }
    }

    /**
     * Resets all three options to the unselected look before highlighting the tapped one, so
     * exactly one appears chosen.
     */
    private fun changeTvBg(tv: TextView) {
        binding.tv3.background = context.drawable(R.drawable.btn_bg_color_weight)
        binding.tv3.setTextColor(context.colorCompat(com.evvelor.baselib.R.color.color_91bcfd))
        binding.tv4.background = context.drawable(R.drawable.btn_bg_color_weight)
        binding.tv4.setTextColor(context.colorCompat(com.evvelor.baselib.R.color.color_91bcfd))
        binding.tv5.background = context.drawable(R.drawable.btn_bg_color_weight)
        binding.tv5.setTextColor(context.colorCompat(com.evvelor.baselib.R.color.color_91bcfd))
        tv.setTextColor(context.colorCompat(com.evvelor.baselib.R.color.color_white))
        tv.background = context.drawable(R.drawable.btn_bg_gradient)
        // Marks save as selected once any rating has been picked.
        binding.tvSave.isSelected = true
    }

    /**
     * Returns this so it can be chained after XPopup's asCustom, as the history screen does.
     */
    fun setOnSelectListener(l: (NpsData) -> Unit): SleepFeedbackPopup {
        onSelectListener = l
        return this
    }
}
