package com.evvelor.bpw.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.evvelor.jalrelia.settings.bp.Bp2WifiSetupActivity

/**
 * Wi-Fi setup of a BP2 Wi-Fi: reads the device's Wi-Fi state, lets the user choose a network and sends it to the
 * device. The screen is the app's BP2 Wi-Fi setup (Bp2WifiSetupActivity); this entry passes on the caller's extras
 * ("need2Main", "needCheckDeviceData") and hands its result back.
 */
class WifiSetupActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val setup = Intent(this, Bp2WifiSetupActivity::class.java)
            intent.extras?.let { setup.putExtras(it) }
            @Suppress("DEPRECATION")
            startActivityForResult(setup, REQ_WIFI_SETUP)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_WIFI_SETUP) {
            setResult(resultCode, data)
            finish()
        }
    }

    companion object {
        private const val REQ_WIFI_SETUP = 1
    }
}
