/*
 * Pairs any data with a fixed view type for multi-item list adapters.
 */
package com.evvelor.remotelinkerlib.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class MultiTypeItem(private val itemTypeInt: Int = 0, var itemData: Any? = null) :
    MultiItemEntity {

    override val itemType: Int
        get() = itemTypeInt
}
