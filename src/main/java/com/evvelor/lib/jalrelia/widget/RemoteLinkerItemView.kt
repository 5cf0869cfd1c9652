/*
 * Builds a row that inflates its own layout and hides itself when the current device type does not
 * support the link feature. When shown, it displays an image chosen from the connected device's
 * name. Setup runs once, from the convenience constructors.
 */
package com.evvelor.lib.jalrelia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import com.evvelor.baselib.utils.LogUtils
import com.evvelor.lib.jalrelia.R
import com.evvelor.lib.jalrelia.application.O2Constant
import com.evvelor.lib.jalrelia.utils.CustomerUtil

import org.apache.commons.lang3.StringUtils
import java.util.Locale

class RemoteLinkerItemView : LinearLayout {

    /**
     * Only passes its arguments to LinearLayout and ignores the last parameter; initView runs only
     * from the three shorter constructors, so calling this one directly leaves the row without
     * inflated children.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
        other: Int = 0
    ) : super(context, attrs, defStyleAttr)

    constructor(context: Context) : this(context, null, 0, 0) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        initView()
    }

    private fun initView() {
        // Attaches the inflated children to this view, so the iv_img lookup in changeView depends
        // on this call having run first.
        LayoutInflater.from(context).inflate(R.layout.layout_remote_linker_item, this)
        var isSupportLink = CustomerUtil.isLinkSupportThisTypeDevice(context)
        LogUtils.i("isSupportLink->$isSupportLink")
        // GONE takes the row out of layout entirely, leaving no blank space where it would have
        // been.
        if (isSupportLink) {
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
        // The image is set even when the row is hidden.
        changeView()
    }

    private fun changeView() {

        // A missing device or name yields null, which StringUtils.isEmpty treats like an empty
        // string. Lowercasing makes the match case-insensitive, so a name such as OxyLink-1234
        // matches.
        var deviceName = O2Constant.sO2Device?.deviceName?.lowercase(Locale.getDefault())
        LogUtils.i("deviceName->$deviceName")
        // Null or empty names get the same drawable as any name that lacks oxylink.
        if (StringUtils.isEmpty(deviceName)) {
            findViewById<ImageView>(R.id.iv_img).setImageDrawable(
                context.getDrawable(R.drawable.remotelinker_o2ring_baselib))
        } else if (deviceName?.contains("oxylink") == true) {
            findViewById<ImageView>(R.id.iv_img).setImageDrawable(
                context.getDrawable(R.drawable.remote_linker_connect_oxylink_baselib))
        } else {
            findViewById<ImageView>(R.id.iv_img).setImageDrawable(
                context.getDrawable(R.drawable.remotelinker_o2ring_baselib))
        }
    }
}
