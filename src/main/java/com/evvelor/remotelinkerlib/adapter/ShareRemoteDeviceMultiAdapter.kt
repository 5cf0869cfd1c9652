/*
 * Shows the users a device is shared with, or a single placeholder row when there are none.
 * setNewDatas chooses between the two cases: view type 0 is the placeholder and type 1 is one
 * share. Share rows show the email and the share time, converted from GMT text to local time. The
 * delete button hands the share and its position to an optional callback.
 */
package com.evvelor.remotelinkerlib.adapter

import android.widget.RelativeLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.data.remote.SharedLinkerInfoRes
import com.evvelor.remotelinkerlib.R
import com.evvelor.remotelinkerlib.bean.MultiTypeItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ShareRemoteDeviceMultiAdapter(other: String) :
    BaseMultiItemQuickAdapter<MultiTypeItem, BaseViewHolder>(null) {
    private var deleteListener:((shareInfoRes:SharedLinkerInfoRes, position:Int) -> Unit)? = null
    /**
     * Only this no-argument constructor registers the two layouts, so instances built through the
     * primary constructor have no item types.
     */
    constructor() :this("") {
        addItemType(0, R.layout.item_share_manage_empty)
        addItemType(1, R.layout.item_share_manage)
    }

     /**
      * Returns the adapter so the call can be chained after construction.
      */
     fun setOnDeleteListener(block:(shareInfoRes:SharedLinkerInfoRes, position:Int) -> Unit):ShareRemoteDeviceMultiAdapter {
         this.deleteListener = block
         return this
    }

    /**
     * Reads the text as GMT and re-formats the instant in the device's default zone, dropping the
     * seconds. For example, 08:30:00 GMT becomes 10:30 on a device at GMT+2. Empty or null text
     * gives an empty string, and text not in the yyyy-MM-dd HH:mm:ss pattern makes parse throw
     * ParseException.
     */
    private fun changeLocalTime(shareAtTime:String):String {
        if(StringUtils.isEmpty(shareAtTime) ) return ""
        LogUtils.i("shareAtTime->$shareAtTime")
        var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
        val utcTime = simpleDateFormat.parse(shareAtTime)
        val utcMils = utcTime.time
        val localTime = SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.getDefault()).format(utcMils).also { LogUtils.i("localShareAtTime->$it") }
        return localTime
    }
    override fun convert(helper: BaseViewHolder, item: MultiTypeItem) {
        when (helper.itemViewType) {
            0 -> {

            }
            1 -> {
                val items = item.itemData
                // A type 1 item without data keeps whatever the recycled view already showed.
                if(items != null) {
                    var shareItem = items as SharedLinkerInfoRes
                    helper.setText(R.id.tv_email, shareItem.userToEmail)
                    helper.setText(R.id.tv_time, context.getString(com.evvelor.common.R.string.join_time) + ": " + changeLocalTime(shareItem.shareAt))
                    helper.getView<RelativeLayout>(R.id.rl_delete).setOnClickListener {
                        // layoutPosition is read when the click happens, so it reflects the row's
                        // current place.
                        deleteListener?.invoke(shareItem,helper.layoutPosition)
                    }
                }
            }
        }
    }

    /**
     * A null or empty list gives exactly one type 0 row. Otherwise there is one type 1 row per
     * share, in the same order.
     */
    fun setNewDatas(shareList:List<SharedLinkerInfoRes>? = null) {
        data.clear()
        if(shareList == null || shareList.isEmpty()) {
            addData(MultiTypeItem(0))
        } else {
            addData(shareList.map { shareInfo ->
                MultiTypeItem(1,shareInfo)
            })
        }

    }
}
