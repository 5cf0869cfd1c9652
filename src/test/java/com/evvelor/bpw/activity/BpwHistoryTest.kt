package com.evvelor.bpw.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.realm.dto.bp.BpwBpResult
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpApplication
import com.evvelor.bp.data.GlobalData
import com.evvelor.bpw.cloud.SyncDataService
import com.evvelor.ktble.ble.KtBleService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K5: the BP2 Wi-Fi app's BP page lists the stored records of the current device, newest first; a tapped row opens its detail. */
@RunWith(AppTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h1000dp")
class BpwHistoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private var controller: org.robolectric.android.controller.ActivityController<BpwMainActivity>? = null

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        BpApplication.bpRealm.executeTransaction { it.where(BpwBpResult::class.java).findAll().deleteAllFromRealm(); it.where(BeDevice::class.java).findAll().deleteAllFromRealm() }
        GlobalData.deviceName = null; GlobalData.device = null
        com.evvelor.baselib.utils.BaseUtils.saveCurrentDeviceType(0) // BpwMainActivity set 1 (the BP2 Wi-Fi): the static outlives the test
        org.koin.core.context.stopKoin()
    }

    private fun record(id: Long, t: Long, s: Int, d: Int, sn: String = "2301W0001") =
        BpwBpResult().apply { this.id = id; deviceSn = sn; fileName = "2023111${id}221320"; time = t; sys = s; dia = d; pr = 70 }

    @Test
    fun bpPageListsRecordsAndOpensOne() {
        BpApplication().initModuleData(app) // as the bp module's application does
        BpApplication.bpRealm.executeTransaction {
            it.copyToRealm(BeDevice("BP2W 0001").apply { sn = "2301W0001" })
            it.copyToRealm(record(1, 1_700_000_000L, 121, 79))
            it.copyToRealm(record(2, 1_700_040_000L, 133, 86))
            it.copyToRealm(record(3, 1_700_043_000L, 150, 95, sn = "2301W0002"))
        }
        GlobalData.deviceName = "BP2W 0001" // the device chosen in the scan list

        val ble = Intent(app, KtBleService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(ble, ble.component,
            Robolectric.buildService(KtBleService::class.java, ble).create().get().onBind(ble))
        val sync = Intent(app, SyncDataService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(sync, sync.component,
            Robolectric.buildService(SyncDataService::class.java, sync).create().get().onBind(sync))
        val main = Robolectric.buildActivity(BpwMainActivity::class.java).also { controller = it }.setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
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
