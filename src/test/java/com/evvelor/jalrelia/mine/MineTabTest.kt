/*
 * Checks two rows of the Mine tab that start other screens, opened for a visitor rather than a
 * signed-in user. startHome inserts an unnamed user, turns visitor mode on, resets the static
 * current tab to History and builds HomeActivity, keeping its controller so stop can pause, stop
 * and destroy it. mineOf waits for the home view model, switches to Mine and returns the visible
 * fragment's view. The device test binds a BP2 before opening home and expects its settings
 * activity; the FAQ test expects the web view activity and reads the address its WebView loaded.
 */
package com.evvelor.jalrelia.mine

import android.view.View
import android.webkit.WebView
import com.evvelor.baselib.mvvm.BaseActivity
import com.evvelor.baselib.mvvm.web.WebViewActivity
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.settings.Bp2SettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import device.LpV2Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** The Mine tab's rows that lead elsewhere: the bound device's settings (G4) and the FAQ page (G9). */
@RunWith(AppTestRunner::class)
class MineTabTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }
    /**
     * Null until startHome runs; the safe calls in stop keep a test that failed before opening
     * home from throwing there as well.
     */
    private var home: org.robolectric.android.controller.ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        home?.pause()?.stop()?.destroy() // its bus observers would outlive the test
        com.evvelor.baselib.BaseApplication.curFragmentName = com.evvelor.baselib.mvvm.home.FragmentName.HISTORY // the tab shown is kept in a static
        server.stop()
        HomeWithDevice.reset()
    }

    /** Home as HomeWithDevice.startHome opens it for a visitor, kept so that it can be closed. */
    private fun startHome(): HomeActivity {
        // runBlocking finishes the insert before visitor mode is switched on and the activity is
        // built.
        kotlinx.coroutines.runBlocking { com.evvelor.baselib.net.NodeConfig.repository.insertUsers(listOf(com.jalrelia.db.room.UserData(name = "Unnamed").apply { memberId = startMemberId })) }
        com.evvelor.baselib.user.LoginHelper.updateVisitorMode(true)
        com.evvelor.baselib.BaseApplication.curFragmentName = com.evvelor.baselib.mvvm.home.FragmentName.HISTORY // a fresh app starts on History
        // Called with a condition that is already true, only for the main-looper work it lets run
        // before the activity is built.
        idleUntil { true }
        return Robolectric.buildActivity(HomeActivity::class.java, android.content.Intent(HomeWithDevice.app, HomeActivity::class.java)
            .putExtra("type", 20001).putExtra("data_1", -1)).also { home = it }.setup().get()
    }

    private fun mineOf(home: HomeActivity): View {
        assertTrue("home ready", idleUntil { home.viewModel != null }) // tabs switch only once its view model is made
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_mine
        // isVisible excludes a Mine instance that is added but hidden behind another tab.
        val mine = { home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isVisible } }
        assertTrue(idleUntil { mine() != null })
        return mine()!!.requireView()
    }

    @Test // G4
    fun deviceRowOpensTheBoundDevicesSettings() {
        HomeWithDevice.bind(LpV2Device.bp2())
        val home = startHome()
        // The cast reaches appShareVM, declared on BaseActivity. The wait that follows makes sure
        // the shared current device is the bound BP2 before the device row is clicked, so the row
        // leads to that device's settings.
        val share = (home as BaseActivity).appShareVM
        assertTrue(idleUntil { share.curDevice.value?.deviceName == "BP2 0001" })
        val mine = mineOf(home)
        mine.findViewById<View>(com.jalrelia.user.R.id.rl_device_section_content).performClick()
        // shadowOf(home) reads intents started from this activity, whereas MineFragmentTest reads
        // them from the application shadow.
        assertEquals(Bp2SettingsActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test // G9
    fun faqRowOpensTheHelpPage() {
        val home = startHome()
        mineOf(home).findViewById<View>(com.jalrelia.user.R.id.cl_faq).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, next).setup().get()
        // A level-by-level walk of the window's view tree: each step maps a level to all its
        // children, and an empty level becomes null, which ends generateSequence. single() then
        // fails unless the page holds exactly one WebView.
        val web = generateSequence(listOf<View>(page.window.decorView)) { vs -> vs.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }
            .flatten().filterIsInstance<WebView>().single()
        // lastLoadedUrl is the address the shadow WebView recorded from its last load; the
        // expected value fixes both the FAQ path and the en-US language parameter.
        assertEquals("https://help.example/app/#/FAQ?lang=en-US", shadowOf(web).lastLoadedUrl)
    }
}
