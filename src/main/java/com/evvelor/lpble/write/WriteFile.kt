package com.evvelor.lpble.write

/**
 * @description: 待写入的文件
 */
data class WriteFile(
    val data: Any,        // 需要写入的数据
    val type: Int            // 数据的类型
)
