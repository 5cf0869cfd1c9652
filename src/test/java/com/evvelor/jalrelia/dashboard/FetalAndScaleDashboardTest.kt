package com.evvelor.jalrelia.dashboard

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.icomon.icdevicemanager.ICDeviceManager
import cn.icomon.icdevicemanager.model.data.ICWeightData
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.dashboardShows
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.HomeWithDevice.texts
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.fragment.F1FatDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.FdDashboardFragment
import com.evvelor.jalrelia.dashboard.fragment.WlDashboardFragment
import com.evvelor.jalrelia.history.weight.WeightDetailActivity
import com.evvelor.jalrelia.home.HomeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrelia.db.room.BodyFatData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.vtrump.vtble.VTDeviceManager
import com.vtrump.vtble.VTDeviceScale
import device.BabytoneDevice
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.evvelor.jalrelia.AppWithServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** D25 (Babytone fetal doppler), D28 (F1 scale), D29 (Lescale WL scale) on the dashboard. */
@RunWith(AppTestRunner::class)
class FetalAndScaleDashboardTest {
    @get:Rule val withServer = AppWithServer()
    private val server = withServer.server

    /** D25: the doppler's fetal heart rate shows live. */
    @Test
    fun babytoneFetalHeartRate() =
        assertEquals(FdDashboardFragment::class.java, dashboardShows(BabytoneDevice(hr = 142), "142").javaClass)

    /** D28: an F1 weighing shows live, then is saved to the current member, whose weight follows, and opens in WeightDetail. */
    @Test
    fun f1ScaleWeighingSavedToMember() {
        val (home, dash, scale) = f1Found()
        scale.send("""{"code":200,"details":{"weight":62.5}}""")
        assertTrue(texts(dash.requireView()).toString(), idleUntil { "62.5" in texts(dash.requireView()) })
        scale.send("""{"code":0,"details":{"weight":62.5}}""")
        assertSavedAndOpened(home, 62.5)
    }

    /** D28: a weighing more than 2 kg off the member's weight is kept without a member until "it's mine" says whose it is. */
    @Test
    fun f1WeighingFarFromMembersWeightAsksWhose() {
        val (home, _, scale) = f1Found()
        scale.send("""{"code":0,"details":{"weight":70.0}}""")
        var mine: android.view.View? = null
        assertTrue("MineWeightSavePopup asks", idleUntil { mine = home.findViewById(R.id.tv_btn_mine); mine?.isShown == true })
        assertTrue(shadowOf(home).nextStartedActivity?.component?.className != WeightDetailActivity::class.java.name)
        mine!!.performClick()
        assertSavedAndOpened(home, 70.0)
    }

    /** The F1 dashboard with the scale found by its scan. */
    private fun f1Found(): Triple<HomeActivity, Fragment, VTDeviceScale> {
        val mac = "C0:00:00:00:00:24"
        val (home, dash) = scaleDashboard("Body Fat 0001", mac)
        assertEquals(F1FatDashboardFragment::class.java, dash.javaClass)
        val sdk = VTDeviceManager.getInstance()
        val scale = VTDeviceScale(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
        assertTrue(idleUntil { sdk.advertise(scale); sdk.activeDeviceList.contains(scale) })
        return Triple(home, dash, scale)
    }

    /** D29: a Lescale F4 weighing shows live; the stabilised one is saved to the current member and opens in WeightDetail. */
    @Test
    fun lescaleWeighingSavedToMember() {
        val mac = "C0:00:00:00:00:47"
        val (home, dash) = scaleDashboard("Lescale F4 0001", mac)
        assertEquals(WlDashboardFragment::class.java, dash.javaClass)
        val sdk = ICDeviceManager.shared()
        val live = ICWeightData().apply { weight_g = 62450; weight_kg = 62.45 }
        // the dashboard adds the scale to the SDK; from then on its weighings arrive
        assertTrue(texts(dash.requireView()).toString(), idleUntil { sdk.weigh(mac, live); "62.45" in texts(dash.requireView()) })

        sdk.weigh(mac, ICWeightData().apply { isStabilized = true; weight_g = 62450; weight_kg = 62.45; time = System.currentTimeMillis() / 1000 })
        assertSavedAndOpened(home, 62.45)
    }

    /** Binds the scale as the current device (its vendor's SDK connects it) with a member whose info is complete (62 kg), opens the Dashboard tab. */
    private fun scaleDashboard(name: String, mac: String): Pair<HomeActivity, Fragment> {
        val model = DeviceTools.deviceNameToModel(name)
        runBlocking {
            NodeConfig.repository.insertDeviceInfo(DeviceInfo(name, DeviceTools.modelToDeviceType(model), deviceSn = "2301A0001",
                mac = mac, isCurrent = true, userId = LoginHelper.userId))
            NodeConfig.repository.insertUsers(listOf(UserData(userId = LoginHelper.userId, name = "Ann", gender = "2", birthday = "1990-01-01",
                height = "165", weight = "62.0", isMainUser = true, isCurMember = true).apply { memberId = startMemberId }))
        }
        val home = HomeWithDevice.startHome()
        assertTrue(idleUntil { home.viewModel?.let { it.model == model && it.fragments != null } == true })
        home.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_dashboard
        var dash: Fragment? = null
        assertTrue(idleUntil {
            dash = home.supportFragmentManager.fragments.firstOrNull { it.isVisible && it.javaClass.name.startsWith("com.evvelor.jalrelia.dashboard.") }
            dash?.view != null
        })
        return home to dash!!
    }

    private fun assertSavedAndOpened(home: HomeActivity, kg: Double) {
        var opened: Intent? = null
        assertTrue("WeightDetail opened", idleUntil {
            opened = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == WeightDetailActivity::class.java.name }
            opened != null
        })
        val shown = opened!!.getParcelableExtra<BodyFatData>("data")
        assertNotNull(shown)
        assertEquals(kg, shown!!.weightKg, 0.001)
        val member = runBlocking { NodeConfig.repository.getUserDataByUserId(LoginHelper.userId).first().single() }
        assertEquals(member.memberId.toString(), shown.memberId)
        val saved = runBlocking { NodeConfig.repository.getLastBodyFatData(member.userId, member.memberId.toString()).first().first() }
        assertEquals(kg, saved.weightKg, 0.001)
        assertTrue("the member's weight follows", idleUntil {
            runBlocking { NodeConfig.repository.getUserDataByUserId(LoginHelper.userId).first().single().weight } == kg.toString()
        })
    }
}
