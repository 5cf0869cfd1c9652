/*
 * Callback that adds the device user's id, paired with a received Long id, to the shared list and
 * skips null ids.
 */
package com.evvelor.jalrelia.home.viewmodel

import com.welsanex.blepro.ble.cmd.CheckmeBleResponse

class UserInfoPairCollector(private val list: ArrayList<Pair<Int, Long>>, private val info: CheckmeBleResponse.UserInfo) : (Long?) -> Unit {
    override fun invoke(id: Long?) {
        id?.let { list.add(Pair(info.id, it)) }
    }
}
