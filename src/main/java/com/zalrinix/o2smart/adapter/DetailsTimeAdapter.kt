/*
 * Lays out time-axis labels in a row, pushing the first and last labels to the edges and spacing
 * the middle ones when there are five.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.view.Gravity
import android.widget.TextView

import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.O2Tools

class DetailsTimeAdapter (private val mContext: Context, list: List<String>)
    :CommonRecyclerAdapter<String>(mContext,R.layout.item_details_time,list){
    override fun convert(holder: RecyclerHolder, item: String, position: Int) {
        val value=holder.getView<TextView>(R.id.item_detail_time)
        // With five labels, position 1 gets 70 px of right padding and position 3 gets 70 px of
        // left padding. Position 0 is set to START and 4 to END, while position 2 gets no added
        // padding or gravity.
        if (list.size==5){
            when(position){
                1-> value.setPadding(0,0,70,0)
                3-> value.setPadding(70,0,0,0)
            }
        }
        when(position){
            0-> value.gravity= Gravity.START
            list.size-1-> value.gravity=Gravity.END
        }

        value.text=item
        value.setTextColor(O2Tools.setTextColor(mContext))

    }
}
