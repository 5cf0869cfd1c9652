package com.evvelor.measure.oxy.reminder

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import com.evvelor.measure.R

/**
 * Plays the SpO2 / pulse-rate reminder sound of the live O2 screens. The low-level sound is used
 * when the model has a low-level reminder; otherwise the buzzer. With intervalLow the sound is
 * repeated with a pause between plays, else it loops without pause. stopAlarmVolume() ends it.
 */
object O2ReminderAudioTool {

    private const val INTERVAL_PAUSE_MS = 1000L

    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())

    @Volatile
    var isAlarming = false
        private set

    @JvmStatic
    @JvmOverloads
    fun startAlarm(context: Context?, intervalLow: Boolean, modelReminderExistLow: Boolean = false) {
        if (context == null || isAlarming) return
        val sound = if (modelReminderExistLow) R.raw.low_level_alarm else R.raw.buzzer_alarm
        val mp = MediaPlayer.create(context.applicationContext, sound) ?: return
        mp.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
        )
        if (intervalLow) {
            mp.setOnCompletionListener {
                handler.postDelayed({ if (isAlarming && player === it) it.start() }, INTERVAL_PAUSE_MS)
            }
        } else {
            mp.isLooping = true
        }
        player = mp
        isAlarming = true
        mp.start()
    }

    @JvmStatic
    fun stopAlarmVolume() {
        isAlarming = false
        handler.removeCallbacksAndMessages(null)
        player?.let {
            if (it.isPlaying) it.stop()
            it.release()
        }
        player = null
    }
}
