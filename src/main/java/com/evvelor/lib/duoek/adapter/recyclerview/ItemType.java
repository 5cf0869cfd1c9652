/*
 * Row kinds for DeviceRecyclerAdapter, compared by ordinal and listed in display order.
 */
package com.evvelor.lib.duoek.adapter.recyclerview;

public enum ItemType {
    ITEM_TYPE_TITLE_1, ITEM_TYPE_CATEGORY, ITEM_TYPE_TITLE_2, ITEM_TYPE_DEVICE
}
