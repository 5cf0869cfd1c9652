/*
 * Binds one stored blood-lipid record to a history list row. It shows the date, the total
 * cholesterol and triglyceride strings formatted for the record's unit, the unit labels, the star
 * icon and the read styling.
 */
package com.evvelor.jalrelia.history.lipids

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.toyMdHmString
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.evvelor.jalrelia.utils.data.LPM311UnitConvert
import com.jalrelia.db.room.BloodLipidsData

class LipidsDataAdapter :
    BaseHistoryDataAdapter<BloodLipidsData, BaseViewHolder>(R.layout.item_history_lipids) {
    /**
     * Unit 0 labels both values mmol/L, and any other unit labels them mg/dL; the two label
     * expressions test the same condition in opposite order. For deviceType 68, the triglyceride
     * value, its unit, the line and tv2 are removed from the layout, leaving only cholesterol.
     */
    override fun convert(holder: BaseViewHolder, item: BloodLipidsData) {
        with(item) {
            holder.setText(R.id.tv_date, measureTime.toyMdHmString(context))
                .setText(
                    R.id.chol,
                    LPM311UnitConvert.getDataStrx(bloodLipidsUnit, 0, getCHOL(bloodLipidsUnit))
                )
                .setText(
                    R.id.trig,
                    LPM311UnitConvert.getDataStrx(bloodLipidsUnit, 2, getTRIG(bloodLipidsUnit))
                )
                .setText(R.id.x1, if (bloodLipidsUnit == 0) "mmol/L" else "mg/dL")
                .setText(R.id.x2, if (bloodLipidsUnit != 0) "mg/dL" else "mmol/L")
                .setVisible(R.id.tv_name, false)

                .setText(R.id.tv_name, deviceName)
                .setGone(R.id.tv2, deviceType == 68)
                .setGone(R.id.x2, deviceType == 68)
                .setGone(R.id.line, deviceType == 68)
                .setGone(R.id.trig, deviceType == 68)
                .setBackgroundResource(
                    R.id.star,
                    if (starFlag == 0) R.drawable.unstar else R.drawable.star
                )
        }
        // The read styling covers the date, the icon and both value views, including trig even
        // when it is gone.
        setReadUI(
            context,
            holder,
            item.isRead,
            R.id.tv_date,
            R.id.iv,
            R.id.chol,
            R.id.trig
        )
    }
}
