/*
 * Lets the user grant or revoke which data categories one organization may access, and until when,
 * for one ability code taken from the fragment arguments. The activity-scoped
 * ManagerDeviceViewModel is the shared source: getOrgList reads the current organization entry,
 * while the data LiveData drives the list and the expiry label. Switch toggles, the date picker
 * and the allow-all button each call check or unCheck on that view model, which presumably
 * re-emits data and refreshes the list through DiffUtil. tempTime is the expiry shared by all
 * these paths, held as epoch milliseconds in a String.
 */
package com.jalrelia.user.mine.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.user.AuthorizeOrganization
import com.evvelor.baselib.mvvm.BaseBindFragment
import com.evvelor.baselib.user.LoginHelper
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.view.ViSwitch
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.jalrelia.user.R
import com.jalrelia.user.databinding.FragmentThirdPartMoreAuthBinding
import com.jalrelia.user.mine.ui.viewModel.ManagerDeviceViewModel
import java.util.Calendar
import java.util.Date

class ThirdPartyMoreAuthFragment : BaseBindFragment<FragmentThirdPartMoreAuthBinding>() {
    private lateinit var navHostController: NavController
    /**
     * Scoped to the activity, so this fragment reads and changes the same instance and data as
     * other screens of that activity that use it.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(ManagerDeviceViewModel::class.java)
    }
    private var currentOrgId = 0L
    private var currentAbilityCode = ""
    private var tempTime: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_third_part_more_auth
    }

    override fun initialize(savedInstanceState: Bundle?) {
        navHostController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
        binding.toolbar.ivBack.singleClick {
            navHostController.navigateUp()
        }

        // With missing arguments the id is 0 and the code is empty, so getOrgList and the observer
        // lookups may find nothing, and the title, tips and list then stay unfilled.
        currentOrgId = arguments?.getLong("id") ?: 0L
        currentAbilityCode = arguments?.getString("code") ?: ""
        // Default expiry is the current time plus one calendar year, in milliseconds, so a grant
        // can be made before the user picks a date.
        val now = Calendar.getInstance()
        now.add(Calendar.YEAR, 1)
        tempTime = now.timeInMillis.toString()

        binding.date.text = TimeUtils.getDateStrYmd(tempTime!!.toLong(), isOrder = false)

        // The title and tips are set only when the view model already holds this organization;
        // otherwise the layout's own texts remain.
        viewModel.getOrgList(currentAbilityCode, currentOrgId)?.let {
            if (appShareVM.isSranCurDevice()){
                binding.toolbar.tvTitle.text = getString(com.evvelor.common.R.string.sanr_setting)
                binding.tip1.text = getString(com.evvelor.common.R.string.sanr_third_party_more_auth_tip)
                binding.tip2.text = getString(com.evvelor.common.R.string.sanr_third_party_more_auth_tip_2)
            }else{
                binding.toolbar.tvTitle.text = it.orgName
                binding.tip1.text =
                    String.format(getString(com.evvelor.common.R.string.third_party_more_auth_tip), it.orgName)
            }

        }

        with(binding.rlv) {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Qualified because inside with(binding.rlv) a bare adapter would name the
            // RecyclerView's own property rather than the lazy InnerAdapter below.
            adapter = this@ThirdPartyMoreAuthFragment.adapter
        }
        adapter.setDiffCallback(DiffCallback())
        // Turning a switch on sends the full set of enabled ids plus this one, with tempTime,
        // while turning it off sends only the single dataId to unCheck.
        adapter.onCheckChange = { isChecked, item ->

            if (isChecked) {//has check
                viewModel.getOrgList(currentAbilityCode, currentOrgId)?.let { orgList ->
                    LogUtils.d(
                        "onCheckChange ${orgList.enableDataIdList} tempTime:$tempTime"
                    )
                    if (tempTime != null) {
                        viewModel.check(LoginHelper.getUserId().toInt(), orgList.serveId, mutableListOf<Int>().also {
                            it.addAll(orgList.enableDataIdList)
                            it.add(item.dataId)
                        }, tempTime!!)
                    }
                }
            } else {
                viewModel.getOrgList(currentAbilityCode, currentOrgId)?.let {
                    viewModel.unCheck(
                        it.serveId,
                        item.dataId
                    )
                }
            }

        }

        // Returns early unless both the ability code and the organization id match an entry, so a
        // missing entry leaves the list as it was.
        viewModel.data.observe(this@ThirdPartyMoreAuthFragment) { list ->
            val orgList =
                list.toList()
                    .find { it.abilityCode == currentAbilityCode }?.orgList
                    ?: return@observe
            val addOrgList = orgList.find { it.orgId == currentOrgId } ?: return@observe


            // A non-empty server expiry replaces the local default; it is parsed with toLong, so
            // it must be a millisecond number string.
            addOrgList.expiredTime?.let {
                if (it.isNotEmpty()) {
                    tempTime = addOrgList.expiredTime
                    binding.date.text = TimeUtils.getDateStrYmd(it.toLong(), isOrder = false)
                }
            }
            // Reassigned on every emission; the lambda yields false and shows a toast when no
            // expiry is set, and its result is passed to each switch through setClickAction.
            adapter.clickAction = {
                if (tempTime.isNullOrEmpty()) {
                    ToastUtils.showLong("请设置时间")
                }
                !tempTime.isNullOrEmpty()
            }
            // Each shown id becomes a row checked only if it is also enabled; for shown ids 1, 2,
            // 3 and enabled ids 2, only the row for 2 is switched on.
            adapter.setDiffNewData(addOrgList.showDataIdList.map { it.toExt(addOrgList.enableDataIdList.contains(it.dataId)) }
                .toMutableList())
        }
        // The picker opens at the stored expiry or at now, can't go earlier than now, and is
        // capped by the max calendar below (Calendar months are zero-based, so 0 is January).
        binding.clDate.singleClick {
            var instance = Calendar.getInstance()
            if (!tempTime.isNullOrEmpty()) {
                instance = Calendar.getInstance()
                instance.time = Date(tempTime!!.toLong())
            }
            UserInfoTool.showDatePickerDialog(requireContext(), Calendar.getInstance(), Calendar.getInstance().also {
                it.set(2099, 0, 1)
            }, instance, { timeInMillis ->
                binding.date.text = TimeUtils.getDateStrYmd(timeInMillis, isOrder = false)
                tempTime = timeInMillis.toString()
                viewModel.getOrgList(currentAbilityCode, currentOrgId)?.let {
                    // A new date is sent at once only when grants already exist, so they move to
                    // the new expiry; with none enabled it is just kept for the next check.
                    if (it.enableDataIdList.isNotEmpty()) {
                        viewModel.check(
                            LoginHelper.getUserId().toInt(),
                            it.serveId,
                            it.enableDataIdList,
                            tempTime!!
                        )
                    }
                }
            })
        }
        // Grants every shown category in one check call, using the current expiry.
        binding.allowAll.singleClick {
            if (tempTime.isNullOrEmpty()) {
                ToastUtils.showLong("请设置时间")
            } else {
                viewModel.getOrgList(currentAbilityCode, currentOrgId)?.let {
                    viewModel.check(LoginHelper.getUserId().toInt(), it.serveId,
                        it.showDataIdList.map { it.dataId }, tempTime!!)
                }
            }

        }
    }

    /**
     * Binds one row per category with a name and a ViSwitch, and reports user toggles back through
     * onCheckChange.
     */
    class InnerAdapter :
        BaseQuickAdapter<AuthorizeOrganization.OrgList.ShowDataIdListExt, BaseViewHolder>(R.layout.item_sleep_hq_list) {
        var onCheckChange: ((Boolean, AuthorizeOrganization.OrgList.ShowDataIdListExt) -> Unit)? = null
        var clickAction: ((ViSwitch) -> Boolean)? = null

        // dataID ****  1.体重 2.血压 3.心电 4.血氧 5.耳温 6.血糖 7.胎心 8.睡眠 9.血脂 10.心率 11.体征 12.呼吸障碍
        override fun convert(
            holder: BaseViewHolder,
            item: AuthorizeOrganization.OrgList.ShowDataIdListExt
        ) {
            holder.setText(R.id.name, when (item.dataId) {
                1 -> context.getString(com.evvelor.common.R.string.weight)
                2 -> context.getString(com.evvelor.common.R.string.Blood_Pressure)
                3 -> context.getString(com.evvelor.common.R.string.ECG)
                4 -> context.getString(com.evvelor.common.R.string.Oxygen_Level)
                5 -> context.getString(com.evvelor.common.R.string.temperature)
                6 -> context.getString(com.evvelor.common.R.string.Blood_Glucose)
                7 -> context.getString(com.evvelor.common.R.string.Fetal_heart_rate)
                8 -> context.getString(com.evvelor.common.R.string.sleep)
                9 -> context.getString(com.evvelor.common.R.string.Blood_Lipids)
                10 -> context.getString(com.evvelor.common.R.string.Heart_Rate)
                11 -> context.getString(com.evvelor.common.R.string.monitor)
                12 -> context.getString(com.evvelor.common.R.string.breath)
                else -> item.dataName
            })
            holder.getView<ViSwitch>(R.id.vi_switch).also {
                // The listener is cleared before isChecked is set so that binding a recycled row
                // does not fire onCheckChange for the previous item.
                it.setOnCheckedChangeListener(null)
                it.isChecked = item.isCheck
                it.setOnCheckedChangeListener { _, isChecked ->
                    onCheckChange?.invoke(isChecked, item)
                }
                // Applied only if clickAction was already assigned when the row was bound.
                clickAction?.also { it1 -> it.setClickAction(it1) }
            }

        }

        override fun convert(
            helper: BaseViewHolder,
            item: AuthorizeOrganization.OrgList.ShowDataIdListExt,
            payloads: List<Any>

        ) {
            // A non-empty payload comes from DiffCallback.getChangePayload and means only isCheck
            // changed, so only the switch is rebound; the name and clickAction stay from the last
            // full bind.
            if (payloads.isEmpty()) {
                convert(helper, item)
            } else {
                helper.getView<ViSwitch>(R.id.vi_switch).also {
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = item.isCheck
                    it.setOnCheckedChangeListener { _, isChecked ->
                        onCheckChange?.invoke(isChecked, item)
                    }
                }
            }
        }

    }

