/*
 * Base activity for this module's screens that work on one current device. initialize takes the
 * device from the shared view model and finishes at once when there is none. With a device, it
 * sets the remote-support flag, binds the toolbar only if a subclass supplies one, then calls
 * initView, initListener and initData in that order, so all three can use curDeviceInfo. EventBus
 * registration and unregistration both follow isRegisterEventBus, so it must return the same value
 * at both times.
 */
package com.evvelor.remotelinkerlib.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.mvvm.BaseBindActivity
import com.evvelor.common.R
import com.evvelor.remotelinkerlib.viewmodel.LinkerViewModel
import com.jalrelia.db.room.DeviceInfo

import org.greenrobot.eventbus.EventBus

abstract class BaseRemoteLinkerActivity<B : ViewDataBinding> : BaseBindActivity<B>() {



    /**
     * Assigned only when a device exists; on the finish path it stays unset, and reading it then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var curDeviceInfo: DeviceInfo
    var isSupportRMV200 = false

    protected open fun setToolbarBinding(): BaseLayoutSecondToolbarBinding? = null
    protected abstract fun initView()
    protected abstract fun initListener()
    protected abstract fun initData()


    /**
     * Scoped to this activity and created on first access, not in initialize.
     */
    val viewModel: LinkerViewModel by lazy {
        ViewModelProviders.of(this).get(LinkerViewModel::class.java)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this)
        }
        val deviceInfo = appShareVM.curDevice.value
        if (deviceInfo == null) {
            LogUtils.e("device is null !!")
            finish()
        } else {
            curDeviceInfo = deviceInfo
            isSupportRMV200 = DeviceTools.isSupportRemote200(curDeviceInfo.deviceType, curDeviceInfo.branchCode)
            setToolbarBinding()?.let {
                initBindingToolbar(it, setTitleStr())
            }

            initView()
            initListener()
            initData()
        }
    }

    open fun setTitleStr(): Int {
        return R.string.remote_linker_setting
    }

    open fun isRegisterEventBus(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisterEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun setStatusBarColor(): Int {
        return 0
    }
}
