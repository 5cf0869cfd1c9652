/*
 * Bottom popup that shows one measurement record and lets the user assign it to a family member,
 * delete it or go add a member. Callers chain addMember, setData and the listener setters before
 * the popup is shown, because onCreate reads data and memberList only once. Tapping a member
 * stores it in user, and Adopt passes that member to the adopt listener. Each action calls its
 * listener first and then dismisses.
 */
package com.evvelor.jalrelia.history.dataClaim

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.utils.UnitUtils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.common.util.time.TimeUtils
import com.evvelor.common.util.unit.WeightUnit
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupDataClaimBinding
import com.jalrelia.db.room.UserData

class DataClaimPopup(context: Context) : BottomPopupView(context) {

    private val memberList = arrayListOf<UserData>()
    private lateinit var binding: PopupDataClaimBinding
    /**
     * When this is null the record summary stays as laid out in the layout.
     */
    private var data: DataClaimDto? = null
    /**
     * Stays null until a member row is tapped, and Adopt is ignored until then.
     */
    private var user: UserData? = null
    private var onDelListener: (() -> Unit)? = null
    private var onAdoptListener: ((UserData) -> Unit)? = null
    private var onAddMemberListener: (() -> Unit)? = null

    override fun getImplLayoutId(): Int = R.layout.popup_data_claim

    override fun onCreate() {
        super.onCreate()
        binding = PopupDataClaimBinding.bind(popupImplView)

        binding.ivDialogShareClose.singleClick {
            dismiss()
        }

        // Data type 7 is a weight record, everything else shows heart rate
        data?.let { data ->
            binding.apply {
                // Unlike the list adapter, only type 7 is special here, so blood pressure (type 4)
                // also gets the heart-rate label.
                tvLabelData.text = if (data.dataType == 7) {
                    context.getString(com.evvelor.common.R.string.weight)
                } else {
                    context.getString(com.evvelor.common.R.string.HR)
                }
                tvValueData.text = if (data.dataType == 7) {
                    UnitUtils.transformWeightUnit(data.value, WeightUnit.KG, UnitUtils.weightUnitValue, 1)
                } else {
                    data.value
                }
                tvValueDataUnit.text = if (data.dataType == 7) {
                    UnitUtils.getWeightUnitStr(context)
                } else {
                    // Non-weight records show the unit carried by the record itself, not a unit
                    // chosen by type.
                    data.unit
                }
                tvValueCreateTime.text = TimeUtils.getF5BodyFatTime(data.createdTime)
                tvValueDeviceInfo.text = data.deviceName
            }
        }

        binding.ivBtnAddMember.singleClick {
            // The listener runs before dismiss, so it sees the popup while it is still showing.
            onAddMemberListener?.invoke()
            dismiss()
        }
        binding.dialogTvBtnAdopt.singleClick {
            // Without a picked member, Adopt does nothing and the popup stays open.
            if (user != null) {
                onAdoptListener?.invoke(user!!)
                dismiss()
            }
        }
        binding.dialogTvBtnDelete.singleClick {
            onDelListener?.invoke()
            dismiss()
        }

        // Runs after binding is assigned, because the member list is drawn into
        // binding.rvMemberList.
        initMemberList()
    }

    private fun initMemberList() {
        LogUtils.e("DataClaimPopup initMemberList, memberList = ${memberList.size}")
        // With no members, the RecyclerView gets no layout manager or adapter, and only the
        // add-member button offers a way forward.
        if (memberList.isNotEmpty()) {
            binding.rvMemberList.apply {

                layoutManager = LinearLayoutManager(context).apply {
                    this.orientation = LinearLayoutManager.HORIZONTAL
                }

                val memberAdapter = UserMemberAdapter(context, R.layout.item_user_data, memberList)
                memberAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
                    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                        // Saves the member at the tapped position for Adopt, then asks the adapter
                        // to mark that position as selected.
                        user = memberList[position]
                        memberAdapter.updateSelectedPosition(position)
                    }
                })

                adapter = memberAdapter
            }
        }
    }

    /**
     * Appends rather than replaces, so calling it twice lists members twice, and calls after
     * onCreate are never shown.
     */
    fun addMember(list: List<UserData>): DataClaimPopup {
        memberList.addAll(list)
        return this
    }

    /**
     * Holds the record for onCreate to show, so it must be set before the popup is created.
     */
    fun setData(data: DataClaimDto): DataClaimPopup {
        this.data = data
        return this
    }

    fun setOnDelListener(l: (() -> Unit)): DataClaimPopup {
        onDelListener = l
        return this
    }

    fun setOnAdoptListener(l: ((UserData) -> Unit)): DataClaimPopup {
        onAdoptListener = l
        return this
    }

    fun setOnAddMemberListener(l: (() -> Unit)): DataClaimPopup {
        onAddMemberListener = l
        return this
    }
}
