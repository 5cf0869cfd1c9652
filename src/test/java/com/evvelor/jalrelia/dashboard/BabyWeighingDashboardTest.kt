/*
 * Stores a scale as the current device with a baby as the current member, opens home on the
 * dashboard, and feeds in an adult weighing followed by a heavier one. The F1 case sends JSON
 * messages through VTDeviceManager; the Lescale case sends ICWeightData through ICDeviceManager.
 * Both wait for the home view model's currentBabyStep to reach 1. Both then use savedToBaby, which
 * checks the 1.5 kg difference in the started WeightDetail intent and in the repository.
 */
package com.evvelor.jalrelia.dashboard

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import cn.icomon.icdevicemanager.ICDeviceManager
import cn.icomon.icdevicemanager.model.data.ICWeightData
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.texts
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.F1FatDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.WlDashboardFragment
import com.evvelor.jalrelia.history.weight.WeightDetailActivity
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.home.viewmodel.F1FatHomeViewModel
import com.evvelor.jalrelia.home.viewmodel.WlFatHomeViewModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.vtrump.vtble.VTDeviceManager
import com.vtrump.vtble.VTDeviceScale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** D28, D29 baby mode: with a baby as the member, the adult weighs alone, then holding the baby; a difference of
 *  2 kg or less is saved to the baby once the save popup is confirmed. */
@RunWith(AppTestRunner::class)
class BabyWeighingDashboardTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    @Test
    fun f1BabyWeighing() {
        val mac = "C0:00:00:00:00:24"
        val (home, dash) = scaleDashboard("Body Fat 0001", mac)
        assertEquals(F1FatDashboardFragment::class.java, dash.javaClass)
        val sdk = VTDeviceManager.getInstance()
        val scale = VTDeviceScale(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
        // Advertising is repeated on every poll until the SDK lists the scale as active, so the
        // later sends reach it.
        assertTrue(idleUntil { sdk.advertise(scale); sdk.activeDeviceList.contains(scale) })
        scale.send("""{"code":0,"details":{"weight":62.0}}""")
        assertTrue("the adult step is taken", idleUntil { (home.viewModel as F1FatHomeViewModel).currentBabyStep.value == 1 })
        // holding the baby: the scale's live weight settles and is kept after 5 s without a change
        scale.send("""{"code":200,"details":{"weight":63.5}}""")
        // 63.5 kg held minus 62.0 kg alone gives the 1.5 kg expected for the baby.
        savedToBaby(home, 1.5)
    }

    @Test
    fun lescaleBabyWeighing() {
        val mac = "C0:00:00:00:00:47"
        val (home, dash) = scaleDashboard("Lescale F4 0001", mac)
        assertEquals(WlDashboardFragment::class.java, dash.javaClass)
        val sdk = ICDeviceManager.shared()
        // Builds a stabilized weighing of g grams, with weight_kg computed as g / 1000.0 and time
        // in epoch seconds.
        val weigh = { g: Int -> ICWeightData().apply { isStabilized = true; weight_g = g; weight_kg = g / 1000.0; time = System.currentTimeMillis() / 1000 } }
        // the dashboard adds the scale to the SDK; from then on its weighings arrive
        val live = ICWeightData().apply { weight_g = 62000; weight_kg = 62.0 }
        // The unstabilized live reading is sent again on each poll until the dashboard shows a
        // text starting with 62.
        assertTrue(texts(dash.requireView()).toString(), idleUntil { sdk.weigh(mac, live); texts(dash.requireView()).any { it.startsWith("62") } })
        sdk.weigh(mac, weigh(62000))
        assertTrue("the adult step is taken", idleUntil { (home.viewModel as WlFatHomeViewModel).currentBabyStep.value == 1 })
        // 63500 g minus the 62000 g adult weighing is 1500 g, the 1.5 kg that savedToBaby expects.
        sdk.weigh(mac, weigh(63500))
        savedToBaby(home, 1.5)
    }

    /** The popup asks to save [kg]; saved, the baby's record opens in WeightDetail. */
    private fun savedToBaby(home: HomeActivity, kg: Double) {
        var save: View? = null
        // The button is looked up again on each poll and must be shown, not just present in the
        // layout.
        assertTrue("the baby weight popup asks", idleUntil { save = home.findViewById(R.id.tv_btn_save_baby_weight); save?.isShown == true })
        save!!.performClick()
        var opened: Intent? = null
        assertTrue("WeightDetail opened", idleUntil {
            // Drains started intents until the queue is empty or a WeightDetail intent turns up;
            // intents skipped along the way are lost.
            opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == WeightDetailActivity::class.java.name }
            opened != null
        })
        assertEquals(kg, opened!!.getParcelableExtra<BodyFatData>("data")!!.weightKg, 0.001)
        val baby = runBlocking { NodeConfig.repository.getUserDataByUserId(LoginHelper.userId).first().single { it.isBaby } }
        // single fails unless exactly one member is a baby, and the two first() calls fail if no
        // weighing was saved for that baby.
        val saved = runBlocking { NodeConfig.repository.getLastBodyFatData(baby.userId, baby.memberId.toString()).first().first() }
        assertEquals(kg, saved.weightKg, 0.001)
    }

    /** Binds the scale as the current device with a baby as the current member, opens the Dashboard tab. */
    private fun scaleDashboard(name: String, mac: String): Pair<HomeActivity, Fragment> {
        val model = DeviceTools.deviceNameToModel(name)
        runBlocking {
            // The device is stored as current, and the baby as main and current member, under the
            // logged-in user id, so home starts with both already selected.
            NodeConfig.repository.insertDeviceInfo(DeviceInfo(name, DeviceTools.modelToDeviceType(model), deviceSn = "2301A0001",
                mac = mac, isCurrent = true, userId = LoginHelper.userId))
            NodeConfig.repository.insertUsers(listOf(UserData(userId = LoginHelper.userId, name = "Ben", gender = "1", birthday = "2026-06-01",
                height = "60", weight = "6.0", isMainUser = true, isCurMember = true, isBaby = true).apply { memberId = startMemberId }))
        }
        val home = HomeWithDevice.startHome()
        // The tab is switched only after the view model has picked this model and built its
        // fragments.
        assertTrue(idleUntil { home.viewModel?.let { it.model == model && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: Fragment? = null
        assertTrue(idleUntil {
            // The dashboard is the first visible fragment in the dashboard package; its view must
            // exist for the later lookups.
            dash = home.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.javaClass.name.startsWith("com.evvelor.jalrelia.dashboard.") }
            dash?.view != null
        })
        return home to dash!!
    }
}
