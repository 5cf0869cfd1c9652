/*
 * Supplies a new NodeTreeAdapter, built with 2, on each call.
 */
package com.evvelor.jalrelia.history.bp

import com.evvelor.jalrelia.history.NodeTreeAdapter

object BpListAdapterProvider : () -> NodeTreeAdapter {
    override fun invoke(): NodeTreeAdapter = NodeTreeAdapter(2)
}
