/*
 * Signs in through HistoryKit and uploads one reading with an empty member. It inserts the same
 * reading in Room with an empty memberId, then opens DataClaimActivity and waits for that single
 * row. Selecting all, choosing the assign action and picking Bob through HistoryKit helpers should
 * move the reading to member 6. The test checks Room, the server's member ids and the list, which
 * must either empty or stop being shown.
 */
package com.evvelor.jalrelia.history.dataClaim

import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.jalrelia.db.room.BpData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import server.LocalServer

/** E3: a measurement that belongs to no member is listed for claiming and, claimed for Bob, is his in Room and on the server. */
@RunWith(AppTestRunner::class)
class DataClaimActivityTest {
    private val server = LocalServer()
    private val user = "2207"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    @Test
    fun unclaimedReadingIsAssignedToTheChosenMember() {
        HistoryKit.signIn(server, user)
        val t = System.currentTimeMillis() - 7_200_000
        // member = "" uploads the reading with no owner; the returned server id becomes the Room
        // row's serviceId.
        val id = HistoryKit.upload(server, "/v1/blood/upload", "blood", user, "u0", """"sys":131,"dia":88""", member = "")
        runBlocking {
            db.bpDataDao().insert(BpData(serviceId = id, userId = user, memberId = "", fileName = "u0", measureTime = t,
                sys = 131, dia = 88, isUploaded = true))
        }
        val controller = Robolectric.buildActivity(DataClaimActivity::class.java).setup()
        val screen = controller.get()
        assertTrue(idleUntil { screen.binding.rv.adapter!!.itemCount == 1 })

        HistoryKit.click(screen, R.id.tv_all)
        HistoryKit.click(screen, R.id.ctl_belong)
        HistoryKit.pickBob(screen)
        // single() also checks that claiming updates the row in place rather than adding another.
        assertTrue(idleUntil { runBlocking { db.bpDataDao().getBpDataByUserId(user) }.single().memberId == "6" })
        // Not polled: once Room shows member 6, the server is expected to list only "6" for this
        // user.
        assertEquals(listOf("6"), HistoryKit.serverMembers(server, "blood", user))
        // Either outcome counts as cleared: the adapter has no items, or the list itself is no
        // longer shown.
        assertTrue(idleUntil { screen.binding.rv.adapter!!.itemCount == 0 || !screen.binding.rv.isShown })
        controller.pause().stop().destroy()
    }
}
