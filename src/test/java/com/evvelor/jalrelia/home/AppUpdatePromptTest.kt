/*
 * Checks that HomeActivity asks Play's in-app update API for a manager only when the server
 * publishes a newer app version, and that it then starts the flexible flow. PlayStoreStandIn
 * shadows AppUpdateManagerFactory. Its create returns a FakeAppUpdateManager marked as having an
 * update and keeps it in store, so store is still null when home never asked for one. openHome
 * starts the LocalServer, switches the app to visitor mode, builds home and pumps the looper.
 * tearDown stops Koin, clears vMStores, stops the server and clears store, so the next test starts
 * empty.
 */
package com.evvelor.jalrelia.home

import android.content.Context
import android.content.Intent
import android.os.Looper
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertFalse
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

/** The Play Store's in-app update service, as a stand-in: it has the release the server announces. */
@Implements(AppUpdateManagerFactory::class)
class PlayStoreStandIn {
    companion object {
        /**
         * A companion field, so it lives across tests and is cleared in tearDown.
         */
        var store: FakeAppUpdateManager? = null

        @JvmStatic
        @Implementation
        fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply { setUpdateAvailable(2); store = this }
    }
}

/** A6: when the server announces a newer app version, home starts Play's in-app update flow; with none, it doesn't. */
@RunWith(AppTestRunner::class)
@Config(shadows = [PlayStoreStandIn::class])
class AppUpdatePromptTest {
    private val server = LocalServer()
    /**
     * Read on each use, because Robolectric gives every test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        vMStores.clear()
        server.stop()
        PlayStoreStandIn.store = null
    }

    private fun openHome() {
        // Port 0 lets the system pick a free port. The app is then pointed at it.
        server.start(0)
        server.pointAppHere()
        LoginHelper.clearLoginInfo()
        LoginHelper.updateVisitorMode(true)
        Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("type", 20001).putExtra("data_1", -1)).setup()
        // Gives about 2 s of real time (80 × 25 ms) for the version check's response to arrive,
        // with the main looper drained after each step.
        repeat(80) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
    }

    @Test
    fun newerReleaseStartsTheFlexibleUpdate() {
        server.publishAppVersion("9.0", false)
        openHome()
        val store = PlayStoreStandIn.store!!
        // The confirmation dialog shown and the immediate flow not shown means the flexible flow
        // was started.
        assertTrue(store.isConfirmationDialogVisible)
        assertFalse(store.isImmediateFlowVisible)
    }

    @Test
    fun sameVersionAsksTheStoreNothing() {
        openHome()
        // Still null: the factory's create was never called.
        assertTrue(PlayStoreStandIn.store == null)
    }
}
