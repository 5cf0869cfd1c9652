/*
 * Shows the details of GlobalData.device through data binding. It uses the theme passed in the
 * "modelTheme" extra, or AppTheme when the extra is absent. The layout receives this activity as
 * ac so its click handlers can call jumpTo.
 */
package com.evvelor.bp.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.evvelor.bp.R
import com.evvelor.bp.data.GlobalData
import com.evvelor.bp.databinding.BpActivityDeviceInfoBinding

class BpDeviceInfoActivity : AppCompatActivity() {
    var styleRes = R.style.AppTheme
    override fun onCreate(savedInstanceState: Bundle?) {
        styleRes = intent.getIntExtra("modelTheme", R.style.AppTheme)
        // setTheme must run before super.onCreate and the binding's setContentView, so the views
        // inflate with the chosen theme.
        setTheme(styleRes)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<BpActivityDeviceInfoBinding>(this, R.layout.bp_activity_device_info)
        binding.device = GlobalData.device
        binding.ac = this
    }

    fun jumpTo(v: View) {
        // Only the back control is handled; any other view id does nothing.
        when (v.id) {
            R.id.lin_help_back -> {
                onBackPressed()
            }
        }
    }

}
