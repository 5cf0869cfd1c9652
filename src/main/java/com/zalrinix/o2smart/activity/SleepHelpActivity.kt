/*
 * A static help screen: it supplies only its layout and the help title to BaseActivity, and its
 * content setup and connection callback do nothing.
 */
package com.zalrinix.o2smart.activity

import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity

class SleepHelpActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_sleep_help
    }

    override fun getTitleResId(): Int {
        return R.string.help
    }

    override fun setContentData() {

    }

    override fun onConnectState(state: Boolean) {
    }
}
