/*
 * Admin screen for sending a serial number, hardware version and branch code to the device through
 * O2Tools.sendCode. The serial can be typed in or filled by a QR scan. The scanner icon asks for
 * camera permission when needed, then starts QrCodeScannerActivity, and the scanned value lands in
 * the serial field. The hardware version is chosen from DataUtils.getList in a picker and kept in
 * selectResultStr. The branch-code switch locks the code field and sets switchState, which is
 * passed along when the send button is pressed.
 */
package com.zalrinix.o2smart.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.google.android.material.switchmaterial.SwitchMaterial
import com.evvelor.lib.jalrelia.tools.ToastUtils
import com.zalrinix.o2smart.R
import com.zalrinix.o2smart.base.BaseActivity
import com.zalrinix.o2smart.tool.DataUtils
import com.zalrinix.o2smart.tool.LogUtils
import com.zalrinix.o2smart.tool.O2Tools
import com.zalrinix.o2smart.widget.SingleOptionsPicker

class AdminBurnActivity : BaseActivity(){

    override fun setLayoutId(): Int {
        return R.layout.activity_admin_burn
    }

    override fun getTitleResId(): Int {
        return R.string.setting
    }

    private var hasBranchCode = false
    /**
     * Tracks whether the branch code is locked in, and sendCode receives it on every send.
     */
    private var switchState = false
    /**
     * Current hardware version, starting at A, and also passed to the picker as its preselected
     * value.
     */
    private var selectResultStr = "A";
    override fun setContentData() {
        // Views are looked up at click time, so sendCode sees the current field contents and
        // switch state.
        findViewById<AppCompatButton>(R.id.burnSendBtn).setOnClickListener {
            val sn = findViewById<EditText>(R.id.burnSn)
            val veriView = findViewById<TextView>(R.id.burnVer)
            val code = findViewById<EditText>(R.id.burnCode)
            O2Tools.sendCode(
                this,
                switchState,
                sn,
                veriView,
                code,
            )
        }
        findViewById<ImageView>(R.id.burnScanner).setOnClickListener {
            requestPermission()
        }
        findViewById<TextView>(R.id.burnVer).setOnClickListener{
            SingleOptionsPicker(this,
               selectResultStr, DataUtils.getList()
            ) { options, data ->
                val content = DataUtils.getList()[options]
                selectResultStr = content
                findViewById<TextView>(R.id.burnVer).text = "Hardware ver："+ selectResultStr
            }.show()
        }
        findViewById<SwitchMaterial>(R.id.burnSwitch).setOnClickListener {
            // Turning the switch from on to off unlocks the field, greys its text and clears
            // switchState.
            if(switchState){
                findViewById<SwitchMaterial>(R.id.burnSwitch).isChecked = false
                findViewById<EditText>(R.id.burnCode).isFocusable = true
                switchState = false
                findViewById<EditText>(R.id.burnCode).setTextColor(Color.GRAY)
            }else{
                // Turning the switch on needs a code exactly 8 characters long, for example
                // 12345678, and anything shorter or longer shows a toast and leaves switchState
                // false.
                if(findViewById<EditText>(R.id.burnCode).text.toString().length != 8){
                    ToastUtils.show(this,"BranchCode必须为八位数字")
                    return@setOnClickListener
                }
                findViewById<SwitchMaterial>(R.id.burnSwitch).isEnabled = true
                // On success the field stops taking focus and its text turns black, which keeps
                // the code fixed while switchState is true.
                findViewById<EditText>(R.id.burnCode).isFocusable = false
                switchState = true
                findViewById<EditText>(R.id.burnCode).setTextColor(Color.BLACK)
            }
        }
    }


    /**
     * Runtime camera permission exists only from API 23, so below that the scanner opens straight
     * away.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 292 is the request code for both the permission prompt and the scanner result,
                // so both callbacks match on it.
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    292
                )
            } else {
                startActivityForResult(
                    Intent(
                        this@AdminBurnActivity,
                        QrCodeScannerActivity::class.java
                    ), 292
                )
            }
        } else {
            startActivityForResult(
                Intent(
                    this@AdminBurnActivity,
                    QrCodeScannerActivity::class.java
                ),
                292
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scanner starts only when this is the camera request and the first result is granted,
        // and a denial or an empty result array does nothing.
        if (requestCode == 292 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(
                Intent(
                    this@AdminBurnActivity,
                    QrCodeScannerActivity::class.java
                ), 292
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e(this, "requestCode：${requestCode}")
        LogUtils.e(this,"requestCode：${resultCode}")
        // The scanner's text comes back under the values extra when it finishes with result code
        // 291, and any other result leaves the serial field unchanged.
        if (requestCode == 292 && resultCode == 291) {
            findViewById<EditText>(R.id.burnSn).setText(data!!.getStringExtra("values"))
        }
    }
    override fun onConnectState(state: Boolean) {

    }
}
