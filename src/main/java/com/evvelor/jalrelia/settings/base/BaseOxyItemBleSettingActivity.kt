/*
 * Base activity for oximeter setting screens that share the view model scoped by
 * TAG_SETTING_VIEW_MODEL. initialize copies the current model into the view model and registers it
 * as the BLE setting listener for every model. When the view model is a
 * BaseOxyBleSettingViewModel, initialize then runs resetConfigUi, initView and initClick with the
 * current config, and subUI keeps the UI in step with later config changes. On destroy, real-time
 * tasks restart for the model unless setDestroyNeedRt returned false.
 */
package com.evvelor.jalrelia.settings.base

import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.baselib.mvvm.share.HomeVMScope
import com.evvelor.common.R
import com.evvelor.lpble.control.BleControl
import com.evvelor.lpble.setting.BleSettingListener
import com.jalrelia.db.room.config.O2Config

abstract class BaseOxyItemBleSettingActivity<B : ViewDataBinding> : BaseBindActivity<B>() {

    @HomeVMScope(scopeName = TAG_SETTING_VIEW_MODEL)
    lateinit var viewModel: BaseDeviceSettingViewModel

    /**
     * Set from the current device's branch code, and only when the view model is the oximeter
     * type.
     */
    var isBbsm2SleepSockOrPlusSetting: Boolean = false
    var destroyNeedRt = true

    override fun setIsHomeActivity(): Boolean = false
    override fun setStatusBarColor(): Int = 0

    override fun initialize(savedInstanceState: Bundle?) {
        // Assigned first because the listener registration, setDestroyNeedRt and the default
        // argument of switchActionByBle all rely on viewModel.model.
        viewModel.model = appShareVM.curModel
        BleControl.setBleSettingListener(
            appShareVM.allBleModels(),
            viewModel as BleSettingListener
        )
        if (viewModel is BaseOxyBleSettingViewModel) {
            appShareVM.curDevice.value?.let {
                isBbsm2SleepSockOrPlusSetting = BranchCodeUtil.isBbsmPlusSetting(it.branchCode)
            }
            val oxyViewModel: BaseOxyBleSettingViewModel = viewModel as BaseOxyBleSettingViewModel
            val o2Config: O2Config? = oxyViewModel.o2Config.value

            resetConfigUi(o2Config)
            initView(o2Config)
            initClick(o2Config)
        }
        subUI()
        destroyNeedRt = setDestroyNeedRt(viewModel.model)
    }

    /**
     * The cast here throws for any other view model type, so subclasses with a different view
     * model must override subUI.
     */
    open fun subUI() {
        val oxyViewModel: BaseOxyBleSettingViewModel = viewModel as BaseOxyBleSettingViewModel
        // LiveData also delivers the current value once the activity starts, so resetConfigUi can
        // run again right after initialize. Null configs are ignored.
        oxyViewModel.o2Config.observe(this) { o2Config ->
            if (o2Config != null) {
                resetConfigUi(o2Config)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (destroyNeedRt) {
            BleControl.startRtTask(intArrayOf(viewModel.model))
        }
    }

    abstract fun setDestroyNeedRt(model: Int): Boolean

    abstract fun initView(o2Config: O2Config?)

    abstract fun initClick(o2Config: O2Config?)

    abstract fun resetConfigUi(o2Config: O2Config?)


    fun initRecycler(context: Context, recycler: RecyclerView) {
        recycler.run {
            layoutManager = LinearLayoutManager(context)
        }
    }

    /**
     * Uses the view model's model by default. It shows a not-connected toast and returns false
     * when BLE is down, so callers can skip the action.
     */
    fun switchActionByBle(model: Int = viewModel.model): Boolean {
        return if (!appShareVM.isBleConnected(model)) {
            showToast(R.string.ble_not_connected)
            false
        } else true
    }


}
