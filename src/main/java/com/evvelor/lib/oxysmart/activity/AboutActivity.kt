/*
 * Shows an about screen with the device serial and firmware version, the app version, and terms
 * and privacy links that depend on the locale, and hides an admin mode behind a tap gesture.
 * onCreate runs initView, which binds views, loads the stored admin flag into GlobalData and
 * builds the links, then initData, which fills the device fields from the intent name and Realm
 * and wires the click handlers. Seven taps on the app version row within one second reach
 * continuousClick, which either opens the password dialog or turns admin mode off. Each path that
 * changes the mode updates GlobalData.adminMode, the version text colours and the admin row
 * visibility together.
 */
package com.evvelor.lib.oxysmart.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.oxysmart.OxySmartApplication
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.dialog.DialogHelper
import com.evvelor.lib.oxysmart.objs.realm.OxySmartDevice
import com.evvelor.lib.oxysmart.utils.Utils

import java.util.Locale

class AboutActivity : AppCompatActivity() {

    lateinit var rlSnContainer: RelativeLayout
    lateinit var snTextView: TextView
    lateinit var rlVerContainer: RelativeLayout
    lateinit var verTextView: TextView
    lateinit var tvTerms: TextView
    lateinit var tvPrivacy: TextView
    lateinit var rlDisclaimer: RelativeLayout
    lateinit var rlAppVersion: RelativeLayout
    lateinit var appVersionTextView: TextView
    lateinit var appVersionValTextView: TextView
    lateinit var rlAdminMode: RelativeLayout

    /**
     * Replaced with a new dialog on each showActivateDialog call; the confirm listener reads the
     * input back through this field, so it must be assigned before the dialog is shown.
     */
    lateinit var adminActivateDialog: DialogHelper<View>

