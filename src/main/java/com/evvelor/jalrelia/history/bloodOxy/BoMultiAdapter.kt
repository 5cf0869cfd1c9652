/*
 * Binds blood oxygen history records to one of three row layouts, picked by each entity's item
 * type. Every branch of convert builds the same date-range label and fills its own values, using
 * "--" where data is invalid. Each branch also sets the star icon from starFlag, hides the device
 * name and then calls setReadUI. setReadUI greys the date, arrow and listed value texts for read
 * records and darkens them for unread ones, so each branch passes the IDs of its own value views.
 */
package com.evvelor.jalrelia.history.bloodOxy

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.baselib.device.BranchCodeUtil
import com.evvelor.baselib.device.DeviceTools
import com.evvelor.common.util.kt.oxyInvalidValue
import com.evvelor.common.util.kt.toHmString
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.lpble.realtime.InvalidValue
import com.evvelor.jalrelia.R
import com.jalrelia.db.room.getSleepQualityStr

class BoMultiAdapter : BaseMultiItemQuickAdapter<BoMultiEntity, BaseViewHolder>() {
    /**
     * convert has branches for exactly these three types; any other itemType gets no binding
     * there.
     */
    init {
        addItemType(BoMultiEntity.TYPE_NORMAL, R.layout.item_history_bo)
        addItemType(BoMultiEntity.TYPE_SCORE, R.layout.item_history_bo_score)
        addItemType(BoMultiEntity.TYPE_SLEEP, R.layout.item_history_bo_sleep)
    }

