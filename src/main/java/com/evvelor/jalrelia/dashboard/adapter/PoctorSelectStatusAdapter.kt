/*
 * Shows a fixed grid of four icon-and-label options, remembers which one the user tapped, and
 * reports that tap to an optional listener. The three drawable lists and the label list are all
 * read by adapter position, so they must keep the same order and hold at least as many entries as
 * getItemCount returns. A tap writes the position into currentSelect, calls the Click listener,
 * then redraws every row so icons and text colours follow the new choice.
 */
package com.evvelor.jalrelia.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvelor.common.R

class PoctorSelectStatusAdapter(var context: Context) :
    RecyclerView.Adapter<PoctorSelectStatusAdapter.ViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Gray icons, used for every row only while nothing has been chosen yet.
     */
    private val disEnable = listOf(
        com.evvelor.jalrelia.R.drawable.ic_fasting_gray,
        com.evvelor.jalrelia.R.drawable.ic_before_meals_gray,
        com.evvelor.jalrelia.R.drawable.ic_after_meals_gray,
        com.evvelor.jalrelia.R.drawable.ic_random_gray
    )
    private val enable = listOf(
        com.evvelor.jalrelia.R.drawable.ic_fasting_black,
        com.evvelor.jalrelia.R.drawable.ic_before_meals_black,
        com.evvelor.jalrelia.R.drawable.ic_after_meals_black,
        com.evvelor.jalrelia.R.drawable.ic_random_black
    )
    /**
     * Built in the initializer, so the context must already resolve strings when the adapter is
     * constructed; entry order matches the icon lists.
     */
    val name = listOf(
        getString(com.evvelor.common.R.string.fasting),
        getString(com.evvelor.common.R.string.before_meals),
        getString(com.evvelor.common.R.string.after_meals),
        getString(com.evvelor.common.R.string.random)
    )
    private val selected = listOf(
        com.evvelor.jalrelia.R.drawable.ic_fasting_blue,
        com.evvelor.jalrelia.R.drawable.ic_before_meals_blue,
        com.evvelor.jalrelia.R.drawable.ic_after_meals_blue,
        com.evvelor.jalrelia.R.drawable.ic_random_blue
    )
    /**
     * -1 means no choice yet; any other value is a position from 0 to 3, and a change made from
     * outside only shows after a notify call.
     */
    var currentSelect = -1
    private var click: Click? = null

    fun setClick(click: Click?) {
        this.click = click
    }

    fun getString(id: Int): String {
        return context.getString(id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = mInflater.inflate(com.evvelor.jalrelia.R.layout.item_select_status, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // Fixed at four; a larger count would read past the end of the lists in onBindViewHolder.
        return 4
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Gray when nothing is selected yet, blue for the selected item, black for the others
        if (currentSelect == -1) {
            // Example: with currentSelect = 2, row 2 gets selected[2] in blue, and rows 0, 1 and 3
            // get their enable icons with dark text.
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, disEnable[position]))
            holder.text.setTextColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_9ca3af))
        } else if (currentSelect == position) {
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, selected[position]))
            holder.text.setTextColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_3784fb))
        } else {
            holder.image.setImageDrawable(ContextCompat.getDrawable(context, enable[position]))
            holder.text.setTextColor(ContextCompat.getColor(context, com.evvelor.baselib.R.color.color_374151))
        }
        holder.text.text = name[position]
    }

    interface Click {
        fun clickItem(position: Int)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView
        val text: TextView

        init {
            image = itemView.findViewById(com.evvelor.jalrelia.R.id.image)
            text = itemView.findViewById(com.evvelor.jalrelia.R.id.text)
            itemView.setOnClickListener {
                // layoutPosition serves as both the stored selection and the callback argument,
                // and the full refresh is needed because the old row, the new row and any gray
                // rows all change at once.
                currentSelect = layoutPosition
                click?.clickItem(layoutPosition)
                notifyDataSetChanged()
            }
        }
    }

}
