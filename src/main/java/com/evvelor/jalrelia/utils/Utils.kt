/*
 * Holds view helpers and list builders. They measure a layout's natural width, rewrite device
 * abbreviations into display names on a TextView, and wrap the stored linker beans from
 * AllLinkersBean as ScanDeviceBean entries tagged by ownership.
 */
package com.evvelor.jalrelia.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.common.AllLinkersBean
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.obj.ScanDeviceBean

fun getLayoutWidth(context: Context, layoutId: Int): Int {
    // The layout is inflated without a parent and measured with UNSPECIFIED specs, so the result
    // is the content's natural width with no parent limits applied.
    var view = View.inflate(context,layoutId, null)
    var w = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
    var h = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED)
    view.measure(w,h)
    return view.measuredWidth
}

fun setTextCount(context: Context, textView : TextView, data : String){
    // Empty data leaves the TextView's current text unchanged.
    if (!TextUtils.isEmpty(data)) {

        var showData = data

        if (showData.contains("VBeat")) {
            showData = showData.replace("VBeat", "VisualBeat")
        }
        if (showData.contains("Ixnedex EX")) {
            var showNewData =
                context.getString(com.evvelor.jalrelia.R.string.ixnedex_ex)
            showData = showData.replace("Ixnedex EX", showNewData)
        }
        // The substring replacements run first. The later checks match only the exact two- or
        // three-letter codes, so "O2" inside a longer name is left alone.
        if (showData.contains("O2M")) {
            showData = showData.replace("O2M", "Checkme O2 Max")
        }
        if (showData.length == 2 && showData.equals("O2")) {
            showData = showData.replace("O2", "Checkme O2")
        }
        if (showData.length == 2 && showData.equals("o2")) {
            showData = showData.replace("o2", "Checkme O2")
        }
        if (showData.length == 3 && showData.equals("o2m")) {
            showData = showData.replace("o2m", "Checkme O2 Max")
        }

        textView.text = showData
    }
}

public fun getAllMyLinker():ArrayList<ScanDeviceBean>{
    var scanLinker = ArrayList<ScanDeviceBean>()
    // Each call builds a new list from the shared beans as they stand at call time.
    for (item in AllLinkersBean.myLinkerBean){
        // 6: remote linker owned by the account
        scanLinker.add(ScanDeviceBean(6,
            R.string.Remote_View, item))
    }
    return scanLinker
}

public fun getAllShareByOtherLinker():ArrayList<ScanDeviceBean>{
    var scanLinker = ArrayList<ScanDeviceBean>()
    for (item in AllLinkersBean.shareByOtherLinkerBean){
        // 7: remote linker shared by another account
        scanLinker.add(ScanDeviceBean(7,
            R.string.Remote_View, item))
    }
    return scanLinker
}
