/*
 * A singleton used as a no-argument function that returns a new MutableLiveData for guide-video
 * config on each call.
 */
package com.evvelor.jalrelia.history.weight

import androidx.lifecycle.MutableLiveData

import com.evvelor.baselib.data.media.OperationGuideVideoConfig

object GuideVideoUrlsInitializer : () -> MutableLiveData<OperationGuideVideoConfig> {
    override fun invoke(): MutableLiveData<OperationGuideVideoConfig> {
        // Created without an initial value.
        return MutableLiveData()
    }
}
