package com.evvelor.jalrelia.settings

import com.evvelor.baselib.device.Device
import com.evvelor.baselib.mvvm.BaseActivity
import com.evvelor.baselib.net.NodeConfig
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.AppWithServer
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.jalrelia.settings.SettingsKit.openSettings
import com.evvelor.jalrelia.settings.SettingsKit.row
import com.evvelor.jalrelia.settings.blood.Pc300EcgDeviceActivity
import com.evvelor.jalrelia.settings.blood.Pc300GluDeviceActivity
import com.jalrelia.db.room.DeviceInfo
import com.evvelor.lpble.LpBleUtil
import com.jalrelia.db.room.SubDeviceInfo
import com.jalrelia.db.room.config.BloodConfig
import device.LpV2Device
import device.Pc300Device
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner

/** H16: the PC-300's glucose meter and ECG sub-device chosen on its settings (the thermometer mode: Pc300SettingsTest). */
@RunWith(AppTestRunner::class)
class Pc300SubDeviceSettingsTest {
    @get:Rule val withServer = AppWithServer()

    private fun config(pc300: Pc300Device) = runBlocking { NodeConfig.repository.getBloodConfig(pc300.name, pc300.address) }

    /** The PC-300 as its binding stores it, with the firmware version it reported then. */
    private fun bindPc300(pc300: Pc300Device, softwareVer: String) = runBlocking {
        NodeConfig.repository.insertDeviceInfo(DeviceInfo(pc300.name, 68, deviceSn = "2301A0001", mac = pc300.address,
            softwareVer = softwareVer, isCurrent = true, userId = LoginHelper.userId))
    }

    /** H16: on a PC-300 of firmware 4.0.0.8 or later the glucose meter picked is set on the monitor, kept and named on its settings. */
    @Test
    fun glucoseMeterIsSet() {
        val pc300 = Pc300Device(glucometerType = 1)
        bindPc300(pc300, "4.0.1.0")
        // the type the dashboard read from the monitor on its connection
        runBlocking { NodeConfig.repository.insertBloodConfig(listOf(BloodConfig(pc300.name, pc300.address, glucometerType = 1))) }
        val settings = openSettings(pc300, PC300DeviceSettingActivity::class.java, bound = true)
        val glu = row(settings, settings.binding.deviceBlood.clBloodSugar, Pc300GluDeviceActivity::class.java)
        assertTrue("ready", idleUntil { glu.binding.rbAi.isChecked && glu.binding.clBj.hasOnClickListeners() })
        glu.binding.clBj.performClick()
        assertTrue("set on the monitor", idleUntil { pc300.glucometerType == 2 })
        assertTrue("kept", idleUntil { config(pc300)?.glucometerType == 2 })
        assertTrue(idleUntil { glu.binding.rbBj.isChecked && !glu.binding.rbAi.isChecked })
        assertTrue("named", idleUntil { settings.binding.deviceBlood.tvGluDevice.text.toString() == Device.PC300_BKM13.productName })
    }

    /** Before firmware 4.0.0.8 the PC-300 has no glucose meter choice on its settings. */
    @Test
    fun noGlucoseChoiceBefore4008() {
        val pc300 = Pc300Device()
        bindPc300(pc300, "4.0.0.7")
        val settings = openSettings(pc300, PC300DeviceSettingActivity::class.java, bound = true)
        assertTrue(idleUntil { settings.binding.deviceBlood.clEcg.isShown })
        assertEquals(android.view.View.GONE, settings.binding.deviceBlood.clBloodSugar.visibility)
    }

    /** H16: the M5 picked on the ECG device screen is kept for the PC-300 and named on its settings. */
    @Test
    fun m5IsChosen() {
        val pc300 = Pc300Device()
        val settings = openSettings(pc300, PC300DeviceSettingActivity::class.java)
        val ecg = row(settings, settings.binding.deviceBlood.clEcg, Pc300EcgDeviceActivity::class.java)
        assertTrue("ready", idleUntil { ecg.binding.clM5.hasOnClickListeners() })
        ecg.binding.clM5.performClick()
        assertTrue("kept", idleUntil { config(pc300)?.ecgType == 1 })
        assertTrue(ecg.binding.rbM5.isChecked && !ecg.binding.rbH600.isChecked)
        assertTrue("named", idleUntil { settings.binding.deviceBlood.tvEcgDevice.text.toString() == Device.PC300_M5.productName })
    }

    /** Going back to the PC-300's own H600 drops the TH3 it had as sub-device: no longer the app's, its link closed. */
    @Test
    fun h600DropsTheTh3() {
        val pc300 = Pc300Device()
        val th3 = LpV2Device.er3("TH3 0001", "C0:00:00:00:00:95")
        HomeWithDevice.bind(pc300)
        runBlocking {
            NodeConfig.repository.insertBloodConfig(listOf(BloodConfig(pc300.name, pc300.address, ecgType = 1)))
            NodeConfig.repository.insertSubDevice(SubDeviceInfo(LoginHelper.userId, pc300.name, "2301A0001", pc300.address, 68,
                th3.name, "2301T0095", 76, mac = th3.address))
        }
        HomeWithDevice.onAir(pc300)
        HomeWithDevice.onAir(th3, besides = true)
        val settings = openSettings(pc300, PC300DeviceSettingActivity::class.java, onAir = false, bound = true)
        val share = (settings as BaseActivity).appShareVM
        assertTrue("the TH3 joined", idleUntil { LpBleUtil.isBleConnected(95) })
        assertTrue("named with its serial", idleUntil { settings.binding.deviceBlood.tvEcgDevice.text.contains("0095") })
        val ecg = row(settings, settings.binding.deviceBlood.clEcg, Pc300EcgDeviceActivity::class.java)
        assertTrue("ready", idleUntil { ecg.binding.rbM5.isChecked && ecg.binding.clH600.hasOnClickListeners() })
        ecg.binding.clH600.performClick()
        assertTrue("kept", idleUntil { config(pc300)?.ecgType == 0 })
        assertTrue("dropped", idleUntil { share.curSubModel.isEmpty() && !LpBleUtil.isBleConnected(95) })
        assertEquals(Device.PC300_H600.productName, settings.binding.deviceBlood.tvEcgDevice.text.toString())
    }
}
