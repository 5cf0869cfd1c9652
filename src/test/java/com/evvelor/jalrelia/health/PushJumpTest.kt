/*
 * Follows a push message from delivery to the screen it opens, under Robolectric. A message bundle
 * goes through FCMessagingService, the notification it posts is read back, and the notification's
 * tap intent starts SplashActivity. The started activities are then collected one after another
 * with nextStarted. PlayServicesPresent reports Play services as available, because HomeActivity
 * checks for them. The teardown stops Koin, clears the view-model stores, stops the server and
 * clears the login, so each test starts from nothing.
 */
package com.evvelor.jalrelia.health

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.SharedPrefHelper
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.device.sp.SpUtils
import com.evvelor.jalrelia.health.activity.SleepReportDetailActivity
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.splash.SplashActivity
import com.evvelor.jalrelia.utils.JumpEvent
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import server.LocalServer
import java.time.Duration

/** A device with Google Play services, as the app needs for push messages (HomeActivity checks it before the jump). */
@Implements(GoogleApiAvailability::class)
class PlayServicesPresent {
    /**
     * The shadow answers every availability check with SUCCESS, whatever context is passed.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

/** A12: a signed-in user taps the push about a weekly sleep report; the app starts through splash and home and opens the report. */
@RunWith(AppTestRunner::class)
@Config(shadows = [PlayServicesPresent::class])
class PushJumpTest {
    /**
     * Only started by signedInWithGuideSeen; the empty-reportId test never starts it.
     */
    private val server = LocalServer()
    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // Koin and vMStores persist across tests in the same process, so both are reset here.
        stopKoin()
        vMStores.clear()
        server.stop()
        LoginHelper.clearLoginInfo()
    }

    /**
     * Each of up to 200 tries runs 50 ms of main-looper time, then sleeps 25 ms so background
     * threads can post work. It returns the first intent that was started and fails if none
     * appears.
     */
    private fun nextStarted(): Intent {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no activity was started")
    }

    /** The one notification the push service shows for [push]. */
    private fun notificationOf(push: Bundle): Notification {
        // A new service instance is created for each push and handed the bundle as a
        // RemoteMessage.
        Robolectric.buildService(FCMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))
        // single() fails if the push posted no notification, or more than one.
        return shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
    }

    /** A user who agreed to the privacy terms, saw the guide and signed in on the local cloud. */
    private fun signedInWithGuideSeen() {
        // Port 0 takes any free port, and pointAppHere directs the app's requests to it.
        server.start(0)
        server.pointAppHere()
        // Gives the device a fixed Android id.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // The privacy consent and the splash guide flags let splash go straight on to home.
        SpUtils.putBoolean(app, "home_agree_privacy", true)
        SharedPrefHelper.newInstance().putBooleanValue("splash_guided", true)
        LoginHelper.userId = "4242"
        LoginHelper.token = "t-4242"
    }

    @Test
    fun notificationOpensTheWeeklyReport() {
        signedInWithGuideSeen()
        // Marks the push token as already sent.
        sp().edit().putBoolean("fcmTokenUpload", true).commit() // the push token was sent before

        // jumpUrl "2" with reportId "42" is the weekly sleep report case.
        val push = Bundle().apply { putString("title", "Weekly report"); putString("content", "Your sleep report is ready"); putString("jumpUrl", "2"); putString("reportId", "42") }
        val shown = notificationOf(push)
        // The PendingIntent's saved intent is the one a tap would start.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)

        // setup() runs the activity through its start-up lifecycle, after which it starts home.
        Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
        val home = nextStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // Home receives the jump as this type value.
        assertEquals(20004, home.getIntExtra("type", 0))
        Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        // Intents without a component, such as the notification permission request, are skipped.
        // If none with a component follows, nextStarted throws.
        val report = generateSequence { nextStarted() }.first { it.component != null } // past the notification permission request
        assertEquals(SleepReportDetailActivity::class.java.name, report.component!!.className)
        // The reportId string "42" reaches the detail screen as a Long id.
        assertEquals(42L, report.getLongExtra("id", 0))
        assertEquals(0, report.getIntExtra("type", -1))
    }

    @Test
    fun notificationForAnEcgWeekReportOpensHome() {
        signedInWithGuideSeen()

        val push = Bundle().apply { putString("title", "ECG report"); putString("content", "Your weekly ECG report is ready"); putString("jumpUrl", "4"); putString("reportId", "7") }
        val tap = shadowOf(notificationOf(push).contentIntent).savedIntent

        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val home = nextStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // For jumpUrl "4" splash only forwards the JumpEvent; no report screen is started.
        assertEquals("4", home.getParcelableExtra<JumpEvent>("notification_jump_data")!!.getDest()) // home acts on it itself
        // Splash finishes itself once it has handed over to home.
        assertTrue("splash finished", splash.isFinishing)
    }

    @Test
    fun pushWithAnEmptyReportIdIsStillShown() {
        // No sign-in and no server: an empty reportId must not stop the notification from being
        // shown.
        val push = Bundle().apply { putString("title", "Weekly report"); putString("content", "Your sleep report is ready"); putString("jumpUrl", "2"); putString("reportId", "") }
        assertEquals("Weekly report", notificationOf(push).extras.getString(Notification.EXTRA_TITLE))
    }
}
