/*
 * Shows an about screen for a blood pressure device and lets the user toggle a hidden admin mode.
 * onCreate applies the theme passed in the intent, then initView binds views and colours them from
 * the stored admin flag, and initData fills device details from Realm or preferences and wires the
 * row clicks. Seven quick taps on the app version row open a password dialog when admin mode is
 * off, or switch it off when it is on. Constant.adminMode is shared state that this screen reads
 * from and writes back to the "KEY_ADMIN_MODE" preference.
 */
package com.evvelor.bp.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.realm.dto.bp.BeDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.R
import com.evvelor.bp.data.Constant
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.utils.Utils

class BpAboutActivity : AppCompatActivity() {

    /**
     * Number of taps on the version row needed to count as a continuous click; also the size of
     * mHits.
     */
    val COUNTS = 7//点击次数
    /**
     * Window in milliseconds that all COUNTS taps must fall within.
     */
    val DURATION: Long = 1000//规定有效时长

    /**
     * Theme received from the intent; it is passed on to the screens opened from here so they
     * match.
     */
    var styleRes: Int = R.style.AppTheme
    lateinit var rlSnContainer: RelativeLayout
    lateinit var snTextView: TextView
    lateinit var macAddressTextView: TextView
    lateinit var verTextView: TextView
    lateinit var rlMacAddress: RelativeLayout
    lateinit var rlDisclaimer: RelativeLayout
    lateinit var rlAppVersion: RelativeLayout
    lateinit var appVersionTextView: TextView
    lateinit var appVersionValTextView: TextView
    lateinit var rlAdminMode: RelativeLayout

    /****************密码激活管理员模式**************/
    lateinit var adminActivateDialog: DialogHelper<View>

