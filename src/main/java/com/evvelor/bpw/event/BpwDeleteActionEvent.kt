/*
 * Describes one delete request; type picks one of the three DEL_TYPE codes and defaults to
 * DEL_TYPE_BP.
 */
package com.evvelor.bpw.event

data class BpwDeleteActionEvent(
    val id: Long,
    val ecgId: String,
    val fileName:String,
    val type:Byte = DEL_TYPE_BP,
    val position:Int = 0
)
const val DEL_TYPE_BP:Byte = 1
const val DEL_TYPE_ECG:Byte = 2
const val DEL_TYPE_BPM:Byte = 3
