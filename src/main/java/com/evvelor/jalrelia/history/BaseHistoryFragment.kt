/*
 * Base fragment for history screens that shows a drop-down for switching the current family
 * member. changeCurrentMemberDialog runs in lifecycleScope: it loads members from the view model,
 * inflates the popup, binds the list when there are members, and wires a button that opens
 * UserListActivity. It then shows the popup under the anchor view. One popup field is shared by
 * the item click, the button and onDestroyView, and each of them dismisses whatever popup that
 * field holds when it runs.
 */
package com.evvelor.jalrelia.history

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.mvvm.BaseBVMFragment
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.baselib.utils.Utils
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.dashboard.base.BaseFatDashboardFragment
import com.jalrelia.db.room.UserData
import com.jalrelia.user.mine.ui.manager.UserListActivity
import kotlinx.coroutines.launch

abstract class BaseHistoryFragment<B : ViewDataBinding, VM : BaseHistoryViewModel> :
    BaseBVMFragment<B, VM>() {

    /**
     * Each call to changeCurrentMemberDialog replaces this with the newly built popup.
     */
    private var popupWindow: PopupWindow? = null
    fun changeCurrentMemberDialog(view: View) {
        lifecycleScope.launch {
            // Stops if the fragment is no longer attached when the coroutine starts.
            val act = activity ?: return@launch
            // A mutable copy backs the adapter.
            val list = viewModel.getUserMembers()?.toMutableList()
            val contentView =
                LayoutInflater.from(act).inflate(R.layout.popup_window_user_list, null)
            // If the list is null or empty, list binding is skipped, but the popup is still built
            // and shown with only the members button.
            if (!list.isNullOrEmpty()) {
                val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_member_list)
                val adapter = object : BaseRecyclerAdapter<UserData>(
                    act, R.layout.item_user_data, list
                ) {
                    override fun convert(holder: BaseRecyclerHolder, item: UserData, position: Int) {
                        holder.getView<ImageView>(R.id.iv_user_icon)?.let {
                            UserInfoTool.showUserIcon(it, item.avatar, item.locationBase64Path)
                        }
                        holder.getView<TextView>(R.id.tv_member_name)?.apply {
                            // An empty name falls back to the unnamed string.
                            text = item.name.ifEmpty { this@BaseHistoryFragment.getString(com.evvelor.common.R.string.unnamed) }
                        }
                        holder.getView<ImageView>(R.id.iv_user_baby_icon)?.apply {
                            visibility = if (item.isBaby) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    }
                }
                adapter.setOnItemClickListener { _, _, pos ->
                    val curMember = appShareVM.curMember.value
                    // a missing current member counts as not a baby
                    val curIsBaby = curMember?.isBaby == true
                    // Switching between a baby and a non-baby member is refused while
                    // shareMeasureState is non-zero. For example, a current adult, a tapped baby
                    // and state 1 show a toast and close the popup without a switch. Switches
                    // between members of the same kind pass this check.
                    if (curIsBaby != list[pos].isBaby && BaseFatDashboardFragment.shareMeasureState != 0 ) {
                        // The message depends on the current member's kind: the user-switch
                        // message if the current member is not a baby, and the baby-switch message
                        // if it is.
                        val stringRes = if (!curIsBaby) com.evvelor.common.R.string.toast_wl_user_switch_error else com.evvelor.common.R.string.toast_wl_baby_switch_error
                        showToast(stringRes)
                        popupWindow?.dismiss()
                        return@setOnItemClickListener
                    }

                    // Passes both the previous member, which may be null, and the chosen one, so
                    // the view model can act on the change.
                    viewModel.setCurMember(curMember, list[pos])
                    popupWindow?.dismiss()

                }
                recyclerView.adapter = adapter
            }
            val s = contentView.findViewById<TextView>(R.id.tv_btn_members)
            s.singleClick {
                val curMember = appShareVM.curMember.value
                // With no current member, the extra is an empty string.
                val memberId = "${curMember?.memberId ?: ""}"
                val intent = Intent(act, UserListActivity::class.java)
                // Opens the member list in entry type 0 with the record-related extras left empty
                // and assigning turned off.
                intent.putExtra("ai_user_list_enter_type", 0)
                intent.putExtra("ai_bp_id", "")
                intent.putExtra("ai_bp_file_name", "")
                intent.putExtra("ai_ecg_id", "")
                intent.putExtra("ai_ecg_date", "")
                intent.putExtra("ai_member_id", memberId)
                intent.putExtra("ai_assigning_users", false)
                act.startActivity(intent)
                popupWindow?.dismiss()
            }

            // The last argument makes the popup focusable, so it receives key input such as back.
            popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
            // Posting to the anchor delays showing until its queue runs, after the current layout
            // pass. The drop-down sits 14dp below the anchor.
            view.post {
                popupWindow?.showAsDropDown(
                    view, 0, Utils.convertDpToPixel(
                        act, 14f
                    ).toInt()
                )
            }
        }
    }

    /**
     * Dismisses the popup with the view and drops the reference, so the window does not outlive
     * the view it is anchored to.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        popupWindow?.dismiss()
        popupWindow = null
    }

}
