/*
 * Lets the user choose dark, light or follow-system theme. A single observed mode value drives all
 * the visible state: the switch, which options are shown and which checkmark appears. Every user
 * choice stores that mode under the "nightMode" preference key and then applies it through
 * AppCompatDelegate.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.evvelor.baselib.BaseApplication
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.utils.sp.putInt
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityDarkSettingsBinding
import com.jalrelia.user.mine.ui.viewModel.DataShareViewModel
import kotlin.properties.Delegates

class DarkSettingsActivity :
    BaseBVMActivity<ActivityDarkSettingsBinding, DataShareViewModel>() {

    // 0 = dark, 1 = light, 2 = follow system
    private var mode: Int by Delegates.observable(2) { _, _, newValue ->
        binding.switchCompat.isChecked = newValue == 2
        // In follow-system mode the manual light and dark choices are hidden.
        binding.tv3.visibility = if (newValue == 2) View.GONE else View.VISIBLE
        binding.ctl2.visibility = if (newValue == 2) View.GONE else View.VISIBLE
        // iv1 marks light (mode 1) and iv2 marks dark (mode 0).
        binding.iv1.visibility = if (newValue == 1) View.VISIBLE else View.GONE
        binding.iv2.visibility = if (newValue == 0) View.VISIBLE else View.GONE
    }

    override fun createViewModel() = DataShareViewModel()

    override fun getLayoutId() = R.layout.activity_dark_settings

    override fun setIsHomeActivity() = false

    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, getString(com.evvelor.common.R.string.dark_mode))
        // Setting mode runs the observer even when the stored value is the default 2. The switch
        // listener is attached only afterwards, so this initial isChecked update does not write
        // the preference or reapply the theme.
        mode = sp().getInt("nightMode", 2)
        // Turning follow-system off falls back to light (1), not dark.
        binding.switchCompat.setOnCheckedChangeListener { _, isChecked ->
            mode = if (isChecked) 2 else 1
            setDefaultNightMode()
        }
        binding.tv4.singleClick {
            mode = 1
            setDefaultNightMode()
        }
        binding.tv5.singleClick {
            mode = 0
            setDefaultNightMode()
        }
    }

    private fun setDefaultNightMode() {
        // Stored before it is applied, so the next visit restores it through the same key read in
        // initialize.
        sp().putInt("nightMode", mode)
        AppCompatDelegate.setDefaultNightMode(
            when (mode) {
                0 -> AppCompatDelegate.MODE_NIGHT_YES
                1 -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
        BaseApplication.isShowMe = true
    }

}
