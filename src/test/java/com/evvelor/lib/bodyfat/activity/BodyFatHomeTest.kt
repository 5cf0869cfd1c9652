/*
 * Exercises the body-fat scale module launched from the old shell app. weighAnn stores Ann as the
 * current user and puts a scale on the air that only advertises. It picks the scale on the shell's
 * scan screen and opens the module's home. It then feeds two reports through the vendor SDK's
 * VTDeviceScale: a live weight, then a full analysis. The tests then follow the saved record into
 * the detail screen, the history list and its charts. They also draw a range bar under Thai
 * digits, and check that a closed detail screen leaves no EventBus subscriber behind.
 */
package com.evvelor.lib.bodyfat.activity

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.jalrelia.HomeWithDevice.find
import com.evvelor.jalrelia.HomeWithDevice.idleUntil
import com.evvelor.lib.bodyfat.BFApplication
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.adpater.ChartPagerAdapter
import com.evvelor.lib.bodyfat.event.ItemEvent
import com.evvelor.lib.bodyfat.objs.realm.BFData
import com.evvelor.lib.bodyfat.objs.realm.BFUser
import com.evvelor.lib.bodyfat.view.ItemBarView
import com.evvelor.lib.jalrelia.OldO2App
import com.evvelor.lib.jalrelia.utils.PreferenceUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.vtrump.vtble.VTDeviceManager
import com.vtrump.vtble.VTDeviceScale
import device.BleDeviceStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import testenv.AppTestRunner
import java.util.Date
import java.util.Locale

/** K10: a body-fat scale on the air, picked on the old shell's scan screen, weighs; the module's dashboard shows the weight,
 *  the saved record opens in its detail with its body fat, and the history lists it in its week/month/year charts. */
