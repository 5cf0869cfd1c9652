/*
 * Base for blood-pressure list fragments: it resolves the current device, subscribes to event-bus
 * messages, and loads member and reading data. Subclasses supply the reading query and any extra
 * subscriptions. initialize stores the device before anything else, because every subscriber and
 * initData read currentDevice. currentMember is set by the member picker and filters later reading
 * queries.
 */
package com.jalrelia.ecgai.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.evvelor.baselib.data.ecgai.Device
import com.evvelor.baselib.dialog.BottomDialogUtils
import com.evvelor.baselib.dto.MemberUserDto
import com.evvelor.baselib.realm.dto.RealmUserListDto
import com.evvelor.baselib.utils.BaseUtils
import com.evvelor.baselib.utils.LogUtils
import com.jalrelia.ecgai.R
import com.jalrelia.ecgai.mvvm.BaseMVMFragment
import com.jalrelia.ecgai.viewmodels.BaseAiActivityViewModel
import com.jalrelia.ecgai.viewmodels.BaseAiBpFragmentViewModel
import com.jalrelia.ecgai.ui.activity.UserInformationActivity

import android.content.Intent

abstract class BaseAiBpFragment<VM : BaseAiBpFragmentViewModel, MVM : BaseAiActivityViewModel>: BaseMVMFragment<VM, MVM>() {

    /**
     * A null value means all members and is passed to queries as an empty name.
     */
    var currentMember: RealmUserListDto? = null
    /**
     * Set in initialize before any observer or initData uses it; reading it earlier throws.
     */
    lateinit var currentDevice: Device

    override fun initialize(savedInstanceState: Bundle?) {
        //检查是否存在当前设备
        BaseUtils.getCurrentDevice()?.also {
            currentDevice = it
        }?:run {
            LogUtils.e("BaseUtils.getCurrentDevice is null")
            activity?.finish()
            // Returning here skips observer registration and data loading, so nothing touches an
            // uninitialized currentDevice.
            return
        }
        registerLiveEvent()
        initData()
    }

    private fun registerLiveEvent() {
        //检查本地是否存在本地离线数据需要上传
        LiveEventBus.get<Boolean>("bp_ai_refresh_history_list").observe(viewLifecycleOwner) {
            // Reloads readings with the current member filter, or all members when currentMember
            // is null.
            viewModel.dbBpList(currentDevice, BaseUtils.getUserId(), currentMember?.name?:"")
        }
        LiveEventBus.get<Boolean>("bp_ai_to_upload_history_list").observe(viewLifecycleOwner) {
            activity?.let { mActivity ->
                viewModel.uploadBpList(mActivity, BaseUtils.getUserId(), currentMember, currentDevice)
            }
        }
        LiveEventBus.get<MemberUserDto>("ai_assigning_users").observe(viewLifecycleOwner) {
            com.blankj.utilcode.util.LogUtils.d("需要去分配的数据 ${it.enterType}, bpId = ${it.ecgId}， filename = ${it.ecgDate}")
            // Only enterType 1 messages for non-ECG (blood pressure) records are handled; all
            // others are ignored.
            if (it.enterType == 1) {
                if (!it.isEcg) {
                    activity?.let { mActivity ->
                        if (BaseUtils.hasLogin() && it.ecgId.isNotEmpty()) {
                            viewModel.syncAssignedMemberForData(mActivity, BaseUtils.getUserId(), currentDevice, it.ecgId, it.memberName, it.memberId)
                        } else {
                            //不用sync到服务器,直接更新本地数据库
                            viewModel.updateDbBpLocalAssignedMember(BaseUtils.getUserId(), currentDevice, it.ecgDate, it.memberName, it.memberId)
                            viewModel.refreshDataListUI()
                        }
                    }
                }
            }
        }
        LiveEventBus.get<Boolean>("activity_resume").observe(viewLifecycleOwner) {
            // Any activity resume reruns the full load, including the server member sync when
            // logged in.
            refreshFragment()
        }
        registerChildLiveEventBus()
    }

