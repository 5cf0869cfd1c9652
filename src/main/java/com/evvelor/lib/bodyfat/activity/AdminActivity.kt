/*
 * Shows the admin screen through data binding, with the activity bound as ac so the layout can
 * call jumpTo, lockFlash and resetAll. The stored device name is bound as bc, and "0000000000" is
 * used when none is saved. Apart from back, every action only shows a not-supported toast.
 */
package com.evvelor.lib.bodyfat.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.evvelor.baselib.utils.BasePrefUtils
import com.evvelor.lib.bodyfat.R
import com.evvelor.lib.bodyfat.data.Constant
import com.evvelor.lib.bodyfat.databinding.BfActivityAdminBinding

class AdminActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mainBinding = DataBindingUtil.setContentView<BfActivityAdminBinding>(this, R.layout.bf_activity_admin)
        mainBinding.ac = this
        mainBinding.bc =
            BasePrefUtils.readStrPreferences(applicationContext, Constant.deviceName, "0000000000")
    }


    fun jumpTo(v: View) {
        // A view id not listed here is ignored.
        when (v.id) {
            R.id.lin_help_back -> onBackPressed()

            R.id.rl_device_info -> showToast(getString(R.string.toast_no_support_now))
            R.id.rl_device_update -> showToast(getString(R.string.toast_no_support_now))
            R.id.rl_burn_setting -> showToast(getString(R.string.toast_no_support_now))
        }
    }

    fun lockFlash(){
        showToast(getString(R.string.toast_no_support_now))
    }

    fun resetAll(){
        showToast(getString(R.string.toast_no_support_now))
    }


    private fun showToast(msg: String) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

}
