/*
 * Shows the account's member users in a list and lets the caller pick, add, edit or delete one.
 * initialize reads the launch extras, then builds the adapter, click handlers and observers in
 * that order. onResume asks the view model to reload members, and its userListState flow feeds the
 * adapter. A row click either closes the screen or posts a MemberUserDto on the LiveEventBus key
 * "ai_assigning_users" and closes. Deleting goes through a confirm dialog, then removes the member
 * locally when logged out, or on the server and then locally when logged in.
 */
package com.jalrelia.user.mine.ui.manager

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.user.MemberUserDto
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.mvvm.BaseViewModel
import com.evvelor.baselib.net.NetworkTool
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.Response
import com.evvelor.device.viewmodel.DeviceListViewModel
import com.jalrelia.db.room.UserData
import com.jalrelia.user.databinding.ActivityUserListBinding
import com.jalrelia.user.mine.adapter.UserListAdapter
import com.jalrelia.user.mine.ui.viewModel.UserInformationViewModel
import com.jalrelia.user.mine.ui.viewModel.UserListViewModel
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

class UserListActivity : BaseBVMActivity<ActivityUserListBinding, UserListViewModel>() {
    /**
     * Chooses the click behaviour: 0 ignores clicks, 5 closes the screen, and any other value
     * posts the picked user on the event bus.
     */
    private var enterType = 0
    var adapter: UserListAdapter? = null

    /**
     * These launch values are copied unchanged into the MemberUserDto posted when a user is
     * picked.
     */
    private var immediatelyAiType = false
    private var memberId = ""
    private var ecgId = ""
    private var ecgDate = ""
    private var bpId = ""
    private var bpFileName = ""

    /**
     * Used only by the delete flow, to load, remove remotely and remove locally a member.
     */
    val userInfoVM by viewModels<UserInformationViewModel>()
    lateinit var deviceListViewModel: DeviceListViewModel

    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun createViewModel(): UserListViewModel {
        return getKoinScope().get<UserListViewModel>()
    }

    override fun getLayoutId(): Int {
        return com.jalrelia.user.R.layout.activity_user_list
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initBindingToolbar(
            binding.toolbar, getString(com.evvelor.common.R.string.users),
            isOnlyFinish = false,
            ivBackAction = {
                setResult(RESULT_OK)
                finish()
            }
        )

        memberId = intent.extras?.getString("ai_member_id", "").toString()
        // Both default to 0 and false, so a plain launch with no extras behaves as enterType 0.
        enterType = intent.getIntExtra("ai_user_list_enter_type", 0)
        immediatelyAiType = intent.getBooleanExtra("ai_assigning_users", false)
        ecgId = intent.extras?.getString("ai_ecg_id", "") ?: ""
        ecgDate = intent.extras?.getString("ai_ecg_date", "") ?: ""
        bpId = intent.extras?.getString("ai_bp_id", "") ?: ""
        bpFileName = intent.extras?.getString("ai_bp_file_name", "") ?: ""
        LogUtils.d("userListIntent: memberId =" + memberId + ", imme = " + immediatelyAiType + ", ecgId = " + ecgId + ", ecgDate = " + ecgDate + ", bpId = "+ bpId + ", bpFileName = " + bpFileName+", enterType = "+ enterType)


        // The adapter must exist before initObserver runs, because the collector calls
        // adapter?.setList and would drop emissions while it is null.
        initAdapter()

        initClickListener()

        initObserver()
    }

    override fun injectViewModel() {
        super.injectViewModel()
        val model = DeviceListViewModel()
        // The factory hands back the instance built above, so loadAllDevice runs on the view model
        // that this activity keeps.
        deviceListViewModel = ViewModelProvider(this, BaseViewModel.createViewModelFactory(model)).get(model.javaClass)
        deviceListViewModel.loadAllDevice()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so members added or edited in UserInformationActivity show up on
        // return.
        getUserList()
    }

