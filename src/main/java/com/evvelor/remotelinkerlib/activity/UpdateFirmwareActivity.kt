/*
 * Shows a remote linker's system and firmware versions, compares them with a version fetched from
 * the cloud, and lets the user start a firmware update. initData shows the checking state and
 * requests the cloud version. A successful response starts a one-second poll that reads the socket
 * manager's connection flags and current version, then picks a status. changeStatus redraws the
 * screen for that status, and the single button acts according to the current status. EventBus
 * update reports set flags that the next poll tick reads, and onDestroy stops the poll and unbinds
 * the socket service that initListener bound.
 */
package com.evvelor.remotelinkerlib.activity

import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.evvelor.baselib.databinding.BaseLayoutSecondToolbarBinding
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.base.BaseRemoteLinkerActivity
import com.evvelor.remotelinkerlib.databinding.RemoteLinkerUpdateFirmwareBinding
import com.evvelor.remotelinkerlib.manager.RemoteLinkerWaveEvent
import com.evvelor.remotelinkerlib.service.LinkerSocketConn
import com.evvelor.remotelinkerlib.utils.observeOwner
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateFirmwareActivity : BaseRemoteLinkerActivity<RemoteLinkerUpdateFirmwareBinding>() {

    /**
     * Created on first use and bound in initListener. Its socketManager is read with safe calls
     * everywhere, so a null manager shows "----" for versions or counts as version 0.
     */
    private val socketConn: LinkerSocketConn by lazy { LinkerSocketConn() }

    enum class STATUS_UPDATE_FIRMWARE {
        STATUS_CHECKING, STATUS_WAIT_FOR_UPDATE, STATUS_UPDATING, STATUS_LASTEST_VERSION, STATUS_CHECK_FAILT, STATUS_INIT
    }

    /**
     * The polling subscription from setLoopSwitch(true). It stays null until the first successful
     * cloud response.
     */
    private var loopDis: Disposable? = null
    private var testNum = 0
    /**
     * Set only by clickUpdateLink. While it is true and the device version is still older, the
     * poll leaves the status alone unless hasThrowException is also set.
     */
    private var isUpdating = false
    private var isDownloadApkSuccess = false
    /**
     * Set by an update report with status 3 and cleared before each update attempt, so an old
     * failure cannot end a new attempt.
     */
    private var hasThrowException = false
    /**
     * Starts as STATUS_INIT, which changeStatus draws nothing for. The button listener also
     * switches on this value.
     */
    private var currentStatus: STATUS_UPDATE_FIRMWARE = STATUS_UPDATE_FIRMWARE.STATUS_INIT

    /**
     * The poll calls this every second. The equality check keeps a repeated status from restarting
     * the animation and resetting text each tick. For example, WAIT_FOR_UPDATE sent on three ticks
     * redraws only on the first, unless isForceChange is true.
     */
    private fun changeStatus(
        status: STATUS_UPDATE_FIRMWARE, isForceChange: Boolean = false
    ) {
        if (!isForceChange && currentStatus == status) return
        currentStatus = status
        when (status) {
            STATUS_UPDATE_FIRMWARE.STATUS_CHECKING -> {
                binding.ivCenterImg.setImageResource(R.drawable.link_updateing_img)
                binding.tvStatus.text = resources.getString(com.evvelor.common.R.string.checking)
                binding.tvUpdateingTip.visibility = View.GONE
                setVersionInUi()
                binding.tvBut.visibility = View.GONE
                setAnimationSwitch(true)
            }

            STATUS_UPDATE_FIRMWARE.STATUS_WAIT_FOR_UPDATE -> {
                binding.ivCenterImg.setImageResource(R.drawable.link_updateing_img)
                // Falls back to 0 when no cloud response is stored yet.
                val lastestVis = (viewModel.checkCloudRemoteLinkerVerResponse.value?.version ?: 0)
                // The placeholder is shown when the socket manager is null or reports no firmware
                // version.
                val currentFirmewareVer = socketConn.socketManager?.currentFirmwareVer ?: "----"
                binding.tvStatus.text = resources.getString(com.evvelor.common.R.string.latest_version, lastestVis.toString())
                binding.tvUpdateingTip.visibility = View.GONE
                setVersionInUi(
                    systemVer = socketConn.socketManager?.getVersionCodeAndVersionName() ?: "----",
                    firmwareVer = currentFirmewareVer
                )
                binding.tvBut.visibility = View.VISIBLE
                binding.tvBut.text = resources.getString(com.evvelor.common.R.string.update_now)
                setAnimationSwitch(false)
            }

            STATUS_UPDATE_FIRMWARE.STATUS_UPDATING -> {
                binding.ivCenterImg.setImageResource(R.drawable.link_updateing_img)
                val lastestVis = (viewModel.checkCloudRemoteLinkerVerResponse.value?.version ?: 0).toString()
                binding.tvStatus.text = resources.getString(com.evvelor.common.R.string.latest_version, lastestVis)
                binding.tvUpdateingTip.visibility = View.VISIBLE
                binding.tvUpdateingTip.text = resources.getString(com.evvelor.common.R.string.updating)
                setVersionInUi()
                binding.tvBut.visibility = View.GONE
                setAnimationSwitch(true)
            }

            STATUS_UPDATE_FIRMWARE.STATUS_LASTEST_VERSION -> {
                binding.ivCenterImg.setImageResource(R.drawable.link_update_success_img)
                binding.tvStatus.text = resources.getString(com.evvelor.common.R.string.your_firmware_is_up_to_date)
                binding.tvUpdateingTip.visibility = View.GONE
                val currentFirmewareVer = socketConn.socketManager?.currentFirmwareVer ?: "----"
                setVersionInUi(
                    systemVer = socketConn.socketManager?.getVersionCodeAndVersionName() ?: "----",
                    firmwareVer = currentFirmewareVer
                )
                binding.tvBut.visibility = View.VISIBLE
                binding.tvBut.text = resources.getString(com.evvelor.common.R.string.cancel)
                setAnimationSwitch(false)
            }

            STATUS_UPDATE_FIRMWARE.STATUS_CHECK_FAILT -> {
                binding.ivCenterImg.setImageResource(R.drawable.link_update_fail_img)
                binding.tvStatus.text = resources.getString(com.evvelor.common.R.string.unable_to_check_for_update)
                binding.tvUpdateingTip.visibility = View.GONE
                val currentFirmewareVer = socketConn.socketManager?.currentFirmwareVer ?: "----"
                setVersionInUi(
                    systemVer = socketConn.socketManager?.getVersionCodeAndVersionName() ?: "----",
                    firmwareVer = currentFirmewareVer
                )
                binding.tvBut.visibility = View.VISIBLE
                binding.tvBut.text = resources.getString(com.evvelor.common.R.string.try_again)
                setAnimationSwitch(false)
            }

            else -> {}
        }
    }

    /**
     * Shows and animates the progress ring while a step is in progress, and stops and hides it
     * otherwise.
     */
    private fun setAnimationSwitch(isStartAnimation: Boolean = true) {
        if (isStartAnimation) {
            binding.progressCircular.visibility = View.VISIBLE
            binding.progressCircular.startFixedLengthAnimation()
        } else {
            binding.progressCircular.stopFixedLengthAnimation()
            binding.progressCircular.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.remote_linker_update_firmware
    }

    /**
     * The checking UI is drawn before the request so the screen is never blank. The observer runs
     * for every response, including retries from the button, and each success starts the poll
     * again.
     */
    override fun initData() {
        changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_CHECKING)
        viewModel.checkCloudRemoteLinkerVer(this)
        viewModel.checkCloudRemoteLinkerVerResponse.observeOwner(this) {
            LogUtils.json(Gson().toJson(it))
            if (it.ex == null) {
                LogUtils.i("socketConn.socketManager?.isSocketConnected()")
                setLoopSwitch(true)
            } else {
                changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_CHECK_FAILT)
            }
        }
    }

    private fun setLoopSwitch(isOpen: Boolean = true) {
        if (isOpen) {
            // An initial delay of 0 makes the first check run at once. observeOn moves ticks to
            // the main thread because the handler writes views.
            loopDis = Observable.interval(0, 1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A connected socket but no linker network leaves the status unchanged, except
                    // that STATUS_INIT is moved to checking.
                    if (socketConn.socketManager?.isSocketConnected() == true) {
                        if (socketConn.socketManager?.isLinkerNetConnected == true) {
                            val currentVersion = socketConn.socketManager?.currentVersionCode?.toInt() ?: 0
                            val lastestVis = (viewModel.checkCloudRemoteLinkerVerResponse.value?.version ?: 0)
                            // Example: device version 12 and cloud version 13 give 12 < 13, which
                            // means waiting for update, or no change while updating. Once the
                            // device reports 13, 13 >= 13 shows up to date and stops the poll.
                            if (currentVersion >= lastestVis) {
                                //展示版本是最新的
                                changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_LASTEST_VERSION)
                                setLoopSwitch(false)
                            } else {
                                // During an update the status stays UPDATING, and the poll keeps
                                // running until the version catches up or a failure report
                                // arrives.
                                if (isUpdating) {
                                    if (hasThrowException) {
                                        //存在上报的异常
                                        changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_CHECK_FAILT)
                                    }
                                } else {
                                    changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_WAIT_FOR_UPDATE)
                                }
                            }
                        } else if (currentStatus == STATUS_UPDATE_FIRMWARE.STATUS_INIT) {
                            changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_CHECKING)
                        }
                    } else {
                        // A disconnected socket means failure on every tick, but changeStatus
                        // redraws only once.
                        changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_CHECK_FAILT)
                    }
                }
        } else {
            // A null or already disposed subscription is left alone, so repeated calls, as from
            // onDestroy after an up-to-date result, do nothing.
            loopDis?.takeUnless { it.isDisposed }?.dispose()
        }
    }

    /**
     * The update is sent only when the linker reports network access. Otherwise the user gets a
     * dialog and the status does not change.
     */
    private fun clickUpdateLink() {
        //点击更新
        if (socketConn.socketManager?.isLinkerNetConnected == true) {
            // These flags are set before the command so the next poll tick treats the device as
            // updating and ignores earlier failures.
            isUpdating = true
            hasThrowException = false
            changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_UPDATING)
            // 4: start firmware update
            socketConn.socketManager?.sendControlOrder(4)
        } else {
            // This dialog shows only the confirm button.
            DialogUtils.showCustomizeConfirmVerticalDialog(
                this,
                msgRes = com.evvelor.common.R.string.remote_link_network_unavailable,
                rightString = com.evvelor.common.R.string.ok,
                hideLeftBtn = true
            )
        }
    }

    /**
     * The button is hidden while checking or updating, so only the three visible states have
     * actions here.
     */
    override fun initListener() {
        binding.tvBut.setOnClickListener {
            when (currentStatus) {
                STATUS_UPDATE_FIRMWARE.STATUS_WAIT_FOR_UPDATE -> clickUpdateLink()
                STATUS_UPDATE_FIRMWARE.STATUS_LASTEST_VERSION -> {
                    finish()
                }

                STATUS_UPDATE_FIRMWARE.STATUS_CHECK_FAILT -> {
                    // A null value, or one that carries an exception, means the version check did
                    // not succeed, so it is repeated. A successful response retries the update
                    // instead.
                    if (viewModel.checkCloudRemoteLinkerVerResponse.value.let { it == null || it.ex != null }) {
                        //ver 失败，重新请求ver
                        changeStatus(STATUS_UPDATE_FIRMWARE.STATUS_CHECKING)
                        // The observer in initData handles the new response: success restarts the
                        // poll, and an error shows the failure state again.
                        viewModel.checkCloudRemoteLinkerVer(this)
                    } else {
                        //ver成功，重新更新
                        clickUpdateLink()
                    }
                }

                else -> {}
            }
        }

        // The socket manager used by the poll and the update command becomes available only
        // through this binding.
        socketConn.bindService(this@UpdateFirmwareActivity)
    }

    override fun initView() {
        setVersionInUi()
    }

    /**
     * Every argument has a default, so a call with none shows "----" for both versions with both
     * lines visible. The version text is put into the format strings.
     */
    private fun setVersionInUi(
        systemVer: String = "----",
        firmwareVer: String = "----",
        systemVerVisiable: Boolean = true,
        firmwareVerVisiable: Boolean = true,
    ) {
        val systemVerStr = String.format(resources.getString(com.evvelor.common.R.string.current_system_version), systemVer)
        val firmwareVerStr = String.format(resources.getString(com.evvelor.common.R.string.current_firmware_version), firmwareVer)

        binding.tvCurrentSystemVer.text = systemVerStr
        binding.tvCurrentSystemVer.visibility = if (systemVerVisiable) View.VISIBLE else View.GONE
        binding.tvCurrentFirmwareVer.text = firmwareVerStr
        binding.tvCurrentFirmwareVer.visibility = if (firmwareVerVisiable) View.VISIBLE else View.GONE
    }

    /**
     * Runs on the main thread, so it shares the poll's thread and the flags need no locking.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteLinkerWaveEvent(event: RemoteLinkerWaveEvent) {
        // Reports that arrive before any cloud response are dropped.
        if (viewModel.checkCloudRemoteLinkerVerResponse.value == null) return
        when (event.type) {
            RemoteLinkerWaveEvent.TYPE.TYPE_SOCKET_ACCEPT_UPDATE_STATUS -> {
                event.map?.let {
                    // Only statuses 3 and 4 are handled. Status 3 shows as failure on the next
                    // poll tick, but only while updating with an older device version.
                    when (it["updateStatus"] as Int) {
                        // 3: update failed
                        3 -> {
                            hasThrowException = true
                        }

                        // 4: apk downloaded
                        4 -> {
                            isDownloadApkSuccess = true
                        }
                    }
                }
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        // The poll and animation are stopped before the service is unbound, so no tick runs during
        // teardown.
        setLoopSwitch(false)
        setAnimationSwitch(false)
        socketConn.unBindService(this@UpdateFirmwareActivity)
        super.onDestroy()
    }

    override fun setToolbarBinding(): BaseLayoutSecondToolbarBinding {
        return binding.toolbar
    }

    override fun setTitleStr(): Int {
        return com.evvelor.common.R.string.remote_version
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
