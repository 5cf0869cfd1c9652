/*
 * Shows the disclaimer screen: a fixed layout under the disclaimer title, with no data loaded and
 * connection-state changes ignored.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity

class DisclaimerActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_disclaimer
    }

    override fun getTitleResId(): Int {
        return R.string.disclaimer
    }

    override fun setContentData() {
    }

    override fun onConnectState(state: Boolean) {

    }
}
