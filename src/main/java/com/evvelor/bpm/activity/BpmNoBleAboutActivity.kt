/*
 * Shows an about screen with the app version, a disclaimer entry and an admin entry, and switches
 * a hidden admin mode on or off. onCreate applies the theme passed in the intent, initView copies
 * the saved admin flag into the shared Constant.adminMode and styles the views to match, and
 * initData wires the click handlers. Seven quick taps on the version row either open a password
 * dialog or turn admin mode off. setAdminMode turns it on. The theme is forwarded to both screens
 * it opens.
 */
package com.evvelor.bpm.activity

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

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.bp.R
import com.evvelor.bp.activity.BpAdminActivity
import com.evvelor.bp.activity.DisclaimerActivity
import com.evvelor.bp.data.Constant
import com.evvelor.bp.dialog.DialogHelper
import com.evvelor.bp.utils.Utils

class BpmNoBleAboutActivity : AppCompatActivity() {
    /**
     * Replaced in onCreate by the intent's "modelTheme" value, or BpTheme if absent, and passed on
     * as "modelTheme" to the disclaimer and admin screens.
     */
    var styleRes = R.style.AppTheme
    lateinit var rlDisclaimer: RelativeLayout
    lateinit var rlAppVersion: RelativeLayout
    lateinit var appVersionTextView: TextView
    lateinit var appVersionValTextView: TextView
    lateinit var rlAdminMode: RelativeLayout
    /**
     * Rebuilt each time the password dialog opens, so it is only initialised after
     * showActivateDialog has run.
     */
    lateinit var adminActivateDialog: DialogHelper<View>
    val COUNTS = 7 // 点击次数
    val DURATION = 1000.toLong() // 规定有效时间
    /**
     * Uptime stamps of the last COUNTS taps on the version row, oldest first; a zero slot means no
     * tap recorded yet.
     */
    var mHits =
        LongArray(COUNTS) // 每次点击时，数组向前移动一位

    override fun onCreate(savedInstanceState: Bundle?) {
        styleRes =
            intent.getIntExtra("modelTheme", R.style.BpTheme)
        // setTheme must run before super.onCreate and setContentView so the layout is inflated
        // with the chosen theme.
        setTheme(styleRes)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bpm_b02_about_activity)
        initView()
        initData()
    }

    private fun initView() {
        rlDisclaimer = findViewById(R.id.rl_disclaimer)
        rlAppVersion = findViewById(R.id.rl_app_version)
        appVersionTextView = findViewById(R.id.tv_app_version)
        appVersionValTextView = findViewById(R.id.tv_app_version_val)
        rlAdminMode = findViewById(R.id.rl_admin_mode)

        findViewById<View>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

        // Runs on each creation of this screen, so a session-only activation held in Constant is
        // replaced by the stored value here.
        Constant.adminMode = BasePrefUtils.readBoolPreferences(applicationContext, "KEY_ADMIN_MODE")
        if (Constant.adminMode) {
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        } else {
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.Black))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.Black))
            rlAdminMode.visibility = View.GONE
        }
    }

    private fun initData() {
        appVersionValTextView.text = Utils.getVersionName(applicationContext)
        rlDisclaimer.setOnClickListener {
            val intent = Intent(applicationContext, DisclaimerActivity::class.java)
            intent.putExtra("modelTheme", styleRes)
            startActivity(intent)
        }
        rlAppVersion.setOnClickListener { continuousClick() }
        rlAdminMode.setOnClickListener {
            val intent = Intent(applicationContext, BpAdminActivity::class.java)
            intent.putExtra("modelTheme", styleRes)
            startActivity(intent)
        }
    }

    /**
     * Each tap shifts the stamps left and appends the current uptime. The gesture fires when the
     * oldest of the seven stamps is within DURATION of now. For example, taps at 5000, 5100 … 5600
     * give mHits[0] = 5000 ≥ 5600 − 1000, so it fires. With fewer than seven taps, mHits[0] is
     * still 0 and fails once uptime exceeds 1000 ms.
     */
    private fun continuousClick() {
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1) // 每次点击都要复制数组，mHits数组向左移动一位
        mHits[mHits.size - 1] = SystemClock.uptimeMillis() // 为mHits数组最后一位赋值
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            // Clearing the stamps means the next tap cannot fire again at once; seven fresh taps
            // are needed.
            mHits = LongArray(COUNTS) // 每次成功后，需要重置数组
            if (!Constant.adminMode) {
                showActivateDialog()
            } else {
                Toast.makeText(applicationContext, "Admin mode deactivated", Toast.LENGTH_SHORT).show()
                // Deactivation is saved, and the views return to the non-admin state that initView
                // also sets.
                BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", false)
                Constant.adminMode = false
                appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.Black))
                appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.Black))
                rlAdminMode.visibility = View.GONE
            }
        }
    }

    private fun showActivateDialog() {
        adminActivateDialog =
            DialogHelper.newInstance(applicationContext, R.layout.bp_dialog_admin_activate)
        // The dialog cannot be cancelled, so only the confirm or cancel button closes it.
        adminActivateDialog.setStyle(R.style.BpCustomDialogTheme)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            .addListener(
                R.id.tv_btn_confirm
            ) {
                val etHint =
                    adminActivateDialog.getView(R.id.et_dialog_admin_activate_hint) as EditText
                // The entered text is trimmed before comparison, so surrounding spaces are
                // ignored.
                val hint = etHint.text
                setAdminMode(hint.trim().toString())
                adminActivateDialog.closeDialog()
            }
            .addListener(
                R.id.tv_btn_cancel
            ) { adminActivateDialog.closeDialog() }
        adminActivateDialog.show(supportFragmentManager, "adminActivateDialog")
    }

    private fun setAdminMode(password: String) {
        // Empty input returns silently and leaves the current mode unchanged.
        if (password.isEmpty()) {
            return
        }
        // A match with the string resource saves the flag, so initView restores admin mode on
        // later visits.
        if (password == getString(R.string.admin_mode_permanent_pwd)) {
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()
            BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", true)
            Constant.adminMode = true
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        } else if (password == "404") {
            // Activates admin mode for this session only, without saving it
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()
            Constant.adminMode = true
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        }
    }
}
