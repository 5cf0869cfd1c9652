package com.evvelor.baselib.realm

/**
 * Codes 1 and 4 both mean analysing, so any in-progress check must accept both.
 */
enum class AnalysisStatusCode(val value: Int) {
    UN (0),  //未分析或未知数据
    ING_1(1), //正在分析中 0x0000 0001
    DONE(2), //分析完成 0x0000 0010
    ERROR(3), //分析错误 0x0000 0011
    ING_4(4); //正在分析中（备用）0x0000 0100
}
