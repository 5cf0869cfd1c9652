/*
 * Follows the deep analysis flow from the health tab. The tab must first have the deep analysis
 * link from the membership service. The click starts DeepAnalysisActivity, whose web view loads
 * the introduction page from the local server. Its activate button starts
 * DeepAnalysisCopyActivity, which shows the share link and puts it on the clipboard.
 */
package com.evvelor.jalrelia.health.activity

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.evvelor.baselib.user.MembershipServiceUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.health.HealthKit
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** F5: a member opens the deep analysis page from the health tab, goes on to activate it and copies the link to share. */
@RunWith(AppTestRunner::class)
class DeepAnalysisTest {
    private val server = LocalServer()

    @After
    fun stop() = HealthKit.signOut(server)

    @Test
    fun deepAnalysisPageLeadsToItsShareableLink() {
        HealthKit.signInMember(server)
        val (home, health) = HealthKit.openHealthTab()
        // The click is only made once the tab holds the link, so the page has it when it opens.
        assertTrue("link known", idleUntil { MembershipServiceUtil.deepAnalysisLink != null })
        health.requireView().findViewById<View>(R.id.deepAnalysis).performClick()
        val next = shadowOf(home).nextStartedActivity
        assertEquals(DeepAnalysisActivity::class.java.name, next.component!!.className)
        val page = Robolectric.buildActivity(DeepAnalysisActivity::class.java, next).setup().get()
        // The page builds its URL from the server's base URL.
        assertEquals(server.baseUrl() + "/deep/introduce", shadowOf(page.binding.webView).lastLoadedUrl)

        page.binding.active.performClick()
        // The copy screen is started from the intent the activate button produced.
        val copy = Robolectric.buildActivity(DeepAnalysisCopyActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        assertEquals(server.baseUrl() + "/deep/show", copy.binding.url.text.toString())
        copy.binding.copy.performClick()
        // The copy button puts the link as the first clip item.
        val clip = (copy.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(server.baseUrl() + "/deep/show", clip.getItemAt(0).text.toString())
    }
}
