/*
 * Settings screen that wires each row of activity_setting to a navigation action: going back,
 * picking a device type through an implicit action, opening store pages in a browser, launching
 * other setup flows, and opening help or about screens. onCreate registers the activity with
 * AppManager, fills the device-name view through M1Tools, and reads the boolean "object" extra,
 * which hides the device-selection row when true. The web rows share startIntent, which turns a
 * URL string into a browsable VIEW intent.
 */
package com.evvelor.jalrelia.m1

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.jalrelia.activity.AboutActivity
import com.evvelor.lib.jalrelia.activity.HelpCenterActivity
import com.evvelor.lib.jalrelia.activity.HelpCenterLookeeActivity
import com.evvelor.lib.jalrelia.application.AppManager
import com.evvelor.lib.jalrelia.utils.CustomerUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.m1.utils.M1Tools
import com.evvelor.jalrelia.m1.utils.StatusBarUtil
import com.zalrinix.o2smart.tool.OldWithUtils

class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        StatusBarUtil.setColor(this, R.color.color4A7ABF)
        AppManager.getInstance().addActivity(this)
        M1Tools.getDeviceName(this,findViewById<TextView>(R.id.deviceName))
        // Defaults to false when the extra is absent, so the device-selection row stays visible
        // unless a caller passes true.
        val isOut = intent.getBooleanExtra("object",false)
        findViewById<ImageView>(R.id.settingBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.selectDevice).setOnClickListener {
            // Implicit action resolved by the system from intent filters; if no activity matches,
            // startActivity throws ActivityNotFoundException.
            val intent = Intent("com.evvelor.jalrelia.action.ACTION_INTENT_DEVICE_TYPE")
            // Forwards the stored "current_m1_name" preference and the m1Theme style resource id
            // as extras to whichever screen handles the action.
            val productTypeName = BasePrefUtils.readStrPreferences(this,"current_m1_name")
            intent.putExtra("productTypeName", productTypeName)
            intent.putExtra("modelTheme",R.style.m1Theme)
            startActivity(intent)
        }
        // The listener above is still attached, but a GONE view cannot be tapped, so hiding the
        // row is enough to disable it.
        if (isOut){
            findViewById<TextView>(R.id.selectDevice).visibility = View.GONE
        }

        findViewById<TextView>(R.id.newProducts).setOnClickListener {
            startIntent("https://vendor-store.example/pages/app-landing-page-for-new-arrivals")
        }
        findViewById<TextView>(R.id.visitWellue).setOnClickListener {
            startIntent("https://vendor-store.example/")
        }
        findViewById<TextView>(R.id.buyAccessories).setOnClickListener {
            startIntent("https://vendor-store.example/pages/accessories-for-products")
        }
        findViewById<TextView>(R.id.addOtherremote).setOnClickListener {
            OldWithUtils.startWifiBox(this)
        }
        findViewById<TextView>(R.id.addOtherDevices).setOnClickListener {
            val intent = Intent()
            intent.action = "noBle.app"
            startActivity(intent)
        }
        findViewById<TextView>(R.id.helpNsupport).setOnClickListener {
            // Picks one of two help screens from the CustomerUtil.isLookeeDevice check on each
            // tap.
            if (CustomerUtil.isLookeeDevice(this)){
                startActivity(Intent(this, HelpCenterLookeeActivity::class.java))
            }else{
                startActivity(Intent(this, HelpCenterActivity::class.java))
            }
        }
        findViewById<TextView>(R.id.about).setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
    }

    /**
     * CATEGORY_BROWSABLE limits matches to activities that accept links from a browser; with no
     * such handler, startActivity throws ActivityNotFoundException.
     */
    private fun startIntent(url:String){
        val intent =  Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val uri = Uri.parse(url)
        intent.data = uri
        startActivity(intent)
    }
}
