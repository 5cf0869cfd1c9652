package com.welsanex.blepro.ble.data

/** An ER3 event file: the same layout as the ER1 event file (see Er1EventFile). */
class Er3EventFile(val bytes: ByteArray) {
    val events: List<Er1EventFile.Event> = Er1EventFile(bytes).events
}
