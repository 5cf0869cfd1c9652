/*
 * Follows a route path string through the manifest. IntentTool sends an intent for
 * "/oxy/HelpCenterActivity" from a plain Activity, and the package manager resolves it to
 * IntentTransferActivity. That activity forwards to HelpCenterActivity with the path in the
 * path_key extra and then finishes. The help screen then shows the FAQ link.
 */
package com.evvelor.jalrelia.activity

import android.app.Activity
import android.widget.TextView
import com.evvelor.baselib.tools.IntentTool
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J3: a module screen's help row names the ARouter path; the transfer screen opens the O2 help center for it. */
@RunWith(AppTestRunner::class)
class IntentTransferTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = org.koin.core.context.stopKoin()

    @Test
    fun helpPathOpensTheHelpCenter() {
        // as the modules' settings screens do (bpm, checkpod, bodyfat, vbeat …)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Robolectric only records this intent; nextStartedActivity reads it back.
        IntentTool.startActivityWithoutData(caller, "/oxy/HelpCenterActivity")
        val sent = shadowOf(caller).nextStartedActivity
        val target = app.packageManager.resolveActivity(sent, 0)!!.activityInfo
        assertEquals(IntentTransferActivity::class.java.name, target.name)

        // setClassName makes the resolved intent explicit before the transfer activity is built
        // from it.
        val transfer = Robolectric.buildActivity(IntentTransferActivity::class.java, sent.setClassName(app, target.name)).setup().get()
        // The transfer has already finished by the end of setup, with no looper idling.
        assertTrue("forwarded and closed", transfer.isFinishing)
        val forwarded = shadowOf(transfer).nextStartedActivity
        assertEquals(HelpCenterActivity::class.java.name, forwarded.component!!.className)
        assertEquals("/oxy/HelpCenterActivity", forwarded.getStringExtra("path_key"))

        val help = Robolectric.buildActivity(HelpCenterActivity::class.java, forwarded).setup().get()
        assertEquals("https://faq.example/pages/faqs", help.findViewById<TextView>(com.evvelor.lib.jalrelia.R.id.view_in_browser).text.toString())
    }
}
