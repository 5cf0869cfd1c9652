/*
 * Shows recent ECG records for the current member and lets the user open, delete, star or send a
 * record for AI analysis. It also drives pull-to-refresh sync over the network or BLE.
 * appShareVM.curMember triggers viewModel.getLastEcgData, whose mLastEcgData result fills the
 * adapter and adds records in analysis states 1 or 4 to aiEcgList. A five-second ticker then polls
 * viewModel.getAIReport for those records, and each mAiEcg result is copied onto the matching
 * entry and saved through updateEcgData. Refresh progress is shared through isRefresh and
 * LiveEventBus keys, so the spinner and hint end on the "on_history_refreshed" event or after a
 * fixed delay.
 */
package com.evvelor.jalrelia.history.ecg

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.ecgai.EcgDataUploading
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.net.work.DownloadBpWorker
import com.evvelor.baselib.net.work.DownloadECGWorker
import com.evvelor.baselib.net.work.UploadECGWorker
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.utils.sp.putBoolean
import com.evvelor.baselib.utils.sp.sp
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.FragmentEcgHistoryBinding
import com.evvelor.jalrelia.history.bloodOxy.MiniMonitorPopup
import com.evvelor.jalrelia.history.bloodOxy.showGuidePop
import com.evvelor.jalrelia.home.HomeActivity
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.DeviceInfo
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

class EcgHistoryFragment : BaseBVMFragment<FragmentEcgHistoryBinding, EcgHistoryViewModel>() {

    /**
     * Records whose AI report is pending. Entries are matched by fileName when added and by
     * serviceId when results arrive, and the polling loop reads this list on every tick.
     */
    private val aiEcgList = mutableListOf<EcgData>()
    /**
     * Latest value from appShareVM.curDevice. It stays null until that observer fires, and while
     * it is null the refresh listener and the refresh-guide branch do nothing.
     */
    private var deviceInfo: DeviceInfo? = null
    private val adapter by lazy { EcgAdapter() }
    /**
     * Built in initialize and removed in onDestroyView. The same instance must be kept, because
     * removeObserver only detaches the exact object given to observeStickyForever.
     */
    private lateinit var ecgUploadingObserver: Observer<EcgDataUploading>

    override fun createViewModel(): EcgHistoryViewModel {
        return EcgHistoryViewModel()
    }

