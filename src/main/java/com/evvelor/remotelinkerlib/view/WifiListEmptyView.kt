/*
 * A RelativeLayout that inflates layout_wifi_list_empty into itself when built, so the empty-list
 * content can be used as one view from XML or code.
 */
package com.evvelor.remotelinkerlib.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvelor.remotelinkerlib.R

class WifiListEmptyView  @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {
    init {
        initView(attributeSet, defStyleAttr)
    }

    private fun initView(attributeSet: AttributeSet?, defStyleAttr: Int) {
        // Passing this as root attaches the inflated views directly as this layout's children.
        LayoutInflater.from(context).inflate(R.layout.layout_wifi_list_empty, this)
    }
}
