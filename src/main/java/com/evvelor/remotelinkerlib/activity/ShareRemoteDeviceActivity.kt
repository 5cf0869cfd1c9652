/*
 * Runs a screen that creates a time-limited share code for the selected remote device and lists
 * that device's existing shares. initData subscribes to three view-model streams, loads the share
 * list and requests a first code. The observers update the adapter, the code text, the expiry
 * label and the refresh spinner. An icon rotates while a code is being requested and stops when a
 * code arrives or the screen is destroyed. Each request uses the remoteId of appShareVM.curDevice
 * and is skipped when no device is set.
 */
package com.evvelor.remotelinkerlib.activity

import android.animation.ObjectAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.adapter.ShareRemoteDeviceMultiAdapter
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.RemotelinkerShareRemoteDeviceBinding
import com.evvelor.remotelinkerlib.utils.JavaToolUtils
import com.evvelor.remotelinkerlib.utils.observeOwner
import com.evvelor.remotelinkerlib.view.LinearPaddingDecoration
import java.util.Calendar

class ShareRemoteDeviceActivity : BaseRemoteLinkerActivity<RemotelinkerShareRemoteDeviceBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.remotelinker_share_remote_device
    }

    /**
     * Built lazily on first use and then reused, so start and cancel always act on the same
     * animator instance.
     */
    private val animator:ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.viewGetCode, "rotation", 0f, 360f).apply {
            duration = 1000 // Set the duration of one rotation
            repeatCount = ObjectAnimator.INFINITE // Repeat infinitely
            repeatMode = ObjectAnimator.RESTART // Start from the beginning after each rotation
        }
    }

    override fun initData() {
        viewModel.deleteShareBean.observeOwner(this) { position ->
            position?.takeIf { it >= 0 }?.let {
                adapter.removeAt(it)
            }
        }

        viewModel.createShareCodeBean.observeOwner(this) { bean ->
            bean?.let {
                binding.tvCode.text = it.code
                // The expiry label is computed from the local clock when the code arrives, not
                // from any time in the returned bean.
                showExpiredTime()
                setAnimatorSwitch(false)
            }
        }
        viewModel.searchLinkerAllShares.observeOwner(this) {
            adapter.setNewDatas(it)
            // Clears the spinner whether it was started by initData or by a pull-to-refresh
            // gesture.
            binding.swipeRefreshLayout.takeIf { it.isRefreshing }?.let {
                it.isRefreshing = false
            }
        }
        binding.swipeRefreshLayout.isRefreshing = true
        appShareVM.curDevice.value?.let {
            viewModel.searchLinkerAllShares(it.remoteId)
        }

        getNewShareCode()
    }

    private fun showExpiredTime(isShow:Boolean = true){
        val sb = StringBuilder("Expires at:")
        if (isShow){
            //10 minute create expiration time
            val calendar = Calendar.getInstance().apply {
                add(Calendar.MINUTE, 10)
            }
            // Hour and minute are read after the add, so Calendar handles the rollover: at 23:55
            // this gives hour 0 and min 5.
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val min = calendar[Calendar.MINUTE]
            LogUtils.i("hour->$hour  min->$min")
            JavaToolUtils.appendNumber(sb, 2, hour)
            sb.append(":")
            JavaToolUtils.appendNumber(sb, 2, min)
            binding.tvExpiredTime.text = sb.toString()
        }else{
            // Placeholder shown while a new code is still pending.
            binding.tvExpiredTime.text = sb.append("----").toString()
        }

    }

    private val adapter:ShareRemoteDeviceMultiAdapter by lazy {
        // The delete runs only after the user confirms. The adapter position from the click is
        // passed to deleteShare and comes back through deleteShareBean for removal.
        ShareRemoteDeviceMultiAdapter().setOnDeleteListener { bean, position ->
            DialogUtils.showCustomizeConfirmHoriDialog(this,
                contentId = com.evvelor.common.R.string.do_you_want_to_delete_share,
                leftBtnId = com.evvelor.common.R.string.cancel,
                rightBtnId = com.evvelor.common.R.string.sure, rightListener = {
                    viewModel.deleteShare(this, bean.id, position)
                })
        }
    }

    override fun initListener() {
        binding.rlGetCode.singleClick {
            getNewShareCode()
        }
    }

    /**
     *create a new share code
     */
    private fun getNewShareCode() {
        // Clears the old expiry and starts the spinner before the request. The createShareCodeBean
        // observer reverses both when a code arrives.
        showExpiredTime(false)
        setAnimatorSwitch(true)
        appShareVM.curDevice.value?.let {
            viewModel.createShareCode(it.remoteId)
        }
    }

    override fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(LinearPaddingDecoration())
        binding.swipeRefreshLayout.setOnRefreshListener {
            appShareVM.curDevice.value?.let {
                viewModel.searchLinkerAllShares(it.remoteId)
            }
        }
        binding.swipeRefreshLayout.setColorSchemeResources(com.evvelor.baselib.R.color.color3A86D6)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the infinitely repeating rotation so it does not keep running after the screen
        // is gone.
        setAnimatorSwitch(false)
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    private fun setAnimatorSwitch(isOpen:Boolean = false){
        if (isOpen){
            // The isRunning check keeps repeated taps from restarting a rotation that is already
            // running.
            animator.takeIf { !it.isRunning }?.let {
                it.start()
            }
        }else{
            animator.takeIf { it.isRunning }?.let {
                it.cancel()
            }
        }
    }

}
