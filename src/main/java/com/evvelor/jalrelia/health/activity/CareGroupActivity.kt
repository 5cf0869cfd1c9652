/*
 * Sets up the care-group screen with a transparent status bar whose icon color follows the second
 * toolbar color. The screen is not treated as a home activity.
 */
package com.evvelor.jalrelia.health.activity

import android.graphics.Color
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.ActivityCareGroupBinding
import com.evvelor.jalrelia.health.viewmodel.CareGroupViewModel

class CareGroupActivity : BaseBVMActivity<ActivityCareGroupBinding, CareGroupViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_care_group
    }

    override fun createViewModel(): CareGroupViewModel {
        return CareGroupViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        ImmersionBar.with(this@CareGroupActivity)
            .reset()
            .fitsSystemWindows(false)
            .statusBarDarkFont(getColor(com.evvelor.baselib.R.color.new_default_second_toolbar_color) == Color.WHITE)
            .init()
    }

    override fun setStatusBarColor(): Int {
        return Color.TRANSPARENT
    }

    override fun setIsHomeActivity() = false

}
