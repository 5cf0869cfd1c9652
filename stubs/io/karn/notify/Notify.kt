// Stand-in for Notify (io.karn.notify.Notify): a small DSL that builds and posts a notification.
package io.karn.notify

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * Collects click, icon, colour, channel and text settings through the meta, header and content
 * lambdas, then show() creates the channel if missing (Android O and later), builds a
 * NotificationCompat notification and posts it under an id taken from the current time.
 */
class Notify private constructor(private val context: Context) {

    class Meta {
        var clickIntent: PendingIntent? = null
        var cancelOnClick: Boolean = true
    }

    class Header {
        @DrawableRes
        var icon: Int = android.R.drawable.ic_dialog_info

        /** A colour resource id. */
        @ColorRes
        var color: Int = 0
        var channel: String = DEFAULT_CHANNEL
    }

    class Content {
        var title: CharSequence? = null
        var text: CharSequence? = null
        var largeIcon: Bitmap? = null
    }

    private val meta = Meta()
    private val header = Header()
    private val content = Content()

    fun meta(init: Meta.() -> Unit): Notify = apply { meta.init() }

    fun header(init: Header.() -> Unit): Notify = apply { header.init() }

    fun content(init: Content.() -> Unit): Notify = apply { content.init() }

    /** Posts the notification and returns its id. */
    fun show(): Int {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(header.channel) == null) {
            manager.createNotificationChannel(
                NotificationChannel(header.channel, "Notifications", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val builder = NotificationCompat.Builder(context, header.channel)
            .setSmallIcon(header.icon)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setLargeIcon(content.largeIcon)
            .setAutoCancel(meta.cancelOnClick)
            .setContentIntent(meta.clickIntent)
        if (header.color != 0) builder.color = ContextCompat.getColor(context, header.color)
        val id = (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        manager.notify(id, builder.build())
        return id
    }

    companion object {
        const val DEFAULT_CHANNEL = "application_notification"

        fun with(context: Context): Notify = Notify(context)
    }
}
