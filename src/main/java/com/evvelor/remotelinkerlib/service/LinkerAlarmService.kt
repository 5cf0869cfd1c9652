/*
 * Runs a bound service that sounds an alarm as a looping buzzer with repeating vibration, and
 * offers a one-shot sample of the same sound with a single vibration. Bound clients call
 * vibeAndRing to start or stop the alarm and sampleAlarm to preview it. Both MediaPlayers are
 * created lazily on first use and released in onDestroy.
 */
package com.evvelor.remotelinkerlib.service

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder
import android.os.Vibrator
import android.widget.Toast
import com.evvelor.baselib.R

class LinkerAlarmService : Service() {

    /**
     * Guards vibeAndRing so repeated true or repeated false calls are ignored until the state
     * flips.
     */
    private var isPlayingAlarmSound = false
    private var vibrator: Vibrator? = null

    private val alarmSoundLazy = lazy {
        MediaPlayer.create(this, R.raw.buzzer_alarm).apply {
            setOnErrorListener { mp, what, extra ->
                Toast.makeText(
                    this@LinkerAlarmService,
                    "$what --what | extra -- $extra",
                    Toast.LENGTH_SHORT
                )
                    .show()
                false
            }
            // Looping keeps the alarm sounding until it is paused. The sample player does not loop
            // and ends with the clip.
            isLooping = true
        }
    }
    private val alarmSound by alarmSoundLazy

    private val alarmSoundSmapleLazy = lazy {
        MediaPlayer.create(this, R.raw.buzzer_alarm).apply {
            setOnErrorListener { mp, what, extra ->
                Toast.makeText(
                    this@LinkerAlarmService,
                    "$what --what | extra --$extra",
                    Toast.LENGTH_SHORT
                )
                    .show()
                false
            }
        }
    }
    private val alarmSoundSmaple by alarmSoundSmapleLazy

    private fun playSound() {
        alarmSound?.takeIf { !it.isPlaying }?.start()
    }

    private fun stopSound() {
        // Pausing instead of stopping leaves the player prepared, so playSound can start it again.
        alarmSound?.takeIf { it.isPlaying }?.pause()
    }

    fun vibeAndRing(toggle: Boolean) {
        if (toggle) {
            if (isPlayingAlarmSound) return
            isPlayingAlarmSound = true

            playSound()
            vibrator = (getSystemService(VIBRATOR_SERVICE) as Vibrator).apply {
                val times = longArrayOf(800, 200)
                // The pattern waits 800 ms, then vibrates for 200 ms. Repeat index 0 loops the
                // whole pattern until cancel is called.
                vibrate(times, 0)
            }
        } else {
            if (!isPlayingAlarmSound) return
            isPlayingAlarmSound = false

            vibrator?.cancel()
            stopSound()
        }
    }

    fun sampleAlarm() {
        if (!alarmSoundSmaple.isPlaying) {
            alarmSoundSmaple.start()
        }
        // The sample does not set isPlayingAlarmSound, so a later vibeAndRing(true) still starts
        // the full alarm.
        vibrator =
            (getSystemService(VIBRATOR_SERVICE) as Vibrator).apply { vibrate(1000) }
    }

    private val binder: LinkerAlarmBinder by lazy { LinkerAlarmBinder() }
    override fun onBind(intent: Intent?): IBinder = binder

    inner class LinkerAlarmBinder : Binder() {
        /**
         * Hands bound clients the service instance itself, so their calls run directly on it in
         * the same process.
         */
        val service get() = this@LinkerAlarmService
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        vibeAndRing(false)
        // Only players already created are released, so none is built here just to be freed.
        if (alarmSoundLazy.isInitialized()) alarmSound?.release()
        if (alarmSoundSmapleLazy.isInitialized()) alarmSoundSmaple?.release()
    }

}
