/*
 * Shows the ECG record history for the current device and lets the user filter it by member,
 * assign records to members, start AI analysis, open details or reports and delete records.
 * `initialize` resolves the device first, then builds the list and member picker, subscribes to
 * the record list, registers event-bus listeners and loads data. Data is read from the local
 * database first; when logged in, members and history are also synced. `currentDevice`, the
 * `currentMember` filter and the `needFreshAiResult` flag are shared by the handlers. Subclasses
 * supply the view model, the detail and report navigation, and any extra event subscriptions.
 */
package com.jalrelia.ecgai.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.data.ecgai.EcgRecordItemUM
import com.evvelor.baselib.dialog.BottomDialogUtils
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.AnalysisStatusCode
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.ClickUtils
import com.evvelor.baselib.utils.LogUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.adapter.AiEcgRecordAdapter
import com.jalrelia.ecgai.databinding.EcgAiBaseHistoryLayoutBinding
import com.jalrelia.ecgai.mvvm.BaseBMVMFragment
import com.jalrelia.ecgai.ui.activity.UserInformationActivity
import com.jalrelia.ecgai.viewmodels.BaseAiActivityViewModel
import com.jalrelia.ecgai.viewmodels.BaseAiEcgFragmentViewModel

/**
 * The binding type is bound to `EcgAiBaseHistoryLayoutBinding` because `getLayoutId` always
 * inflates that layout and the code reads its views directly.
 */