    /**
     * Uptime stamps of the most recent COUNTS taps, oldest at index 0; zeros until that many taps
     * have happened.
     */
    var mHits = LongArray(COUNTS)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated layout
        // uses it.
        styleRes = intent.getIntExtra("modelTheme", R.style.BpTheme)
        setTheme(styleRes)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.bp_about_activity)

        this.initView()
        this.initData()

    }

    private fun initView() {
        rlSnContainer = findViewById(R.id.rl_device_sn)
        snTextView = findViewById(R.id.tv_device_sn_val)
        rlMacAddress = findViewById(R.id.rl_device_mac_address)
        macAddressTextView = findViewById(R.id.tv_device_mac_address_value)
        verTextView = findViewById(R.id.tv_device_ver_val)
        rlDisclaimer = findViewById(R.id.rl_disclaimer)
        rlAppVersion = findViewById(R.id.rl_app_version)
        appVersionTextView = findViewById(R.id.tv_app_version)
        appVersionValTextView = findViewById(R.id.tv_app_version_val)
        rlAdminMode = findViewById(R.id.rl_admin_mode)

        findViewById<View>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

        // Admin state is reloaded from preferences each time the screen is built, which overwrites
        // any value set only in memory.
        Constant.adminMode =
            BasePrefUtils.readBoolPreferences(applicationContext, "KEY_ADMIN_MODE")
        if (Constant.adminMode) {
            appVersionTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorBlueLight
                )
            )
            appVersionValTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorBlueLight
                )
            )
            rlAdminMode.visibility = View.VISIBLE
        } else {
            appVersionTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.Black
                )
            )
            appVersionValTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.Black
                )
            )
            rlAdminMode.visibility = View.GONE
        }
    }

    private fun initData() {
        // Without a "name" extra, the device rows keep their layout text and only the click
        // listeners are set.
        val deviceName: String? = intent.getStringExtra("name")
        if (deviceName != null) {
            // This model shows the stored MAC address in place of a serial number, and its SN row
            // is hidden.
            if (deviceName == "BPM-188") {
                rlSnContainer.visibility = View.GONE
                rlMacAddress.visibility = View.VISIBLE
                macAddressTextView.text = BasePrefUtils.readStrPreferences(
                    applicationContext,
                    "current_bpm_device_mac_address",
                    ""
                )
                // The first Realm record with a matching name is used; if none exists, the version
                // text is set to null.
                val device: BeDevice? =
                    BpApplication.bpRealm.where(BeDevice::class.java).equalTo("name", deviceName)
                        .findFirst()
                verTextView.text = device?.fmV
                appVersionValTextView.text = Utils.getVersionName(applicationContext)
            } else {
                rlSnContainer.visibility = View.VISIBLE
                rlMacAddress.visibility = View.GONE
                val device: BeDevice? =
                    BpApplication.bpRealm.where(BeDevice::class.java).equalTo("name", deviceName)
                        .findFirst()
                // Serial number and firmware version come from the matching Realm record, or null
                // when no record matches.
                snTextView.text = device?.sn
                LogUtils.e("名字：$deviceName")
                verTextView.text = device?.fmV
                appVersionValTextView.text = Utils.getVersionName(applicationContext)
            }
        }

        rlDisclaimer.setOnClickListener {
            val intent = Intent(applicationContext, DisclaimerActivity::class.java)
            intent.putExtra("modelTheme", styleRes)
            startActivity(intent)
        }

        rlAppVersion.setOnClickListener {
            continuousClick()
        }
        // The admin screen gets the name from GlobalData.device rather than from the intent extra
        // this screen received.
        rlAdminMode.setOnClickListener {
            val intent = Intent(applicationContext, BpAdminActivity::class.java)
            intent.putExtra("modelTheme", styleRes)
            intent.putExtra("name", GlobalData.device?.name)
            startActivity(intent)
        }
    }

    /**
     * Detects seven taps within one second by keeping the last COUNTS tap times in a sliding
     * window.
     */
    private fun continuousClick() {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //为数组最后一位赋值
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // mHits[0] is the time of the tap six taps before this one. For example, taps at 100, 250,
        // …, 1000 ms with the first at 100 pass, because 100 >= 1000 − 1000.
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            // Clearing the window means another full run of seven taps is needed before the next
            // toggle.
            mHits = LongArray(COUNTS)
            // The same gesture switches admin mode on through a password or off with no prompt.
            if (!Constant.adminMode) {
                showActivateDialog()
            } else {
                Toast.makeText(applicationContext, "Admin mode deactivated", Toast.LENGTH_SHORT)
                    .show()
                // Turning off is saved to preferences, so it lasts across restarts of this screen.
                BasePrefUtils.savePreferences(
                    applicationContext,
                    "KEY_ADMIN_MODE",
                    false
                )
                Constant.adminMode = false
                appVersionTextView.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.Black
                    )
                )
                appVersionValTextView.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.Black
                    )
                )
                rlAdminMode.visibility = View.GONE
            }
        }
    }

    /**
     * A new dialog is built on every call and stored in the field, so the confirm listener reads
     * from the dialog that is showing.
     */
    private fun showActivateDialog() {
        adminActivateDialog =
            DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_admin_activate)
        adminActivateDialog.setStyle(R.style.BpCustomDialogTheme)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .addListener(R.id.tv_btn_confirm) {
                val editText =
                    adminActivateDialog.getView<EditText>(R.id.et_dialog_admin_activate_hint)
                // The password is trimmed before it is compared, so spaces around it do not stop a
                // match.
                val pwd: String = editText.text.trim().toString()
                // setAdminMode runs before the dialog closes, and a wrong or empty password closes
                // it with no message.
                setAdminMode(pwd)
                adminActivateDialog.closeDialog()
            }
            .addListener(R.id.tv_btn_cancel) { adminActivateDialog.closeDialog() }
        adminActivateDialog.show(
            supportFragmentManager,
            "adminActivateDialog"
        )
    }

    /**
     * Turns admin mode on for a matching password; any other input changes nothing.
     */
    private fun setAdminMode(pwd: String) {
        if (pwd.isEmpty()) {
            return
        }
        // A match with the password string resource saves the flag to preferences, so admin mode
        // lasts across restarts of this screen.
        if (pwd == getString(R.string.admin_mode_permanent_pwd)) {
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()
            BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", true)
            Constant.adminMode = true
            appVersionTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorBlueLight
                )
            )
            appVersionValTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorBlueLight
                )
            )
            rlAdminMode.visibility = View.VISIBLE
        } else if (pwd == "404") {
            // This branch changes only Constant.adminMode and the views, not the preference. The
            // next initView reads the stored flag again and undoes it.
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()
            Constant.adminMode = true
            appVersionTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorBlueLight
                )
            )
            appVersionValTextView.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorBlueLight
                )
            )
            rlAdminMode.visibility = View.VISIBLE
        }
    }
}
