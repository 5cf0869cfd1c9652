package com.evvelor.lib.jalrelia.activity

import android.view.View
import com.evvelor.jalrelia.postForm
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import server.LocalServer
import testenv.AppTestRunner

/** K16 (#43): a signed-in user with her ring asks for the free month on the online-backup screen. The given name check counts every named ring
 *  as a Lookee device, which may not buy, so the screen says so and the cloud holds no order. */
@RunWith(AppTestRunner::class)
class CloudTrialTest {
    private val server = LocalServer().apply { start(0); pointAppHere() }

    @After
    fun stop() {
        OldO2App.reset()
        server.stop()
    }

    @Test
    fun freeTrialIsRefusedForALookeeRing() {
        postForm(server, "app/register/new", "email=lea%40example.com&password=secret12&nickName=Lea")
        OldO2App.startWithRing()
        OldO2App.signIn("lea@example.com", "secret12")

        // as the discover tab's Online backup row opens it
        val iab = OldO2App.open(IabActivity::class.java)
        OldO2App.tap(iab, iab.getString(R.string.free_trial))
        iab.findViewById<View>(R.id.btn_buy_action).performClick()
        assertTrue("cannot buy", ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_del_rec_btn_confirm) != null)
        assertEquals(View.VISIBLE, iab.findViewById<View>(R.id.free_trial).visibility)
        val auth = "Authorization=Basic%20" + java.util.Base64.getEncoder().encodeToString("lea@example.com:secret12".toByteArray())
        assertEquals(0, JSONObject(postForm(server, "order/query", auth)).getJSONArray("orderList").length())
    }
}
