/*
 * Refreshes the given TextView through O2Tools.isVolumeVis each time the observed content changes.
 * The callback runs on the thread of the Handler passed in, so that Handler decides which thread
 * touches the view.
 */
package com.zalrinix.o2smart.receiver

import android.database.ContentObserver
import android.os.Handler
import android.widget.TextView

import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.O2Tools

class AudioContentObserver(textView: TextView,
                           mActivity: BaseActivity,
                           handler: Handler): ContentObserver(handler) {
    private val tvText = textView
    private val activity = mActivity

    override fun deliverSelfNotifications(): Boolean {
        return super.deliverSelfNotifications()
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        O2Tools.isVolumeVis(activity, tvText)
    }
}
