/*
 * Shows each O2Device as a row whose name text comes from O2Tools.getVisibilityName.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context

import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.evvelor.lib.jalrelia.mesurement.O2Device
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.O2Tools

class SelectDevicesAdapter(context: Context, list: List<O2Device>)
    :CommonRecyclerAdapter<O2Device>(context,R.layout.item_select_devices,list){
    /**
     * Only the name field is bound, and no other view in the row is touched here.
     */
    override fun convert(holder: RecyclerHolder, device: O2Device, position: Int) {
        holder.setText(R.id.item_select_name,O2Tools.getVisibilityName(device))
    }
}
