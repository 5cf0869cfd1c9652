/*
 * Refreshes the given ImageView through O2Tools.isNewBabyVolumeVis each time the observed content
 * changes. The callback runs on the thread of the Handler passed in, so that Handler decides which
 * thread touches the view.
 */
package com.zalrinix.o2smart.receiver

import android.database.ContentObserver
import android.os.Handler
import android.widget.ImageView

import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.O2Tools

class AudioBabyObserver(imageView: ImageView,
                        mActivity: BaseActivity,
                        handler: Handler): ContentObserver(handler) {
    private val image = imageView
    private val activity = mActivity

    override fun deliverSelfNotifications(): Boolean {
        return super.deliverSelfNotifications()
    }

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        O2Tools.isNewBabyVolumeVis(activity, image)
    }
}
