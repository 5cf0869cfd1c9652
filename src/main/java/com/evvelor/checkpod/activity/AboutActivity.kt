/*
 * Shows the about screen: the selected device's serial and firmware version read from Realm, the
 * app version, and links to the disclaimer and admin screens. onCreate sets the layout and takes
 * the shared Realm, then runs initView before initData, since initData writes into the views that
 * initView finds. Admin mode lives in GlobalData.adminMode and the KEY_ADMIN_MODE preference.
 * Seven quick taps on the app version row either open a code dialog to turn it on or turn it off
 * directly. The row colours and the admin row's visibility are set to match the flag each time it
 * changes.
 */
package com.evvelor.checkpod.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Gravity
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.baselib.realm.dto.ex.RealmDevice
import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.checkpod.data.GlobalData
import com.evvelor.checkpod.dialog.DialogHelper
import com.evvelor.checkpod.utils.Utils
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.activity.IxnedexApplication

import io.realm.Realm

import android.view.View

class AboutActivity : AppCompatActivity() {

    val COUNTS = 7//点击次数
    val DURATION = (1000).toLong()//规定有效时间

    /**
     * Holds the timestamps of the last COUNTS taps, oldest first. All zeros means no taps have
     * been counted since the last trigger.
     */
    var mHits = LongArray(COUNTS)

    lateinit var rlSnContainer: RelativeLayout
    lateinit var snTextView: TextView
    lateinit var rlVerContainer: RelativeLayout
    lateinit var verTextView: TextView
    lateinit var rlDisclaimer: RelativeLayout
    lateinit var rlAppVersion: RelativeLayout
    lateinit var appVersionTextView: TextView
    lateinit var appVersionValTextView: TextView
    lateinit var rlAdminMode: RelativeLayout

    private lateinit var realm: Realm

    lateinit var adminActivateDialog: DialogHelper<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ckpod_about_activity)
        realm = IxnedexApplication.exRealm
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

        findViewById<View>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }

        findViewById<View>(R.id.lin_help_back).setOnClickListener {
            onBackPressed()
        }

        // The flag is reloaded from preferences every time this screen is created. An activation
        // that only set GlobalData, without saving it, is dropped here.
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
    }

    private fun initData() {
        var name = ""
        intent.getStringExtra("name")?.let { n ->
            name = n
        }
        // If the name extra is missing or empty, the lookup is skipped and the serial and firmware
        // views keep whatever the layout gives them.
        if (name.isNotEmpty()) {
            val realmDevice = realm.where(RealmDevice::class.java)
                    .equalTo("name", name)
                    .findFirst()
            snTextView.text = realmDevice?.sn ?: ""
            // If no device has this name, the serial is blank and the 10000 fallback is shown as
            // 1.0.0.
            verTextView.text = makeVersion(realmDevice?.softwareVer ?: 10000)
        }
        appVersionValTextView.text = Utils.getVersionName(applicationContext)

        rlDisclaimer.setOnClickListener {
            startActivity(Intent(applicationContext, DisclaimerActivity::class.java))
        }

        rlAppVersion.setOnClickListener {
            continuousClick()
        }

        rlAdminMode.setOnClickListener {
            startActivity(Intent(applicationContext, AdminActivity::class.java))
        }
    }

    /**
     * Keeps a sliding window of tap times by shifting the array left one slot and writing the
     * newest uptime into the last slot.
     */
    private fun continuousClick() {
        //每次点击时，数组向前移动一位
        System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
        //为数组最后一位赋值
        mHits[mHits.size - 1] = SystemClock.uptimeMillis()
        // Fires when the oldest of the last seven taps is no more than DURATION old. For example,
        // taps at 0, 150, ..., 900 ms give mHits[0]=0 >= 900-1000, so it fires. Clearing the array
        // afterwards means the next toggle needs seven fresh taps.
        if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
            mHits = LongArray(COUNTS)//重新初始化数组
            // 此处可以写点击后的触发事件
            if (!GlobalData.adminMode) {
                showActivateDialog()
            } else {
                Toast.makeText(applicationContext, "Admin mode deactivated", Toast.LENGTH_SHORT).show()
                BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", false)
                GlobalData.adminMode = false
                appVersionTextView.setTextColor(resources.getColor(R.color.colorBlack))
                appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlack))
                rlAdminMode.visibility = View.GONE
            }
        }
    }

    /**
     * 展示输入密码Dialog
     */
    private fun showActivateDialog() {
        // A new dialog is built on each trigger and replaces the field, so the listeners below
        // always refer to the dialog being shown.
        adminActivateDialog = DialogHelper.newInstance(applicationContext, R.layout.ckpod_dialog_admin_activate)
        adminActivateDialog.setStyle(R.style.CkPodCustomDialogTheme)
                .setDialogCancelable(false)
                .setGravity(Gravity.CENTER)
                .addListener(R.id.tv_btn_confirm) {
                    // The input is trimmed before the check. The dialog closes whatever the
                    // result, so a wrong code gives no feedback.
                    setAdminMode((adminActivateDialog.getView(R.id.et_dialog_admin_activate_hint) as EditText).text.trim().toString())
                    adminActivateDialog.closeDialog()
                }
                .addListener(R.id.tv_btn_cancel) {
                    adminActivateDialog.closeDialog()
                }
        adminActivateDialog.show(supportFragmentManager, "adminActivateDialog")
    }

    /**
     * 激活管理员模式
     * 暂时写死
     */
    private fun setAdminMode(password: String) {
        // Empty input is ignored, and so is any code that matches neither branch: the state is
        // left as it was.
        if (password.isEmpty()) {
            return
        }
        // The resource code activates admin mode and saves it to preferences, so it lasts. The
        // second code only sets GlobalData, which initView overwrites the next time this screen is
        // created.
        if (password == getString(R.string.admin_mode_permanent_pwd)) {
            // 永久激活由以下代码号
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()
            BasePrefUtils.savePreferences(applicationContext, "KEY_ADMIN_MODE", true)
            GlobalData.adminMode = true
            appVersionTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        } else if (password == "404") {
            // 暂时激活由以下代码号
            Toast.makeText(applicationContext, "Admin mode activated", Toast.LENGTH_SHORT).show()
            GlobalData.adminMode = true
            appVersionTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            appVersionValTextView.setTextColor(resources.getColor(R.color.colorBlueLight))
            rlAdminMode.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the number as major*10000 + minor*100 + patch, e.g. 10203 becomes 1.2.3. Parts are not
     * zero padded, so 10005 becomes 1.0.5. Zero or a negative number gives --.
     */
    private fun makeVersion(software: Int): String {
        if (software <= 0) {
            return "--"
        }
        val s = StringBuilder()
                .append(software / 10000)
                .append(".")
        var t = software % 10000
        s.append(t / 100)
                .append(".")
        t %= 100
        s.append(t)
        return s.toString()
    }
}
