/*
 * Displays one device info string passed in the deviceInfoIntentKey extra. onCreate reads it into
 * info, then setToolbar makes the back button call finish, and iniUi puts the text in a single
 * TextView.
 */
package com.evvelor.bp.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evvelor.bp.R

class BeDeviceInfoActivity : AppCompatActivity() {

    var info: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_be_device_info)
        // getStringExtra gives null when the extra is absent, and the TextView then shows no text.
        info = intent.getStringExtra(deviceInfoIntentKey)

        setToolbar()
        iniUi()
    }

    private fun iniUi() {
        findViewById<TextView>(R.id.be_device_info).text = info
    }

    private fun setToolbar() {
        //set toolbar
        val toolbarWrapper = findViewById<Toolbar>(R.id.be_ecg_detail_toolBar)
        setSupportActionBar(toolbarWrapper)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<LinearLayout>(R.id.be_action_back).setOnClickListener {
            finish()
        }


    }

    companion object {
        val deviceInfoIntentKey = "deviceInfoIntentKey"
    }
}
