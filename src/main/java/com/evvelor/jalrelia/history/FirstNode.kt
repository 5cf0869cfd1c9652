/*
 * An expandable top-level node for the node adapter. It carries a section title and the child
 * nodes listed under it when it is expanded.
 */
package com.evvelor.jalrelia.history

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class FirstNode(
    childNode: MutableList<BaseNode>,
    title: String
) : BaseExpandNode() {
    override val childNode: MutableList<BaseNode>? = childNode


    val title: String

    init {
        this.title = title
    }
}
