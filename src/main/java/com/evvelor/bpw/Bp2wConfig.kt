package com.evvelor.bpw

/**
 *
 * function: BP2W配置数据类
 *
 */

class Bp2wConfig {
    /**
     * 开关状态
     */
    var switcherState: Boolean = false

    /**
     * 平均测量模式
     */
    var avgMeasureMode = 0x00.toByte()

    /**
     * 血压目标压力
     */
    var bpTestTargetPressure = 0
}
