package com.evvelor.baselib.ble

import com.evvelor.baselib.repository.Repository
import com.evvelor.baselib.user.LoginHelper
import com.jalrelia.db.room.UserData
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object BleControlHelper : KoinComponent {

    private val repository: Repository by inject()

    suspend fun getMax10ServerUser(): List<UserData> {
        val userId = LoginHelper.getUserId()
        var runBlocking = repository.getServerUserData(userId).filterNot { it.isDeleted } // a member deleted here stays as a flagged row

        // sortedBy is stable, so this gives order by isHostUser, then memberId among equal values.
        runBlocking = runBlocking.sortedBy {
            it.memberId
        }.sortedBy {
            it.isHostUser
        }
        // Keeps ten users, the host users among them, in the order above.
        return if (runBlocking.size > 10) {
            runBlocking.sortedByDescending { it.isHostUser }.subList(0, 10).sortedBy { it.isHostUser }
        } else {
            runBlocking
        }
    }

}
