/*
 * Lets the user pick the Y-axis range for blood-oxygen charts from four options. The current
 * choice comes from the shared appShareVM.oxyYAxisValues and is marked with a check drawable on
 * the right of its row. Tapping a different option stores it through updateOxyYAxisValues, clears
 * all four marks and runs initView again to redraw the mark. If the shared value is null, nothing
 * is marked and no click handlers are set.
 */
package com.jalrelia.user.mine.ui.manager

import android.os.Bundle

import com.evvelor.baselib.data.bloodOxy.OxyYAxisValue
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.common.util.kt.singleClick
import com.jalrelia.user.R
import com.jalrelia.user.databinding.ActivityOxyYSettingLayoutBinding

class OxyYAxisSettingActivity : BaseBindActivity<ActivityOxyYSettingLayoutBinding> (){
    override fun getLayoutId(): Int {
        return R.layout.activity_oxy_y_setting_layout
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(binding.toolbar, com.evvelor.common.R.string.oxy_y_axis)
        initView()
    }
    private fun initView(){
        appShareVM.oxyYAxisValues.value?.let {
            // Bounds must be set here because setCompoundDrawables draws with the drawable's
            // current bounds. Without them the check icon would not show.
            val checkedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, com.evvelor.baselib.R.drawable.measure_interval_selected)?.apply {
                setBounds(
                    0,
                    0,
                    intrinsicWidth,
                    intrinsicHeight
                )
            }

            // The else branch covers Y_70_100 and any other value, so exactly one row gets the
            // mark.
            when(it){
                OxyYAxisValue.Y_0_100 -> {
                    binding.y0100.setCompoundDrawables(null, null, checkedDrawable, null)
                }
                OxyYAxisValue.Y_35_100 -> {
                    binding.y35100.setCompoundDrawables(null, null, checkedDrawable, null)
                    
                }
                OxyYAxisValue.Y_50_100 -> {
                    binding.y50100.setCompoundDrawables(null, null, checkedDrawable, null)
                    
                }
                else -> {
                    binding.y70100.setCompoundDrawables(null, null, checkedDrawable, null)
                    

                }
            }
            // These handlers are set again on every initView call, including each call made from
            // onSelected.
            binding.y0100.singleClick {
                onSelected(OxyYAxisValue.Y_0_100)
            }
            binding.y35100.singleClick {
                onSelected(OxyYAxisValue.Y_35_100)
            }
            binding.y50100.singleClick {
                onSelected(OxyYAxisValue.Y_50_100)
            }
            binding.y70100.singleClick {
                onSelected(OxyYAxisValue.Y_70_100)
            }
        }
    }
    private fun onSelected(value: OxyYAxisValue){
        // Tapping the option that is already selected does nothing, which avoids a needless update
        // and redraw.
        if (value == appShareVM.oxyYAxisValues.value){
            return
        }
        // initView reads appShareVM.oxyYAxisValues.value again. The mark moves to the new option
        // only if this update has set that value by the time initView runs.
        appShareVM.updateOxyYAxisValues(value)
        // Clears every row first, because initView only adds a mark and never removes old ones.
        binding.y0100.setCompoundDrawables(null, null, null, null)
        binding.y35100.setCompoundDrawables(null, null, null, null)
        binding.y50100.setCompoundDrawables(null, null, null, null)
        binding.y70100.setCompoundDrawables(null, null, null, null)
        initView()


        
    }

    override fun setStatusBarColor() = 0
}
