/*
 * Pairs one of three type bytes (add, delete or detail) with a Long record id.
 */
package com.evvelor.lib.bodyfat.event

data class DataEvent(val type:Byte,val id:Long) {

    companion object{
        const val EVENT_TYPE_ADD:Byte = 0x01

        const val EVENT_TYPE_DELETE:Byte = 0x02

        const val EVENT_TYPE_DETAIL:Byte = 0x03
    }
}
