package com.evvelor.bpw.fragment

import com.evvelor.bpw.BpwApp
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.AppConfig
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.postForm
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.LocalServer
import testenv.AppTestRunner

/** K5: the BP2 Wi-Fi app brings the signed-in user's ECG records of the device from the cloud into its AI-ECG page
 *  when opened and when the page is pulled down: newest first, with the verdict of the server's analysis where there is one;
 *  a record's AI analysis asked for from its row is shown there. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpwEcgCloudTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer()

    @After
    fun stop() {
        BpwApp.reset()
        server.stop()
    }

    @Test
    fun cloudRecordsListedAndOneAnalysed() {
        server.start(0)
        server.pointAppHere()
        val user = BpwApp.signIn(server, asBpwApp = true)
        val bob = JsonParser.parseString(postForm(server, "v1/member/createExtend",
            "userId=$user&name=Bob&gender=1&dateBirth=1990-05-01&height=180&weight=75")).asJsonObject["data"].asJsonObject["id"].asString
        // the device's records in the cloud, each with its file and wave text: one analysed there (a beat every 0.8 s),
        // one of Bob's not yet (a beat every 0.4 s), one of another device
        fun wave(every: Int) = (0 until 30 * 125).map { i -> val k = i % every; if (k in every / 2 - 2..every / 2 + 2) 390 - 70 * Math.abs(k - every / 2) else 0 }
        fun record(file: String, ms: Long, hr: Int, every: Int = 100, sn: String = "2301W0001", member: String = "", extra: String = ""): Long {
            val samples = wave(every)
            val dat = ByteArray(48).also { h -> h[1] = 2; h[10] = 30; h[20] = hr.toByte(); (0..3).forEach { h[2 + it] = ((ms / 1000).toInt() shr (8 * it)).toByte() } } +
                ByteArray(samples.size * 2 + 2) { b -> if (b < samples.size * 2) samples[b / 2].shr(8 * (b % 2)).toByte() else 0 }
            val txt = server.putFile("$file.txt", (AppConfig.BP_ECG_TXT_BUFFER + samples.joinToString(",")).toByteArray())
            return HistoryKit.upload(server, "/v1/ecg/data/upload/new", "ecg", user, file, """"deviceSn":"$sn","fileId":"$file","measureTime":$ms,"heartRate":$hr,""" +
                """"diagnosisResult":0,"fileUrl":"${server.putFile("$file.dat", dat)}","analysisUrl":"$txt"$extra""", member = member)
        }
        val analysed = record("20231114221320", 1_700_000_000_000L, 70)
        record("20231115093000", 1_700_040_600_000L, 64, every = 50, member = bob, extra = ""","member":"Bob"""")
        record("20231115100000", 1_700_043_000_000L, 90, sn = "2301W0002")
        postForm(server, "v1/ecg/data/ai/analyse", "id=$analysed")
        BpwApp.onWifi()
        BpwApp.withDevice()
        val main = BpwApp.open(R.id.navigation_ecg)
        val list = main.supportFragmentManager.fragments.filterIsInstance<BpwEcgAiFragment>().single().rvEcgList
        // opening the app syncs the cloud's lists (once its BLE service has taken it in)
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 && list.childCount == 2 })
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        fun texts(id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }
        assertEquals(listOf("Bob", app.getString(R.string.be_name_null)), texts(R.id.item_ecg_name))
        assertEquals(listOf(app.getString(R.string.ai_ecg_regular), app.getString(R.string.ai_analysis_results) + "Regular rhythm"), texts(R.id.item_ecg_diag_state))
        assertEquals(listOf(app.getString(R.string.ai_analysis), app.getString(R.string.ai_view_report)), texts(R.id.item_analysis))

        // a record the device sends later comes with a pull from the top
        record("20231116080000", 1_700_121_600_000L, 58)
        val t = SystemClock.uptimeMillis()
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        list.onTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100f, 900f, 0))
        assertTrue(idleUntil { list.adapter!!.itemCount == 3 })
        val stored = BpApplication.bpRealm.where(BpwEcgResult::class.java).findAll().sortedBy { it.time }
        // times from the cloud's GMT text; the analysed one's heart rate is the analysis' average (75 bpm)
        assertEquals(listOf(1_700_000_000L, 1_700_040_600L, 1_700_121_600L), stored.map { it.time })
        assertEquals(listOf(75, 64, 58), stored.map { it.hr })
        assertEquals(listOf(2, 0, 0), stored.map { it.isAnalysis })
        assertEquals(analysed.toString(), stored[0].ecgId)

        // Bob's record analysed from its row: its wave fetched, the server's verdict from the wave text shown
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.item_analysis).performClick()
        val bobs = { BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("fileName", "20231115093000").findFirst()!! }
        assertTrue(idleUntil { bobs().isAnalysis == 2 })
        assertEquals("Fast heart rate", bobs().aiDiagnosis)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.item_ecg_diag_state)?.text.toString() ==
            app.getString(R.string.ai_analysis_results) + "Fast heart rate" })
    }
}