    private fun refreshFragment() {
        com.blankj.utilcode.util.LogUtils.d("refreshFragment...")
        initData()
    }

    /**
     * The user-id reassignment runs before the database reads, so those reads see records made
     * before login under the current user id.
     */
    fun initData() {
        //初始化用户列表
        if (BaseUtils.hasLogin()) {
            mainViewModel.dbUpdateMemberIdAfterLoginSuccess(BaseUtils.getUserId())
            mainViewModel.dbUpdateEcgAndBpUserIdAfterLoginSuccess(BaseUtils.getUserId(), currentDevice)
        }
        //初始化本地数据库数据
        mainViewModel.dbMemberList(BaseUtils.getUserId())
        // The subclass hook loads its own readings between the member load and the server sync.
        childDbBpList()
        if (BaseUtils.hasLogin()) {
            //判断是否已经登录,如果登录成功,再从服务器获取信息更新本地
            mainViewModel.syncMemberList(BaseUtils.getUserId(), currentDevice)
        }
    }

    /**
     * The left icon is always the user image. isType true shows the up arrow while the dialog is
     * open, and false restores the down arrow on close.
     */
    fun showUserImg(isType: Boolean, userNameText: TextView) {
        activity?.let {
            val drawable2 = ContextCompat.getDrawable(
                it, R.drawable.home_user_img
            )
            val drawableRight = if (isType) {
                ContextCompat.getDrawable(
                    it, R.drawable.home_top_img
                )
            } else {
                ContextCompat.getDrawable(
                    it, R.drawable.home_down_img
                )
            }
            userNameText.setCompoundDrawablesWithIntrinsicBounds(
                drawable2, null, drawableRight, null
            )
        }
    }

    fun initMemberView(clickView: View, userNameText: TextView, memberList: List<String>?) {
        clickView.setOnClickListener {
            // A tap does nothing when memberList is null or no current device exists.
            memberList?.let { list ->
                BaseUtils.getCurrentDevice()?.let { device ->
                    showUserImg(true, userNameText)
                    val tempName = userNameText.text.toString()
                    BottomDialogUtils.showBottomDialog(
                        requireActivity(), userNameText, list as MutableList<String>, tempName
                    )
                    // The listener is registered again on every tap, after the dialog is shown.
                    BottomDialogUtils.setOnClickListener(object :
                        BottomDialogUtils.OnClickListener {
                        // position indexes the same list passed to the dialog. The label and the
                        // filter are set from that entry, and readings are reloaded for that
                        // member's name.
                        override fun click(position: Int) {
                            // list entries are member records despite the declared element type
                            userNameText.text = ((list as List<*>)[position] as RealmUserListDto).name
                            currentMember = (list as List<*>)[position] as RealmUserListDto
                            viewModel.dbBpList(device, BaseUtils.getUserId(), currentMember!!.name)
                        }

                        override fun close() {
                            showUserImg(false, userNameText)
                        }

                        // Choosing all users clears the filter and queries with an empty name,
                        // like the refresh observer does when currentMember is null.
                        override fun clickAllUser() {
                            currentMember = null
                            userNameText.text = getString(R.string.ai_all)
                            viewModel.dbBpList(device, BaseUtils.getUserId(), "")
                        }
                        override fun startUserList() {
                            val intent = Intent(
                                activity,
                                UserInformationActivity::class.java
                            )
                            // The extra user_type 1 is read by UserInformationActivity.
                            intent.putExtra("user_type", 1)
                            startActivity(intent)
                        }
                    })
                }
            }
        }
    }

    override fun showEmptyView(isShow: Boolean) {
    }

    override fun showLoadingView(isShow: Boolean) {
    }

    /**
     * Called from initData on every load and refresh; it should query readings for currentDevice
     * and the currentMember filter.
     */
    abstract fun childDbBpList()
    abstract fun registerChildLiveEventBus()
}
