/*
 * Shows a low-importance notification with the latest stored text while the whole app process is
 * in the background, and removes it when the app comes back to the foreground. The constructor
 * creates the channel and registers the instance with the process lifecycle. onStop starts a
 * coroutine loop that re-posts the current text under one fixed id, and onStart cancels that loop
 * and the notification. updateData only swaps the text in an atomic reference, so a new value
 * shows up on the loop's next tick. release unregisters the observer and stops the loop.
 */
package com.evvelor.jalrelia.home

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.evvelor.jalrelia.R
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NotificationUpdater(context: Context) : DefaultLifecycleObserver {
    private val appContext = context.applicationContext
    private val notificationManager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val channelId = "notification_updater_channel"
    /**
     * One fixed id makes each post replace the previous notification instead of stacking a new
     * one, and lets stopPeriodicUpdates remove it with a single cancel.
     */
    private val notificationId = 1001
    private var updateJob: Job? = null

    // 使用AtomicReference实现无锁的线程安全存储
    private val currentData = AtomicReference("Initializing...")

    init {
        // The channel has to exist before the first notify that uses channelId.
        createNotificationChannel()
        // Process-level onStart and onStop fire when the app as a whole enters the foreground or
        // the background, not per activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun createNotificationChannel() {
        NotificationChannel(
            channelId,
            "Dynamic Data Updates",
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = "Shows real-time data from external sources"
            notificationManager.createNotificationChannel(this)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // 应用进入后台，启动定期通知
        startPeriodicUpdates(300L)
    }

    override fun onStart(owner: LifecycleOwner) {
        // 应用进入前台，停止所有活动
        stopPeriodicUpdates()
    }

    /**
     * 外部接口：更新数据
     * 此方法可以从任何线程安全调用
     */
    fun updateData(newData: String) {
        currentData.set(newData)
    }

    private fun startPeriodicUpdates(interval: Long) {
        LogUtils.d("startPeriodicUpdates")
        // Cancelling any running loop first keeps a second onStop from leaving two loops posting
        // at once.
        stopPeriodicUpdates()

        updateJob =  CoroutineScope(Dispatchers.Default).launch {
            // Int.MAX_VALUE iterations keep the loop running until the job is cancelled, which
            // takes effect at the delay suspension point.
            repeat(Int.MAX_VALUE) { count ->
                val latestData = currentData.get()
                postNotification(latestData)
                delay(interval)
            }
        }
    }

    private fun stopPeriodicUpdates() {
        updateJob?.cancel()
        updateJob = null
        // Removing the notification as well means it does not stay on screen once the app is in
        // the foreground.
        notificationManager.cancel(notificationId)
    }

    private fun postNotification(content: String) {
        LogUtils.d("postNotification ${content}")
        val intent = Intent(appContext, HomeActivity::class.java).apply {
             // SINGLE_TOP reuses a HomeActivity already at the top of the task instead of stacking
             // another copy.
             flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        val pendingIntent = PendingIntent.getActivity(
            appContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = Notification.Builder(appContext, channelId)
            .setContentTitle("Dynamic Data")
            .setContentText(content)
            .setSmallIcon(R.drawable.ic_app_logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setVisibility(Notification.VISIBILITY_PUBLIC)
            .build()

        notificationManager.notify(notificationId, notification)
    }

    /**
     * 释放资源，应在不再需要时从生命周期中移除观察者
     */
    fun release() {
        // The observer is removed before stopping, so a later process onStop cannot start the loop
        // again.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        stopPeriodicUpdates()
    }
}
