/*
 * Shows the current member's ECG records as a grouped tree and lets the user filter them by date
 * and star tab, open reports, star, delete or reassign records, and request AI analysis. A change
 * of member reloads the records through the view model. The record observer keeps the full list in
 * `data`, marks records that are still uploading, re-applies the filter, and queues records with a
 * pending AI state into `aiEcgList`. That queue is polled every 5 seconds, and each AI result is
 * merged into its record and saved. Selection mode is switched by `updateListState`, and
 * `totalSelected` sets the colours of the assign and delete buttons.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.data.ecgai.AnalysisStatusCode
import com.evvelor.baselib.data.ecgai.EcgDataUploading
import com.evvelor.baselib.net.remote.toJson
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.utils.codeIsSanR
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.R
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.kt.toDateLong
import com.evvelor.jalrelia.databinding.ActivityHistoryTempListBinding
import com.evvelor.jalrelia.history.BaseHistoryListActivity
import com.evvelor.jalrelia.history.FirstNode
import com.evvelor.jalrelia.history.NodeTreeAdapter
import com.evvelor.jalrelia.history.UserPopup
import com.evvelor.jalrelia.history.setData
import com.evvelor.jalrelia.utils.AppNavigateUtil
import com.jalrelia.db.room.EcgData
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.properties.Delegates
import org.joda.time.DateTime

/**
 * Combines view-model results, intent extras and event-bus updates into one adapter that all click
 * handlers read their positions from.
 */
class EcgListActivity : BaseHistoryListActivity<ActivityHistoryTempListBinding, EcgHistoryViewModel>() {
    /**
     * Stays null until `getAIReport` first runs, and a non-null value means polling has already
     * started. Within this class it is never set back to null, so `getAIReport` is called at most
     * once per activity; `onDestroy` only cancels it.
     */
    var ticker: ReceiveChannel<Unit>? = null
    /**
     * Holds the latest value of `appShareVM.curMember`. When it is null, the profile-completeness
     * check before AI analysis is skipped and batch delete sends an empty user id.
     */
    var userData: UserData? = null

    /**
     * Rows are either group nodes (`FirstNode`) or record rows, and the handlers below cast every
     * non-group row to `EcgData`.
     */
    val adapter by lazy { NodeTreeAdapter(9) }

    /**
     * Replaced completely by each `userList` emission and read only when the assign popup is
     * built.
     */
    private val memberList = mutableListOf<UserData>()
    /**
     * Records waiting for an AI result, deduplicated by `fileName`. The shown code never removes
     * entries; polling skips records that are DONE or ERROR or that have no service id yet.
     */
    val aiEcgList = mutableListOf<EcgData>() // AI报告处理中的心电数据

    /**
     * Unfiltered records from the last load. `updateFilter` takes the first element as the newest,
     * so it relies on the list arriving newest first.
     */
    val data = mutableListOf<EcgData>()

    /**
     * Each assignment recolours both action buttons: grey at 0, and blue for assign and red for
     * delete when anything is selected. Item clicks change it by ±1, select-all sets it to the
     * child count, and `updateListState` resets it to 0.
     */
    private var totalSelected by Delegates.observable(0) { _, _, new ->
        binding.ivBelong.backgroundTintList = ColorStateList.valueOf(
            colorCompat(this,
                if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_3784fb
            )
        )
        binding.tvBelong.setTextColor(
            (colorCompat(this,
                if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_3784fb
            ))
        )

        // Uses the same zero test as the assign button, so both buttons always switch together.
        binding.ivDelete.backgroundTintList = ColorStateList.valueOf(
            colorCompat(this,
                if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_ff2727
            )
        )
        binding.tvDelete.setTextColor(
            (colorCompat(this,
                if (new == 0) com.evvelor.baselib.R.color.color_9ca3af else com.evvelor.baselib.R.color.color_ff2727
            ))
        )
    }
    /**
     * Also applied to every record when the list reloads. It is cleared by cancel and by
     * `updateListState`.
     */
    var isSelectAll = false

    override fun getLayoutId() = com.evvelor.jalrelia.R.layout.activity_history_temp_list

    override fun createViewModel() = EcgHistoryViewModel()

    override fun onDateSelected(days: Int, start: String, end: String) {
        updateFilter(days, start, end)
    }