    private fun initObserver() {
        // The update result is only logged; the list itself comes from userListState below.
        viewModel.memberListUpdateStatus.observe(this) {
            if (it) {
                LogUtils.d("更新子成员列表成功, 查询是否有本地数据")
            }
        }

        lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so the views are not
            // touched while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.userListState.collect() {
                    if (!it.isNullOrEmpty()) {
                        binding.userNoDataImg.visibility = View.GONE
                        // The add button is capped at ten members: 9 users shows it, 10 hides it.
                        // On an empty list its visibility is left as it was.
                        binding.userAdd.visibility = if (it.size < 10) View.VISIBLE else View.GONE
                        adapter?.setList(it.toMutableList())
                    } else {
                        binding.userNoDataImg.visibility = View.VISIBLE
                        adapter?.setList(mutableListOf())
                    }
                }
            }
        }

        // Rows are redrawn on a weight unit change so displayed weights follow the new unit.
        appShareVM.weightUnit.observe(this) {
            adapter?.notifyDataSetChanged()
        }
    }

    private fun getUserList() {
        // With no network or no login nothing is requested, and the list keeps its last emitted
        // value.
        if (NetworkTool.isNetworkConnected(this) && LoginHelper.hasLogin()) {
            viewModel.getUserMemberList()
        }
    }

    private fun initClickListener() {
        binding.userAdd.setOnClickListener {
            val intent = Intent(this, UserInformationActivity::class.java)
            // user_type 1 opens the form for a new member; edit passes 2 together with the row id.
            intent.putExtra("user_type", 1)
            startActivity(intent)
        }

        // Editing is switched on only when canEdit already holds a value.
        if (viewModel.canEdit.value != null) {
            viewModel.setEditable(true)
        }
    }

    private fun initAdapter() {
        adapter = UserListAdapter(this, mutableListOf())
        binding.recyclerUserList.layoutManager = LinearLayoutManager(this)
        binding.recyclerUserList.adapter = adapter
        adapter!!.setListener(object : UserListAdapter.OnSelectListener {
            override fun click(position: Int) {
                LogUtils.d("click：$enterType")
                // enterType 0 falls through this branch with no action.
                if (enterType == 0 || enterType == 5) {
                    if (enterType == 5) {
                        // The position is resolved against the view model's current list, which is
                        // the list the collector last gave the adapter.
                        viewModel.userListState.value?.get(position)?.let {
                            // When isInformationCompleteFit returns true for the row, a toast is
                            // shown and the screen stays open. Otherwise it closes without posting
                            // an event.
                            if (UserInfoTool.isInformationCompleteFit(it)) {
                                showToast(com.evvelor.common.R.string.user_complete_information)
                                return
                            }
                            Log.d("demo","体脂称用户列表切换用户，保存member id")
                            finish()
                        }
                    }
                } else {
                    viewModel.userListState.value?.get(position)?.let {
                        // Same check as above, but using isInformationComplete. A true result
                        // stops the pick before any event is posted.
                        if (UserInfoTool.isInformationComplete(it)) {
                            showToast(com.evvelor.common.R.string.user_complete_information)
                            return
                        }
                        // Blood pressure ids win: if either bpId or bpFileName is set, they are
                        // sent with a trailing false. Otherwise ecgId and ecgDate go through the
                        // seven-argument constructor.
                        if (bpId.isNotEmpty() || bpFileName.isNotEmpty()) {
                            val userData = MemberUserDto(
                                it.memberId.toString(),
                                it.name,
                                it.avatar.orEmpty(),
                                immediatelyAiType,
                                enterType,
                                bpId,
                                bpFileName,
                                false
                            )
                            // 发送事件， 然后finish当前页面
                            LiveEventBus.get<MemberUserDto>("ai_assigning_users")
                                .post(userData)
                        } else {
                            val userData = MemberUserDto(
                                it.memberId.toString(),
                                it.name,
                                it.avatar.orEmpty(),
                                immediatelyAiType,
                                enterType,
                                ecgId,
                                ecgDate
                            )
                            // 发送事件， 然后finish当前页面
                            LiveEventBus.get<MemberUserDto>("ai_assigning_users")
                                .post(userData)
                        }

                        // Closes after posting, so the listener on "ai_assigning_users" receives
                        // the user as this screen goes away.
                        finish()
                    }
                }
            }

            override fun edit(position: Int) {
                viewModel.userListState.value?.get(position)?.let {
                    val intent = Intent(this@UserListActivity, UserInformationActivity::class.java)
                    intent.putExtra("user_type", 2)
                    intent.putExtra("object_data", it.id.toString())
                    startActivity(intent)
                }
            }

            override fun delete(position: Int): Boolean {
                // Reads the row from the adapter's own list and casts it to UserData. The main
                // user and rows without an id get no dialog, and true is returned in every case.
                val userData = adapter!!.getList()!![position] as UserData
                if (!userData.isMainUser) {
                    userData.id?.let {
                        showDeleteMemberDialog(it)
                    }
                }

                return true
            }
        })
    }

    private fun showDeleteMemberDialog(id: Long) {
        DialogUtils.showCustomizeConfirmHoriDialog(
            requireContext = this,
            title = com.evvelor.common.R.string.delete_this_user,
            content = com.evvelor.common.R.string.delete_member_confirm,
            cancelText = com.evvelor.common.R.string.cancel,
            conformText = com.evvelor.common.R.string.delete,
            conform = {
                deleteMember(id, appShareVM.isBleConnected(), appShareVM.curModel)
            }
        )
    }

    private fun deleteMember(id: Long, isConnect: Boolean, curModel: Int) {
        showLoadingView(true)
        lifecycleScope.launch {
            // An id with no stored user hides the spinner and ends the delete.
            val userData = userInfoVM.getCurrentUserData(id) ?: run {
                showLoadingView(false)
                return@launch
            }
            // When logged out, the row is removed from the database only if it is the current
            // member. The screen then closes either way.
            if (!LoginHelper.hasLogin()) {
                LogUtils.d("deleteMember userData == $userData")
                LogUtils.d("deleteMember userData.isCurMember == ${userData.isCurMember}")
                if (userData.isCurMember) {
                    userInfoVM.deleteMemberInDb(userData)
                }
                finish()
                showLoadingView(false)
                return@launch
            }

            // A logged-in delete needs the server, so with no network it shows a toast and stops
            // before any change.
            if (!NetworkTool.isNetworkConnected(this@UserListActivity)) {
                showToast(com.evvelor.common.R.string.network_unavailable)
                showLoadingView(false)
                return@launch
            }

            val deleteMsg = userInfoVM.deleteMemberExtend(
                userData.userId,
                userData.memberId.toString()
            )
            // The local row is removed and updateBp2ProUser is called only after the server call
            // succeeds. A failure just hides the spinner without a message.
            if (deleteMsg is Response.Success) {
                userInfoVM.deleteMemberInDb(userData)
                viewModel.updateBp2ProUser(this@UserListActivity, isConnect, curModel)
                showLoadingView(false)
            } else {
                showLoadingView(false)
            }
        }
    }

    override fun setStatusBarColor(): Int {
        // Returns 0 as this screen's status bar colour to the base activity.
        return 0
    }

    override fun setIsHomeActivity(): Boolean {
        return false
    }

    override fun onBackPressed() {
        // System back reports RESULT_OK, the same as the toolbar back action set in initialize.
        setResult(RESULT_OK)
        super.onBackPressed()
    }
}
