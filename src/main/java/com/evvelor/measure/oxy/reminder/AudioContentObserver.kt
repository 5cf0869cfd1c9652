package com.evvelor.measure.oxy.reminder

import android.database.ContentObserver
import android.os.Handler

/**
 * Registered on the system settings while a live O2 screen can sound reminders. When the user
 * changes a setting (such as the volume) during a reminder, the reminder sound is stopped, so the
 * next reminder starts again at the new settings.
 */
class AudioContentObserver(handler: Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        if (O2ReminderAudioTool.isAlarming) {
            O2ReminderAudioTool.stopAlarmVolume()
        }
    }
}
