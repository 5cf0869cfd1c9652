/*
 * Fills each daily task row with an image loaded asynchronously through Coil, the task name and
 * time, and a completion checkbox. Ticks on the checkbox are reported to the caller through
 * onCheckChangeListener. When a jump-enabled task is checked, the caller also gets onJump.
 */
package com.evvelor.jalrelia.health.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.health.DayClockRecord
import com.evvelor.jalrelia.R

class TaskListAdapter(layoutResId:Int): BaseQuickAdapter<DayClockRecord, BaseViewHolder>(layoutResId) {
    /**
     * Receives the new checked state and the record id whenever the user toggles a row that has an
     * id.
     */
    var onCheckChangeListener: ((Boolean, Int) -> Unit)? = null
    /**
     * Receives the task type id, and only when a task with jumpFlag 1 becomes checked.
     */
    var onJump: ((Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: DayClockRecord) {
        val img = holder.getView<ImageView>(R.id.img)
        Coil.imageLoader(img.context).enqueue(ImageRequest.Builder(img.context)
                    .data(item.imageUrl)
                    .target(img)
                    .build())
        holder.setText(R.id.title, item.taskName)
        holder.setText(R.id.time, item.timeSelect)
        val cb = holder.getView<AppCompatCheckBox>(R.id.cb)
        // An id of 0 marks a record that can't be ticked, so its box is disabled, unchecked and
        // left without a listener.
        if (item.id != 0){
            cb.isEnabled = true
            // Detaching the listener first stops the isChecked assignment on a recycled view from
            // firing the callback that belongs to another row.
            cb.setOnCheckedChangeListener(null)
            // completedFlag 1 means checked; any other value leaves the box clear.
            cb.isChecked = item.completedFlag == 1
            cb.setOnCheckedChangeListener  { _, check ->
                onCheckChangeListener?.invoke(check, item.id)
                // Unchecking never triggers a jump, and neither does checking a task whose
                // jumpFlag is anything but 1.
                if (item.jumpFlag == 1 && check){
                    onJump?.invoke(item.taskTypeId)
                }
            }
        }else{
            cb.isEnabled = false
            cb.setOnCheckedChangeListener(null)
            cb.isChecked = false
        }
    }
}
