/*
 * Groups integer step codes for creating a sleep record, from starting work through saving. Each
 * constant is built from the one before, so inserting one renumbers all later codes. START_WORK is
 * 1 and SAVE_SLEEP is 13.
 */
package com.evvelor.baselib.utils.crash

object SleepLog {
    interface Create {
        companion object {
            const val START_WORK = 1
            const val QUERY = START_WORK + 1
            const val INVALID_DATA_WITH_DATA_SOURCE = QUERY + 1
            /**
             * This adds two rather than one, so 4 is unused and this code is 5.
             */
            const val INVALID_DATA_WITH_MEASURE_DURATION = INVALID_DATA_WITH_DATA_SOURCE + 2
            const val LOCAL_NOT_ORIGIN_FILE = INVALID_DATA_WITH_MEASURE_DURATION + 1
            const val NOT_ORIGIN_FILE_URL = LOCAL_NOT_ORIGIN_FILE + 1
            const val DATA_ERROR_FOR_SLEEP = NOT_ORIGIN_FILE_URL + 1
            const val START_SPILT_SLEEP_DATA = DATA_ERROR_FOR_SLEEP + 1
            const val SERVER_ALGORITHM_SUCCESS = START_SPILT_SLEEP_DATA + 1
            const val LOCAL_ALGORITHM_SUCCESS = SERVER_ALGORITHM_SUCCESS + 1
            const val INVALID_DATA_WITH_SLEEP_DURATION = LOCAL_ALGORITHM_SUCCESS + 1
            const val CALCULATE_ODI_SUCCESS = INVALID_DATA_WITH_SLEEP_DURATION + 1
            const val SAVE_SLEEP = CALCULATE_ODI_SUCCESS + 1
        }
    }
}
