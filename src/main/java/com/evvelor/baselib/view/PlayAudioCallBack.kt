/*
 * Callback contract through which the waveform view reports playback progress and completion.
 */
package com.evvelor.baselib.view

interface PlayAudioCallBack {
    fun onPlaying(timeInMillis: Long)
    fun onPlayingFinish()
}
