/*
 * Walks a member through the care group screens reached from the health tab. openCareGroup clicks
 * the tab's care group entry, starts CareGroupActivity from the intent it produced, and returns a
 * getter for the fragment the navigation host currently shows. Tests poll that getter while
 * navigation moves between the invitation, email form and record fragments. The first_care_group
 * preference decides whether the guide appears, and the guide sets it once finished.
 */
package com.evvelor.jalrelia.health.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.health.HealthKit
import com.evvelor.jalrelia.health.fragment.CareGroupInvitationFragment
import com.evvelor.jalrelia.health.fragment.CareGroupInviteEmailFragment
import com.evvelor.jalrelia.health.fragment.CareGroupInviteRecordFragment
import com.evvelor.jalrelia.history.HistoryKit.idleUntil
import com.evvelor.jalrelia.history.HistoryKit.tapOver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** F6: a member opens the care group from the health tab, invites a caregiver by email and finds the invitation in the records; the first visit shows the guide. */
@RunWith(AppTestRunner::class)
class CareGroupTest {
    private val server = LocalServer()

    @After
    fun stop() = HealthKit.signOut(server)

    /**
     * The second value is a lambda rather than a fragment, so every call reflects the current
     * navigation destination.
     */
    private fun openCareGroup(): Pair<CareGroupActivity, () -> androidx.fragment.app.Fragment?> {
        val (home, health) = HealthKit.openHealthTab()
        health.requireView().findViewById<View>(R.id.container_care_group).performClick()
        // visible() attaches the activity's window, which the guide overlay and the isShown checks
        // rely on.
        val group = Robolectric.buildActivity(CareGroupActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val host = group.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return group to { host.childFragmentManager.primaryNavigationFragment }
    }

    @Test
    fun firstVisitGuidesPageByPage() {
        HealthKit.signInMember(server)
        val (group, shown) = openCareGroup()
        // Returns null when no view with the id exists, which is how the end of the guide is
        // detected.
        val text = { id: Int -> group.findViewById<TextView>(id)?.text?.toString() }
        val center = com.evvelor.baselib.R.id.tv_guide_view_center_str
        val rightTop = com.evvelor.baselib.R.id.tv_guide_view_right_top_text
        assertTrue("page 1", idleUntil { text(center) == group.getString(com.evvelor.common.R.string.care_group_guide_1) })
        // The page is captured once; all three guide steps highlight views on this same fragment.
        val page = shown()!!.requireView()
        val rows = (page.findViewById<RecyclerView>(R.id.rlv).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
        // While the guide is showing, the list holds two sample rows.
        assertEquals(2, rows.data.size) // sample rows under the guide

        // Each tap over the highlighted view advances the guide by one page.
        tapOver(group, page.findViewById(R.id.ctl))
        assertTrue("page 2", idleUntil { text(center) == group.getString(com.evvelor.common.R.string.care_group_guide_2) })
        tapOver(group, page.findViewById(R.id.rlv))
        assertTrue("page 3", idleUntil { text(rightTop) == group.getString(com.evvelor.common.R.string.care_group_guide_3) })
        tapOver(group, page.findViewById(R.id.iv_right))
        assertTrue("guide ends", idleUntil { text(rightTop) == null })
        // After the guide the sample rows are replaced by the member's own invitations, and there
        // are none.
        assertEquals(0, rows.data.size) // the member's own invitations: none yet
        // The guide records that it has been seen, so later visits skip it.
        assertTrue(sp(HealthKit.USER).getBoolean("first_care_group", false))
    }

    @Test
    fun invitationByEmailIsRecorded() {
        HealthKit.signInMember(server)
        // Skips the guide so the invitation fragment can be reached directly.
        sp(HealthKit.USER).edit().putBoolean("first_care_group", true).commit() // the first-time guide was seen
        val (_, shown) = openCareGroup()
        assertTrue("care group", idleUntil { shown() is CareGroupInvitationFragment })

        shown()!!.requireView().findViewById<View>(R.id.btn_invite).performClick()
        assertTrue("invite by email", idleUntil { shown() is CareGroupInviteEmailFragment })
        val form = shown()!!.requireView()
        form.findViewById<EditText>(R.id.edit_text).setText("carer@example.com")
        form.findViewById<View>(R.id.send).performClick()

        // The view check matters because the destination can change before its view is created.
        assertTrue("records", idleUntil { shown() is CareGroupInviteRecordFragment && shown()!!.view != null })
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue("invitation listed", idleUntil {
            // Laid out again on every try, because the record rows arrive after the request
            // completes.
            rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
            rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.content)?.text?.contains("carer@example.com") == true
        })
        // Exactly one invitation, the one just sent.
        assertEquals(1, rv.adapter!!.itemCount)
    }
}
