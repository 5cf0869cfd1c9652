/*
 * Shows the admin screen through data binding and answers its clicks; the layout receives the
 * activity as ac, so its handlers can call jumpTo, lockFlash and resetAll, and receives bc read
 * from preferences.
 */
package com.evvelor.lib.oxysmart.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.oxysmart.R
import com.evvelor.lib.oxysmart.data.GlobalData
import com.evvelor.lib.oxysmart.databinding.OxysActivityAdminBinding

class AdminActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: OxysActivityAdminBinding = DataBindingUtil.setContentView(this, R.layout.oxys_activity_admin)
        binding.ac = this
        // The preference key is the current device's name, which is null when no device is set;
        // the third argument is what gets bound when nothing is saved under that key.
        binding.bc = BasePrefUtils.readStrPreferences(applicationContext, GlobalData.device?.name, "0000000000")

    }

    /**
     * The back row returns to the previous screen; the three listed rows only show the
     * not-supported toast, and any other view id is ignored.
     */
    fun jumpTo(v: View) {
        when (v.id) {
            R.id.lin_help_back -> onBackPressed()
            R.id.rl_device_info -> {
                showToast(getString(R.string.toast_no_support_now))
            }
            R.id.rl_device_update -> {
                showToast(getString(R.string.toast_no_support_now))
            }
            R.id.rl_burn_setting -> {
                showToast(getString(R.string.toast_no_support_now))
            }
        }
    }

    fun lockFlash() {
        showToast(getString(R.string.toast_no_support_now))
    }

    fun resetAll() {
        showToast(getString(R.string.toast_no_support_now))
    }

    private fun showToast(msg: String){
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
