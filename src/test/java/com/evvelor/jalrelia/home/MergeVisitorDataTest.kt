/*
 * Seeds the database with a device, a blood pressure reading and a main member, all with an empty
 * userId, as a visitor's data. It then signs up through RegisterEnterActivity against LocalServer
 * and confirms the dialog. Next it opens home and waits for the reading and the device to appear
 * under the new userId and for the data_merged tip to be shown. idleUntil here polls up to 200
 * times. tearDown stops the server and resets HomeWithDevice.
 */
package com.evvelor.jalrelia.home

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.jalrelia.HomeWithDevice
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.BpData
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.UserData
import com.jalrelia.user.login.RegisterEnterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testenv.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

/** A10: what a visitor measured and bound joins the account that signs up, when home comes back. */
@RunWith(AppTestRunner::class)
class MergeVisitorDataTest {
    private val server = LocalServer()
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        server.stop()
        HomeWithDevice.reset() // the devices and members stored here would be the next test's
    }

    /**
     * Up to 200 rounds, each of which drains the main looper and evaluates done, sleeping 25 ms
     * after a miss, so about 5 s at most. A throwing check counts as false, and any stops at the
     * first true.
     */
    private fun idleUntil(done: () -> Boolean) = (1..200).any {
        shadowOf(Looper.getMainLooper()).idle()
        runCatching(done).getOrDefault(false) || run { Thread.sleep(25); false }
    }

    @Test
    fun visitorReadingAndDeviceMoveToTheNewAccount() {
        server.start(0)
        server.pointAppHere()
        LoginHelper.clearLoginInfo()
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3") // a device always has one
        val db = AppDB.getInstance(app)
        runBlocking {
            // An empty userId marks visitor rows. The merge must move them under the new account.
            db.deviceInfoDao().insert(DeviceInfo("BP2 0001", 19, deviceSn = "2301B0001", mac = "C0:11:22:33:44:55", isCurrent = true, userId = ""))
            db.bpDataDao().insert(BpData(userId = "", memberId = "0", fileName = "20240305211000", measureTime = 1709673000000, sys = 118, dia = 76))
            db.userDataDao().insert(UserData(memberId = 0, userId = "", name = "Visitor", isMainUser = true))
        }

        val signUp = Robolectric.buildActivity(RegisterEnterActivity::class.java).setup().get()
        signUp.binding.emailEdit.setText("visitor@example.com")
        signUp.binding.passwordEdit.setText("secret123")
        signUp.binding.againPasswordEdit.setText("secret123")
        signUp.binding.checkUse.isChecked = true
        // Registering shows a confirmation dialog whose "sure" text is clicked below.
        signUp.binding.registerBtn.performClick()
        // Children are searched from last to first, so the most recently added matching text is
        // found first.
        fun find(v: View): View? = if (v is TextView && v.text == signUp.getString(com.evvelor.common.R.string.sure)) v
        else (v as? ViewGroup)?.let { g -> (g.childCount - 1 downTo 0).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Drains the looper so the dialog is attached before the search.
        shadowOf(Looper.getMainLooper()).idle()
        find(signUp.window.decorView)!!.performClick()
        // hasLogin turns true once the sign-up reply has been handled.
        assertTrue(idleUntil { LoginHelper.hasLogin() })
        val user = LoginHelper.userId

        // The merge is expected to run as home starts with the new account signed in.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java).putExtra("type", 20001).putExtra("data_1", -1)).setup().get()
        assertTrue(idleUntil { runBlocking { db.bpDataDao().getBpDataByUserId(user) }.isNotEmpty() })
        // Exactly one reading moved, with the visitor's systolic and diastolic values unchanged.
        assertEquals(listOf(118, 76), runBlocking { db.bpDataDao().getBpDataByUserId(user) }.map { listOf(it.sys, it.dia) }.single())
        // The visitor's device now belongs to the new user, matched by its serial number.
        assertTrue(idleUntil { runBlocking { db.deviceInfoDao().getDeviceInfoByUserIdFlow(user).first() }.any { it.deviceSn == "2301B0001" } })
        // the visitor's own member had readings: they join the account's main member, and a tip says so
        val tip = app.getString(com.evvelor.common.R.string.data_merged)
        // Collects the texts of shown TextViews. A ViewGroup adds only its children's texts.
        fun texts(v: View): List<String> = (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }
            ?: listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())
        // On failure, the message lists every text on screen at that point.
        assertTrue("${texts(home.window.decorView)}", idleUntil { tip in texts(home.window.decorView) })
    }
}
