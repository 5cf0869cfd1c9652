package com.evvelor.bpw.activity

import android.content.Intent
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BpwEcgResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.widget.BeEcgDetailView
import com.evvelor.bp.widget.BeNameDialog
import com.evvelor.jalrelia.history.HistoryKit
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import server.LocalServer

/** K6: a BP2 Wi-Fi ECG record opened from the ECG list shows its heart rate, its diagnosis and its wave. */
@RunWith(AppTestRunner::class)
class BpwEcgDetailTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        BpApplication.bpRealm.executeTransaction { it.where(BpwEcgResult::class.java).equalTo("id", 51L).findAll().deleteAllFromRealm() }
        GlobalData.device = null; GlobalData.deviceName = null
        org.koin.core.context.stopKoin()
    }

    /** Stores [record] (id 51, file 20231114221320) with its BP2W as the device, and opens it as BpwEcgFragment opens a tapped record. */
    private fun open(record: BpwEcgResult): BpwEcgDetailActivity {
        BpApplication.bpRealm.executeTransaction { it.copyToRealm(record) }
        GlobalData.device = BeDevice("BP2W 0001").apply { sn = "2301W0001" }; GlobalData.deviceName = "BP2W 0001"
        val intent = Intent(app, BpwEcgDetailActivity::class.java).putExtra("ecgDetailKey", "20231114221320").putExtra("ecgDetailId", 51L)
        return Robolectric.buildActivity(BpwEcgDetailActivity::class.java, intent).setup().visible().get()
    }

    @Test
    fun recordShowsItsResultAndWave() {
        // the file as the device stores it: version, type 2 (ECG), time (s), 4 reserved, duration 30 s, 2 reserved,
        // diagnosis (fast heart rate), hr 104, qrs, pvcs, qtc, connect mode 1 (cable), reserved to 48; then the wave
        val header = ByteArray(48).also { h ->
            h[0] = 1; h[1] = 2
            intArrayOf(1_700_000_000).forEach { t -> (0..3).forEach { h[2 + it] = (t shr (8 * it)).toByte() } }
            h[10] = 30; h[16] = 1; h[20] = 104; h[22] = 90; h[26] = 0x9A.toByte(); h[27] = 1; h[28] = 1
        }
        val wave = ByteArray(2 * 250 * 30) { if (it % 2 == 0) ((it / 2) % 50 * 4).toByte() else 0 }
        val detail = open(BpwEcgResult().apply { id = 51; deviceSn = "2301W0001"; fileContent = header + wave; fileName = "20231114221320" })
        assertEquals(listOf("104/min", app.getString(R.string.be_ecg_fast_hr), app.getString(R.string.be_ecg_measure_mode_cable)),
            listOf(R.id.be_ecg_detail_hr, R.id.be_ecg_detail_result, R.id.be_ecg_measure_mode).map { detail.findViewById<TextView>(it).text.toString() })
        val container = detail.findViewById<RelativeLayout>(R.id.be_detail_ecg_container)
        assertTrue("the wave is drawn", idleUntil { (0 until container.childCount).any { container.getChildAt(it) is BeEcgDetailView } })
        // 30 s: 30 / 7 + 2 rows of 250 px
        assertEquals(6 * 250, container.layoutParams.height)
        assertTrue(BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("id", 51L).findFirst()!!.isRead)
    }

    /** A name given to a record the cloud holds is sent there; once the cloud accepts it, the name counts as synced. */
    @Test
    fun acceptedNameIsMarkedSynced() {
        val server = LocalServer().apply { start(0); pointAppHere() }
        try {
            BasePrefUtils.savePreferences(app, "new_user_id", "1001") // as the cloud sign-in leaves them
            BasePrefUtils.savePreferences(app, "new_token", "t-1001")
            val remoteId = HistoryKit.upload(server, "/v1/ecg/data/upload/new", "ecg", "1001", "20231114221320",
                """"deviceSn":"2301W0001","fileId":"20231114221320","measureTime":1699999999000,"heartRate":72,"diagnosisResult":0""")
            val file = ByteArray(48).also { h -> h[0] = 1; h[1] = 2; h[10] = 30; h[20] = 72 } + ByteArray(2 * 250 * 30)
            val detail = open(BpwEcgResult().apply { id = 51; userId = "1001"; deviceSn = "2301W0001"; fileContent = file; fileName = "20231114221320"; this.remoteId = remoteId.toString() })

            detail.findViewById<android.view.View>(R.id.bp_item_name_section).performClick()
            detail.supportFragmentManager.executePendingTransactions()
            (detail.supportFragmentManager.findFragmentByTag("NameDialog") as BeNameDialog).nameEdit.setText("Evening")
            assertTrue("the cloud gets the name", idleUntil { server.stored("ecg", "1001").any { it.contains("\"member\":\"Evening\"") } })
            assertTrue("the name counts as synced", idleUntil { BpApplication.bpRealm.where(BpwEcgResult::class.java).equalTo("id", 51L).findFirst()!!.isNameUpdate })
        } finally {
            server.stop()
            com.evvelor.baselib.utils.BaseUtils.loginOut()
        }
    }
}
