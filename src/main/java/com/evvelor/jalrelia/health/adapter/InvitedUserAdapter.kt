/*
 * Fills each followed care-group member row with a circular avatar, the member's email, and a
 * label followed by the localized follow date.
 */
package com.evvelor.jalrelia.health.adapter

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.health.CareGroupFollowed
import com.evvelor.baselib.user.UserInfoTool
import com.evvelor.common.util.kt.getCountryDayString
import com.evvelor.jalrelia.R

class InvitedUserAdapter(layoutResId: Int) : BaseQuickAdapter<CareGroupFollowed, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: CareGroupFollowed) {
        // An empty avatar skips loading and clears the icon, so no previous image stays.
        if (item.followUserAvatar.isNotEmpty()) {
            UserInfoTool.showCircleCropImage(item.followUserAvatar, holder.getView<ImageView>(R.id.icon))
        } else {
            holder.getView<ImageView>(R.id.icon).setImageDrawable(null)
        }
        // The email is set on every bind, so a recycled row always shows the current member.
        holder.getView<AppCompatTextView>(R.id.email).text = item.followUserEmail
        // followDateTime is converted to Long before the day formatting. The label and the date
        // are joined by a colon with no space.
        holder.getView<AppCompatTextView>(R.id.start_time).text = context.getString(com.evvelor.common.R.string.add_reminder_time) + ":" + item.followDateTime.toLong().getCountryDayString()
    }
}
