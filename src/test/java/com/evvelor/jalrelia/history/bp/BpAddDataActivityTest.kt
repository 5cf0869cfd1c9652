/*
 * Starts the local server, points the app at it, sets the user id and clears the shared view-model
 * store. It then inserts Ann as current member 5 before launching BpAddDataActivity. Once the
 * shared view model holds member 5, the test sets the date and time text, opens the value picker
 * on sys and confirms it unchanged. It then saves. It checks the single stored reading's values,
 * its member id as a string and its time, and that HomeActivity was started with extra "data" 2.
 * Teardown stops Koin and the server so the next test can start both again.
 */
package com.evvelor.jalrelia.history.bp

import android.os.Looper
import android.view.View
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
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
import server.LocalServer
import java.text.SimpleDateFormat

/** E15: a BP reading entered by hand (picker, date, time) is stored in Room for the current member and the app returns to home. */
@RunWith(AppTestRunner::class)
class BpAddDataActivityTest {
    private val server = LocalServer()
    private val user = "2104"

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Up to 200 rounds with a 25 ms sleep after each failed round, about 5 s. Each round drains
     * the main looper, then evaluates done. An exception thrown by done counts as false, so
     * lookups that fail before the screen is ready are simply retried.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(done).getOrDefault(false)) return true
            Thread.sleep(25)
        }
        return false
    }

    @Test
    fun savesThePickedReading() {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        val db = AppDB.getInstance(RuntimeEnvironment.getApplication())
        runBlocking { db.userDataDao().insert(UserData(memberId = 5, userId = user, name = "Ann", isMainUser = true, isCurMember = true)) }
        val screen = Robolectric.buildActivity(BpAddDataActivity::class.java).setup().get()
        // The reading is expected under member 5, so the test waits for the shared view model to
        // load that member before entering anything.
        assertTrue(idleUntil { screen.appShareVM.curMember.value?.memberId == 5L })
        screen.binding.date.text = "2024-03-05"
        screen.binding.time.text = "21:10"

        screen.binding.sys.performClick()
        // latestPopupWindow is Robolectric's record of the last PopupWindow shown, here the picker
        // opened by the sys click.
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        picker.contentView.findViewById<View>(com.evvelor.measure.R.id.confirm).performClick()
        // Confirming without scrolling keeps the picker's initial values, and one confirm fills
        // all three fields: 125/75 with pulse 80.
        assertEquals(listOf("125", "75", "80"), listOf(screen.binding.sys, screen.binding.dia, screen.binding.pulse).map { it.text.toString() })
        screen.binding.save.performClick()

        assertTrue(idleUntil { runBlocking { db.bpDataDao().getBpDataByUserId(user) }.isNotEmpty() })
        val bp = runBlocking { db.bpDataDao().getBpDataByUserId(user) }.single()
        assertEquals(listOf(125, 75, 80), listOf(bp.sys, bp.dia, bp.pulseRate))
        assertEquals("5", bp.memberId)
        // Both the expected value and the text are read in the JVM default time zone, so the
        // stored epoch must come from parsing "2024-03-05 21:10" in local time.
        assertEquals(SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-05 21:10")!!.time, bp.measureTime)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        // getIntExtra falls back to 0 here, so a missing extra fails the check rather than
        // passing.
        assertEquals(2, next.getIntExtra("data", 0))
    }
}
