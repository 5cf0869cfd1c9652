/*
 * Decides for models 53 and 121 whether a measurement guide video dialog should appear, fetches
 * that video's configuration and records when the guide has been seen. isShowGuideDialog and
 * onGuideShowed read and write the same per-model flag in dataStoreUtils, so the dialog keeps
 * being offered until onGuideShowed is called. getOperationGuideVideoConfig requests the config
 * for the current model and publishes one entry through guideVideoUrls. Every other model gets no
 * dialog and triggers no request.
 */
package com.evvelor.jalrelia.dashboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsanex.blepro.event.InterfaceEvent
import com.evvelor.baselib.data.media.OperationGuideVideoConfig
import com.evvelor.common.util.kt.Response
import com.evvelor.device.sp.MeasureGuideDSKey
import com.evvelor.measure.util.media.MediaFileNet
import com.evvelor.jalrelia.dashboard.base.BaseFatDashboardViewModel

class WlDashboardViewModel(model: Int) : BaseFatDashboardViewModel(model) {

    /**
     * Created on first access; it only ever receives the first entry of a successful video config
     * list, which observers see through guideVideoUrls.
     */
    val _guideVideoUrls by lazy { MutableLiveData<OperationGuideVideoConfig>() }
    var guideVideoUrls: LiveData<OperationGuideVideoConfig> = _guideVideoUrls


    override fun onReceiveRealtimeData(event: InterfaceEvent) {

    }

    // 是否展示引导弹窗
    fun isShowGuideDialog(): Boolean {
        return when (model) {
            53 -> {
                // The flag defaults to false, so a model that has never called onGuideShowed gets
                // true here.
                !dataStoreUtils.getData(MeasureGuideDSKey.P1_MEASURE_GUIDE_VIDEO.key, false)
            }
            121 -> {
                !dataStoreUtils.getData(MeasureGuideDSKey.P3_MEASURE_GUIDE_VIDEO.key, false)
            }
            else -> false
        }
    }

    // 获取指南视频地址
    fun getOperationGuideVideoConfig() {
        // Any model other than 53 or 121 returns here, before the loading view is shown, so no
        // request starts.
        val mediaConfig = when (model) {
            53 -> MediaFileNet.WL_ELECTRODE8_P1_OPERATION_GUIDE_VIDEO
            121 -> MediaFileNet.WL_ELECTRODE8_P3_OPERATION_GUIDE_VIDEO
            else -> return
        }
        // The loading view is cleared after a success, an error response or a null response, and
        // also in onError if the block throws.
        showLoadingView(true)
        launch(
            block = {
                val response =
                    repository.getVideoConfig(mediaConfig.type, mediaConfig.caseId)
                when (response) {
                    is Response.Success -> {
                        response.data?.let {
                            // An empty list publishes null, while a null data field leaves the
                            // previous value in place.
                            _guideVideoUrls.value = it.firstOrNull()
                        }
                    }

                    is Response.Error -> {
                        val exception = response.exception
                    }
                    null -> {}
                }
                showLoadingView(false)
            },
            onError = {
                showLoadingView(false)
            }
        )
    }

    // 引导视频展示完成
    fun onGuideShowed() {
        when (model) {
            53 -> {
                // Storing true makes isShowGuideDialog return false for this model from then on.
                dataStoreUtils.putData(MeasureGuideDSKey.P1_MEASURE_GUIDE_VIDEO.key, true)
            }
            121 -> {
                dataStoreUtils.putData(MeasureGuideDSKey.P3_MEASURE_GUIDE_VIDEO.key, true)
            }
            else -> {}
        }
    }
}
