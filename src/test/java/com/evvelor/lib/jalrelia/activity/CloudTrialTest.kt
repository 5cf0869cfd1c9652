package com.evvelor.lib.jalrelia.activity

import android.view.View
import android.widget.TextView
import com.evvelor.jalrelia.HomeWithDevice
import com.evvelor.jalrelia.postForm
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import server.LocalServer
import testenv.AppTestRunner
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** K16 (#43): a signed-in user with her ring takes the free month on the online-backup screen; the cloud keeps it and the screen turns pro. */
@RunWith(AppTestRunner::class)
class CloudTrialTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        OldO2App.reset()
        server.stop()
    }

    @Test
    fun freeTrialStartsFromTheBackupScreen() {
        postForm(server, "app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        OldO2App.startWithRing()
        OldO2App.signIn("lea@example.com", "secret12")

        // as the discover tab's Online backup row opens it
        val iab = OldO2App.open(IabActivity::class.java)
        OldO2App.tap(iab, iab.getString(R.string.free_trial))
        iab.findViewById<View>(R.id.btn_buy_action).performClick()
        val expire = iab.findViewById<TextView>(R.id.expire_date)
        val end = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.MONTH, 1) }.time)
        assertTrue("shown pro to ${expire.text}", HomeWithDevice.idleUntil { expire.visibility == View.VISIBLE && expire.text.endsWith(end) })
        assertEquals("the trial row is gone", View.GONE, iab.findViewById<View>(R.id.free_trial).visibility)

        val auth = "Authorization=Basic%20" + java.util.Base64.getEncoder().encodeToString("lea@example.com:secret12".toByteArray())
        val orders = JSONObject(postForm(server, "order/query", auth)).getJSONArray("orderList")
        assertEquals(listOf(1, 1), listOf(orders.length(), orders.getJSONObject(0).getInt("is_trial")))
    }
}
