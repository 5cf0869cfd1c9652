/*
 * Turns incoming Firebase data messages into tappable system notifications and uploads refreshed
 * push tokens when a user is logged in. onMessageReceived reads title, content, jumpUrl and
 * reportId from the data map and hands them to notification only when both title and content are
 * present. notification builds the click intent, opening HomeActivity if it is already in the
 * activity stack and SplashActivity otherwise, with the optional JumpEvent stored under
 * "notification_jump_data". fetchNotificationImage loads a bitmap with Coil on the IO dispatcher
 * within a five-second limit, for an optional large icon that is launched on the service's
 * main-thread scope.
 */
package com.evvelor.jalrelia.health

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evvelor.baselib.net.work.UploadFcmTokenWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.splash.SplashActivity
import com.evvelor.jalrelia.utils.JumpEvent
import io.karn.notify.Notify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class FCMessagingService : FirebaseMessagingService() {
    /**
     * Parent job of every coroutine started through scope, which runs on the main dispatcher.
     */
    private val job = Job()
    internal val scope = CoroutineScope(Dispatchers.Main + job)
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val title = remoteMessage.data["title"]
        val body = remoteMessage.data["content"]
        val jumpUrl = remoteMessage.data["jumpUrl"]
        val reportId = remoteMessage.data["reportId"]

        LogUtils.d("title:${title} body:${body} jumpUrl:${jumpUrl} reportId:${reportId}")

        // A message missing either title or content produces no notification; it is only logged.
        if (title!= null && body != null){
            // A jump target exists only when jumpUrl is present. reportId goes through toLongOrNull,
            // which gives null on empty or non-numeric text.
            notification(title, body, jumpUrl?.let { JumpEvent("", it, reportId?.toLongOrNull()) })
        }
    }

    override fun onNewToken(token: String) {
        LogUtils.d("onNewToken")

        // With no logged-in user the new token is not uploaded here.
        if (LoginHelper.userId.isNotEmpty()) {
            UploadFcmTokenWorker.run(this, token, LoginHelper.userId)
        }

    }


    private fun notification(title: String, body: String, dest: JumpEvent?, url: String? = null) {

            Notify.with(this)
                .meta {
                    val intent: Intent
                    // When HomeActivity is already in the stack the click targets it directly and
                    // also sets the type extra; otherwise it goes to SplashActivity with only the
                    // jump data.
                    if (ActivityUtils.isActivityExistsInStack(HomeActivity::class.java)) {
                        intent = Intent(this@FCMessagingService, HomeActivity::class.java)
                        if (dest != null) {
                            intent.putExtra(
                                "notification_jump_data", dest
                            )
                        }
                        intent.putExtra("type", 0x4e24)//从通知点击打开
                    } else {
                        intent = Intent(this@FCMessagingService, SplashActivity::class.java)
                        if (dest != null) {
                            intent.putExtra(
                                "notification_jump_data", dest
                            )
                        }
                    }
                    // Each notification gets its own request code, so FLAG_UPDATE_CURRENT does not
                    // replace the extras of earlier notifications.
                    clickIntent = PendingIntent.getActivity(
                        this@FCMessagingService,
                        System.currentTimeMillis().toInt(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                .header {
                    icon = R.drawable.ic_notify
                    color = com.evvelor.baselib.R.color.color_046ffa
                }
                .content { // this: Payload.Content.Default
                    this.title = title
                    this.text = body
                    // The image is fetched asynchronously, so largeIcon is assigned only when the
                    // fetch completes, and a failed or timed-out fetch assigns null.
                    if (url!= null){
                        scope.launch {
                            this@content.largeIcon = fetchNotificationImage(url)
                        }

                    }
                }.show()

    }

    internal suspend fun fetchNotificationImage(url: String): Bitmap? {
        // withTimeoutOrNull turns a load taking longer than 5000 ms into null instead of an
        // exception, so the caller gets either a bitmap or null.
        return withTimeoutOrNull(5000L) {
            withContext(Dispatchers.IO) {
                try {
                    val imgLoader = ImageLoader(applicationContext)
                    val request = ImageRequest.Builder(applicationContext)
                        .data(url)
                        .allowHardware(false)
                        .build()

                    // A failed load comes back as an ErrorResult, and its cast to SuccessResult
                    // throws. That, like a drawable that is not a BitmapDrawable, ends in the
                    // catch below and yields null.
                    val result = (imgLoader.execute(request) as SuccessResult).drawable
                    return@withContext (result as BitmapDrawable).bitmap

                } catch (e: Exception) {
                    return@withContext null
                }
            }
        }
    }
}
