/*
 * Admin screen built with data binding. The layout receives this activity as ac, so its click
 * handlers call jumpTo, lockFlash and resetAll. It also receives bc, the string saved under
 * Constant.deviceName, with a fixed default when nothing is saved. Apart from the back button,
 * every action only shows the not-supported toast.
 */
package com.evvelor.checkpod.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.ixnedex.R
import com.evvelor.ixnedex.databinding.CkpodActivityAdminBinding
import com.evvelor.ixnedex.objects.Constant

class AdminActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<CkpodActivityAdminBinding>(this, R.layout.ckpod_activity_admin)
        binding.ac = this
        // readStrPreferences is called with the fallback string as its third argument.
        binding.bc = BasePrefUtils.readStrPreferences(applicationContext, Constant.deviceName, "0000000000")
    }

    fun jumpTo(v: View) {
        // Dispatches on the clicked view's id. Ids not listed here are ignored without any
        // message.
        when (v.id) {
            R.id.lin_help_back -> {
                onBackPressed()
            }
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

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }
}
