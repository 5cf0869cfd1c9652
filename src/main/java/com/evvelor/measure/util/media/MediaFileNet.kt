package com.evvelor.measure.util.media

/**
 * Identifies guide videos by a type group and a caseId within that group. The url field starts as
 * null and is mutable, so it is process-wide state that can be assigned at runtime.
 */
enum class MediaFileNet(val type: Int, val caseId: Int, var url: String?) {

    BBSM_SOCKS_OPERATION_GUIDE_VIDEO(1, 1, null),//袜套上机操作指导视频

    BBSM_ONE_PIECE_WRAP_OPERATION_GUIDE_VIDEO(1, 2, null),//一片式手带上机操作指导视频

    BBSM_SPLIT_WRAP_OPERATION_GUIDE_VIDEO(1, 3, null),//分体式手带上机操作指导视频

    BBSM_CODE_0000_0001(1, 4, null),

    WL_ELECTRODE8_P1_OPERATION_GUIDE_VIDEO(2, 1, null),//八电极P1 测量位姿

    WL_ELECTRODE8_P3_OPERATION_GUIDE_VIDEO(2, 2, null),//八电极P3 测量位姿
}
