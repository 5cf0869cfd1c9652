/*
 * Signals a user add (0), change (1, the default) or delete (2), and DashboardFragment refreshes
 * its user info on each.
 */
package com.evvelor.lib.bodyfat.event

data class UserEvent(val type:Byte = BF_EVENT_TYPE_CHANGE) {

    companion object{
        const val BF_EVENT_TYPE_ADD:Byte = 0x00

        const val BF_EVENT_TYPE_CHANGE:Byte = 0x01

        const val BF_EVENT_TYPE_DELETE:Byte = 0x02


    }
}