    val COUNTS = 7//点击次数
    val DURATION = (1000).toLong()//规定有效时间
    /**
     * Tap timestamps from SystemClock.uptimeMillis, oldest at index 0 and newest at the last
     * index; all zeros means no recent taps.
     */
    var mHits = LongArray(COUNTS)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.oxys_about_activity)

        initView()
        initData()
    }

    private fun initView() {
        rlSnContainer = findViewById(R.id.rl_device_sn)
        snTextView = findViewById(R.id.tv_device_sn_val)
        rlVerContainer = findViewById(R.id.rl_device_ver)
        verTextView = findViewById(R.id.tv_device_ver_val)
        tvTerms = findViewById(R.id.tv_terms)
        tvPrivacy = findViewById(R.id.tv_privacy)

        // For this device name the serial and firmware rows stay hidden, even though initData may
        // still fill their text views.
        if (GlobalData.deviceName == "AOJ-20A") {
            rlSnContainer.visibility = View.GONE
            rlVerContainer.visibility = View.GONE
        }

        rlDisclaimer = findViewById(R.id.rl_disclaimer)
        rlAppVersion = findViewById(R.id.rl_app_version)
        appVersionTextView = findViewById(R.id.tv_app_version)
        appVersionValTextView = findViewById(R.id.tv_app_version_val)
        rlAdminMode = findViewById(R.id.rl_admin_mode)

        findViewById<View>(R.id.lin_help_back).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

        // The flag is read from preferences on every create, so GlobalData always starts from the
        // stored value here.
        GlobalData.adminMode = BasePrefUtils.readBoolPreferences(applicationContext, "KEY_ADMIN_MODE")

        if (GlobalData.adminMode) {
            appVersionTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        } else {
            appVersionTextView.setTextColor(resources.getColor(R.color.colorBlack))
            appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlack))
            rlAdminMode.visibility = View.GONE
        }

        var termsTxt = resources.getString(R.string.terms_of_use)
        var privacyTxt = resources.getString(R.string.privacy_policy)

        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.blue))
        // A default-locale country of CN picks the link without a query value; every other locale
        // adds lang=3.
        val span1 = URLSpan(if (isCnUser()) "https://vendor.example/legal/termsOfUse.html?" else "https://vendor.example/legal/termsOfUse.html?lang=3")
        val span2 = URLSpan(if (isCnUser()) "https://vendor.example/legal/privacy.html?" else "https://vendor.example/legal/privacy.html?lang=3")

        val tu: SpannableString = SpannableString(termsTxt)
        val pp: SpannableString = SpannableString(privacyTxt)

        // Each span covers the whole string, from 0 to its length, so the entire label is one
        // coloured link.
        tu.setSpan(span1, 0, termsTxt.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        tu.setSpan(colorSpan, 0, termsTxt.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        pp.setSpan(span2, 0, privacyTxt.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        pp.setSpan(colorSpan, 0, privacyTxt.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        tvTerms.text = tu
        tvPrivacy.text = pp

        // Without LinkMovementMethod the TextView does not pass taps to the URLSpan, and the links
        // would not open.
        tvTerms.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    fun isCnUser(): Boolean {
        val loc = Locale.getDefault()
        return "CN" == loc.country
    }

    private fun initData() {
        val intent = intent
        val deviceName = intent.getStringExtra("name")
        // With no name extra, the serial and version views keep their layout defaults and only the
        // app version and click handlers are set.
        deviceName?.let {
            // findFirst returns null when no stored device has this name; the safe calls below
            // then set null text.
            val device = OxySmartApplication.oxySmartRealm.where(OxySmartDevice::class.java)
                .equalTo("name", deviceName).findFirst()

            val bluetooth = GlobalData.bluetooth
            val deviceN = GlobalData.deviceName

            // For model 14, the first 8 characters of the global device name are dropped and the
            // rest is trimmed; the name must be at least 8 characters long.
            if (bluetooth != null && bluetooth.model == 14 && deviceN != null) {
                snTextView.text = deviceN.substring(8, deviceN.length).trim()
            } else if (deviceN != null && deviceN.contains("PC-60F_SN")) {
                snTextView.text = deviceN.substring(9, deviceN.length)
            } else if (deviceN != null && deviceN.contains("POD-2B_SN")) {
                snTextView.text = deviceN.substring(9, deviceN.length)
            } else {
                // Falls back to the serial stored in Realm when the global name matches none of
                // the known patterns.
                snTextView.text = device?.sn
            }

            verTextView.text = device?.fmV
        }

        appVersionValTextView.text = Utils.getVersionName(applicationContext)

        rlDisclaimer.setOnClickListener {
            val intent = Intent(applicationContext, DisclaimerActivity::class.java)
            startActivity(intent)
        }

        rlAppVersion.setOnClickListener {
            continuousClick()
        }

        rlAdminMode.setOnClickListener {
            val intent = Intent(applicationContext, AdminActivity::class.java)
            startActivity(intent)
        }

    }

    /**
     * Shifts the history left by one and stores the newest tap last, then fires if the oldest of
     * the last COUNTS taps is no more than DURATION old. Example: taps at t, t+150, and so on up
     * to t+900 put t in slot 0, and t is at least (t+900)−1000, so seven taps within a second
     * trigger it.
     */
    private fun continuousClick() {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //为数组最后一位赋值
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // Unused slots hold 0, which is older than uptime minus one second once the device has
        // been up that long, so fewer than COUNTS taps do not trigger.
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            // Clearing the history means another full run of COUNTS taps is needed before the next
            // toggle.
            mHits = LongArray(COUNTS)//数组归0
            if (!GlobalData.adminMode) {
                showActivateDialog()
            } else {
                Toast.makeText(applicationContext, "Admin mode deactivated", Toast.LENGTH_SHORT)
                    .show()
                BasePrefUtils.savePreferences(
                    applicationContext,
                    "KEY_ADMIN_MODE",
                    false
                )
                GlobalData.adminMode = false

                appVersionTextView.setTextColor(resources.getColor(R.color.colorBlack))
                appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlack))

                rlAdminMode.visibility = View.GONE
            }
        }
    }

    private fun showActivateDialog() {
        // The confirm and cancel handlers each close the dialog themselves, because the dialog is
        // created with cancelling turned off.
        adminActivateDialog =
            DialogHelper.newInstance(applicationContext, R.layout.oxys_dialog_admin_activate)
        adminActivateDialog
            .setStyle(R.style.OxySmCustomDialogTheme)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .addListener(R.id.tv_btn_confirm) {
                val inputView =
                    (adminActivateDialog.getView(R.id.et_dialog_admin_activate_hint) as EditText).text

                // Surrounding whitespace is trimmed, so input with stray spaces still matches.
                val password = inputView.trim().toString()

                setAdminMode(password)

                adminActivateDialog.closeDialog()

            }
            .addListener(R.id.tv_btn_cancel) {
                adminActivateDialog.closeDialog()
            }

        adminActivateDialog.show(supportFragmentManager, "adminActivateDialog")
    }

    private fun setAdminMode(password: String) {

        // An empty entry changes nothing; the dialog still closes after this returns.
        if (password.isEmpty()) return

        // Only this code saves the flag, so it survives the next initView.
        if (password == getString(R.string.admin_mode_permanent_pwd)) {
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()
            BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", true)
            GlobalData.adminMode = true

            appVersionTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlueLight))

            rlAdminMode.visibility = View.VISIBLE

        } else if (password == "404") {

            // This second code changes only the in-memory flag and the views. It is not saved, so
            // the next initView resets the flag from preferences.
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()

            GlobalData.adminMode = true

            appVersionTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlueLight))

            rlAdminMode.visibility = View.VISIBLE

        }

    }

}
