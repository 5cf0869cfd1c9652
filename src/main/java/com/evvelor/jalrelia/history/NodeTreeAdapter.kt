/*
 * Tree adapter for history lists that registers four node providers, with the second one told
 * which record type is shown. It gives each row a view type so the matching provider renders it.
 * Month headers get type 1. Blood-oxygen records are split by device into types 2, 3 and 4, and
 * any other record gets type 2.
 */
package com.evvelor.jalrelia.history

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.evvelor.baselib.device.DeviceTools
import com.jalrelia.db.room.BloodOxyData

class NodeTreeAdapter(type: Int) : BaseNodeAdapter() {
    companion object {
        const val EXPAND_COLLAPSE_PAYLOAD = 110
        const val BO = 1
        const val BP = 2
        const val BF = 3
        const val BT = 4
        const val FHR = 5
        const val HR = 6
        const val BG = 7
        const val BL = 8
        const val ECG = 9
        const val SLEEP = 10
        const val REPORT = 11
        const val MONITOR = 12
        const val VENTILATOR = 13
    }

    init {
        addNodeProvider(FirstProvider())
        addNodeProvider(SecondProvider(type))
        addNodeProvider(ThirdProvider())
        addNodeProvider(FourthProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is FirstNode -> 1
            is BloodOxyData -> {
                val deviceModel = DeviceTools.deviceNameToModel(node.deviceName)
                // The score check runs first, so a device that passes both checks gets type 3, the
                // type ThirdProvider declares.
                if (DeviceTools.isScoreOxy(deviceModel, node.deviceType)) {
                    3
                } else if (DeviceTools.isSleepOxy(node.deviceType)) {
                    4
                } else {
                    2
                }
            }

            else -> 2
        }
    }
}
