/*
 * Bubble popup that lists the ECG events given to setEvent and passes the tapped position to the
 * callback from setOnSelectListener. Both setters return the popup for chaining. They must be
 * called before the popup is created, because onCreate copies the events into its adapter only
 * once.
 */
package com.evvelor.jalrelia.history.ecg

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.databinding.PopupEventBinding
import com.jalrelia.db.room.EcgEventData

/**
 * List of the record's marked events, each shown with its time and note. The selected one is
 * highlighted; a click hands its index to the listener.
 */
class EventPopup(context: Context) : BubbleAttachPopupView(context) {

    private lateinit var binding: PopupEventBinding
    private var events: List<EcgEventData> = emptyList()
    private var onSelectListener: ((Int) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_event
    }

    fun setEvent(events: List<EcgEventData>) = apply { this.events = events }

    fun setOnSelectListener(l: (Int) -> Unit) = apply { onSelectListener = l }

    override fun onCreate() {
        super.onCreate()
        binding = PopupEventBinding.bind(popupImplView)
        // toMutableList copies the list, so a later setEvent does not change an open popup, and
        // adapter positions match indexes in events.
        binding.rv.adapter = object : BaseQuickAdapter<EcgEventData, BaseViewHolder>(R.layout.item_events, events.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: EcgEventData) {
                holder.setText(R.id.tv_time, item.time)
                holder.setText(R.id.tv_event, item.remark)
                // Only the time text is recolored; isSelected comes from the caller's data.
                holder.setTextColor(
                    R.id.tv_time,
                    context.colorCompat(
                        if (item.isSelected) com.evvelor.baselib.R.color.color_3784fb
                        else com.evvelor.baselib.R.color.color_374151
                    )
                )
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                dismissWith {
                    // The callback is handed to dismissWith, so it runs as the popup closes rather
                    // than at the tap.
                    onSelectListener?.invoke(position)
                }
            }
        }
    }
}
