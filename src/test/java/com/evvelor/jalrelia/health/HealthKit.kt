package com.evvelor.jalrelia.health

import android.content.Intent
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.health.fragment.HealthFragment
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** A signed-in member (the Health tab is for members) with the main member Ann; what the health tab tests share. */
object HealthKit {
    const val USER = "34"

    fun signInMember(server: LocalServer) {
        server.start(0); server.pointAppHere()
        val now = System.currentTimeMillis()
        server.grantMembership(USER, "t-$USER", now - 86_400_000L, now + 30 * 86_400_000L)
        LoginHelper.userId = USER; LoginHelper.token = "t-$USER"
        sp(USER).edit().putString("membership_endTime", (now + 30 * 86_400_000L).toString()).commit() // as the sign-in stored it
        vMStores.clear()
        com.evvelor.baselib.BaseApplication.curFragmentName = com.evvelor.baselib.mvvm.home.FragmentName.HISTORY // a fresh app starts on History
        runBlocking { HistoryKit.db.userDataDao().insert(listOf(UserData(memberId = 5, startMemberId = 5, userId = USER, name = "Ann", isMainUser = true, isCurMember = true))) }
    }

    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    fun signOut(server: LocalServer) {
        home?.pause()?.stop()?.destroy(); home = null // its bus observers would outlive the test
        com.evvelor.baselib.BaseApplication.curFragmentName = com.evvelor.baselib.mvvm.home.FragmentName.HISTORY // the tab shown is kept in a static
        sp(USER).edit().clear().commit()
        com.evvelor.baselib.user.MembershipServiceUtil.membership = null
        com.evvelor.baselib.user.MembershipServiceUtil.deepAnalysisLink = null
        HistoryKit.signOut(server)
    }

    /** The maker's "weigh yourself" reminder kind (8), as published to the cloud. */
    fun publishWeighing(server: LocalServer) = server.publishTaskType(8, "Weigh yourself", true, false)

    /** A "weigh yourself" reminder every day at 07:30, as an earlier visit to the add-reminder screen created it; returns its id. */
    fun createWeighTask(server: LocalServer): Long {
        publishWeighing(server)
        return createTask(server, 8)
    }

    /** A reminder of the published kind [taskTypeId] every day at 07:30, as another install of the account set it; returns its id. */
    fun createTask(server: LocalServer, taskTypeId: Int) =
        ask(server, "task/create", """{"userId":"$USER","memberId":5,"taskTypeId":$taskTypeId,"weeks":"1111111","timeSelect":["07:30"],"encouragement":"","timeZone":0}""").asLong

    /** Today's reminders, due or done, as the stand-in holds them. */
    fun today(server: LocalServer) = ask(server, "task/day/details", """{"userId":"$USER","memberId":5,"date":${com.haibin.calendarview.CalendarUtil.getCurrent().timeInMillis}}""").asJsonArray

    /** Ticks every reminder due today, as an earlier visit to the health tab did. */
    fun clockInToday(server: LocalServer) = today(server).forEach { post(server, "task/clock/in", """{"id":${it.asJsonObject["id"].asLong}}""") }

    /** The stand-in's running (1) or ended (2) reminders. */
    fun tasks(server: LocalServer, taskType: Int) =
        ask(server, "task/list", """{"current":0,"memberId":5,"size":10,"taskType":$taskType,"userId":"$USER"}""").asJsonObject["records"].asJsonArray.map { it.asJsonObject }

    private fun ask(server: LocalServer, path: String, json: String) = com.google.gson.JsonParser.parseString(post(server, path, json)).asJsonObject["data"]

    private fun post(server: LocalServer, path: String, json: String): String {
        val c = java.net.URL(server.baseUrl() + "/" + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /** Home opened on its Health tab; returns the home screen and the tab's fragment. */
    fun openHealthTab(): Pair<HomeActivity, HealthFragment> {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("type", 20001)).also { this.home = it }.setup().visible().get()
        assertTrue("home ready", idleUntil { home.viewModel != null }) // tabs switch only once its view model is made
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_health
        val health = { home.supportFragmentManager.fragments.filterIsInstance<HealthFragment>().firstOrNull { it.isVisible } }
        assertTrue("health tab", idleUntil { health() != null })
        return home to health()!!
    }
}
