/*
 * Shows an add-button row followed by member rows and tracks one selected member. The selection is
 * kept both as a row index, used when binding and clicking, and as a memberId, which setList uses
 * to find the same member again in a new list. An avatar click updates both and refreshes the old
 * and new rows, and convert then recolours every user row from that state.
 */
package com.evvelor.jalrelia.history.other

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.common.util.kt.singleClick
import com.evvelor.jalrelia.R

class UserMatchAdapter : BaseMultiItemQuickAdapter<UserMatchItem, BaseViewHolder>() {

    /**
     * Index of the selected row; -1 means none, and convert and getSelectedUser also treat 0 as no
     * selection.
     */
    private var selectedPosition = -1
    /**
     * Readable from outside, set only by an avatar click and cleared by setList; 0 when nothing is
     * selected.
     */
    var selectedMemberId: Long =0
        private set


    init {
        addItemType(UserMatchItem.TYPE_ADD, R.layout.item_user_match_add)
        addItemType(UserMatchItem.TYPE_USER, R.layout.item_user_match_user)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setList(list: Collection<UserMatchItem>?) {
        var hasMatchedItem = false
        // Looks for the remembered member in the incoming list; for example, with memberId 42
        // remembered and rows [add, 7, 42], selectedPosition becomes 2. return@forEachIndexed only
        // skips to the next item, so if ids repeat the last match wins.
        list?.forEachIndexed { index, it ->
            if (it.itemType == UserMatchItem.TYPE_USER) {
                if(selectedMemberId==it.data!!.memberId){
                    selectedPosition = index
                    hasMatchedItem = true
                    return@forEachIndexed
                }
            }
        }
        // The remembered member is not in the new list, so both selection fields are cleared and
        // no old row stays highlighted.
        if (!hasMatchedItem) {
            selectedPosition = -1
            selectedMemberId=0
        }

        LogUtils.d("aaaa setList pos:${selectedPosition} id:${selectedMemberId}")
        super.setList(list)
    }

    override fun convert(holder: BaseViewHolder, item: UserMatchItem) {

        LogUtils.d("aaaa:convert:${item.data}","pos:$selectedPosition id:${selectedMemberId}")
        when (holder.itemViewType) {
            UserMatchItem.TYPE_ADD -> {
                val ivAdd = holder.getView<ImageView>(R.id.iv_user_match_add)

                ivAdd.setOnClickListener {
                    onAddUserClick?.invoke()
                }

            }

            UserMatchItem.TYPE_USER -> {
                val userName = holder.getView<TextView>(R.id.iv_user_match_name)
                userName.text = item.data!!.name
                val userAvatar = holder.getView<ImageView>(R.id.iv_user_match_avatar)
                if (item.data!!.avatar.isNotBlank()) {
                    UserInfoTool.showCircleCropImage(item.data.avatar, userAvatar)
                } else {
                    userAvatar.setImageResource(R.drawable.ic_user_default)
                }

                // The position is read at bind time and captured by the click lambda below, which
                // stores it as the new selection.
                val currentPosition = getItemPosition(item)

                userAvatar.singleClick {
                    val prePos = selectedPosition
                    selectedPosition = currentPosition
                    selectedMemberId = item.data.memberId
                    LogUtils.d("aaaa:singleClick","prePos:${prePos} selectedPosition:${selectedPosition}")
                    // Both the old and the new row are notified so their highlight is redrawn; -1
                    // means there was no earlier row to refresh.
                    if (prePos!=-1){
                        notifyItemChanged(prePos)
                    }
                    notifyItemChanged(currentPosition)
                }

                // Highlight and colour follow the selection; rows are reset when nothing is selected.
                if(selectedPosition!=-1&&selectedPosition!=0){
                    userAvatar.isSelected = currentPosition==selectedPosition


                    if (currentPosition==selectedPosition){
                        userName.setTextColor(userName.context.colorCompat(com.evvelor.baselib.R.color.color_3784fb))
                    }else{
                        userName.setTextColor(userName.context.colorCompat(com.evvelor.baselib.R.color.color_111827))
                    }

                } else {
                    userAvatar.isSelected = false
                    userName.setTextColor(userName.context.colorCompat(com.evvelor.baselib.R.color.color_111827))
                }


            }
        }
    }


    /**
     * Null until setOnAddUserClick is called, so clicking the add row does nothing before then.
     */
    private var onAddUserClick: (() -> Unit)? = null

    fun setOnAddUserClick(onAddUserClick: () -> Unit) {
        this.onAddUserClick = onAddUserClick
    }

    fun getSelectedUser(): UserMatchItem? {
        // Uses the same -1/0 rule as convert; otherwise returns the row at the stored index.
        return if (selectedPosition != -1 && selectedPosition != 0) {
            getItem(selectedPosition)
        } else {
            null
        }
    }


}
