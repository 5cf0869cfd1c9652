/*
 * Lists the outcomes of a sleep data check with their int codes: 9 means the data passed, 1 to 6
 * give the reason it did not, and 0 is the default.
 */
package com.jalrelia.db.room

/**
 *   文件名：SleepAvailableCheckStatus
 *
 */
enum class SleepAvailableCheckStatus(@JvmField val status : Int) {
    DEFAULT(0),
    INVALID_DATA_WITH_DATA_SOURCE_DEVICE(1),//因测量设备错误导致数据不规范
    INVALID_DATA_WITH_DATA_SOURCE_TIME(2),//因测量时间错误导致数据不规范
    INVALID_DATA_WITH_MEASURE_DURATION(3),//监测时长不足
    INVALID_DATA_WITH_MEASURE_FILE(4),//因测量数据文件×××错误导致数据不规范
    INVALID_DATA_WITH_SLEEP_DURATION(5),//因有效睡眠时长不足导致数据不规范
    DATA_ERROR_FOR_SLEEP(6),//睡眠分析计算错误导致数据不规范
    DATA_QUALIFIED(9);//数据规范

    fun getStatus() = status

}
