/*
 * Binds a list of networks plus a trailing entry row into one multi-type list. View type 0 shows
 * one network and type 1 is the extra row. Each row's container click goes to one of two optional
 * callbacks. Callers should fill the list through setNewListDatas, which always appends the type 1
 * row after the given items.
 */
package com.evvelor.remotelinkerlib.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.bean.MultiTypeItem

class SearchWifiListAdapter :
    BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder>(null) {

    /**
     * Called when the type 1 row is tapped; null means taps do nothing.
     */
    var otherClickListener: (() -> Unit)? = null
    /**
     * Receives the tapped row's WifiInfoData, or null when that row's itemData is not a
     * WifiInfoData.
     */
    var itemClickListener: ((WifiInfoData?) -> Unit)? = null

    /**
     * The view type numbers must match the itemType values used in MultiTypeItem: 0 for network
     * rows and 1 for the trailing row.
     */
    init {
        addItemType(0, R.layout.item_search_wifi_list)
        addItemType(1, R.layout.item_search_wifi_list_other)
    }

    /**
     * Passing nothing clears the callback, because the parameter defaults to null.
     */
    fun setOnOtherClickListener(block: (() -> Unit)? = null) {
        otherClickListener = block
    }

    fun setOnSearchItemClickListener(block: ((WifiInfoData?) -> Unit)? = null) {
        itemClickListener = block
    }

    override fun convert(helper: BaseViewHolder, item: MultiTypeItem) {
        val items = item.itemData

        when (helper.itemViewType) {
            0 -> {
                // A safe cast, so other payloads bind as an empty row rather than throwing.
                val itemBean = items as? WifiInfoData
                helper.getView<LinearLayout>(R.id.layout_container).setOnClickListener {
                    itemClickListener?.invoke(itemBean)
                }

                helper.setText(R.id.tv_wifi_ssid, itemBean?.ssid)
                // With no bean, the lock icon defaults to shown.
                helper.setVisible(R.id.iv_encryption, itemBean?.isEntryption ?: true)
                val ivSign = helper.getView<View>(R.id.iv_wifi_sign)
                itemBean?.let {
                    // Levels run in reverse to the icon suffixes: 1 shows icon3 and 3 shows icon1.
                    // Any value outside 0..3 leaves the image unchanged.
                    when (it.wifiLevel) {
                        0 -> {
                            (ivSign as ImageView).setImageResource(R.drawable.wifi_ssid_icon)
                        }
                        1 -> {
                            (ivSign as ImageView).setImageResource(R.drawable.wifi_sign_icon3)
                        }
                        2 -> {
                            (ivSign as ImageView).setImageResource(R.drawable.wifi_sign_icon2)
                        }
                        3 -> {
                            (ivSign as ImageView).setImageResource(R.drawable.wifi_sign_icon1)
                        }
                    }
                }

            }

            1 -> {
                helper.getView<LinearLayout>(R.id.layout_container).setOnClickListener {
                    otherClickListener?.invoke()
                }
            }
            else -> {

            }
        }
    }

    /**
     * Replaces all rows. For example, three networks produce four rows, with the type 1 row last.
     */
    fun setNewListDatas(list: List<MultiTypeItem>) {
        data.clear()
        addData(list)
        // trailing row for entering another network
        addData(MultiTypeItem(1))
    }

}
