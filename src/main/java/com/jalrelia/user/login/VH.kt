package com.jalrelia.user.login

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of one country in NewRegionActivity's list (layout item_country_large_padding): flag, name
 * and calling code.
 */
class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivFlag: ImageView = itemView.findViewById<ImageView>(com.sahooz.library.countrypicker.R.id.iv_flag)!!
    val tvName: TextView = itemView.findViewById<TextView>(com.sahooz.library.countrypicker.R.id.tv_name)!!
    val tvCode: TextView = itemView.findViewById<TextView>(com.sahooz.library.countrypicker.R.id.tv_code)!!
}
