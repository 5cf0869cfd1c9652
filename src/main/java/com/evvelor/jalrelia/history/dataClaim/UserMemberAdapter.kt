/*
 * Binds each UserData into a list row with avatar, name and a baby badge, and tracks one selected
 * row whose avatar and name get the selected state, with updateSelectedPosition moving that
 * selection and redrawing only the affected rows.
 */
package com.evvelor.jalrelia.history.dataClaim

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evvelor.baselib.base.BaseRecyclerAdapter
import com.evvelor.baselib.base.BaseRecyclerHolder
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.jalrelia.R
import com.jalrelia.db.room.UserData

class UserMemberAdapter(context: Context, layoutResId: Int, list: MutableList<UserData>) : BaseRecyclerAdapter<UserData>(context, layoutResId, list) {

    /**
     * A value of -1 means no row; preSelectedPosition keeps the row that must be cleared after the
     * selection moves.
     */
    private var preSelectedPosition = -1
    private var selectedPosition = -1

    override fun convert(holder: BaseRecyclerHolder, item: UserData, position: Int) {
        val userIcon = holder.getView(R.id.iv_user_icon) as ImageView?
        if (userIcon != null) {
            UserInfoTool.showUserIcon(userIcon, item.avatar, item.locationBase64Path)
            // Selection is set again on every bind, so recycled views never keep an old highlight.
            userIcon.isSelected = (position == selectedPosition)
        }
        val userName = holder.getView(R.id.tv_member_name) as TextView?
        if (userName != null) {
            userName.text = item.name
            userName.isSelected = (position == selectedPosition)
        }

        val userBabayIcon = holder.getView(R.id.iv_user_baby_icon) as ImageView?
        if (userBabayIcon != null) {
            // GONE rather than INVISIBLE, so non-baby rows leave no gap for the badge.
            userBabayIcon.visibility = if (!item.isBaby) View.GONE else View.VISIBLE
        }

    }

    fun updateSelectedPosition(position: Int) {
        preSelectedPosition = selectedPosition
        selectedPosition = position

        // On the first selection there is no earlier row to redraw; for example, selecting 3 and
        // then 5 refreshes rows 3 and 5 only.
        if (preSelectedPosition != -1) {
            notifyItemChanged(preSelectedPosition)
        }
        notifyItemChanged(selectedPosition)

    }

}
