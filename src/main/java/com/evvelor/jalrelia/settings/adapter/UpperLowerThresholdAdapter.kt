/*
 * Binds each threshold string to a CheckedTextView row. The one row whose integer value equals
 * curValue is checked and gets the radio-on drawable.
 */
package com.evvelor.jalrelia.settings.adapter

import android.widget.CheckedTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.jalrelia.R

class UpperLowerThresholdAdapter(var curValue: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_threshold_value,data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val checktext = holder.getView<CheckedTextView>(R.id.item_threshold_value)
        checktext.text = item

        // Both branches set the checked state and the drawable because rows are reused.
        // item.toInt() throws NumberFormatException for a non-integer item. A change to curValue
        // shows only on rows bound after the change.
        if (curValue == item.toInt()) {
            checktext.isChecked = true
            checktext.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background)
        } else {
            checktext.isChecked = false
            checktext.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background)
        }
    }
}
