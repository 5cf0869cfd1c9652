/*
 * Lists lighting modes as radio rows, each labelled and given a tip text from LIGHT_MODE_DATA and
 * TIPS_DATA by position, and checks the row that matches stored device info entry 8.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.widget.CheckedTextView
import android.widget.TextView

import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.config.LIGHT_MODE_DATA
import com.zalrinix.o2smart.config.TIPS_DATA
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils

/**
 * 设置 屏幕 模式
 */
class ScreenModeAdapter(private val mContext: Context, mList: List<Int>)
    :CommonRecyclerAdapter<Int>(mContext,R.layout.item_screen_model,mList){
    override fun convert(holder: RecyclerHolder, item: Int, position: Int) {
        val type=holder.getView<CheckedTextView>(R.id.ctv_lightingmode)
        val value=holder.getView<TextView>(R.id.tv_mode_tips)
        value.setText(TIPS_DATA[position])
        type.setText(LIGHT_MODE_DATA[position])
        // This value is read on every bind, and a null entry throws at !!.
        val infoIndex=SpUtils.getDeviceInfo(mContext, 8)!!.toInt()
        LogUtils.e(this,"屏幕模式："+infoIndex)
        // A row is checked when its item equals the stored value, and a stored 2 also checks
        // position 1. For example, items 0 and 1 with a stored 2 check the second row.
        if(item==infoIndex||(infoIndex==2&&position==1)){
            type.isChecked=true
            type.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background)
        }else {
            type.isChecked=false
            type.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background)
        }
    }
}
