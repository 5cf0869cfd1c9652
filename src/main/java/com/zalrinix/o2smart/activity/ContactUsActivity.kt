/*
 * Shows the support screen: a fixed layout under the support title, with no data loaded and
 * connection-state changes ignored.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity

class ContactUsActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_contact_us
    }

    override fun getTitleResId(): Int {
        return R.string.support
    }

    override fun setContentData() {

    }

    override fun onConnectState(isConnected: Boolean) {

    }
}
