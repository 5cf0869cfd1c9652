/*
 * Binds blood-oxygen sleep records, which are view type 4, into history rows. It builds a date
 * label that is either one start time or a start-end range, then shows average SpO2, pulse rate,
 * sleep quality and the star icon. In selection mode it also shows the device name and a selection
 * icon. Last, it passes the read state to setReadUI from the base adapter to style the listed
 * views. Items that are not BloodOxyData are left unbound.
 */
package com.evvelor.jalrelia.history

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.baselib.device.displayHr
import com.evvelor.common.util.kt.toHmString
import com.evvelor.common.util.kt.toMdHmString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.jalrelia.R
import com.jalrelia.db.room.BloodOxyData
import com.jalrelia.db.room.getSleepQualityStr

class FourthProvider : BaseHistoryDataNodeAdapter() {

    override val itemViewType: Int
        get() = 4
    override val layoutId: Int
        get() = R.layout.item_history_bo_sleep//外层item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is BloodOxyData) {
            var boData: BloodOxyData = item
            // Any nonzero listShowingState counts as selection mode. In that mode the date uses
            // toMdHmString instead of toyMdHmString, iv is hidden, and tv_name and the select icon
            // are shown.
            var isDealMode = boData.listShowingState != 0
            // A zero duration means there is no end time, so only the start is shown.
            if (boData.measureDuration == 0) {
                var date = if (isDealMode) boData.measureTime.toMdHmString(
                    context
                ) else boData.measureTime.toyMdHmString(
                    context
                )
                helper.setText(R.id.tv_date, date)

            } else {
                var stateDate = if (isDealMode) boData.measureTime.toMdHmString(
                    context
                ) else boData.measureTime.toyMdHmString(
                    context
                )
                // measureDuration is multiplied by 1000 and added to measureTime. With a duration
                // of 3600 this adds 3,600,000, and that end time is formatted with toHmString
                // after a dash.
                var endData = (boData.measureTime + boData.measureDuration * 1000).toHmString(
                    context
                )

                helper.setText(R.id.tv_date, "$stateDate-$endData")

            }
            // Any value in InvalidValue.SPO2 is shown as "--" instead of a number.
            helper.setText(R.id.tv_spo2,
                if (InvalidValue.SPO2.contains(boData.averageSpo2))"--" else "${boData.averageSpo2}")
                .setText(R.id.tv_pr, boData.averagePr.displayHr(boData.deviceType))
                .setGone(R.id.iv, isDealMode)
                .setText(R.id.tv_quality, boData.getSleepQualityStr(context))
                .setVisible(R.id.tv_name, isDealMode)
                .setText(
                    R.id.tv_name, DeviceTools.getProductNameAndSnByDeviceType(
                        context,
                        boData.deviceType,
                        boData.deviceName,
                        boData.branchCode,
                        boData.deviceSn,
                        boData.deviceMacAddress,
                    )
                )
                .setBackgroundResource(
                    R.id.star,
                    if (boData.starFlag == 0) R.drawable.unstar else R.drawable.star
                )

            var ivSelect = helper.getView<ImageView>(
                R.id.iv_select_ic
            )
            // The select icon's selected state follows isSelect even when the icon is gone, so it
            // is already right when selection mode turns on.
            ivSelect.visibility = if (isDealMode) View.VISIBLE else View.GONE
            ivSelect.isSelected = boData.isSelect
            // Only the listed ids take the read styling; tv_name and star are not among them.
            setReadUI(
                context,
                helper,
                boData.isRead,
                R.id.tv_date,
                R.id.iv,
                R.id.tv_spo2,
                R.id.tv_quality,
                R.id.tv_pr
            )


        }
    }
}