    /**
     * Picks one of three modes. If `start` is set, it uses that explicit date range; otherwise it
     * uses a window of `days` counted back from the newest record, where `days == -1` means every
     * record. Tab 0 shows every record and tab 1 shows only starred ones. The result replaces the
     * adapter's data.
     */
    fun updateFilter(days: Int, start: String, end: String) {
        val finallyData =
            if (!start.isNullOrEmpty()) {
                // Turns the dashes in the dates into slashes for the header, e.g. "2020-01-01"
                // becomes "2020/01/01".
                binding.tvTime.text = "${start.replace("-","/")}-${end.replace("-","/")}"
                val startTime =
                    start.toDateLong(pattern = "yyyy-MM-dd")
                // Adding 86,400,000 ms (one day) makes the end date inclusive, so a record taken
                // late on the end day still matches. Because the range excludes its end, one taken
                // exactly at the next midnight does not.
                val endTime = end.toDateLong(pattern = "yyyy-MM-dd") + 24 * 3600 * 1000
                // On tab 1 a record must also have `starFlag == 1` to stay inside the range.
                data.filter {
                    if (binding.tabLayout.currentItemIndex == 0) {
                        it.measureTime in startTime until endTime
                    } else {
                        it.measureTime in startTime until endTime && it.starFlag == 1
                    }
                }
            } else {
                // With nothing loaded, the header text stays as it was and the adapter is cleared.
                if (data.isEmpty()) {
                    emptyList()
                } else {
                    val newest = data.first().measureTime
                    // Counts back in calendar days in the default time zone. With `days = 7`, the
                    // window starts 7 days before the newest record's time, not 7 days before now.
                    val time =
                        DateTime(newest).minusDays(days).millis
                    binding.tvTime.text =
                        when (days) {
                            7 -> getString(R.string.Latest_7_Days)
                            30 -> getString(R.string.Latest_1_Month)
                            90 -> getString(R.string.Latest_3_Months)
                            180 -> getString(R.string.Latest_6_Months)
                            365 -> getString(R.string.Latest_1_Year)
                            else -> getString(R.string.wl_all)
                        }
                    // Here tab 1 keeps records whose `starFlag` equals the tab index, which is 1,
                    // so it matches the starred check used in the explicit range.
                    if (days == -1) {
                        data.filter {
                            if (binding.tabLayout.currentItemIndex == 0) {
                                true
                            } else {
                                binding.tabLayout.currentItemIndex == it.starFlag
                            }
                        }
                    } else {
                        data.filter {
                            if (binding.tabLayout.currentItemIndex == 0) {
                                // The comparison is strict, so a record measured exactly at the
                                // cutoff is left out.
                                it.measureTime > time
                            } else {
                                it.measureTime > time && binding.tabLayout.currentItemIndex == it.starFlag
                            }
                        }
                    }
                }
            }
        // Only the first filtered record's branch code decides the tag for the whole list. An
        // empty result gives false.
        val showTag = finallyData.let {
            if (it.isNotEmpty()) it.first().branchCode.codeIsSanR() else false
        }
        adapter.setData(finallyData, 9, showTag)

        //防止意外
        if (binding.ivRight.visibility != View.VISIBLE)
            updateListState(1)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // The measure times of records that have just been uploaded. They are matched against
        // `measureTime` in `setDataWithUploading`.
        val uploadingList = intent?.getLongArrayExtra("data")

        binding.ivBack.singleClick { finish() }
        binding.top.isVisible = true
        // The date dialog is offered only once records are loaded.
        binding.top.singleClick {
            if (data.isEmpty()) return@singleClick
            openDateDialog()
        }

        adapter.addChildClickViewIds(com.evvelor.jalrelia.R.id.btn_analysis, com.evvelor.jalrelia.R.id.star)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position] as EcgData
            when (view.id) {
                com.evvelor.jalrelia.R.id.btn_analysis -> {
                    // These records open the new report directly and skip the login, profile and
                    // AI-state checks below.
                    if ((item.deviceType == 68 && item.measureMode > 0)
                        || item.branchCode.codeIsSanR()
                    ) {
                        AppNavigateUtil.navigateEcgNewReportActivity(this@EcgListActivity, item.fileName)
                        return@setOnItemChildClickListener
                    }

                    // 判断Ai Ecg相关
                    val notice = LoginHelper.hasLoginAndJump(
                        this@EcgListActivity,
                        true,
                        getString(R.string.need_login_to_ai)
                    )
                    // When the login check returns false, no AI action is taken.
                    if (!notice) return@setOnItemChildClickListener
                    userData?.let {
                        if (!it.checkUserInfoComplete(false)) {
                            showToast(R.string.user_complete_information, true)

                            return@setOnItemChildClickListener
                        }
                    }

                    // State 2 opens a finished report, as a PDF when the premium flag is non-zero
                    // and as the new report otherwise. State 0 starts an AI request. Any other
                    // state does nothing on click.
                    if (item.analysisState == 2) {
                        if (item.isPremiumReport != 0) {
                            AppNavigateUtil.navigateEcgPdfActivity(
                                this@EcgListActivity,
                                item.fileName
                            )
                        } else {
                            AppNavigateUtil.navigateEcgNewReportActivity(
                                this@EcgListActivity,
                                item.fileName
                            )
                        }
                        return@setOnItemChildClickListener
                    }

                    if (item.analysisState == 0) {
                        showAiPopup(item)
                    }
                }

                com.evvelor.jalrelia.R.id.star -> {
                    // The flag is flipped on the shared object before it is saved, so the row
                    // shows the new value as soon as the callback redraws it.
                    if (item.starFlag == 0) {
                        item.starFlag = 1
                    } else {
                        item.starFlag = 0
                    }

                    viewModel.updateStar(item) {
                        // On the starred tab an unstarred record no longer fits the filter, so its
                        // row is taken out of its group. Any other case just redraws the row.
                        // `position` is the one captured at click time.
                        if (binding.tabLayout.currentItemIndex == 1 && item.starFlag == 0) {
                            val parent = adapter.data[adapter.findParentNode(position)]
                            val child = adapter.data[position]
                            adapter.nodeRemoveData(parent, child)
                        } else {
                            adapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        // Long-pressing a record row asks before deleting just that record. The loading view shown
        // on confirm is hidden by the `mEcgDelete` observer. The handler returns true even for
        // group rows, so the long press is always consumed.
        adapter.setOnItemLongClickListener { _, _, position ->
            if (adapter.data[position] !is FirstNode) {
                DialogUtils.showCustomizeConfirmHoriDialog(
                    this@EcgListActivity,
                    text = R.string.delete_this_record,
                    cancelStr = R.string.cancel,
                    commitStr = R.string.delete,
                    commitClick = {
                        showLoadingView(true)
                        viewModel.deleteEcgData(adapter.data[position] as EcgData)
                    }
                )
            }

            true
        }

        // Tapping a group row expands or collapses it. On a record row, `listShowingState` 0 opens
        // its detail and 1 toggles its selection.
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.data[position] is FirstNode) {
                adapter.expandOrCollapse(position, true, true, 110)
            } else {
                val item = adapter.data[position] as EcgData
                when (item.listShowingState) {
                    0 -> {
                        AppNavigateUtil.navigateEcgDetailActivity(this@EcgListActivity, item.fileName)
                    }
                    1 -> {
                        item.isSelect = !item.isSelect
                        // Keeps the counter in step with each toggle. For example, selecting two
                        // records and then clearing one leaves it at 1.
                        if (item.isSelect) totalSelected++ else totalSelected--
                        adapter.notifyItemChanged(position)
                    }
                }
            }
        }

        binding.rv.adapter = adapter

        // Every change of member reloads the records. A null member sends empty user and member
        // ids.
        appShareVM.curMember.observe(this@EcgListActivity) {
            userData = it

            viewModel.getAllEcgData(it?.userId ?: "", it?.memberId?.toString() ?: "")
        }

        // The order here matters. `data` is replaced first, then the uploading flags are set, then
        // the filter rebuilds the adapter, and then the loop below sets selection flags on the
        // same record objects, overriding any that `updateListState` set during the filter.
        viewModel.mEcgAllData.observe(this@EcgListActivity) { list ->
            viewModel.showLoadingView(false)
            data.clear()
            data.addAll(list)

            // 处理刚上传了
            if (checkNotNull(uploadingList).isNotEmpty()) {
                setDataWithUploading(uploadingList)
            }

            // 走通用，设置tab改变一样的UI
            updateFilter(days, start, end)

            list.forEach { ecg ->
                ecg.isSelect = isSelectAll
                // A visible cancel button means selection mode is on, so reloaded records come
                // back in selection mode.
                ecg.listShowingState = if (binding.tvCancel.isVisible) {
                    1
                } else {
                    0
                }
            }

            // AI检测报告相关
            list.filter { ecg ->
                ecg.analysisState == 1 || ecg.analysisState == 4
            }.forEach {
                if (aiEcgList.none { ecg ->
                        it.fileName == ecg.fileName
                    })
                    aiEcgList.add(it)
            }

            // Starts the 5-second poll only once, and only if there is something to poll.
            if (ticker == null && aiEcgList.isNotEmpty()) {
                getAIReport()
            }
        }
        // Only the loading view is cleared here.
        viewModel.mEcgDelete.observe(this@EcgListActivity) {
            viewModel.showLoadingView(false)
        }
        viewModel.distribution.observe(this@EcgListActivity) {
            viewModel.showLoadingView(false)
        }
        viewModel.userList.observe(this@EcgListActivity) { list ->
            memberList.clear()
            // The current member is excluded when the popup opens, so records cannot be assigned
            // to the member already showing them.
            memberList.addAll(list)
        }
        // Loads the member list up front so the assign popup has members to offer.
        viewModel.getUserMembers()

        binding.ivRight.singleClick {
            updateListState(1)
        }
        // Leaves selection mode and resets the select-all label. `updateListState(0)` also clears
        // every record's selection.
        binding.tvCancel.singleClick {
            isSelectAll = false
            binding.tvAll.text = getString(R.string.wl_all)
            updateListState(0)
        }
        binding.tvAll.singleClick {
            isSelectAll = !isSelectAll
            binding.tvAll.text =
                getString(if (isSelectAll) R.string.deselect_all else R.string.wl_all)
            // Marks every child of every row in `adapter.data`, including children of collapsed
            // groups. The counter becomes their total, e.g. groups of 3 and 4 records give 7.
            adapter.data.flatMap { it.childNode.orEmpty() }.map { it as EcgData }.forEach {
                it.isSelect = isSelectAll
            }
            totalSelected =
                if (isSelectAll) adapter.data.flatMap { it.childNode.orEmpty() }
                    .map { it as EcgData }
                    .size else 0

            adapter.notifyDataSetChanged()
        }
        // Only selected records with `analysisState == 0` can be assigned. If none qualify, a hint
        // toast is shown instead of the popup.
        binding.ctlBelong.singleClick {
            if (totalSelected == 0) return@singleClick

            val list = adapter.data.flatMap { it.childNode.orEmpty() }.map { it as EcgData }
                .filter { ecg ->
                    ecg.isSelect && ecg.analysisState == 0
                }

            // 有符合项
            if (list.isNotEmpty()) {
                val userPop = XPopup.Builder(this@EcgListActivity).asCustom(UserPopup(this)) as UserPopup
                userPop.addMember(memberList.filter { it.memberId != userData?.memberId }, totalSelected,false, getString(R.string.ecg_assignment_hint))
                    .setOnAdoptListener {
                        showLoadingView(true)
                        // Leaves selection mode at once instead of waiting for the result. The
                        // loading view is cleared by the `distribution` observer.
                        viewModel.distributionEcgData(it.userId, it.memberId.toString(), list)
                        updateListState(0)
                    }
                    .setOnAddMemberListener {
                        // 去添加成员
                        val intent = Intent(this@EcgListActivity, UserInformationActivity::class.java)
                        intent.putExtra("user_type", 1)
                        startActivity(intent)
                    }.show()
            } else {
                // 没有能分配的
                showToast(R.string.ecg_assignment_hint)
            }
        }
        // Deletes every selected record whatever its AI state, using an empty user id when no
        // member is set.
        binding.ctlDelete.singleClick {
            if (totalSelected == 0) return@singleClick
            DialogUtils.showCustomizeConfirmHoriDialog(
                this@EcgListActivity,
                text = R.string.delete_these_record,
                cancelStr = R.string.cancel,
                commitStr = R.string.delete,
                commitClick = {
                    showLoadingView(true)
                    val list =
                        adapter.data.flatMap { it.childNode.orEmpty() }
                            .map { it as EcgData }
                            .filter { it.isSelect }
                    viewModel.deleteEcgDatas(userData?.userId ?: "", list)
                    updateListState(0)
                }
            )
        }

        // Each hint closes the AI popup, but the hint popup is shown only when the hint's `url` is
        // empty.
        viewModel.mAiHint.observe(this@EcgListActivity) {
            aiPopup?.dismiss()
            if (it.url.isEmpty()) {
                (XPopup.Builder(this@EcgListActivity).asCustom(
                    AiHintPopup(
                        this@EcgListActivity
                    )
                ) as AiHintPopup)
                    .setTitle(it.title)
                    .setMsg(it.message)
                    .show()
            }
        }

        // A positive id is stored on the requested record so the poll can find its result. The AI
        // popup closes 3000 ms later, inside `lifecycleScope`, so the delay is cancelled if the
        // activity is destroyed.
        viewModel.mAiId.observe(this@EcgListActivity) {
            if (it > 0L) {
                // serviceId
                // The service id goes to the queued entry of the record most recently requested
                // in showAiPopup.
                aiEcgList.find { ecg -> ecg.fileName == aiRequestedFileName }?.serviceId = it
            }

            if (ticker == null) {
                getAIReport()
            }

            lifecycleScope.launch {
                delay(3000L)
                aiPopup?.dismiss()
            }
        }

        // Each returned item is matched to a queued record by comparing its `id` with the record's
        // `serviceId` as text. Items with no match are skipped, and a null list does nothing.
        viewModel.mAiEcg.observe(this@EcgListActivity) { list ->
            aiPopup?.dismiss()

            list?.forEach { bean ->
                val ecgDetail = aiEcgList.find { ecg ->
                    bean.id == ecg.serviceId.toString()
                } ?: return@forEach

                // 成员名称
                ecgDetail.member = bean.member.orEmpty()
                ecgDetail.avatar = bean.avatar.orEmpty()
                ecgDetail.hr = bean.heartRate

                // Stores the event as JSON text, or an empty string when there is none.
                ecgDetail.aiEvent = bean.aiEvent?.toJson().orEmpty()

                // The heart-rate fields are overwritten only when the result has heart-rate data;
                // otherwise the old values stay.
                bean.aiHeartRate?.let {
                    ecgDetail.minHr = it.minHeartRate
                }
                bean.aiHeartRate?.let {
                    ecgDetail.avgHr = it.averageHeartRate
                }
                bean.aiHeartRate?.let {
                    ecgDetail.maxHr = it.maxHeartRate
                }

                ecgDetail.fileUrl = bean.fileUrl.orEmpty()
                ecgDetail.analysisReport = bean.analysisReport.orEmpty()
                ecgDetail.analysisUrl = bean.analysisUrl.orEmpty()

                // A result whose `isAnalysis` is 0 or less keeps the local state, so the poll
                // keeps asking for that record.
                if (bean.isAnalysis > 0) {
                    ecgDetail.analysisState = bean.isAnalysis
                }
                // 诊断信息
                ecgDetail.aiDiagnosisCode = bean.aiDiagnosisCode.orEmpty()
                ecgDetail.aiDiagnosis = bean.aiDiagnosis.orEmpty()
                ecgDetail.aiSuggestion = bean.aiSuggestion.orEmpty()

                // 用户信息
                ecgDetail.age = bean.age
                ecgDetail.gender = bean.gender
                ecgDetail.analysisTime = bean.analysisTime.orEmpty()
                // Marks the record uploaded and saves each merged record on its own.
                ecgDetail.isUploaded = true

                viewModel.updateEcgData(listOf(ecgDetail))
            }
        }

        binding.tabLayout.configTabLayoutConfig {
            setOnSelectIndexChange { fromIndex, selectIndexList, fromUser, reselect ->
                if (data.isNotEmpty() && !fromUser) {
                    updateFilter(days,start,end)
                }
            }
        }
        ecgUploadingObserver = Observer {  ecgDataUploading->
            val indexOf = data.map { it.measureTime }.indexOf(ecgDataUploading.measureTime)
            if (indexOf != -1) {
                data[indexOf].isUploading = ecgDataUploading.isUploading
                data[indexOf].isUploaded = ecgDataUploading.isUploaded
                // The shown rows are these same records, so a redraw keeps grouping, filter and
                // selection.
                adapter.notifyDataSetChanged()
                LogUtils.d("刷新心电上传状态refreshUploading, ${indexOf}， $ecgDataUploading")
            }
        }
        // A sticky observer gets the last posted event as soon as it registers. A forever observer
        // is not tied to the lifecycle, which is why `onDestroy` removes it.
        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading")
            .observeStickyForever(ecgUploadingObserver)
    }
    /**
     * Assigned in `initialize`. `onDestroy` reads it, so `initialize` must have run before the
     * activity is destroyed.
     */
    private lateinit var ecgUploadingObserver:Observer<EcgDataUploading>
    /**
     * Flags every record whose measure time is in the array, e.g. [1000, 2000] marks the records
     * measured at those milliseconds.
     */
    private fun setDataWithUploading(list: LongArray){
        data.filter { it.measureTime in list }.forEach {
            it.isUploading = true
        }
    }

    /**
     * Only one AI popup is tracked at a time, and a new request dismisses the previous one. It is
     * also dismissed by hints, by results and 3 s after an id arrives.
     */
    var aiPopup: AiPopup? = null
    /**
     * Lets the `mAiId` observer find which queued record the returned service id belongs to.
     */
    private var aiRequestedFileName: String? = null
    /**
     * Shows the AI popup, which cannot be dismissed by tapping outside, then queues the record and
     * sends the AI request for it.
     */
    private fun showAiPopup(item: EcgData) {
        aiPopup?.dismiss()
        aiPopup = XPopup.Builder(this@EcgListActivity).dismissOnTouchOutside(false)
            .asCustom(
                AiPopup(
                    this@EcgListActivity,
                    item.dataCanPremiumAi
                )
            ) as AiPopup
        aiPopup!!.show()

        // 放入aiList中，进行定时报告获取
        if (aiEcgList.none { ecg ->
                item.fileName == ecg.fileName
            }) {
            // Queues the record for polling before the request is sent, so the id returned in
            // mAiId lands on this record's entry.
            aiEcgList.add(item)
        }

        aiRequestedFileName = item.fileName
        viewModel.onClickAiWithFix(item)
    }

    // 5s定时查询最新Ai报告
    fun getAIReport() {
        // The channel emits every 5000 ms, with the first tick right away because the initial
        // delay is 0.
        ticker = ticker(5000, 0)
        // The loop body runs only while the activity is resumed, so no reports are requested while
        // it is paused.
        lifecycleScope.launchWhenResumed {
            for (event in ticker!!) {
                // Polls only records that are neither DONE nor ERROR and already have a service
                // id, so records still waiting for `mAiId` are left out.
                val list = aiEcgList.filter { ecg ->
                    ecg.analysisState != AnalysisStatusCode.DONE.value && ecg.analysisState != AnalysisStatusCode.ERROR.value && ecg.serviceId > 0
                }

                if (list.isNotEmpty()) {
                    viewModel.getAIReport(list)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the channel ends the polling loop.
        ticker?.cancel()
        LiveEventBus.get<EcgDataUploading>("on_history_ecg_uploading")
            .removeObserver(ecgUploadingObserver)
    }

    /**
     * State 0 is the normal toolbar and state 1 is selection mode with cancel, all, assign and
     * delete. Either way every record's selection is cleared and the counter is reset.
     */
    override fun updateListState(state: Int) {
        when (state) {
            0 -> {
                binding.tvToolBarName.isVisible = true
                binding.ivBack.isVisible = true
                binding.ivRight.isVisible = true

                binding.tvCancel.isVisible = false
                binding.tvAll.isVisible = false
                binding.ctlBelong.isVisible = false
                binding.ctlDelete.isVisible = false
            }
            1 -> {
                binding.tvToolBarName.isVisible = false
                binding.ivBack.isVisible = false
                binding.ivRight.isVisible = false

                binding.tvCancel.isVisible = true
                binding.tvAll.isVisible = true
                binding.ctlBelong.isVisible = true
                binding.ctlDelete.isVisible = true
            }
        }
        // Applies the state to every child record so item clicks switch between opening a record
        // and selecting it.
        adapter.data.flatMap { it.childNode.orEmpty() }.map { it as EcgData }.forEach {
            it.listShowingState = state
            it.isSelect = false
        }

        adapter.notifyDataSetChanged()
        totalSelected = 0
        isSelectAll = false
        binding.tvAll.text = getString(R.string.wl_all)
    }

    /**
     * The guide points at the right icon, which opens selection mode.
     */
    override fun getGuideTargetView() = binding.ivRight

    override fun setStatusBarColor() = 0

    override fun setIsHomeActivity() = false
}
