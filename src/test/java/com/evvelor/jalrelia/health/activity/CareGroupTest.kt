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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** F6: a member opens the care group from the health tab, invites a caregiver by email and finds the invitation in the records. */
@RunWith(AppTestRunner::class)
class CareGroupTest {
    private val server = LocalServer()

    @After
    fun stop() = HealthKit.signOut(server)

    @Test
    fun invitationByEmailIsRecorded() {
        HealthKit.signInMember(server)
        sp(HealthKit.USER).edit().putBoolean("first_care_group", true).commit() // the first-time guide was seen
        val (home, health) = HealthKit.openHealthTab()
        health.requireView().findViewById<View>(R.id.container_care_group).performClick()
        val group = Robolectric.buildActivity(CareGroupActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible().get()
        val host = group.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        assertTrue("care group", idleUntil { shown() is CareGroupInvitationFragment })

        shown()!!.requireView().findViewById<View>(R.id.btn_invite).performClick()
        assertTrue("invite by email", idleUntil { shown() is CareGroupInviteEmailFragment })
        val form = shown()!!.requireView()
        form.findViewById<EditText>(R.id.edit_text).setText("carer@example.com")
        form.findViewById<View>(R.id.send).performClick()

        assertTrue("records", idleUntil { shown() is CareGroupInviteRecordFragment && shown()!!.view != null })
        val rv = shown()!!.requireView().findViewById<RecyclerView>(R.id.rv)
        assertTrue("invitation listed", idleUntil {
            rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
            rv.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.content)?.text?.contains("carer@example.com") == true
        })
        assertEquals(1, rv.adapter!!.itemCount)
    }
}
