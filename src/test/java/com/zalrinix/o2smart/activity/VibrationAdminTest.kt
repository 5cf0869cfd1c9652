/*
 * Covers the admin side of the O2 app with a connected O2Device ring. The first test picks the
 * fourth vibration strength and waits until it is stored, sent to the ring as JSON and shown
 * checked. It then goes from About through the admin page to the device info text. burnScreen
 * opens the burn setting for the other two tests: a 10-character serial with a locked branch code
 * is sent, and the switch can then be turned off. A 12-character serial sends nothing.
 */
package com.zalrinix.o2smart.activity

import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrinix.o2smart.MainActivity
import com.zalrinix.o2smart.O2Ring
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.tool.SpUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import device.O2Device
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** K25: a vibration strength picked in the O2 app's settings is set on the connected ring; the admin page, opened from About, shows it with the ring's serial in its device info. */
@RunWith(AppTestRunner::class)
class VibrationAdminTest {
    @After
    fun stop() = O2Ring.reset()

    @Test
    fun pickedVibrationIsSetAndShownInDeviceInfo() {
        O2Ring.startModule()
        val ring = O2Device()
        val connect = O2Ring.connect(ring)
        assertTrue(O2Ring.idleUntil { shadowOf(connect).nextStartedActivity?.component?.className == MainActivity::class.java.name })

        // as the settings page opens it for vibration (false; true is sound)
        val intent = Intent(RuntimeEnvironment.getApplication(), SoundVibrationsActivity::class.java).putExtra("values", false)
        val vibration = O2Ring.open(SoundVibrationsActivity::class.java, intent).get()
        val list = vibration.findViewById<RecyclerView>(R.id.recyclerSound)
        // Measuring and laying out the list at a fixed 1000 by 2000 pixels makes its rows bind, so
        // the view holder at position 3 can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick() // 20, 40, 60, 80, 100
        // The device info stored under key 4 must read 80, the fourth choice.
        assertTrue("the ring takes it", O2Ring.idleUntil { SpUtils.getDeviceInfo(vibration, 4) == "80" })
        assertTrue(ring.received.any { String(it).contains("{\"SetMotor\":\"80\"}") })
        // Polled again, since the checkmark may be set later than the stored value.
        assertTrue(O2Ring.idleUntil { list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<CheckedTextView>(R.id.item_volume_value).isChecked })

        // About's admin row (shown in admin mode) opens the admin page
        val about = O2Ring.open(AboutO2Activity::class.java).get()
        // performClick runs the row's listener whether or not the row is shown.
        about.findViewById<View>(R.id.rl_admin_mode).performClick()
        val admin = O2Ring.open(AdministratorModeActivity::class.java, shadowOf(about).nextStartedActivity).get()
        admin.findViewById<View>(R.id.adminDeviceInfo).performClick()
        val info = O2Ring.open(DeviceInfoActivity::class.java, shadowOf(admin).nextStartedActivity).get()
        val text = info.findViewById<TextView>(R.id.deviceInfo).text.toString()
        // The info text must contain both the motor value and the serial, and the text itself is
        // used as the failure message.
        assertTrue(text, text.contains("motor='80'") && text.contains("sn='0001'"))
    }

    /** Connects [ring], then opens About's admin row and the admin page's burn setting. */
    private fun burnScreen(ring: O2Device): AdminBurnActivity {
        O2Ring.startModule()
        val connect = O2Ring.connect(ring)
        assertTrue(O2Ring.idleUntil { shadowOf(connect).nextStartedActivity?.component?.className == MainActivity::class.java.name })

        // About's admin row, then the admin page's burn setting
        val about = O2Ring.open(AboutO2Activity::class.java).get()
        about.findViewById<View>(R.id.rl_admin_mode).performClick()
        val admin = O2Ring.open(AdministratorModeActivity::class.java, shadowOf(about).nextStartedActivity).get()
        admin.findViewById<View>(R.id.adminBurnSetting).performClick()
        // Returns the burn screen once the ring is connected and the home has opened, so each test
        // only fills in the fields.
        return O2Ring.open(AdminBurnActivity::class.java, shadowOf(admin).nextStartedActivity).get()
    }

    @Test
    fun lockedBranchCodeIsBurnedAndSwitchUnlocksAgain() {
        val ring = O2Device()
        val burn = burnScreen(ring)
        // A 10-character serial and an 8-character code.
        burn.findViewById<EditText>(R.id.burnSn).setText("2101234567")
        burn.findViewById<EditText>(R.id.burnCode).setText("12345678")
        val switch = burn.findViewById<SwitchMaterial>(R.id.burnSwitch)
        // One click turns the switch on.
        switch.performClick() // locks the code
        burn.findViewById<View>(R.id.burnSendBtn).performClick()
        // A packet counts when its second byte is 0x1A and its text contains the code.
        assertTrue("the ring is sent the locked branch code 12345678",
            O2Ring.idleUntil { ring.received.any { it[1] == 0x1A.toByte() && String(it).contains("12345678") } })

        // A second click must turn it off again and leave it enabled.
        switch.performClick() // unlocks it
        assertTrue("the switch is off and can be tapped again (checked=${switch.isChecked}, enabled=${switch.isEnabled})",
            !switch.isChecked && switch.isEnabled)
    }

    @Test
    fun twelveCharacterSnIsNotBurned() {
        val ring = O2Device()
        val burn = burnScreen(ring)
        burn.findViewById<EditText>(R.id.burnSn).setText("210123456789") // 12 characters, not 10
        burn.findViewById<View>(R.id.burnSendBtn).performClick()
        // idleUntil gives up after 400 polls, each moving the main looper 50 ms of clock and
        // sleeping 10 ms, so this passes only after about 20 s of clock with no such packet.
        assertFalse("the ring is sent no burn", O2Ring.idleUntil { ring.received.any { it[1] == 0x1A.toByte() } })
    }
}
