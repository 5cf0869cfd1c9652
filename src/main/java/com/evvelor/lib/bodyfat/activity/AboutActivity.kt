/*
 * Shows the about screen and hides an admin-mode toggle behind it: seven taps on the app version
 * row within one second open a code dialog when admin mode is off, or switch it off when it is on.
 * The flag lives in GlobalData.adminMode, is loaded from the KEY_ADMIN_MODE preference in
 * initView, and after each change the version texts and the admin row are restyled the same way.
 * The admin row opens AdminActivity.
 */
package com.evvelor.lib.bodyfat.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.View.OnClickListener
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.data.GlobalData
import com.evvelor.lib.bodyfat.dialog.DialogHelper
import com.evvelor.lib.bodyfat.utils.Utils

class AboutActivity : AppCompatActivity() {
    lateinit var adminActivateDialog: DialogHelper<View>
    lateinit var rlDisclaimer: RelativeLayout
    lateinit var rlAppVersion: RelativeLayout
    lateinit var rlSnContainer: RelativeLayout
    lateinit var snTextView: TextView
    lateinit var rlVerContainer: RelativeLayout
    lateinit var verTextView: TextView
    lateinit var rlAdminMode: RelativeLayout
    lateinit var appVersionTextView: TextView
    lateinit var appVersionValTextView: TextView

    // 要点击的次数
    val COUNTS = 7
    /**
     * Holds the uptime stamps of the last COUNTS taps, oldest first; it starts as zeros and is
     * shifted left on every tap.
     */
    var mHits = LongArray(COUNTS)


    // 连续点击的总时长
    val DURATION = 1000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bf_activity_about)
        initView()
        initData()
    }

    private fun initView() {
        rlSnContainer = findViewById(R.id.rl_device_sn)
        snTextView = findViewById(R.id.tv_device_sn_val)
        rlVerContainer = findViewById(R.id.rl_device_ver)
        verTextView = findViewById(R.id.tv_device_ver_val)
        rlDisclaimer = findViewById(R.id.rl_disclaimer)
        rlAppVersion = findViewById(R.id.rl_app_version)
        appVersionTextView = findViewById(R.id.tv_app_version)
        appVersionValTextView = findViewById(R.id.tv_app_version_val)
        rlAdminMode = findViewById(R.id.rl_admin_mode)
        findViewById<View>(R.id.lin_help_back).setOnClickListener { onBackPressed() }

        findViewById<View>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }
        // The stored preference overrides any earlier in-memory value, so an activation that was
        // never saved is lost when this screen is created again.
        GlobalData.adminMode = BasePrefUtils.readBoolPreferences(applicationContext, "KEY_ADMIN_MODE")
        if (GlobalData.adminMode) {
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        } else {
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlack))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlack))
            rlAdminMode.visibility = View.GONE
        }
    }

    private fun initData() {
        appVersionValTextView.text = Utils.getVersionName(applicationContext)
        rlDisclaimer.setOnClickListener {
            startActivity(
                Intent(applicationContext, DisclaimerActivity::class.java)
            )
        }
        rlAppVersion.setOnClickListener {
            continuousClick()
        }
        rlAdminMode.setOnClickListener {
            startActivity(
                Intent(applicationContext, AdminActivity::class.java)
            )
        }
    }




    /**
     * Shifts the stamps left and writes the new one last, so mHits[0] is the tap six taps earlier.
     * Example: taps from 5000 to 5900 ms put 5000 first, and 5000 >= 5900 - 1000 = 4900 triggers;
     * a first stamp of 4800 would not.
     */
    private fun continuousClick() {
        // 实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开的时间小于DURATION，即连续7次点击
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //给最后一个数组位置，赋值当下时间
        mHits[mHits.size - 1] = SystemClock.uptimeMillis();
        //判断第一个位置的开机时间是否大于等于当前开机时间 - 总延时时间。
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            // Clearing the stamps means the next toggle needs seven new taps, not just one more.
            mHits = LongArray(COUNTS)
            // With admin mode off the code dialog opens; with it on, it is switched off, saved as
            // false and the styling is reset.
            if (!GlobalData.adminMode) {
                showActivateDialog()
            } else {
                Toast.makeText(applicationContext,"Admin mode deactivated",Toast.LENGTH_SHORT).show()
                BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", false)
                GlobalData.adminMode = false
                appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlack))
                appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlack))
                rlAdminMode.visibility = View.GONE
            }
        }
    }



    /**
     * A new dialog is built on every trigger, and because it cannot be cancelled only its two
     * buttons close it.
     */
    private fun showActivateDialog() {
        adminActivateDialog = DialogHelper.newInstance(applicationContext, R.layout.bf_dialog_admin_activate)
        adminActivateDialog!!.setStyle(R.style.CkPodCustomDialogTheme)
            .setDialogCancelable(false)
            .setGravity(Gravity.CENTER)
            .addListener(
                R.id.tv_btn_confirm,
                OnClickListener {
                    // The text is read when confirm is pressed, trimmed, and passed to
                    // setAdminMode before the dialog closes.
                    val displayName =
                        (adminActivateDialog!!.getView(R.id.et_dialog_admin_activate_hint) as EditText).text
                    setAdminMode(displayName.trim().toString())
                    adminActivateDialog!!.closeDialog()
                })
            .addListener(R.id.tv_btn_cancel, OnClickListener { adminActivateDialog!!.closeDialog() })

        adminActivateDialog!!.show(supportFragmentManager, "adminActivateDialog")
    }

    /**
     * An empty code does nothing. The string resource code turns admin mode on and saves it. The
     * second fixed code turns it on only in memory, so it lasts until the preference is read
     * again. Any other code is ignored without a message.
     */
    private fun setAdminMode(password: String) {
        if (password.length == 0) {
            return
        }
        if (password == getString(R.string.admin_mode_permanent_pwd)) {
            Toast.makeText(applicationContext,"Admin mode activated",Toast.LENGTH_SHORT).show()
            BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", true)
            GlobalData.adminMode = true
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        } else if(password == "404"){
            Toast.makeText(applicationContext,"Admin mode activated",Toast.LENGTH_SHORT).show()
            GlobalData.adminMode = true
            appVersionTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            appVersionValTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        }
    }



    /**
     * Splits a packed number into three dotted parts without zero padding: 10203 gives 10203 /
     * 10000 = 1, 10203 % 10000 / 100 = 2 and 10203 % 100 = 3, so "1.2.3", while 10005 gives
     * "1.0.5". Zero or negative gives "--".
     */
    private fun makeVersion(software: Int): String {
        if (software <= 0) {
            return "--"
        }
        var version: String = (software / 10000).toString() + "."
        version += (software % 10000 / 100).toString() + "."
        version += (software % 100).toString()
        return version
    }

}
