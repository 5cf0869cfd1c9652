/*
 * Checks the blood-glucose history list and its unit handling. The first test uploads two type-0
 * readings, stores them in Room for member 5, and opens the list with dataType 0. It taps g1 to
 * open GlucoseDetailActivity, waits for the list to see g1 as read, then moves everything to
 * member 6 in Room and on the server. The second test picks mmol/L as the uric-acid unit, stores a
 * type-2 reading of 420 μmol/L, and expects the detail to show it converted to mmol/L.
 */
package com.evvelor.jalrelia.history.glu

import android.content.Intent
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit
import com.jalrelia.db.room.BloodSugarData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer
import com.jalrelia.user.R as UserR

/** E31: blood-glucose records from Room are listed; a row opens its detail; the selected ones move to another member. */
@RunWith(AppTestRunner::class)
class GluListActivityTest {
    private val server = LocalServer()
    private val user = "2202"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun listOpensDetailAndMovesSelectedToAnotherMember() {
        HistoryKit.signIn(server, user)
        val t = System.currentTimeMillis() - 7_200_000
        // Readings 5.6 and 7.2 become g0 and g1; g1's 7.2 is expected on the detail as "7.20",
        // with two decimals.
        val glus = listOf(5.6f, 7.2f).mapIndexed { i, v ->
            val id = HistoryKit.upload(server, "/v1/bloodSugar/data/upload", "bloodSugar", user, "g$i", """"type":0,"value":$v""")
            BloodSugarData(serviceId = id, userId = user, memberId = "5", fileName = "g$i", measureTime = t + i * 60_000, type = 0, value = v, isUploaded = true)
        }
        runBlocking { db.bloodSugarDataDao().insert(glus) }
        val app = RuntimeEnvironment.getApplication()
        // dataType 0 matches the type = 0 of the stored rows, so both are listed.
        val list = Robolectric.buildActivity(GluListActivity::class.java, Intent(app, GluListActivity::class.java).putExtra("dataType", 0)).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.size == 2 })

        HistoryKit.tapRow(screen.binding.rv) { (it as? BloodSugarData)?.fileName == "g1" }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(GlucoseDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(GlucoseDetailActivity::class.java, next).setup()
        // The detail fills its value after it is created, hence the wait rather than a direct
        // assertion.
        assertTrue(idleUntil { detail.get().binding.bloodGlucose.text.toString() == "7.20" })
        // the detail marks the record read; the list reloads it from Room
        assertTrue(idleUntil { screen.data.single { it.fileName == "g1" }.isRead })
        detail.pause().stop().destroy()

        HistoryKit.moveAllToBob(screen)
        // The DAO's first emission may be null; a null size never equals 2, so the wait simply
        // goes on.
        assertTrue(idleUntil { runBlocking { db.bloodSugarDataDao().getAllBloodSugarData(user, "6", 0).first() }?.size == 2 })
        assertEquals(listOf("6", "6"), HistoryKit.serverMembers(server, "bloodSugar", user))
        assertTrue(idleUntil { screen.data.isEmpty() })
        list.pause().stop().destroy()
    }

    @Test
    fun uricAcidInMicromolesIsShownInTheChosenMillimoles() {
        HistoryKit.signIn(server, user)
        // mmol/L chosen as Mine → settings → units stores it (the picker's second row)
        SettingsKit.chooseUnit(UserR.id.unit_uric_acid, 1)
        // Choosing the unit is followed by a wait until UnitUtils reports 1 before the list is
        // built.
        assertTrue(idleUntil { UnitUtils.uricAcidUnit == 1 })

        // unit "0" marks the value as micromoles, while the list below is told to show unit 1.
        runBlocking { db.bloodSugarDataDao().insert(listOf(BloodSugarData(userId = user, memberId = "5", fileName = "ua0",
            measureTime = System.currentTimeMillis() - 7_200_000, type = 2, value = 420f, unit = "0"))) } // 420 μmol/L
        val app = RuntimeEnvironment.getApplication()
        // the History page's "more" passes the chosen unit
        val list = Robolectric.buildActivity(GluListActivity::class.java, Intent(app, GluListActivity::class.java)
            .putExtra("dataType", 2).putExtra("uricAcidUnit", UnitUtils.uricAcidUnit)).setup()
        val screen = list.get()
        assertTrue(idleUntil { screen.data.size == 1 })
        HistoryKit.tapRow(screen.binding.rv) { (it as? BloodSugarData)?.fileName == "ua0" }
        val detail = Robolectric.buildActivity(GlucoseDetailActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        assertTrue(idleUntil { detail.get().binding.tvUnit.text.toString() == "mmol/L" })
        // 420 μmol/L ÷ 1000 = 0.42 mmol/L, shown with two decimals.
        assertEquals("0.42", detail.get().binding.bloodGlucose.text.toString())
        detail.pause().stop().destroy()
        list.pause().stop().destroy()
    }
}