    private val adapter
            by lazy { InnerAdapter() }

    /**
     * Rows are matched by dataId and counted as changed only when isCheck differs, so a changed
     * dataName alone does not redraw a row.
     */
    class DiffCallback :
        DiffUtil.ItemCallback<AuthorizeOrganization.OrgList.ShowDataIdListExt>() {
        override fun areItemsTheSame(
            oldItem: AuthorizeOrganization.OrgList.ShowDataIdListExt,
            newItem: AuthorizeOrganization.OrgList.ShowDataIdListExt
        ): Boolean {
            return oldItem.dataId == newItem.dataId

        }

        override fun areContentsTheSame(
            oldItem: AuthorizeOrganization.OrgList.ShowDataIdListExt,
            newItem: AuthorizeOrganization.OrgList.ShowDataIdListExt
        ): Boolean {
            return oldItem.isCheck == newItem.isCheck
        }

        override fun getChangePayload(
            oldItem: AuthorizeOrganization.OrgList.ShowDataIdListExt,
            newItem: AuthorizeOrganization.OrgList.ShowDataIdListExt
        ): Any? {
            // The non-null payload sends the adapter into the partial convert path instead of a
            // full rebind.
            return if (oldItem.dataId == newItem.dataId) {
                newItem.isCheck
            } else {
                null
            }
        }


    }

}
