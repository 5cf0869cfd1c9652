/*
 * Shows a bottom popup where the user picks one member from a horizontal list and hands that
 * member to a caller-supplied callback, or asks to add a new member instead. Callers set it up
 * through the chained addMember and listener setters before it is built, because onCreate reads
 * memberList, dataSize and tvHint only once, when the view is created. A tap on a list item
 * records the member only if it passes checkUserInfoComplete or the data is not BF data. The adopt
 * button does nothing until a member has been recorded.
 */
package com.evvelor.jalrelia.history

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupUserBinding
import com.evvelor.jalrelia.history.dataClaim.UserMemberAdapter
import com.evvelor.jalrelia.history.ecg.checkUserInfoComplete
import com.jalrelia.db.room.UserData

class UserPopup (context: Context): BottomPopupView(context) {
    private val memberList = ArrayList<UserData>()

    /**
     * Holds the member chosen by the last list tap; it stays null after a rejected tap, so the
     * adopt button then neither calls back nor dismisses.
     */
    private var user: UserData? = null
    private var onAdoptListener: ((UserData) -> Unit)? = null
    private var onAddMemberListener: (() -> Unit)? = null
    private var dataSize = 0
    private var isBFData: Boolean = false
    private var tvHint: String = ""

    private lateinit var binding: PopupUserBinding

    override fun getImplLayoutId(): Int {
        return R.layout.popup_user
    }

    override fun onCreate() {
        super.onCreate()
        binding = PopupUserBinding.bind(popupImplView)
        binding.ivDialogShareClose.singleClick {
            dismiss()
        }
        initMemberList()
        binding.dialogTvBtnAdopt.singleClick{
            user?.let { it1 ->
                onAdoptListener?.invoke(it1)
                dismiss()
            }
        }
        binding.ivBtnAddMember.singleClick {
            onAddMemberListener?.invoke()
            dismiss()
        }
        // Every asterisk in the string resource is replaced by the count, e.g. a dataSize of 3
        // turns each '*' into '3'.
        binding.tv1.text = context.getString(com.evvelor.common.R.string.data_selected).replace("*", dataSize.toString())
        if (tvHint.isNotEmpty()) {
            binding.tvHint.visibility = View.VISIBLE
            binding.tvHint.text = tvHint
        }
    }

    private fun initMemberList() {
        // With no members the RecyclerView gets no layout manager or adapter, so the list area
        // stays empty.
        if (memberList.isNotEmpty()) {
            with(binding.rvMemberList) {
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                val dataAdapter = UserMemberAdapter(context, R.layout.item_user_data, memberList)
                dataAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener{
                    override fun onItemClick(parent: RecyclerView, view: View, position: Int) {
                        // Clearing the choice first means a tap on an ineligible member also
                        // cancels any earlier valid choice.
                        user = null
                        binding.dialogTvBtnAdopt.isSelected = false
                        val userData = memberList[position]
                        dataAdapter.updateSelectedPosition(position)
                        // Incomplete user info cannot be adopted for BF data
                        if (!userData.checkUserInfoComplete() && isBFData) {
                            binding.tvHint.visibility = View.VISIBLE
                        } else {
                            binding.tvHint.visibility = View.GONE
                            user = userData
                            binding.dialogTvBtnAdopt.isSelected = true
                        }
                    }
                })
                adapter = dataAdapter
            }
        }
    }

    fun addMember(list: List<UserData>, dataSize: Int, isBFData: Boolean = false, tvHint: String = ""): UserPopup {
        // Appends rather than replaces, so calling this twice lists both batches.
        memberList.addAll(list)
        this.dataSize = dataSize
        this.isBFData = isBFData
        this.tvHint = tvHint
        return this
    }

    fun setOnAdoptListener(l: (UserData) -> Unit): UserPopup {
        onAdoptListener = l
        return this
    }

    fun setOnAddMemberListener(l: () -> Unit): UserPopup {
        onAddMemberListener = l
        return this
    }
}
