/*
 * Shows delay-time choices as radio rows, checking the row whose position equals the index that
 * DataUtils.setDelayTime returns for this context.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.widget.CheckedTextView

import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.DataUtils

/**
 *  提醒音 延时时间
 */
class ReminderDelayTimeAdapter(private val mContext:Context,list: List<String>)
    :CommonRecyclerAdapter<String>(mContext,R.layout.item_reminder_delay_time,list){
    override fun convert(holder: RecyclerHolder, item: String, position: Int) {
        val value=holder.getView<CheckedTextView>(R.id.item_reminder_delay_time)
        value.text=item
        // The stored choice is read again on every bind. Both branches set the checked state and
        // the icon, so a recycled row loses any old mark.
        if(DataUtils.setDelayTime(mContext)==position){   //延时时间 选中位置
            value.isChecked=true
            value.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background)
        }else{
            value.isChecked=false
            value.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background)
        }
    }
}
