/*
 * Shows the view model's data records in a list, lets the user select them, and then either
 * assigns the selection to a member or deletes it. The mDataList observer switches between an
 * empty placeholder and the list with its two action bars. Row taps and the select-all control
 * update each item's isSelect together with the totalSelected counter, whose observable delegate
 * recolours the assign and delete controls. Both actions show a loading view and pass the items
 * selected at that moment to the view model, and the distribution and mDelete observers hide the
 * loading view again.
 */
package com.evvelor.jalrelia.history.dataClaim

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.lxj.xpopup.XPopup
import com.evvelor.baselib.R
import com.evvelor.baselib.mvvm.BaseBVMActivity
import com.evvelor.baselib.xpopup.DialogUtils
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.databinding.ActivityDataClaimBinding
import com.evvelor.jalrelia.history.UserPopup
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserInformationActivity
import kotlin.properties.Delegates

class DataClaimActivity :
    BaseBVMActivity<ActivityDataClaimBinding, DataClaimViewModel>() {

    override fun getLayoutId(): Int = com.evvelor.jalrelia.R.layout.activity_data_claim

    override fun createViewModel(): DataClaimViewModel = DataClaimViewModel()


    override fun setIsHomeActivity(): Boolean = false

    override fun setStatusBarColor(): Int = 0


    private val dataAdapter: DataClaimAdapter by lazy { DataClaimAdapter() }

    private var userData: UserData? = null

    private var memberList:MutableList<UserData> = arrayListOf()

    override fun initialize(savedInstanceState: Bundle?) {
        binding.ivBack.singleClick{
            finish()
        }
        // An empty list hides the list and both action bars and shows the placeholder. Otherwise
        // the adapter receives the new list before those views are shown.
        viewModel.mDataList.observe(this){
            if (it.isEmpty()){
                binding.iv.visibility = View.VISIBLE
                binding.tvNoData.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
                binding.ctlBelong.visibility = View.GONE
                binding.ctlDelete.visibility = View.GONE
            }else{
                binding.iv.visibility = View.GONE
                binding.tvNoData.visibility = View.GONE
                dataAdapter.setList(it)
                binding.rv.visibility = View.VISIBLE
                binding.ctlBelong.visibility = View.VISIBLE
                binding.ctlDelete.visibility = View.VISIBLE
            }
        }
        // memberList stays empty until userList emits, so a popup opened before then receives no
        // members.
        viewModel.getUserMembers()
        viewModel.userList.observe(this){
            memberList = it.toMutableList()
        }
        binding.rv.adapter = dataAdapter.apply {
            // Flips one item and keeps the counter in step by adding or subtracting one. For
            // example, selecting three rows and then deselecting one leaves totalSelected at 2.
            // Only that row is redrawn.
            setOnItemClickListener { _, _, position ->
                val item = dataAdapter.data[position] as DataClaimDto
                item.isSelect = !item.isSelect
                if (item.isSelect){
                    totalSelected++
                }else{
                    totalSelected--
                }
                dataAdapter.notifyItemChanged(position)
            }
        }

        // The click lambda captures this flag, so it keeps its value across presses. Only this
        // handler changes it.
        var isSelectAll = false
        binding.tvAll.singleClick{
            isSelectAll = !isSelectAll
            binding.tvToolBarName.visibility = if (isSelectAll) View.GONE else View.VISIBLE
            binding.tvAll.text = getString(
                if (isSelectAll) com.evvelor.common.R.string.deselect_all else com.evvelor.common.R.string.wl_all
            )
            dataAdapter.data.forEach {
                it.isSelect = isSelectAll
            }
            // Select-all sets the counter to the item count, so five items give 5, and deselect
            // gives 0. The whole list is redrawn because every item may have changed.
            totalSelected = if (isSelectAll) dataAdapter.data.size else 0
            dataAdapter.notifyDataSetChanged()
        }

        binding.ctlBelong.singleClick{
            // With nothing selected, no popup opens.
            if (totalSelected == 0){
                return@singleClick
            }
            val popup = XPopup.Builder(this)
                .asCustom(UserPopup(this)) as UserPopup
            // Passes the current members, the number of selected items, and whether any selected
            // item has dataType 7.
            popup.addMember(
                memberList,
                totalSelected,
                dataAdapter.data.find { it.isSelect && it.dataType == 7 } != null
            )
                .setOnAdoptListener { user ->
                    showLoadingView(true)
                    // The selected items are filtered again when a user is adopted, so the
                    // assignment uses the selection at confirmation time.
                    viewModel.distributionUser(user, dataAdapter.data.filter { it.isSelect })
                }
                .setOnAddMemberListener {
                    val intent = Intent(
                        this,
                        UserInformationActivity::class.java
                    )
                    // Opens the member information screen with user_type set to 1 so a member can
                    // be added.
                    intent.putExtra("user_type",1)
                    startActivity(intent)
                }
                .show()
        }

        binding.ctlDelete.singleClick{
            // With nothing selected, no dialog opens.
            if (totalSelected == 0){
                return@singleClick
            }
            // Deletion runs in onCancelClick. It shows the loading view and passes the current
            // member's id from userData along with the selected items.
            DialogUtils.showCustomizeConfirmHoriDialog(
                this,
                messageResRight = com.evvelor.common.R.string.delete_these_record,
                positiveRes = com.evvelor.common.R.string.cancel,
                negativeRes = com.evvelor.common.R.string.delete,
                onCancelClick = {
                    showLoadingView(true)
                    viewModel.deleteData(
                        userId = userData?.userId ?: "",
                        data = dataAdapter.data.filter { it.isSelect }
                    )
                }
            )
        }

        // userData follows the shared current member and is read only when a deletion is
        // confirmed.
        appShareVM.curMember.observe(this) {
            userData = it
        }
        // Both result observers only hide the loading view that was shown before the request.
        viewModel.distribution.observe(this){
            viewModel.showLoadingView(false)
        }
        viewModel.mDelete.observe(this){
            viewModel.showLoadingView(false)
        }
    }

    /**
     * Runs on every assignment. A non-zero count gives the assign controls color_3784fb and the
     * delete controls color_ff2727, and zero greys both with color_9ca3af. The initial value 0
     * does not trigger the callback, so the controls keep their layout colours until the first
     * change.
     */
    private var totalSelected:Int by Delegates.observable(0){_,_,newVlue ->
        binding.ivBelong.backgroundTintList = ColorStateList.valueOf(
            colorCompat(
                if (newVlue != 0){
                    R.color.color_3784fb
                }else{
                    R.color.color_9ca3af
                }
            )
        )

        binding.tvBelong.setTextColor(
            colorCompat(
                if (newVlue != 0){
                    R.color.color_3784fb
                }else{
                    R.color.color_9ca3af
                }
            )
        )

        binding.ivDelete.backgroundTintList = ColorStateList.valueOf(
            colorCompat(
                if (newVlue != 0){
                    R.color.color_ff2727
                }else{
                    R.color.color_9ca3af
                }
            )
        )

        binding.tvDelete.setTextColor(
            colorCompat(
                if (newVlue != 0){
                    R.color.color_ff2727
                }else{
                    R.color.color_9ca3af
                }
            )
        )
    }
}
