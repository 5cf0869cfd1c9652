package com.evvelor.baselib.data.node

/**
 * The last three may be null; checkNodeUrlEnable requires only jalrelia and bp2.
 */
data class NodeUrl(
    val jalrelia: String,
    val bp2: String,
    val workstation: String,
    val bp2pro: String?,
    val ventilator: String?,
    val bp3: String?,
)
