package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import com.jalrelia.db.room.AppDB
import com.jalrelia.db.room.UserData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Every database call is switched to Dispatchers.IO here, so callers may invoke these suspend
 * functions from the main thread.
 */
class Repository(private val db: AppDB) : BaseRepository() {

    //data user
    // Runs the per-range counts in parallel on IO and adds them up
    suspend fun getOwnerUnknownDataCount(): Int {
        return withContext(Dispatchers.IO) {
            val three = async {
                ownerUnknownDataCountThree()
            }
            val four = async {
                ownerUnknownDataCountFour()
            }
            val five = async {
                ownerUnknownDataCountFive()
            }
            val six = async {
                ownerUnknownDataCountSix()
            }
            val sev = async {
                ownerUnknownDataCountSev()
            }
            val eight = async {
                ownerUnknownDataCountEight()
            }
            val nine = async {
                ownerUnknownDataCountNine()
            }
            val ten = async {
                ownerUnknownDataCountTen()
            }
            val ele = async {
                ownerUnknownDataCountEle()
            }
            // If any count throws, withContext cancels the other queries still running and
            // rethrows, so no partial total is returned.
            val count = three.await() + four.await() + five.await() + six.await() +
                    sev.await() + eight.await() + nine.await() + ten.await() +
                    ele.await()
            return@withContext count
        }
    }

    suspend fun insertUsers(users: List<UserData>) {
        withContext(Dispatchers.IO) {
            db.userDataDao().insert(users)
        }
    }

    suspend fun insertUserData(userData: UserData) {
        withContext(Dispatchers.IO) {
            db.userDataDao().insert(userData)
        }
    }


    suspend fun deleteByUserIdAndMemberId(userId: String, memberId: String) {
        withContext(Dispatchers.IO) {
            db.userDataDao().deleteByUserIdAndMemberId(userId, memberId)
        }
    }

    suspend fun deleteByUserIdAndMemberIds(userId: String, memberIds: List<Long>) {
        withContext(Dispatchers.IO) {
            db.userDataDao().deleteByMemberIds(userId, memberIds)
        }
    }

    /**
     * The flow is cold, so nothing runs until collected. flowOn moves only the upstream DAO query
     * onto IO, and collectors receive values in their own context.
     */
    fun getTouristsUserData(): Flow<List<UserData>> =
        db.userDataDao().getTouristsUserData().flowOn(Dispatchers.IO)

}
