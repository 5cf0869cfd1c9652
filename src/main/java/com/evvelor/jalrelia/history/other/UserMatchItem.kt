/*
 * Row model for the adapter: itemType selects the TYPE_ADD or TYPE_USER layout, and data holds the
 * member that a user row shows.
 */
package com.evvelor.jalrelia.history.other

import com.chad.library.adapter.base.entity.MultiItemEntity

class UserMatchItem(
    override val itemType: Int,
    val data: Data? = null
) :MultiItemEntity{

    data class Data(
        var memberId:Long,
        var userId:String,
        val name: String,
        val avatar: String,
    )
    companion object{
        const val TYPE_ADD=0
        const val TYPE_USER=1
    }

}
