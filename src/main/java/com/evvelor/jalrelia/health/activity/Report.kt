/*
 * Describes a report entry that serves as a node in an adapter's node tree, with an id, type, date
 * range and read flag.
 */
package com.evvelor.jalrelia.health.activity

import com.chad.library.adapter.base.entity.node.BaseNode

data class Report(
    var id: Long = 0,
    var type: Int = 0,
    var reportType: Int = 1,
    var startDate: Long = 0,
    var endDate: Long = 0,
    var isRead: Boolean? = false
) : BaseNode() {

    /**
     * These fields are declared outside the constructor, so they are left out of equals, hashCode
     * and copy.
     */
    var listShowingState = 0
    var isSelect = true
    /**
     * Returning null makes each report a leaf with no child nodes.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null


}
