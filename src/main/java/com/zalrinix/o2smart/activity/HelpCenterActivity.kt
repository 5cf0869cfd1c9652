/*
 * Shows the help screen: a fixed layout under the help-and-support title, with no data loaded and
 * connection-state changes ignored.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity

class HelpCenterActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_help_center
    }

    override fun getTitleResId(): Int {
        return R.string.helpNsupport
    }

    override fun setContentData() {
    }

    override fun onConnectState(isConnected: Boolean) {

    }
}
