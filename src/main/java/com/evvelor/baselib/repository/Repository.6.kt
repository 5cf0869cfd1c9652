package com.evvelor.baselib.repository

import com.evvelor.baselib.mvvm.BaseRepository
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class Repository : BaseRepository() {

    // Runs eleven counting tasks concurrently on the IO dispatcher and sums their results.
    suspend fun getTouristsDataCount(): Int {
        // If any task throws, the other tasks are cancelled and withContext rethrows that
        // exception, so no partial sum is ever returned.
        return withContext(Dispatchers.IO) {
            val one: Deferred<Int> = async { touristsOne(this) }
            val two: Deferred<Int> = async { touristsTwo(this) }
            val three: Deferred<Int> = async { touristsThree(this) }
            val four: Deferred<Int> = async { touristsFour(this) }
            val five: Deferred<Int> = async { touristsFive(this) }
            val six: Deferred<Int> = async { touristsSix(this) }
            val sev: Deferred<Int> = async { touristsSev(this) }
            val eight: Deferred<Int> = async { touristsEight(this) }
            val nine: Deferred<Int> = async { touristsNine(this) }
            val ten: Deferred<Int> = async { touristsTen(this) }
            val ele: Deferred<Int> = async { touristsEle(this) }

            // Every task has already started before the first await, so the order of the awaits
            // does not matter. A total above Int.MAX_VALUE wraps to a negative number without any
            // error.
            one.await() + two.await() + three.await() +
                    four.await() + five.await() + six.await() +
                    sev.await() + eight.await() + nine.await() +
                    ten.await() + ele.await()
        }
    }
}
