/*
 * Binds a scored blood-oxygen record to its history row for view type 3. convert fills in the
 * date, score, lowest SpO2, drop count, device name, star and selection icon, then calls setReadUI
 * with the read flag. A listShowingState other than zero switches the row into selection mode.
 */
package com.evvelor.jalrelia.history

import android.widget.ImageView
import androidx.core.view.isVisible
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.util.kt.oxyInvalidValue
import com.evvelor.common.util.kt.toHmString
import com.evvelor.common.util.kt.toMdHmString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.jalrelia.db.room.BloodOxyData

class ThirdProvider : BaseHistoryDataNodeAdapter() {
    override val layoutId: Int
        get() = R.layout.item_history_bo_score

    override val itemViewType: Int
        get() = 3

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item !is BloodOxyData) return
        val bo = item
        // In selection mode the date leaves out the year, the device name and select icon are
        // shown, and iv is hidden.
        var isMode = bo.listShowingState != 0
        when {
            bo.measureDuration == 0 -> {
                val date = bo.measureTime
                val s =
                    if (isMode) date.toMdHmString(context) else date.toyMdHmString(
                        context
                    )
                helper.setText(R.id.tv_date, s)
            }
            else -> {
                val startD =
                    if (isMode) bo.measureTime.toMdHmString(context) else bo.measureTime.toyMdHmString(
                        context
                    )
                // measureDuration is in seconds, so a start of 22:00 with 28800 s gives an end of
                // 06:00, shown as "start-end".
                val endD =
                    (bo.measureTime + bo.measureDuration * 1000).toHmString(context)
                helper.setText(
                    R.id.tv_date, "$startD-$endD"
                )
            }
        }

        // "--" is set first because rows are recycled, and the score replaces it only when it is
        // valid. ctl3 is hidden when the brand check on branchCode and device model returns true.
        helper.setText(R.id.tv_score, "--")
            .setGone(
                R.id.ctl3,
                BranchCodeUtil.isVibeatStoreBrand(
                    bo.branchCode,
                    DeviceTools.deviceNameToModel(bo.deviceName)
                )
            )
        if (bo.o2Score != "") {
            try {
                val value: Float = bo.o2Score.toFloat()
                // Only scores above 0 and up to 10 are shown; "0", "11" or text that fails to
                // parse leave "--".
                if (value > 0f && value <= 10f) {
                    helper.setText(R.id.tv_score, bo.o2Score)
                }
            } catch (_: NumberFormatException) {
            }
        }
        helper.setText(
            R.id.tv_lowest_o2, if (!bo.lowestSpo2.oxyInvalidValue()
            ) bo.lowestSpo2.toString() else "--"
        )
            .setText(R.id.tv_drop, bo.m4PercentOdi.toString())
            .setGone(R.id.iv, isMode)
            .setVisible(R.id.tv_name, isMode)
            .setText(
                R.id.tv_name, DeviceTools.getProductNameAndSnByDeviceType(
                    context, bo.deviceType, bo.deviceName,
                    bo.branchCode, bo.deviceSn, bo.deviceMacAddress
                )
            )
            .setBackgroundResource(
                R.id.star,
                if (bo.starFlag == 0) R.drawable.unstar else R.drawable.star
            )

        val selectIc = helper.getView<ImageView>(R.id.iv_select_ic)
        selectIc.isVisible = isMode
        selectIc.isSelected = bo.isSelect

        setReadUI(
            context, helper, bo.isRead,
            R.id.tv_date, R.id.iv, R.id.tv_lowest_o2, R.id.tv_score, R.id.tv_drop
        )
    }
}
