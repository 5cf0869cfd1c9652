/*
 * Lists brightness levels as radio rows labelled from BRIGHTNESS by position, checking the row
 * whose item value equals stored device info entry 17.
 */
package com.zalrinix.o2smart.adapter

import android.content.Context
import android.widget.CheckedTextView

import com.evvelor.lib.jalrelia.adapter.CommonRecyclerAdapter
import com.evvelor.lib.jalrelia.adapter.RecyclerHolder
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.config.BRIGHTNESS
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.SpUtils

/**
 * 设置屏幕亮度
 */
class ScreenBrightnessAdapter(private val mContext: Context, mList:List<Int>):
        CommonRecyclerAdapter<Int>(mContext,R.layout.item_screen_brightness,mList){
    override fun convert(holder: RecyclerHolder, item: Int, position: Int) {
        val view=holder.getView<CheckedTextView>(R.id.item_brightness)
        view.setText(BRIGHTNESS[position])
        // This value is read on every bind, and a null entry throws at !!. The match below
        // compares item values, not positions, so the labels from BRIGHTNESS must line up with the
        // item order.
        val brightInfo=SpUtils.getDeviceInfo(mContext,17)!!.toInt()
        LogUtils.e(this,"屏幕亮度："+brightInfo)
        if(item==brightInfo){
            view.isChecked=true
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_on_background)
        }else {
            view.isChecked=false
            view.setCheckMarkDrawable(android.R.drawable.radiobutton_off_background)
        }
    }
}
