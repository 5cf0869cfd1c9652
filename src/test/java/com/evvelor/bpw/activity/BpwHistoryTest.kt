package com.evvelor.bpw.activity

import com.evvelor.bpw.BpwApp
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.postForm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** K5: the BP2 Wi-Fi app's BP page lists the stored records of the current device, newest first; a tapped row opens its detail;
 *  the signed-in user's records of the device that the cloud holds come into it when the app opens. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpwHistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = LocalServer()

    @After
    fun stop() {
        BpwApp.reset()
        server.stop()
    }

    private fun record(id: Long, t: Long, s: Int, d: Int, sn: String = "2301W0001") =
        BpwBpResult().apply { this.id = id; deviceSn = sn; fileName = "2023111${id}221320"; time = t; sys = s; dia = d; pr = 70 }

    @Test
    fun bpPageListsRecordsAndOpensOne() {
        BpwApp.withDevice {
            it.copyToRealm(record(1, 1_700_000_000L, 121, 79))
            it.copyToRealm(record(2, 1_700_040_000L, 133, 86))
            it.copyToRealm(record(3, 1_700_043_000L, 150, 95, sn = "2301W0002"))
        }
        val main = BpwApp.open()
        val list = main.findViewById<RecyclerView>(R.id.rv_bp_list)
        assertEquals(2, list.adapter!!.itemCount)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        assertEquals(listOf("133", "121"), rows.map { it.findViewById<TextView>(R.id.be_bp_sys).text.toString() })

        rows[1].findViewById<android.view.View>(R.id.be_bp_list_item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(BpwBpDetailActivity::class.java.name, open.component!!.className)
        assertEquals("20231111221320", open.getStringExtra(BpwBpDetailActivity.bpDetailKey))
    }

    @Test
    fun cloudRecordsShowInBpPage() {
        server.start(0)
        server.pointAppHere()
        val user = BpwApp.signIn(server, asBpwApp = true)
        // records in the cloud as the app uploads them: two of the device, one of another device
        fun upload(sn: String, fileId: String, time: String, sys: Int, dia: Int) = postForm(server, "bp2w/bp/upload",
            "userId=$user&deviceSn=$sn&dataType=1&sys=$sys&dia=$dia&map=${(sys + 2 * dia) / 3}&pulseRate=70&fileId=$fileId&measureTime=$time&member=&remark=&deviceType=1")
        upload("2301W0001", "20231114221320", "2023-11-14T22:13:20Z", 121, 79)
        upload("2301W0001", "20231115093000", "2023-11-15T09:30:00Z", 133, 86)
        upload("2301W0002", "20231115100000", "2023-11-15T10:00:00Z", 150, 95)
        BpwApp.withDevice()
        val list = BpwApp.open().findViewById<RecyclerView>(R.id.rv_bp_list)
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        assertEquals(listOf("133", "121"), (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.be_bp_sys).text.toString() })
        val stored = BpApplication.bpRealm.where(BpwBpResult::class.java).findAll().sortedBy { it.time }
        assertEquals(listOf(1_700_000_000L, 1_700_040_600L), stored.map { it.time }) // the cloud's GMT times
        assertTrue(stored.all { it.isUploaded }) // already in the cloud: not for the sync to send again
    }
}
