/*
 * Binds each ventilation setting to a row of ventilator_setting_item by filling its value, name
 * and unit text views. The mode setting shows the name of the matching VentilatorSetting instead
 * of its raw value. Every other setting shows its value as text.
 */
package com.evvelor.jalrelia.history.ventilator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.ventilator.VentilationProperty
import com.evvelor.baselib.data.ventilator.VentilatorSetting
import com.evvelor.jalrelia.R

class VentilatorSettingAdapter :
    BaseQuickAdapter<VentilationProperty.Setting, BaseViewHolder>(R.layout.ventilator_setting_item) {
    override fun convert(holder: BaseViewHolder, item: VentilationProperty.Setting) {

        // Only the Mode setting goes through the name lookup. Name and unit are set the same way
        // in both branches.
        if (item == VentilationProperty.Mode) {
            // Falls back to the plain value when no VentilatorSetting has this mode.
            val modeName = VentilatorSetting.values().firstOrNull { it.mode == item.value }?.modeName
                ?: item.value.toString()
            holder.setText(R.id.tv_value, modeName)
            holder.setText(R.id.tv_name, item.displayName)
            holder.setText(R.id.tv_unit, item.displayUnit)
        } else {
            holder.setText(R.id.tv_value, item.value.toString())
            holder.setText(R.id.tv_name, item.displayName)
            holder.setText(R.id.tv_unit, item.displayUnit)
        }


    }
}
