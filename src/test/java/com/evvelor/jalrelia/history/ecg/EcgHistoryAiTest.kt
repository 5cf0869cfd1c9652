package com.evvelor.jalrelia.history.ecg

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.ai.AIFileUtils
import com.evvelor.baselib.mvvm.share.vMStores
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.DefaultHistoryFragment
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.history.HistoryKit.db
import com.evvelor.jalrelia.home.HomeActivity
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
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
import server.LocalServer
import java.time.Duration

/** E16: AI analysis asked for on an ECG in the History tab uploads the record, is analysed on the server and its result (heart rate, verdict, member's premium report) lands in Room; the next tap opens the premium report. */
@RunWith(AppTestRunner::class)
class EcgHistoryAiTest {
    private val server = LocalServer()
    private val user = "2216"

    @After
    fun tearDown() = HistoryKit.signOut(server)

    /** The upload waits 2 s on the main looper before asking for the analysis: idle with its clock moving. */
    private fun idleUntil(done: () -> Boolean) = HistoryKit.idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done()
    }

    @Test
    fun aiAnalysisOfAHistoryEcg() {
        server.start(0)
        server.pointAppHere()
        LoginHelper.userId = user
        LoginHelper.token = "t-$user"
        vMStores.clear() // a fresh process: no shared view models left from earlier tests
        server.grantMembership(user, "t-$user", System.currentTimeMillis() - 86_400_000, System.currentTimeMillis() + 30 * 86_400_000L)
        runBlocking { db.userDataDao().insert(UserData(memberId = 5, userId = user, name = "Ann", gender = "1", birthday = "1980-04-02", isMainUser = true, isCurMember = true)) }
        // a 30 s BP2 ECG at 125 Hz with a beat every 0.8 s (75 bpm), saved as Repository.insertUploadEcgData saves one: dat + wave text + row
        val wave = ShortArray(30 * 125) { i -> val k = i % 100; (if (k in 48..52) 390 - 70 * Math.abs(k - 50) else if (k in 70..85) 40 else 0).toShort() }
        val name = "20240305211000"
        AIFileUtils.saveAiDatFile(1, name, ByteArray(wave.size * 2) { wave[it / 2].toInt().shr(8 * (it % 2)).toByte() })
        AIFileUtils.saveAiTxtFile(1, name, wave, AppConfig.BP_ECG_TXT_BUFFER)
        runBlocking { db.ecgDataDao().insert(EcgData(userId = user, memberId = "5", deviceType = 1, deviceName = "BP2 0001", fileName = name,
            measureTime = System.currentTimeMillis() - 3_600_000, measureDuration = 30, hr = 74)) }

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.evvelor.jalrelia.R.id.navigation).selectedItemId = com.evvelor.jalrelia.R.id.navigation_history
        val ecgTab = { home.get().supportFragmentManager.fragments.filterIsInstance<DefaultHistoryFragment>().singleOrNull()
            ?.childFragmentManager?.fragments?.filterIsInstance<EcgHistoryFragment>()?.singleOrNull()?.takeIf { it.view != null } }
        fun analyse() {
            val rv: RecyclerView = ecgTab()!!.binding.rv
            rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_analysis).performClick()
        }
        assertTrue(idleUntil { ecgTab()!!.binding.rv.adapter!!.itemCount == 1 })
        analyse()
        val stored = { runBlocking { db.ecgDataDao().getAllEcgData(user, listOf("5")).first() }.single() }
        assertTrue(idleUntil { stored().analysisState == 2 })
        val ecg = stored()
        assertEquals(listOf(75, 75, 75), listOf(ecg.minHr, ecg.avgHr, ecg.maxHr))
        assertEquals("Regular rhythm", ecg.aiDiagnosis)
        assertEquals(1, ecg.isPremiumReport)
        assertTrue(ecg.serviceId > 0 && ecg.isUploaded)

        assertTrue(idleUntil { (ecgTab()!!.binding.rv.adapter as EcgAdapter).data.single().analysisState == 2 })
        while (shadowOf(home.get()).nextStartedActivity != null) Unit // screens started before (none expected)
        analyse()
        assertEquals(EcgPdfActivity::class.java.name, shadowOf(home.get()).nextStartedActivity.component!!.className)
        home.pause().stop().destroy()
    }
}