    override fun convert(holder: BaseViewHolder, item: BoMultiEntity) {
        when (item.itemType) {
            BoMultiEntity.TYPE_NORMAL -> {
                // A zero duration shows only the start date and time. Otherwise the start and end
                // are joined with a dash.
                if (item.data.measureDuration == 0) {
                    holder.setText(R.id.tv_date, item.data.measureTime.toyMdHmString(context))
                } else {
                    // The duration is multiplied by 1000 before being added to measureTime, so 90
                    // adds 90000. The end part shows only hour and minute.
                    val end = item.data.measureTime + item.data.measureDuration * 1000
                    val day = item.data.measureTime.toyMdHmString(context)
                    holder.setText(R.id.tv_date, "${day}-${end.toHmString(context)}")
                }
                // The averages are shown as-is here, with no invalid-value check, unlike the sleep
                // branch.
                holder.setText(R.id.tv_bo, item.data.averageSpo2.toString())
                    .setText(R.id.tv_pr, item.data.averagePr.toString())
                    .setVisible(R.id.tv_name, false)
                    .setText(R.id.tv_name, item.data.deviceName)
                    .setBackgroundResource(R.id.star,if (item.data.starFlag == 0) R.drawable.unstar else R.drawable.star)
                setReadUI(context, holder, item.data.isRead,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_bo,
                    R.id.tv_pr,
                )
            }
            BoMultiEntity.TYPE_SCORE -> {
                if (item.data.measureDuration == 0) {
                    holder.setText(R.id.tv_date, item.data.measureTime.toyMdHmString(context))
                } else {
                    val end = item.data.measureTime + item.data.measureDuration * 1000
                    val day = item.data.measureTime.toyMdHmString(context)
                    holder.setText(R.id.tv_date, "${day}-${end.toHmString(context)}")
                }
                // The score starts as "--" and is replaced below only by a valid value. ctl3 is
                // hidden when the brand check returns true for the record's branch code and for
                // the model derived from its device name.
                holder.setText(
                    R.id.tv_score,
                    "--"
                )
                    .setGone(
                        R.id.ctl3,
                        BranchCodeUtil.isVibeatStoreBrand(
                            item.data.branchCode,
                            DeviceTools.deviceNameToModel(item.data.deviceName)
                        )
                    )

                item.data.o2Score.let {
                    // An empty o2Score skips parsing, so "--" stays.
                    if (it != "") {
                        try {
                            // Text that is not a number throws NumberFormatException, which is
                            // caught silently, leaving "--".
                            val value = it.toFloat()
                            // Only scores above 0 and up to 10 are shown, using their original
                            // text. For example, "7.50" shows "7.50", while "0" or "12" keep "--".
                            if (value > 0 && value <= 10) {
                                holder.setText(R.id.tv_score, it)
                            }
                        } catch (e: NumberFormatException) {

                        }
                    }
                }

                // A lowestSpo2 flagged by oxyInvalidValue shows "--". The drop count m4PercentOdi
                // is shown unchecked.
                holder.setText(
                    R.id.tv_lowest_o2,
                    if (item.data.lowestSpo2.oxyInvalidValue()) "--" else item.data.lowestSpo2.toString()
                )
                    .setText(R.id.tv_drop, item.data.m4PercentOdi.toString()).setVisible(
                        R.id.tv_name,
                        false
                    )
                    .setText(R.id.tv_name, item.data.deviceName)
                    .setBackgroundResource(R.id.star,if (item.data.starFlag == 0) R.drawable.unstar else R.drawable.star)

                setReadUI(context, holder, item.data.isRead,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_lowest_o2,
                    R.id.tv_score,
                    R.id.tv_drop,
                )
            }
            BoMultiEntity.TYPE_SLEEP ->{
                if (item.data.measureDuration == 0) {
                    holder.setText(R.id.tv_date, item.data.measureTime.toyMdHmString(context))
                } else {
                    val end = item.data.measureTime + item.data.measureDuration * 1000
                    val day = item.data.measureTime.toyMdHmString(context)
                    holder.setText(R.id.tv_date, "${day}-${end.toHmString(context)}")
                }
                // Averages found in the InvalidValue SPO2 or PR sets show "--" instead of the
                // number.
                holder.setText(R.id.tv_spo2, if (InvalidValue.SPO2.contains(item.data.averageSpo2)) "--" else item.data.averageSpo2.toString())
                    .setText(R.id.tv_pr, if (InvalidValue.PR.contains(item.data.averagePr)) "--" else item.data.averagePr.toString())
                    .setVisible(R.id.tv_name, false)
                    .setText(R.id.tv_name, item.data.deviceName)
                    .setText(R.id.tv_quality, item.data.getSleepQualityStr(context))
                    .setBackgroundResource(R.id.star,if (item.data.starFlag == 0) R.drawable.unstar else R.drawable.star)
                // For read records, the quality text is greyed along with the numbers.
                setReadUI(context,
                    holder,
                    item.data.isRead,
                    R.id.tv_date,
                    R.id.iv,
                    R.id.tv_spo2,
                    R.id.tv_quality,
                    R.id.tv_pr
                )
            }
        }
    }

    /**
     * The date is set to color_9ca3af when read and color_111827 when unread. The arrow swaps
     * between its grey and normal drawables. Each value view gets color_6b7280 or color_111827 by
     * the same rule.
     */
    fun setReadUI(
        context: Context,
        helper: BaseViewHolder,
        isRead: Boolean,
        tvDateResId: Int,
        ivRightResId:Int,
        vararg tvValueResId: Int
    ) {
        helper.getView<TextView>(tvDateResId).setTextColor(
            context.getColor(if (isRead) {
                R.color.color_9ca3af
            } else {
                R.color.color_111827
            })
        )
        helper.getView<ImageView>(ivRightResId).apply {
            setImageDrawable(
                if (isRead){
                    AppCompatResources.getDrawable(context, R.drawable.ic_right_big_grey)
                }else{
                    AppCompatResources.getDrawable(context, R.drawable.ic_right_big)
                }
            )
        }
        // An empty vararg list leaves only the date and the arrow restyled.
        tvValueResId.forEach {
            helper.getView<TextView>(it).setTextColor(
                context.getColor(
                    if (isRead) {
                        R.color.color_6b7280
                    } else {
                        R.color.color_111827
                    }
                )
            )
        }
    }
}