    /**
     * True while a user-started sync is running. It gates the "on_history_refreshed" hint and the
     * BLE-disconnect hint, and refreshHint sets it back to false.
     */
    var isRefresh = false
    var aiPopup: AiPopup? = null
    private var userData :UserData? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_ecg_history
    }

    override fun onTimeChange() {
        super.onTimeChange()
        // Rebinds every row so that time-dependent text in the adapter is rebuilt.
        adapter.notifyDataSetChanged()
    }

    /**
     * Stops the spinner after delay ms (2000 by default) and clears isRefresh. If text is
     * non-empty it is then shown in tvRefresh for 3 s, so a call with a hint lasts about 5 s and a
     * call without one lasts 2 s.
     */
    private fun refreshHint(text: String = "", delay: Long = 2000) {
        lifecycleScope.launch(Dispatchers.Main) {
            kotlinx.coroutines.delay(delay)
            binding.refresh.finishRefreshing()
            isRefresh = false
            if (text.isNotEmpty()){
                binding.tvRefresh.text = text
                binding.tvRefresh.isVisible = true
                kotlinx.coroutines.delay(3000)
                binding.tvRefresh.isVisible = false
            }
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {

        binding.tvMore.singleClick {
            activity?.let {
                // Passes the measureTime of each record currently flagged isUploading to the list
                // screen.
                AppNavigateUtil.navigateEcgListActivity(it ,adapter.data.filter { it.isUploading }.map { it.measureTime }.toLongArray())
            }
        }

        binding.tvSyncData.singleClick {
            LiveEventBus.get<Boolean>("on_history_sync").post(true)
        }

        // Position captured by the delete dialog and read later by the mEcgDelete observer,
        // because the delete result comes back asynchronously.
        var pos = 0
        binding.rv.apply {
            adapter = this@EcgHistoryFragment.adapter.apply {
                addChildClickViewIds(R.id.btn_analysis, R.id.star)
                setOnItemClickListener { _, _, position ->
                    activity?.let { AppNavigateUtil.navigateEcgDetailActivity(it, data[position].fileName) }
                }
                setOnItemLongClickListener { _, _, position ->
                    DialogUtils.showCustomizeConfirmHoriDialog(requireContext(), 0, com.evvelor.common.R.string.delete_this_record, com.evvelor.common.R.string.cancel, com.evvelor.common.R.string.delete, {
                        // Checks that the position is still inside the list at confirm time, since
                        // the list can change between the long press and the tap.
                        if (position < data.size) {
                            showLoadingView(true)
                            pos = position
                            viewModel.deleteEcgData(data[position])
                        }
                    })
                    true
                }
                setOnItemChildClickListener { adapter, view, position ->
                    val item = adapter.data[position] as EcgData
                    when (view.id) {
                        R.id.btn_analysis -> {
                            // 特定设备测量模式或分支编码的数据，直接查看报告
                            if (item.deviceType == 68 && item.measureMode > 0 || item.branchCode.codeIsSanR()) {
                                activity?.let { AppNavigateUtil.navigateEcgNewReportActivity(it, item.fileName) }
                                return@setOnItemChildClickListener
                            }
                            // 判断登录
                            if (!LoginHelper.hasLoginAndJump(
                                    requireActivity(),
                                    true,
                                    getString(com.evvelor.common.R.string.need_login_to_ai)
                                )
                            ) {
                                return@setOnItemChildClickListener
                            }
                            // 判断用户信息完整
                            if (userData != null) {
                                if (!userData!!.checkUserInfoComplete(false)) {
                                    showToast(com.evvelor.common.R.string.user_complete_information, true)
                                    return@setOnItemChildClickListener
                                }
                            }
                            // Only states 2 and 0 do anything. Tapping a record in any other
                            // state, such as 1 or 4 while it is being polled, has no effect.
                            when (item.analysisState) {
                                2 -> { // 2 已经分析完成 显示分析结果
                                    activity?.let {
                                        if (item.isPremiumReport != 0) {
                                            AppNavigateUtil.navigateEcgPdfActivity(it, item.fileName)
                                        } else {
                                            AppNavigateUtil.navigateEcgNewReportActivity(it, item.fileName)
                                        }
                                    }
                                }
                                0 -> { // 0 还没有进行分析 发起分析
                                    ai(item)
                                }
                            }
                        }
                        R.id.star -> {
                            // Toggles starFlag in place between 0 and 1 before saving. The row is
                            // redrawn only in the updateStar callback.
                            if (item.starFlag == 0) {
                                item.starFlag = 1
                            } else {
                                item.starFlag = 0
                            }
                            viewModel.updateStar(item) {
                                adapter.notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }


        LiveEventBus.get<Boolean>("on_history_refreshed").observe(viewLifecycleOwner) {
            // The hint shows for a user-started refresh, or for device types 85 and 86 even
            // without one. A true payload adds the all-synchronized text, while false only stops
            // the spinner.
            if (isRefresh || deviceInfo?.deviceType == 85 || deviceInfo?.deviceType == 86) {
                refreshHint(if (it) getString(com.evvelor.common.R.string.all_data_has_been_synchronized) else "")
            }
            deviceInfo?.let { d ->
                if (viewModel.needShowRefreshGuide(d.deviceType)) {
                    // The guide pops up once: the flag defaults to true and is saved as false
                    // after the first showing. It only shows while this fragment and its parent
                    // are both visible.
                    if (sp().getBoolean("show_refresh_guide", true) && !isHidden && parentFragment?.isHidden == false) {
                        requireContext().showGuidePop()
                        sp().putBoolean("show_refresh_guide", false)
                    }
                    binding.refresh.setEnableRefresh(true)
                }
            }
        }

        // Last value posted on "DuoEk_Status". A BLE refresh posts "on_history_refresh" only when
        // this is 0; any other value produces the after-measurement hint instead.
        var curStatus = 0
        LiveEventBus.get<Int>("DuoEk_Status").observe(this) {
            curStatus = it
        }

        binding.refresh.apply {
            setEnableLoadmore(false)
            setHeaderView(ProgressLayout(requireContext()))

            // Reset at the start of each pull. A non-empty value left at the end of the pull makes
            // refreshHint show it as text.
            var hint = ""

            setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    // The hint is cleared on every pull so an earlier message is not shown again.
                    // The spinner always stops after the delay, even when nothing was started.
                    hint = ""
                    deviceInfo?.let { deviceInfo ->
                        if (viewModel.supportRefreshNetData(deviceInfo.deviceType) && !appShareVM.isBleConnected()) {
                            isRefresh = true
                            LiveEventBus.get<Boolean>("on_history_refresh").post(true)
                            WorkManager.getInstance(requireContext())
                                .beginWith(DownloadECGWorker.getDownloadECGWorker(LoginHelper.userId))
                                .then(UploadECGWorker.getUploadECGWorker(LoginHelper.userId))
                                .then(DownloadBpWorker.getDownloadBpWorker(LoginHelper.userId))
                                .enqueue()
                        }

                        if (viewModel.supportRefreshBleData(deviceInfo.deviceType)) {
                            if (appShareVM.isBleConnected()) {
                                // deviceInfo here is the non-null lambda parameter, so the safe
                                // calls always read its type.
                                if (deviceInfo?.deviceType == 77 || deviceInfo?.deviceType == 78) {
                                    // Casts the host activity to HomeActivity. When curBleMode is
                                    // 1, the MiniMonitorPopup is shown instead of a sync, and
                                    // isRefresh is left as it was.
                                    if ((activity as HomeActivity).curBleMode == 1) {
                                        (XPopup.Builder(requireContext()).asCustom(MiniMonitorPopup(requireContext())) as MiniMonitorPopup).show()
                                    } else {
                                        isRefresh = true
                                        LiveEventBus.get<Boolean>("on_history_refresh").post(true)
                                    }
                                } else {
                                    isRefresh = true
                                    if (curStatus == 0){
                                        LiveEventBus.get<Boolean>("on_history_refresh").post(true)
                                    }else{
                                        hint = getString(com.evvelor.common.R.string.after_the_measurement)
                                    }
                                }
                            } else {
                                hint = getString(com.evvelor.common.R.string.device_not_connected_cannot_sync)
                            }
                        }
                    }

                    // A sync started over BLE keeps isRefresh set, so its later
                    // "on_history_refreshed" event still shows the result.
                    if (isRefresh && hint.isEmpty() && appShareVM.isBleConnected()) lifecycleScope.launch(Dispatchers.Main) {
                        kotlinx.coroutines.delay(2000)
                        binding.refresh.finishRefreshing()
                    } else refreshHint(hint)

                }
            })
        }

        appShareVM.bleConnected.observe(viewLifecycleOwner) {
            // 如果收到蓝牙连接断开，进行数据同步时给出提示
            if (it[appShareVM.curModel] == false && isRefresh) {
                refreshHint(getString(com.evvelor.common.R.string.device_not_connected_cannot_sync))
            }
        }

        appShareVM.curDevice.observe(viewLifecycleOwner) {
            deviceInfo = it
            // The manual sync button is shown only for device types 85, 86 and 88.
            binding.tvSyncData.isVisible =
                (it?.deviceType == 86 || it?.deviceType == 85 || it?.deviceType == 88)
            // A null device leaves the refresh settings unchanged.
            if (it != null) {
                if (!viewModel.supportRefreshBleData(it.deviceType) && !viewModel.supportRefreshNetData(it.deviceType)) {
                    isRefresh = false
                    binding.refresh.setEnableRefresh(false)
                    // Over-scroll is turned off here, but the else branch does not turn it back
                    // on.
                    binding.refresh.setEnableOverScroll(false)
                } else {
                    binding.refresh.setEnableRefresh(true)
                }
            }
        }


        appShareVM.curMember.observe(viewLifecycleOwner) {
            userData = it
            // A missing userId or memberId is passed as an empty string, so the query still runs.
            viewModel.getLastEcgData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }

        viewModel.mLastEcgData.observe(viewLifecycleOwner) {
            binding.tvMore.isVisible = it.isNotEmpty()
            adapter.setList(it)

            // 每次 lastEcgData 更新后，处于生成AI报告状态且没有加入到监听队列中的数据，加入队列
            it.filter { ecg ->
                ecg.analysisState == 1 || ecg.analysisState == 4
            }.forEach { ecg ->
                if (aiEcgList.firstOrNull { it.fileName == ecg.fileName } == null) {
                    aiEcgList.add(ecg)
                }
            }

            // 如果有达到条件的数据 且当前没有查询回调，发起查询
            if (ticker == null && aiEcgList.isNotEmpty()) {
                getAIReport()
            }

        }

        viewModel.mEcgDelete.observe(viewLifecycleOwner) {
            showLoadingView(false)
            // A row is removed only on success and only if pos still indexes the list. The range
            // notify then rebinds the rows that follow so their positions are updated.
            if (it && adapter.data.size > pos) {
                adapter.data.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos, adapter.data.size - pos)
            }
        }

        viewModel.mAiHint.observe(viewLifecycleOwner) { msg ->
            aiPopup?.dismiss()
            // The hint popup appears only when url is empty. For any other message the progress
            // popup is just dismissed.
            if (msg.url.isEmpty()) {
                XPopup.Builder(requireContext())
                    .asCustom(AiHintPopup(requireContext()))
                    .let {
                        (it as AiHintPopup).setTitle(msg.title).setMsg(msg.message).show()
                    }
            }
        }

        viewModel.mAiId.observe(this) {
            // 成功提交AI后，本地数据写入ServiceId
            if (it > 0 && aiEcgList.isNotEmpty()) {
                // The id goes to the entry that ai() recorded before calling onClickAiWithFix.
                aiSubmittingEcg?.serviceId = it.toLong()
            }

            // Starts polling if it is not already running, so a new submission is queried on the
            // next tick.
            if (ticker == null) {
                getAIReport()
            }

            // The progress popup closes 3 s after the id arrives, even if no report has come back
            // yet.
            lifecycleScope.launch {
                kotlinx.coroutines.delay(3000)
                aiPopup?.dismiss()
            }
        }

        // 云服务返回的分析报告，更新到本地数据
        viewModel.mAiEcg.observe(this) { list ->
            aiPopup?.dismiss()
            // Each returned item is matched by comparing its id string with serviceId.toString().
            // Items with no match are ignored.
            list?.let { aiList ->
                aiList.forEach { ante ->
                    aiEcgList.firstOrNull { ecg -> ante.id == ecg.serviceId.toString() }?.let {
                        // Records whose state already equals isAnalysis are skipped, so repeated
                        // polls with no change write nothing.
                        if (it.analysisState != ante.isAnalysis) {
                            it.apply {
                                member = ante.member ?: ""
                                avatar = ante.avatar ?: ""
                                hr = ante.heartRate
                                aiEvent = ante.aiEvent?.toJson() ?: ""
                                ante.aiHeartRate?.let { heartRate ->
                                    minHr = heartRate.minHeartRate
                                }
                                ante.aiHeartRate?.let { heartRate ->
                                    avgHr = heartRate.averageHeartRate
                                }
                                ante.aiHeartRate?.let { heartRate ->
                                    maxHr = heartRate.maxHeartRate
                                }
                                fileUrl = ante.fileUrl ?: ""
                                analysisReport = ante.analysisReport ?: ""
                                analysisUrl = ante.analysisUrl ?: ""
                                // A non-positive isAnalysis leaves the local state as it is, so
                                // the response never sets a record back to 0.
                                if (ante.isAnalysis > 0) {
                                    analysisState = ante.isAnalysis
                                }
                                aiDiagnosisCode = ante.aiDiagnosisCode ?: ""
                                aiDiagnosis = ante.aiDiagnosis ?: ""
                                aiSuggestion = ante.aiSuggestion ?: ""
                                age = ante.age
                                gender = ante.gender
                                analysisTime = ante.analysisTime ?: ""
                                isUploaded = true
                            }
                            // Each changed record is saved on its own, as a one-element list.
                            viewModel.updateEcgData(listOf(it))
                        }
                    }
                }

            }
        }

        appShareVM.initMemberInvitationEntrance(requireContext())

        ecgUploadingObserver = Observer<EcgDataUploading> {
            LogUtils.d("ON_HISTORY_ECG_UPLOADING", it.toString())
            // Reloads the last loaded list before applying the upload progress, so
            // refreshUploading works on the current data.
            adapter.setList(viewModel.mLastEcgData.value)
            adapter.refreshUploading(it)
        }

        // observeStickyForever is not tied to a lifecycle and delivers the last posted value
        // straight away. That is why onDestroyView removes the observer by hand.
        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading")
            .observeStickyForever(ecgUploadingObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading")
            .removeObserver(ecgUploadingObserver)
    }

    /**
     * Shows a progress popup that cannot be dismissed by touching outside it and makes sure the
     * record is tracked in aiEcgList. The tracked instance becomes aiSubmittingEcg, so the mAiId
     * observer writes serviceId onto the object that polling reads, even if an earlier entry with
     * the same fileName is not item itself.
     */
    private fun ai(item: EcgData) {
        aiPopup?.dismiss()
        aiPopup = XPopup.Builder(requireContext()).dismissOnTouchOutside(false).asCustom(AiPopup(requireContext(), item.dataCanPremiumAi)) as AiPopup
        aiPopup?.show()

        if (aiEcgList.firstOrNull{ it.fileName == item.fileName } == null){
            aiEcgList.add(item)
        }
        aiSubmittingEcg = aiEcgList.firstOrNull { it.fileName == item.fileName }

        viewModel.onClickAiWithFix(item)
    }

    private var ticker: ReceiveChannel<Unit>? = null

    private var aiSubmittingEcg: EcgData? = null

    // 每 5 秒轮询一次未完成分析的AI报告
    private fun getAIReport() {

        // ticker(5000, 0) emits at once and then every 5 s. launchWhenResumed suspends the loop
        // whenever the fragment is not resumed.
        ticker = ticker(5000, 0)
        lifecycleScope.launchWhenResumed {
            for (tick in ticker!!) {
                // Only records that are not yet in state 2 and already have a serviceId are
                // polled. If none qualify, the request is skipped for that tick.
                val list = aiEcgList.filter {
                    it.analysisState != 2 && it.serviceId > 0
                }
                if (list.isNotEmpty()) {
                    viewModel.getAIReport(list)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the channel ends the for loop in getAIReport.
        ticker?.cancel()
    }
}