abstract class BaseAiEcgFragment<B : EcgAiBaseHistoryLayoutBinding,
        VM : BaseAiEcgFragmentViewModel,
        MVM : BaseAiActivityViewModel>
    : BaseBMVMFragment<B, VM, MVM>() {

    val TAG = "BaseHistoryFragment"

    /**
     * 当前设备
     */
    lateinit var currentDevice: Device

    /**
     * 当前用户的member
     */
    var currentMember: RealmUserListDto? = null

    /**
     * 当前用户是否有同步的权限
     */
    var hasSyncRecordPermission = false

    /**
     * Assigned in `initRecyclerView`, so it must be set before `subscribeUi` receives its first
     * list.
     */
    lateinit var recordAdapterAi: AiEcgRecordAdapter

    /**
     * Gates a single sync of in-progress AI results per load. It starts true and is set true again
     * by `refreshFragment`. The first list emission after that syncs and clears it, so later
     * emissions, such as member filter changes, do not sync again.
     */
    var needFreshAiResult = true
    override fun getLayoutId(): Int = R.layout.ecg_ai_base_history_layout


    /**
     * `currentDevice` is lateinit and used by every later step, so it must resolve before anything
     * else runs.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        BaseUtils.getCurrentDevice()?.let {
            currentDevice = it
        } ?: run {
            LogUtils.e("BaseUtils.getCurrentDevice is null")
            activity?.finish()
            // without a device the rest of the setup cannot run
            return
        }
        // `initView` must run before `subscribeUi`, because the list observer writes into
        // `recordAdapterAi`.
        initView()
        subscribeUi()
        registerLiveEventBus()
        initData()

    }

    override fun createViewModel() = createHistoryViewModel()

    /**
     * 订阅事件
     */
    fun subscribeUi() {
        viewModel.ecgList.observe(viewLifecycleOwner) {
            LogUtils.d("viewModel.historyList needFreshAiResult = $needFreshAiResult")
            // The cast assumes the view model emits a mutable list.
            recordAdapterAi.setNewInstance(it as MutableList<EcgRecordItemUM>)
            // Example: after a swipe refresh the flag is true. The next emission collects the ids
            // of records whose analysis status counts as in progress and syncs their results. A
            // following emission caused by picking a member skips this block.
            if (needFreshAiResult) {
                needFreshAiResult = false
                val ids = viewModel.filterEcgIdsByAnalysisStatusIng(it)
                viewModel.syncAiResultForIng(BaseUtils.getUserId(), currentDevice, ids)
            }

        }

    }

    /**
     * Re-arms the AI result sync before reloading, so the reload's first list emission triggers
     * it.
     */
    private fun refreshFragment() {
        LogUtils.d("refreshFragment...")
        needFreshAiResult = true
        initData()
    }

    /**
     * 初始化页面
     */
    fun initView() {
        initRecyclerView()
        initMemberView()
    }

    /**
     * Every observer is bound to `viewLifecycleOwner`, so it stops with the view. The final call
     * lets a subclass add its own events.
     */
    open fun registerLiveEventBus() {
        LiveEventBus
            .get<Boolean>("ecg_ai_refresh_history_list")
            .observe(viewLifecycleOwner) {
                LogUtils.d("LiveEventBus.get<Boolean>(Event.AIEcgEvent.ECG_AI_REFRESH_HISTORY_LIST)")
                // An empty member name loads records for all members, the same value
                // `clickAllUser` passes.
                viewModel.dbEcgList(currentDevice, BaseUtils.getUserId(),currentMember?.name ?: "")

            }
        LiveEventBus
            .get<Boolean>("member_list_refresh")
            .observe(viewLifecycleOwner) {
                mainViewModel.dbMemberList(BaseUtils.getUserId())
            }
        LiveEventBus
            .get<Boolean>("ecg_ai_to_upload_history_list")
            .observe(
                viewLifecycleOwner
            ) {
                activity?.let {
                    viewModel.uploadEcgList(it, BaseUtils.getUserId(), currentMember, currentDevice)

                }
            }

        LiveEventBus
            .get<Boolean>("ecg_ai_to_sync_member_list")
            .observe(
                viewLifecycleOwner
            ) {
                mainViewModel.syncMemberList(BaseUtils.getUserId(), currentDevice)
            }
        LiveEventBus
            .get<MemberUserDto>("ai_assigning_users")
            .observe(viewLifecycleOwner) {
                // Only assignments with `enterType` 1 that concern an ECG record are handled here;
                // any other payload is ignored.
                if (it.enterType == 1) {
                    if (it.isEcg) {
                        LogUtils.d("需要去分配的数据 ${it.enterType}, ecgId = ${it.ecgId}， ecgDate = ${it.ecgDate}")
                        activity?.let { act ->
                            if (BaseUtils.hasLogin() && it.ecgId.isNotEmpty()) {
                                viewModel.syncAssignedMemberForData(
                                    act,
                                    BaseUtils.getUserId(),
                                    currentDevice,
                                    ecgId = it.ecgId,
                                    member = it.memberName,
                                    memberId = it.memberId,
                                    doAnalysisNow = it.immediatelyAnalyze
                                )
                            } else {
                                viewModel.updateDbEcgLocalAssignedMember(
                                    userId = BaseUtils.getUserId(),
                                    device = currentDevice,
                                    date = it.ecgDate.toLong(),
                                    memberName = it.memberName,
                                    memberId = it.memberId
                                )
                                viewModel.refreshDataListUI()
                            }
                        }
                    }
                }
            }
        LiveEventBus
            .get<Boolean>("activity_resume")
            .observe(viewLifecycleOwner) {
                refreshFragment()
            }
        registerChildLiveEventBus()
    }

    abstract fun registerChildLiveEventBus()


    /**
     * 初始化数据
     */
    fun initData() {
        // Local member and ECG/BP rows are moved to the logged-in user id before the lists are
        // read, so that records made earlier appear under that user.
        if (BaseUtils.hasLogin()) {
            LogUtils.d("处理本地的数据和用户")
            mainViewModel.dbUpdateMemberIdAfterLoginSuccess(BaseUtils.getUserId())
            mainViewModel.dbUpdateEcgAndBpUserIdAfterLoginSuccess(BaseUtils.getUserId(), currentDevice)
        }
        mainViewModel.dbMemberList(BaseUtils.getUserId())
        viewModel.dbEcgList(currentDevice, BaseUtils.getUserId(),currentMember?.name ?: "")
        if (BaseUtils.hasLogin()) {
            mainViewModel.syncMemberList(BaseUtils.getUserId(), currentDevice)
            // History sync runs only when the device grants sync permission. The result is kept in
            // `hasSyncRecordPermission`.
            hasSyncRecordPermission = BaseUtils.hasSyncPermission(currentDevice.id)
            if (hasSyncRecordPermission) {
                viewModel.syncHistoryList(BaseUtils.getUserId(), currentDevice)
            }
        }
    }

    private fun initMemberView() {
        binding.titleUserName.setOnClickListener {
            // If the member list has not loaded yet, the click does nothing.
            val new = mainViewModel.memberList.value
            if (new != null) {
                // Switches the title to the up-arrow icon while the dialog is open; `close`
                // switches it back.
                showUserImg(true)
                val currentUser = binding.titleUserName.text.toString()
                BottomDialogUtils.showBottomDialog(
                    requireActivity(), binding.titleUserName, new as MutableList<RealmUserListDto>, currentUser
                )
                BottomDialogUtils.setOnClickListener(object : BottomDialogUtils.OnClickListener {
                    override fun click(position: Int) {
                        // `position` indexes the same list that was passed to the dialog.
                        binding.titleUserName.text = new[position].name
                        currentMember = new[position]
                        viewModel.dbEcgList(currentDevice, BaseUtils.getUserId(),currentMember!!.name)
                    }

                    override fun close() {
                        showUserImg(false)
                    }

                    override fun clickAllUser() {
                        currentMember = null
                        binding.titleUserName.text = getString(R.string.ai_all)
                        viewModel.dbEcgList(currentDevice, BaseUtils.getUserId(),"")

                    }

                    override fun startUserList() {
                        val intent = Intent(activity, UserInformationActivity::class.java)
                        // The user list screen is opened with `user_type` 1.
                        intent.putExtra("user_type", 1)
                        startActivity(intent)
                    }

                })

            }
        }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.ecgList.layoutManager = layoutManager
        // This local value shadows the property; the property is assigned right after because
        // `initAdapterListener` reads it.
        val recordAdapterAi = AiEcgRecordAdapter(R.layout.item_ecg_history_data, null)
        binding.ecgList.adapter = recordAdapterAi
        this.recordAdapterAi = recordAdapterAi
        initAdapterListener()
        binding.swiperRefresh.setOnRefreshListener {
            refreshFragment()
            // The spinner is stopped at once rather than when the reload finishes.
            binding.swiperRefresh.isRefreshing = false
        }

    }

    /**
     * 初始化Adapter的监听
     */
    fun initAdapterListener() {
        // Only these child views deliver callbacks to the listener below.
        recordAdapterAi.addChildClickViewIds(
            R.id.item_history_delete,
            R.id.item_ecg_details,
            R.id.item_analysis,
            R.id.item_ecg_name, R.id.item_linear_start
        )
        recordAdapterAi.setOnItemChildClickListener { adapter, view, position ->
            if (ClickUtils.isDoubleClick()) {
                return@setOnItemChildClickListener
            }
            val item = adapter.data[position] as EcgRecordItemUM
            when (view.id) {
                R.id.item_ecg_name -> {
                    // The member of a record can be changed only while it has not been analyzed.
                    if (item.isAnalysis != AnalysisStatusCode.UN.value) {
                        ToastUtils.showShort(getString(R.string.ai_cannot_be_changed))
                        return@setOnItemChildClickListener
                    }
                    activity?.let {
                        viewModel.enterToUserListActivity(it, item.id, item.date.toString())
                    }
                    return@setOnItemChildClickListener

                }
                R.id.item_history_delete -> {
                    deleteRecord(item)
                }

                // The details view and the start area both open the detail screen.
                R.id.item_ecg_details, R.id.item_linear_start -> {
                    enterAiDetailActivity(adapter.data[position] as EcgRecordItemUM)
                }

                R.id.item_analysis -> {
                    onClickAi(item)
                }


            }
        }
    }

    /**
     * Only the not-analyzed and done statuses act. `when` has no else branch, so any other status,
     * such as in-progress, does nothing.
     */
    fun onClickAi(item: EcgRecordItemUM) {
        when(item.isAnalysis) {
            AnalysisStatusCode.UN.value -> {
                activity?.let {
                    viewModel.intoAiAnalysis(currentDevice,currentMember, it, item)
                }
            }
            AnalysisStatusCode.DONE.value -> {
                // The report opens only while the fragment is attached to an activity.
                activity?.let { activity ->
                    enterAiReportActivity(item)
                }
            }
        }
    }

    abstract fun enterAiDetailActivity(item: EcgRecordItemUM)

    abstract fun enterAiReportActivity(item: EcgRecordItemUM)


    abstract fun createHistoryViewModel(): VM

    /**
     * The empty and loading views are intentionally not shown by this screen.
     */
    override fun showEmptyView(isShow: Boolean) {
    }

    override fun showLoadingView(isShow: Boolean) {
    }

    /**
     * `true` puts the up-arrow drawable at the end of the title and `false` the down arrow; the
     * start drawable is always the user icon.
     */
    internal fun showUserImg(isType: Boolean) {
        activity?.let {
            val img = if (isType) R.drawable.home_top_img else R.drawable.home_down_img
            val drawableUp = ContextCompat.getDrawable(it, img)
            val drawableStart = ContextCompat.getDrawable(it, R.drawable.home_user_img)
            binding.titleUserName.setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, drawableUp, null)
        }
    }


    /**
     * Deletion asks for confirmation first. Uploaded records are deleted through the server by id
     * and date. Records that were never uploaded are removed from the local database by date, with
     * an empty id.
     */
    fun deleteRecord(item: EcgRecordItemUM) {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.setMessage(R.string.ai_delete_record).setPositiveButton(
                R.string.ai_action_delete
            ) { _, _ ->
                if (item.isUploaded) {
                    viewModel.syncDeleteRecord(
                        BaseUtils.getUserId(),
                        currentDevice, item.id, item.date, it
                    )
                } else  {
                    viewModel.dbDeleteRecord(BaseUtils.getUserId(), currentDevice,"", item.date)
                }
            }.setNegativeButton(R.string.ai_cancel) { dialog, _ ->
                dialog?.dismiss()
            }
            val dialog = builder.create()
            dialog.show()
        }

    }

}
