package com.evvelor.bp.activity.ecgai

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.realm.dto.bp.BeEcgResult
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.utils.convertToEcgRecordItemUM
import com.evvelor.bp.viewmodel.Bp2AiEcgFragmentViewModel
import com.evvelor.jalrelia.history.HistoryKit
import com.jalrelia.ecgai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.LocalServer
import java.time.Duration

/** K4: a BP2 ECG the bp module stored from the device is uploaded by the module (with its wave files) and gets its record back;
 *  the AI analysis asked for in its detail (from the wave's R peaks) is shown and stored. */
@RunWith(AppTestRunner::class)
class Bp2AiAnalysisTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer()
    private val user = "2417"
    private val file = "20240305211000"

    @After
    fun stop() {
        BpApplication.bpRealm.executeTransaction { it.where(BeEcgResult::class.java).equalTo("fileName", file).findAll().deleteAllFromRealm() }
        BaseUtils.loginOut()
        org.koin.core.context.stopKoin()
        server.stop()
    }

    @Test
    fun uploadedByTheModuleThenAnalysed() {
        server.start(0)
        server.pointAppHere()
        BaseUtils.saveLoginInInfo("t-$user", user, "Ann", "ann@example.com")
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
        // 30 s at 125 Hz, a beat every 0.8 s (75 bpm), two bytes a sample low byte first, two trailing bytes
        val wave = ShortArray(30 * 125) { i -> val k = i % 100; (if (k in 48..52) 390 - 70 * Math.abs(k - 50) else 0).toShort() }
        // the record as the bp module stores it from the BP2's file (BpMainActivity.saveFileForAi), not yet uploaded
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeEcgResult().apply { userId = user; deviceName = "BP2 0001"; deviceSn = "2301A0001"; fileName = file; time = 1_709_673_060L
                duration = 30; hr = 74; memberId = "7"; member = "Ann"
                this.wave = ByteArray(wave.size * 2 + 2) { b -> if (b < wave.size * 2) wave[b / 2].toInt().shr(8 * (b % 2)).toByte() else 0 } })
        }
        val stored = { BpApplication.bpRealm.where(BeEcgResult::class.java).equalTo("fileName", file).findFirst()!! }
        // as the module's AI ECG list (Bp2AiEcgFragment) uploads a record saved from its device
        val device = Device(2, "BP2 0001", "2301A0001", "", "", "", 0)
        Bp2AiEcgFragmentViewModel().uploadEcgSingle(Robolectric.buildActivity(android.app.Activity::class.java).get(), user, device, null, stored().convertToEcgRecordItemUM(device))
        assertTrue("uploaded", HistoryKit.idleUntil { stored().isUploaded })
        assertTrue(stored().fileUrl.startsWith(server.baseUrl() + "/file/") && stored().ecgId.isNotEmpty())

        val intent = Intent(app, Bp2AiEcgDetailActivity::class.java).putExtra("ai_ecg_filename", file).putExtra("ai_device_name", "BP2 0001")
        val detail = Robolectric.buildActivity(Bp2AiEcgDetailActivity::class.java, intent).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()

        detail.findViewById<View>(R.id.ecgDetailsAi).performClick()
        assertTrue(HistoryKit.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); stored().isAnalysis == 2 })
        assertEquals("Regular rhythm", stored().aiDiagnosis)
        assertTrue(HistoryKit.idleUntil { detail.findViewById<TextView>(R.id.ecgDetailsTitle1).text.toString() == "Regular rhythm" })
        assertTrue(server.stored("ecg", user).single().contains("analysisUrl"))

        // as the BP2 AI list opens an analysed record: the AI report, drawn from the record into a PDF the screen shows
        while (shadowOf(detail).nextStartedActivity != null) Unit
        detail.startBp2AiReportActivity(file, "BP2 0001")
        val report = Robolectric.buildActivity(Bp2AiReportActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        val pdf = com.evvelor.baselib.utils.FileUtil.pic_dir.listFiles()!!.single { it.name.startsWith("BP2_") && it.name.endsWith("_ECGRecord.pdf") }
        assertTrue(pdf.length() > 0 && String(pdf.readBytes().copyOf(5)) == "%PDF-")
        assertEquals(file, report.fileName)
    }
}