@RunWith(AppTestRunner::class)
class BodyFatHomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val mac = "C0:00:00:00:00:24"
    /**
     * The default locale is captured here, so a test that changes it can have it restored
     * afterwards.
     */
    private val locale = Locale.getDefault()

    @After
    fun stop() {
        Locale.setDefault(locale)
        OldO2App.reset()
        // OldO2App and the body-fat Realm keep state across tests, so both are reset after each
        // test, with records deleted as well as users.
        BFApplication.bodyFatRealm.executeTransaction {
            it.where(BFData::class.java).findAll().deleteAllFromRealm()
            it.where(BFUser::class.java).findAll().deleteAllFromRealm()
        }
    }

    /** Ann, the current user, weighs on the scale (its report adding [ranges]); returns the scale module's home. */
    private fun weighAnn(ranges: String = ""): HomeActivity {
        // Ann, added on an earlier start, is the current user
        BFApplication.bodyFatRealm.executeTransaction {
            // The user id 1 written here is the value saved under USER_ID below, which makes Ann
            // the current user.
            it.copyToRealmOrUpdate(BFUser().apply { id = 1L; name = "Ann"; gender = 1; date = Date(631_152_000_000L); height = 165 })
        }
        BasePrefUtils.savePreferences(app, "USER_ID", 1L)
        PreferenceUtils.savePreferences(app, "agree_privacy", true)
        // the scale advertises its name; its weighings reach the app through its vendor's SDK
        OldO2App.onAir(object : BleDeviceStandIn("Body Fat 0001", mac, BleDeviceStandIn.UART_SERVICE, BleDeviceStandIn.UART_WRITE, BleDeviceStandIn.UART_NOTIFY) {
            override fun frameLength(bytes: ByteArray) = -1
            override fun onCommand(frame: ByteArray) = emptyList<ByteArray>()
        })
        val shell = OldO2App.open(com.evvelor.jalrelia.activity.MainActivity::class.java)
        OldO2App.tap(shell, app.getString(R.string.bf_device_name)) // the scale is offered
        val home = OldO2App.open(HomeActivity::class.java, OldO2App.startedFrom(shell, HomeActivity::class.java))

        val sdk = VTDeviceManager.getInstance()
        val scale = VTDeviceScale(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac))
        // The scale is advertised again on every poll until the SDK lists it as active, since its
        // first advertisement may come before the SDK is ready.
        assertTrue(idleUntil { sdk.advertise(scale); sdk.activeDeviceList.contains(scale) })
        scale.send("""{"code":200,"details":{"weight":62.5}}""")
        val weight = home.findViewById<TextView>(R.id.tv_dashboard_data_weight)
        // 62.5 kg × 2.20462 ≈ 137.789, which is shown rounded to 137.79 in pounds.
        assertTrue("the weight shows in lb: ${weight.text}", idleUntil { weight.isShown && weight.text.toString() == "137.79" })

        // ranges begins with a comma and is spliced into details, so the default empty string
        // keeps the JSON valid and a caller can add extra range fields.
        scale.send("""{"code":0,"details":{"weight":62.5,"ratioOfFat":21.3,"score":86.0,"bmi":23.0,"bmiRange":[18.5,24,28],
            "bmr":1350,"stateOfNutrition":4,"bodyShape":5$ranges}}""")
        return home
    }

    @Test
    fun weighingShowsSavedAndListed() {
        val home = weighAnn()
        val detail = OldO2App.open(DetailActivity::class.java, OldO2App.startedFrom(home, DetailActivity::class.java))
        assertTrue(idleUntil { detail.findViewById<TextView>(R.id.tv_detail_bf_value).text.toString() == "21.3" })
        assertEquals("86", detail.findViewById<TextView>(R.id.tv_bf_body_score_value).text.toString())
        // The title begins with the current user's name followed by a space.
        assertTrue(detail.findViewById<TextView>(R.id.tv_detail_title).text.startsWith("Ann "))

        home.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_history
        val list = home.findViewById<View>(R.id.rv_bf_history)
        assertTrue("the history lists it", idleUntil { find(list, "137.79 lb") != null })
        assertTrue(find(list, "21.3 %") != null)
        val pager = home.findViewById<ViewPager>(R.id.chartViewPager)
        assertTrue("the weight chart has the weighing", idleUntil { (pager.adapter as? ChartPagerAdapter)?.weightView?.drawableList?.isNotEmpty() == true })
        val chart = (pager.adapter as ChartPagerAdapter).weightView
        // Month, year and week give 31, 12 and 7 points. Week is clicked last, so the chart is
        // left on its first view.
        for ((button, days) in listOf(R.id.tv_btn_month to 31, R.id.tv_btn_year to 12, R.id.tv_btn_week to 7)) {
            home.findViewById<View>(button).performClick()
            assertEquals(days, chart.drawableList.size)
            // The last point is today (or this month), which holds the single 62.5 kg weighing.
            assertEquals(62.5, chart.drawableList.last().value, 0.0) // this day's (or month's) point
        }
        list.findViewById<View>(R.id.ll_container_data_item).performClick()
        // Different fallbacks, -2 and -1, keep two missing extras from matching each other. The
        // history item must open the same record as the home screen did.
        assertEquals(detail.intent.getLongExtra("KEY_DATA_ID", -2), OldO2App.startedFrom(home, DetailActivity::class.java).getLongExtra("KEY_DATA_ID", -1))
    }

    @Test
    fun weightBarDrawsWithThaiDigits() {
        // The u-nu-thai extension makes number formatting under this default locale use Thai
        // digits.
        Locale.setDefault(Locale.forLanguageTag("th-TH-u-nu-thai")) // a device showing Thai digits
        val home = weighAnn(""","weightRange":[50.0,70.0,90.0]""")
        val detail = OldO2App.open(DetailActivity::class.java, OldO2App.startedFrom(home, DetailActivity::class.java))
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue(idleUntil { find(list, "137.79") != null })
        (find(list, "137.79")!!.parent as View).performClick() // the weight item opens its description
        // Only visible rows count, and only ItemBarView instances, so recycled or hidden rows are
        // left out.
        fun openBars() = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.visibility == View.VISIBLE }
            .mapNotNull { it.findViewById<ItemBarView>(R.id.ibv_state_indicator) }
        // find is called again on every poll because it lays the list out, which lets the opened
        // description's bar appear.
        assertTrue(idleUntil { find(list, "137.79") != null && openBars().size == 1 }) // find lays the list out again
        // the open description's range bar draws its boundaries in lb
        openBars().single().draw(Canvas(Bitmap.createBitmap(1080, 180, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun closedDetailNoLongerListens() {
        val home = weighAnn()
        // The detail is built with its own controller, so the test can drive its lifecycle down to
        // destroy.
        val detail = Robolectric.buildActivity(DetailActivity::class.java, OldO2App.startedFrom(home, DetailActivity::class.java)).setup().visible()
        assertTrue(idleUntil { detail.get().findViewById<TextView>(R.id.tv_detail_bf_value).text.toString() == "21.3" })
        // While the detail is open, some subscriber for ItemEvent is registered.
        assertTrue(EventBus.getDefault().hasSubscriberForEvent(ItemEvent::class.java)) // its description rows follow the taps on its items

        // back closes the detail; nothing of it listens any more
        detail.get().findViewById<View>(R.id.lin_help_back).performClick()
        // In this test environment the click does not drive the lifecycle, so pause, stop and
        // destroy are run by hand.
        detail.pause().stop().destroy()
        // After destroy, no subscriber for ItemEvent remains on the default EventBus.
        assertFalse(EventBus.getDefault().hasSubscriberForEvent(ItemEvent::class.java))
    }
}
