/*
 * Binds a BodyComponentSegmentUM to the same share row layout: component name, value from
 * getComponentValue (weights in the user's unit), section label and unit.
 */
package com.evvelor.jalrelia.history.weight

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evvelor.common.util.kt.colorCompat
import com.evvelor.jalrelia.R
import com.evvelor.jalrelia.history.BaseHistoryDataAdapter
import com.evvelor.jalrelia.utils.fat.BodyComponent
import com.evvelor.jalrelia.utils.fat.BodyComponentSegmentUM

class WeightDataAdapterEle8 :
    BaseHistoryDataAdapter<BodyComponentSegmentUM, BaseViewHolder>(R.layout.item_weight_share) {
    /**
     * The label colour is the segment colour at item.index, falling back to color_3784fb when
     * index is beyond segmentColors. The label lookup has no such guard, so a non-empty
     * segmentDesArray needs index in range.
     */
    override fun convert(holder: BaseViewHolder, item: BodyComponentSegmentUM) {
        // tv3 is the label of the section the value falls in; blank when the component has no
        // section labels and always blank for ObesityLevel.
        holder.setText(R.id.tv1, item.component.componentName)
            ?.setText(R.id.tv2, item.getComponentValue())
            ?.setText(
                R.id.tv3,
                if (item.segmentDesArray.isEmpty() || item.component == BodyComponent.ObesityLevel) "" else context.getString(
                    item.segmentDesArray[item.index]
                )
            )
            ?.setText(R.id.tv4, item.unit)
            ?.setTextColor(
                R.id.tv3,
                colorCompat(
                    context,
                    if (item.index < item.segmentColors.size) item.segmentColors[item.index] else com.evvelor.baselib.R.color.color_3784fb
                )
            )
    }
}
