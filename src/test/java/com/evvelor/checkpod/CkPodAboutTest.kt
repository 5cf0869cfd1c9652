package com.evvelor.checkpod

import android.view.View
import android.widget.TextView
import com.evvelor.checkpod.activity.AboutActivity
import com.evvelor.checkpod.activity.DisclaimerActivity
import com.evvelor.ixnedex.R
import device.CheckmeDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import testenv.AppTestRunner

/** K8: About, opened from the Checkme Pod's settings, shows the serial and firmware the linked Pod reported, and leads to the disclaimer. */
@RunWith(AppTestRunner::class)
class CkPodAboutTest {
    @After
    fun stop() = CkPodHome.reset()

    @Test
    fun aboutShowsThePodsInformation() {
        val home = CkPodHome.open(CheckmeDevice("Checkme Pod 0042"))
        val about = CkPodHome.fromSettings(home, R.id.rl_container_about_app, AboutActivity::class.java)
        // the Pod answered its information with SN 0042 and software 10300
        assertEquals(listOf("0042", "1.3.0"), listOf(R.id.tv_device_sn_val, R.id.tv_device_ver_val).map { about.findViewById<TextView>(it).text.toString() })

        about.findViewById<View>(R.id.rl_disclaimer).performClick()
        assertEquals(DisclaimerActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }
}
