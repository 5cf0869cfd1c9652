package com.evvelor.bpw.activity

import com.evvelor.bpw.BpwApp
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.bp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K5: the BP2 Wi-Fi app's BP page lists the stored records of the current device, newest first; a tapped row opens its detail. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpwHistoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = BpwApp.reset()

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
}
