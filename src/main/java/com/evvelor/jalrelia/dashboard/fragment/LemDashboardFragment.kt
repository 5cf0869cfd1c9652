/*
 * Shows and controls a massage device's live state: heat, mode, strength and remaining time.
 * Device config from the shared home view model is split into this fragment's view-model values,
 * and their observers redraw the widgets. Seek bars, plus/minus buttons, the heater view and the
 * five mode labels send commands through LpBleUtil. The displayed values change only when a new
 * config arrives. strengthLevel is shared by the level observer, the strength seek bar and the
 * plus/minus buttons.
 */
package com.evvelor.jalrelia.dashboard.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.data.battery.BatteryInfo
import com.evvelor.baselib.databinding.BaseDashboardTopLayoutBinding
import com.evvelor.baselib.mvvm.share.injectShareViewModel
import com.evvelor.lpble.LpBleUtil
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseDashboardFragment
import com.evvelor.jalrelia.dashboard.viewmodel.LemDashboardViewModel
import com.evvelor.jalrelia.databinding.FragmentLemDashboardBinding
import com.evvelor.jalrelia.home.viewmodel.LemMainViewModel
import com.evvelor.jalrelia.utils.M1Tools

class LemDashboardFragment : BaseDashboardFragment<FragmentLemDashboardBinding,LemDashboardViewModel>(){

    override fun getLayoutId(): Int {
        return R.layout.fragment_lem_dashboard
    }
    /**
     * The five mode labels, filled by initView; initClick dereferences each slot with !!, so it
     * needs initView to have run first.
     */
    private val views  = arrayOfNulls<TextView>(5)
    override fun createViewModel(): LemDashboardViewModel {
        return LemDashboardViewModel(appShareVM.curModel)
    }
    override fun createDeviceHomeVM() {
        this.injectShareViewModel(LemMainViewModel::class.java,"tag_home_view_model")
    }

    override fun setLogoView(): ImageView {
        return binding.beLogo
    }

    override fun onDashboardMoreNoteShow(show: Boolean) {

    }


    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        observer()
    }

    /**
     * Last known strength, written both by the massageLevel observer and by seek-bar drags.
     */
    private var strengthLevel = 0
    /**
     * Working seek-bar position saved during a drag and read when the touch ends.
     */
    private var workingLevel = 0
    private fun observer() {
        (homeVM as LemMainViewModel).lemConfig.observe(viewLifecycleOwner){ config->
            LogUtils.d("m1 deviceConfig=$config")
            config?.let {
                (homeVM as LemMainViewModel).batteryInfoChanged(BatteryInfo(it.battery))
                viewModel.heatModeChanged(it.isHeating)
                viewModel.massageModeChanged(it.mode.toInt())
                viewModel.massageTimeChanged( it.duration.toInt())
                viewModel.massageLevelChanged(it.strength.toInt())
            }
        }

        //加热模式
        viewModel.heatMode.observe(viewLifecycleOwner){
            LogUtils.d("heatMode==$it")
            context?.let { it1 -> M1Tools.setHeatState(it1, it,binding.heaterModel) }
        }
        //强度
        viewModel.massageLevel.observe(viewLifecycleOwner){
            strengthLevel = it
            // Setting progress here also fires onProgressChanged, which writes the same value back
            // into strengthLevel.
            binding.strengthSeekBar.progress = strengthLevel
            context?.let { it1 -> M1Tools.getStrength(it1,strengthLevel, binding.workingStrength) }
        }
        //模式
        viewModel.massageMode.observe(viewLifecycleOwner){
            context?.let { it1 -> M1Tools.setModelState(it1, it ,views) }
        }
        //剩余时间
        viewModel.massageTime.observe(viewLifecycleOwner){
            M1Tools.setWorkingTime(it,binding.workingTime)
            // The slider position comes from M1Tools.getTimeProgress, not the raw time, so both
            // sides of the mapping live in M1Tools.
            binding.workingSeekBar.progress = M1Tools.getTimeProgress(it)
        }

    }
    override fun initView(activity: FragmentActivity) {
        views[0] = binding.tvModelAuto
        views[1] = binding.tvModelActivate
        views[2] = binding.tvModelMassage
        views[3] = binding.tvModelBeat
        views[4] = binding.tvModelRelax

    }

    override fun initClick(activity: FragmentActivity) {
        binding.workingSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                workingLevel = progress
                LogUtils.e("进度A：$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils.e("进度b：$workingLevel")
                // Releasing at 0 sends nothing and snaps the bar to 1; the resulting
                // onProgressChanged sets workingLevel to 1.
                if (workingLevel == 0){
                    binding.workingSeekBar.progress = 1
                }else{
                    // The slider level is converted with M1Tools.senTimeLevel before sending, and
                    // curModel must be non-null.
                    LpBleUtil.setLemMassageTime(appShareVM.curModel!!,M1Tools.senTimeLevel(workingLevel))
                }
            }

        })

        binding.strengthSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

                strengthLevel = progress
                LogUtils.d("进度A：$progress")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                LogUtils.d("进度B：$strengthLevel")
                // The level is sent only when the drag ends, so intermediate positions produce no
                // commands.
                LpBleUtil.setLemMassageLevel(appShareVM.curModel!!,strengthLevel)
            }

        })
        binding.minus.setOnClickListener {
            // The level stays within 0 to 15; for example, at 15 plus does nothing, and at 3 minus
            // sends 2. strengthLevel itself changes only when the device reports back.
            if (strengthLevel <= 0) return@setOnClickListener
            LpBleUtil.setLemMassageLevel(appShareVM.curModel!!,strengthLevel - 1)
        }
        binding.plus.setOnClickListener {
            if (strengthLevel >= 15) return@setOnClickListener
            LpBleUtil.setLemMassageLevel(appShareVM.curModel!!,strengthLevel + 1)
        }
        binding.heaterModel.setOnClickListener {
            // Sends the inverse of the current heat state; this throws if heatMode has no value
            // yet, that is, before any config arrives.
            LpBleUtil.setLemHeatMode(appShareVM.curModel!!,!viewModel.heatMode.value!!)
        }
        //模式
        views[0]!!.setOnClickListener {
            LpBleUtil.setLemMassageMode(appShareVM.curModel!!,4)
        }
        views[1]!!.setOnClickListener {
            LpBleUtil.setLemMassageMode(appShareVM.curModel!!,0)
        }
        views[2]!!.setOnClickListener {
            LpBleUtil.setLemMassageMode(appShareVM.curModel!!,1)
        }
        views[3]!!.setOnClickListener {
            LpBleUtil.setLemMassageMode(appShareVM.curModel!!,2)
        }
        views[4]!!.setOnClickListener {
            LpBleUtil.setLemMassageMode(appShareVM.curModel!!,3)
        }

    }

    override fun refreshDeviceConStateChangeUI(connectMap: Map<Int, Boolean>) {
        // Both seek bars are enabled only when connectMap holds true for this view model's model;
        // a missing key counts as disconnected.
        binding.workingSeekBar.isEnabled = connectMap[viewModel.model]?:false
        binding.strengthSeekBar.isEnabled = connectMap[viewModel.model]?:false
    }

    override fun setDeviceManagerBinding(): BaseDashboardTopLayoutBinding {
        return binding.deviceManager
    }

}
