/*
 * Opens the no-Bluetooth bind screen while signed out and taps its B02 entry. It then checks that
 * the screen finishes with RESULT_OK and that the stored device of type 7 is marked current.
 * tearDown resets the shared home state so this device does not carry into the next test.
 */
package com.evvelor.jalrelia.bind

import android.app.Activity
import android.content.Intent
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.app
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.bind.activity.BindNoBleActivity
import com.jalrelia.db.room.AppDB
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** C9: the no-Bluetooth bind screen (nothing opens it: started by explicit intent) binds a B02 as the current device. */
@RunWith(AppTestRunner::class)
class BindNoBleTest {
    @After
    fun tearDown() = HomeWithDevice.reset()

    @Test
    fun tapB02BindsIt() {
        LoginHelper.clearLoginInfo() // a visitor
        // setup() takes the activity through create, start and resume, so its binding views exist
        // before the click.
        val screen = Robolectric.buildActivity(BindNoBleActivity::class.java, Intent(app, BindNoBleActivity::class.java)).setup().get()
        screen.binding.llB02.performClick()
        assertTrue(idleUntil { screen.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // single fails the test unless exactly one stored record has deviceType 7, so a duplicate
        // bind also fails.
        val b02 = runBlocking { AppDB.getInstance(app).deviceInfoDao().getDeviceInfoByUserIdFlow("").first() }.single { it.deviceType == 7 }
        assertTrue(b02.isCurrent)
    }
}
