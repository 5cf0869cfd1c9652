/*
 * Plays a heartbeat sound in time with EcgDataController.hr. heartBeat sets up the
 * MediaPlayerPresenter if needed and starts a coroutine loop on the background dispatcher; the
 * loop plays one sound on the main thread and then waits one beat interval. clearHrData releases
 * the player and resets both the shared history and the rate.
 */
package com.evvelor.measure.ecg.hr

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.LogUtils
import com.evvelor.measure.ecg.EcgDataController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object HrTaskHelper {
    lateinit var mediaPlayerPresenter: MediaPlayerPresenter


    fun initData(context: Context) {
        mediaPlayerPresenter = MediaPlayerPresenter.getInstance(context)
        LogUtils.d("init success")
    }

    fun clearHrData() {
        if (this::mediaPlayerPresenter.isInitialized) {
            mediaPlayerPresenter.release()
        }
        HrDataConst.release()
        EcgDataController.hr = 0

    }


    fun heartBeat(context: Context) {
        if (!this::mediaPlayerPresenter.isInitialized) {
            initData(context)
        }
        launchHeartBeat(context)

    }

    private fun launchHeartBeat(context: Context) {
        // The loop starts only for a LifecycleOwner context, and it ends when that owner's
        // lifecycleScope is cancelled, because delay is cancellable.
        if (context is LifecycleOwner) {
            context.lifecycleScope.launch(Dispatchers.Default) {
                while (true) {
                    val hr = EcgDataController.hr
                    LogUtils.d("heartBeat, $hr")
                    if (hr == 0) {
                        delay(1000)
                    } else {
                        startMedia()
                        // One sound per beat: at 75 bpm, 60000 / 75 gives 800 ms between sounds,
                        // while a rate of 0 polls once a second without sound.
                        val duration = 60 * 1000 / hr
                        delay(duration.toLong())
                    }
                }

            }
        }
    }

    private suspend fun startMedia() {
        LogUtils.d("startMedia")
        if (this::mediaPlayerPresenter.isInitialized) {
            withContext(Dispatchers.Main) {
                mediaPlayerPresenter.playVoice()
            }
        }
    }
}
