/*
 * Checks manual weight entry without the shared helpers: it starts its own server, sets the user
 * and stores member 5 in Room. WeightAddDataActivity is opened with a device type, and the test
 * waits until its weight field shows the member's stored weight. It then sets the date and time
 * text, saves, and polls Room until the reading appears. The stored row's weight, device type and
 * time are compared, and the screen must be finishing. tearDown stops Koin and the server.
 */
package com.evvelor.jalrelia.history.weight

import android.content.Intent
import android.os.Looper
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.first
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

/** Manual weight entry (weight history → add data): the reading is stored in Room for the current member. */
@RunWith(AppTestRunner::class)
class WeightAddDataActivityTest {
    private val server = LocalServer()
    private val user = "2105"

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    /**
     * Runs up to 200 rounds, draining the main looper and sleeping 25 ms between tries, so it
     * gives up after about 5 s; an exception thrown by done counts as not yet done.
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
    fun savesTheShownWeightForTheCurrentMember() {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        val db = AppDB.getInstance(RuntimeEnvironment.getApplication())
        runBlocking {
            db.userDataDao().insert(UserData(memberId = 5, userId = user, name = "Ann", weight = "62.5", gender = "1",
                birthday = "1990-01-01", isMainUser = true, isCurMember = true))
        }
        // The deviceType 44 passed here is what the saved row must carry.
        val intent = Intent(RuntimeEnvironment.getApplication(), WeightAddDataActivity::class.java).putExtra("deviceType", 44)
        val screen = Robolectric.buildActivity(WeightAddDataActivity::class.java, intent).setup().get()
        // The field starts from the member's stored weight, "62.5", and saving keeps it as shown.
        assertTrue(idleUntil { screen.binding.tvWeightSetting.text.toString() == "62.5" })
        // The date and time views are written directly, with no picker; the measureTime assertion
        // below shows that saving reads these texts.
        screen.binding.tvDate.text = "2024-03-05"
        screen.binding.tvTime.text = "07:30"

        screen.binding.btnSave.performClick()
        // Polls until the last-record flow for this user and member "5" emits a non-empty list;
        // the next line then requires exactly one row.
        assertTrue(idleUntil { runBlocking { db.bodyFatDataDao().getLastBodyFatData(user, "5").first() }.isNotEmpty() })
        val saved = runBlocking { db.bodyFatDataDao().getLastBodyFatData(user, "5").first() }.single()
        assertEquals(62.5, saved.weightKg, 0.001)
        assertEquals(44, saved.deviceType)
        // The expected time is the same text parsed with pattern yyyy-MM-dd HH:mm in the default
        // time zone.
        assertEquals(java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2024-03-05 07:30")!!.time, saved.measureTime)
        assertTrue(screen.isFinishing)
    }
}
