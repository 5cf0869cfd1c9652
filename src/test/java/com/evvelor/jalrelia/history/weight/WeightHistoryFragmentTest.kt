package com.evvelor.jalrelia.history.weight

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.postForm
import com.google.gson.JsonParser
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.LocalServer
import testenv.AppTestRunner

/** E23: the History tab's weight page shows the newest records and the day's average, and the goal set from it is kept on the server and in Room. */
@RunWith(AppTestRunner::class)
class WeightHistoryFragmentTest {
    private val server = LocalServer()
    private val day = org.joda.time.DateTime.now().withTimeAtStartOfDay().minusDays(2)
    private lateinit var home: ActivityController<HomeActivity>

    @After
    fun tearDown() {
        HistoryKit.signOut(server)
    }

    /** The history view model debounces its record flows: idle with the main looper's clock moving. */
    private fun idleUntil(done: () -> Boolean): Boolean = HistoryKit.idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); done()
    }

    /** Ann (70 kg) is the current member; her weighings: three on [day] (70, no weight, 72 kg) and two (74 kg) the two days before. */
    private fun weighings(user: String, memberId: Long, day: org.joda.time.DateTime = this.day) {
        val at = { hours: Int -> day.plusHours(hours).millis }
        runBlocking {
            db.userDataDao().insert(UserData(memberId = memberId, userId = user, name = "ann", weight = "70", gender = "1",
                birthday = "1990-01-01", height = "170", isMainUser = true, isCurMember = true))
            db.bodyFatDataDao().insert(listOf(
                BodyFatData(userId = user, memberId = "$memberId", fileName = "w1", deviceType = 44, measureTime = at(-30), weightKg = 74.0),
                BodyFatData(userId = user, memberId = "$memberId", fileName = "w2", deviceType = 44, measureTime = at(-20), weightKg = 74.0),
                BodyFatData(userId = user, memberId = "$memberId", fileName = "w3", deviceType = 44, measureTime = at(8), weightKg = 70.0, bodyFatPercent = 20.0),
                BodyFatData(userId = user, memberId = "$memberId", fileName = "w4", deviceType = 44, measureTime = at(12), weightKg = 0.0),
                BodyFatData(userId = user, memberId = "$memberId", fileName = "w5", deviceType = 44, measureTime = at(20), weightKg = 72.0, bodyFatPercent = 22.0)))
        }
    }

    /** Signed in as [user], with no account on the server stand-in. */
    private fun signedIn(user: String) {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user; LoginHelper.token = "t-$user"
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
    }

    private fun page(): WeightHistoryFragment? = home.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<WeightHistoryFragment>().firstOrNull { it.view != null }

    private fun openWeightPage(): WeightHistoryFragment {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        assertTrue(idleUntil { page() != null })
        return page()!!
    }

    /** The chart tells the selected point (the newest day with a weight) when it is drawn. */
    private fun drawChart(page: WeightHistoryFragment) {
        val chart = page.binding.chart
        chart.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1000, 600)
        chart.draw(Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)))
    }

    /** Drags the goal ruler by [tenths] of its unit (positive: up) and lets go. */
    private fun dragRuler(screen: WeightSettingGoalActivity, tenths: Int) {
        val ruler = screen.binding.rulerViewSetting
        val tick = 8 * screen.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        val x0 = 500f
        val x1 = x0 - tenths * tick
        listOf(MotionEvent.ACTION_DOWN to x0, MotionEvent.ACTION_MOVE to x1, MotionEvent.ACTION_UP to x1).forEach { (action, x) ->
            ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
    }

    private fun openGoal(page: WeightHistoryFragment): ActivityController<WeightSettingGoalActivity> {
        page.binding.goalWeightLayout.performClick()
        val next = shadowOf(home.get()).nextStartedActivity
        assertEquals(WeightSettingGoalActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(WeightSettingGoalActivity::class.java, next).setup()
    }

    @Test
    fun showsNewestRecordsAndDayAverageAndStoresTheGoal() {
        server.start(0)
        server.pointAppHere()
        postForm(server, "app/register/new", "email=ann%40example.com&password=secret12&countryCode=US")
        val login = JsonParser.parseString(postForm(server, "login/new", "email=ann%40example.com&password=secret12")).asJsonObject["data"].asJsonObject
        val user = login["userId"].asString
        LoginHelper.userId = user; LoginHelper.token = login["token"].asString
        vMStores.clear() // a fresh process: no shared view models (AppShareViewModel) left from earlier tests
        val serverMember = { JsonParser.parseString(postForm(server, "v1/member/getExtend", "userId=$user")).asJsonObject["data"].asJsonArray.single().asJsonObject }
        val memberId = serverMember()["id"].asLong
        weighings(user, memberId)

        val page = openWeightPage()
        // the newest three weighings are listed, newest first
        assertTrue(idleUntil { (page.binding.rv.adapter as BodyFatDataAdapter).data.map { it.fileName } == listOf("w5", "w4", "w3") })
        assertEquals(View.VISIBLE, page.binding.tvMore.visibility)
        // the week chart ends on the newest day; that day's point averages its weights, the one without a weight left out
        assertTrue(idleUntil { drawChart(page); page.binding.tvWeight.text.toString() == "71.0" })
        assertEquals("${day.year}/${day.monthOfYear}/${day.dayOfMonth}", page.binding.tvDate.text.toString())
        assertEquals("--", page.binding.tvWeightValue.text.toString()) // no goal yet

        val goal = openGoal(page)
        val screen = goal.get()
        assertEquals("--", screen.binding.tvWeightSetting.text.toString())
        dragRuler(screen, -50) // the ruler starts at the member's weight, 70 kg
        assertEquals("65.0", screen.binding.tvWeightSetting.text.toString())
        screen.binding.btnSave.performClick()
        assertTrue(idleUntil { screen.isFinishing })
        assertEquals(65.0, serverMember()["targetWeight"].asString.toDouble(), 0.0001)
        assertEquals(65.0, runBlocking { db.userDataDao().getCurMember(user).first() }!!.targetWeight.toDouble(), 0.0001)
        assertTrue(idleUntil { page.binding.tvWeightValue.text.toString() == "65.0" })
        goal.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    @Test
    fun goalIsKeptOnlyWhenPickedAndTakenByTheServer() {
        signedIn("2305") // the server stand-in has no such account: it refuses the member update
        weighings("2305", 5)
        val page = openWeightPage()
        assertTrue(idleUntil { (page.binding.rv.adapter as BodyFatDataAdapter).data.isNotEmpty() })
        val goal = openGoal(page)
        val screen = goal.get()
        assertTrue(idleUntil { screen.binding.tvWeightSetting.text.toString() == "--" })
        // nothing picked: nothing to save
        screen.binding.btnSave.performClick()
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) }
        assertEquals(null, screen.viewModel.mUpdateTargetWeight.value)
        assertFalse(screen.isFinishing)

        dragRuler(screen, 25)
        assertEquals("72.5", screen.binding.tvWeightSetting.text.toString())
        screen.binding.btnSave.performClick()
        // refused: the screen stays for another try, Room keeps no goal and the page still shows none
        assertTrue(idleUntil { screen.viewModel.mUpdateTargetWeight.value == false })
        assertFalse(screen.isFinishing)
        assertEquals("", runBlocking { db.userDataDao().getCurMember("2305").first() }!!.targetWeight)
        assertEquals("--", page.binding.tvWeightValue.text.toString())
        goal.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    @Test
    fun yearTabChartsTheMonthsAverage() {
        signedIn("2306")
        val june15 = org.joda.time.DateTime(2025, 6, 15, 0, 0)
        weighings("2306", 5, june15)
        val page = openWeightPage()
        assertTrue(idleUntil { (page.binding.rv.adapter as BodyFatDataAdapter).data.isNotEmpty() })
        page.binding.tvYear.performClick()
        // June's point: the four weights of the month (74, 74, 70, 72), the one without a weight left out
        assertTrue(idleUntil { drawChart(page); page.binding.tvDate.text.toString() == "2025/6" })
        assertEquals("72.5", page.binding.tvWeight.text.toString())
        page.binding.tvWeek.performClick()
        assertTrue(idleUntil { drawChart(page); page.binding.tvDate.text.toString() == "2025/6/15" })
        assertEquals("71.0", page.binding.tvWeight.text.toString())
        home.pause().stop().destroy()
    }
}
