package com.evvelor.remotelinkerlib.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.PermissionUtils
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerWifiListSelectBinding
import com.evvelor.remotelinkerlib.fragment.GrantLocationFragment
import com.evvelor.remotelinkerlib.fragment.WifiListEmptyFragment
import com.evvelor.remotelinkerlib.fragment.WifiListSelectFragment
import com.evvelor.remotelinkerlib.fragment.WifiSelectEnableWLANFragment

/**
 * Wi-Fi step of the Remote Linker setup: asks for WLAN and location first, then scans and lists
 * the networks around. Each state is one fragment in the container; the fragments call back
 * searchWifi, clickGrantLocationPermission and clickEnableWLAN. The reset flag comes in under
 * "data" and is handed to every fragment the same way.
 */
class WifiListSelectActivity : BaseRemoteLinkerActivity<RemoteLinkerWifiListSelectBinding>() {

    private val isReset by lazy { intent.getBooleanExtra("data", false) }

    private val wifiManager by lazy {
        applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    private var listFragment: WifiListSelectFragment? = null

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            showScanResults()
        }
    }

    override fun getLayoutId(): Int = R.layout.remote_linker_wifi_list_select

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding = binding.toolbar

    override fun initView() {
    }

    override fun initListener() {
        registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    override fun initData() {
    }

    // Coming back from the system Wi-Fi or permission settings re-checks everything.
    override fun onResume() {
        super.onResume()
        refreshContent()
    }

    override fun onDestroy() {
        unregisterReceiver(scanReceiver)
        super.onDestroy()
    }

    private fun refreshContent() {
        when {
            !wifiManager.isWifiEnabled -> show(WifiSelectEnableWLANFragment())
            !PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION") -> show(GrantLocationFragment())
            else -> searchWifi()
        }
    }

    /**
     * Starts a new scan and shows what is known now; the scan-results broadcast refreshes the list.
     */
    fun searchWifi() {
        wifiManager.startScan()
        showScanResults()
    }

    fun clickGrantLocationPermission() {
        PermissionUtils.permission("LOCATION")
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    refreshContent()
                }

                override fun onDenied() {
                }
            })
            .request()
    }

    fun clickEnableWLAN() {
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }

    private fun showScanResults() {
        if (!wifiManager.isWifiEnabled) return
        // Hidden networks have no name; each name is listed once.
        val results = wifiManager.scanResults
            .filter { it.SSID.isNotEmpty() }
            .distinctBy { it.SSID }
        if (results.isEmpty()) {
            show(WifiListEmptyFragment())
        } else {
            val fragment = (supportFragmentManager.findFragmentById(R.id.fl_container) as? WifiListSelectFragment)
                ?: listFragment ?: WifiListSelectFragment()
            listFragment = fragment
            show(fragment)
            fragment.setNewList(results)
        }
    }

    // A fragment of the same class already shown stays, so its state is kept between scans.
    private fun show(fragment: Fragment) {
        val current = supportFragmentManager.findFragmentById(R.id.fl_container)
        if (current != null && current.javaClass == fragment.javaClass) return
        if (fragment.arguments == null) fragment.arguments = bundleOf("data" to isReset)
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitAllowingStateLoss()
    }
}
